package com.lorleno.sports.baselib.api.data;

/** A team of a world ranking (clubs, FIFA, FIBA): its place, points now and before, and the change of place. */
public class FifaRankData {
    public Integer rank;
    public Integer teamId;
    public String teamName;
    public String teamLogo;
    public Double point;
    public Double prePoint;
    public Integer rankChange;
}

package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;

/** The AI prediction of a match: predicted scores and corners, the handicap text and the analysis. */
public class PtMatchBean implements Serializable {
    public int homeTeamScore;
    public int awayTeamScore;
    public int homeTeamCorner;
    public int awayTeamCorner;
    public String adHText;
    public String analysis;
}

package com.lorleno.sports.qmty3.model.cs;

/** A map of a CS match: its name and the rounds each team won on it. */
public class CsMap {
    public String mapName;
    public String hostScore;
    public String awayScore;
}

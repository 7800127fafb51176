package com.lorleno.sports.qmty1.ui.profile.data;

import java.io.Serializable;

/** A club's match of one season: when, who played, and the score once played. */
public class ClubSeasonAgendaBean implements Serializable {
    public String matchTime;
    public String homeTeamName;
    public String awayTeamName;
    public String score;
}

package com.lorleno.sports.baselib.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchLib implements Serializable {
    private int tournamentId;

    public int getTournamentId() {
        return tournamentId;
    }
}

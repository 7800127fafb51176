package com.lorleno.sports.baselib.entity;

import com.lorleno.sports.baselib.data.MatchDataItem;
import com.lorleno.sports.baselib.utils.NumberUtils;

import java.io.Serializable;

/** A tournament of the match library, as kept in the followed list. */
public class MatchLib implements Serializable {
    private int tournamentId;
    public String cnName;
    public String logoUrl;
    public boolean isFollow;

    public int getTournamentId() {
        return tournamentId;
    }

    /** The library entry of a tournament shown on its detail page. */
    public static MatchLib getMatchLib(MatchDataItem item) {
        MatchLib lib = new MatchLib();
        lib.tournamentId = NumberUtils.toInt(item.id);
        lib.cnName = item.cnName;
        lib.logoUrl = item.logoUrl;
        lib.isFollow = item.isFollow == 1;
        return lib;
    }
}

package mh;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int activity_esport_push_setting = R.layout.activity_esport_push_setting;
    public static final int activity_game_detail = R.layout.activity_game_detail;
    public static final int competitionTeamScoreRanking = R.layout.competitionTeamScoreRanking;
    public static final int dataRanking = R.layout.dataRanking;
    public static final int heroRanking = R.layout.heroRanking;
    public static final int ko = R.layout.ko;
    public static final int ln = R.layout.ln;
    public static final int z2 = R.layout.z2;
}

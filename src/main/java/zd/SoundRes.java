package zd;

import com.lorleno.sports.R;

/**
 * Raw resource (sound) ids: each field is the R field of the same name.
 */
public final class SoundRes {

    private SoundRes() {
    }

    public static final int football_get_score_broadcast = R.raw.football_get_score_broadcast;
    public static final int football_get_score_default = R.raw.football_get_score_default;
    public static final int football_get_score_horn = R.raw.football_get_score_horn;
    public static final int football_get_score_tum = R.raw.football_get_score_tum;
    public static final int football_get_score_whistle = R.raw.football_get_score_whistle;
    public static final int football_get_score_win = R.raw.football_get_score_win;
}

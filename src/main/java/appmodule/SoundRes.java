package appmodule;

import com.lorleno.sports.R;

/**
 * Raw resource (sound) ids: each field is the R field of the same name.
 */
public final class SoundRes {

    private SoundRes() {
    }

    public static final int f_goal_redcard = R.raw.f_goal_redcard;
}

package baseres;

import com.lorleno.sports.R;

/**
 * Style ids, each the R field of the same name, so the callers keep this class.
 */
public final class StyleRes {

    private StyleRes() {
    }

    public static final int common_dialog = R.style.common_dialog;
}

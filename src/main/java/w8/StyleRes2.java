package w8;

import com.lorleno.sports.R;

/**
 * Style ids, each the R field of the same name, so the callers keep this class.
 */
public final class StyleRes2 {

    private StyleRes2() {
    }

    public static final int common_dialog = R.style.common_dialog;
}

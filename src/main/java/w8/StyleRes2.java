package w8;

import com.lorleno.sports.R;

/**
 * Style ids: each field is the R field of the same name.
 */
public final class StyleRes2 {

    private StyleRes2() {
    }

    public static final int common_dialog = R.style.common_dialog;
}

package res;

import com.lorleno.sports.R;

/**
 * Style ids: each field is the R field of the same name.
 */
public final class StyleIds {

    private StyleIds() {
    }

    public static final int common_dialog = R.style.common_dialog;
}

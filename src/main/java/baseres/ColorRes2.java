package baseres;

import com.lorleno.sports.R;

/**
 * Colour ids, each the R field of the same name, so the callers keep this class.
 */
public final class ColorRes2 {

    private ColorRes2() {
    }

    public static final int transparent = R.color.transparent;
}

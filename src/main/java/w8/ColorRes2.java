package w8;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorRes2 {

    private ColorRes2() {
    }

    public static final int transparent = R.color.transparent;
}

package app.res;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int transparent = R.color.transparent;
}

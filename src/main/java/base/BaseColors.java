package base;

import com.lorleno.sports.R;

/**
 * Colour ids: each field is the R field of the same name.
 */
public final class BaseColors {

    private BaseColors() {
    }

    public static final int transparent = R.color.transparent;
}

package base;

import com.lorleno.sports.R;

/**
 * Colour ids, each the R field of the same name, so the callers keep this class.
 */
public final class BaseColors {

    private BaseColors() {
    }

    public static final int transparent = R.color.transparent;
}

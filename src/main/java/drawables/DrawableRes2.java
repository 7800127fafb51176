package drawables;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int placeholderDefault = R.drawable.placeholderDefault;
}

package uc;

import com.lorleno.sports.R;

/**
 * Drawable ids, each the R field of the same name, so the callers keep this class.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int r7y = R.drawable.r7y;
}

package uc;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int r7y = R.drawable.r7y;
}

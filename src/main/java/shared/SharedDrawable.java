package shared;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class SharedDrawable {

    private SharedDrawable() {
    }

    public static final int default_placeholder = R.drawable.default_placeholder;
}

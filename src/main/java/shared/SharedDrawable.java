package shared;

import com.lorleno.sports.R;

/**
 * Drawable ids, each the R field of the same name, so the callers keep this class.
 */
public final class SharedDrawable {

    private SharedDrawable() {
    }

    public static final int default_placeholder = R.drawable.default_placeholder;
}

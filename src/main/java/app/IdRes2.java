package app;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int attention_button = R.id.attention_button;
    public static final int attention_container = R.id.attention_container;
    public static final int attention_layout = R.id.attention_layout;
}

package app;

import com.lorleno.sports.R;

/**
 * Layout ids, each the R field of the same name, so the callers keep this class.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int layout_attention_button = R.layout.layout_attention_button;
}

package layouts;

import com.lorleno.sports.R;

/**
 * Layout ids, each the R field of the same name, so the callers keep this class.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int toast_custom = R.layout.toast_custom;
}

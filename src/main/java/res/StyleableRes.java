package res;

import com.lorleno.sports.R;

/**
 * Styleable arrays and indices, each the R field of the same name, so the callers keep this class.
 */
public final class StyleableRes {

    private StyleableRes() {
    }

    public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;
    public static final int MaxHeightRecyclerView_maxHeight = R.styleable.MaxHeightRecyclerView_maxHeight;
}

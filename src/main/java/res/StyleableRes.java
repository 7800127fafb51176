package res;

import com.lorleno.sports.R;

/**
 * Styleable arrays and indices: each field is the R field of the same name.
 */
public final class StyleableRes {

    private StyleableRes() {
    }

    public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;
    public static final int MaxHeightRecyclerView_maxHeight = R.styleable.MaxHeightRecyclerView_maxHeight;
}

package baseres;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int bottom_layout = R.id.bottom_layout;
    public static final int close_view = R.id.close_view;
    public static final int fl_container = R.id.fl_container;
    public static final int root_layout = R.id.root_layout;
    public static final int view_pager = R.id.view_pager;
}

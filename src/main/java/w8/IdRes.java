package w8;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int photo_view = R.id.photo_view;
    public static final int rl_root = R.id.rl_root;
    public static final int tv_counter = R.id.tv_counter;
    public static final int tv_save = R.id.tv_save;
    public static final int view_pager = R.id.view_pager;
}

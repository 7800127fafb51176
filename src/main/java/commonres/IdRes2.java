package commonres;

import com.lorleno.sports.R;

/**
 * View ids, each the R field of the same name, so the callers keep this class.
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int install_permission_close = R.id.install_permission_close;
}

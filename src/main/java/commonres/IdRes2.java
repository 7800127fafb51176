package commonres;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class IdRes2 {

    private IdRes2() {
    }

    public static final int install_permission_close = R.id.install_permission_close;
}

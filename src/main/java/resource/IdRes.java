package resource;

import com.lorleno.sports.R;

/**
 * Style ids: each field is the R field of the same name.
 */
public final class IdRes {

    private IdRes() {
    }

    public static final int skin_text_505B71_ccffffff = R.style.skin_text_505B71_ccffffff;
    public static final int skin_text_9BA7BD_66ffffff = R.style.skin_text_9BA7BD_66ffffff;
}

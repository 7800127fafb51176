package res;

import com.lorleno.sports.R;

/**
 * Style ids: each field is the R field of the same name.
 */
public final class DialogStyleRes {

    private DialogStyleRes() {
    }

    public static final int common_dialog = R.style.common_dialog;
    public static final int dialog_bottom = R.style.dialog_bottom;
    public static final int main_menu_animstyle = R.style.main_menu_animstyle;
    public static final int skin_text_505B71_ccffffff = R.style.skin_text_505B71_ccffffff;
    public static final int skin_text_9BA7BD_66ffffff = R.style.skin_text_9BA7BD_66ffffff;
}

package app.res;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class AppLayouts {

    private AppLayouts() {
    }

    public static final int activity_edit_nickname = R.layout.activity_edit_nickname;
    public static final int activity_personalized_push = R.layout.activity_personalized_push;
    public static final int activity_set_password = R.layout.activity_set_password;
}

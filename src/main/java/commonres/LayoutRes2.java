package commonres;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int activity_cs_detail_e = R.layout.activity_cs_detail_e;
    public static final int activity_depreted_alert = R.layout.activity_depreted_alert;
    public static final int activity_full_apk_dialog = R.layout.activity_full_apk_dialog;
    public static final int activity_install_permission = R.layout.activity_install_permission;
    public static final int activity_mission = R.layout.activity_mission;
    public static final int activity_mission_content = R.layout.activity_mission_content;
}

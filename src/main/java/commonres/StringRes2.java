package commonres;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class StringRes2 {

    private StringRes2() {
    }

    public static final int depreted_alert_prefix = R.string.depreted_alert_prefix;
    public static final int depreted_alert_retry = R.string.depreted_alert_retry;
    public static final int depreted_alert_suffix = R.string.depreted_alert_suffix;
    public static final int full_apk_upgrade_toast = R.string.full_apk_upgrade_toast;
    public static final int install_permission_toast = R.string.install_permission_toast;
    public static final int live_prompt_prefix = R.string.live_prompt_prefix;
    public static final int live_prompt_suffix = R.string.live_prompt_suffix;
}

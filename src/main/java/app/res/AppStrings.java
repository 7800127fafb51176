package app.res;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class AppStrings {

    private AppStrings() {
    }

    public static final int code_sent = R.string.code_sent;
    public static final int confirm_modify_password = R.string.confirm_modify_password;
    public static final int confirm_set_password = R.string.confirm_set_password;
    public static final int mobile_empty = R.string.mobile_empty;
    public static final int network_error = R.string.network_error;
    public static final int nickname_invalid = R.string.nickname_invalid;
    public static final int nickname_length_invalid = R.string.nickname_length_invalid;
    public static final int nickname_unchanged = R.string.nickname_unchanged;
    public static final int nickname_updated = R.string.nickname_updated;
    public static final int password_set_failed = R.string.password_set_failed;
    public static final int password_set_success = R.string.password_set_success;
    public static final int password_too_long = R.string.password_too_long;
    public static final int password_too_short = R.string.password_too_short;
    public static final int sending_code = R.string.sending_code;
    public static final int title_modify_password = R.string.title_modify_password;
    public static final int title_set_password = R.string.title_set_password;
    public static final int updating = R.string.updating;
    public static final int verify_code_invalid = R.string.verify_code_invalid;
}

package res;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int account_frozen_tip = R.string.account_frozen_tip;
    public static final int delete_dynamic_confirm = R.string.delete_dynamic_confirm;
    public static final int delete_success = R.string.delete_success;
    public static final int empty_dynamic_other = R.string.empty_dynamic_other;
    public static final int empty_dynamic_self = R.string.empty_dynamic_self;
    public static final int like_success = R.string.like_success;
    public static final int material_publish_dialog_no_price_content = R.string.material_publish_dialog_no_price_content;
    public static final int material_publish_dialog_no_price_title = R.string.material_publish_dialog_no_price_title;
    public static final int material_publish_match_error = R.string.material_publish_match_error;
    public static final int material_publish_toast_empty_reason = R.string.material_publish_toast_empty_reason;
    public static final int material_publish_toast_max_reason = R.string.material_publish_toast_max_reason;
    public static final int material_publish_toast_reason = R.string.material_publish_toast_reason;
    public static final int material_publish_toast_title = R.string.material_publish_toast_title;
    public static final int material_publish_toast_title_length = R.string.material_publish_toast_title_length;
    public static final int material_publish_toast_title_max_length = R.string.material_publish_toast_title_max_length;
    public static final int no_data = R.string.no_data;
    public static final int no_more_data = R.string.no_more_data;
    public static final int txt_cancel = R.string.txt_cancel;
    public static final int upload_failed = R.string.upload_failed;
    public static final int uploading = R.string.uploading;
}

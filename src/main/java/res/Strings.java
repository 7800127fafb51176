package res;

import com.lorleno.sports.R;

/**
 * String ids: each field is the R field of the same name.
 */
public final class Strings {

    private Strings() {
    }

    public static final int alipay = R.string.alipay;
    public static final int bank_card = R.string.bank_card;
    public static final int consumeEmpty = R.string.consumeEmpty;
    public static final int emptyActionText = R.string.emptyActionText;
    public static final int invite_title = R.string.invite_title;
    public static final int listLoadFailed = R.string.listLoadFailed;
    public static final int loadFailed = R.string.loadFailed;
    public static final int load_failed = R.string.load_failed;
    public static final int matchMaterialEmpty = R.string.matchMaterialEmpty;
    public static final int materialEmpty = R.string.materialEmpty;
    public static final int placeholderText = R.string.placeholderText;
    public static final int purse_empty = R.string.purse_empty;
    public static final int share_failed = R.string.share_failed;
    public static final int user_login_pass_scree_content = R.string.user_login_pass_scree_content;
    public static final int user_login_pass_scree_title = R.string.user_login_pass_scree_title;
    public static final int user_login_pass_server_content = R.string.user_login_pass_server_content;
    public static final int user_login_pass_server_title = R.string.user_login_pass_server_title;
}

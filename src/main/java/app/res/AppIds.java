package app.res;

import com.lorleno.sports.R;

/**
 * View ids: each field is the R field of the same name.
 */
public final class AppIds {

    private AppIds() {
    }

    public static final int confirm_button = R.id.confirm_button;
    public static final int get_code_button = R.id.get_code_button;
    public static final int hint_layout = R.id.hint_layout;
    public static final int nickname_input = R.id.nickname_input;
    public static final int nickname_item = R.id.nickname_item;
    public static final int password_input = R.id.password_input;
    public static final int phone_text = R.id.phone_text;
    public static final int push_switch = R.id.push_switch;
    public static final int tip_text = R.id.tip_text;
    public static final int title_bar = R.id.title_bar;
    public static final int verify_code_input = R.id.verify_code_input;
}

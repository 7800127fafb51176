package res;

import com.lorleno.sports.R;

/**
 * Drawable ids: each field is the R field of the same name.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int ic_alipay = R.drawable.ic_alipay;
    public static final int ic_bank_card = R.drawable.ic_bank_card;
    public static final int ic_empty_livesearch_anchor_no_data = R.drawable.ic_empty_livesearch_anchor_no_data;
    public static final int ic_expand_close = R.drawable.ic_expand_close;
    public static final int ic_expand_open = R.drawable.ic_expand_open;
    public static final int ic_real_name_auth = R.drawable.ic_real_name_auth;
    public static final int item_p1 = R.drawable.item_p1;
    public static final int item_p2 = R.drawable.item_p2;
}

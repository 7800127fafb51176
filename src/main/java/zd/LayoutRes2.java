package zd;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int ATTENTION_LAYOUT = R.layout.ATTENTION_LAYOUT;
    public static final int BASEBALL_INDEX = R.layout.BASEBALL_INDEX;
    public static final int fragment_score_list = R.layout.fragment_score_list;
    public static final int item_history_r2 = R.layout.item_history_r2;
    public static final int item_history_r3 = R.layout.item_history_r3;
    public static final int m_zidonghuan_filter = R.layout.m_zidonghuan_filter;
}

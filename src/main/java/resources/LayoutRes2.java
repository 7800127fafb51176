package resources;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutRes2 {

    private LayoutRes2() {
    }

    public static final int item_report_reason = R.layout.item_report_reason;
    public static final int layout_circle_tag = R.layout.layout_circle_tag;
    public static final int layout_community_content = R.layout.layout_community_content;
    public static final int pushScorePopup = R.layout.pushScorePopup;
    public static final int rql = R.layout.rql;
    public static final int ryj = R.layout.ryj;
}

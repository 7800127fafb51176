package zd;

import com.lorleno.sports.R;

/**
 * Layout ids, each the R field of the same name, so the callers keep this class.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int rgw = R.layout.rgw;
}

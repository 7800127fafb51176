package zd;

import com.lorleno.sports.R;

/**
 * Layout ids: each field is the R field of the same name.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int rgw = R.layout.rgw;
}

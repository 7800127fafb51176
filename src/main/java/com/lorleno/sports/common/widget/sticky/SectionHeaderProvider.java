package com.lorleno.sports.common.widget.sticky;

import android.view.View;

/**
 * Tells a sticky-header decoration which group a row belongs to and builds that group's header view.
 */
public interface SectionHeaderProvider {

    /** The group of the row at this adapter position; rows of one group share a header. Null or "" for none. */
    String getGroupName(int position);

    /** The header view of the group that starts at this position. */
    View getGroupView(int position);
}

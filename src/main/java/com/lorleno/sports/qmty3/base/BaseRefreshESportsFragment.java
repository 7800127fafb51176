package com.lorleno.sports.qmty3.base;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An e-sports fragment with a pull-to-refresh layout (getRefreshLayout()): a pull calls
 * onRefresh(), a load-more calls onLoadMore(), as in the common refresh base.
 */
public abstract class BaseRefreshESportsFragment extends BaseESportsFragment {

    /** The line between the rows of a list. */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
    }

    /** Ends the pull-to-refresh and load-more animations. */
    protected void hideRefresh() {
        stopRefresh();
    }
}

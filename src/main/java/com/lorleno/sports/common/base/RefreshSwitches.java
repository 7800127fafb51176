package com.lorleno.sports.common.base;

import com.lorleno.sports.common.smartrefresh.CustomClassicsFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The refresh-layout switches that BaseRefreshActivity and BaseRefreshFragment share; each does
 * nothing on a page without a refresh layout.
 */
final class RefreshSwitches {

    private RefreshSwitches() {
    }

    static void setRefreshEnabled(SmartRefreshLayout layout, boolean enabled) {
        if (layout != null) {
            layout.setEnableRefresh(enabled);
        }
    }

    static void setLoadMoreEnabled(SmartRefreshLayout layout, boolean enabled) {
        if (layout != null) {
            layout.setEnableLoadMore(enabled);
        }
    }

    /** Tells the footer whether more pages follow. */
    static void setHasMore(SmartRefreshLayout layout, boolean hasMore) {
        if (layout != null) {
            layout.setNoMoreData(!hasMore);
        }
    }

    static void setNoMoreDataText(SmartRefreshLayout layout, String text) {
        if (layout != null && layout.getRefreshFooter() instanceof CustomClassicsFooter) {
            ((CustomClassicsFooter) layout.getRefreshFooter()).setTextNothing(text);
        }
    }

    static void finish(SmartRefreshLayout layout, boolean refresh, boolean loadMore) {
        if (layout == null) {
            return;
        }
        if (refresh) {
            layout.finishRefresh();
        }
        if (loadMore) {
            layout.finishLoadMore();
        }
    }
}

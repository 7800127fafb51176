package com.lorleno.sports.qmty3.base;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.PageResponse;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import toast.ToastUtils;

/**
 * The paging that the e-sports list pages share: page 1 replaces the list, a later page is
 * appended; load-more stays on while pages remain; an empty first page shows the empty text.
 */
final class PageLoader {

    static final int FIRST_PAGE = 1;

    private PageLoader() {
    }

    /** Puts a page into the adapter and returns the page number now shown. */
    @SuppressWarnings("unchecked")
    static int showPage(PageResponse<?> data, BaseQuickAdapter adapter, SmartRefreshLayout layout,
            PlaceholderView placeholder, String emptyText) {
        finish(layout);
        int pageNum = data == null ? FIRST_PAGE : Math.max(data.getPageNum(), FIRST_PAGE);
        if (data == null || data.getList() == null) {
            if (pageNum == FIRST_PAGE) {
                adapter.setNewData(new ArrayList<>());
            }
        } else if (pageNum == FIRST_PAGE) {
            adapter.setNewData(new ArrayList<>(data.getList()));
        } else {
            adapter.addData(data.getList());
        }
        if (layout != null) {
            layout.setEnableLoadMore(data != null && pageNum < data.getTotalPage());
        }
        if (placeholder != null) {
            if (adapter.getData().isEmpty() && adapter.getHeaderLayoutCount() == 0) {
                placeholder.showEmpty(emptyText);
            } else {
                placeholder.hide();
            }
        }
        return pageNum;
    }

    /** A failed first page shows the error in place of the list; a failed later page a toast. */
    static void showError(String message, BaseQuickAdapter adapter, SmartRefreshLayout layout,
            PlaceholderView placeholder) {
        finish(layout);
        if (placeholder != null && (adapter == null || adapter.getData().isEmpty())) {
            placeholder.showError(message);
        } else {
            ToastUtils.show(message);
        }
    }

    static void finish(SmartRefreshLayout layout) {
        if (layout != null) {
            layout.finishRefresh();
            layout.finishLoadMore();
        }
    }
}

// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (here under the package name listener),
// which no registry serves.
package listener;

import refresh.CacheHelper;

public interface OnLoadMoreListener {
    void onLoadMore(CacheHelper refreshLayout);
}

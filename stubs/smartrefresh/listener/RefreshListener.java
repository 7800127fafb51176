// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (here under the name
// listener.RefreshListener), which no registry serves.
package listener;

import refresh.CacheHelper;

public interface RefreshListener {
    void onRefresh(CacheHelper refreshLayout);
}

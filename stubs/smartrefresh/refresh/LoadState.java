// Stand-in for SmartRefreshLayout 1.x's RefreshState (here under the name refresh.LoadState), which
// no registry serves: the state SmartRefreshLayout.getState() reports.
package refresh;

public enum LoadState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}

// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (here under the name
// refresh.CacheHelper), which no registry serves: the refresh layout as its listeners and headers see it.
package refresh;

public interface CacheHelper {
}

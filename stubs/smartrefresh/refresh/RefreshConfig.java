// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (here under the name refresh.RefreshConfig),
// which no registry serves: a header shown above the content while pulling down and refreshing.
package refresh;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

public interface RefreshConfig extends RefreshInternal {
}

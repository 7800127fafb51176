// Stand-in for SmartRefreshLayout 1.x's RefreshFooter (here under the name refresh.LoadMoreFooter),
// which no registry serves: a footer shown below the content while pulling up and loading more.
package refresh;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

public interface LoadMoreFooter extends RefreshInternal {

    /** Switches the footer to (or back from) its "no more data" look; true when it has one. */
    boolean setNoMoreData(boolean noMoreData);
}

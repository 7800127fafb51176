// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter), which no
// registry serves: a footer shown below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Switches the footer to (or back from) its "no more data" look; true when it has one. */
    boolean setNoMoreData(boolean noMoreData);
}

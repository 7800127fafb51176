// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator),
// which no registry serves: makes the footer of every layout that has none of its own.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import refresh.CacheHelper;
import refresh.LoadMoreFooter;

public interface DefaultRefreshFooterCreator {
    LoadMoreFooter createRefreshFooter(Context context, CacheHelper layout);
}

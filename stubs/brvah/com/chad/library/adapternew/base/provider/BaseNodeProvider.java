// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseNodeProvider (here under the package name
// com.chad.library.adapternew), which no registry serves: the provider of one row type of a BaseNodeAdapter.
package com.chad.library.adapternew.base.provider;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.entity.node.BaseNode;

import provider.MultiItemProvider;

public abstract class BaseNodeProvider extends MultiItemProvider<BaseNode> {

    @Override
    public BaseNodeAdapter getAdapter() {
        return (BaseNodeAdapter) super.getAdapter();
    }
}

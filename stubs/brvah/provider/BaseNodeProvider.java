// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseNodeProvider (here under the package name
// provider), which no registry serves: the provider of one row type of a BaseNodeAdapter.
package provider;

import com.chad.library.adapternew.base.BaseNodeAdapter;

import node.BaseNode;

public abstract class BaseNodeProvider extends MultiItemProvider<BaseNode> {

    @Override
    public BaseNodeAdapter getAdapter() {
        return (BaseNodeAdapter) super.getAdapter();
    }
}

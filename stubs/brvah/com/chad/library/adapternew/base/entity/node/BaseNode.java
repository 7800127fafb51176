// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseNode (here under the package name
// com.chad.library.adapternew), which no registry serves: a row of a BaseNodeAdapter, with the child
// rows it shows when expanded.
package com.chad.library.adapternew.base.entity.node;

import java.util.List;

public abstract class BaseNode {

    private boolean expanded;

    /** The child rows shown below this one when it is expanded; null when it has none. */
    public List<BaseNode> getChildNode() {
        return null;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseNodeAdapter (here under the package name
// com.chad.library.adapternew), which no registry serves: a provider adapter over a flat list of
// BaseNode rows whose expandable rows can show or hide their child nodes below them.
package com.chad.library.adapternew.base;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;

public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<BaseNode> {

    public BaseNodeAdapter() {
        super(new ArrayList<>());
    }

    public void addNodeProvider(BaseNodeProvider provider) {
        addItemProvider(provider);
    }

    /** Shows the children of the expandable node at position if hidden, hides them if shown. */
    public void expandOrCollapse(int position) {
        List<BaseNode> data = getData();
        if (position < 0 || position >= data.size()) {
            return;
        }
        BaseNode node = data.get(position);
        List<BaseNode> children = node.getChildNode();
        int adapterPosition = position + getHeaderLayoutCount();
        if (node.isExpanded()) {
            int removed = countShown(data, position);
            for (int i = 0; i < removed; i++) {
                data.remove(position + 1);
            }
            node.setExpanded(false);
            notifyItemChanged(adapterPosition);
            notifyItemRangeRemoved(adapterPosition + 1, removed);
        } else {
            node.setExpanded(true);
            int added = 0;
            if (children != null) {
                data.addAll(position + 1, children);
                added = children.size();
            }
            notifyItemChanged(adapterPosition);
            notifyItemRangeInserted(adapterPosition + 1, added);
        }
    }

    /** The rows directly below position that are its shown children. */
    private static int countShown(List<BaseNode> data, int position) {
        List<BaseNode> children = data.get(position).getChildNode();
        if (children == null) {
            return 0;
        }
        int count = 0;
        while (position + 1 + count < data.size() && count < children.size()
                && data.get(position + 1 + count) == children.get(count)) {
            count++;
        }
        return count;
    }
}

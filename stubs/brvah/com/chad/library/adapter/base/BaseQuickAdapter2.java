// Stand-in for com.chad.library.adapter.base.BaseQuickAdapter2, a variant of the
// BaseRecyclerViewAdapterHelper 2.x adapter that no registry serves; it adds nothing its callers use.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseQuickAdapter2<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseQuickAdapter2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseProviderMultiAdapter (here under the
// package name com.chad.library.adapternew), which no registry serves: rows are created, bound and
// clicked through the provider.MultiItemProvider registered for their view type.
package com.chad.library.adapternew.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import java.util.List;

import provider.MultiItemProvider;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final SparseArray<MultiItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter(List<T> data) {
        super(0, data);
    }

    /** The view type of the item at position in data; the provider with that itemViewType binds it. */
    protected abstract int getItemType(List<? extends T> data, int position);

    public void addItemProvider(MultiItemProvider<T> provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        MultiItemProvider<T> provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no provider for view type " + viewType);
        }
        provider.setContext(parent.getContext());
        return provider.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    protected void onItemClick(BaseViewHolder holder, View view, int position) {
        MultiItemProvider<T> provider = providers.get(holder.getItemViewType());
        if (provider != null) {
            provider.onClick(holder, view, getData().get(position), position);
        }
        super.onItemClick(holder, view, position);
    }

    @Override
    protected void onItemChildClick(BaseViewHolder holder, View view, int position) {
        MultiItemProvider<T> provider = providers.get(holder.getItemViewType());
        if (provider != null) {
            provider.onChildClick(holder, view, getData().get(position), position);
        }
        super.onItemChildClick(holder, view, position);
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.MultipleItemRvAdapter),
// which no registry serves: rows are bound by the BaseItemProvider registered for their view type.
// Subclasses register providers in registerItemProvider() and call finishInitialize() once.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** The view type of one data item; a provider with that viewType() binds it. */
    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item == null ? -255 : getViewType(item);
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = mProviderDelegate.providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no BaseItemProvider for view type " + viewType);
        }
        provider.mContext = parent.getContext();
        return createBaseViewHolder(parent, provider.layout());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item, int position) {
        BaseItemProvider<T, V> provider = mProviderDelegate.providers.get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.convert(helper, item, position);
    }

    /** Holds the providers by view type. */
    public static class ProviderDelegate {

        private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

        public void registerProvider(BaseItemProvider provider) {
            if (provider != null) {
                providers.put(provider.viewType(), provider);
            }
        }
    }
}

/*
 * Serves as the base adapter for one vlayout DelegateAdapter section. It keeps its own copy of the
 * items, delegates binding to BaseViewHolder.bind and leaves view holder creation to subclasses.
 * List changes are made while holding a lock object, and notifyEnabled decides whether each change
 * also notifies the RecyclerView. Each section is laid out by a linear layout helper.
 */
package com.lorleno.sports.baselib.base.recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder<T>> {
    private RecyclerView.RecycledViewPool viewPool;
    private ArrayList<T> items;
    private Context context;
    //是否通知刷新
    private boolean notifyEnabled = true;
    /**
     * Held while clear, addAll and setItems change the list.
     */
    private Object lock = new Object();

    public BaseRecyclerAdapter(Context context) {
        this.initData(context, new ArrayList<>());
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter.
     */
    private void initData(Context context, List<T> list) {
        this.context = context;
        this.items = new ArrayList<T>(list);
        viewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * 删除所有数据
     */
    public void clear() {
        synchronized (this.lock) {
            this.items.clear();
        }
        if (this.notifyEnabled) {
            notifyDataSetChanged();
        }
    }

    /**
     * 追加更多数据
     */
    public void addAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
        } else {
            synchronized (this.lock) {
                this.items.addAll(collection);
            }
        }
        // The inserted range is computed after adding. For example, 3 items plus 2 new ones gives
        // size 5, so the notification covers 2 items starting at position 3. A null or empty
        // collection notifies an empty range at the end.
        int changeSize = collection != null ? collection.size() : 0;
        if (this.notifyEnabled) {
            notifyItemRangeInserted(getItemSize() - changeSize, changeSize);
        }
    }

    public List<T> getItems() {
        // Returns a copy, so callers cannot change the adapter's list through it.
        return new ArrayList<>(items);
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return getItemSize();
    }

    int getItemSize() {
        return this.items.size();
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.bind(getItem(position));
    }

    public abstract BaseViewHolder<T> createItemViewHolder(ViewGroup viewGroup, int viewType);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    /**
     * 设置数据
     */
    public void setItems(Collection<T> list) {
        // A null or empty list leaves the current items in place and only notifies an empty range
        // at position 0.
        if (list == null || list.isEmpty()) {
        } else {
            synchronized (this.lock) {
                // clear takes the same lock again, which Java allows for the same thread. If
                // notifying is enabled, it also sends notifyDataSetChanged before the insert
                // notification below. For example, replacing 4 items with 3 sends a full change
                // and then an insert of 3 at position 0.
                this.clear();
                this.items.addAll(list);
            }
        }
        int changeSize = list != null ? list.size() : 0;
        if (this.notifyEnabled) {
            notifyItemRangeInserted(0, changeSize);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
    }

}

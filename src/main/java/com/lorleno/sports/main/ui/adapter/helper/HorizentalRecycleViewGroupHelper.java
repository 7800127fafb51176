/*
 * Base class for horizontal list sections. The constructor either reuses the adapter already on
 * the RecyclerView and swaps in the new data, or sets up a horizontal LinearLayoutManager, a new
 * inner adapter with the subclass's item layout and an optional header. The inner adapter forwards
 * every bind to convertItem, so subclasses supply only layout ids, header binding and per-item
 * binding.
 */
package com.lorleno.sports.main.ui.adapter.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import adapter.ItemClickListener;

import java.util.List;

/**
 * 水平滚动视图帮助类
 */
public abstract class HorizentalRecycleViewGroupHelper<T> {

    protected RecyclerView recyclerView;
    protected Context context;
    protected ItemClickListener<T> listener;
    /**
     * Points at the adapter set on recyclerView, which is shared by every helper later built on
     * the same view.
     */
    protected AnchorGroupAdapter groupAdapter;

    public HorizentalRecycleViewGroupHelper(RecyclerView recyclerView, List<T> data, ItemClickListener<T> listener) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        this.listener = listener;
        // On the reuse path, the existing adapter must be an AnchorGroupAdapter, or the cast
        // throws ClassCastException. Only the data is replaced. The header, item layout and layout
        // manager stay as first built, and binds still go to the convertItem of the helper that
        // created the adapter.
        if (this.recyclerView.getAdapter() != null) {
            groupAdapter = (AnchorGroupAdapter) this.recyclerView.getAdapter();
            groupAdapter.setNewData(data);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.recyclerView.setLayoutManager(layoutManager);
            // getItemLayoutId, getHeaderLayoutId and bindHeaderView are called here, inside the
            // base constructor. That happens before a subclass's constructor body and field
            // initialisers run, so these overrides must not rely on subclass fields.
            groupAdapter = new AnchorGroupAdapter(getItemLayoutId(), data);

            if (getHeaderLayoutId() != 0) {
                // The header is inflated with the RecyclerView as parent, to get matching layout
                // params, but not attached, because the adapter adds it as a header.
                View headerView = LayoutInflater.from(context).inflate(getHeaderLayoutId(), recyclerView, false);
                bindHeaderView(headerView);
                if (headerView != null) {
                    groupAdapter.addHeaderView(headerView);
                }
            }

            this.recyclerView.setAdapter(groupAdapter);
        }
    }

    public abstract int getHeaderLayoutId();

    public abstract int getItemLayoutId();

    public abstract void bindHeaderView(View headerView);

    public abstract void convertItem(BaseViewHolder helper, T item, int position);

    public class AnchorGroupAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public AnchorGroupAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item, int position) {
            // The qualified this reaches the helper instance that created this adapter.
            HorizentalRecycleViewGroupHelper.this.convertItem(helper, item, position);
        }
    }
}

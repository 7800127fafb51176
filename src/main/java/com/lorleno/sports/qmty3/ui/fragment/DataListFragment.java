package com.lorleno.sports.qmty3.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty3.base.BaseESportsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A list tab (a league board, a match tab): rows from the subclass's view model, under a
 * placeholder that shows loading, empty and error.
 */
public abstract class DataListFragment<T> extends BaseESportsFragment {

    private BaseQuickAdapter<T, ?> adapter;
    private PlaceholderView placeholderView;

    protected abstract BaseQuickAdapter<T, ?> createAdapter();

    /** The rows' live data on the view model. */
    protected abstract LiveDataWrap<List<T>> rows();

    protected abstract void requestRows();

    @Override
    protected View createView() {
        FrameLayout root = new FrameLayout(requireContext());
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        placeholderView = new PlaceholderView(requireContext());
        root.addView(listView(recyclerView), new FrameLayout.LayoutParams(-1, -1));
        root.addView(placeholderView, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    /** What holds the list on the page: the list itself, unless a tab lays other columns beside it. */
    protected View listView(RecyclerView list) {
        return list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void observeData() {
        rows().observe(this, new LiveDataObserver<List<T>>() {
            @Override
            public void onSuccess(List<T> data) {
                adapter.setNewData(data == null ? new ArrayList<>() : data);
                if (adapter.getData().isEmpty()) {
                    showEmpty("暂无数据");
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        requestRows();
    }
}

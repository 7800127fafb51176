/*
 * Abstract base that pairs a BaseQuickAdapter child-click handler with a per-item bind hook.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class ItemClickListener<T> {
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    public abstract void bindItem(T item, int position);
}

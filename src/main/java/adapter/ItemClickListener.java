package adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Only bind is required; clicks are ignored unless onItemClick is overridden.
 */
public abstract class ItemClickListener<T> {
    /**
     * 绑定数据
     * @param t 数据
     * @param position 位置
     */
    public abstract void bind(T t, int position);

    /**
     * Item点击事件，默认不处理
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}

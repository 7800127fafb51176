/*
 * Binds selectable circles into the item_circle_select layout. Each bind loads a thumbnail icon
 * and sets the name. It then spaces items with a 14dp left margin on every item except the last,
 * which gets no margin.
 */
package com.lorleno.sports.circle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.circle.model.entity.CircleHotItemBean;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;

public class CircleSelectAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {

    public CircleSelectAdapter(@Nullable List<CircleHotItemBean> data) {
        super(LayoutRes.item_circle_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleHotItemBean item, int pos) {
        ImageLoader.loadThumbnail(mContext,item.icon, (ImageView) helper.getView(IdRes2.iv_circle_select_icon));

        helper.setText(IdRes2.tv_circle_select_name, item.circleName);

        View view = helper.getView(IdRes2.circle_select_item);
        // The cast assumes the item's root view sits in a LinearLayout; any other parent type
        // would throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Example with three items: positions 0 and 1 get a 14dp left margin and position 2 gets
        // none. Both branches set all four margins, so a recycled view never keeps margins from
        // its earlier position.
        if (pos == getItemCount() - 1) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins((int) mContext.getResources().getDimension(DimenRes.dp_14), 0, 0, 0);
        }
        // Sets the params again so the view is laid out with the changed margins.
        view.setLayoutParams(layoutParams);
    }
}

/*
 * Binds hot circles into a horizontal row of the item_circle_hot layout. Each bind sets the name
 * in fake bold and loads the icon through ImageLoader. It then gives the item equal left and right
 * margins, sized from the screen width, so that five 54dp icons spread evenly across the row.
 */
package com.lorleno.sports.circle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.circle.model.entity.CircleHotItemBean;

import screen.ScreenUtils;


import res.IdRes2;
import res.LayoutRes;

import display.DensityUtils;
import app.core.prefs.ImageLoader;

import java.util.List;

public class CircleHotAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {

    /**
     * Read once when the adapter is built and then reused by every bind.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();

    public CircleHotAdapter(@Nullable List<CircleHotItemBean> data) {
        super(LayoutRes.item_circle_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleHotItemBean item, int pos) {
        TextView tipName = helper.getView(IdRes2.tv_circle_hot_name);
        tipName.setText(item.circleName);
        // Draws the name with a synthetic bold stroke on its paint instead of swapping the
        // typeface.
        tipName.getPaint().setFakeBoldText(true);
        ImageLoader.loadIcon(mContext,item.icon, (ImageView) helper.getView(IdRes2.iv_circle_hot_icon));

        // five items per row: the space left beside the icon is split into left and right margins
        int rightMargin = (int) (((screenWidth - DensityUtils.dp2px(14.0f)) * 1.0f / 5 - DensityUtils.dp2px(54.0f)) / 2);
        // The margins are set only when the item's parameters are RecyclerView.LayoutParams;
        // otherwise the item keeps its layout margins. Example: for a 1080px-wide screen at
        // density 3, 14dp is 42px and 54dp is 162px, so (1080 - 42) / 5 = 207.6, minus 162 gives
        // 45.6, and halving gives 22.8, which the int cast truncates to 22px on each side.
        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            lp.rightMargin = rightMargin;
            lp.leftMargin = rightMargin;
            helper.itemView.setLayoutParams(lp);
        }
    }
}

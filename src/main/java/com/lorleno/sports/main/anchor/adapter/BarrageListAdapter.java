/*
 * Binds the list of colored-barrage packs, each row showing three icon images, a level label, a
 * quantity label and a highlight background while the pack is selected.
 */
package com.lorleno.sports.main.anchor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.match.LivePackData;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

public class BarrageListAdapter extends BaseQuickAdapter<LivePackData, BaseViewHolder> {

    public BarrageListAdapter(@Nullable List<LivePackData> data) {
        super(LayoutIds.item_barrage_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePackData item, int position) {
        // 拿到控件
        RelativeLayout layout = (RelativeLayout) helper.getView(IdRes2.barrage_item_layout);
        ImageView barrageIconLeft = helper.getView(IdRes2.barrage_icon_left);
        ImageView barrageIconCenter = helper.getView(IdRes2.barrage_icon_center);
        ImageView barrageIconRight = helper.getView(IdRes2.barrage_icon_right);

        TextView vTextView = (TextView) helper.getView(IdRes2.barrage_level_text);
        TextView xTextView = (TextView) helper.getView(IdRes2.barrage_count_text);

        // The selected background is set, or cleared to null, on every bind so a recycled row
        // never stays highlighted. The labels below are prefixed text: sorted 3 and count 5 show
        // "V3" and "X5".
        layout.setBackground(item.isSelected() ? ContextCompat.getDrawable(mContext, DrawableRes.bg_barrage_select) : null);

        // 设置等级
        vTextView.setText("V" + item.getSorted());
        // 加载彩弹icon
        ImageLoader.loadBarrageImage(mContext, item.getColorBarrageLeftUrl(), barrageIconLeft, 0);
        // The left, bottom and right URLs go to the left, center and right icons respectively,
        // each loaded with the same extra argument 0.
        ImageLoader.loadBarrageImage(mContext, item.getColorBarrageBottomUrl(), barrageIconCenter, 0);
        ImageLoader.loadBarrageImage(mContext, item.getColorBarrageRightUrl(), barrageIconRight, 0);
        // 一次发送的数量
        xTextView.setText("X" + item.getCount());
    }
}

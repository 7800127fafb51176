/*
 * Draws one row per cast device and turns each item's state number into the row's look. State 1
 * (connecting) shows a spinning status icon. State 2 (connected) shows a still icon, sets the
 * selected marker and uses the theme text colour. Any other state hides the icon. The adapter
 * draws from the list it was given each time a row binds, so callers change item states in that
 * list and then notify the adapter.
 */
package com.lorleno.sports.cast.engine;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import castmodel.CastDeviceItem;

import appres.ColorRes2;
import appres.DrawableRes2;
import appres.IdRes2;

public class CastDeviceRcvAdapter extends BaseQuickAdapter<CastDeviceItem, BaseViewHolder> {
    public CastDeviceRcvAdapter(int layoutResId, List<CastDeviceItem> data) {
        super(layoutResId, data);
    }

    /**
     * 创建旋转动画
     */
    private RotateAnimation createRotateAnimation() {
        // The pivot sits at half the view's own width and height, so the icon turns about its
        // centre. At 500 ms per turn with endless repeats, it keeps spinning until clearAnimation
        // is called.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotate.setInterpolator(interpolator);
        rotate.setDuration(500);//设置动画持续时周期
        rotate.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotate.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        return rotate;
    }

    @Override
    protected void convert(BaseViewHolder helper, CastDeviceItem item, int position) {
        // Rows with no item or no device return before touching any view, so a recycled row keeps
        // whatever it showed before.
        if (item == null || item.getDevice() == null) return;
        TextView tvTitle = helper.getView(IdRes2.q1);
        ImageView ivState = helper.getView(IdRes2.q2);
        ImageView ivSelected = helper.getView(IdRes2.di);
        tvTitle.setText(item.getDevice().getName());
        // 状态1：连接中
        if (item.getState() == 1) {
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageResource(DrawableRes2.rk);
            ivState.startAnimation(createRotateAnimation());
        // 状态2：已连接
        } else if (item.getState() == 2) {
            ivSelected.setSelected(true);
            tvTitle.setTextColor(mContext.getResources().getColor(ColorRes2.color_theme_text_color));
            ivState.setVisibility(View.VISIBLE);
            ivState.clearAnimation();
            ivState.setImageResource(DrawableRes2.rh);
            // Returning here skips the reset below, so only state 2 keeps the theme colour and the
            // selected marker.
            return;
        } else {
            ivState.clearAnimation();
            ivState.setVisibility(View.INVISIBLE);
        }
        // Connecting rows and all other states share this reset, because a recycled row may still
        // carry state-2 styling.
        tvTitle.setTextColor(0xff333333);
        ivSelected.setSelected(false);
    }
}

/*
 * Binds rows of followed users: name, streak and new badges, a weekly record, a follow button
 * reflecting isAttention, the avatar and one material label. Taps on the follow button and the
 * avatar are registered as child clicks, so whoever sets the adapter's child-click listener
 * handles them.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import app.network.AppConfig;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.FollowLayout1;
import com.lorleno.sports.qmty2.entity.MaterialLabel;
import com.lorleno.sports.qmty2.entity.MaterialLabelCreator;
import com.lorleno.sports.qmty2.model.entity.FocusListBean;
import com.lorleno.sports.qmty2.widget.MaterialLabelView;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class SubscribeAdapter extends BaseQuickAdapter<FocusListBean.FocusBean, BaseViewHolder> {
    public SubscribeAdapter(List<FocusListBean.FocusBean> data) {
        super(LayoutRes.item_subscribe, data);
    }

    /**
     * The platform label takes priority; the level label is used only when no platform label
     * resolves, and the view is hidden when neither does. Both ids are passed as strings, so a
     * platformLabel of 2 becomes "2".
     */
    private void bindLabel(BaseViewHolder holder, FocusListBean.FocusBean item) {
        MaterialLabel platform = MaterialLabelCreator.platform("" + item.platformLabel);
        MaterialLabel level = MaterialLabelCreator.level("" + item.levelLabel);
        MaterialLabelView blv = holder.getView(IdRes2.label_view);
        if (platform != null) {
            blv.setVisibility(View.VISIBLE);
            blv.setLabel(platform);
        } else if (level != null) {
            blv.setVisibility(View.VISIBLE);
            blv.setLabel(level);
        } else {
            blv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusListBean.FocusBean item, int position) {
        helper.setText(IdRes2.tv_name, item.nickname);

        // Both badges depend on positive counts; the streak text below is set even when its badge
        // is hidden.
        helper.setVisible(IdRes2.tv_red_count, item.continuousRed > 0);
        helper.setVisible(IdRes2.tv_new_tag, item.newCount > 0);

        helper.setText(IdRes2.tv_red_count, item.continuousRed + AppConfig.STREAK_SUFFIX);
        // A weekNum of 12 and weekWin of 8 read as "12", the separator, then "8".
        helper.setText(IdRes2.tv_week_record, item.weekNum +
                ResourceUtils.getString(StringRes.record_separator)
                + item.weekWin);

        // The weekly record is kept only when either count is nonzero, so a user with no games
        // this week shows no empty record.
        helper.setVisibleGone(IdRes2.tv_week_record, item.weekNum != 0 || item.weekWin != 0);

        FollowLayout1 followLayout = (FollowLayout1) helper.getView(IdRes2.follow_layout);
        // The selected state mirrors isAttention, so the follow button shows this user's current
        // follow state.
        followLayout.setTextTheme(1);
        followLayout.setSelected(item.isAttention);

        ImageView avatarImageView = helper.getView(IdRes2.iv_avatar);
        ImageLoader.loadImage(mContext, item.headImgUrl, avatarImageView);
        helper.addOnClickListener(IdRes2.follow_layout, IdRes2.iv_avatar);
        // The avatar background is reapplied on every bind, alongside the image load.
        avatarImageView.setBackground(mContext.getResources().getDrawable(DrawableRes.bg_avatar));

        bindLabel(helper, item);

    }

}

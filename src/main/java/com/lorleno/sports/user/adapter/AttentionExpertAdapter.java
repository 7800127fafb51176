/*
 * Fills each row of layout roj from one AttentionItemData. It binds the nickname, a streak badge,
 * a new-count badge, the weekly record, the follow toggle and the avatar. convert runs for every
 * bound row and ends with bindLabel, which shows at most one material label. Taps on the follow
 * layout and the avatar are registered as child clicks, so whoever sets the adapter's child click
 * listener handles them.
 */
package com.lorleno.sports.user.adapter;

import app.network.AppConfig;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.FollowLayout1;
import com.lorleno.sports.qmty2.entity.MaterialLabel;
import com.lorleno.sports.qmty2.entity.MaterialLabelCreator;
import com.lorleno.sports.qmty2.widget.MaterialLabelView;
import com.lorleno.sports.user.data.AttentionItemData;

import app.res.ResourceIds;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import app.core.prefs.ImageLoader;

import java.util.List;
import java.util.Objects;

public class AttentionExpertAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {
    public AttentionExpertAdapter(@Nullable List<AttentionItemData> list) {
        super(LayoutRes2.roj, list);
    }

    /**
     * Shows the platform label when MaterialLabelCreator returns one for the item, otherwise the
     * level label, otherwise nothing. Platform wins when both are non-null. For example, a null
     * platform and a non-null level shows the level.
     */
    private void bindLabel(BaseViewHolder baseViewHolder, AttentionItemData attentionItemData) {
        MaterialLabel platform = MaterialLabelCreator.platform(attentionItemData.getPlatformLabel());
        MaterialLabel level = MaterialLabelCreator.level(attentionItemData.getLevelLabel());
        MaterialLabelView materialLabelView = (MaterialLabelView) baseViewHolder.getView(IdRes2.m51);
        if (Objects.nonNull(platform)) {
            materialLabelView.setVisibility(View.VISIBLE);
            materialLabelView.setLabel(platform);
        } else if (Objects.nonNull(level)) {
            materialLabelView.setVisibility(View.VISIBLE);
            materialLabelView.setLabel(level);
        } else {
            // Each branch sets the visibility explicitly because row views are reused. A label
            // shown for an earlier item would otherwise stay visible.
            materialLabelView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AttentionItemData attentionItemData, int position) {
        baseViewHolder.addOnClickListener(IdRes2.m5x);
        baseViewHolder.setText(IdRes2.m59, attentionItemData.getNickname());
        // The streak badge shows only for a positive count, and the new-count badge likewise. Zero
        // or a negative value hides them.
        baseViewHolder.setVisible(IdRes2.mpn, attentionItemData.getContinuousRed() > 0);
        baseViewHolder.setVisible(IdRes2.m5i, attentionItemData.getNewCount() > 0);
        // The text is set even while the badge is hidden. For example, 3 gives "3" followed by
        // CONTINUOUS_RED_SUFFIX.
        baseViewHolder.setText(IdRes2.mpn, attentionItemData.getContinuousRed() + AppConfig.CONTINUOUS_RED_SUFFIX);
        // Joins the week count and the week win count with string rzp, so 5 and 3 give "5", then
        // rzp, then "3". The next line hides this view only when both counts are zero.
        baseViewHolder.setText(IdRes2.m7q, attentionItemData.getWeekCount() + ResourceUtils.getString(StringRes.rzp) + attentionItemData.getWeekWinCount());
        baseViewHolder.setVisibleGone(IdRes2.m7q, attentionItemData.getWeekCount() != 0 || attentionItemData.getWeekWinCount() != 0);
        FollowLayout1 followLayout1 = (FollowLayout1) baseViewHolder.getView(IdRes2.m5x);
        followLayout1.setTextTheme(1);
        // The selected state mirrors isIsAttention on every bind, so a reused row never keeps an
        // earlier item's follow state.
        followLayout1.setSelected(attentionItemData.isIsAttention());
        ImageView imageView = (ImageView) baseViewHolder.getView(IdRes2.m5c);
        ImageLoader.loadHeadImage(this.mContext, attentionItemData.getHeadImgUrl(), imageView);
        baseViewHolder.addOnClickListener(IdRes2.m5x, IdRes2.m5c);
        imageView.setBackground(this.mContext.getResources().getDrawable(ResourceIds.bl));
        bindLabel(baseViewHolder, attentionItemData);
    }
}

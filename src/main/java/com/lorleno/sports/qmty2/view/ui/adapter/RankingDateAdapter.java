/*
 * Binds ranking rows: a medal image for the first three positions or a plain rank number after
 * that, the avatar, nickname, streak and new-count badges, at most one of a platform or level
 * label, and a record/rate pair whose content depends on the item's type. Two span helpers enlarge
 * the numeric part of the rate text. Rows are recycled, so each visibility and margin choice in
 * convert is set on both sides of its check and nothing from a previously bound item lingers.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import app.network.AppConfig;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.STCircleImageView;
import com.lorleno.sports.qmty2.model.entity.LevelLabel;
import com.lorleno.sports.qmty2.model.entity.PlatformLabel;
import com.lorleno.sports.qmty2.model.entity.ProphecyListBean;

import app.core.prefs.ImageLoader;

import res.ColorRes;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.StringRes;

public class RankingDateAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {
    /**
     * Only the first number.length() characters get the sp_26 size, which getDimension returns in
     * pixels to match AbsoluteSizeSpan's pixel unit; the appendix keeps the TextView's own size.
     * For "65" and "%" the result is "65%" with only "65" enlarged.
     */
    private SpannableString buildSizedText(String number, String appendix) {
        int numberLength = number.length();
        SpannableString spannableString = new SpannableString(number + appendix);
        spannableString.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(DimenRes.sp_26)), 0, numberLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same sizing as buildSizedText, and the appendix, from numberLength up to the full length, is
     * also coloured color_999999. For "5" plus the streak suffix, "5" is enlarged and the whole
     * suffix is grey.
     */
    private SpannableString buildSizedColoredText(String number, String appendix) {
        int numberLength = number.length();
        int subtotal = (number + appendix).length();
        SpannableString spannableString = new SpannableString(number + appendix);
        spannableString.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(DimenRes.sp_26)), 0, numberLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ColorRes.color_999999)), numberLength, subtotal, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    protected RankingDateAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        ImageView rankImageView = helper.getView(IdRes2.iv_rank);
        TextView rankTextView = helper.getView(IdRes2.tv_rank);
        STCircleImageView headImageView = helper.getView(IdRes2.iv_head);
        helper.addOnClickListener(IdRes2.layout_click);
        int resId = 0;
        // Positions 0 to 2 show a medal drawable and hide the number; any later position hides the
        // image and shows position + 1, so position 3 reads "4".
        if (position == 0) {
            resId = DrawableRes.ic_rank_first;
            rankImageView.setImageResource(resId);
            rankImageView.setVisibility(View.VISIBLE);
            rankTextView.setVisibility(View.GONE);
        } else if (position == 1) {
            resId = DrawableRes.ic_rank_second;
            rankImageView.setImageResource(resId);
            rankImageView.setVisibility(View.VISIBLE);
            rankTextView.setVisibility(View.GONE);
        } else if (position == 2) {
            resId = DrawableRes.ic_rank_third;
            rankImageView.setImageResource(resId);
            rankImageView.setVisibility(View.VISIBLE);
            rankTextView.setVisibility(View.GONE);
        } else {
            rankTextView.setText("" + (position + 1));
            rankImageView.setVisibility(View.GONE);
            rankTextView.setVisibility(View.VISIBLE);
        }
        View dividerView = helper.getView(IdRes2.view_divider);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dividerView.getLayoutParams();
        // The last row's divider runs the full width and every other row indents it by dp_110;
        // both branches set the margins because the holder may have been laid out for another
        // position before.
        if (position == getItemCount() - 1) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins((int) mContext.getResources().getDimension(DimenRes.dp_110), 0, 0, 0);
        }
        dividerView.setLayoutParams(params);
        ImageLoader.loadImage(mContext, item.headImgUrl, headImageView);
        helper.setText(IdRes2.tv_nickname, item.nickname);

        // The streak badge is visible only for a positive count, though its text is set either
        // way.
        int continuousRedId = IdRes2.tv_continuous_red;
        helper.setVisible(continuousRedId, item.getContinuousRed() > 0)
                .setText(continuousRedId, item.continuousRed + AppConfig.STREAK_SUFFIX);
        int textViewId = IdRes2.tv_new_count;
        helper.setVisible(textViewId, item.newCount > 0)
                .setText(textViewId, ResourceUtils.getString(StringRes.new_count_prefix) + item.newCount);
        // Any exception while resolving or binding the labels is printed and skipped, so the
        // record and rate below are still bound.
        try {
            int platformLabel = item.getPlatformLabel();
            int platformLayoutId = IdRes2.layout_platform_label;
            // setGone is passed true for a positive platform label, which shows the platform
            // layout; the platform icon and name are looked up only in that case.
            helper.setGone(platformLayoutId, platformLabel > 0);
            if (platformLabel > 0) {
                PlatformLabel label = PlatformLabel.getPlatform(platformLabel);
                helper.setImageResource(IdRes2.iv_platform_icon, label.getIcon());
                helper.setText(IdRes2.tv_platform_name, label.getName());
            }
            LevelLabel level = LevelLabel.getLevel(item.getLevelLabel());
            helper.setImageResource(IdRes2.iv_level_icon, level.getIcon());
            helper.setText(IdRes2.tv_level_name, level.getName());
            View platformLayout = helper.getView(platformLayoutId);
            View levelLayout = helper.getView(IdRes2.layout_level_label);
            // The level label is shown only when the platform layout is not visible, so a row
            // never shows both labels.
            if (platformLayout.getVisibility() == View.VISIBLE) {
                levelLayout.setVisibility(View.GONE);
            } else {
                levelLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        String type = item.type;
        // WIN rows show sumCount, the separator and winCount, with "-" for an empty sumCount, and
        // take the rate from adWR; sumCount "10", winCount 7 and adWR "70" give "10", the
        // separator, "7", and "70%".
        if ("WIN".equals(type)) {
            helper.setText(IdRes2.tv_record, (TextUtils.isEmpty(item.sumCount) ? "-" : item.sumCount) + ResourceUtils.getString(StringRes.record_separator) + item.winCount);
            CharSequence text = "-";
            if (!TextUtils.isEmpty(item.adWR)) {
                text = buildSizedText(item.adWR, "%");
            }
            helper.setText(IdRes2.tv_rate, text);
        } else if ("STREAK".equals(type)) {
            helper.setText(IdRes2.tv_record, ResourceUtils.getString(StringRes.streak_record_title));
            helper.setText(IdRes2.tv_rate, buildSizedColoredText(item.maxStreakCount + "", AppConfig.STREAK_SUFFIX));
        } else {
            helper.setText(IdRes2.tv_record, (TextUtils.isEmpty(item.sumCount) ? "-" : item.sumCount) + ResourceUtils.getString(StringRes.record_separator) + item.winCount);
            CharSequence text = "-";
            if (!TextUtils.isEmpty(item.responseRate)) {
                text = buildSizedText(item.responseRate + "", "%");
            }
            helper.setText(IdRes2.tv_rate, text);
        }
    }
}

/*
 * Renders rows of past live-broadcast videos: title, start time, anchor nickname, duration, a
 * quality badge, formatted browse and barrage counts, anchor avatar and cover image. Each bind
 * also decides whether the row is the last data row. Only that row shows the bottom divider and
 * gets a 12dp bottom margin on its info block. All views are looked up from the holder and fully
 * reset per bind, so recycled rows carry nothing over.
 */
package com.lorleno.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.LiveVideoBean;

import app.core.prefs.NumberFormatUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;

import app.core.prefs.ImageLoader;

import display.DensityUtils;

import res.DrawableRes;
import res.IdRes2;
import res.ImageIds;

/**
 * 历史直播视频
 */
public class LiveInfoVideoAdapter extends BaseQuickAdapter<LiveVideoBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, LiveVideoBean item, int position) {
        View videoInfoLayout = helper.getView(IdRes2.video_info_layout);
        View divider = helper.getView(IdRes2.bottom_divider);

        TextView rpeBrowseCount = helper.getView(IdRes2.tv_browse_count);
        TextView rp8BarrageCount = helper.getView(IdRes2.tv_barrage_count);
        ImageView anchorIcon = helper.getView(IdRes2.iv_anchor_avatar);
        ImageView coverIcon = helper.getView(IdRes2.iv_video_cover);

        TextView playTime = helper.getView(IdRes2.tv_duration);

        // The hot icon is a fixed drawable but is loaded on every bind, so a recycled view always
        // ends up showing it.
        ImageLoader.loadResource(mContext, DrawableRes.ic_hot, helper.getView(IdRes2.iv_video_hot));

        helper.setText(IdRes2.tv_title, item.getTitle())
                .setText(IdRes2.tv_start_time, item.getStartTime())
                .setText(IdRes2.tv_anchor_nickname, item.getAnchorNickName())
                .setText(IdRes2.tv_duration, item.getVideoDuration());

        TextView qualityText = helper.getView(IdRes2.tv_video_quality);

        String quality = item.getVideoQuality();
        // The badge background is chosen by substring match in the order SD, HD, Blu-ray, and the
        // first match wins. Non-empty text that matches none of the three hides the badge even
        // though its text was already set.
        if (!TextUtils.isEmpty(quality)) {
            qualityText.setText(quality);
            qualityText.setVisibility(View.VISIBLE);
            if (quality.contains("标清")) {
                qualityText.setBackgroundResource(DrawableRes.bg_quality_sd);
            } else if (quality.contains("高清")) {
                qualityText.setBackgroundResource(DrawableRes.bg_quality_hd);
            } else if (quality.contains("蓝光")) {
                qualityText.setBackgroundResource(DrawableRes.bg_quality_bluray);
            } else {
                qualityText.setVisibility(View.GONE);
            }
        } else {
            qualityText.setVisibility(View.GONE);
        }


        String time = item.getVideoDuration();
        String browseCount = item.getBrowseNum();
        String barrageNum = item.getBarrageNum();

        // A null or empty count shows "0" without parsing; otherwise the text is parsed to a long
        // and formatted. The barrage count on the next line follows the same rule.
        rpeBrowseCount.setText(TextUtils.isEmpty(browseCount) ? "0" : NumberFormatUtils.formatCount(NumberUtils.parseLong(browseCount)));

        rp8BarrageCount.setText(TextUtils.isEmpty(barrageNum) ? "0" : NumberFormatUtils.formatCount(NumberUtils.parseLong(barrageNum)));

        // The avatar and cover both fall back to placeholder images from ImageIds.
        ImageLoader.loadWithPlaceholder(mContext, item.getAnchorAvatar(), anchorIcon, ImageIds.default_avatar);
        ImageLoader.loadWithPlaceholder(mContext, item.getCoverPic(), coverIcon, ImageIds.default_cover);
        // The cast requires video_info_layout's layout params to be RelativeLayout.LayoutParams.
        // The margin is then changed in place on that params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoInfoLayout.getLayoutParams();

        // Header views are subtracted from getItemCount to find the last data position. For
        // example, with one header and five videos (and no footer or load-more view),
        // getItemCount() is 6, so position 4 is treated as the last row.
        if (position == getItemCount() - 1 - getHeaderLayoutCount()) {
            divider.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = DensityUtils.dpToPx(12);
        } else {
            divider.setVisibility(View.GONE);
            // The margin is reset to 0 on non-last rows so a recycled view that was once the last
            // row does not keep the 12dp gap.
            layoutParams.bottomMargin = 0;
        }
        View dv = helper.getView(IdRes2.bottom_divider);
        if (null != dv) {
            dv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    protected LiveInfoVideoAdapter() {
        super(0);
    }
}

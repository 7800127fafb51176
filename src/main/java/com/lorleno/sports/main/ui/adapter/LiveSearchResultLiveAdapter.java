/*
 * Binds live-room search results as cards in a grid. Each card gets column-dependent side margins,
 * an optional corner mark image, guessing and red-envelope indicators, a cover image, avatar,
 * title, nickname and formatted hot count. The mark size is read from dimension resources into
 * markWidth and markHeight when either is still 0, then reused on later binds. Each bind also
 * resets the item's temp time to now when it differs from the clock by more than ten minutes. The
 * cover choice follows the "showLiveCover" preference and the league check.
 */
package com.lorleno.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.anchor.MarkItem;
import com.lorleno.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.widget.STCircleImageView;

import match.LeagueUtils;

import app.core.prefs.ImageLoader;
import app.core.prefs.NumberFormatUtils;
import app.core.prefs.SpUtils;

import java.util.List;

import display.DensityUtils;

import res.ColorIds;
import res.DimenRes;
import res.IdRes2;
import res.ImageIds;
import res.LayoutIds;

public class LiveSearchResultLiveAdapter extends BaseQuickAdapter<LiveSearchLive, BaseViewHolder> {
    public LiveSearchResultLiveAdapter(List<LiveSearchLive> data) {
        super(LayoutIds.item_search_result_live, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveSearchLive item, int position) {
        // A null item returns before any view is touched, so the holder keeps whatever it showed
        // before.
        if (item == null) {
            return;
        }
        // The cast requires GridLayoutManager params. Even positions get 2dp on the left and odd
        // positions 2dp on the right.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (position % 2 == 0) {
            layoutParams.rightMargin = DensityUtils.dpToPx(0);
            layoutParams.leftMargin = DensityUtils.dpToPx(2);
        } else {
            layoutParams.rightMargin = DensityUtils.dpToPx(2);
            layoutParams.leftMargin = DensityUtils.dpToPx(0);
        }

        holder.itemView.setLayoutParams(layoutParams);
        ImageView live = holder.getView(IdRes2.iv_live_cover);
        ImageView imageView = holder.getView(IdRes2.iv_head);
        TextView title = holder.getView(IdRes2.tv_live_title);
        TextView nickName = holder.getView(IdRes2.tv_nickname);
        TextView count = holder.getView(IdRes2.tv_hot_count);
        ImageView icon = holder.getView(IdRes2.iv_mark);
        // Dimensions are read as pixels and truncated to int; if either value comes out 0, both
        // are read again on the next bind.
        if (markHeight == 0 || markWidth == 0) {
            markHeight = (int) mContext.getResources().getDimension(DimenRes.dp_46);
            markWidth = (int) mContext.getResources().getDimension(DimenRes.dp_92);
        }
        // The mark is hidden first so cards without a mark, or with an unknown place, do not keep
        // one from a recycled view.
        icon.setVisibility(View.GONE);
        if (item.getMark() != null && !TextUtils.isEmpty(item.getMark().getImg())) {
            icon.setVisibility(View.VISIBLE);
            // Fresh params sized markWidth by markHeight are built per bind, and the place code
            // adds two alignment rules to pick a corner.
            RelativeLayout.LayoutParams layoutParamss = new RelativeLayout.LayoutParams(markWidth, markHeight);
            MarkItem markItem = item.getMark();
            boolean flag = true;
            switch (markItem.getPlace()) {
                case 1:    //右上
                    layoutParamss.addRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParamss.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 2:    //右下
                    layoutParamss.addRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParamss.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case 3:    //左上
                    layoutParamss.addRule(RelativeLayout.ALIGN_PARENT_START);
                    layoutParamss.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 4:    //左下
                    layoutParamss.addRule(RelativeLayout.ALIGN_PARENT_START);
                    layoutParamss.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                // Any place other than 1 to 4 hides the icon and clears flag, so no params are
                // applied and no image is loaded.
                default:
                    icon.setVisibility(View.GONE);
                    flag = false;
                    break;
            }
            if (flag) {
                icon.setLayoutParams(layoutParamss);
                ImageLoader.loadImage(mContext, markItem.getImg(), icon);
            }
        }

        ImageView iconHot = holder.getView(IdRes2.iv_hot);
        // These four views are made visible on every bind without any condition.
        imageView.setVisibility(View.VISIBLE);
        nickName.setVisibility(View.VISIBLE);
        count.setVisibility(View.VISIBLE);
        iconHot.setVisibility(View.VISIBLE);

        // The limit is 10 * 60 * 1000 = 600000 ms, and the difference is taken as an absolute
        // value, so temp times far in the past or the future are both reset. For example, a temp
        // time of 0 is always replaced with now.
        long now = System.currentTimeMillis();
        long t = Math.abs(item.getTempTime() - now);
        if (t > 10 * 60 * 1000) {
            item.setTempTime(now);
        }
        // The guessing icon is shown only when isGsing is "1".
        holder.setVisibleGone(IdRes2.iv_guessing, "1".equals(item.getIsGsing()));
        // The red-envelope flag drives both the envelope icon and the avatar border: color_fa494f
        // when the flag is "1", transparent otherwise. The border is applied only when the avatar
        // view is an STCircleImageView.
        boolean pkStatus = "1".equals(item.getIsEnvelope());
        holder.getView(IdRes2.iv_red_envelope).setVisibility(pkStatus ? View.VISIBLE : View.GONE);
        if (imageView instanceof STCircleImageView) {
            ((STCircleImageView) imageView).setBorderColorRes(pkStatus ? ColorIds.color_fa494f : ColorIds.transparent);
        }
        boolean isLeague = LeagueUtils.isLeague(item.getLeagueId());
        boolean currentOpen = SpUtils.getBoolean("showLiveCover", false);
        String url = item.getRoomImg();
        if (currentOpen && !isLeague) {
            url = item.getScreenShotUrl();
        }

        ImageLoader.loadWithPlaceholder(mContext, url, live, ImageIds.default_cover);
        ImageLoader.loadAvatar(live.getContext(), item.getHeadImageUrl(), imageView);

        title.setText(item.getTitle());
        nickName.setText(item.getNickname());
        // Unlike the recommend-anchor adapter, the hot count is always shown here and is formatted
        // from whatever anchorHot parses to.
        count.setText(NumberFormatUtils.formatCount(NumberUtils.parseLong(item.getAnchorHot())));
    }

    /**
     * markHeight and markWidth start at 0 and are filled on the first bind that reaches the size
     * check.
     */
    private int markHeight; //标记高度
    private int markWidth; //标记宽度
}

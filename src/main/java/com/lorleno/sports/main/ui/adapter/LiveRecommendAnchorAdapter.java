/*
 * Lays out at most two recommended anchors as fixed 154dp-wide cards across the screen width. A
 * lone card is centred; otherwise the leftover width is split into margins. Each card shows a
 * cover image, avatar, nickname, a definition badge derived from the video type, and a hot count
 * when one is present. getItemCount caps the rows at two, and convert reads that capped count to
 * choose between the one-card and two-card margin schemes, so the two methods must stay
 * consistent.
 */
package com.lorleno.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.VideoType;
import com.lorleno.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.lorleno.sports.baselib.utils.NumberUtils;

import match.LeagueUtils;

import app.core.prefs.ImageLoader;
import app.core.prefs.NumberFormatUtils;
import app.core.prefs.SpUtils;

import java.util.List;

import screen.ScreenUtils;

import display.DensityUtils;

import res.DrawableRes;
import res.IdRes2;
import res.ImageIds;
import res.LayoutIds;

/**
 * 网格状的推荐主播列表
 */
public class LiveRecommendAnchorAdapter extends BaseQuickAdapter<LiveDetailEntityV4.RecommendAnchorBean, BaseViewHolder> {

    public LiveRecommendAnchorAdapter(@Nullable List<LiveDetailEntityV4.RecommendAnchorBean> data) {
        super(LayoutIds.item_recommend_anchor, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, LiveDetailEntityV4.RecommendAnchorBean item, int position) {
        int width = ScreenUtils.getScreenWidth(mContext);
        int itemWidth = DensityUtils.dpToPx(154);
        // The cast requires the item view's params to be RecyclerView.LayoutParams; they are
        // changed and then set back on the view.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // For a single card, each side gets half of the free width. For example, a 1080px screen
        // at density 3 gives itemWidth 462, so each margin is (1080 - 462) / 2 = 309.
        if (getItemCount() == 1) {
            params.leftMargin = (int) ((width - itemWidth) * 1.f / 2);
            params.rightMargin = (int) ((width - itemWidth) * 1.f / 2);
        } else {
            // For two cards, the free width is split into thirds: each outer edge gets one third
            // and each inner side one sixth. On a 1080px screen at density 3, offSize = 1080 - 924
            // = 156 and recMargin = 52. The even card gets 52 on the left and 26 on the right, the
            // odd card 26 and 52, which sums back to 1080.
            int offSize = width - 2 * itemWidth;
            int recMargin = (int) (offSize * 1.f / 3);
            if (position % 2 == 0) {
                params.leftMargin = recMargin;
                params.rightMargin = recMargin / 2;
            } else {
                params.leftMargin = recMargin / 2;
                params.rightMargin = recMargin;
            }
        }
        // The card width is forced to 154dp in code, matching the itemWidth used in the margin
        // math above.
        params.width = DensityUtils.dpToPx(154);

        helper.itemView.setLayoutParams(params);
        ImageView live = helper.getView(IdRes2.iv_live_cover);
        ImageView imageView = helper.getView(IdRes2.iv_head);
        TextView nickName = helper.getView(IdRes2.tv_nickname);
        TextView definitionText = helper.getView(IdRes2.tv_definition);
        TextView count = helper.getView(IdRes2.tv_hot_count);
        // The video type text is parsed to an int and mapped through VideoType.name. An empty name
        // hides the definition badge.
        String name = VideoType.name(NumberUtils.parseInt(item.getVideoType()));
        if (!TextUtils.isEmpty(name)) {
            definitionText.setText(name);
            definitionText.setVisibility(View.VISIBLE);
            // The same substring order as the video list badge applies: SD, then HD, then Blu-ray.
            // Any other name hides the badge.
            if (name.contains("标清")) {
                definitionText.setBackgroundResource(DrawableRes.bg_quality_sd);
            } else if (name.contains("高清")) {
                definitionText.setBackgroundResource(DrawableRes.bg_quality_hd);
            } else if (name.contains("蓝光")) {
                definitionText.setBackgroundResource(DrawableRes.bg_quality_bluray);
            } else {
                definitionText.setVisibility(View.GONE);
            }
        } else {
            definitionText.setVisibility(View.GONE);
        }
        boolean isLeague = LeagueUtils.isLeague(item.getLeagueId());
        // The preference defaults to false when it has never been stored.
        boolean currentOpen = SpUtils.getBoolean("showLiveCover", false);
        String url = item.getLiveImage();
        // The screenshot replaces the live image only when the preference is on and LeagueUtils
        // does not report the league id as a league.
        if (currentOpen && !isLeague) {
            url = item.getScreenShotUrl();
        }

        ImageLoader.loadWithPlaceholder(mContext, url, live, ImageIds.default_cover);
        ImageLoader.loadAvatar(live.getContext(), item.getLiveHeadImage(), imageView);

        // An empty hot value hides both the count and its icon. Otherwise both are made visible
        // again, which undoes a hide left on a recycled card.
        if (TextUtils.isEmpty(item.getAnchorHot())) {
            count.setVisibility(View.GONE);
            helper.setVisible(IdRes2.iv_hot, false);
        } else {
            count.setText(NumberFormatUtils.formatCount(NumberUtils.parseLong(item.getAnchorHot())));
            count.setVisibility(View.VISIBLE);
            helper.setVisible(IdRes2.iv_hot, true);
            ImageLoader.loadResource(mContext, DrawableRes.ic_hot, helper.getView(IdRes2.iv_hot));
        }

        nickName.setText(item.getNickname());
        //隐藏其它图标
        helper.setVisible(IdRes2.layout_tag, false);
        helper.setVisible(IdRes2.tv_live_title, false);
    }

    @Override
    public int getItemCount() {
        // Rows beyond the first two are never bound; for example, five entries still produce two
        // cards.
        int size = getData().size();
        if (size > 2) {
            return 2;
        } else {
            return size;
        }
    }
}

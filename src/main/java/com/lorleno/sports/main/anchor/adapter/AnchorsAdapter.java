/*
 * Binds live anchor cards into a two-column grid. The constructor reads dimensions once. convert
 * sets each card's margin by column and positions an optional corner mark. It shows a red-envelope
 * marker and border and picks between the room cover and a live screenshot. It then fills avatar,
 * title, nickname and a formatted hot count. Visibility is set explicitly on each bind, so
 * recycled cards don't carry over the previous anchor's state.
 */
package com.lorleno.sports.main.anchor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.anchor.MarkItem;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.widget.STCircleImageView;

import match.LeagueUtils;

import app.core.prefs.ImageLoader;
import app.core.prefs.MmkvUtils;
import app.core.prefs.NumberFormatUtils;

import java.util.List;

import screen.ScreenUtils;

import res.ColorIds;
import res.DimenRes;
import res.IdRes2;
import res.ImageIds;
import res.LayoutIds;

public class AnchorsAdapter extends BaseQuickAdapter<AnchorInfo, BaseViewHolder> {

    /**
     * Pixel margin applied to the outer side of each grid cell; it is truncated to whole pixels
     * before being stored.
     */
    private float itemMargin ;
    private int avatarSize;
    private int itemWidth;
    private int coverHeight;
    /**
     * Filled lazily on the first bind from dp_46 and dp_92; a zero in either means they have not
     * been read yet.
     */
    private int markWidth, markHeight;

    public AnchorsAdapter(@Nullable List<AnchorInfo> data) {
        super(LayoutIds.item_anchor, data);
        this.itemMargin = (int)ResourceUtils.getDimension(DimenRes.dp_6);
        this.avatarSize = (int)ResourceUtils.getDimension(DimenRes.dp_32);

        // 屏幕宽度减去两边边距和中间间距(dp36)后平分
        this.itemWidth = (int)((ScreenUtils.getScreenWidth()-ResourceUtils.getDimension(DimenRes.dp_36))/2f);
        this.coverHeight = (int)ResourceUtils.getDimension(DimenRes.dp_96);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo item, int position) {
        if(item == null){
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams)helper.itemView.getLayoutParams();

        // Even positions are treated as the left column and odd ones as the right, so only the
        // outer edge gets the margin. For example, position 4 gets leftMargin dp_6 and rightMargin
        // 0, and position 5 the reverse.
        if (position % 2 == 0) {
            params.rightMargin = 0;
            params.leftMargin = (int)itemMargin;
        } else {
            params.rightMargin = (int)itemMargin;
            params.leftMargin = 0;
        }
        helper.itemView.setLayoutParams(params);

        // 正在开播与否
        helper.setVisibleGone(IdRes2.ol_item_living, "1".equals(item.getIsGsing())?true:false);

        // 封面
        ImageView coverImg = helper.getView(IdRes2.iv_icon);
        // 头像
        ImageView headImg = helper.getView(IdRes2.ol_item_head);
        // 标题
        TextView titleView = helper.getView(IdRes2.tv_name);
        // 昵称
        TextView nickNameView = helper.getView(IdRes2.ol_item_nickname);
        // 热度
        TextView urlView = helper.getView(IdRes2.ol_item_url);
        // 标记
        ImageView markImage = helper.getView(IdRes2.oq_item_mark);
        // Read through mContext on first use, then reused for every later mark, both for the
        // layout params and for the image load size.
        if (markHeight == 0 || markWidth == 0) {
            markHeight = (int)mContext.getResources().getDimension(DimenRes.dp_46);
            markWidth = (int)mContext.getResources().getDimension(DimenRes.dp_92);
        }

        // Hidden first so a recycled card whose new anchor has no mark, or an empty mark image
        // URL, doesn't keep the old mark.
        markImage.setVisibility(View.GONE);
        if (item.getMark() != null && !TextUtils.isEmpty(item.getMark().getImg())) {
            markImage.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams markViewParams = new RelativeLayout.LayoutParams(markWidth, markHeight);
            MarkItem mark = item.getMark();
            boolean flag = true;
            // Places 1–4 pin the mark to the top-end, bottom-end, top-start or bottom-start
            // corner. Any other value hides it again and clears flag, so no image is loaded.
            switch (mark.getPlace()) {
                case 1://右上角：
                    markViewParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    markViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 2://右下角:
                    markViewParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    markViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case 3://左上角:
                    markViewParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    markViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 4://左下角:
                    markViewParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    markViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                default:
                    flag = false;
                    markImage.setVisibility(View.GONE);
                    break;
            }
            if (flag) {
                markImage.setLayoutParams(markViewParams);
                // Loaded at the same fixed mark size used for the layout params.
                ImageLoader.loadMarkImage(mContext, mark.getImg(), markImage, 0, markWidth, markHeight);
            }
        }

        // 是否发红包
        boolean isEnvelope = "1".equals(item.getIsEnvelope())?true:false ;
        helper.getView(IdRes2.ol_redenvelope_view).setVisibility(isEnvelope?View.VISIBLE:View.GONE);
        // Only a circular avatar view gets a border color: the red color resource for red-envelope
        // anchors and 0 for the rest.
        if(headImg instanceof STCircleImageView){
            ((STCircleImageView)headImg).setBorderColorRes(isEnvelope?ColorIds.color_fa494f:0);
        }
        // 主播身份标识
        ImageView identityIcon = helper.getView(IdRes2.ol_item_identity_icon);

        //显示项
        headImg.setVisibility(View.VISIBLE);
        // Set visible on every bind, so views hidden by an earlier bind show again.
        nickNameView.setVisibility(View.VISIBLE);
        urlView.setVisibility(View.VISIBLE);
        identityIcon.setVisibility(View.VISIBLE);

        // The live screenshot is used only when the stored showLiveCover flag is true and the
        // anchor's league is not hidden. Otherwise the room image is loaded; both paths use
        // default_cover as the placeholder.
        boolean canceled = LeagueUtils.isLeagueHidden(item.getLeagueId());
        // 是否展示截图
        boolean isOpen = MmkvUtils.getBoolean("showLiveCover", false);
        String defaultImgUrl = item.getRoomImg(); // 默认封面
        // 加载封面
        if (!isOpen || canceled) {
            ImageLoader.loadRoomCover(mContext, defaultImgUrl, coverImg, ImageIds.default_cover);
        } else {
            String realShotUrl = item.getScreenShotUrl();
            ImageLoader.loadCoverImage(mContext, realShotUrl, coverImg, ImageIds.default_cover);
        }

        // 头像
        ImageLoader.loadAvatar(mContext, item.getHeadImageUrl(), headImg, avatarSize, avatarSize);
        // 标题
        titleView.setText(item.getTitle());
        // 昵称
        nickNameView.setText(item.getNickName());
        // 热度
        urlView.setText(NumberFormatUtils.formatCount((int) NumberUtils.toLong(item.getAnchorHot())));
    }
}

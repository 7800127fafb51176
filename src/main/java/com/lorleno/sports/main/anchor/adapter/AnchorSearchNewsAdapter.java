/*
 * Binds news search results into a RecyclerView list whose row layout depends on each item's view
 * type. The constructor maps type 1 to a plain row, types 2–4 to a picture row and types 5–6 to a
 * video row. convert routes each row to a binder by the same type. For every row it then calls
 * applyItemSpacing, which sets margins, background, padding and a shadow view from the item's
 * shadowType and its position. Plain rows load their image and comment count directly. Picture and
 * video rows hand converted InformationItemData to a custom view and register child ids, so taps
 * reach the adapter's child-click listener.
 */
package com.lorleno.sports.main.anchor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.data.InfoNewsImags;
import com.lorleno.sports.qmty1.data.InformationItemData;
import com.lorleno.sports.qmty1.widget.InfoListItemView;
import com.lorleno.sports.qmty1.widget.InfoVideoListItemView;

import display.DensityUtils;
import app.core.prefs.ImageLoader;

import java.util.List;

import res.ColorIds;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

/**
 * 搜索 - 资讯结果适配器
 */
public class AnchorSearchNewsAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {

    /**
     * Each type here must match the item type InfoNews reports, since the base adapter chooses the
     * layout by that value; types 2, 3 and 4 share one layout, and so do 5 and 6.
     */
    public AnchorSearchNewsAdapter(List<InfoNews> data) {
        super(data);
        addItemType(1, LayoutIds.item_search_news_normal);
        addItemType(2, LayoutIds.item_search_news_pic);
        addItemType(3, LayoutIds.item_search_news_pic);
        addItemType(4, LayoutIds.item_search_news_pic);
        addItemType(6, LayoutIds.item_search_news_video);
        addItemType(5, LayoutIds.item_search_news_video);
    }

    @Override
    protected void convert(BaseViewHolder variant, InfoNews infoNews, int position) {
        // The default label sits just before case 1 and falls into it, so any unregistered type,
        // for example 7, is bound as a plain news row.
        switch (variant.getItemViewType()) {
            case 2: {
                bindPicItem(0, variant, infoNews, position);
                break;
            }
            case 3: {
                bindPicItem(1, variant, infoNews, position);
                break;
            }
            case 4: {
                bindPicItem(2, variant, infoNews, position);
                break;
            }
            case 5: {
                bindVideoItem(1, variant, infoNews, position);
                break;
            }
            case 6: {
                // Type 6 passes variant 0, which makes bindVideoItem show the user header; type 5
                // passes 1 and hides it.
                bindVideoItem(0, variant, infoNews, position);
                break;
            }
            default:
            case 1: {
                bindNormalNews(variant, infoNews, position);
            }
        }
        // Runs after every binder, so margins, background and padding are set again on each bind
        // and a recycled row doesn't keep the previous item's spacing.
        applyItemSpacing(variant, infoNews, position);
    }

    private void bindNormalNews(BaseViewHolder variant, InfoNews data, int position) {
        ImageView iconImageView = (ImageView) variant.getView(IdRes2.ff_item_icon_video);
        TextView titleTV = (TextView) variant.getView(IdRes2.ff_news_item_title);
        TextView topTV = (TextView) variant.getView(IdRes2.ff_news_item_top);
        ImageView imgImageView = (ImageView) variant.getView(IdRes2.ff_news_item_icon);
        ImageView commentIcon = (ImageView) variant.getView(IdRes2.fd_news_item_comment_icon);
        TextView commentView = (TextView) variant.getView(IdRes2.ff_news_item_comment);
        int mediaType = data.getMediaType();
        // The image starts as the item's own imgUrl and stays that for media type 1. Otherwise the
        // first thumbnail replaces it, but only if that thumbnail's URL is non-empty. For example,
        // an article with no thumbnails, or with an empty first thumbnail URL, still loads its own
        // imgUrl.
        String imgUrl = data.getImgUrl();
        // Only media type 1 shows the small video icon; every other type sets it to GONE, which
        // also clears it on recycled rows.
        iconImageView.setVisibility(mediaType == 1 ? View.VISIBLE : View.GONE);
        topTV.setVisibility(data.isTop()?View.VISIBLE:View.GONE);
        if (mediaType == 1) {
            // 视频资讯展示首图
            imgUrl = data.getImgUrl();
        } else {
            // 其它资讯，展示第一张图片
            List<InfoNewsImags> thumbnailsImgs = data.getThumbnails();
            if (thumbnailsImgs != null && thumbnailsImgs.size() > 0) {
                InfoNewsImags thumbnailsImg = thumbnailsImgs.get(0);
                if (!TextUtils.isEmpty(thumbnailsImg.getImgUrl())) {
                    imgUrl = thumbnailsImg.getImgUrl();
                }
            }
        }
        String title = data.getTitle();
        titleTV.setText(TextUtils.isEmpty(title) ? "" : title);
        // Gray items draw their title at 20% opacity; other items are set back to full opacity so
        // a recycled row doesn't stay faded.
        titleTV.setAlpha(data.isGray() ? 0.2f : 1f);
        // 加载资讯图标
        ImageLoader.loadImage(mContext, imgUrl, imgImageView);
        // 评论数
        setCommentCount(mContext, commentIcon, commentView, data.getCommentCount());
    }

    private void bindPicItem(int variant, BaseViewHolder type, InfoNews data, int position) {
        InfoListItemView view = type.getView(IdRes2.ff_news_items);
        // The custom view renders the converted data; the registered ids send like, comment and
        // user taps to the adapter's child-click listener instead of handling them here.
        view.setData(data.toInformationItemData());
        type.addOnClickListener(IdRes2.ff_icon_like, IdRes2.ff_icon_comment, IdRes2.fd_news_item_user_icon, IdRes2.ff_news_user_like, IdRes2.ff_news_user_comment);
    }

    private void bindVideoItem(int variant, BaseViewHolder type, InfoNews data, int position) {
        InfoVideoListItemView view = type.getView(IdRes2.ff_newsItemView_video);
        InformationItemData informationItemData = data.toInformationItemData();
        if (variant == 0) {
            informationItemData.showUser = true;
        } else {
            informationItemData.showUser = false;
        }
        view.setData(informationItemData);
        // The holder is stored as the row's tag so code that only has the item view can get back
        // to its holder.
        type.itemView.setTag(type);
        // 点赞按钮和评论按钮点击事件
        type.addOnClickListener(IdRes2.ff_icon_like, IdRes2.ff_icon_comment, IdRes2.fd_news_item_user_icon, IdRes2.ff_news_user_like, IdRes2.ff_news_user_comment);
    }

    private void applyItemSpacing(BaseViewHolder variant, InfoNews data, int position) {
        View itemView = variant.itemView;
        // The cast relies on the row being a RecyclerView child, whose layout params are
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        int itemTotalSize = getItemCount();
        int shadowType = data.getShadowType();
        // For rows other than the last, the top margin depends on shadowType and on whether the
        // row is first. Type 1 and unlisted types give the first row 4dp and later rows -10dp, so
        // those rows overlap the one above. Types 2 and 3 give the first row 3dp and later rows 0.
        // For example, in five items with shadowType 1, position 0 gets 4dp, positions 1–3 get
        // -10dp, and position 4 takes the last-item branch.
        if (position != itemTotalSize - 1) {
            // 非最后一个item
            if (shadowType == 1) { // 首尾都有圆角
                if (position == 0) {
                    params.setMargins(DensityUtils.dpToPxSigned(1), DensityUtils.dpToPx(4), DensityUtils.dpToPxSigned(1), 0);
                } else {
                    params.setMargins(DensityUtils.dpToPxSigned(1), DensityUtils.dpToPxSigned(-10), DensityUtils.dpToPxSigned(1), 0);
                }
            } else if (shadowType == 2) {
                if (position == 0) {
                    params.setMargins(DensityUtils.dpToPxSigned(1), DensityUtils.dpToPxSigned(3), DensityUtils.dpToPxSigned(1), 0);
                } else {
                    params.setMargins(DensityUtils.dpToPxSigned(1), DensityUtils.dpToPxSigned(0), DensityUtils.dpToPxSigned(1), 0);
                }
            } else if (shadowType == 3) {
                if (position == 0) {
                    params.setMargins(DensityUtils.dpToPxSigned(1), DensityUtils.dpToPxSigned(3), DensityUtils.dpToPxSigned(1), DensityUtils.dpToPx(0));
                } else {
                    params.setMargins(DensityUtils.dpToPxSigned(1), DensityUtils.dpToPxSigned(0), DensityUtils.dpToPxSigned(1), -DensityUtils.dpToPx(0));
                }
            } else {
                if (position == 0) {
                    params.setMargins(DensityUtils.dpToPxSigned(1), DensityUtils.dpToPx(4), DensityUtils.dpToPxSigned(1), -DensityUtils.dpToPx(0));
                } else {
                    params.setMargins(DensityUtils.dpToPxSigned(1), DensityUtils.dpToPxSigned(-10), DensityUtils.dpToPxSigned(1), -DensityUtils.dpToPx(0));
                }
            }
        } else {
            // 最后一个item
            params.setMargins(DensityUtils.dpToPxSigned(1),DensityUtils.dpToPxSigned(6), DensityUtils.dpToPxSigned(1), DensityUtils.dpToPx(2));
            // The last row first gets a 6dp top and 2dp bottom margin; shadowType 3 then replaces
            // the top with 0 and keeps the 2dp bottom.
            if (data.getShadowType() == 3) {
                params.setMargins(DensityUtils.dpToPxSigned(1),DensityUtils.dpToPxSigned(0), DensityUtils.dpToPxSigned(1), DensityUtils.dpToPx(2));
            }
        }
        // 背景
        View view = variant.itemView;
        if (view != null) {
            // Background and padding follow shadowType. Type 1 uses the card rounded at both ends
            // with 10dp top padding. Type 2 uses a plain cell with no vertical padding. Type 3
            // uses an image cell with 22dp bottom padding. Any other value uses a shadow cell with
            // 10dp top and 16dp bottom padding.
            if (shadowType == 1) { // 首尾都有圆角
                view.setBackgroundResource(DrawableRes.ff_bg_item_cardview_radius_both);
                view.setPadding(DensityUtils.dpToPxSigned(10), DensityUtils.dpToPxSigned(10), DensityUtils.dpToPxSigned(10), 0);
            } else if (shadowType == 2) {
                view.setBackgroundResource(DrawableRes.ff_bg_cell_news);
                view.setPadding(DensityUtils.dpToPxSigned(10), 0, DensityUtils.dpToPxSigned(10), 0);
            } else if (shadowType == 3) {
                view.setBackgroundResource(DrawableRes.ff_bg_cell_news_image);
                view.setPadding(DensityUtils.dpToPxSigned(10), 0, DensityUtils.dpToPxSigned(10), DensityUtils.dpToPxSigned(22));
            } else {
                view.setBackgroundResource(DrawableRes.ff_bg_cell_news_shadow);
                view.setPadding(
                        DensityUtils.dpToPxSigned(10),
                        DensityUtils.dpToPxSigned(10),
                        DensityUtils.dpToPxSigned(10),
                        DensityUtils.dpToPxSigned(16));
                // For an unlisted shadowType the margins are set again here, after the last-item
                // branch. A last row of that kind therefore ends with the same 4dp or -10dp top
                // margin as a non-last row, not 6dp/2dp.
                if (position == 0) {
                    params.setMargins(DensityUtils.dpToPxSigned(1), DensityUtils.dpToPx(4), DensityUtils.dpToPxSigned(1), -DensityUtils.dpToPx(0));
                } else {
                    params.setMargins(DensityUtils.dpToPxSigned(1), DensityUtils.dpToPxSigned(-10), DensityUtils.dpToPxSigned(1), -DensityUtils.dpToPx(0));
                }
            }
        }
        // Applied only after both blocks above, so whichever setMargins ran last is the one that
        // takes effect.
        itemView.setLayoutParams(params);
        // 阴影
        View shadow = variant.getView(IdRes2.ff_view_my_follow_news_shadow);
        // getView yields null when the inflated layout has no view with this id, so the check
        // skips the step there; where the view exists it shows only for shadowType 1 and 2.
        if (shadow != null) {
            shadow.setVisibility(shadowType == 1 || shadowType == 2 ? View.VISIBLE : View.GONE);
        }
    }

    private void setCommentCount(Context context, ImageView iconView, TextView textView, int count) {
        // Counts of 99 or more use the active icon and a red text color; lower counts use the
        // plain icon and grey. The text is the number when positive and the word for comment
        // otherwise. For example, 120 shows "120" in red, 5 shows "5" in grey, and 0 shows "评论" in
        // grey.
        if (count >= 99) {
            iconView.setImageResource(DrawableRes.ff_icon_item_comment_avtive);
            textView.setTextColor(context.getResources().getColor(ColorIds.color_ef4d4d));
        } else {
            iconView.setImageResource(DrawableRes.ff_icon_item_comment);
            textView.setTextColor(context.getResources().getColor(ColorIds.color_999999));
        }
        textView.setText(count > 0 ? count + "" : "评论");
    }
}

/*
 * Binds a RecyclerView list of InfoNews entries on BaseMultiItemQuickAdapter, where each entry's
 * item type picks a layout: type 0 is a date header, 1 a single-image row, 2 to 4 a nine-grid of
 * images, and 5 and 6 a video card. convert dispatches by view type to bindSimpleItem,
 * bindNineGridItem or bindVideoItem, then applies the same deleted-state dimming, delete button
 * and date-group spacing to every row. Row taps go through handleNewsAction, which subclasses
 * override. Delete and play taps go out through the two listener interfaces, and like and favorite
 * taps go out as child clicks registered on the holder.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter.info;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asynctask.TransformingAcceptor;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.common.widget.multiview.NineGridAdapter;
import com.lorleno.sports.common.widget.multiview.NineGridView;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.data.InfoNewsImags;
import com.lorleno.sports.qmty1.data.InformationItemData;
import com.lorleno.sports.qmty1.widget.TopTitleSpan;
import com.lorleno.sports.qmty1.widget.UserInfoView;

import app.click.DebouncedClickListener;
import app.core.prefs.ImageLoader;
import app.util.CommentCountBinder;
import app.util.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import callback.FaceClickListener;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.ColorRes2;
import resource.IdRes;
import resource.ViewIds;

import share.ShareInfo;


import executor.BackgroundTask;

import text.TextFormatter;

public class InfoZoneCollectionAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {

    /**
     * Kept apart from the base adapter's mContext; getContext returns it, and it is used for image
     * loading and the image preview.
     */
    private Context context;
    private OnItemDeleteListener deleteListener;
    /**
     * Compared with a tapped user's id so that tapping your own avatar or name does not open a
     * user home page.
     */
    private String currentUserId;

    /**
     * Returns "" for both null and empty input, so titles passed through it never reach setText as
     * null.
     */
    private String nullToEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public InfoZoneCollectionAdapter(Context context, List<InfoNews> data, String currentUserId) {
        super(data);
        this.context = context;
        this.currentUserId = currentUserId;
        // These type keys are the InfoNews item types that convert switches on. Types 2, 3 and 4
        // share one grid layout, and 5 and 6 share one video layout; they differ only in the
        // format value convert passes on.
        addItemType(0, LayoutRes.item_info_date);
        addItemType(1, LayoutRes.item_info_single);
        addItemType(2, LayoutRes.item_info_grid);
        addItemType(3, LayoutRes.item_info_grid);
        addItemType(4, LayoutRes.item_info_grid);
        addItemType(6, LayoutRes.item_info_video);
        addItemType(5, LayoutRes.item_info_video);
    }

    private void shareNewsWithImages(InfoNews info, int position) {
        // transform collects the high-resolution detail picture URLs as a background task, then
        // accept opens the image preview at the tapped position with the item's title, share URL
        // and id.
        BackgroundTask.execute(new TransformingAcceptor<InfoNews, ArrayList<String>>(info) {
            @Override
            public ArrayList<String> transform(InfoNews s) {
                List<InfoNewsImags> listImg = s.getDetailPictureHds();
                ArrayList<String> imagesUrl = new ArrayList<String>();
                // URLs keep list order, so the grid index passed as position picks the same image
                // in the preview.
                for (InfoNewsImags img : listImg) {
                    imagesUrl.add(img.getImgUrl());
                }

                return imagesUrl;
            }

            @Override
            public void accept(ArrayList<String> imagesUrl) {
                try {
                    LoginHelper.openImagePreview(getContext(), imagesUrl, position,
                            TextFormatter.format(info.getTitle()), info.getWebShareUrl(), info.getTitle(),
                            info.getWebShareUrl(), info.getId(), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setTopTitle(TextView tvTitle, String title) {
        if (tvTitle == null) {
            return;
        }
        if (title == null) {
            title = "";
        }
        // getTextSize is in pixels, and the span is built 8 px smaller; for example, 42 px text
        // gives a 34 px tag.
        int textSize = (int) tvTitle.getTextSize();
        String tag = ResourceUtils.getString(StringRes.top_tag);

        // The tag and title are joined by an ideographic full-width space, and the span covers
        // only indices 0 and 1 of the joined string, which is the start of the tag.
        String topTitle = tag + "　" + title;
        SpannableString spanTitle = new SpannableString(topTitle);
        spanTitle.setSpan(new TopTitleSpan(textSize - 8), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spanTitle);
    }

    protected void bindSimpleItem(final BaseViewHolder helper, final InfoNews infoNews, final int position) {
        // Media type 1 marks a video item: it shows the video flag overlay and keeps the cover
        // from getImgUrl. Other types prefer the first non-empty thumbnail URL and fall back to
        // getImgUrl.
        int format = infoNews.getMediaType();
        View vwClick = helper.getView(IdRes2.video_flag);
        if (format == 1) {
            vwClick.setVisibility(View.VISIBLE);
        } else {
            vwClick.setVisibility(View.GONE);
        }
        TextView textView = helper.getView(IdRes2.simple_title);
        TextView tvDate = helper.getView(IdRes2.simple_date);
        ImageView imageView = helper.getView(IdRes2.simple_image);

        // The date line is always hidden here; dates in this list are shown by the type 0 header
        // rows.
        tvDate.setVisibility(View.GONE);

        String titleImgUrl = infoNews.getImgUrl();

        textView.setText(nullToEmpty(infoNews.getTitle()));
        if (format == 1) {
            titleImgUrl = infoNews.getImgUrl();
        } else {
            List<InfoNewsImags> imgs = infoNews.getThumbnails();
            if (imgs != null && imgs.size() > 0) {
                String defThumbUrl = imgs.get(0).getImgUrl();
                if (!TextUtils.isEmpty(defThumbUrl)) {
                    titleImgUrl = defThumbUrl;
                }
            }
        }

        ImageLoader.loadCover(context, titleImgUrl, imageView);
        helper.getView(IdRes2.simple_content).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Deleted items (isDelete 1) ignore taps; convert leaves the row visible but
                // dimmed.
                if (infoNews.getIsDelete() == 1) {
                    return;
                }
                String InfoNewsId = infoNews.getId();
                // Passes true only for media type 1; subclasses can replace what handleNewsAction
                // opens.
                handleNewsAction(infoNews, infoNews.getMediaType() == 1);
            }
        });
        // Favorite icon
        ImageView ivFavicon = helper.getView(IdRes2.favorite);
        ivFavicon.setVisibility(View.VISIBLE);
        ivFavicon.setSelected(infoNews.isFavorite());
        ViewUtils.Companion.applyClickEffect(helper.getView(IdRes2.favorite));
        // Registers the favorite view as a child click, so the adapter's item child click listener
        // receives it. The adapter does not toggle favorite state itself; setFavoriteSelected
        // updates the icon afterwards.
        helper.addOnClickListener(IdRes2.favorite);

        ImageView imgComments = helper.getView(IdRes2.comment_icon);
        TextView tvCommentCount = helper.getView(IdRes2.simple_comment_count);
        CommentCountBinder.bind(mContext, imgComments, tvCommentCount, infoNews.getCommentCount());
    }

    protected void bindNineGridItem(int format, final BaseViewHolder helper, final InfoNews infoNews, final int position) {
        UserInfoView userInfoView = helper.getView(IdRes2.user_info);
        TextView tvTitle = helper.getView(IdRes2.title);
        NineGridView nineGridView = helper.getView(IdRes2.nine_grid);

        // Grid and video binding read user, title, top flag, gray flag and images from this
        // converted InformationItemData rather than from InfoNews directly.
        InformationItemData data = infoNews.toInformationItemData();
        userInfoView.setData(data.userInfoData);
        if (data.showUser) {
            userInfoView.setVisibility(View.VISIBLE);
        } else {
            userInfoView.setVisibility(View.GONE);
        }

        // Pinned items get the smaller tag prefix through setTopTitle; the others show the plain
        // title.
        if (data.isTop) {
            setTopTitle(tvTitle, data.title);
        } else {
            tvTitle.setText(nullToEmpty(data.title));
        }

        int darkTextColor;
        int darkTextColor2;

        // When gray is set, the lighter pair of skin colors is used for the title, otherwise the
        // darker pair; applyTextStyle receives one value from the chosen pair each.
        if (data.gray) {
            darkTextColor = IdRes.skin_text_9BA7BD_66ffffff;
            darkTextColor2 = ColorRes2.skin_959db0_66ffffff;
        } else {
            darkTextColor = IdRes.skin_text_505B71_ccffffff;
            darkTextColor2 = ColorRes2.skin_505B71_ccffffff;
        }
        skin.ResourceUtils.applyTextStyle(tvTitle,
                darkTextColor,
                darkTextColor2);

        NineGridAdapter nineGridAdapter = new NineGridAdapter(getContext(), data.newsImgs);
        // Tapping an image in the grid opens the full image preview at that image's index.
        nineGridAdapter.setListener(new FaceClickListener() {
            @Override
            public void onFaceClick(int position) {
                shareNewsWithImages(infoNews, position);
            }
        });
        nineGridView.setAdapter(nineGridAdapter);

        userInfoView.setOnClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == IdRes2.user_avatar || v.getId() == IdRes2.user_name) {
                    if (infoNews.getUser() != null) {
                        String userId = infoNews.getUser().getId();
                        // Taps on the avatar or name open the user's home only when the id is
                        // non-empty and differs from currentUserId; taps on other children of
                        // UserInfoView are ignored.
                        if (!TextUtils.isEmpty(userId) && !userId.equals(currentUserId)) {
                            LoginHelper.openUserHome(mContext, infoNews.getUser().getId());
                        }
                    }
                }
            }
        });

        helper.getView(IdRes2.grid_content).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (infoNews.getIsDelete() == 1) {
                    return;
                }

                handleNewsAction(infoNews, infoNews.getMediaType() == 1);
            }
        });

        ImageView imgComments = helper.getView(IdRes2.comment_icon);
        TextView tvCommentCount = helper.getView(IdRes2.comment_count);
        CommentCountBinder.bind(mContext, imgComments, tvCommentCount, infoNews.getCommentCount());

        TextView tvLike = helper.getView(IdRes2.like_count);
        boolean isLike = infoNews.isIsLike();
        int likeCount = infoNews.getLikeCount();
        // A count of zero or below shows the like_text string instead of a number; for example, 3
        // shows "3", while 0 shows the label.
        tvLike.setText(likeCount > 0 ? ("" + likeCount) : ResourceUtils.getString(StringRes.like_text));
        tvLike.setSelected(isLike);
        helper.getView(IdRes2.like_icon).setSelected(isLike);
        // 点赞
        helper.addOnClickListener(IdRes2.like);

        // Share stays hidden in this adapter; InfoAuditAdapter makes it visible again after this
        // method runs.
        helper.getView(IdRes2.share).setVisibility(View.GONE);
        // Favorite icon
        ImageView ivFavicon = helper.getView(IdRes2.favorite);
        ivFavicon.setVisibility(View.VISIBLE);
        ivFavicon.setSelected(infoNews.isFavorite());
        ViewUtils.Companion.applyClickEffect(helper.getView(IdRes2.favorite));
        helper.addOnClickListener(IdRes2.favorite);
    }

    /**
     * The default tap action opens news detail, with checked true for video items;
     * InfoAuditAdapter overrides this to open an audit detail instead.
     */
    protected void handleNewsAction(InfoNews info, boolean checked) {
        LoginHelper.openNewsDetail(mContext, info.getId(), checked);
    }

    protected void bindVideoItem(int format, final BaseViewHolder helper, final InfoNews infoNews, final int position) {
        UserInfoView userInfoView = helper.getView(IdRes2.user_info);
        TextView tvTitle = helper.getView(IdRes2.title);
        FrameLayout vpPrepare = helper.getView(IdRes2.video_container);
        NewsPrepareView prepareView = helper.getView(IdRes2.prepare_view);

        InformationItemData data = infoNews.toInformationItemData();

        // convert passes format 0 for item type 6 and 1 for type 5, so only type 6 fills and shows
        // the user header.
        if (format == 0) {
            userInfoView.setData(data.userInfoData);
            userInfoView.setVisibility(View.VISIBLE);
        } else {
            userInfoView.setVisibility(View.GONE);
        }
        if (data.isTop) {
            setTopTitle(tvTitle, data.title);
        } else {
            tvTitle.setText(data.title);
        }
        int darkTextColor;
        int darkTextColor2;

        if (data.gray) {
            darkTextColor = IdRes.skin_text_9BA7BD_66ffffff;
            darkTextColor2 = ColorRes2.skin_959db0_66ffffff;
        } else {
            darkTextColor = IdRes.skin_text_505B71_ccffffff;
            darkTextColor2 = ColorRes2.skin_505B71_ccffffff;
        }
        skin.ResourceUtils.applyTextStyle(tvTitle,
                darkTextColor,
                darkTextColor2);

        userInfoView.setOnClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == IdRes2.user_avatar || v.getId() == IdRes2.user_name) {
                    if (infoNews.getUser() != null) {
                        String userId = infoNews.getUser().getId();
                        if (!TextUtils.isEmpty(userId) && !userId.equals(currentUserId)) {
                            LoginHelper.openUserHome(mContext, infoNews.getUser().getId());
                        }
                    }
                }
            }
        });

        // Taps on the video container send the bound position to the play listener; nothing
        // happens if no listener is set.
        vpPrepare.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (playChildClickListener != null) {
                    playChildClickListener.onPlayItemChildClick(position);
                }
            }
        });

        // Stores the holder on its own item view, so code that only has the view can get the
        // holder back through getTag.
        helper.itemView.setTag(helper);

        ImageView thumb = prepareView.findViewById(ViewIds.thumb);
        prepareView.setThumbURL(data.imgUrl);
        // The thumbnail is loaded right away, and the callback lets NewsPrepareView reload a
        // thumbnail through ImageLoader later with the URL it holds.
        prepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView thumb, String thumbUrl) {
                ImageLoader.loadImage(getContext(), thumbUrl, thumb);
            }
        });

        ImageLoader.loadImage(getContext(), data.imgUrl, thumb);

        helper.getView(IdRes2.video_content).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (infoNews.getIsDelete() == 1) {
                    return;
                }
                // Video cards always pass true here, while the grid and simple paths check the
                // media type.
                handleNewsAction(infoNews, true);
            }
        });

        ImageView imgComments = helper.getView(IdRes2.comment_icon);
        TextView tvCommentCount = helper.getView(IdRes2.comment_count);
        CommentCountBinder.bind(mContext, imgComments, tvCommentCount, infoNews.getCommentCount());

        TextView tvLike = helper.getView(IdRes2.like_count);
        int likeCount = infoNews.getLikeCount();
        boolean isLike = infoNews.isIsLike();
        tvLike.setText(likeCount > 0 ? ("" + likeCount) : ResourceUtils.getString(StringRes.like_text));
        tvLike.setSelected(isLike);
        helper.getView(IdRes2.like_icon).setSelected(isLike);
        // 点赞
        helper.addOnClickListener(IdRes2.like);

        // 分享
        LoginHelper.bindShareClick(helper.getView(IdRes2.share), mContext, new ShareInfo(infoNews.getTitle(),
                infoNews.getWebShareUrl(), infoNews.getPreview(), infoNews.getImgUrl(), infoNews.getWebShareUrl(), infoNews.getId(), "1"));
        // The share click is bound first and the view then hidden, so when InfoAuditAdapter shows
        // the view again the click binding is already in place.
        helper.getView(IdRes2.share).setVisibility(View.GONE);
        // Favorite icon
        ImageView ivFavicon = helper.getView(IdRes2.favorite);
        ivFavicon.setVisibility(View.VISIBLE);
        ivFavicon.setSelected(infoNews.isFavorite());
        ViewUtils.Companion.applyClickEffect(helper.getView(IdRes2.favorite));
        helper.addOnClickListener(IdRes2.favorite);
    }

    /**
     * Precondition: view must be an item view that contains the favorite icon, because the icon is
     * used without a null check.
     */
    public void setFavoriteSelected(View view, boolean selected) {
        ImageView collectImg = view.findViewById(IdRes2.favorite);
        collectImg.setSelected(selected);
    }

    /**
     * Updates the like icon and count in place without a rebind, and plays the like animation on
     * the icon. Unlike the bind methods, it always shows the count as a number, even 0.
     */
    public void refreshLikeState(View view, InfoNews info) {
        final ImageView imgThumbUp = view.findViewById(IdRes2.like_icon);
        final TextView tvLike = view.findViewById(IdRes2.like_count);
        if (imgThumbUp != null) {
            imgThumbUp.setSelected(info.isIsLike());
            LoginHelper.playLikeAnimation(imgThumbUp.getContext(), imgThumbUp);
        }
        if (tvLike != null) {
            tvLike.setText(String.valueOf(info.getLikeCount()));
            tvLike.setSelected(info.isIsLike());
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InfoNews infoNews, final int position) {
        // Type 1 and any unregistered type fall to default and bind as a simple row; default is
        // written before the later cases but still matches only what they do not.
        switch (helper.getItemViewType()) {
            case 0:
                // Header rows show the date with every '-' replaced by '.'.
                helper.setText(IdRes2.title, infoNews.getShowDate().replace("-", "."));
                break;
            default:
                bindSimpleItem(helper, infoNews, position);
                break;
            case 2:
                bindNineGridItem(0, helper, infoNews, position);
                break;
            case 3:
                bindNineGridItem(1, helper, infoNews, position);
                break;
            case 4:
                bindNineGridItem(2, helper, infoNews, position);
                break;
            case 5:
                bindVideoItem(1, helper, infoNews, position);
                break;
            case 6:
                bindVideoItem(0, helper, infoNews, position);
                break;
        }

        // Runs for every row type after binding. Deleted items are dimmed to 20% opacity and all
        // others are reset to full, because a recycled holder may keep an old alpha.
        View itemView = helper.getView(IdRes2.content_root);
        if (infoNews.getIsDelete() == 1 && itemView != null) {
            itemView.setAlpha(0.2f);
        } else if (itemView != null) {
            itemView.setAlpha(1.0f);
        }

        final View deleteAnchor = helper.getView(IdRes2.deleted_layout);
        // The delete overlay is shown only when the anchor is a RelativeLayout, and its button
        // hands the item to deleteListener; in every other case the overlay is hidden.
        if (infoNews.getIsDelete() == 1 && deleteAnchor != null && deleteAnchor instanceof RelativeLayout) {
            ((RelativeLayout) deleteAnchor).setVisibility(View.VISIBLE);
            ((RelativeLayout) helper.getView(IdRes2.deleted_button)).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onItemDelete(infoNews);
                    }
                }
            });
        } else if (deleteAnchor != null) {
            deleteAnchor.setVisibility(View.GONE);
        }

        View clickIgnore = helper.getView(IdRes2.bottom_view);
        if (clickIgnore != null) {
            clickIgnore.setVisibility(View.GONE);
        }

        try {
            boolean needDate = false;
            // Checks the next item in the data list: if its show date differs, this row ends its
            // date group and gets no bottom margin, otherwise the margin is dp_5, including for
            // the last item. For dates A, A, B, row 0 gets dp_5 and row 1 gets 0.
            if (getData() != null && getData().size() > position + 1) {
                InfoNews nextNews = getData().get(position + 1);
                if (nextNews != null && !nextNews.getShowDate().equals(infoNews.getShowDate())) {
                    needDate = true;

                }
            }
            // Any exception in this block, including a null show date, is caught and printed, and
            // the margin is left as it was.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            if (needDate) {
                layoutParams.bottomMargin = 0;
            } else {
                layoutParams.bottomMargin = (int) helper.itemView.getResources().getDimension(DimenRes.dp_5);
            }
            helper.itemView.setLayoutParams(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        deleteListener = onItemDeleteListener;
    }

    /**
     * Receives a deleted item when its delete button is tapped; the adapter does not remove the
     * item from its data itself.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(InfoNews infoNews);
    }

    /**
     * Set by setOnPlayItemChildClickListener and read only by the video container click in
     * bindVideoItem.
     */
    private OnPlayItemChildClickListener playChildClickListener;

    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener listener) {
        playChildClickListener = listener;
    }

    /**
     * Receives the adapter position of a video card whose container was tapped.
     */
    public interface OnPlayItemChildClickListener {
        void onPlayItemChildClick(int position);
    }
}

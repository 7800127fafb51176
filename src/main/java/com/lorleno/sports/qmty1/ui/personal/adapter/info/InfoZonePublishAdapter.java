/*
 * Binds a list of published news items into six row types: types 2–4 become list rows, 5–6 video
 * rows, and 1 or any other type an image row. After the per-type binder, convert adds the
 * review-status icon, the like-key visibility, a top margin and a hidden divider. Every row routes
 * taps to the detail screen, a user's message screen, sharing, or listeners the host registers for
 * likes, playback and image preview. Ownership checks read the anonymous flag and UserManager's
 * current id, which together decide the review icon, the like key, the share block and the video
 * top margin.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter.info;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.sharesdk.ShareHelper;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.data.InfoNewsImags;
import com.lorleno.sports.qmty1.data.InformationItemData;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty1.ui.personal.view.info.MSpeSeActivity;
import com.lorleno.sports.qmty1.widget.InfoListItemView;
import com.lorleno.sports.qmty1.widget.InfoVideoListItemView;

import app.callback.ResultCallback;
import app.click.DebouncedClickListener;
import app.util.CommentCountBinder;
import app.util.LoginHelper;
import app.core.prefs.DateFormatter;
import display.DensityUtils;
import app.core.prefs.ImageLoader;

import asynctask.TransformingAcceptor;

import router.ArouterHelper;

import html.ElementType;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

import callback.FaceClickListener;
import listener.FunctionClickListener;
import listener.UserClickListener;

import share.ShareInfo;

import executor.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-style adapter: 1 = image item; 2 / 3 / 4 = list items; 5 / 6 = video items.
 */
public class InfoZonePublishAdapter extends BaseMultiItemQuickAdapter<InfoNews, BaseViewHolder> {

    /**
     * Receives like taps from list rows only; video rows send likes to the base adapter's
     * child-click listener instead.
     */
    private InfoZonePublishAdapter.ElementLikeClickListener elementLikeListener;
    /**
     * Play item click.
     */
    private PlayItemClickListener playItemClickListener;
    /**
     * Optional; when null, tapping a picture in a list row does nothing.
     */
    private ResultCallback imagePreviewCallback;
    /**
     * Kept apart from the base adapter's mContext; image loading and the review-status click use
     * this one, while the other handlers use mContext or the tapped view's context.
     */
    private Context context;

    /**
     * When true, isOwnNews is false for every item, so no row is treated as the user's own.
     */
    private boolean anonymous;
    /**
     * Compared with each item's user id to decide whether avatar and nickname taps open the
     * message screen; stays null with the short constructor.
     */
    private String currentUserId;

    /**
     * Types 2, 3 and 4 share one list layout and types 5 and 6 share one video layout; convert
     * tells them apart through the style value it passes on.
     */
    public InfoZonePublishAdapter(Context context, List<InfoNews> data) {
        super(data);
        this.context = context;
        addItemType(1, LayoutRes.item_info_zone_image);
        addItemType(2, LayoutRes.item_info_zone_list);
        addItemType(3, LayoutRes.item_info_zone_list);
        addItemType(4, LayoutRes.item_info_zone_list);
        addItemType(5, LayoutRes.item_info_zone_video);
        addItemType(6, LayoutRes.item_info_zone_video);
    }

    /**
     * Chains to the short constructor first, so the item types are registered before the ownership
     * fields are set.
     */
    public InfoZonePublishAdapter(Context context, List<InfoNews> data, boolean anonymous, String currentUserId) {
        this(context, data);
        this.anonymous = anonymous;
        this.currentUserId = currentUserId;
    }


    private void bindImageItem(BaseViewHolder helper, InfoNews item, int position) {
        // A media type of 1 marks a video, which shows the mask and keeps the item's own image URL
        // as the cover.
        int style = item.getMediaType();
        //video indicator
        View videoMask = helper.getView(IdRes2.iv_video_mask);
        if (style == 1) {
            videoMask.setVisibility(View.VISIBLE);
        } else {
            videoMask.setVisibility(View.GONE);
        }
        TextView titleView = (TextView) helper.getView(IdRes2.tv_title);
        TextView articleFrom = (TextView) helper.getView(IdRes2.tv_source);
        TextView commentCountView = (TextView) helper.getView(IdRes2.tv_comment_count);
        ImageView imageView = (ImageView) helper.getView(IdRes2.iv_cover);
        articleFrom.setVisibility(View.GONE);
        String url = item.getImgUrl();
        int commentCount = item.getCommentCount();
        titleView.setText(emptyIfNull(item.getTitle()));
        // The count is written here and passed to CommentCountBinder again below with the comment
        // icon.
        commentCountView.setText("" + commentCount);
        if (style == 1) {
            url = item.getImgUrl();
        } else {
            // For other media types the first thumbnail's URL wins when it is non-empty; otherwise
            // the image URL read above stays, so an item with no thumbnails still gets a cover.
            List<InfoNewsImags> infoNewsImags = item.getThumbnails();
            if (infoNewsImags != null && infoNewsImags.size() > 0) {
                String imgUrl = infoNewsImags.get(0).getImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    url = imgUrl;
                }
            }
        }
        //picture loader
        ImageLoader.load(context, url, imageView);
        //setListener
        helper.getView(IdRes2.layout_item).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                openNewsDetail(item);
            }
        });

        CommentCountBinder.bind(mContext,
                (ImageView) helper.getView(IdRes2.iv_comment),
                (TextView) helper.getView(IdRes2.tv_comment_count),
                item.getCommentCount());
    }

    private void bindListItem(int style, BaseViewHolder helper, InfoNews item, int pos) {
        // An item with an empty id gets no data or listeners from this method, but convert still
        // runs its later steps for that row.
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }
        InformationItemData itemData = item.toInformationItemData();
        // The formatted creation date replaces the user block's date text; when there is no user
        // block the date is not shown.
        if (itemData != null && itemData.userInfoData != null) {
            String string = DateFormatter.format(item.getCreatedDate());
            itemData.userInfoData.dateTime = string;
        }
        InfoListItemView view = (InfoListItemView) helper.getView(IdRes2.info_list_item_view);
        view.setUserClickListener(new UserClickListener() {
            //click
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == IdRes2.iv_avatar || id == IdRes2.tv_nickname) {
                    // Tapping your own avatar or nickname does nothing; TextUtils.equals treats
                    // two nulls as equal, so a null current id with a null item user id also does
                    // nothing.
                    if (!TextUtils.equals(currentUserId, item.getUserId())) {
                        PuSuActivity.startMessageActivity(mContext, item.getUserId(), 0);
                    }
                }
            }
        });
        //function key listening
        view.setOnFunctionClickListener(new FunctionClickListener() {
            //click
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // This check is not chained to the like branch below, so a detail tap also runs
                // through the following if/else chain without matching it.
                if (IdRes2.btn_detail == id) {
                    openNewsDetail(item);
                }

                if (IdRes2.btn_like == id) {
                    // A logged-out user is routed to the login screen and the like is not
                    // forwarded.
                    if (UserManager.getUserInfo() == null) {
                        ArouterHelper.getInstance()
                                .build("/USER/LoginRegisterActivity")
                                .navigation(v.getContext());
                        return;
                    }

                    if (elementLikeListener != null) {
                        // pos is the adapter position convert received, so the host can find the
                        // item and refresh it, for example through bindLikeState.
                        elementLikeListener.onElementLikeClick(InfoZonePublishAdapter.this, v, pos);
                    }

                } else if (IdRes2.btn_share == id) {
                    //share
                    try {
                        // Own items with review status "0" or "1" cannot be shared; another user's
                        // items and status "2" can.
                        if (isOwnNews(item.getUserId())
                                && ("0".equals(item.getReviewStatus()) || "1".equals(item.getReviewStatus()))) {
                            return; //unable to share
                        }
                        //Share
                        ShareHelper.share((Activity) mContext,
                                new ShareInfo(item.getTitle(),
                                        item.getWebShareUrl(),
                                        item.getPreview(),
                                        item.getImgUrl(),
                                        item.getWebShareUrl(),
                                        item.getId(),
                                        "1"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (IdRes2.btn_comment == id) {
                    //comments
                    try {
                        openNewsDetail(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        //picture click event
        view.setOnFaceClickListener(new FaceClickListener() {
            //click
            @Override
            public void onFaceClick(int selectIndex) {
                // Without a registered callback the tap is ignored and no background work starts.
                if (imagePreviewCallback != null) {
                    BackgroundTask.execute(new TransformingAcceptor<InfoNews, ArrayList<String>>(item) {
                        @Override
                        public ArrayList<String> transform(InfoNews newsInfoEntity) {
                            // Builds the preview list from the HD detail pictures, not the
                            // thumbnails used for the cover, keeping their order so selectIndex
                            // points into the same sequence.
                            List<InfoNewsImags> infoNewImgs = newsInfoEntity.getDetailPictureHds();
                            ArrayList<String> imgUrlList = new ArrayList<>();
                            for (InfoNewsImags imgs : infoNewImgs) {
                                imgUrlList.add(imgs.getImgUrl());
                            }
                            return imgUrlList;
                        }

                        @Override
                        public void accept(ArrayList<String> imgUrlList) {
                            // An index outside the collected list throws from get, which is caught
                            // here, so no preview opens; for example selectIndex 3 with two HD
                            // pictures.
                            try {
                                //picture preview
                                imagePreviewCallback.onSelected(item,
                                        imgUrlList.get(selectIndex),
                                        ElementType.IMAGE,
                                        selectIndex,
                                        imgUrlList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
        //set up data
        view.setData(itemData);
    }

    private void bindVideoItem(int style, BaseViewHolder helper, InfoNews item, int position) {
        InfoVideoListItemView view = (InfoVideoListItemView) helper.getView(IdRes2.info_video_item_view);
        InformationItemData itemData = item.toInformationItemData();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Style 0 (view type 6) shows the user header with no margin; style 1 (view type 5) hides
        // it and pushes the user's own items down by dp_20 to make room for the review-status
        // icon.
        if (style == 0) {
            itemData.showUser = true;
            lp.topMargin = 0;
        } else {
            itemData.showUser = false;
            if (isOwnNews(item.getUserId())) {//my information
                lp.topMargin = (int) mContext.getResources().getDimension(DimenRes.dp_20);
            } else {
                lp.topMargin = 0;
            }
        }

        //set video listing click to jump to details event
        helper.getView(IdRes2.layout_video_item).setOnClickListener(new View.OnClickListener() {
            //click
            @Override
            public void onClick(View v) {
                openNewsDetail(item);
            }
        });

        //user head
        view.setUserClickListener(new UserClickListener() {
            //click
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == IdRes2.iv_avatar || id == IdRes2.tv_nickname) {
                    if (!TextUtils.equals(currentUserId, item.getUserId())) {
                        PuSuActivity.startMessageActivity(mContext, item.getUserId(), 0);
                    }
                }
            }
        });

        //function key listening
        view.setOnFunctionClickListener(new FunctionClickListener() {
            //click
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (IdRes2.btn_detail == id) {
                    openNewsDetail(item);
                }

                if (IdRes2.btn_like == id) {
                    if (UserManager.getUserInfo() == null) {
                        ArouterHelper.getInstance()
                                .build("/USER/LoginRegisterActivity")
                                .navigation(v.getContext());
                        return;
                    }

                    if (getOnItemChildClickListener() != null) {
                        // Unlike list rows, video likes go through the base adapter's child-click
                        // listener, so a host that only sets the element like listener gets no
                        // like events from video rows.
                        getOnItemChildClickListener().onItemChildClick(InfoZonePublishAdapter.this, v, position);
                    }

                } else if (IdRes2.btn_share == id) {
                    // This local shadows the adapter's mContext; a share is only attempted when
                    // the tapped view sits in an Activity.
                    Context mContext = v.getContext();
                    if (mContext == null || !(mContext instanceof Activity)) return;
                    // Same rule as list rows: the user's own items in review status "0" or "1" are
                    // not shared.
                    if (isOwnNews(item.getUserId())
                            && ("0".equals(item.getReviewStatus()) || "1".equals(item.getReviewStatus()))) {
                        return; //unable to share
                    }
                    //Share
                    ShareHelper.share((Activity) mContext,
                            new ShareInfo(item.getTitle(),
                                    item.getWebShareUrl(),
                                    item.getPreview(),
                                    item.getImgUrl(),
                                    item.getWebShareUrl(),
                                    item.getId(),
                                    "1"));
                }
            }
        });

        // Some video views may not expose a player container; in that case no play listener is
        // attached.
        if (view.getPlayerContainer() != null) {
            view.getPlayerContainer().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (playItemClickListener != null) {
                        playItemClickListener.onPlayItemClick(position);
                    }
                }
            });
        }
        view.setData(itemData);
        // Storing the holder on the item view lets code that holds only the row view get back its
        // holder and position.
        helper.itemView.setTag(helper);
    }

    private String emptyIfNull(String input) {
        // TextUtils.isEmpty covers both null and "", so either one comes back as "".
        return TextUtils.isEmpty(input) ? "" : input;
    }

    //Is it my own message
    private boolean isOwnNews(String userId) {
        // Each of these early returns gives "not own"; a current user id of 0 is treated as logged
        // out.
        if (anonymous) {
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long myUserId = UserManager.getUserId();
        if (myUserId == 0) {
            return false;
        }
        // Compares the text form of the numeric id, so a current id of 42 matches "42" but not
        // "042" or " 42".
        return String.valueOf(myUserId).equals(userId);
    }

    //Review status icon, shown only on the user's own items
    private void bindReviewStatus(BaseViewHolder helper, InfoNews item, int position) {
        ImageView statusImageView = (ImageView) helper.getView(IdRes2.iv_review_status);
        // Another user's items always hide the icon, and an unknown status hides it even on the
        // user's own items.
        if (isOwnNews(item.getUserId())) {
            statusImageView.setVisibility(View.VISIBLE);
            String status = item.getReviewStatus();
            if ("0".equals(status)) {
                statusImageView.setImageResource(DrawableRes.ic_review_status_0);
            } else if ("1".equals(status)) {
                statusImageView.setImageResource(DrawableRes.ic_review_status_1);
            } else if ("2".equals(status)) {
                statusImageView.setImageResource(DrawableRes.ic_review_status_2);
            } else {
                statusImageView.setVisibility(View.GONE);
            }

            //Only status "0" is clickable
            statusImageView.setOnClickListener("0".equals(status) ? new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (UserManager.isLogin()) {
                        // The login check guards against starting the screen with a user id of 0.
                        MSpeSeActivity.start(context, "" + UserManager.getUserId());
                    }
                }
            } : null);
        } else {
            statusImageView.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the like key (INVISIBLE) on the user's own items, shows it on others.
     *
     * @param helper   view holder
     * @param item     item
     * @param position position
     */
    private void updateOwnVisibility(BaseViewHolder helper, InfoNews item, int position) {
        // Layouts differ: when there is no btn_like view the layout_like container is tried, and
        // rows with neither are left alone.
        View likeOn = helper.getView(IdRes2.btn_like);//Like key
        if (likeOn == null) {
            likeOn = helper.getView(IdRes2.layout_like);//Like key
        }
        if (likeOn != null) {
            // INVISIBLE rather than GONE keeps the key's space, so the user's own rows line up
            // with the others.
            likeOn.setVisibility(isOwnNews(item.getUserId()) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void openNewsDetail(InfoNews item) {
        try {
            // Passes whether the item is a video (media type 1) and its review status, so the
            // detail screen can choose its mode; any exception is printed and no screen opens.
            LoginHelper.openInfoDetail(mContext,
                    item.getId(),
                    item.getMediaType() == 1,
                    item.getReviewStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Data binding - Like status
     *
     * @param itemView The view in ViewHolder
     * @param item Data item
     */
    public void bindLikeState(View itemView, InfoNews item) {
        // Both views are looked up by id and null-checked, so this works on any row layout,
        // including ones without a like icon or count.
        android.widget.ImageView ivLike = itemView.findViewById(IdRes2.iv_like);
        android.widget.TextView tvLikeCount = itemView.findViewById(IdRes2.tv_like_count);
        
        if (ivLike != null) {
            // The selected state drives the liked look of both the icon and the count text,
            // presumably through selectors in the layouts.
            ivLike.setSelected(item.isLike());
        }
        if (tvLikeCount != null) {
            tvLikeCount.setText(String.valueOf(item.getLikeCount()));
            tvLikeCount.setSelected(item.isLike());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoNews item, int position) {
        // A null item leaves the row as it was bound before, because none of the steps below run.
        if (item == null) {
            return;
        }

        switch (helper.getItemViewType()) {
            // Each list type passes a style of 0, 1 or 2, one per view type, to bindListItem.
            case 2:
                bindListItem(0, helper, item, position);
                break;
            case 3:
                bindListItem(1, helper, item, position);
                break;
            case 4:
                bindListItem(2, helper, item, position);
                break;
            // The video styles are swapped: type 5 passes 1 (no user header) and type 6 passes 0
            // (user header shown).
            case 5:
                bindVideoItem(1, helper, item, position);
                break;
            case 6:
                bindVideoItem(0, helper, item, position);
                break;
            // Type 1 and any type without a case here fall back to the image binder.
            default:
                bindImageItem(helper, item, position);
                break;
        }
        //rebind state
        bindReviewStatus(helper, item, position);
        //Update and display
        updateOwnVisibility(helper, item, position);
        //Top margin between items
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Only the first row sits flush; every other row gets 10dp converted to pixels, so for
        // example a density of 3 gives 30px.
        if (position == 0) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = DensityUtils.dp2px(10f);
        }

        //Hide the bottom divider
        View dividerBottom = helper.getView(IdRes2.divider_bottom);
        // Not every layout has a divider, so the lookup may return null.
        if (dividerBottom != null) {
            dividerBottom.setVisibility(View.GONE);
        }
    }

    public interface ElementLikeClickListener {
        /**
         * position is the adapter position the row was bound at.
         */
        void onElementLikeClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null turns off like handling for list rows.
     */
    public void setOnElementLikeClickListener(InfoZonePublishAdapter.ElementLikeClickListener elementLikeListener) {
        this.elementLikeListener = elementLikeListener;
    }

    /**
     * Used only by the player container in video rows, which reports the bound position.
     */
    public void setOnPlayItemChildClickListener(PlayItemClickListener listener) {
        this.playItemClickListener = listener;
    }

    public interface PlayItemClickListener {
        void onPlayItemClick(int position);
    }


    /**
     * Returns the context given to the constructor, which may differ from the base adapter's
     * mContext.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Receives the tapped item, the selected URL, the image element type, the index and the full
     * HD URL list.
     */
    public void setImagePreviewCallback(ResultCallback<InfoNews> imagePreviewCallback) {
        this.imagePreviewCallback = imagePreviewCallback;
    }
}

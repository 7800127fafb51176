/*
 * Binds video news cards. Each InfoNews row gets its title, like and comment counts, share action
 * and a NewsPrepareView thumbnail, and its tap targets are wired to listeners. Taps on the video
 * content go to the adapter's item click listener. Taps on the player area go to the
 * OnPlayItemChildClickListener set through setOnPlayItemChildClickListener. The like area is
 * reported as an item child click. Every listener captures the position passed to convert for that
 * bind.
 */
package com.lorleno.sports.qmty1.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter2;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MyTempView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty1.data.InfoNews;

import app.click.DebouncedClickListener;

import app.util.CommentCountBinder;
import app.util.LoginHelper;

import display.DensityUtils;
import app.core.prefs.ImageLoader;

import java.util.List;

import res.DialogStyleRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import share.ShareInfo;


public class InfoVideoListAdapter extends BaseQuickAdapter2<InfoNews, BaseViewHolder> {

    /**
     * Receives the row position when the player area is tapped; while it is null, such taps are
     * ignored.
     */
    private OnPlayItemChildClickListener playItemClickListener;
    /**
     * When non-null, it receives the thumbnail URL of whichever card's play control is clicked.
     */
    private NewsPrepareView playPrepareView = null;

    public InfoVideoListAdapter(List<InfoNews> data) {
        super(LayoutRes.item_info_video, data);
    }

    /**
     * Refreshes only the like icon and count of a row that is already bound, and tolerates a row
     * missing either view. Unlike convert, it shows the raw count even when it is zero.
     */
    public void bindLikeState(BaseViewHolder helper, InfoNews bean) {
        ImageView ivLike = helper.getView(IdRes2.iv_like);
        TextView tvLike = helper.getView(IdRes2.tv_like_count);
        if (ivLike != null) {
            ivLike.setSelected(bean.isIsLike());
        }
        if (tvLike != null) {
            tvLike.setText(String.valueOf(bean.getLikeCount()));
            tvLike.setSelected(bean.isIsLike());
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, InfoNews item, int position) {
        // A row whose item view is a MyTempView has no news layout and is left unbound.
        if (helper.itemView instanceof MyTempView) {
            return;
        }
        // An item without an id is not bound, so the row keeps its previous contents.
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }

        CommentCountBinder.bind(mContext, helper.getView(IdRes2.iv_comment), helper.getView(IdRes2.tv_comment_count), item.getCommentCount());

        // The share control is bound with a ShareInfo built from this item's title, share URL,
        // preview, image and id.
        LoginHelper.bindShare(helper.getView(IdRes2.iv_share), mContext, new ShareInfo(item.getTitle(), item.getWebShareUrl(), item.getPreview(), item.getImgUrl(), item.getWebShareUrl(), item.getId(), "1"));

        final View playButton = helper.getView(IdRes2.layout_video_content);
        // The click is debounced, so a quick double tap reports one click. The view passed on is
        // playButton rather than the row.
        playButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(InfoVideoListAdapter.this, playButton, position);
                }
            }
        });

        TextView tvTitle = helper.getView(IdRes2.tv_title);
        String title = item.getTitle();
        // A null or empty title shows the literal text "title".
        tvTitle.setText(TextUtils.isEmpty(title) ? "title" : title);

        // Gray items use the muted text style and color pair; all other items use the darker pair.
        boolean gray = item.isGray();

        @StyleRes int styleId = gray ? DialogStyleRes.skin_text_9BA7BD_66ffffff : DialogStyleRes.skin_text_505B71_ccffffff;
        @ColorRes int colorId = gray ? res.ColorRes.skin_959db0_66ffffff : res.ColorRes.skin_505B71_ccffffff;
        skin.ResourceUtils.applyTextStyle(tvTitle, styleId, colorId);

        String imgUrl = item.getImgUrl();

        TextView tvGoodNum = helper.getView(IdRes2.tv_like_count);
        int likeCount = item.getLikeCount();
        // A count above zero is shown as a number. Zero or a negative count shows the like_default
        // string instead.
        tvGoodNum.setText((likeCount > 0 ? likeCount + "" : ResourceUtils.getString(StringRes.like_default)));

        boolean isLike = item.isIsLike();
        tvGoodNum.setSelected(isLike);

        final NewsPrepareView videoPlayer = (NewsPrepareView) helper.getView(IdRes2.news_prepare_view);

        ImageView ivThumbLoaded = videoPlayer.findViewById(IdRes2.iv_thumb);
        // The URL is handed to the prepare view, which loads it through the callback below. The
        // same image is also loaded directly into its iv_thumb.
        videoPlayer.setThumbURL(imgUrl);

        videoPlayer.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView ivVideoCover, String url) {
                ImageLoader.loadImage(mContext, url, ivVideoCover);
            }
        });

        videoPlayer.setOnClickPlayListener(new NewsPrepareView.OnClickPlayListener() {
            @Override
            public void onClickPlay(ImageView ivVideoCover, String url) {
                if (playPrepareView != null) {
                    playPrepareView.setThumbURL(url);
                }
            }
        });

        // In simple mode, a tap on the player becomes a click on the whole row, so the row's own
        // click handling runs.
        videoPlayer.setOnSimpleModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.itemView.performClick();
            }
        });

        ImageLoader.loadImage(mContext, imgUrl, ivThumbLoaded);

        // Like taps are reported through the adapter's OnItemChildClickListener rather than
        // handled here.
        helper.addOnClickListener(IdRes2.layout_like);

        helper.getView(IdRes2.layout_player).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (playItemClickListener != null) {
                    playItemClickListener.onChildClick(position);
                }
            }
        });

        ImageView ivLay = helper.getView(IdRes2.iv_like);
        ivLay.setSelected(isLike);

        // Stores the holder on the row view, so code that has only the view can get back to its
        // holder.
        helper.itemView.setTag(helper);

        View view = helper.itemView;

        // Every row gets 7dp left and right margins and a bottom margin of 2 raw pixels, which is
        // not converted from dp. Only position 0 gets a 6dp top margin; all other rows get 0.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        // 第一项留出顶部间距
        if (position == 0) {
            layoutParams.setMargins(DensityUtils.dp2px(7), DensityUtils.dp2px(6), DensityUtils.dp2px(7), 2);
        } else if (position == getItemCount() - 1) {
            layoutParams.setMargins(DensityUtils.dp2px(7), DensityUtils.dp2px(0), DensityUtils.dp2px(7), 2);
        } else {
            layoutParams.setMargins(DensityUtils.dp2px(7), DensityUtils.dp2px(0), DensityUtils.dp2px(7), 2);
        }

        // Setting the params back makes the view request a layout with the new margins.
        view.setLayoutParams(layoutParams);

    }

    /**
     * 设置播放item点击监听器
     */
    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener playItemClickListener) {
        // Replaces any earlier listener. Passing null stops player-area taps from being reported.
        this.playItemClickListener = playItemClickListener;
    }

    /**
     * 播放item点击监听器
     */
    public interface OnPlayItemChildClickListener {
        /**
         * Receives the adapter position captured when the row was bound.
         */
        void onChildClick(int position);
    }

}

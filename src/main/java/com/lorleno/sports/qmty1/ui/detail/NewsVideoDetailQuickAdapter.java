/*
 * Binds the mixed rows of the news detail list: article rows, empty placeholders, the comment sort
 * header, comment root headers and comments. The constructor registers one layout per item type,
 * and convert dispatches on getItemType. Comment rows fill the shared fl_media area with either an
 * inflated image grid or a video cover, chosen by getContentType. Some state is shared across
 * binds. sortSelected drives the sort Selector and is flipped by its click listener, and
 * progressBar is captured only when the selector row binds, so showProgress and hideProgress work
 * only after that. updateSonNum and updateLikeState patch both the bean and the visible views of
 * one row without a rebind, adding the header count to the data position.
 */
package com.lorleno.sports.qmty1.ui.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.qmty1.data.ArticleBean;
import com.lorleno.sports.qmty1.data.CommentRootBean;
import com.lorleno.sports.qmty1.data.CommitBean;
import com.lorleno.sports.qmty1.data.RootBean;
import com.lorleno.sports.qmty1.widget.FlowTagLayout;
import com.lorleno.sports.qmty1.widget.TimerTextView;

import app.core.prefs.CollectionUtils2;
import app.core.prefs.ImageLoader;
import app.util.LoginHelper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import html.ElementType;
import html.OnElementClickListener;

/**
 * 新闻详情适配器
 */
public class NewsVideoDetailQuickAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Used for inflating media layouts, loading images and formatting counts.
     */
    private Context context;
    private OnElementClickListener elementClickListener;
    private ProgressBar progressBar;
    private boolean commentEnabled = false;
    /**
     * true maps to model args 0 and selector item 1; false maps to args 1 and item 0.
     */
    private boolean sortSelected = true;
    private FlowTagLayout.OnTagClickListener tagClickListener;
    /**
     * 0 leaves every article divider visible; a value n hides the divider of the article at
     * position n - 1.
     */
    private int highlightPosition = 0;
    protected CommitBean selectedComment;
    /**
     * One shared listener handed to every comment image grid adapter; it forwards taps to
     * onChildItemClick.
     */
    private BaseQuickAdapter.OnItemClickListener childClickListener = (category, view, position) -> onChildItemClick(category, view, position);
    private OnShareOrLikeClickListener shareOrLikeListener;

    /**
     * 新闻类型数据
     */
    public NewsVideoDetailQuickAdapter(List data, Context context) {
        // Item type numbers: 2 empty, 0 article, 6 sort selector, 1 comment, 5 root header;
        // convert dispatches on the same numbers, so a new type needs both a layout here and a
        // branch there.
        super(data);
        this.context = context;
        addItemType(2, LayoutRes.item_news_detail_empty);
        addItemType(0, LayoutRes.item_news_detail_article);
        addItemType(6, LayoutRes.item_news_comment_selector);
        addItemType(1, LayoutRes.item_news_comment);
        addItemType(5, LayoutRes.item_news_comment_root);
    }

    /**
     * Takes effect only when article rows are next bound; nothing is notified here.
     */
    public void setHighlightPosition(int position) {
        highlightPosition = position;
    }

    /**
     * Does nothing until a selector row with selection shown has been bound, because that is the
     * only place progressBar is assigned.
     */
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The bean is updated first; if the row is not on screen, no view is found and the new count
     * appears at the next bind through convertComment.
     */
    public void updateSonNum(int position, int newSonNum) {
        MultiItemEntity multiItemEntity = getItem(position);
        if (multiItemEntity != null) {
            if (multiItemEntity instanceof CommitBean) {
                ((CommitBean) multiItemEntity).setSonNum(newSonNum);
            }
        }

        View sonParentView = getViewByPosition(position + getHeaderLayoutCount(), IdRes2.ll_reply);
        if (sonParentView != null) {
            boolean isSonTraceVisible = newSonNum > 0;
            if (isSonTraceVisible) {
                TextView sonNum = sonParentView.findViewById(IdRes2.tv_reply_count);
                sonNum.setText("共" + CollectionUtils2.formatReplyCount(newSonNum, context) + ResourceUtils.getString(StringRes.reply_count_suffix));
            }
            // A count of 0 hides the reply link entirely instead of showing a zero.
            sonParentView.setVisibility(isSonTraceVisible ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Only turns a like on, and returns early for a non-comment item, for isLiked false, or for an
     * already liked comment, so repeated calls never count twice. Example: a comment with 4 likes
     * and not liked becomes liked with 5, and the icon and count text update. The bean changes
     * before any view lookup, so an exception from the view part, which is caught and printed,
     * still leaves the new state for the next bind.
     */
    public void updateLikeState(int position, boolean isLiked) {
        try {
            MultiItemEntity item = getItem(position);
            if (item == null || !(item instanceof CommitBean) || !isLiked || ((CommitBean) item).isLike()) {
                return;
            }
            ((CommitBean) item).setLike(isLiked);
            int likeCount = ((CommitBean) item).getLikeCount();
            ((CommitBean) item).setLikeCount(likeCount + 1);
            ImageView likeIcon = (ImageView) getViewByPosition(getHeaderLayoutCount() + position, IdRes2.iv_like);
            TextView likeCountView = (TextView) getViewByPosition(position + getHeaderLayoutCount(), IdRes2.tv_like_count);
            likeIcon.setImageResource(isLiked ? DrawableRes.ic_like_checked : DrawableRes.ic_like_normal);
            if (likeCountView != null) {
                int newCount = ((CommitBean) item).getLikeCount();
                // A count of 0 shows empty text rather than "0".
                likeCountView.setText(newCount > 0 ? CollectionUtils2.formatLikeCount(newCount, context) : "");
                likeCountView.setSelected(isLiked);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws like state from the bean into a given holder, and plays the like animation each time
     * the bean says liked.
     */
    public void refreshLikeView(CommitBean model, BaseViewHolder viewHolder) {
        ImageView likeIcon = viewHolder.getView(IdRes2.iv_like);
        if (likeIcon != null) {
            likeIcon.setImageResource(model.isLike() ? DrawableRes.ic_like_checked : DrawableRes.ic_like_normal);
            if (model.isLike()) {
                LoginHelper.playLikeAnimation(likeIcon.getContext(), likeIcon);
            }

        }

        TextView likeCountView = viewHolder.getView(IdRes2.tv_like_count);
        if (likeCountView != null) {
            int newCount = model.getLikeCount();
            likeCountView.setText(newCount > 0 ? CollectionUtils2.formatLikeCount(newCount, context) : "");
            likeCountView.setSelected(model.isLike());
        }
    }

    /**
     * Types without a branch bind no content, but every row still has its bottom margin reset to 0
     * below.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity model, int position) {
        int type = model.getItemType();
        if (type == 0) {
            convertArticle(holder, (ArticleBean) model, position);
        } else if (type == 1) {
            convertComment(holder, (CommitBean) model, position);
        } else if (type == 2) {
            convertEmptyArticle(holder, (ArticleBean) model, position);
        } else if (type == 6) {
            convertSelector(holder, (CommentRootBean) model, position);
        } else if (type == 5) {
            convertRoot(holder, (RootBean) model, position);
        }
        boolean commentEnabled = isCommentEnabled();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        lp.bottomMargin = 0;

    }

    /**
     * Fills avatar, name, time, like state, content, reply count and media. The registered child
     * clicks reach the adapter's item child click listener, where getClickType turns the view id
     * into an action number.
     */
    private void convertComment(BaseViewHolder viewHolder, CommitBean model, int position) {
        ImageLoader.loadAvatar(mContext, model.getHeadImgUrl(), ((ImageView) viewHolder.getView(IdRes2.iv_avatar)));
        viewHolder.setText(IdRes2.tv_nickname, model.getNickName());

        TimerTextView timerTextView = viewHolder.getView(IdRes2.tv_time);
        timerTextView.setDefiniteTime(model.getCreatedTime());

        ImageView likeIcon = viewHolder.getView(IdRes2.iv_like);
        likeIcon.setImageResource(model.isLike() ? DrawableRes.ic_like_checked : DrawableRes.ic_like_normal);

        TextView likeCountView = viewHolder.getView(IdRes2.tv_like_count);
        int likeCount = model.getLikeCount();
        likeCountView.setText(likeCount > 0 ? CollectionUtils2.formatLikeCount(likeCount, context) : "");
        likeCountView.setSelected(model.isLike());

        String content = CollectionUtils2.formatContent(model.getContent());
        // tv_content is shown only when the formatted content is non-empty, so blank comments take
        // no space.
        boolean isContentVisible = content.length() > 0;
        if (isContentVisible) {
            viewHolder.setText(IdRes2.tv_content, content);
        }
        viewHolder.setGone(IdRes2.tv_content, isContentVisible);

        boolean isSonTraceVisible = model.getSonNum() > 0;
        if (isSonTraceVisible) {
            viewHolder.setText(IdRes2.tv_reply_count, ResourceUtils.getString(StringRes.reply_count_prefix) + CollectionUtils2.formatReplyCount(model.getSonNum(), context) + ResourceUtils.getString(StringRes.reply_count_suffix));
        }
        viewHolder.setGone(IdRes2.ll_reply, isSonTraceVisible);

        // The more button is hidden on the current user's own comments.
        viewHolder.getView(IdRes2.iv_more).setVisibility(LoginHelper.isCurrentUser(model.getUserId()) ? View.GONE : View.VISIBLE);

        viewHolder.addOnClickListener(IdRes2.iv_like, IdRes2.ll_reply, IdRes2.iv_avatar, IdRes2.tv_nickname, IdRes2.iv_more);

        // Video takes priority over images; a comment with neither hides fl_media.
        int type = getContentType(model);
        if (type == 2) {
            bindVideo(viewHolder, model);
        } else if (type == 1) {
            bindImageRecycler(viewHolder, model);
        } else {
            viewHolder.getView(IdRes2.fl_media).setVisibility(View.GONE);
        }

        View divider = viewHolder.getView(IdRes2.divider);
        View dividerLast = viewHolder.getView(IdRes2.divider_last);
        // Only the comment at getItemCount() - 2 - headers - footers gets divider_last. For
        // example, with 12 items, 1 header and 1 footer, that is position 8; every other comment
        // gets the normal divider.
        if (position == getItemCount() - 2 - getHeaderLayoutCount() - getFooterLayoutCount()) {
            divider.setVisibility(View.GONE);
            dividerLast.setVisibility(View.VISIBLE);
        } else {
            dividerLast.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 组图内容
     */
    private void bindImageRecycler(BaseViewHolder viewHolder, CommitBean data) {
        // Removes every child of fl_media except the image list, such as a video layout left from
        // an earlier bind, iterating backwards so removals do not shift children not yet visited.
        ViewGroup flContainer = viewHolder.getView(IdRes2.fl_media);
        flContainer.setVisibility(View.VISIBLE);
        if (flContainer.getChildCount() > 0) {
            for (int i = flContainer.getChildCount() - 1; i >= 0; i--) {
                View childView = flContainer.getChildAt(i);
                if (childView.getId() == IdRes2.rv_comment_images) {
                    continue;
                }
                flContainer.removeView(childView);
            }
        }

        // The image list is inflated whenever fl_media lacks it and attached directly to fl_media.
        if (flContainer.findViewById(IdRes2.rv_comment_images) == null) {
            LayoutInflater.from(context).inflate(LayoutRes.layout_comment_images, viewHolder.getView(IdRes2.fl_media), true);
        }

        RecyclerView imgRecyclerView = (RecyclerView) flContainer.findViewById(IdRes2.rv_comment_images);
        // A fresh CommentImgQuickAdapter is created on every bind and given the recycler view plus
        // up to three URLs from getImageUrls.
        CommentImgQuickAdapter commentImgQuickAdapter = new CommentImgQuickAdapter(null);
        imgRecyclerView.setAdapter(commentImgQuickAdapter);
        commentImgQuickAdapter.setImages(imgRecyclerView, getImageUrls(data));
        commentImgQuickAdapter.setOnItemClickListener(childClickListener);

    }

    /**
     * 视频内容
     */
    private void bindVideo(BaseViewHolder viewHolder, CommitBean data) {
        // Mirrors bindImageRecycler: keeps only fl_comment_video in fl_media and inflates it when
        // absent.
        ViewGroup flContainer = viewHolder.getView(IdRes2.fl_media);
        flContainer.setVisibility(View.VISIBLE);
        if (flContainer.getChildCount() > 0) {
            for (int i = flContainer.getChildCount() - 1; i >= 0; i--) {
                View childView = flContainer.getChildAt(i);
                if (childView.getId() == IdRes2.fl_comment_video) {
                    continue;
                }
                flContainer.removeView(childView);
            }
        }
        if (flContainer.findViewById(IdRes2.fl_comment_video) == null) {
            LayoutInflater.from(context).inflate(LayoutRes.layout_comment_video, viewHolder.getView(IdRes2.fl_media), true);
        }
        ImageView imgVideoCover = (ImageView) flContainer.findViewById(IdRes2.iv_video_cover);
        // An empty cover URL clears the drawable, so a reused view does not keep the previous
        // comment's cover.
        if (!TextUtils.isEmpty(data.getVideoCoverUrl())) {
            ImageLoader.loadImage(context, data.getVideoCoverUrl(), imgVideoCover);
        } else if (imgVideoCover != null) {
            imgVideoCover.setImageDrawable(null);
        }
        if (imgVideoCover != null) {
            // The listener is replaced on each bind and captures this bind's comment; it plays
            // only when the video URL is non-empty, passing an empty string as the third argument.
            imgVideoCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null && !TextUtils.isEmpty(data.getVideoUrl())) {
                        LoginHelper.playVideo(context, data.getVideoUrl(), "");
                    }
                }
            });
        }

    }

    /**
     * Binds nothing; the placeholder layout is shown as inflated.
     */
    private void convertEmptyArticle(BaseViewHolder viewHolder, ArticleBean model, int position) {

    }

    /**
     * args 0 shows only the divider, args 1 shows only the text, and any other value hides both.
     */
    private void convertRoot(BaseViewHolder viewHolder, RootBean model, int position) {
        TextView rootText = viewHolder.getView(IdRes2.tv_root_text);
        TextView divider = viewHolder.getView(IdRes2.tv_root_divider);
        int selectTab = model.getArgs();
        if (selectTab == 0) {
            rootText.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        } else if (selectTab == 1) {
            rootText.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        } else {
            rootText.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * The play icon shows when mediaType is above 0. Example for the divider: highlightPosition 3
     * hides it on the article at position 2; highlightPosition 0 yields index -1, which the > 0
     * check also excludes.
     */
    private void convertArticle(BaseViewHolder viewHolder, ArticleBean model, int position) {
        TextView title = viewHolder.getView(IdRes2.tv_title);
        title.setText(model.getTitle());
        ImageLoader.loadCover(mContext, model.getImgUrl(), viewHolder.getView(IdRes2.iv_cover));
        viewHolder.getView(IdRes2.iv_play).setVisibility(model.getMediaType() > 0 ? View.VISIBLE : View.GONE);
        View divider = viewHolder.getView(IdRes2.line);
        int index = highlightPosition - 1;
        if (highlightPosition > 0 && position == index) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

    }

    /**
     * When selection is hidden the row returns early, so neither the count text nor progressBar is
     * set from it. The count text is written only for counts above 0.
     */
    private void convertSelector(BaseViewHolder viewHolder, CommentRootBean model, int position) {
        Selector tv = viewHolder.getView(IdRes2.selector_sort);
        tv.setVisibility(model.isSelectionShow() ? View.VISIBLE : View.GONE);
        if (!model.isSelectionShow()) {
            return;
        }
        if (model.getCommentCount() > 0) {
            TextView title = viewHolder.getView(IdRes2.tv_comment_count);
            title.setText(ResourceUtils.getString(StringRes.comment_count_prefix) + CollectionUtils2.formatCommentCount(model.getCommentCount(), context));
        }
        // Reassigned on every bind, so progressBar always refers to the most recently bound
        // selector row.
        progressBar = viewHolder.getView(IdRes2.progress_bar);
        // Syncs the model and the selector from sortSelected, which overrides whatever args the
        // model held before this bind.
        model.setArgs(sortSelected ? 0 : 1);
        tv.reset();
        tv.setSelectItemNoAction(sortSelected ? 1 : 0);
        // Each tap flips args whatever index was tapped, mirrors it into sortSelected and forwards
        // the selector view to the item child click listener, where its id maps to click type 5.
        // Example: args 0 becomes 1, sortSelected becomes false, and the next bind selects item 0.
        tv.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int selectedIndex) {
                int argsVal = model.getArgs();
                argsVal = argsVal == 0 ? 1 : 0;
                model.setArgs(argsVal);
                setSortSelected(model.getArgs() == 0);
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(NewsVideoDetailQuickAdapter.this, tv, position);
                }

            }
        });


    }

    /**
     * The grid's item is cast to its URL string; the tapped position is relative to that grid, and
     * its full URL list is passed along.
     */
    private void onChildItemClick(BaseQuickAdapter category, View view, int position) {
        if (elementClickListener != null) {
            elementClickListener.onElementClick((String) category.getItem(position), ElementType.IMAGE, position, category.getData());
        }
    }

    /**
     * 获取图片地址
     */
    public List<String> getImageUrls(CommitBean data) {
        // Keeps the order 1, 2, 3 and skips empty fields, which shifts positions: with only url2
        // and url3 set, the result is [url2, url3] and url2 sits at index 0.
        List<String> urls = new ArrayList<String>();
        String url1 = data.getImgUrl1();
        if (!TextUtils.isEmpty(url1)) {
            urls.add(url1);
        }
        String url2 = data.getImgUrl2();
        if (!TextUtils.isEmpty(url2)) {
            urls.add(url2);
        }

        String url3 = data.getImgUrl3();
        if (!TextUtils.isEmpty(url3)) {
            urls.add(url3);
        }
        return urls;
    }

    private boolean hasAnyImage(CommitBean data) {
        return !TextUtils.isEmpty(data.getImgUrl1())
                || !TextUtils.isEmpty(data.getImgUrl2())
                || !TextUtils.isEmpty(data.getImgUrl3());
    }

    /**
     * 获取内容类型：2 视频，1 图片，0 纯文字
     */
    public int getContentType(CommitBean bean) {
        String videoUrl = bean.getVideoUrl();
        // Example: a comment with a video URL and two images yields 2, so its images are not
        // shown.
        return !TextUtils.isEmpty(videoUrl) ? 2 : (hasAnyImage(bean) ? 1 : 0);
    }

    public boolean isCommentEnabled() {
        return commentEnabled;
    }

    public void setOnElementClickListener(OnElementClickListener clickListener) {
        elementClickListener = clickListener;
    }

    /**
     * INVISIBLE keeps the bar's space in the layout, and isProgressVisible then reports false.
     */
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isSortSelected() {
        return sortSelected;
    }

    /**
     * Also false before any selector row has bound.
     */
    public boolean isProgressVisible() {
        return progressBar != null && progressBar.getVisibility() == View.VISIBLE;
    }

    public void setOnShareOrLikeClickListener(OnShareOrLikeClickListener listener) {
        shareOrLikeListener = listener;
    }

    /**
     * 点击类型：6 头像或昵称，7 回复，3 点赞，5 排序，8 更多，其余为 0
     */
    public int getClickType(View view) {
        int id = view.getId();
        // Ids not listed yield 0.
        return id == IdRes2.iv_avatar ? 6 : (id == IdRes2.tv_nickname ? 6 : (id == IdRes2.ll_reply ? 7 : (id == IdRes2.iv_like ? 3 : (id == IdRes2.selector_sort ? 5 : (id == IdRes2.iv_more ? 8 : 0)))));
    }

    public void setOnTagClickListener(FlowTagLayout.OnTagClickListener clickListener) {
        tagClickListener = clickListener;
    }

    public void setCommentEnabled(boolean enabled) {
        commentEnabled = enabled;
    }

    public void setSortSelected(boolean selected) {
        sortSelected = selected;
    }

    /** The comment whose menu is open shows as selected. */
    public void markSelected(CommitBean comment) {
        // Rebinds every row through notifyDataSetChanged.
        selectedComment = comment;
        notifyDataSetChanged();
    }

    public void setHasMoreComments(boolean hasMore) {
        // Toggles the adapter's load-more behaviour at the end of the list.
        setEnableLoadMore(hasMore);
    }
}

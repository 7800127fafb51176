/*
 * Binds community post search results into a single-layout list. Each row's content view renders
 * the post. An expand or collapse of the post text is reported to the adapter's item-click
 * listener as if the text view were clicked. Child ids for like, comment, forward, user and
 * show-more taps are registered for the child-click listener. Margins are set by position, and one
 * adapter-wide flag decides whether the empty-comment view shows on every row.
 */
package com.lorleno.sports.main.anchor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import expand.ExpandState;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.common.widget.textview.ExpandableTextView;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.widget.CommunityContentView;

import display.DensityUtils;

import java.util.List;

import res.IdRes2;
import res.LayoutIds;

/**
 * 搜索 - 帖子结果适配器
 */
public class AnchorSearchPostAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {

    /**
     * Starts false, so the empty-comment view is hidden on every row unless this flag changes.
     */
    private boolean showFooter = false;

    public AnchorSearchPostAdapter(List<CommunityPost> data) {
        super(LayoutIds.item_search_post, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommunityPost item, final int position) {
        // 内容
        CommunityContentView communityContentView = (CommunityContentView) helper.getView(IdRes2.ff_communityContentView);
        communityContentView.setPost(item);
        // The holder is kept as the row's tag so code holding only the item view can find its
        // holder.
        helper.itemView.setTag(helper);
        helper.setVisible(IdRes2.ff_community_comment_empty, showFooter);

        final ExpandableTextView expandText = communityContentView.findViewById(IdRes2.ff_expandable_text_view);

        // The listener captures this bind's position and text view. On an expand-state change it
        // calls the item-click listener with expandText as the clicked view, so the handler can
        // tell an expand apart from a row click; with no listener set the change is ignored.
        final ExpandableTextView.OnExpandListener onExpandListener = new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpandStateChanged(ExpandState expandState) {
                // 展开状态变化时通知条目点击监听
                OnItemClickListener onItemClickListener = getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AnchorSearchPostAdapter.this, expandText, position);
                }
            }
        };
        expandText.setOnExpandListener(onExpandListener, false);

        // 点赞按钮和评论按钮点击事件
        helper.addOnClickListener(IdRes2.ff_icon_like, IdRes2.ff_icon_comment, IdRes2.ff_community_comment_empty,
                IdRes2.fh_post_item_like_layout, IdRes2.fh_post_item_comment_layout, IdRes2.fh_post_item_forward_layout,
                IdRes2.fd_news_item_user_icon, IdRes2.ff_news_user_like, IdRes2.ff_news_user_comment,
                IdRes2.ff_post_item_show_more);
        // item间距
        View itemView = helper.itemView;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Position 0 is tested first, so in a one-item list the row gets only the 8dp top margin
        // and no bottom margin. Otherwise only the final row gets the extra 8dp bottom margin, and
        // every row keeps 11.5dp sides.
        if (position == 0) {
            params.setMargins(DensityUtils.dpToPxSigned(11.5f), DensityUtils.dpToPxSigned(8), DensityUtils.dpToPxSigned(11.5f), DensityUtils.dpToPxSigned(0));
        } else if (position == getItemCount() - 1) {
            params.setMargins(DensityUtils.dpToPxSigned(11.5f), DensityUtils.dpToPxSigned(8), DensityUtils.dpToPxSigned(11.5f), DensityUtils.dpToPxSigned(8));
        } else {
            params.setMargins(DensityUtils.dpToPxSigned(11.5f), DensityUtils.dpToPxSigned(8), DensityUtils.dpToPxSigned(11.5f), 0);
        }
        itemView.setLayoutParams(params);
    }
}

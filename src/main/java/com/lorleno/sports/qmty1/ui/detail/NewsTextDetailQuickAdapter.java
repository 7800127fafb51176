package com.lorleno.sports.qmty1.ui.detail;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.qmty1.data.CommitBean;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;

/**
 * 文章详情适配器: the news video detail's rows (0 related article, 1 comment, 5 footer, 6 sort
 * selector) plus 3, the "related articles" section row, under the names the article pages call.
 */
public class NewsTextDetailQuickAdapter extends NewsVideoDetailQuickAdapter {

    public NewsTextDetailQuickAdapter(List data, Context context) {
        super(data, context);
        addItemType(3, LayoutRes.item_news_comment_root);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity model, int position) {
        if (model.getItemType() == 3) {
            holder.getView(IdRes2.tv_root_text).setVisibility(View.VISIBLE);
            holder.getView(IdRes2.tv_root_divider).setVisibility(View.GONE);
            return;
        }
        super.convert(holder, model, position);
        holder.itemView.setSelected(model == selectedComment);
    }

    /** The click code of a row's child view (see getClickType). */
    public int getViewType(View view) {
        return getClickType(view);
    }

    /** The related articles follow the section row, so the last one is at index count. */
    public void setRelatedCount(int count) {
        setHighlightPosition(count + 1);
    }

    public void setCurrentNewsCount(int count) {
        setRelatedCount(count);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        setEnableLoadMore(enabled);
    }

    public boolean isAscending() {
        return isSortSelected();
    }

    public void setSortAscending(boolean ascending) {
        setSortSelected(ascending);
    }

    public boolean isSortDescending() {
        return isSortSelected();
    }

    public void setSortDescending(boolean descending) {
        setSortSelected(descending);
    }

    public boolean isSorting() {
        return isProgressVisible();
    }

    public boolean isLoading() {
        return isProgressVisible();
    }

    public void startSorting() {
        showProgress();
    }

    public void reloadSorted() {
        showProgress();
    }

    public void stopLoading() {
        hideProgress();
    }

    public void refreshCommentView(CommitBean comment, BaseViewHolder holder) {
        refreshLikeView(comment, holder);
    }

    public void updateLikeView(CommitBean comment, BaseViewHolder holder) {
        refreshLikeView(comment, holder);
    }

    public void setSonCount(int position, int count) {
        updateSonNum(position, count);
    }

    public void updateSonCount(int position, int count) {
        updateSonNum(position, count);
    }

    public void setCommentLiked(int position, boolean liked) {
        updateLikeState(position, liked);
    }

    public void setLiked(int position, boolean liked) {
        updateLikeState(position, liked);
    }
}

package com.lorleno.sports.qmty1.ui.detail;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.qmty1.data.CommentRootBean;
import com.lorleno.sports.qmty1.data.CommitBean;
import com.lorleno.sports.qmty1.data.RootBean;

import java.util.List;

/**
 * The rows of a comment's page (the comment, the sort row, its replies, the footer): the news
 * detail's comment rows under the names the comment page calls. Hot sort is the selector's
 * selected state.
 */
public class InforCommentQuickAdapter extends NewsVideoDetailQuickAdapter {

    private int parentId;

    public InforCommentQuickAdapter(List data, Context context) {
        super(data, context);
    }

    /** The comment page adds its sort row (type 6) as a RootBean: it binds as the detail pages' CommentRootBean. */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity model, int position) {
        super.convert(holder, model instanceof RootBean && model.getItemType() == 6
                ? new CommentRootBean(6, ((RootBean) model).getArgs(), ((RootBean) model).getCommentCount()) : model, position);
    }

    /** The click code of a row's child view (see getClickType). */
    public int getElementType(View view) {
        return getClickType(view);
    }

    public boolean isHotSort() {
        return isSortSelected();
    }

    public void setHotSort(boolean hotSort) {
        setSortSelected(hotSort);
    }

    public void toggleSort() {
        setSortSelected(!isSortSelected());
        showProgress();
    }

    public boolean isLoading() {
        return isProgressVisible();
    }

    public void stopLoading() {
        hideProgress();
    }

    public void setHasMore(boolean hasMore) {
        setHasMoreComments(hasMore);
    }

    /** The comment whose replies are listed. */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void updateLike(CommitBean bean, BaseViewHolder holder) {
        refreshLikeView(bean, holder);
    }
}

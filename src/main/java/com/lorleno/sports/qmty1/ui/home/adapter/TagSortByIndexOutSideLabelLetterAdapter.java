/*
 * Binds the letter-indexed tag groups. Each row shows a group title and a flex-wrapped
 * RecyclerView of that group's tags, backed by a new TagSortByIndexInSideLabelLetterAdapter. Chip
 * taps in any group pass through onChildClick and reach one OnTagClickListener, along with the
 * tag's position inside its group and its bean.
 */
package com.lorleno.sports.qmty1.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.OutSideIndexListLableLetterBean;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;

public class TagSortByIndexOutSideLabelLetterAdapter extends BaseQuickAdapter<OutSideIndexListLableLetterBean, BaseViewHolder> {
    /**
     * Holds the inner adapter created by the most recent convert call, so it refers to the last
     * group bound, not to any particular group.
     */
    private TagSortByIndexInSideLabelLetterAdapter childTagSortByIndexAdapter;
    private OnTagClickListener onClickTagListener;

    public TagSortByIndexOutSideLabelLetterAdapter(@Nullable List<OutSideIndexListLableLetterBean> data) {
        super(LayoutRes.item_tag_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutSideIndexListLableLetterBean item, int position) {
        if (item == null) {
            return;
        }

        View ivOut = helper.getView(IdRes2.iv_group_arrow);
        // The group arrow is always hidden in this list.
        ivOut.setVisibility(View.INVISIBLE);
        TextView tvTitle = helper.getView(IdRes2.tv_group_title);
        tvTitle.setText(item.getTitle());

        List<IndexLableLetterBean> list = item.getList();

        // A group with a null list clears the child adapter, so the recycled row stops showing
        // another group's tags.
        if (list == null) {
            ((RecyclerView) helper.getView(IdRes2.rv_group_tags)).setAdapter(null);
            return;
        }

        RecyclerView rvChild = helper.getView(IdRes2.rv_group_tags);

        // A new layout manager and inner adapter are created on every bind. The flexbox manager
        // wraps chips onto as many lines as they need.
        rvChild.setLayoutManager(new FlexboxLayoutManager(mContext));
        childTagSortByIndexAdapter = new TagSortByIndexInSideLabelLetterAdapter(list);
        rvChild.setAdapter(childTagSortByIndexAdapter);

        childTagSortByIndexAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            onChildClick(adapter, view, position1);
        });
    }


    /**
     * Only taps on layout_tag are passed on. A position that yields null or an item that is not an
     * IndexLableLetterBean stops here, and with no listener set the tap is dropped.
     */
    private void onChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int id = view.getId();
        if (id == IdRes2.layout_tag) {
            //点击标签
            Object obj = adapter.getItem(position);
            if (!(obj instanceof IndexLableLetterBean)) {
                return;
            }

            if (onClickTagListener != null) {
                onClickTagListener.onTagClick(view, position, (IndexLableLetterBean) obj);
            }

        }

    }


    /**
     * Returns null until a group with a non-null list has been bound.
     */
    public TagSortByIndexInSideLabelLetterAdapter getChildTagSortByIndexAdapter() {
        return childTagSortByIndexAdapter;
    }

    /**
     * 设置标签点击事件
     */
    public void setOnClickTagListener(OnTagClickListener onClickTagListener) {
        this.onClickTagListener = onClickTagListener;
    }

    /**
     * pos is the tag's index within its own group, not the outer row position.
     */
    public interface OnTagClickListener {
        void onTagClick(View view, int pos, IndexLableLetterBean data);

    }
}

/*
 * Binds the tag groups. Each row shows a title and a flex-wrapped RecyclerView backed by a new
 * TagSortInSideGroupAdapter over a copy of the group's tags. Chip taps from any group pass through
 * onChildClick to one OnGroupTagClickListener, along with the tag's position within its group.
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

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;

public class TagSortOutSideLabelGroupAdapter extends BaseQuickAdapter<OutSideIndexListLableLetterBean, BaseViewHolder> {
    /**
     * The inner adapter from the latest convert call, so it tracks whichever group was bound last.
     */
    private TagSortInSideGroupAdapter childTagSortByIndexAdapter;
    private OnGroupTagClickListener onClickTagListener;

    public TagSortOutSideLabelGroupAdapter(@Nullable List<OutSideIndexListLableLetterBean> data) {
        super(LayoutRes.item_tag_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutSideIndexListLableLetterBean item, int position) {
        if (item == null) {
            return;
        }

        TextView tvTitle = helper.getView(IdRes2.tv_group_title);

        // The more icon is hidden but is still registered for item child clicks on this outer
        // adapter.
        helper.getView(IdRes2.iv_group_more).setVisibility(View.INVISIBLE);
        helper.addOnClickListener(IdRes2.iv_group_more);
        tvTitle.setText(item.getTitle());

        // The inner adapter gets its own copy, so changes to one list do not alter the other.
        List<IndexLableLetterBean> list = new ArrayList<>();
        list.addAll(item.getList()) ;

        RecyclerView rvChild = helper.getView(IdRes2.rv_group_tags);

        // Each bind builds a new layout manager and inner adapter rather than reusing those of the
        // recycled row.
        rvChild.setLayoutManager(new FlexboxLayoutManager(mContext));
        childTagSortByIndexAdapter = new TagSortInSideGroupAdapter(list);
        rvChild.setAdapter(childTagSortByIndexAdapter);

        childTagSortByIndexAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            onChildClick(adapter, view, position1);
        });
    }


    /**
     * Forwards only layout_tag taps whose item is an IndexLableLetterBean. Any other tap, or a tap
     * with no listener set, is dropped.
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
     * Null until the first group has been bound.
     */
    public TagSortInSideGroupAdapter getChildTagSortByIndexAdapter() {
        return childTagSortByIndexAdapter;
    }

    /**
     * 设置标签点击事件
     */
    public void setOnClickTagListener(OnGroupTagClickListener onClickTagListener) {
        this.onClickTagListener = onClickTagListener;
    }

    public interface OnGroupTagClickListener {
        /**
         * pos indexes the tag within its group's copied list.
         */
        void onTagClick(View view, int pos, IndexLableLetterBean data);

    }
}

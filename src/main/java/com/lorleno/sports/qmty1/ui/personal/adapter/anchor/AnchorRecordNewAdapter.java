/*
 * Shows anchor replay records grouped by date. Each outer row shows the group's date and hosts a
 * horizontal RecyclerView driven by an AnchorRecordSubAdapter. convert first sets spacing for the
 * first and last rows; bindSubList then reuses or creates the inner layout manager and adapter and
 * swaps in the group's list. Taps on an inner replay are forwarded to this adapter's item child
 * click listener, so callers listen there rather than on the sub adapter.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter.anchor;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.anchor.AnchorRecordGroup;

import java.util.ArrayList;
import java.util.List;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;

public class AnchorRecordNewAdapter extends BaseQuickAdapter<AnchorRecordGroup, BaseViewHolder> {

    private Context context;
    private int itemTopMargin;
    private int itemBottomPadding;

    public AnchorRecordNewAdapter(Context context, List<AnchorRecordGroup> data) {
        super(LayoutRes.item_anchor_record_group, data);
        this.context = context;
        // Both dimensions are read once, in pixels, and truncated to int: dp_20 is the top gap of
        // the first group and dp_8 the bottom padding of the last.
        itemTopMargin = (int) context.getResources().getDimension(DimenRes.dp_20);
        itemBottomPadding = (int) context.getResources().getDimension(DimenRes.dp_8);
    }

    /**
     *  绑定详情的列表
     */
    private void bindSubList(BaseViewHolder helper, AnchorRecordGroup group, int pos) {

        if(group == null) {
            return;
        }

        helper.setText(IdRes2.tv_date, group.getDate());

        RecyclerView recyclerView = helper.getView(IdRes2.rv_record_list);
        // Inner views are recycled along with the outer row, so the layout manager and adapter are
        // created only the first time and reused afterwards.
        if(recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        AnchorRecordSubAdapter subAdapter;
        if(recyclerView.getAdapter() == null) {
            subAdapter = new AnchorRecordSubAdapter(context, new ArrayList<>());
            recyclerView.setAdapter(subAdapter);
        } else {
            subAdapter = (AnchorRecordSubAdapter) recyclerView.getAdapter();
        }

        //item分组内回放点击
        if(subAdapter.getOnItemClickListener() == null) {
            subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    if(getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener().onItemChildClick(adapter, view, pos);
                    }
                }
            });
        }

        //设置数据
        subAdapter.setNewData(group.getList());
        subAdapter.notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRecordGroup item, int pos) {

        View topSpace = helper.getView(IdRes2.view_top_space);
        if(topSpace != null) {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) topSpace.getLayoutParams();
            // Both branches write the margin because a recycled row may still carry the first
            // row's margin.
            if(pos == 0) {
                layoutParams.topMargin = itemTopMargin;
            } else {
                layoutParams.topMargin = 0;
            }
            topSpace.setLayoutParams(layoutParams);
        }

        // The same applies to bottom padding: with 5 groups only position 4 gets dp_8, and every
        // other row is reset to 0.
        if(getItemCount() > 0 && pos == getItemCount() - 1) {
            helper.itemView.setPadding(
                    helper.itemView.getPaddingLeft(),
                    helper.itemView.getPaddingTop(),
                    helper.itemView.getPaddingRight(),
                    itemBottomPadding
            );
        } else {
            helper.itemView.setPadding(
                    helper.itemView.getPaddingLeft(),
                    helper.itemView.getPaddingTop(),
                    helper.itemView.getPaddingRight(),
                    0
            );
        }

        bindSubList(helper, item, pos);
    }
}

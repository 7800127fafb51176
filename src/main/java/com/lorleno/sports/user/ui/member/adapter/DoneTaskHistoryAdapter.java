/*
 * Binds completed-task history records to rows of the item_done_task_history layout: name, finish
 * date, a plus-prefixed value in the shared typeface, and a task type. The value uses the same
 * null and exception fallback as the done-task list, but the row shows a type label instead of an
 * icon.
 */
package com.lorleno.sports.user.ui.member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.user.ui.member.bean.MemberDoneTaskBean;

import font.FontUtils;

import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.List;

public class DoneTaskHistoryAdapter extends BaseQuickAdapter<MemberDoneTaskBean, BaseViewHolder> {

    private Context context;

    public DoneTaskHistoryAdapter(List<MemberDoneTaskBean> data, Context context) {
        super(LayoutRes2.item_done_task_history, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberDoneTaskBean item, int position) {
        TextView tv_score = ((TextView) helper.getView(IdRes2.tv_history_value));
        tv_score.setTypeface(FontUtils.getTypeface());
        helper.setText(IdRes2.tv_history_name, item.getTaskName());
        helper.setText(IdRes2.tv_history_date, item.getFinishedDate() + "");
        // A null value, or any exception while producing the text, shows the placeholder;
        // otherwise a value of 5 becomes +5.
        try {
            if (item.getValue() == null) {
                helper.setText(IdRes2.tv_history_value, "+对应值");

            } else {
                helper.setText(IdRes2.tv_history_value, "+" + item.getValue());
            }
        } catch (Exception e) {
            helper.setText(IdRes2.tv_history_value, "+对应值");

        }
        // A null or empty task type shows a single dash instead.
        helper.setText(IdRes2.tv_history_type, TextUtils.isEmpty(item.getTaskType())?"-":item.getTaskType());

    }
}

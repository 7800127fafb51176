/*
 * Binds each completed-task record to a row of the item_done_task layout in a BaseQuickAdapter
 * list. Each row gets the task name, the finish date, a value with a leading plus in the shared
 * typeface, and an icon picked by task id. Text is set again from the record on every convert
 * call, so recycled rows never keep old text.
 */
package com.lorleno.sports.user.ui.member.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.user.ui.member.bean.MemberDoneTaskBean;

import font.FontUtils;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;

import java.util.List;

public class DoneTaskAdapter extends BaseQuickAdapter<MemberDoneTaskBean, BaseViewHolder> {

    private Context context;

    /**
     * The row layout and data list go to the base adapter, which calls convert once for each row
     * it binds.
     */
    public DoneTaskAdapter(List<MemberDoneTaskBean> data, Context context) {
        super(LayoutRes2.item_done_task, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberDoneTaskBean item, int position) {
        helper.setText(IdRes2.tv_name, item.getTaskName());
        // Appending an empty string turns the date into text whatever its type, so a null date
        // shows as the word null.
        helper.setText(IdRes2.tv_done_date, item.getFinishedDate() + "");
        ((TextView) helper.getView(IdRes2.tv_done_value)).setTypeface(FontUtils.getTypeface());
        // Any exception thrown while reading or formatting the value falls back to the same
        // placeholder used for a null value, so the row always gets some value text.
        try {
            // Example: a value of 20 shows as +20, while null shows the fixed placeholder text.
            if (item.getValue() == null) {
                helper.setText(IdRes2.tv_done_value, "+对应值");
            } else {
                helper.setText(IdRes2.tv_done_value, "+" + item.getValue());
            }
        } catch (Exception e) {
            helper.setText(IdRes2.tv_done_value, "+对应值");

        }
        // Task ids share icons in ranges: 1 to 4, 5 to 7, 8 to 11, 12 alone, 13 to 15 and 16 to
        // 18. Any other id matches no case and leaves the icon view as it already is.
        switch (item.getTaskId()) {
            case 1:
            case 2:
            case 3:
            case 4:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_task_1_4);
                break;
            case 5:
            case 6:
            case 7:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_task_5_7);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_task_8_11);
                break;
            case 12:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_task_12);

                break;
            case 13:
            case 14:
            case 15:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_task_13_15);

                break;
            case 16:
            case 17:
            case 18:
                ((ImageView) helper.getView(IdRes2.iv_icon)).setImageResource(ResourceIds.ic_task_16_18);
                break;

        }
    }
}

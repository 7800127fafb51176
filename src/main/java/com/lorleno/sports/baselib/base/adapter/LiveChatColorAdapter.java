/*
 * Binds chat text colour choices to list items. Each item shows a label inside a circle filled
 * with the item's colour, plus a small dot of the same colour that is visible only for the clicked
 * item. The label comes from the item's nobility name in nobility mode and from its group key
 * otherwise. The mode flag is read only in convert, so rows that are already bound keep their old
 * label until they are bound again.
 */
package com.lorleno.sports.baselib.base.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.match.ChatTxtColor;
import com.lorleno.sports.baselib.widget.CircleTextView;

import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes2;

public class LiveChatColorAdapter extends BaseQuickAdapter<ChatTxtColor.ColorList, BaseViewHolder> {
    /**
     * Chooses the label source for every row; false by default.
     */
    private boolean nobilityMode = false;

    public LiveChatColorAdapter(@Nullable List<ChatTxtColor.ColorList> data) {
        super(LayoutRes.item_live_chat_color, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatTxtColor.ColorList item, int position) {
        // The default group label serves as the fallback for an empty nobility name and for any
        // unrecognised group key.
        String name = mContext.getString(StringRes2.chat_group_default);
        if (nobilityMode) {
            String nobilityName = item.getNobility();//获取爵位
            helper.setText(IdRes2.tv_color_name,!TextUtils.isEmpty(nobilityName)? nobilityName: name);
        } else {
            // Keys 0 and 1, and any value other than 2 or 3, all produce the default label.
            switch (item.getGroupKey()) {
                case 0:
                case 1:
                default:
                    name = mContext.getString(StringRes2.chat_group_default);
                    break;

                case 2:
                    name = mContext.getString(StringRes2.chat_group_key_2);
                    break;

                case 3:
                    name = mContext.getString(StringRes2.chat_group_key_3);
                    break;
            }
            helper.setText(IdRes2.tv_color_name, name);
        }

        CircleTextView tv1 = helper.getView(IdRes2.tv_color_name);
        tv1.setCircleBackGroundColor(item.getValue());
        tv1.setWidthRadius(true);

        CircleTextView tv2 = helper.getView(IdRes2.tv_color_dot);
        tv2.setCircleBackGroundColor(item.getValue());
        // 2.5dp 转为像素
        tv2.setRadius(Resources.getSystem().getDisplayMetrics().density * 2.5F + 0.5F);
        // INVISIBLE rather than GONE keeps the dot's space, so rows do not shift when the
        // selection changes.
        tv2.setVisibility(item.isClick() ? View.VISIBLE : View.INVISIBLE);
    }

    public void setNobilityMode(boolean isNobilityMode) {
        this.nobilityMode = isNobilityMode;
    }
}

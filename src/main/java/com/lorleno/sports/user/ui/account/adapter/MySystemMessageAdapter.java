/*
 * Binds system message rows with a formatted creation time and the content, and hides the
 * connecting lines by position.
 */
package com.lorleno.sports.user.ui.account.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.user.data.MySystemMessageInfo;

import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.List;


public class MySystemMessageAdapter extends BaseQuickAdapter<MySystemMessageInfo, BaseViewHolder> {
    public MySystemMessageAdapter(@Nullable List<MySystemMessageInfo> data) {
        super(LayoutRes2.itemMySystemMessage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySystemMessageInfo item, int pos) {
        helper.setText(IdRes2.tvSystemTime, DateUtils3.formatTime(DateUtils3.INSTANCE.parseTime(item.getCreatedDate())));
        helper.setText(IdRes2.tvSystemContent, item.getContent());

        // The top line is hidden only on the first row. The bottom line stays visible only on the
        // last row (mData.size() - 1) and is hidden on every other row.
        helper.setGone(IdRes2.viewTopLine, pos == 0);

        helper.setGone(IdRes2.viewBottomLine, pos != mData.size() - 1);
    }
}

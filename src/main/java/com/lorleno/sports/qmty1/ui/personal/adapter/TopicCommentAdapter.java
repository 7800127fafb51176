/*
 * Binds report reasons the same way as the report-reason adapter, with one exception. A reason
 * equal to the reason_requires_content string stays unclickable when both the topic's content and
 * the item's own content are empty. Clickable rows get a TopicCommentClickListener, whose runnable
 * reads the context back through getAdapterContext.
 */
package com.lorleno.sports.qmty1.ui.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResUtils;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

import resources.ColorRes2;
import resources.IdRes2;
import resources.LayoutRes2;
import resources.StringRes2;
import skin.ResourceUtils;

public class TopicCommentAdapter extends BaseQuickAdapter<ReportAuthorReason, BaseViewHolder> {

    public TopicCommentAdapter(@Nullable List<ReportAuthorReason> data) {
        super(LayoutRes2.item_report_reason, data);
    }

    /**
     * Exposes the inherited adapter context to TopicCommentClickRunnable in this package, which
     * needs it to resolve the skin color.
     */
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportAuthorReason item, int pos) {

        if(item == null){
            return;
        }

        TextView textView = helper.getView(IdRes2.tv_reason);
        textView.setText(item.getReason());

        //绑定点击监听器
        if (ResUtils.getString(StringRes2.reason_requires_content).equals(item.getReason()) &&
                TextUtils.isEmpty(item.getTopic().getContent()) &&
                TextUtils.isEmpty(item.getContent())) {
            textView.setTextColor(ResourceUtils.getColor(mContext, ColorRes2.skin_505B71_ccffffff));
            // Rows are recycled, so the listener must be cleared here; a listener left over from
            // an earlier binding would otherwise keep this row clickable.
            textView.setOnClickListener(null);
        } else {
            textView.setTextColor(ResourceUtils.getColor(mContext, ColorRes2.skin_505B71_ccffffff));
            textView.setOnClickListener(new TopicCommentClickListener(this, textView, pos));
        }
    }

}

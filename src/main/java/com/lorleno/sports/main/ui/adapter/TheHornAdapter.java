/*
 * Shows one submitted item per row: a coloured review-status label, the content text and the
 * creation time. The type value is parsed to an int to choose the label, and the date string is
 * reformatted only when it parses.
 */
package com.lorleno.sports.main.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.itemdata.TheHornItem;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;

import app.core.prefs.DateFormatter;

import java.util.Date;
import java.util.List;

import res.ColorIds;
import res.IdRes2;
import res.LayoutIds;

public class TheHornAdapter extends BaseQuickAdapter<TheHornItem, BaseViewHolder> {

    public TheHornAdapter(@Nullable List<TheHornItem> data) {
        super(LayoutIds.qm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TheHornItem item, int position) {
        // A null item returns before touching any view, so the row keeps whatever the recycled
        // holder last displayed.
        if (item == null)
            return;
        TextView statusTV = helper.getView(IdRes2.rsi);
        TextView contentTV = helper.getView(IdRes2.rs9);
        TextView dateTV = helper.getView(IdRes2.rs1);
        // A type of 1 gives a green-coded "通过" and 2 gives "拒绝". Any other value, including
        // whatever NumberUtils.toInt yields for unparsable input, gives "审核中".
        switch (NumberUtils.toInt(item.getType())){
            case 1:
                statusTV.setText("通过");
                statusTV.setTextColor(ContextCompat.getColor(ResourceUtils.getContext(), ColorIds.color_77c48f));
                break;
            case 2:
                statusTV.setText("拒绝");
                statusTV.setTextColor(ContextCompat.getColor(ResourceUtils.getContext(), ColorIds.color_e43232));
                break;
            default:
                statusTV.setText("审核中");
                statusTV.setTextColor(ContextCompat.getColor(ResourceUtils.getContext(), ColorIds.color_FEAE2B));
                break;
        }
        contentTV.setText(item.getContent());
        String createTime = item.getCreatedDate();
        // Dashes in the date become slashes. If parsing fails or the formatted text is empty, the
        // raw string is shown unchanged.
        Date date = DateFormatter.parseDate(createTime,"yyyy-MM-dd HH:mm:ss");
        if (date != null){
            String formatted = DateFormatter.formatDate(date,"yyyy/MM/dd HH:mm:ss");
            if (!TextUtils.isEmpty(formatted)) {
                createTime = formatted;
            }
        }
        dateTV.setText(createTime);
    }
}

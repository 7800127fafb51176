/*
 * Binds a message list where each row gets an icon chosen by its type, its content text, and a
 * section header. The header appears only where the relative time text changes from the row above.
 * Because the header check reads the previous item from mData, rows with the same text form one
 * group only when they sit next to each other.
 */
package com.lorleno.sports.user.ui.account.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.user.data.MesTypeListBeen;

import app.res.ResourceIds;
import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.List;

public class SystemMesListAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {
    public SystemMesListAdapter(@Nullable List<MesTypeListBeen> data) {
        super(LayoutRes2.itemSystemMesList, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int pos) {
        // Types 1, 7, 8, 12 and any unlisted type use the default icon. Types 9, 10 and 11 share
        // the system icon, and types 2 to 6 each have their own icon.
        switch (item.getType()){//0 文本 1免费订阅 2点赞 3回复我的 4联赞 5@我的 6关注我的 7推荐 8专属定制 9 系统消息
            case 1:
            case 7:
            case 8:
            case 12:
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageDefault);
                break;
            case 2:
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageLike);
                break;
            case 3:
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageReply);
                break;
            case 4:
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageLikeReply);
                break;
            case 5:
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageAt);
                break;
            case 6:
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageFollow);
                break;
            case 9:
            case 10:
            case 11:
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageSystem);
                break;
            default:
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageDefault);
                break;
        }
        TextView textView=helper.getView(IdRes2.tvSectionTime);
        // The header shows on the first row, when the text is empty, or when the text differs from
        // the previous row. For example, the texts "Today", "Today", "Yesterday" show headers at
        // positions 0 and 2 only. Checking pos == 0 first keeps mData.get(pos-1) from reading
        // index -1.
        if (pos == 0 || TextUtils.isEmpty(item.getDifferText()) || !item.getDifferText().equals(mData.get(pos-1).getDifferText())) {
            textView.setText(item.getDifferText());
            ViewUtils.setVisibility(textView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(textView, View.GONE);
        }
        //内容
        helper.setText(IdRes2.tvContent, item.getContent());

    }
}

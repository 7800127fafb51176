/*
 * Binds reply and like message rows: my own reply (hidden when empty), the article title, a
 * formatted creation time and a line describing what the other user did. The mode passed by the
 * host decides whether that line reads as a like or a reply. The user area and the article area
 * both hand their clicks back to the item-child click listener registered on the adapter.
 */
package com.lorleno.sports.user.ui.account.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.user.data.MessageInfo;

import app.res.IdRes2;
import app.res.LayoutRes2;

import app.skin.SkinManager;

import java.util.List;


public class MyMessageAdapter extends BaseQuickAdapter<MessageInfo.MessageBean, BaseViewHolder> {
    /**
     * 0 makes the rows read as likes; any other value makes them read as replies.
     */
    private  int mode;
    private String currentUserId;
    public MyMessageAdapter(@Nullable List<MessageInfo.MessageBean> data,int mode,String userId) {
        super(LayoutRes2.itemMyMessage, data);
        this.mode = mode;
        this.currentUserId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo.MessageBean item,int position) {
        helper.setText(IdRes2.tvMeReply, item.getMeReply());
        helper.setGone(IdRes2.tvMeReply, TextUtils.isEmpty(item.getMeReply()));
        helper.setText(IdRes2.tvMessageTitle, item.getTitle());
        helper.setText(IdRes2.tvMessageTime,  DateUtils3.formatTime(DateUtils3.INSTANCE.parseTime(item.getCreateTime())));
          //是我
        if (item.getUserId().equals(currentUserId)){
            helper.setText(IdRes2.tvReplyContent,item.getNickName()+" "+item.getReplyMe());
        }else{ //不是我 有回复 和赞了
            // In like mode the trailing text is empty, so only the name and the like label appear.
            helper.setText(IdRes2.tvReplyContent, buildReplySpan(item.getNickName(), mode == 0, mode == 0 ?"":item.getReplyMe()));
        }
        //点击头像昵称
        helper.getView(IdRes2.layoutUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                getOnItemChildClickListener().onItemChildClick(MyMessageAdapter.this,v,position);
            }
        });

        //点击跳转文章
        helper.getView(IdRes2.layoutArticle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(MyMessageAdapter.this,v,position);
            }
        });
    }
    public SpannableString buildReplySpan(String name, boolean liked, String text) {
        SpannableString content = new SpannableString(name + (liked ? " 赞了我  " : " 回复我: ") + text);
        // The colored range starts after the name and its space and covers four characters. For
        // example, the name "Ann" (length 3) gives the range 4 to 8, which spans "赞了我 " in like
        // mode or "回复我:" in reply mode.
        int end = name.length() + 5;
        // The label color depends on whether the default skin is active.
        content.setSpan(new ForegroundColorSpan(Color.parseColor(SkinManager.getInstance().isDefaultSkin() ? "#66ffffff": "#74829B")), name.length() + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }

}

package com.lorleno.sports.qmty.ui.detail.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.live.ChatMsgBody;

import java.util.ArrayList;

/**
 * The gift messages shown over the match chat: one line each, the sender's name (the anchor's
 * marked as such) and what was sent.
 */
public class LiveChatAdapterMatch extends BaseQuickAdapter<ChatMsgBody, BaseViewHolder> {
    private final String anchorUserId;

    public LiveChatAdapterMatch(Context context, String anchorUserId, String anchorLevelUrl) {
        super(R.layout.item_live_chat_line, new ArrayList<>());
        this.mContext = context;
        this.anchorUserId = anchorUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgBody item, int position) {
        String name = item.getNickName() == null ? "" : item.getNickName();
        if (!TextUtils.isEmpty(anchorUserId) && anchorUserId.equals(item.getUserId())) {
            name = "[主播] " + name;
        }
        helper.setText(R.id.tv_content, name + ": " + (item.getContent() == null ? "" : item.getContent()));
    }
}

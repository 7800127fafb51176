package com.lorleno.sports.qmty.ui.detail.adapter.chat;

import android.content.Context;

import com.lorleno.sports.qmty.ui.detail.adapter.LiveChatAdapterMatch;

/** The scrolling line under the match chat: the user's own last message, drawn as a chat line. */
public class LiveChatAdapterFormarquee extends LiveChatAdapterMatch {

    public LiveChatAdapterFormarquee(Context context, String anchorUserId, String anchorLevelUrl) {
        super(context, anchorUserId, anchorLevelUrl);
    }
}

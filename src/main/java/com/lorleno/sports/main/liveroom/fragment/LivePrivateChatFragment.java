package com.lorleno.sports.main.liveroom.fragment;

import android.os.Bundle;

/**
 * The live room's private chat tab: the chat of the private chat room the room's tab settings
 * name, listed like the room chat.
 */
public class LivePrivateChatFragment extends LiveChatFragment {

    public static LivePrivateChatFragment newInstance(String privateChatId) {
        Bundle args = new Bundle();
        args.putString(KEY_CHAT_ID, privateChatId);
        LivePrivateChatFragment fragment = new LivePrivateChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isSender() {
        return false;
    }
}

package imsdk;

import com.lorleno.sports.baselib.data.live.ChatMsgBody;

/**
 * Receives the chat messages of the rooms the IM client has joined.
 */
public interface MessageListener {
    void onMessage(ChatMsgBody body);
}

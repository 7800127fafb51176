package chatroom;

import com.lorleno.sports.baselib.data.live.ChatMsgBody;

/** A long press on a chat row (targetType 0). */
public interface ChatEventListener {
    void onChatEvent(ChatMsgBody message, int targetType, int position);
}

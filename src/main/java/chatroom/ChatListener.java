package chatroom;

import com.lorleno.sports.baselib.data.live.ChatMsgBody;

/**
 * A tap on a part of a chat row: targetType 0 the nick name, 1 the noble badge, 3 the action or
 * message text.
 */
public interface ChatListener {
    void onItemClick(ChatMsgBody message, int targetType, int position);
}

package chatroom;

import com.lorleno.sports.baselib.data.live.ChatMsgBody;

import java.util.List;

/**
 * The admin side of a match chat room that the anchor-application service creates: it acts on
 * a tapped avatar or message, follows the login state and reads the room's state on entering.
 */
public interface AnchorApplyController {
    void setLoggedIn(boolean loggedIn);

    void onAvatarClick(ChatMsgBody message);

    void onMessageAction(ChatMsgBody message, List<ChatMsgBody> messages);

    /** Reads the room's admin state again, after the room was entered. */
    void refreshApplyState();

    void onDestroy();
}

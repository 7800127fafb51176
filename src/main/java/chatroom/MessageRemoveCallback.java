package chatroom;

import java.util.List;

/**
 * Told by a chat room's admin controller when messages (by unique id) were removed, and when its
 * state changed.
 */
public interface MessageRemoveCallback {
    void onMessagesRemoved(List<String> msgUids);

    void onStateChanged(boolean state);
}

package imsdk;

import com.lorleno.sports.baselib.data.live.ChatMsgBody;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the chat messages that the IM client receives to the registered listeners.
 */
public class ImMessageManager {

    private static final ImMessageManager INSTANCE = new ImMessageManager();

    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public static ImMessageManager getInstance() {
        return INSTANCE;
    }

    public void addListener(MessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public void clear() {
        listeners.clear();
    }

    public void dispatch(ChatMsgBody body) {
        for (MessageListener listener : listeners) {
            listener.onMessage(body);
        }
    }
}

/*
 * Stand-in for RongCloud IM's client (the RongCloud IM SDK is not served and its server can't be
 * had): an in-process IM service. A non-empty token connects (the token names the user unless an
 * account is given), chat rooms are joined and left, and a message handed in by deliver() for a
 * joined room reaches the receive listener. As with the SDK, a send to a joined room is answered on
 * the main thread and is not handed back to its sender.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public static final int STATUS_CONNECTED = 0;
    public static final int STATUS_DISCONNECTED = 2;
    public static final int STATUS_TOKEN_INCORRECT = 4;
    public static final int ERROR_NOT_CONNECTED = 30001;
    public static final int ERROR_NOT_IN_ROOM = 23406;

    public interface ConnectCallback {
        void onSuccess(String userId);

        void onError(int code);
    }

    public interface OperationCallback {
        void onSuccess();

        void onError(int code);
    }

    public interface OnReceiveMessageListener {
        void onReceived(Message message);
    }

    public interface ConnectionStatusListener {
        void onChanged(int status);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Set<String> rooms = ConcurrentHashMap.newKeySet();
    private volatile String userId;
    private volatile OnReceiveMessageListener receiveListener;
    private volatile ConnectionStatusListener statusListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    private void status(int status) {
        ConnectionStatusListener listener = statusListener;
        if (listener != null) {
            listener.onChanged(status);
        }
    }

    public void connect(String token, String account, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            userId = null;
            status(STATUS_TOKEN_INCORRECT);
            callback.onError(STATUS_TOKEN_INCORRECT);
            return;
        }
        userId = account != null && !account.isEmpty() ? account : token;
        status(STATUS_CONNECTED);
        callback.onSuccess(userId);
    }

    public void disconnect() {
        if (userId != null) {
            userId = null;
            rooms.clear();
            status(STATUS_DISCONNECTED);
        }
    }

    public boolean isConnected() {
        return userId != null;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void joinChatRoom(String roomId, OperationCallback callback) {
        int code = userId == null ? ERROR_NOT_CONNECTED : roomId == null || roomId.isEmpty() ? ERROR_NOT_IN_ROOM : 0;
        if (code == 0) {
            rooms.add(roomId);
            callback.onSuccess();
        } else {
            callback.onError(code);
        }
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        if (roomId != null && rooms.remove(roomId)) {
            callback.onSuccess();
        } else {
            callback.onError(ERROR_NOT_IN_ROOM);
        }
    }

    /** Sends to a joined room; the room's other members receive it, its sender doesn't. */
    public void sendMessage(String roomId, MessageContent content, OperationCallback callback) {
        if (userId == null || !rooms.contains(roomId)) {
            callback.onError(userId == null ? ERROR_NOT_CONNECTED : ERROR_NOT_IN_ROOM);
            return;
        }
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    /** A message arriving from the IM service: received when its room is joined. */
    public void deliver(Message message) {
        OnReceiveMessageListener listener = receiveListener;
        if (message != null && userId != null && rooms.contains(message.getTargetId()) && listener != null) {
            listener.onReceived(message);
        }
    }
}

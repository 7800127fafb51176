package chat;

/**
 * Connection status of the IM user: 0 connected, 1 connecting, 2 disconnected by the user, 3 kicked
 * by another device, 4 token incorrect, 5 server invalid, 6 blocked, -1 network unavailable.
 */
public interface UserStatusObserver {
    void onStatusChanged(int status);
}

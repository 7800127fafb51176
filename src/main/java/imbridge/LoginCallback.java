package imbridge;

/**
 * The push service's IM log-in answer.
 */
public interface LoginCallback extends chat.LoginCallback {
}

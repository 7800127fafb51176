package imsdk;

/**
 * The chat service's IM log-in answer.
 */
public interface LoginCallback extends chat.LoginCallback {
}

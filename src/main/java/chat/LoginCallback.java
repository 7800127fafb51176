package chat;

/**
 * The answer of an IM log-in: the account and token it used, or the failure code.
 */
public interface LoginCallback {
    void onSuccess(String account, String token);

    void onFailure(int code);
}

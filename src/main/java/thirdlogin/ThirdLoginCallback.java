package thirdlogin;

/**
 * Outcome of a third-party sign-in of one platform type.
 */
public interface ThirdLoginCallback {
    void onAuthInfo(int type, ThirdAuthInfo authInfo);

    void onError(int type, int code, String msg);

    void onCancel(int type);
}

package pay;

/**
 * Outcome of a payment of one platform type (1 WeChat, 3 Alipay).
 */
public interface PayCallback {
    void onSuccess(int payType);

    void onFailed(int payType, int errorCode, String msg);
}

package pay;

/**
 * An Alipay order: the signed order string from the server.
 */
public class AlipayPayInfo extends PayInfo {
    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPayParams(String payParams) {
        setOrderInfo(payParams);
    }
}

package pay;

import android.app.Activity;

/**
 * Stand-in for the payment SDKs (WeChat Pay, type 1; Alipay, type 3). No payment service can be
 * reached from this build, so every payment answers unpaid: it fails with PAY_UNAVAILABLE.
 */
public final class PayManager {
    public static final int PAY_UNAVAILABLE = -1;

    private PayManager() {
    }

    /** The handler of a payment type, or null for a type that no platform has. */
    public static Pay getPay(int payType) {
        return payType == 1 || payType == 3 ? new Pay(payType) : null;
    }

    public static Pay create(int payType) {
        return getPay(payType);
    }

    public static final class Pay {
        private final int payType;

        private Pay(int payType) {
            this.payType = payType;
        }

        public void pay(Activity activity, PayInfo info, PayCallback callback) {
            callback.onFailed(payType, PAY_UNAVAILABLE, "支付暂不可用");
        }

        public void onDestroy() {
        }
    }
}

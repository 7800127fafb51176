package thirdlogin;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the third-party sign-in SDKs (login types 7 to 10). No sign-in service can be
 * reached from this build, so start reports the platform as unavailable, and a result handed back
 * without data counts as cancelled.
 */
public class MultiItemType {
    private final Activity activity;
    private final int loginType;
    private final ThirdLoginCallback callback;

    public MultiItemType(Activity activity, int loginType, ThirdLoginCallback callback) {
        this.activity = activity;
        this.loginType = loginType;
        this.callback = callback;
    }

    public int getLoginType() {
        return loginType;
    }

    public void start() {
        callback.onError(loginType, -1, "第三方登录暂不可用");
    }

    public void handleIntent(Intent data) {
        if (data == null) {
            callback.onCancel(loginType);
        }
    }
}

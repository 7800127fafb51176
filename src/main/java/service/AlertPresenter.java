package service;

import android.text.TextUtils;

import app.network.ApiHelper;
import callback.HttpCallback;
import chat.LinkInfo;

/**
 * The out-of-service notice (DepretedAlertActivity): the address the user is sent on to, the app's
 * web site (h5Url) from the server's link settings (ApiHelper.getEchatUrl); "" when they have
 * none.
 */
public class AlertPresenter extends ApiHelper {

    public void requestJumpUrl(HttpCallback<String> callback) {
        getEchatUrl(new HttpCallback<LinkInfo>(callback.getOwner()) {
            @Override
            public void onSuccess(LinkInfo data) {
                callback.onSuccess(data == null || TextUtils.isEmpty(data.getH5Url()) ? "" : data.getH5Url());
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }
}

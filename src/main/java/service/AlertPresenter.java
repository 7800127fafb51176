package service;


import app.network.ApiHelper;
import app.network.DomainUrls;
import callback.HttpCallback;
import chat.LinkInfo;

/**
 * The out-of-service notice (DepretedAlertActivity): the address the user is sent on to, the app's
 * web site (h5Url) from the server's link settings (ApiHelper.getEchatUrl), with the environment's
 * scheme when it comes as a bare host, as the app's other H5 addresses; "" when they have none.
 */
public class AlertPresenter extends ApiHelper {

    public void requestJumpUrl(HttpCallback<String> callback) {
        getEchatUrl(new HttpCallback<LinkInfo>(callback.getOwner()) {
            @Override
            public void onSuccess(LinkInfo data) {
                String site = data == null || data.getH5Url() == null ? "" : data.getH5Url();
                callback.onSuccess(site.isEmpty() || site.contains("://") ? site : DomainUrls.withScheme(site));
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }
}

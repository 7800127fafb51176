package sign;

import android.net.Uri;

import app.network.ApiHelper;

import com.lorleno.sports.common.manager.UserManager;

/**
 * The query that signs an H5 page in for the current user: appended as is to the H5 base URL
 * (ApiHelper.getH5url()), e.g. "?token=abc&uid=42&deviceId=d1&channel=F0". A logged-out user
 * sends an empty token and uid.
 */
public final class SignUtils {
    private SignUtils() {
    }

    public static String getSign() {
        String token = UserManager.getToken();
        return "?token=" + Uri.encode(token == null ? "" : token)
                + "&uid=" + ApiHelper.getUidStr()
                + "&deviceId=" + Uri.encode(String.valueOf(ApiHelper.getDeviceId()))
                + "&channel=" + Uri.encode(String.valueOf(ApiHelper.getAppChannelValue()));
    }

    public static String sign() {
        return getSign();
    }
}

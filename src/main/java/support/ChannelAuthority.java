/*
 * Fetches whether the current user has app channel permission and stores the answer per user in
 * MMKV. hasPermission reads the stored value.
 */
package support;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import app.core.prefs.MmkvUtils;

import rxhttp.RxHttp;

public class ChannelAuthority extends ApiHelper {

    /**
     * Relative path, joined after getBaseUrl() when the request is made.
     */
    private final static String channelAuthorityUrl = AppConfig.API_PREFIX + "-support/v1/app/getAppChannelAuthority"; //获取应用渠道权限

    /**
     * 获取应用渠道权限 并根据userId保存到本地
     */
    public void fetchPermission() {
        getApi(RxHttp.get(getBaseUrl() + channelAuthorityUrl))
                .asResponse(String.class)
                .subscribe(
                        s -> {
                            // The key includes the user ID, so a result stored for one user does
                            // not apply after switching users.
                            String key = "key_permission_" + ResourceUtils.getUserId();
                            // Only the exact string "1" grants permission; null or any other
                            // response stores false.
                            if (s != null && "1".equals(s)) {
                                MmkvUtils.putBoolean(key, true);
                            } else {
                                MmkvUtils.putBoolean(key, false);
                            }
                        }, (ErrorConsumer) errorInfo ->  MmkvUtils.putBoolean("key_permission_" + ResourceUtils.getUserId(), false)
                );

    }

    public static boolean hasPermission() {
        // Returns false until fetchPermission has stored a value for the current user.
        return MmkvUtils.getBoolean("key_permission_" + ResourceUtils.getUserId(), false);
    }


}

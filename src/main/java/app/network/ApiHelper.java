/*
 * Builds the base URLs and request headers for the app's HTTP calls, and wraps RxHttp requests so
 * that results go to callbacks. Base URLs come from DomainManager when it holds a cached domain,
 * otherwise from the app.server.url system property or its default. getApi and getHeadMap put
 * together the same identity headers from UserManager and ResourceUtils: auth, channel, version,
 * client, device and a JSON uid header. Every request method passes its RxHttp builder through
 * getApi before parsing the response. Results reach ResultCallback, HttpCallback or
 * ResultCallback2, and failures arrive as an error code and a message.
 */
package app.network;

import android.text.TextUtils;

import app.core.prefs.JsonUtils2;
import app.core.prefs.MmkvUtils;

import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.api.bean.NewLableBean;
import com.lorleno.sports.common.manager.UserManager;
import com.rxjava.rxlife.RxLife;

import callback.HttpCallback;
import callback.ResultCallback;
import callback.ResultCallback2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import rxhttp.RxHttp;

import chat.ChannelInfo;
import chat.LinkInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiHelper {
    /**
     * These paths are appended to getBaseUrl(), which has no trailing slash. USER_E_CHAT_URL2 is a
     * fixed path, while the other two are built from AppConfig.servicePrefix when the class loads.
     */
    public static final String APP_GET_PAY_SWITH_INFO = AppConfig.servicePrefix + "-usercenter/get/user/recharge/open";
    public static final String USER_E_CHAT_URL = AppConfig.servicePrefix + "-support/get/echat/url";
    public static final String USER_E_CHAT_URL2 = "/live-product/anonymous/v1/get/channel/info";
    /**
     * getDeviceId checks this first, and only a non-empty value here takes precedence over
     * ResourceUtils.getDeviceId().
     */
    private static String deviceId= "";
    private static String getAndroidId(){
        return ResourceUtils.getAndroidId();
    }
    /**
     * Falls back to "F0" only when ResourceUtils.getChannel() throws; any value it returns is
     * passed through unchanged.
     */
    public static String getAppChannelValue() {
        String channel = "F0";
        try {
            channel = ResourceUtils.getChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * The setting that points the app at its server: the system property "app.server.url", else
     * DEFAULT_SERVER_URL (this machine). No trailing slash: every request path starts with "/".
     */
    public static final String SERVER_URL_PROPERTY = "app.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8077";

    public static String getServerUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        // TextUtils.isEmpty treats an unset (null) property and an empty one alike, so both select
        // DEFAULT_SERVER_URL.
        return TextUtils.isEmpty(url) ? DEFAULT_SERVER_URL : url;
    }

    /**
     * The configured server's host and port, e.g. "127.0.0.1:8077".
     */
    public static String getServerHost() {
        String url = getServerUrl();
        int start = url.indexOf("://");
        return start < 0 ? url : url.substring(start + 3);
    }

    /**
     * A domain saved by the fail-over (DomainManager) wins; otherwise the configured server.
     */
    public static String getBaseUrl() {
        // Any non-null cached bean goes through DomainManager.getBaseUrl, which falls back to its
        // environment host when the bean's domain is empty. The configured server is used directly
        // only when nothing is cached in memory or in preferences.
        if (DomainManager.getInstance().getCachedDomain() != null) {
            return DomainManager.getInstance().getBaseUrl();
        }
        return getServerUrl();
    }
    /**
     * Returns an empty string when the MMKV key was never stored.
     */
    public static String getCDNDomain() {
        return MmkvUtils.getString("cdnDomain","");
    }

    private static String getClientTag() {
        return "sportsclient";
    }

    public static String getDeviceId() {
        if(!TextUtils.isEmpty(deviceId))
            return deviceId;

        return ResourceUtils.getDeviceId();
    }

    public static String getH5url() {
        return DomainManager.getInstance().getH5Url();
    }
    /**
     * Builds a new map on each call, with the headers getApi adds plus androidId.
     */
    public static Map<String, String> getHeadMap() {
        Map<String, String> map = new HashMap<>();
        // Looks up the token in order: UserManager.getToken(), then the stored UserInfo's token.
        // An empty session token still yields a Bearer header if UserInfo has a token.
        String access_token = UserManager.getToken();
        if (TextUtils.isEmpty(access_token)) {
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                access_token = userInfo.getToken();
            }
        }

        // With no token the fixed Basic value is sent instead, so getApi and getHeadMap always set
        // an Authorization header.
        String value = "Basic YXBwOmFwcA==";
        if (access_token != null && !access_token.isEmpty()) {
            value = "Bearer " + access_token;
        }
        map.put("Authorization", value);
        map.put("channel", getAppChannelValue());
        map.put("channelApp", getAppChannelValue());
        map.put("version", ResourceUtils.getVersionName());
        String androidId = getAndroidId();
        String deviceId = getDeviceId();

        // Null or empty ids are sent as "", so both headers are always present.
        map.put("androidId", TextUtils.isEmpty(androidId) ? "" : androidId);
        map.put("deviceId", TextUtils.isEmpty(deviceId) ? "" : deviceId);
        map.put("client-type", "android");
        map.put("client-tag", ApiHelper.getClientTag());
        // The uid is sent as a JSON object, so 42 becomes {"uid":42}. A uid of 0 is sent as
        // {"uid":0} rather than left out, and if building the JSON fails the header is the empty
        // string.
        long uid = UserManager.getUserId();
        JSONObject userIdJson = new JSONObject();
        String userIdJsonStr = "";
        try {
            userIdJson.put("uid", uid);
            userIdJsonStr = userIdJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("x-user-header", userIdJsonStr);
        return map;
    }

    public static String getLiveBaseUrl() {
        return DomainManager.getInstance().getLiveBaseUrl();
    }

    public static String getLogUpUrl() {
        return DomainManager.getInstance().getLogUpUrl();
    }

    public static String getOSSDomain() {
        return MmkvUtils.getString("ossDomain","");
    }

    public static String getShareAnchorRoomUrl() {
        return DomainManager.getInstance().getShareAnchorRoomUrl();
    }

    /**
     * A uid of 0 counts as "no user" and becomes null, so callers can check for null instead of
     * comparing with 0.
     */
    public static Long getUid() {
        Long uid = UserManager.getUserId();
        return uid == 0 ? null : uid;
    }

    /**
     * 获取包含uid的JSON字符串
     */
    public static String getUidJson() {
        // Unlike getUid, this keeps 0, giving {"uid":0}.
        long uid = UserManager.getUserId();

        JSONObject userIdJson = new JSONObject();
        try {
            userIdJson.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userIdJson.toString();
    }

    /**
     * Applies the same 0 rule as getUid but returns text: 0 gives "" and 42 gives "42".
     */
    public static String getUidStr() {
        Long uid = UserManager.getUserId();
        return uid == 0 ? "" : String.valueOf(uid);
    }

    public static String getUpBaseUrl() {
        return DomainManager.getInstance().getUpBaseUrl();
    }

    public static String getUpdateUrl() {
        return DomainManager.getInstance().getUpdateUrl();
    }

    /**
     * Prefers the user id and falls back to the device id. With uid 0, getUid returns null and
     * String.valueOf gives "null", which the check below replaces with getDeviceId(). With uid 42
     * the result is "42".
     */
    public static String loadUserId() {
        String userId_deviceId;
        Long uid = getUid();
        userId_deviceId = String.valueOf(uid);

        if (uid == null || uid <= 0) {
            userId_deviceId = getDeviceId();
        }
        return userId_deviceId;
    }

    /**
     * Replaces every "{key}" placeholder, so fillQuery("/room/{id}/info", "id", 7) gives
     * "/room/7/info". A query without the placeholder comes back unchanged.
     */
    public String fillQuery(String query, String key, Integer value) {
        return query.replace("{" + key + "}", String.valueOf(value));
    }

    public String fillQuery(String query, String key, Long value) {
        return query.replace("{" + key + "}", String.valueOf(value));
    }

    public String fillQuery(String query, String key, String value) {
        return query.replace("{" + key + "}", value);
    }

    /**
     * Adds the shared headers to the given builder and returns that same builder for chaining. The
     * values are read at call time, so a token stored after login applies from the next request
     * on. Unlike getHeadMap and getUpApi, this does not add androidId.
     */
    public RxHttp getApi(RxHttp rxHttp) {
        String access_token = UserManager.getToken();
        if (TextUtils.isEmpty(access_token)) {
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                access_token = userInfo.getToken();
            }
        }

        String value = "Basic YXBwOmFwcA==";
        if (access_token != null && !access_token.isEmpty()) {
            value = "Bearer " + access_token;
        }
        rxHttp.addHeader("Authorization", value);
        rxHttp.addHeader("channel", getAppChannelValue());
        rxHttp.addHeader("version", ResourceUtils.getVersionName());
        rxHttp.addHeader("client-type", "android");
        rxHttp.addHeader("client-tag", ApiHelper.getClientTag());
        rxHttp.addHeader("channelApp", getAppChannelValue());
        long uid = UserManager.getUserId();
        JSONObject userIdJson = new JSONObject();
        String userIdJsonStr = "";
        try {
            userIdJson.put("uid", uid);
            userIdJsonStr = userIdJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getAndroidId();
        String deviceId = getDeviceId();
        String finalDeviceId = "";
        if (!TextUtils.isEmpty(deviceId)) {
            finalDeviceId = deviceId;
        }
        rxHttp.addHeader("deviceId", finalDeviceId);
        rxHttp.addHeader("x-user-header", userIdJsonStr);
        return rxHttp;
    }

    /**
     * 获取最新的 E-Chat聊天连接
     *
     * @param callback 回调
     */
    public Disposable getEchatUrl(final ResultCallback<LinkInfo> callback) {

        // The request runs on the io scheduler and calls back on the main thread. Nothing ties it
        // to a lifecycle, so the returned Disposable is the caller's only way to cancel it.
        return getApi(RxHttp.get(getBaseUrl() + USER_E_CHAT_URL)).asResponse(LinkInfo.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    callback.onSuccess(dataBean);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    public Disposable getEchatUrl(final HttpCallback<LinkInfo> callback) {
        // RxLife.asOnMain ties the subscription to the callback's lifecycle owner and delivers
        // results on the main thread, so there is no explicit observeOn here.
        return getApi(RxHttp.get(getBaseUrl() + USER_E_CHAT_URL)).asResponse(LinkInfo.class)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(dataBean -> {
                    callback.onSuccess(dataBean);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }
    /**
     * 获取最新的 E-Chat聊天连接
     */
    public Disposable getEchatUrl2(ResultCallback<ChannelInfo> callback) {
        // Posts an empty form and reads the body as a raw string, because only its "data" object
        // is mapped to ChannelInfo. A body like {"data":{...}} reaches onSuccess. A body without a
        // "data" object, or one that fails to map, reaches onFailed with -1 and the body's "msg"
        // text.
        return getApi(RxHttp.postForm(getBaseUrl() + USER_E_CHAT_URL2))
                .asString()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    JSONObject jsonObject = new JSONObject(data);
                    try {
                        ChannelInfo info = JsonUtils2.fromJson(jsonObject.getJSONObject("data").toString(),
                                ChannelInfo.class);
                        callback.onSuccess(info);
                    } catch (Exception e) {
                        callback.onFailed(-1, jsonObject.getString("msg"));
                    }
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }
    /**
     * 获取最新的 E-Chat聊天连接
     */
    public Disposable getEchatUrl2(final HttpCallback<ChannelInfo> callback) {
        // Parses the response the same way as the ResultCallback overload, but binds the
        // subscription to the callback's lifecycle owner through RxLife instead of setting
        // schedulers.
        return getApi(RxHttp.postForm(getBaseUrl() + USER_E_CHAT_URL2))
                .asString()
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(data -> {
                    JSONObject jsonObject = new JSONObject(data);
                    try {
                        ChannelInfo info = JsonUtils2.fromJson(jsonObject.getJSONObject("data").toString(),
                                ChannelInfo.class);
                        callback.onSuccess(info);
                    } catch (Exception e) {
                        callback.onFailed(-1, jsonObject.getString("msg"));
                    }
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    public void getNewLableList(ResultCallback<List<NewLableBean>> callback) {
        // The full URL is the base URL plus AppConfig.servicePrefix plus the "-news/..." path, and
        // the response is parsed as a list of NewLableBean. No scheduler or lifecycle is set here,
        // and no Disposable is returned.
        getApi(RxHttp.get(getBaseUrl() + AppConfig.servicePrefix + "-news/app/new/news/newLableList")).asResponseList(NewLableBean.class)
                .subscribe(s -> {
                    callback.onSuccess(s);
                }, (OnError) error -> {
                    //返回错误信息
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }


    /**
     * A null param becomes an empty map, so addAll() always receives a map.
     */
    public <T> Disposable getRequest(String url, Map<String, ?> param, final Class<T> dataBeanClass, final HttpCallback<T> callback) {
        // The url is used as given, with no base URL in front. With RxHttp.get, each param entry
        // becomes a query parameter.
        if (param == null) {
            param = new HashMap<>();
        }
        return getApi(RxHttp.get(url)).addAll(param).asResponse(dataBeanClass)
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(dataBean -> {
                    callback.onSuccess(dataBean);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * The subscription is bound to the callback's scope through RxLife.asOnMain.
     */
    public <T> Disposable getRequest(String url, Map<String, String> param, final Class<T> dataBeanClass, final ResultCallback2<T> callback) {
        if (param == null) {
            param = new HashMap<>();
        }
        return getApi(RxHttp.get(url)).addAll(param).asResponse(dataBeanClass)
                .as(RxLife.asOnMain(callback.getScope()))
                .subscribe(dataBean -> {
                            callback.onSuccess(dataBean);
                        }
                        , (OnError) error -> {
                            callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                        });
    }

    /**
     * List variant: asResponseList() parses the response into a List of dataBeanClass.
     */
    public <T> Disposable getRequestList(String url, Map<String, String> param, final Class<T> dataBeanClass, final ResultCallback2<List<T>> callback) {
        // Uses the same null handling and lifecycle binding as the ResultCallback2 getRequest;
        // only the list parsing differs.
        if (param == null) {
            param = new HashMap<>();
        }
        return getApi(RxHttp.get(url)).addAll(param).asResponseList(dataBeanClass)
                .as(RxLife.asOnMain(callback.getScope()))
                .subscribe(dataBean -> {
                    callback.onSuccess(dataBean);
                }, (OnError) error -> {
                    callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                });
    }

    /**
     * Builds a different header set from getApi. Authorization is added only when the session
     * token is non-empty, with no UserInfo lookup and no Basic fallback. androidId is included,
     * while client-tag and x-user-header are not.
     */
    public RxHttp getUpApi(RxHttp rxHttp) {
        String access_token = UserManager.getToken();
        if (access_token != null && !access_token.isEmpty()) {
            rxHttp.addHeader("Authorization", "Bearer " + access_token);
        }

        rxHttp.addHeader("deviceId", getDeviceId());
        rxHttp.addHeader("androidId", getAndroidId());
        rxHttp.addHeader("channel", getAppChannelValue());
        rxHttp.addHeader("channelApp", TextUtils.isEmpty("") ? getAppChannelValue() : "");
        rxHttp.addHeader("version", ResourceUtils.getVersionName());
        rxHttp.addHeader("client-type", "android");
        return rxHttp;
    }

    /**
     * 获取实体
     *
     * @param isGet               是否是Get请求
     */
    public <T> Observable<T> queryEntity(boolean isGet, Map<String, Object> map, String api, Class<T> dataBeanClass) {
        // isGet picks RxHttp.get, otherwise RxHttp.postJson. api is appended to the base URL as given, so
        // it must start with "/". The map is passed as is, with no null replacement as in
        // getRequest.
        RxHttp request = (isGet ? RxHttp.get(getBaseUrl() + api) : RxHttp.postJson(getBaseUrl() + api));
        // Returns the Observable without subscribing, so nothing is sent until the caller
        // subscribes, and the caller then owns the Disposable. The work runs on io and results
        // arrive on the main thread.
        return getApi(request)
                .addAll(map)
                .asResponse(dataBeanClass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取list
     *
     * @param isGet               是否是Get请求
     */
    public <T> Observable<List<T>> queryEntityList(boolean isGet, Map<String, Object> map, String api, Class<T> dataBeanClass) {
        // Builds the request the same way as queryEntity, including the need for api to start with
        // "/". asResponseList then produces a List of dataBeanClass.
        RxHttp request = (isGet ? RxHttp.get(getBaseUrl() + api) : RxHttp.postJson(getBaseUrl() + api));
        return getApi(request)
                .addAll(map)
                .asResponseList(dataBeanClass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

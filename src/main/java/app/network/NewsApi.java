/*
 * Client calls for the news service: reporting an app time value, recording a share and recording
 * a news view. Each call builds an RxHttp request on the base URL through getApi, subscribes, and
 * hands the result to the caller's ResultCallback. Each failure is forwarded to the callback as
 * the ErrorInfo code and message. The share and view requests carry an x-user-header holding a
 * JSON object with the loaded user id.
 */
package app.network;

import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;

import response.ApiResponse;

public class NewsApi extends ApiHelper {
    private static final String appTimePath = AppConfig.SERVICE_PREFIX + "-support/app/time";
    public static final String integralLookPath = AppConfig.SERVICE_PREFIX + "-news/integral/app/look";
    private static final String shareAddPath = AppConfig.SERVICE_PREFIX + "-news/share/add";

    private static void onShareFailed(ResultCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onLookFailed(ResultCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onTimeSuccess(ResultCallback callback, ApiResponse apiResponse) throws Exception {
        callback.onSuccess(apiResponse);
    }

    private static void onTimeFailed(ResultCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public Disposable fetchAppTime(int time, ResultCallback<ApiResponse<String>> callback) {
        // The time value is sent twice, once in the URL query and once as a form field; the raw
        // ApiResponse is passed to onSuccess unchanged.
        return getApi(RxHttp.postForm(ApiHelper.getBaseUrl() + appTimePath + "?time=" + time)).add("time", time).asClass(ApiResponse.class).subscribe(apiResponse -> onTimeSuccess(callback, apiResponse), (ErrorConsumer) errorInfo -> onTimeFailed(callback, errorInfo));
    }

    public Disposable shareNews(String newsId, String userId, ResultCallback<String> callback) {
        // If building the JSON fails, the header is sent as an empty string.
        String userHeader = "";
        try {
            JSONObject jo = new JSONObject();
            jo.put("uid", ApiHelper.loadUserId());
            userHeader = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Path segments in order are the loaded user id, then newsId, then the userId argument,
        // which is a separate value from the loaded id.
        return getApi(RxHttp.postForm(ApiHelper.getBaseUrl() + shareAddPath + "/" + ApiHelper.loadUserId() + "/" + newsId + "/" + userId)).addHeader("x-user-header", userHeader).asClass(String.class).subscribe(callback::onSuccess, (ErrorConsumer) errorInfo -> onShareFailed(callback, errorInfo));
    }

    public Disposable lookNews(String newsId, String ciphertext, String timestamp, ResultCallback<String> callback) {
        // Same header handling as shareNews: an empty string when the JSON cannot be built.
        String userHeader = "";
        try {
            JSONObject jo = new JSONObject();
            jo.put("uid", ApiHelper.loadUserId());
            userHeader = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // newsId, ciphertext and timestamp go as query parameters of the GET, and the response
        // body reaches onSuccess as a plain string.
        return getApi(RxHttp.get(ApiHelper.getBaseUrl() + integralLookPath)).addHeader("x-user-header", userHeader).add("newsId", newsId).add("ciphertext", ciphertext).add("timestamp", timestamp).asClass(String.class).subscribe(callback::onSuccess, (ErrorConsumer) errorInfo -> onLookFailed(callback, errorInfo));
    }
}

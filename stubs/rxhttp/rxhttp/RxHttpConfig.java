/*
 * Stand-in for the RxHttp library (github liujingxing/rxhttp, not served by a registry): its global
 * configuration, here rxhttp.RxHttpConfig. Only the members the app calls: interceptors, debug log,
 * request signer, server-time source, response listener and tracker; the nested callback types
 * ServerTimeSource, BaseUrlProvider and ErrorCodeCallback (server error code).
 */
package rxhttp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import response.ResponseListener;

public final class RxHttpConfig {
    /** Gives the server's current time in milliseconds (sent with signed requests). */
    public interface ServerTimeSource {
        long currentTimeMillis();
    }

    /** Gives the base URL that relative request URLs are resolved against. */
    public interface BaseUrlProvider {
        String getBaseUrl();
    }

    /** Told about every server error code (the "code" field of a response body that is not 200). */
    public interface ErrorCodeCallback {
        void onErrorCode(int errorCode, String errorMsg);
    }

    private static final List<Interceptor> interceptors = new ArrayList<>();
    private static EventListener eventListener;
    static volatile boolean debug;
    static volatile rxhttp.wrapper.utils.RequestSigner signer;
    static volatile ServerTimeSource serverTime;
    static volatile ResponseListener responseListener;
    private static OkHttpClient client;

    private RxHttpConfig() {
    }

    /** Adds an application interceptor to every request. */
    public static synchronized void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
    }

    /** Turns the request/response log on or off. */
    public static void setDebug(boolean enabled) {
        debug = enabled;
        rxhttp.wrapper.utils.LogUtil.setDebug(enabled);
    }

    /** Sets the signer that signs each request (see RxHttp). */
    public static void setRequestSigner(rxhttp.wrapper.utils.RequestSigner requestSigner) {
        signer = requestSigner;
    }

    /** Sets the source of the server time. */
    public static void setServerTimeSource(ServerTimeSource timeSource) {
        serverTime = timeSource;
    }

    /** Sets the listener that sees every response body. */
    public static void setResponseListener(ResponseListener listener) {
        responseListener = listener;
    }

    /** Registers a tracker: an okhttp Interceptor or EventListener. */
    public static synchronized void addTracker(Object tracker) {
        if (tracker instanceof Interceptor) {
            interceptors.add((Interceptor) tracker);
        } else if (tracker instanceof EventListener) {
            eventListener = (EventListener) tracker;
        }
        client = null;
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            if (eventListener != null) {
                builder.eventListener(eventListener);
            }
            client = builder.build();
        }
        return client;
    }

    static long now() {
        ServerTimeSource source = serverTime;
        return source != null ? source.currentTimeMillis() : System.currentTimeMillis();
    }
}

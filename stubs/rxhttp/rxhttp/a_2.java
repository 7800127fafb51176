/*
 * Stand-in for the RxHttp library (github liujingxing/rxhttp, not served by a registry): its global
 * configuration class, called by the app under the obfuscated name rxhttp.a_2. Only the members the
 * app calls: interceptors, debug log, request signer, server-time source, response listener and
 * tracker; the nested callback types b_2 (server time), c_2 (base URL) and d_2 (server error code).
 */
package rxhttp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import response.ResponseListener;

public final class a_2 {
    /** Gives the server's current time in milliseconds (sent with signed requests). */
    public interface b_2 {
        long a();
    }

    /** Gives the base URL that relative request URLs are resolved against. */
    public interface c_2 {
        String a();
    }

    /** Told about every server error code (the "code" field of a response body that is not 200). */
    public interface d_2 {
        void a(int errorCode, String errorMsg);
    }

    private static final List<Interceptor> interceptors = new ArrayList<>();
    private static EventListener eventListener;
    static volatile boolean debug;
    static volatile rxhttp.wrapper.utils.d_2 signer;
    static volatile b_2 serverTime;
    static volatile ResponseListener responseListener;
    private static OkHttpClient client;

    private a_2() {
    }

    /** Adds an application interceptor to every request. */
    public static synchronized void t(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
    }

    /** Turns the request/response log on or off. */
    public static void u(boolean enabled) {
        debug = enabled;
        rxhttp.wrapper.utils.e_2.setEnabled(enabled);
    }

    /** Sets the signer that signs each request (see RxHttp). */
    public static void v(rxhttp.wrapper.utils.d_2 requestSigner) {
        signer = requestSigner;
    }

    /** Sets the source of the server time. */
    public static void q(b_2 timeSource) {
        serverTime = timeSource;
    }

    /** Sets the listener that sees every response body. */
    public static void w(ResponseListener listener) {
        responseListener = listener;
    }

    /** Registers a tracker: an okhttp Interceptor or EventListener. */
    public static synchronized void r(Object tracker) {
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
        b_2 source = serverTime;
        return source != null ? source.a() : System.currentTimeMillis();
    }
}

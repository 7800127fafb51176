package app.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.prefs.SpUtils;
import com.tencent.mmkv.MMKV;
import callback.HttpCallback;

/**
 * Requests through ApiHelper against a small server on this machine: the answer's data reaches
 * onSuccess, and an HTTP error, a server error code and a session-expiry code reach onFailed with
 * their codes (ErrorInfo); with the fail-over interceptor, a failing domain is left for the next;
 * the server time and the sign key are fetched and kept (DomainConfigApi).
 */
@RunWith(RobolectricTestRunner.class)
// the clients on their own, without the requests that the app's start-up sends
@Config(application = Application.class)
public class ApiHelperTest {
    static {
        // As Application.initNetwork does: every request goes through the fail-over.
        rxhttp.RxHttpConfig.addInterceptor(new app.DomainSwitchInterceptor());
    }

    private HttpServer server;
    private final long serverTime = System.currentTimeMillis() + 3_600_000L;
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());
    private final List<String> authorizations = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        SpUtils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // No domain saved by an earlier fail-over: requests go to the configured server.
        java.lang.reflect.Field instance = DomainManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SpUtils.put("NEW_DOMAIN", "");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            queries.add(exchange.getRequestURI().getRawQuery());
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            int status = 200;
            String body;
            if (path.endsWith("/current/time")) {
                body = "{\"code\":200,\"msg\":\"ok\",\"data\":" + serverTime + "}";
            } else if (path.endsWith("/key")) {
                body = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"appId\":\"app-1\",\"timeThreshold\":3000}}";
            } else if (path.equals("/busy")) {
                body = "{\"code\":500,\"msg\":\"busy\"}";
            } else if (path.equals("/expired")) {
                body = "{\"code\":9528,\"msg\":\"session expired\"}";
            } else {
                status = 502;
                body = "bad gateway";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiHelper.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        rxhttp.RxHttp.setErrorCodeCallback(null);
        System.clearProperty(ApiHelper.SERVER_URL_PROPERTY);
        server.stop(0);
    }

    /** Runs the request against the configured server. */
    private String request(String path, Map<String, String> params) throws Exception {
        return requestUrl(ApiHelper.getBaseUrl() + path, params);
    }

    /** Runs the request and waits (idling the main looper) for its one answer. */
    private String requestUrl(String url, Map<String, String> params) throws Exception {
        List<String> answer = new ArrayList<>();
        new ApiHelper().getRequest(url, params, SignKeyData.class,
                new HttpCallback<SignKeyData>(null) {
                    @Override
                    public void onSuccess(SignKeyData data) {
                        answer.add("ok " + data.getAppId() + " " + data.getTimeThreshold());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        answer.add(code + " " + msg);
                    }
                });
        while (answer.isEmpty()) { // as long as the answer takes
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, answer.size());
        return answer.get(0);
    }

    @Test
    public void theAnswersDataReachesOnSuccessAndTheParamsAndGuestHeaderGoOut() throws Exception {
        assertEquals("ok app-1 3000", request("/key", Collections.singletonMap("page", "2")));
        assertEquals("page=2", queries.get(0));
        assertEquals("Basic YXBwOmFwcA==", authorizations.get(0));
    }

    @Test
    public void errorsReachOnFailedWithTheirCodes() throws Exception {
        assertEquals("500 busy", request("/busy", null));
        assertEquals("502 " + exceptions.ErrorMessages.resolve(new exceptions.HttpException(502, "")),
                request("/missing", null));
    }

    @Test
    public void aSessionExpiryCodeGoesToTheErrorCodeCallbackToo() throws Exception {
        List<String> told = new ArrayList<>();
        rxhttp.RxHttp.setErrorCodeCallback((code, msg) -> told.add(code + " " + msg));
        assertEquals("9528 session expired", request("/expired", null));
        assertEquals(Collections.singletonList("9528 session expired"), told);
    }

    @Test
    public void aFailingDomainIsLeftForTheNextOneAndThatOneIsSaved() throws Exception {
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            byte[] bytes = "bad gateway".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(502, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        failing.start();
        try {
            String failingUrl = "http://127.0.0.1:" + failing.getAddress().getPort();
            String backupUrl = ApiHelper.getServerUrl();
            domainswitch.NetworkManager.updateDomains(failingUrl + "," + backupUrl);
            assertEquals("ok app-1 3000", requestUrl(failingUrl + "/key", null));
            assertEquals(backupUrl, DomainManager.getInstance().getCachedDomain().getDomain());
        } finally {
            failing.stop(0);
            domainswitch.NetworkManager.start(new domainswitch.NetworkManager.Builder());
            domainswitch.NetworkManager.clearHttpCache();
        }
    }

    @Test
    public void theServerTimeAndTheSignKeyAreFetchedAndKept() throws Exception {
        DomainConfigApi api = new DomainConfigApi();
        api.fetchSignKey();
        api.fetchServerTime();
        while (DomainConfigApi.getServerTime() < serverTime || !"app-1".equals(SignKeyManager.getInstance().getAppId())) { // as long as the answers take
            Thread.sleep(10);
        }
        long offset = DomainConfigApi.getServerTime() - serverTime;
        assertEquals(true, offset >= 0 && offset < 5000);
        assertEquals("app-1", SignKeyManager.getInstance().getAppId());
    }
}

package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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
import util.PreferenceStore;

/**
 * Ad attribution of a Baidu install (ChannelInfo picks BaiduUploader, which sends through
 * BaiduReporter) against a small server on this machine: the first launch reports the activation
 * with the install's akey and the device's OAID, a second launch on the same day reports nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdAttributionTest {

    private HttpServer server;
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        SpUtils.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            reports.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery());
            byte[] bytes = "{\"code\":200,\"msg\":\"ok\",\"data\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void waitForReports(int count) throws InterruptedException {
        while (reports.size() < count) { // as long as the report takes
            Thread.sleep(10);
        }
    }

    @Test
    public void theFirstLaunchReportsTheActivationOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The report path starts with CipherConfig's key, which is hidden (blank here), so the
        // base URL carries the slash before it.
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The OAID as the ad SDK caches it on a device that has one.
        PreferenceStore.putString("UPDATA_TAG_OAID", "oaid-1");
        Map<String, String> params = new HashMap<>();
        params.put("channel", "baidu_01");
        params.put("data_baidu_akey", "akey-1");
        ChannelInfo.init(app, params);

        ChannelInfo.reportLaunch(app, host, new HashMap<>(), "baidu_01");
        waitForReports(1);
        assertEquals(1, reports.size());
        String report = reports.get(0);
        assertTrue(report, report.split("\\?")[0].endsWith("-support/anonymous/baiduADSystem/report"));
        assertTrue(report, report.contains("akey=akey-1"));
        assertTrue(report, report.contains("a_type=activate"));
        assertTrue(report, report.contains("oaid=oaid-1"));

        ChannelInfo.reportLaunch(app, host, new HashMap<>(), "baidu_01");
        Thread.sleep(500);
        assertEquals(1, reports.size());
    }
}

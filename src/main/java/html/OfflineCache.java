package html;

import android.util.LruCache;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps the static files of article pages (images, styles, scripts) that HtmlWebView loads, so a
 * page shown again takes them from memory. A file that can't be fetched gives null: the WebView
 * then loads it itself.
 */
public final class OfflineCache {
    private static final String[][] TYPES = {
            {".css", "text/css"}, {".js", "application/javascript"}, {".png", "image/png"},
            {".jpg", "image/jpeg"}, {".jpeg", "image/jpeg"}, {".gif", "image/gif"}, {".webp", "image/webp"}};
    private static final OfflineCache INSTANCE = new OfflineCache();

    private final OkHttpClient client = new OkHttpClient();
    private final LruCache<String, byte[]> files = new LruCache<String, byte[]>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    private OfflineCache() {
    }

    public static OfflineCache getInstance() {
        return INSTANCE;
    }

    /** An http(s) address of a static file. */
    public static boolean canHandle(String url) {
        return url != null && url.startsWith("http") && mimeType(url) != null;
    }

    private static String mimeType(String url) {
        int end = url.indexOf('?');
        String path = (end < 0 ? url : url.substring(0, end)).toLowerCase(Locale.ROOT);
        for (String[] type : TYPES) {
            if (path.endsWith(type[0])) {
                return type[1];
            }
        }
        return null;
    }

    public WebResourceResponse getResponse(String url) {
        byte[] data = files.get(url);
        if (data == null) {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return null;
                }
                data = body.bytes();
                files.put(url, data);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return new WebResourceResponse(mimeType(url), null, new ByteArrayInputStream(data));
    }
}

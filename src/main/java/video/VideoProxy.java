package video;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preloads the start of the next short video into the cache folder (its first 512 KiB), one video
 * at a time, so that playback can begin sooner; release stops it.
 */
public class VideoProxy {

    private static final int PRELOAD_BYTES = 512 * 1024;

    private final File cacheDir;
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private VideoProxy(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-preload");
    }

    public static VideoProxy create(Context context) {
        return new VideoProxy(context.getApplicationContext());
    }

    public void preload(String url) {
        if (url == null || !url.startsWith("http") || executor.isShutdown()) {
            return;
        }
        executor.execute(() -> {
            File file = new File(cacheDir, Integer.toHexString(url.hashCode()));
            if (file.exists() || (!cacheDir.exists() && !cacheDir.mkdirs())) {
                return;
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestProperty("Range", "bytes=0-" + (PRELOAD_BYTES - 1));
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int total = 0;
                    for (int n; total < PRELOAD_BYTES && (n = in.read(buffer)) > 0; total += n) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                file.delete();
            }
        });
    }

    public void release() {
        executor.shutdownNow();
    }
}

package update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.prefs.SpUtils;
import app.download.DownloadProgress;
import callback.ApiCallback;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import service.InstallManager;

/**
 * Downloads and installs a new version of the app (UpdateActivity). One download runs at a time;
 * its progress and outcome go to the callbacks of the current list, on the main thread. Per
 * version it keeps, in the app's preferences, the download state (0 none, 1 downloading,
 * 2 downloaded, 3 installed), the number of download attempts and how often and when the user
 * put the update off. The APK is written to the app's external files under apk/.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<ApiCallback<String>> callbackList = new ArrayList<>();
    private ApiResult latestPkgInfo;
    private Call call;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public ApiResult getLatestPkgInfo() {
        return latestPkgInfo;
    }

    public List<ApiCallback<String>> getCallbackList() {
        return callbackList;
    }

    private static String key(String name, ApiResult pkgInfo) {
        return "update_" + name + "_" + pkgInfo.getVersion();
    }

    public int getRetryCount(ApiResult pkgInfo) {
        return SpUtils.getInt(key("retry", pkgInfo), 0);
    }

    public void setState(ApiResult pkgInfo, int state) {
        SpUtils.put(key("state", pkgInfo), state);
    }

    public void recordIgnored(ApiResult pkgInfo) {
        SpUtils.put(key("ignore", pkgInfo), getIgnoreCount(pkgInfo) + 1);
    }

    public int getIgnoreCount(ApiResult pkgInfo) {
        return SpUtils.getInt(key("ignore", pkgInfo), 0);
    }

    public void setIgnoreTime(ApiResult pkgInfo, long time) {
        SpUtils.put(key("ignore_time", pkgInfo), time);
    }

    public String getFilePath(ApiResult pkgInfo) {
        Context context = ResourceUtils.getAppContext();
        File dir = context.getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "apk");
        }
        return new File(dir, pkgInfo.getVersion() + ".apk").getPath();
    }

    public boolean isDownloaded(ApiResult pkgInfo) {
        return SpUtils.getInt(key("state", pkgInfo), 0) == 2 && new File(getFilePath(pkgInfo)).isFile();
    }

    public synchronized boolean isDownloading() {
        return call != null;
    }

    public void markInstalled(ApiResult pkgInfo) {
        setState(pkgInfo, 3);
    }

    public void clearCache(ApiResult pkgInfo) {
        new File(getFilePath(pkgInfo)).delete();
        SpUtils.put(key("retry", pkgInfo), 0);
    }

    public void installApk(String filePath) {
        InstallManager.getInstance().install(filePath);
    }

    /** Starts downloading pkgInfo's APK unless a download runs; callbacks hear of it. */
    public synchronized void download(ApiResult pkgInfo, List<ApiCallback<String>> callbacks) {
        latestPkgInfo = pkgInfo;
        callbackList = callbacks;
        if (call != null) {
            return;
        }
        SpUtils.put(key("retry", pkgInfo), getRetryCount(pkgInfo) + 1);
        setState(pkgInfo, 1);
        Call started = client.newCall(new Request.Builder().url(pkgInfo.getUrl()).build());
        call = started;
        new Thread(() -> run(started, pkgInfo), "apk-download").start();
    }

    private void run(Call started, ApiResult pkgInfo) {
        File target = new File(getFilePath(pkgInfo));
        File part = new File(target.getPath() + ".part");
        try (Response response = started.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            part.getParentFile().mkdirs();
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    DownloadProgress progress = new DownloadProgress(done, total);
                    if (progress.getPercent() != lastPercent) {
                        lastPercent = progress.getPercent();
                        deliver(started, callback -> callback.onProgress(progress));
                    }
                }
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            setState(pkgInfo, 2);
            String path = target.getPath();
            finish(started, callback -> callback.onSuccess(path));
        } catch (IOException e) {
            synchronized (this) {
                if (call == started || (call == null && !isDownloaded(pkgInfo))) {
                    part.delete();
                    setState(pkgInfo, 0);
                }
            }
            finish(started, callback -> callback.onFailed(-1, e.getMessage()));
        }
    }

    private interface Delivery {
        void to(ApiCallback<String> callback);
    }

    /** Hands an event of the download started to the current callbacks, unless it was cancelled. */
    private void deliver(Call started, Delivery delivery) {
        mainHandler.post(() -> {
            List<ApiCallback<String>> callbacks;
            synchronized (this) {
                if (call != started) {
                    return;
                }
                callbacks = new ArrayList<>(callbackList);
            }
            for (ApiCallback<String> callback : callbacks) {
                delivery.to(callback);
            }
        });
    }

    private void finish(Call started, Delivery delivery) {
        deliver(started, delivery);
        mainHandler.post(() -> {
            synchronized (this) {
                if (call == started) {
                    call = null;
                }
            }
        });
    }

    /** Stops the running download; its callbacks hear nothing more. */
    public synchronized void cancelDownload() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    public synchronized void cancelAll() {
        cancelDownload();
        callbackList = new ArrayList<>();
    }
}

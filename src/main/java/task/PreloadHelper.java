package task;

import android.os.Looper;
import android.webkit.WebView;

import com.lorleno.sports.common.baseapp.BaseApplication;

/**
 * Starts the WebView engine once, when the main thread is next idle, so the first web page the
 * user opens (news, banners, help) does not wait for it.
 */
public class PreloadHelper {

    public static final PreloadHelper instance = new PreloadHelper();

    private boolean preloaded;

    public void preload() {
        if (preloaded) {
            return;
        }
        preloaded = true;
        Looper.myQueue().addIdleHandler(() -> {
            try {
                new WebView(BaseApplication.getContext()).destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        });
    }
}

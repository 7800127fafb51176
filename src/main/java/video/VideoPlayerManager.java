package video;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.lorleno.sports.common.manager.levitation.FloatWindowManager;
import com.lorleno.sports.common.manager.levitation.suspension.SuspensionManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The app-wide floating video player. It can float only with the overlay permission
 * (isAvailable; checkPermission asks for it); init makes it ready once, attach names the screen it returns to; clearAll empties
 * the floating list.
 */
public class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private Context context;
    private WeakReference<Activity> host = new WeakReference<>(null);
    private boolean fullScreen;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public static boolean isAvailable(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Whether it can float; without the overlay permission it opens the system page that grants it. */
    public static boolean checkPermission(Activity activity) {
        if (isAvailable(activity)) {
            return true;
        }
        FloatWindowManager.getInstance().requestPermission(activity);
        return false;
    }

    public boolean isReady() {
        return context != null;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void attach(Activity activity) {
        host = new WeakReference<>(activity);
    }

    /** Forgets the screen to return to, if it is this one. */
    public void unregister(Activity activity) {
        if (host.get() == activity) {
            host = new WeakReference<>(null);
        }
    }

    /** Lets go of the floating player: it no longer returns to any screen. */
    public void release() {
        host = new WeakReference<>(null);
    }

    /** A list video went full screen: the floating player is not brought back meanwhile. */
    public void onEnterFullScreen(Context context) {
        fullScreen = true;
    }

    public void onExitFullScreen(Context context) {
        fullScreen = false;
    }

    public void clearAll() {
        SuspensionManager suspension = SuspensionManager.getInstance();
        for (String id : new ArrayList<>(suspension.getItems().keySet())) {
            suspension.removeItem(id);
        }
    }
}

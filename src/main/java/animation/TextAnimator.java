package animation;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Knows the screen in front that animated texts are shown on: register on resume, unregister on stop. */
public class TextAnimator {

    private static final TextAnimator INSTANCE = new TextAnimator();

    private WeakReference<Activity> host = new WeakReference<>(null);

    public static TextAnimator getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        host = new WeakReference<>(activity);
    }

    /** Forgets the screen, if it is this one. */
    public void unregister(Activity activity) {
        if (host.get() == activity) {
            host = new WeakReference<>(null);
        }
    }
}

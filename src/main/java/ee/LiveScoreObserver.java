package ee;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** A score page registered with livescore.LiveScoreManager; the page is held weakly. */
public class LiveScoreObserver {
    private final WeakReference<Activity> activity;

    public LiveScoreObserver(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}

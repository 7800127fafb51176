package app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import appmodule.ActivityAware;

/**
 * Keeps what is drawn over the current activity (the football goal alerts) on the activity in
 * front: each registered one is told when another activity is resumed.
 */
public final class AlertRegistry {

    private static final List<ActivityAware> registered = new CopyOnWriteArrayList<>();
    private static boolean listening;

    private AlertRegistry() {
    }

    public static synchronized void register(ActivityAware aware) {
        if (!registered.contains(aware)) {
            registered.add(aware);
        }
        Context context = AppContextHolder.getContext();
        if (!listening && context != null && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Callbacks());
            listening = true;
        }
    }

    public static void unregister(ActivityAware aware) {
        registered.remove(aware);
    }

    private static final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            for (ActivityAware aware : registered) {
                aware.onActivityChanged(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

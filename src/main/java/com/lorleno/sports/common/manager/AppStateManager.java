package com.lorleno.sports.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.baseapp.BaseApplication;

import ea.AppFrontBackEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the app comes to the foreground (its first screen starts) and goes to the
 * background (its last started screen stops), by counting started activities.
 */
public class AppStateManager implements Application.ActivityLifecycleCallbacks {

    private static final AppStateManager INSTANCE = new AppStateManager();

    private final List<AppStateListener> listeners = new ArrayList<>();
    private Application application;
    private int startedCount = 0;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(AppStateListener listener) {
        if (application == null) {
            application = BaseApplication.getInstance();
            application.registerActivityLifecycleCallbacks(this);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** True while one of the app's screens is started (counted once a listener is registered). */
    public boolean isForeground() {
        return startedCount > 0;
    }

    public void unregisterListener(AppStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stops watching the screens and drops every listener.
     */
    public void release() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application = null;
        }
        listeners.clear();
        startedCount = 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            LiveEventBus.get(AppFrontBackEvent.KEY, AppFrontBackEvent.class).post(new AppFrontBackEvent(true));
            for (AppStateListener listener : new ArrayList<>(listeners)) {
                listener.onAppForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
            if (startedCount == 0) {
                LiveEventBus.get(AppFrontBackEvent.KEY, AppFrontBackEvent.class).post(new AppFrontBackEvent(false));
                for (AppStateListener listener : new ArrayList<>(listeners)) {
                    listener.onAppBackground();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface AppStateListener {
        void onAppForeground();

        void onAppBackground();
    }
}

package app;

import android.content.Context;

import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.common.baseapp.BaseApplication;
import com.lorleno.sports.common.manager.AppStateManager;

import config.ActivityConfig;

/**
 * Static access to the running application: its context, whether it is up and in the foreground,
 * its screen-name table, and a match the user asked to follow before the list could do it.
 */
public class AppContextHolder {

    public static final AppContextHolder INSTANCE = new AppContextHolder();

    private static MatchScheduleListItemBean pendingFollowMatch;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context get() {
        return getContext();
    }

    public static boolean isAvailable() {
        return BaseApplication.getInstance() != null;
    }

    /** True while one of the app's screens is started. */
    public static boolean isForeground() {
        return AppStateManager.getInstance().isForeground();
    }

    public ActivityConfig getConfig() {
        return BaseApplication.getInstance().createConfig();
    }

    public static MatchScheduleListItemBean getPendingFollowMatch() {
        return pendingFollowMatch;
    }

    public static void setPendingFollowMatch(MatchScheduleListItemBean match) {
        pendingFollowMatch = match;
    }
}

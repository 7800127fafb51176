package d2;

/**
 * Texts of the pull-to-refresh header and footer and of the image viewer; intent names of the launcher's start and of
 * the bundle handed on to the main screen.
 */
public final class StringRes {
    public static final String PULL_DOWN_TEXT = "Pull down to refresh";
    public static final String PULL_UP_TEXT = "Pull up to load more";
    public static final String RELEASE_TEXT = "Release to refresh";
    public static final String LOADING_TEXT = "Loading...";
    public static final String REFRESH_FINISHED_TEXT = "Refreshed";
    public static final String REFRESH_FAILED_TEXT = "Refresh failed";
    public static final String LAST_UPDATE_FORMAT = "Last update M-d HH:mm";
    public static final String SECOND_FLOOR_TEXT = "Release to open";
    public static final String PERMISSION_DENIED_TEXT = "Storage permission denied";
    public static final String IMAGE_SAVED_TEXT = "Image saved";
    public static final String LAUNCH_ACTION = "android.intent.action.MAIN";
    public static final String LAUNCH_CATEGORY = "android.intent.category.LAUNCHER";
    public static final String KEY_LAUNCH_BUNDLE = "launch_bundle";

    private StringRes() {
    }
}

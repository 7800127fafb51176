package d2;

/**
 * Intent names of the launcher's start and of the bundle handed on to the main screen.
 */
public final class StringRes2 {
    public static final String LAUNCH_ACTION = "android.intent.action.MAIN";
    public static final String LAUNCH_CATEGORY = "android.intent.category.LAUNCHER";
    public static final String KEY_LAUNCH_BUNDLE = "launch_bundle";

    private StringRes2() {
    }
}

/*
 * Static helper whose openActivity hands the given context to ContextUtil.init.
 */
package navigation;

import android.app.Activity;
import android.content.Context;

public class ActivityLauncher {

    public static void openActivity(Context context, Class<? extends Activity> activityClass, String flags,boolean filename) {
        ContextUtil.init(context);
    }

}

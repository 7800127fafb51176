package stats;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Usage statistics of the main screen, sent through the analytics SDK (MobclickAgent). register
 * binds it to the app; report sends one "stats_report" event, and does nothing before register.
 */
public class StatsManager {

    private static final StatsManager INSTANCE = new StatsManager();

    private Context context;

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    public void report() {
        if (context != null) {
            MobclickAgent.onEvent(context, "stats_report");
        }
    }
}

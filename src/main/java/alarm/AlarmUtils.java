package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Sets a one-shot wall-clock alarm that broadcasts the intent (common.alarm.AlarmCommonReceiver
 * arms the next one from it).
 */
public class AlarmUtils {

    public static void setAlarm(Context context, long triggerAtMillis, Intent intent) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            return;
        }
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pending);
    }
}

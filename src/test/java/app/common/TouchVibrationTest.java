package app.common;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports.user.ui.account.activity.SystemNotificationActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** Touch vibration turned on in the account's settings: a tap on the main screen's tab bar then vibrates briefly. */
@RunWith(RobolectricTestRunner.class)
public class TouchVibrationTest {
    @Test
    public void aTabTapVibratesOnceTouchVibrationIsOn() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        tap(JobSteps.tab(main, AccountFragment.class).requireView().findViewById(R.id.notification_icon));
        SystemNotificationActivity settings = JobSteps.next(main, SystemNotificationActivity.class);
        tap(settings.findViewById(app.res.IdRes2.checkbox_reset_shock));
        Vibrator vibrator = (Vibrator) main.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        Assert.assertFalse(shadowOf(vibrator).isVibrating());
        tap(clickable(main.findViewById(R.id.w)));
        Assert.assertTrue(shadowOf(vibrator).isVibrating());
        Assert.assertEquals(50, shadowOf(vibrator).getMilliseconds());
    }
    /** The first view under v that a tap acts on. */
    private static View clickable(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v.hasOnClickListeners() ? v : null;
    }
}

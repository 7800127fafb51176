package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.widget.CheckBox;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
/** Touch sound turned on in the settings turns touch vibration off, and the settings opened again keep it so. */
@RunWith(RobolectricTestRunner.class)
public class TouchSoundTest {
    @Test
    public void touchSoundReplacesVibrationAndIsKept() throws Exception {
        SkinMActivity main = openMainScreen();
        AccountFragment account = tab(main, AccountFragment.class);
        tap(account.requireView().findViewById(R.id.notification_icon));
        SystemNotificationActivity settings = next(main, SystemNotificationActivity.class);
        tap(settings.findViewById(IdRes2.checkbox_reset_shock));
        tap(settings.findViewById(IdRes2.checkbox_reset_sound));
        assertFalse(((CheckBox) settings.findViewById(IdRes2.checkbox_reset_shock)).isChecked());
        settings.finish();
        Thread.sleep(600); // the bell ignores a tap within 500 ms of its last (app.core.prefs.DebouncedClickListener, on the wall clock)
        tap(account.requireView().findViewById(R.id.notification_icon));
        SystemNotificationActivity again = next(main, SystemNotificationActivity.class);
        assertTrue(((CheckBox) again.findViewById(IdRes2.checkbox_reset_sound)).isChecked());
        assertFalse(((CheckBox) again.findViewById(IdRes2.checkbox_reset_shock)).isChecked());
    }
}

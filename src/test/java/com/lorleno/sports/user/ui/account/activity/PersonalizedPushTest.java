package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.widget.CheckBox;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import app.res.AppIds;
/** The personalized-push switch, opened from the account tab, keeps the choice for the next visit. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizedPushTest {
    @Test
    public void theSwitchKeepsItsStateWhenOpenedAgain() throws Exception {
        SkinMActivity main = openMainScreen();
        AccountFragment account = tab(main, AccountFragment.class);
        tap(account.requireView().findViewById(R.id.follower_list_layout));
        Activity push = next(main, FollowerListActivity.class);
        CheckBox box = push.findViewById(AppIds.push_switch);
        assertFalse(box.isChecked());
        tap(box);
        push.finish();
        assertTrue(settleUntil(() -> { // the row ignores a tap within half a second of the last
            tap(account.requireView().findViewById(R.id.follower_list_layout));
            return Shadows.shadowOf(main).peekNextStartedActivity() != null;
        }));
        Activity again = next(main, FollowerListActivity.class);
        assertTrue(((CheckBox) again.findViewById(AppIds.push_switch)).isChecked());
    }
}

package com.lorleno.sports.user.ui.account.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.ui.account.AccountFragment;

import launch.JobSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user who logged in is still logged in when the app starts again: UserManager reads the user back from its preferences. */
@RunWith(RobolectricTestRunner.class)
public class LoginKeptAcrossRestartTest {

    @Test
    public void theAccountTabShowsTheUserAfterARestart() throws Exception {
        String nickname = new LoggedInAccountTab("13900007001").account.requireView().<TextView>findViewById(R.id.nickname_text).getText().toString();
        for (String memory : new String[] {"userInfo", "loaded"}) { // a new process holds no user in memory
            java.lang.reflect.Field field = UserManager.class.getDeclaredField(memory);
            field.setAccessible(true);
            field.set(null, memory.equals("loaded") ? false : null);
        }
        TextView shown = JobSteps.tab(JobSteps.openMainScreen(), AccountFragment.class).requireView().findViewById(R.id.nickname_text);
        assertTrue(JobSteps.settleUntil(() -> nickname.equals(shown.getText().toString())));
        assertTrue(UserManager.isLogin());
    }
}

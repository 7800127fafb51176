package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.view.ViewGroup;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
/** A new user opens my messages from the account tab and reads the welcome notice on the system tab. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {
    @Test
    public void theSystemTabShowsTheWelcomeNotice() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700007777");
        tap(tab.account.requireView().findViewById(R.id.message_count));
        Activity messages = LoggedInAccountTab.next(tab.main, SBaseBSetActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) messages.findViewById(IdRes2.rsr)).getChildAt(0);
        tap(tabs.getChildAt(2)); // 系统
        assertTrue(settleUntil(() -> shows(messages.findViewById(IdRes2.z0), "欢迎注册，祝您观赛愉快！")));
    }
}

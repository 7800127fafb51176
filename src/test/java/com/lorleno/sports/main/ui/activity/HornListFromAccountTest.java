package com.lorleno.sports.main.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.lorleno.sports.R;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import static launch.JobSteps.tap;

/** The account tab's horn entry (its switch on at the stand-in) opens the user's horn messages, each with its review state. */
@RunWith(RobolectricTestRunner.class)
public class HornListFromAccountTest {

    @Test
    public void theHornEntryListsTheUsersHornMessages() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13800000501");
        SkinMActivity main = JobSteps.openMainScreen();
        View entry = JobSteps.tab(main, AccountFragment.class).requireView().findViewById(R.id.group_chat_layout);
        assertTrue(JobSteps.settleUntil(entry::isShown));
        tap(entry);
        Intent[] started = new Intent[1];
        assertTrue(JobSteps.settleUntil(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null));
        GroupChatActivity horns = Robolectric.buildActivity(GroupChatActivity.class, started[0]).setup().get();
        View decor = horns.getWindow().getDecorView();
        assertTrue(JobSteps.shows(horns.findViewById(res.IdRes2.group_chat_title_bar), "我的喇叭")); // the title says what the list is
        assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(decor, "今晚国家德比，来直播间一起看球！") && JobSteps.shows(decor, "通过")
                && JobSteps.shows(decor, "明晚英超焦点战准时开播") && JobSteps.shows(decor, "审核中") && JobSteps.shows(decor, "2026/12/01 20:15:00")));
    }
}

package com.lorleno.sports.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.ui.auth.ArNLActivity;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import static launch.JobSteps.tap;

/** The account tab's mission entry (任务中心) opens the mission centre, which lists the server's missions with their rewards and the user's progress;
 * its 创作者 tab shows the creator missions, and to a user who is no creator the button that applies. */
@RunWith(RobolectricTestRunner.class)
public class MissionCentreFromAccountTest {

    @Test
    public void theMissionEntryOpensTheMissionCentre() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13900000024");
        AudioLiveRoomActivity centre = openFromAccountTab(JobSteps.openMainScreen());
        View decor = centre.getWindow().getDecorView();
        assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(decor, "修改昵称(0/1)") && JobSteps.shows(decor, "+10球票")));
        assertTrue(JobSteps.shows(centre.findViewById(R.id.mw), "任务中心"));
        View service = centre.findViewById(R.id.m9); // 在线客服 opens the service page that the server links
        assertTrue(JobSteps.shows(service, "在线客服"));
        java.lang.reflect.Field kept = com.lorleno.sports.baselib.utils.ResourceUtils.class.getDeclaredField("application");
        kept.setAccessible(true);
        kept.set(null, centre.getApplication()); // the page opens from the application that ResourceUtils keeps, which an earlier test's run left
        tap(service);
        Intent[] page = new Intent[1];
        assertTrue(JobSteps.settleUntil(() -> (page[0] = Shadows.shadowOf(centre.getApplication()).getNextStartedActivity()) != null));
        assertEquals(System.getProperty("app.server.url") + "/chat", page[0].getStringExtra("KEY_WEB_URL"));
    }

    @Test
    public void aUserWhoIsNoCreatorAppliesFromTheCreatorTab() throws Exception {
        AudioLiveRoomActivity centre = creatorTab("13900000025", null);
        View decor = centre.getWindow().getDecorView();
        assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(decor, "发布文章 (0/3)") && JobSteps.shows(decor, "可以点击下面按钮申请成为创作者")));
        tap(centre.findViewById(R.id.gf));
        assertEquals(ArNLActivity.class.getName(), Shadows.shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCreatorIsToldSoAndHasNoApplyButton() throws Exception {
        AudioLiveRoomActivity centre = creatorTab("13800008001", null); // the stand-in's editor
        assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(centre.getWindow().getDecorView(), "你已经是创作者了")));
        assertFalse(centre.findViewById(R.id.gf).isShown());
    }

    @Test
    public void aCreatorTabWhoseMissionsFailToLoadSaysItHasNone() throws Exception {
        AudioLiveRoomActivity centre = creatorTab("13900000026", "ended"); // a session that the server no longer knows
        View empty = centre.findViewById(R.id.gm);
        assertTrue(JobSteps.settleUntil(() -> empty.isShown() && empty.getHeight() > 0 && JobSteps.shows(empty, "暂无创作者任务")));
    }

    /** Signs the phone in, opens the mission centre from the account tab and taps its 创作者 tab (with the session token, when one is given). */
    private static AudioLiveRoomActivity creatorTab(String phone, String token) throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn(phone);
        AudioLiveRoomActivity centre = openFromAccountTab(JobSteps.openMainScreen());
        if (token != null) com.lorleno.sports.common.manager.UserManager.setToken(token);
        View[] tab = new View[1];
        assertTrue(JobSteps.settleUntil(() -> (tab[0] = WatchLiveMissionTest.rowOf(centre.getWindow().getDecorView(), "创作者")) != null));
        tap(tab[0]);
        return centre;
    }

    /** Taps the account tab's mission entry and opens the mission centre it starts. */
    static AudioLiveRoomActivity openFromAccountTab(SkinMActivity main) {
        View entry = JobSteps.tab(main, AccountFragment.class).requireView().findViewById(R.id.audio_live_layout);
        assertTrue(JobSteps.settleUntil(entry::isShown) && JobSteps.shows(entry, "任务中心"));
        tap(entry);
        Intent[] started = new Intent[1];
        assertTrue(JobSteps.settleUntil(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null));
        return Robolectric.buildActivity(AudioLiveRoomActivity.class, started[0]).setup().get();
    }
}

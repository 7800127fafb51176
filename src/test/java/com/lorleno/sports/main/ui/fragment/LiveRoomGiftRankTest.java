package com.lorleno.sports.main.ui.fragment;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import com.lorleno.sports.base.manager.PCLiveAnimationFragment;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports.user.ui.account.activity.WalletActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;

/**
 * A gift that a viewer sends from the live room's chat, paid from the wallet, animates over the chat and puts the viewer on the room's day rank;
 * the gift panel's 球票 opens the wallet, and the viewer's row on the rank the viewer's card; a place nobody holds shows as vacant.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomGiftRankTest {

    @Test
    public void aPaidGiftPutsTheViewerOnTheDayRank() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        UserInfo viewer = JobSteps.signIn("13900000021");
        StubServer.topUp(viewer.getUid(), 100);
        JobSteps.signIn("13900000021"); // signs in again holding the diamond
        HSeActivity room = openRoom(main);
        View decor = room.getWindow().getDecorView();
        assertTrue(JobSteps.settleUntil(() -> find(decor, "礼物", false) != null));
        tap(find(decor, "礼物", false));
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(panel, "点赞")));
        assertTrue(find(panel, "球钻 1", false) != null); // the wallet's 100 fen are 1 diamond, as the bet slip counts them
        tap(find(panel, "球票 " + viewer.getIntegralAmount(), false));
        assertEquals(WalletActivity.class.getName(), Shadows.shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        tap(find(panel, "赠送", false));
        View animation = room.getSupportFragmentManager().findFragmentByTag(PCLiveAnimationFragment.class.getName()).requireView();
        // paid, the gift animates over the room's chat
        assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(panel, "-") && seen(animation, viewer.getNickName() + " 点赞 x1")));
        ShadowDialog.getLatestDialog().dismiss();
        tap(((View) find(decor, "排行榜", false).getParent()));
        assertTrue(JobSteps.settleUntil(() -> find(decor, viewer.getNickName(), false) != null)); // the rank's row (the gift's animation holds the name too)
        View vacant = ((ViewGroup) find(decor, viewer.getNickName(), false).getParent().getParent()).getChildAt(1).findViewById(IdRes2.rpl);
        assertTrue(vacant.isShown() && vacant.getHeight() > 0); // the second place, which nobody holds, shows its vacancy mark
        tap(((View) find(decor, viewer.getNickName(), false).getParent())); // the viewer's row opens the viewer's card
        assertTrue(JobSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), viewer.getNickName() + "\n粉丝"));
    }
}

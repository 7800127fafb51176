package com.lorleno.sports.main.ui.fragment;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.seen;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import uc.IdRes2;
import static launch.JobSteps.tap;

/** A bet placed from the live room's odds tab, paid from the wallet, is listed among the open bets of the tab's records page, with its cancel button. */
@RunWith(RobolectricTestRunner.class)
public class GsRecordOfABetTest {

    @Test
    public void aPlacedBetShowsAmongTheOpenRecords() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        UserInfo viewer = JobSteps.signIn("13900000023");
        StubServer.topUp(viewer.getUid(), 5000);
        HSeActivity room = openRoom(main);
        View decor = room.getWindow().getDecorView();
        assertTrue(JobSteps.settleUntil(() -> find(decor, "GS_TAB_TITLE", false) != null));
        tap(((View) find(decor, "GS_TAB_TITLE", false).getParent()));
        assertTrue(JobSteps.settleUntil(() -> find(room.findViewById(IdRes2.rdt), "1.95", false) != null));
        tap(room.findViewById(IdRes2.rdt));
        assertTrue(JobSteps.settleUntil(() -> room.getSupportFragmentManager().findFragmentByTag("Gs_Bt") != null));
        View slip = room.getSupportFragmentManager().findFragmentByTag("Gs_Bt").requireView();
        assertTrue(JobSteps.settleUntil(() -> find(slip, "50.00", false) != null)); // the wallet's 5000 fen are 50 diamonds
        ((EditText) slip.findViewById(IdRes2.rzv)).setText("20");
        tap(slip.findViewById(IdRes2.rdp));
        assertTrue(JobSteps.settleUntil(() -> room.getSupportFragmentManager().findFragmentByTag("Gs_Bt") == null));
        tap(find(decor, "记录", false));
        tap(find(decor, "未STATUS_TAB_SUFFIX", false));
        assertTrue(JobSteps.settleUntil(() -> seen(decor, "订单号") && seen(decor, "@ 1.95")));
        assertTrue(room.findViewById(IdRes2.rd1).isShown()); // an open bet offers its cancel button
    }
}

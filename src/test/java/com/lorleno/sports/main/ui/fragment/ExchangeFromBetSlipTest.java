package com.lorleno.sports.main.ui.fragment;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;

/** The bet slip's exchange row opens the ticket-to-diamond exchange: it shows the rate and today's rights that the server gives. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeFromBetSlipTest {

    @Test
    public void theBetSlipOpensTheExchangeWithTodaysRights() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        JobSteps.signIn("13900000022");
        HSeActivity room = openRoom(main);
        View decor = room.getWindow().getDecorView();
        assertTrue(JobSteps.settleUntil(() -> find(decor, "GS_TAB_TITLE", false) != null));
        tap(((View) find(decor, "GS_TAB_TITLE", false).getParent()));
        assertTrue(JobSteps.settleUntil(() -> find(room.findViewById(uc.IdRes2.rdt), "1.95", false) != null));
        tap(room.findViewById(uc.IdRes2.rdt));
        assertTrue(JobSteps.settleUntil(() -> room.getSupportFragmentManager().findFragmentByTag("Gs_Bt") != null));
        tap(room.getSupportFragmentManager().findFragmentByTag("Gs_Bt").requireView().findViewById(uc.IdRes2.rdy));
        assertTrue(JobSteps.settleUntil(() -> room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ExchangeFragment)));
        View page = room.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ExchangeFragment).findFirst().get().requireView();
        assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(page, "10:1")));
        assertTrue(page.isShown() && page.getGlobalVisibleRect(new android.graphics.Rect())); // over the room, inside the window
        assertEquals("3/3", ((TextView) page.findViewById(res.IdRes2.rqb)).getText().toString());
        assertEquals("100.0/100.0球钻", ((TextView) page.findViewById(res.IdRes2.rqi)).getText().toString());
        assertEquals("10/0", ((TextView) page.findViewById(res.IdRes2.rqm)).getText().toString());
    }
}

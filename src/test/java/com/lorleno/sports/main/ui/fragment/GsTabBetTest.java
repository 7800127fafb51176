package com.lorleno.sports.main.ui.fragment;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import uc.IdRes2;
import static launch.JobSteps.tap;

/** The live room's odds tab shows the match's odds; a tapped price opens the bet slip, whose stake the server checks against the balance. */
@RunWith(RobolectricTestRunner.class)
public class GsTabBetTest {

    @Test
    public void aTappedOddOpensTheBetSlipAndTheServerChecksTheStake() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000010");
        HSeActivity room = openRoom(main);
        settleUntil(() -> find(room.getWindow().getDecorView(), "GS_TAB_TITLE", false) != null);
        tap(((View) find(room.getWindow().getDecorView(), "GS_TAB_TITLE", false).getParent()));
        settleUntil(() -> room.findViewById(IdRes2.rdt) != null && find(room.findViewById(IdRes2.rdt), "1.95", false) != null);
        View price = room.findViewById(IdRes2.rdt);
        assertNotNull(find(price, "1.95", false));
        tap(price);
        Fragment[] slip = new Fragment[1];
        settleUntil(() -> (slip[0] = room.getSupportFragmentManager().findFragmentByTag("Gs_Bt")) != null && slip[0].getView() != null);
        assertEquals("@ 1.95", ((TextView) slip[0].requireView().findViewById(IdRes2.rdj)).getText().toString());
        for (int id : new int[]{IdRes2.rzv, IdRes2.rdp}) { // the slip over the room's pages scrolls the stake box and the submit into the window
            View control = slip[0].requireView().findViewById(id);
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            Rect seen = new Rect();
            assertTrue(control.isShown() && control.getGlobalVisibleRect(seen) && seen.height() == control.getHeight());
        }
        ((EditText) slip[0].requireView().findViewById(IdRes2.rzv)).setText("10");
        tap(slip[0].requireView().findViewById(IdRes2.rdp));
        settleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }
}

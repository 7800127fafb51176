package com.lorleno.sports.main.ui.fragment;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.core.prefs.SpUtils;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports.main.liveroom.activity.LiveRoomSignIn;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import uc.IdRes2;

/** The live room's odds tab shows the match's odds; a tapped price opens the bet slip, whose stake the server checks against the balance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GsTabBetTest {

    @Test
    public void aTappedOddOpensTheBetSlipAndTheServerChecksTheStake() throws Exception {
        stubserver.StubServer.startForTests();
        SpUtils.put("KEY_AGREEMENT_STATE", true);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        LiveRoomSignIn.signIn("13900000010");
        find(main.getWindow().getDecorView(), "足球老张", true).performClick();
        HSeActivity room = Robolectric.buildActivity(HSeActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settle(3);
        ((View) find(room.getWindow().getDecorView(), "GS_TAB_TITLE", false).getParent()).performClick();
        settle(2);
        View price = room.findViewById(IdRes2.rdt);
        assertNotNull(find(price, "1.95", false));
        price.performClick();
        settle(2);
        View slip = room.getSupportFragmentManager().findFragmentByTag("Gs_Bt").getView();
        assertEquals("@ 1.95", ((TextView) slip.findViewById(IdRes2.rdj)).getText().toString());
        ((EditText) slip.findViewById(IdRes2.rzv)).setText("10");
        slip.findViewById(IdRes2.rdp).performClick();
        settle(2);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }
}

package com.lorleno.sports.main.ui.fragment;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
import res.IdRes2;

/** The live room's anchor tab shows the anchor's profile; its follow button follows and unfollows on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AnchorTabFollowTest {

    @Test
    public void theAnchorTabShowsTheProfileAndFollowsTheAnchor() throws Exception {
        stubserver.StubServer.startForTests();
        SpUtils.put("KEY_AGREEMENT_STATE", true);
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        LiveRoomSignIn.signIn("13900000009");
        find(main.getWindow().getDecorView(), "足球老张", true).performClick();
        HSeActivity room = Robolectric.buildActivity(HSeActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settle(3);
        ((View) find(room.getWindow().getDecorView(), "主播", false).getParent()).performClick();
        settle(1);
        View page = room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AnchorInfoNewFragment).findFirst().get().getView();
        assertEquals("足球老张", ((TextView) page.findViewById(IdRes2.tv_anchor_nickname)).getText().toString());
        View follow = page.findViewById(IdRes2.layout_follow);
        assertFalse(follow.isSelected());
        follow.performClick();
        settle(2);
        assertTrue(follow.isSelected());
        follow.performClick();
        settle(2);
        assertFalse(follow.isSelected());
    }
}

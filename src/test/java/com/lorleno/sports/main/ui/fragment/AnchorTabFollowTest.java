package com.lorleno.sports.main.ui.fragment;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;

/** The live room's anchor tab shows the anchor's profile; its follow button follows and unfollows on the server. */
@RunWith(RobolectricTestRunner.class)
public class AnchorTabFollowTest {

    @Test
    public void theAnchorTabShowsTheProfileAndFollowsTheAnchor() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000009");
        HSeActivity room = openRoom(main);
        settleUntil(() -> find(room.getWindow().getDecorView(), "主播", false) != null);
        tap(((View) find(room.getWindow().getDecorView(), "主播", false).getParent()));
        settleUntil(() -> page(room) != null && find(page(room), "足球老张", false) != null);
        View page = page(room);
        assertEquals("足球老张", ((TextView) page.findViewById(IdRes2.tv_anchor_nickname)).getText().toString());
        View follow = page.findViewById(IdRes2.layout_follow);
        assertFalse(follow.isSelected());
        tap(follow);
        assertTrue(settleUntil(() -> follow.isSelected() && follow.isEnabled()));
        Thread.sleep(1000); // the button takes a second tap only a second after the first
        tap(follow);
        assertTrue(settleUntil(() -> !follow.isSelected() && follow.isEnabled()));
    }

    private static View page(HSeActivity room) {
        return room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AnchorInfoNewFragment).findFirst().map(Fragment::getView).orElse(null);
    }
}

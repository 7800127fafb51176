package com.lorleno.sports.user.ui.account.activity;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.seen;
import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports.main.ui.fragment.AnchorInfoNewFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;

/** For a signed-in viewer, the avatar on the live room's anchor tab opens the anchor's page, which lists his posts. */
@RunWith(RobolectricTestRunner.class)
public class AnchorProfilePostsTest {

    @Test
    public void theAnchorsPageListsHisPosts() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000041");
        HSeActivity room = openRoom(main);
        View decor = room.getWindow().getDecorView();
        settleUntil(() -> find(decor, "主播", false) != null);
        tap(((View) find(decor, "主播", false).getParent()));
        View[] tab = new View[1];
        settleUntil(() -> (tab[0] = room.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AnchorInfoNewFragment)
                .findFirst().map(f -> f.getView()).orElse(null)) != null && shows(tab[0], "足球老张"));
        tap(tab[0].findViewById(res.IdRes2.iv_anchor_avatar));
        UMyMesActivity page = next(room, UMyMesActivity.class);
        assertTrue(settleUntil(() -> seen(page.getWindow().getDecorView(), "皇马还是巴萨，大家怎么看？")));
    }
}

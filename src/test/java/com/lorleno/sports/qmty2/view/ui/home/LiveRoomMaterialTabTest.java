package com.lorleno.sports.qmty2.view.ui.home;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorleno.sports.main.liveroom.activity.HSeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;

/** The live room's 有料 tab shows the materials of the room's match (足球老张's room is on match 1004). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomMaterialTabTest {

    @Test
    public void theMaterialTabShowsTheMatchsMaterials() throws Exception {
        HSeActivity room = openRoom(openMainScreen());
        settleUntil(() -> find(room.getWindow().getDecorView(), "有料", false) != null);
        tap(((View) find(room.getWindow().getDecorView(), "有料", false).getParent()));
        assertTrue(settleUntil(() -> page(room) != null && shows(page(room), "国家德比 皇马平手盘主胜")));
    }

    private static View page(HSeActivity room) {
        return room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MaterialMatchNewFragment).findFirst().map(Fragment::getView).orElse(null);
    }
}

package com.lorleno.sports.main.ui.activity;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.seen;
import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;

/** The live room's anchor tab lists the anchor's recorded shows (his finished match); a tap opens its replay page under its title. */
@RunWith(RobolectricTestRunner.class)
public class ReplayFromAnchorRecordsTest {

    @Test
    public void aRecordedShowOpensItsReplay() throws Exception {
        HSeActivity room = openRoom(openMainScreen());
        View decor = room.getWindow().getDecorView();
        settleUntil(() -> find(decor, "主播", false) != null);
        tap(((View) find(decor, "主播", false).getParent()));
        assertTrue(settleUntil(() -> find(decor, "阿森纳 vs 切尔西", false) != null));
        com.flyco.tablayout.SlidingTabLayout shows = decor.findViewById(res.IdRes2.tab_anchor); // 直播回放 / 直播预告
        assertEquals(shows.getTextSelectColor(), shows.getIndicatorColor()); // the underline in the selected title's colour, not white on the page
        tap((View) find(decor, "直播回放", false).getParent());
        View row = find(decor, "阿森纳 vs 切尔西", false);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent(); // the record's row, in its day's list
        tap(row);
        ChannelFeedActivity replay = next(room, ChannelFeedActivity.class);
        assertTrue(settleUntil(() -> seen(replay.getWindow().getDecorView(), "阿森纳 vs 切尔西")));
    }
}

package com.lorleno.sports.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import static launch.JobSteps.tap;

/** The mission centre's 去完成 on a watch-a-live mission asks the server for a random live anchor and the main screen opens that anchor's room. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveMissionTest {

    @Test
    public void goingToAWatchMissionOpensARandomLiveRoom() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13900000241");
        SkinMActivity main = JobSteps.openMainScreen();
        AudioLiveRoomActivity centre = MissionCentreFromAccountTest.openFromAccountTab(main);
        Intent[] started = new Intent[1];
        View[] row = new View[1];
        assertTrue(JobSteps.settleUntil(() -> (row[0] = rowOf(centre.getWindow().getDecorView(), "观看一场直播")) != null));
        tap(row[0]);
        assertTrue(JobSteps.settleUntil(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(HSeActivity.class.getName(), started[0].getComponent().getClassName());
        HSeActivity room = Robolectric.buildActivity(HSeActivity.class, started[0]).setup().get();
        assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(room.getWindow().getDecorView(), "聊天")));
    }

    /** The clickable row that shows the mission's name. */
    static View rowOf(View v, String name) {
        if (v.hasOnClickListeners() && JobSteps.shows(v, name) && !(v instanceof TextView)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = rowOf(((ViewGroup) v).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

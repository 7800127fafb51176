package com.lorleno.sports.main.ui.fragment;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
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
import uc.IdRes2;
import static launch.JobSteps.tap;

/** The arrow of an odds row on the live room's odds tab shows, and a tap on it folds the row's odds away. */
@RunWith(RobolectricTestRunner.class)
public class GsOddsRowArrowTest {

    @Test
    public void theArrowFoldsTheRowsOdds() throws Exception {
        HSeActivity room = openRoom(openMainScreen());
        View decor = room.getWindow().getDecorView();
        settleUntil(() -> find(decor, "GS_TAB_TITLE", false) != null);
        tap(((View) find(decor, "GS_TAB_TITLE", false).getParent()));
        assertTrue(settleUntil(() -> room.findViewById(IdRes2.rdt) != null && find(room.findViewById(IdRes2.rdt), "1.95", false) != null));
        View arrow = room.findViewById(IdRes2.rdo);
        assertTrue(arrow.getWidth() > 0 && arrow.getHeight() > 0);
        tap(arrow);
        assertEquals(View.GONE, room.findViewById(IdRes2.rdt).getVisibility());
    }

    @Test
    public void aFoldedRowKeepsItsDrawOddsFoldedWhenTheOddsPollComesBack() throws Exception {
        HSeActivity room = openRoom(openMainScreen());
        View decor = room.getWindow().getDecorView();
        settleUntil(() -> find(decor, "GS_TAB_TITLE", false) != null);
        tap(((View) find(decor, "GS_TAB_TITLE", false).getParent()));
        assertTrue(settleUntil(() -> room.findViewById(IdRes2.rdt) != null && find(room.findViewById(IdRes2.rdt), "1.95", false) != null));
        View row = room.findViewById(IdRes2.rdo);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        tap(row.findViewById(IdRes2.rdo));
        int[] polls = new int[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                polls[0]++;
            }
        });
        assertTrue(settleUntil(() -> polls[0] > 0 && !list.isLayoutRequested())); // the odds poll rebinds the rows
        assertEquals(View.GONE, row.findViewById(IdRes2.rdt).getVisibility());
        assertEquals(View.GONE, row.findViewById(IdRes2.rd0).getVisibility());
        assertEquals(View.GONE, row.findViewById(IdRes2.rd8).getVisibility());
    }
}

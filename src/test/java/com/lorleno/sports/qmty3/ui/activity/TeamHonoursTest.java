package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty3.ui.fragment.CompetetionTeamInfoFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import res.ViewIds;
/** A team's info tab lists its honours under 赛事荣誉, whose "more" opens the honours page: its firsts, seconds, thirds and each honour, latest first. */
@RunWith(RobolectricTestRunner.class)
public class TeamHonoursTest {
    @Test
    public void theInfoTabOpensTheTeamsHonours() throws Exception {
        WaActivity team = TeamDetailTest.openTeam("Aurora");
        assertTrue(settleUntil(() -> "Aurora".equals(team.<TextView>findViewById(ViewIds.tv_name).getText().toString()))); // the team's data, which the 资料 tab reads, has come
        tap(((android.view.ViewGroup) team.<android.view.ViewGroup>findViewById(ViewIds.tab_layout).getChildAt(0)).getChildAt(2)); // 资料
        androidx.fragment.app.Fragment infoTab = team.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CompetetionTeamInfoFragment).findFirst().get();
        View info = infoTab.requireView();
        RecyclerView list = TeamDetailTest.list(info);
        View[] header = new View[1];
        assertTrue(settleUntil(() -> (header[0] = row(info, "赛事荣誉")) != null && (row(info, "ESL One 2024") != null || scrollTo(list, header[0]))));
        tap(header[0].findViewById(res.IdRes.r4v));
        MDetActivity honours = next(team, MDetActivity.class);
        assertTrue(settleUntil(() -> honours.findViewById(IdRes2.firstCountText) != null && shows(honours.getWindow().getDecorView(), "梦幻联赛 2023")));
        assertTrue("the logo has come", settleUntil(() -> honours.findViewById(IdRes2.honorTeamIcon).getHeight() > 0));
        assertTrue("the counts show under the logo", honours.findViewById(IdRes2.firstCountText).getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals("2", honours.<TextView>findViewById(IdRes2.firstCountText).getText().toString());
        assertEquals("1", honours.<TextView>findViewById(IdRes2.secondCountText).getText().toString());
        assertEquals("1", honours.<TextView>findViewById(IdRes2.thirdCountText).getText().toString());
        assertTrue(shows(honours.<RecyclerView>findViewById(IdRes2.recycler_view).getChildAt(1), "ESL One 2024")); // under the counts
        assertNotNull("the back shows its arrow", honours.<android.widget.ImageView>findViewById(IdRes2.honorBack).getDrawable());
        tap(honours.findViewById(IdRes2.honorBack));
        assertTrue(honours.isFinishing());
    }
    /** Scrolls the list until the row is at its top, as a finger does; false, to look again. */
    private static boolean scrollTo(RecyclerView list, View row) {
        list.scrollBy(0, row.getTop());
        return false;
    }
    /** The laid-out row of the page's list that shows the text, or null. */
    private static View row(View page, String text) {
        RecyclerView list = TeamDetailTest.list(page);
        for (int i = 0; list != null && i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }
}

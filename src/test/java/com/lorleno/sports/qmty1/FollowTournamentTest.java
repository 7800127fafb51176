package com.lorleno.sports.qmty1;
import static com.lorleno.sports.qmty.ui.j.activity.LeagueScheduleFromMatchLibTest.find;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.view.View;
import com.lorleno.sports.qmty.ui.j.activity.LeagueScheduleFromMatchLibTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static launch.JobSteps.tap;
/** A signed-in user edits the match library's followed tournaments: 西甲 ticked in the list is saved and joins the followed grid. */
@RunWith(RobolectricTestRunner.class)
public class FollowTournamentTest {
    @Test
    public void aTickedTournamentIsSavedToTheFollowedGrid() throws Exception {
        stubserver.StubServer.startForTests();
        launch.JobSteps.signIn("13900005555");
        View library = LeagueScheduleFromMatchLibTest.europe(openMainScreen());
        tap(find(library, "我的关注", null)); // the header's tab of the followed grid
        View grid = library.findViewById(res.IdRes2.drag_recycler);
        assertTrue(settleUntil(() -> shows(grid, "英超")));
        assertFalse(shows(grid, "西甲"));
        tap(library.findViewById(res.IdRes2.edit_button)); // edit: the countries open with a tick box a tournament
        android.widget.ListView list = library.findViewById(res.IdRes2.expand_list_view);
        View[] row = new View[1]; // the tournament's row under its country (the header's grids show it too)
        assertTrue(settleUntil(() -> (row[0] = java.util.stream.IntStream.range(Math.max(0, list.getHeaderViewsCount() - list.getFirstVisiblePosition()), list.getChildCount())
                .mapToObj(list::getChildAt).filter(v -> find(v, "西甲", null) != null).findFirst().orElse(null)) != null || scroll(list)));
        tap(row[0].findViewById(res.IdRes2.follow_selector));
        list.setSelection(0); // back up to the header's 完成
        tap(library.findViewById(res.IdRes2.done_text)); // done: asks to save
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定", null));
        assertTrue(settleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(settleUntil(() -> shows(grid, "西甲")));
    }
    /** Scrolls the list on by half its height, as a finger does; false, to look again. */
    private static boolean scroll(android.widget.ListView list) {
        list.scrollListBy(list.getHeight() / 2);
        return false;
    }
}

package com.lorleno.sports.qmty.ui.detail.activity;

import androidx.fragment.app.Fragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import display.DensityUtils;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A match opened from the matches tab sizes its player area, where its video and animation play, 16:9 to the screen width. */
@RunWith(RobolectricTestRunner.class)
public class MatchPlayerAreaTest {
    @Test
    public void theDetailSizesItsPlayerAreaSixteenByNine() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        Fragment home = JobSteps.tab(main, MatchHomeFragment.class);
        JobSteps.settleUntil(() -> shown(home) != null && firstMatch((AllFootballFragment) shown(home)) >= 0);
        var rows = ((AllFootballFragment) shown(home)).getRecyclerView();
        rows.findViewHolderForAdapterPosition(firstMatch((AllFootballFragment) shown(home))).itemView.findViewById(zd.IdRes2.match_content).performClick();
        RConActivity detail = JobSteps.next(main, RConActivity.class);
        JobSteps.settleUntil(() -> detail.match != null);
        int height = DensityUtils.getScreenWidth(detail) / 16 * 9;
        Assert.assertEquals(height, detail.getPlayerLayout().getLayoutParams().height);
        JobSteps.settleUntil(() -> detail.getPlayerLayout().getHeight() == height);
        Assert.assertEquals(height, detail.findViewById(res.IdRes2.video_container).getHeight());
    }

    /** The laid-out row of the first match, or -1 while there is none. */
    private static int firstMatch(AllFootballFragment list) {
        var rows = list.getRecyclerView();
        for (int row = 0; rows.getAdapter() != null && row < rows.getAdapter().getItemCount(); row++) {
            if (((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(row) instanceof MatchScheduleScoreBean) return rows.findViewHolderForAdapterPosition(row) != null ? row : -1;
        }
        return -1;
    }

    private static Fragment shown(Fragment f) {
        for (var child : f.getChildFragmentManager().getFragments()) if (shown(child) != null) return shown(child);
        return f instanceof AllFootballFragment && f.isResumed() ? f : null;
    }
}

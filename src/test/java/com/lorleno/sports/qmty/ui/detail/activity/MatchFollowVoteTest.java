package com.lorleno.sports.qmty.ui.detail.activity;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;

/** A signed-in user follows a match from its detail header's popup and votes for the host: the popup shows it followed and the survey counts the vote. */
@RunWith(RobolectricTestRunner.class)
public class MatchFollowVoteTest {
    @Test
    public void theHeaderPopupFollowsAndTheHostVoteCounts() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        JobSteps.signIn("13800004444");
        Fragment home = JobSteps.tab(main, MatchHomeFragment.class);
        JobSteps.settleUntil(() -> shown(home) != null && notStarted((AllFootballFragment) shown(home)) >= 0);
        var rows = ((AllFootballFragment) shown(home)).getRecyclerView();
        tap(rows.findViewHolderForAdapterPosition(notStarted((AllFootballFragment) shown(home))).itemView.findViewById(zd.IdRes2.match_content));
        RConActivity detail = JobSteps.next(main, RConActivity.class);
        JobSteps.settleUntil(() -> detail.match != null);
        tap(detail.findViewById(IdRes2.oy));
        Assert.assertFalse(detail.getFollowButton().isSelected());
        tap(detail.getFollowButton());
        JobSteps.settleUntil(() -> detail.getFollowButton().isSelected());
        Assert.assertTrue(detail.getFollowButton().isSelected());
        TextView host = detail.findViewById(IdRes2.os);
        JobSteps.settleUntil(() -> host.getText().toString().equals("50%"));
        tap(host);
        JobSteps.settleUntil(() -> host.getText().toString().equals("100%"));
        Assert.assertEquals("0%", ((TextView) detail.findViewById(IdRes2.o6)).getText().toString());
        Assert.assertEquals("100%", host.getText().toString());
    }

    /** The laid-out row of the first match not started yet, or -1 while there is none. */
    private static int notStarted(AllFootballFragment list) {
        var rows = list.getRecyclerView();
        for (int row = 0; rows.getAdapter() != null && row < rows.getAdapter().getItemCount(); row++) {
            Object r = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(row);
            if (r instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) r).match.getStatus() == 1 && rows.findViewHolderForAdapterPosition(row) != null) return row;
        }
        return -1;
    }

    private static Fragment shown(Fragment f) {
        for (var child : f.getChildFragmentManager().getFragments()) if (shown(child) != null) return shown(child);
        return f instanceof AllFootballFragment && f.isResumed() ? f : null;
    }
}

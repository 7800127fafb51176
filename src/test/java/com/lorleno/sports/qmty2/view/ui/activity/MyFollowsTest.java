package com.lorleno.sports.qmty2.view.ui.activity;
import static com.lorleno.sports.qmty2.view.ui.activity.ExpertRankingFollowTest.experts;
import static com.lorleno.sports.qmty2.view.ui.activity.ExpertRankingFollowTest.rows;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.common.widget.FollowLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import stubserver.StubServer;
/** The experts' lists open 我的关注, which lists the expert that the signed-in user followed; its button there unfollows. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowsTest {
    @Test
    public void aFollowedExpertIsListedAndUnfollowedInMyFollows() throws Exception {
        StubServer.startForTests();
        signIn("13800005555");
        MaterialExpertListActivity experts = experts(openMainScreen());
        View first = rows(experts).getChildAt(0);
        String name = first.<TextView>findViewById(IdRes2.nickname).getText().toString();
        tap(first.findViewById(IdRes2.follow_layout));
        assertTrue(settleUntil(() -> "已关注".equals(label(rows(experts).getChildAt(0)))));
        tap(experts.findViewById(IdRes2.ap));
        ReactionPanelActivity follows = next(experts, ReactionPanelActivity.class);
        assertTrue(shows(follows.findViewById(IdRes2.title_bar), "我的关注")); // its title says what the list is
        RecyclerView list = follows.findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> list.getChildCount() == 1 && shows(list.getChildAt(0), name) && "已关注".equals(label(list.getChildAt(0)))));
        tap(list.getChildAt(0).findViewById(IdRes2.follow_layout));
        assertTrue(settleUntil(() -> "+ 关注".equals(label(list.getChildAt(0)))));
        tap(follows.<com.lorleno.sports.common.widget.CommonTitleBar>findViewById(IdRes2.title_bar).getLeftImageButton()); // the back arrow at the top
        assertTrue(follows.isFinishing());
    }
    private static String label(View row) {
        return ((TextView) row.<FollowLayout>findViewById(IdRes2.follow_layout).getChildAt(0)).getText().toString();
    }
}

package com.lorleno.sports.qmty2.view.ui.activity;
import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.common.widget.FollowLayout;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** The material tab's ranking opens the experts' lists (a row's name on the first screen beside its avatar), where a signed-in user follows an expert. */
@RunWith(RobolectricTestRunner.class)
public class ExpertRankingFollowTest {
    @Test
    public void aSignedInUserFollowsAnExpertFromTheRanking() throws Exception {
        StubServer.startForTests();
        signIn("13800002222");
        SkinMActivity main = openMainScreen();
        MaterialExpertListActivity experts = experts(main);
        RecyclerView rows = rows(experts);
        android.widget.ImageView head = rows.getChildAt(0).findViewById(IdRes2.head_image);
        settleUntil(() -> head.getDrawable() != null); // the avatar, loaded, leaves the name on the first screen
        android.graphics.Rect name = new android.graphics.Rect();
        assertTrue(rows.getChildAt(0).findViewById(IdRes2.nickname).getGlobalVisibleRect(name) && name.height() == rows.getChildAt(0).findViewById(IdRes2.nickname).getHeight());
        FollowLayout follow = rows.getChildAt(0).findViewById(IdRes2.follow_layout);
        assertEquals("+ 关注", ((TextView) follow.getChildAt(0)).getText().toString());
        tap(follow);
        settleUntil(() -> "已关注".equals(((TextView) rows.getChildAt(0).<FollowLayout>findViewById(IdRes2.follow_layout).getChildAt(0)).getText().toString()));
        assertEquals("已关注", ((TextView) rows.getChildAt(0).<FollowLayout>findViewById(IdRes2.follow_layout).getChildAt(0)).getText().toString());
        android.view.View ranks = tab(main, MaterialHomeFragment.class).requireView().findViewById(IdRes2.rank_tab);
        tap(((android.view.ViewGroup) ranks.findViewById(IdRes2.rank_type_selector)).getChildAt(1)); // the ranking's second tab shows its icon
        assertEquals(android.view.View.VISIBLE, ranks.findViewById(IdRes2.rank_second_icon).getVisibility());
    }
    /** Step: the material tab's ranking grid, last cell (the whole ranking): the experts' lists, once the first list has rows. */
    public static MaterialExpertListActivity experts(SkinMActivity main) {
        RecyclerView ranking = tab(main, MaterialHomeFragment.class).requireView().findViewById(IdRes2.rank_recycler);
        settleUntil(() -> ranking.getAdapter() != null && ranking.getAdapter().getItemCount() > 0 && ranking.findViewHolderForAdapterPosition(ranking.getAdapter().getItemCount() - 1) != null);
        tap(ranking.findViewHolderForAdapterPosition(ranking.getAdapter().getItemCount() - 1).itemView);
        MaterialExpertListActivity experts = next(main, MaterialExpertListActivity.class);
        settleUntil(() -> rows(experts) != null && rows(experts).getChildCount() > 0);
        return experts;
    }
    /** The list of the experts' page that is up, or null. */
    public static RecyclerView rows(MaterialExpertListActivity experts) {
        return experts.getSupportFragmentManager().getFragments().stream().filter(f -> f.isResumed() && f.getView() != null && f.getView().findViewById(IdRes2.recycler_view) != null)
                .findFirst().map(f -> f.requireView().<RecyclerView>findViewById(IdRes2.recycler_view)).orElse(null);
    }
}

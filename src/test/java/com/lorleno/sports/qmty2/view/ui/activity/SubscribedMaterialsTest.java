package com.lorleno.sports.qmty2.view.ui.activity;
import static com.lorleno.sports.qmty.ui.j.activity.LeagueScheduleFromMatchLibTest.find;
import static launch.JobSteps.*;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports.qmty2.view.ui.home.MaterialSubscribeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import stubserver.StubServer;
/** An expert followed from the ranking: the material tab's 关注 page lists that expert's materials. */
@RunWith(RobolectricTestRunner.class)
public class SubscribedMaterialsTest {
    @Test
    public void theFollowPageListsAFollowedExpertsMaterials() throws Exception {
        StubServer.startForTests();
        signIn("13800005555");
        SkinMActivity main = openMainScreen();
        RecyclerView experts = ExpertRankingFollowTest.rows(ExpertRankingFollowTest.experts(main));
        String expert = experts.getChildAt(0).<TextView>findViewById(IdRes2.nickname).getText().toString();
        tap(experts.getChildAt(0).findViewById(IdRes2.follow_layout));
        settleUntil(() -> shows(experts.getChildAt(0), "已关注"));
        MaterialHomeFragment tab = tab(main, MaterialHomeFragment.class);
        View follows = find(tab.requireView(), "关注", null);
        while (!follows.hasOnClickListeners()) follows = (View) follows.getParent();
        tap(follows);
        MaterialSubscribeFragment page = (MaterialSubscribeFragment) tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MaterialSubscribeFragment).findFirst().get();
        assertTrue(settleUntil(() -> page.getView() != null && shows(page.requireView().findViewById(IdRes2.ps), expert)));
    }
}

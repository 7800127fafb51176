package com.lorleno.sports.qmty1.ui.community.view;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.InformationTabSteps;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import app.network.ApiHelper;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** Information tab -> 社区 -> a post's admin menu: 封禁, then closing the ban dialog, opens the author's block history. */
@RunWith(RobolectricTestRunner.class)
public class BlockHistoryTest {
    @Test
    public void theAdminMenuOpensTheBlockHistory() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13900006666");
        Object[] banned = new Object[1]; // the author of post 2 was banned for 7 days
        new ApiHelper().queryEntity(false, Map.of("userId", "3", "dayNum", "7", "bannedType", "0"), "/api-news/v1/app/banned", Object.class).subscribe(b -> banned[0] = b);
        settleUntil(() -> banned[0] != null);
        var main = JobSteps.openMainScreen();
        RecyclerView posts = InformationTabSteps.hotFeed(main).requireView().findViewById(R.id.recycler_view);
        View[] post = new View[1];
        settleUntil(() -> {
            for (int i = 0; i < posts.getChildCount(); i++) if (shows(posts.getChildAt(i), "连续三场防守都很出色。")) post[0] = posts.getChildAt(i);
            return post[0] != null;
        });
        tap(post[0].findViewById(R.id.more_menu));
        tap(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_block));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.close_button));
        ExploreActivity history = JobSteps.next(main, ExploreActivity.class);
        assertTrue(settleUntil(() -> shows(history.findViewById(R.id.mu7), "7天")));
    }
}

package com.lorleno.sports.qmty1.ui.community.view;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.R;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.network.ApiHelper;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** The collections screen's post tab (MomentsActivity.start, tab 1) lists a collected post, which is liked from its row, and its collect button takes it off. */
@RunWith(RobolectricTestRunner.class)
public class CollectedPostsTest {
    @Test
    public void aCollectedPostIsListedAndUncollected() throws Exception {
        var main = JobSteps.openMainScreen();
        JobSteps.signIn("13900006666");
        Object[] collected = new Object[1];
        new ApiHelper().queryEntity(false, Map.of(), "/api-news/app/post/favorites/2", Object.class).subscribe(c -> collected[0] = c);
        settleUntil(() -> collected[0] != null);
        MomentsActivity.start(main, 1);
        MomentsActivity moments = JobSteps.next(main, MomentsActivity.class);
        var posts = page(moments.findViewById(R.id.view_pager), PostIndexCollectionFragment.class);
        RecyclerView list = posts.requireView().findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> shows(list, "连续三场防守都很出色。")));
        tap(list.getChildAt(0).findViewById(R.id.ll_like));
        assertTrue(settleUntil(() -> shows(list, "♥ 1")));
        tap(list.getChildAt(0).findViewById(R.id.tv_collect));
        assertTrue(settleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()));
    }
}

package com.lorleno.sports.qmty1.ui.community.view;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.ui.personal.view.info.InfoZoneCollectionFragmentNew;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.network.ApiHelper;
import launch.JobSteps;
/** The collections screen (MomentsActivity.start, tab 0) lists the news the user collected. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    @Test
    public void collectedNewsIsListed() throws Exception {
        var main = JobSteps.openMainScreen();
        JobSteps.signIn("13900005555");
        Object[] collected = new Object[1];
        new ApiHelper().queryEntity(false, Map.of(), "/api-news/app/news/favorites/3", Object.class).subscribe(c -> collected[0] = c);
        settleUntil(() -> collected[0] != null);
        MomentsActivity.start(main, 0);
        MomentsActivity moments = JobSteps.next(main, MomentsActivity.class);
        var news = page(moments.findViewById(R.id.view_pager), InfoZoneCollectionFragmentNew.class);
        assertTrue(settleUntil(() -> shows(news.requireView().findViewById(R.id.ui_recycler_view), "湖人客场险胜勇士")));
    }
}

package com.lorleno.sports.qmty1.ui.personal.view.info;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tap;
import static org.junit.Assert.assertTrue;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.network.ApiHelper;
import launch.JobSteps;
/** A post author's page -> 资讯: a signed-in reader's tap on 赞 of the author's three-picture news likes that news on the server. */
@RunWith(RobolectricTestRunner.class)
public class AuthorZoneLikeTest {
    @Test
    public void aTapOnTheLikeKeyLikesTheNews() throws Exception {
        var main = JobSteps.openMainScreen();
        JobSteps.signIn("13900000872");
        PuSuActivity author = InformationTabSteps.authorOfPost2(main); // who wrote news 7, the three-picture one
        var zone = page(author.findViewById(R.id.view_pager), InfoZoneFragment.class);
        var published = page(zone.requireView().findViewById(R.id.view_pager), InfoZonePublishFragment.class);
        RecyclerView articles = published.requireView().findViewById(R.id.recycler_view);
        View[] row = new View[1];
        assertTrue(settleUntil(() -> {
            if (articles.getAdapter() != null && articles.getAdapter().getItemCount() > 0) articles.scrollToPosition(articles.getAdapter().getItemCount() - 1); // the oldest, at the end
            return (row[0] = articles.findViewById(R.id.info_list_item_view)) != null;
        }));
        tap(row[0].findViewById(R.id.btn_like));
        Object[] news = new Object[1];
        assertTrue(settleUntil(() -> {
            new ApiHelper().queryEntity(false, Map.of(), "/api-news/app/news/7", Object.class).subscribe(n -> news[0] = n);
            return news[0] != null && String.valueOf(news[0]).contains("isLike=true");
        }));
    }
}

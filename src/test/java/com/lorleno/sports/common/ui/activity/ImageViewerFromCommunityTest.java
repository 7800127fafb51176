package com.lorleno.sports.common.ui.activity;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.ui.community.view.CommunityHomeFragment;
import com.lorleno.sports.qmty1.ui.community.view.CommunityHotFragmentNew;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.util.List;
import java.util.Map;
import app.network.ApiHelper;
import launch.JobSteps;
import res.IdRes2;
import static launch.JobSteps.tap;
/** A picture in a community post opens the full-screen image viewer at that picture. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerFromCommunityTest {
    @Test
    public void aPostsSecondPictureOpensTheViewerAtIt() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13900004444");
        String pictures = ApiHelper.getBaseUrl() + "/files/banner-";
        Object[] posted = new Object[1];
        new ApiHelper().queryEntity(false, Map.of("content", "两张现场图", "postImgLists", List.of(pictures + "1.png", pictures + "2.png")),
                "/api-news/app/post/posting", Object.class).subscribe(p -> posted[0] = p);
        settleUntil(() -> posted[0] != null);
        var main = JobSteps.openMainScreen();
        Fragment community = page(JobSteps.tab(main, HomeInformationFragment.class).requireView().findViewById(IdRes2.rs4), CommunityHomeFragment.class);
        Fragment hot = page(community.requireView().findViewById(IdRes2.view_pager), CommunityHotFragmentNew.class);
        RecyclerView list = hot.requireView().findViewById(IdRes2.recycler_view); // the newest post first
        settleUntil(() -> list.getChildCount() > 0 && JobSteps.shows(list.getChildAt(0), "两张现场图"));
        ViewGroup grid = list.getChildAt(0).findViewById(resources.IdRes2.nine_grid_view);
        tap(((ViewGroup) grid.getChildAt(0)).getChildAt(1));
        Intent[] started = new Intent[1];
        Assert.assertTrue(settleUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null));
        ImageViewPagerActivity viewer = Robolectric.buildActivity(ImageViewPagerActivity.class, started[0]).setup().get();
        Assert.assertEquals("2/2", viewer.<TextView>findViewById(w8.IdRes.tv_counter).getText().toString());
    }
}

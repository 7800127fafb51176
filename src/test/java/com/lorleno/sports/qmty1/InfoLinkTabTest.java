package com.lorleno.sports.qmty1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import androidx.viewpager.widget.ViewPager;
import app.core.prefs.SpUtils;
import app.network.LabelRepository;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.qmty1.ui.community.view.CommunityHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import com.lorleno.sports1.app.ui.splash.SplashActivity;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import res.IdRes2;
import stubserver.StubServer;
/** After a start through the splash (which fetches the information tab's link tabs), 社区 opens, and the link tab opens its page and goes back to the first tab. */
@RunWith(RobolectricTestRunner.class)
public class InfoLinkTabTest {
    @Test
    public void theCommunityOpensAndTheLinkTabOpensItsPage() throws Exception {
        StubServer.startForTests();
        SpUtils.put("KEY_AGREEMENT_STATE", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(JobSteps.settleUntil(() -> LabelRepository.getInstance().getLabels() != null && Shadows.shadowOf(splash).peekNextStartedActivity() != null));
        SkinMActivity main = JobSteps.next(splash, SkinMActivity.class);
        ViewPager pages = JobSteps.tab(main, HomeInformationFragment.class).requireView().findViewById(IdRes2.rs4);
        InformationTabSteps.page(pages, CommunityHomeFragment.class); // 资讯 -> 社区
        int link = pages.getAdapter().getCount() - 1;
        assertEquals("活动", pages.getAdapter().getPageTitle(link).toString());
        pages.setCurrentItem(link);
        var web = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(String.valueOf(web.getExtras()).contains("/html/shareActivityDetail.html"));
        assertEquals(0, pages.getCurrentItem());
    }
}

package com.lorleno.sports.qmty.ui.detail.activity;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.tablayout.SlidingTabLayout;
import app.network.AppConfig;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.qmty.ui.detail.fragment.CompanyListFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.MyCompanyFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;

/** The row below the books of a match's odds tab opens the company customisation, whose list page shows the server's books; a book picked there shows on its 公司 page. */
@RunWith(RobolectricTestRunner.class)
public class MatTActivityTest {
    @Test
    public void theOddsTabOpensTheCompanyCustomisation() throws Exception {
        SkinMActivity main = openMainScreen();
        AllFootballFragment list = FootballListSteps.open(main);
        FootballListSteps.tapFirstMatch(list, zd.IdRes2.match_content);
        RConActivity detail = next(main, RConActivity.class);
        settleUntil(() -> detail.tabTitles.contains(AppConfig.TAB_INDEX));
        FootballListSteps.tapTab(detail.tabLayout, AppConfig.TAB_INDEX);
        settleUntil(() -> books(detail) != null && books(detail).getFooterViewsCount() > 0);
        View customise = books(detail).getAdapter().getView(books(detail).getAdapter().getCount() - 1, null, books(detail));
        Assert.assertTrue(shows(customise, "公司定制"));
        tap(customise);
        MatTActivity companies = next(detail, MatTActivity.class);
        Assert.assertTrue(shows(companies.findViewById(IdRes2.TAB_LAYOUT), "公司"));
        Assert.assertTrue(shows(companies.findViewById(IdRes2.TAB_LAYOUT), "列表"));
        SlidingTabLayout tabs = companies.findViewById(IdRes2.TAB_LAYOUT);
        Assert.assertEquals(tabs.getTextSelectColor(), tabs.getIndicatorColor()); // the underline in the selected title's colour, not white on the page
        FootballListSteps.tapTab(tabs, "列表");
        settleUntil(() -> shows(companies.findViewById(IdRes2.VIEW_PAGER), "综合指数"));
        Assert.assertTrue(shows(companies.findViewById(IdRes2.VIEW_PAGER), "综合指数"));
        // a company picked on the list page shows on the 公司 page
        RecyclerView picks = ((CompanyListFragment) companies.getCompanyListFragment()).requireView().findViewById(IdRes2.recycler_view);
        View row = picks.getChildAt(0);
        String name = ((TextView) row.findViewById(IdRes2.tv_name)).getText().toString();
        tap(row.findViewById(IdRes2.btn_select));
        FootballListSteps.tapTab(tabs, "公司");
        Assert.assertTrue(settleUntil(() -> shows(((MyCompanyFragment) companies.getMyCompanyFragment()).requireView(), name)));
    }

    private static ListView books(RConActivity detail) {
        View page = detail.pagerAdapter.getItem(detail.viewPager.getCurrentItem()).getView();
        return page == null ? null : (ListView) ((android.view.ViewGroup) page).getChildAt(1);
    }
}

/*
 * Football screen made of a segment tab bar above a no-swipe view pager. Page 0 is a
 * FootballIndexFragment, and page 1 is a FootBallIndexNoHotFragment that is added only once league
 * tabs exist in MultiItemType. Tab 0 shows page 0; any other tab publishes its league as the
 * selected tab and shows page 1 with a TAB_LOADING refresh. When no tabs are cached at
 * setupContent, loadLeagueTabs fetches them and adds the second page later. setupContent and
 * setupLeagueTabs use the views that initViews looks up, so initViews must run first.
 */
package com.lorleno.sports.qmty.ui.c.ui.football;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.CollectionUtils;
import com.lorleno.sports.common.api.bean.MatchTabBean;
import com.lorleno.sports.common.api.bean.ScoreLeagueTabBean;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.widget.viewpager.NoScrollViewPager;
import com.lorleno.sports.qmty.ui.c.ui.BaseIndexFragment;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;

import app.core.prefs.SpUtils;
import app.core.prefs.StringUtils;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import league.MultiItemType;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

import qe.LoadType;

import app.common.HapticFeedback;

import res.IdRes2;
import res.LayoutRes;
import support.SupportApi;

public class MatchTopFootballLeagueFragment extends BaseFragment {

    private SegmentTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Pages in pager order, with index 0 always the football index page. The pager adapter is
     * given this list, so appending to it and then notifying the adapter adds a page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Joins the parts of the title built by getTitleText.
     */
    String separator = "-";
    /**
     * Stays null until league tabs exist. It is also checked so the page is never added twice.
     */
    private FootBallIndexNoHotFragment noHotFragment;

    /**
     * Shows the guide only while the saved flag is false, and sets the flag before showing so the
     * guide does not repeat. The first guide highlights the tab bar. When it is removed, a second
     * guide highlights page 0's guide view, and that step is skipped if the view is null.
     */
    private void showGuide() {
        boolean exsit = SpUtils.getBoolean("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", false);
        if (exsit) {
            return;
        }
        SpUtils.put("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", true);
        NewbieGuide.with(getActivity())
                .setLabel("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB")
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        if (getGuideTarget() == null) {
                            return;
                        }
                        NewbieGuide.with(getActivity())
                                .setLabel("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB")
                                .alwaysShow(true)
                                .addGuidePage(GuidePage.newInstance().addHighLight(getGuideTarget(), new RelativeGuide(LayoutRes.guide_league_index, Gravity.BOTTOM, 30)))
                                .show();
                    }
                })
                .addGuidePage(GuidePage.newInstance().addHighLight(tabLayout, new RelativeGuide(LayoutRes.guide_league_tab, Gravity.BOTTOM, 30)))
                .show();
    }

    private View getGuideTarget() {
        // Returns the guide view of page 0 when that page is a BaseIndexFragment, else null.
        Fragment index = CollectionUtils.get(fragments, 0);
        if (index instanceof BaseIndexFragment) {
            return ((BaseIndexFragment) index).getGuideView();
        }
        return null;
    }

    private List<ScoreLeagueTabBean> getLeagueTabs() {
        return MultiItemType.Companion.getTabs();
    }

    public static MatchTopFootballLeagueFragment newInstance() {
        MatchTopFootballLeagueFragment fragment = new MatchTopFootballLeagueFragment();
        return fragment;
    }

    /**
     * With no league tabs the bar is hidden and no listener is set. Otherwise titles come from the
     * same tab list, so tab index i maps to getLeagueTabs().get(i).
     */
    private void setupLeagueTabs() {
        if (CollectionUtils.isEmpty(getLeagueTabs())) {
            tabLayout.setVisibility(View.GONE);
            tabLayout.getDrawingCache();
            return;
        }
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setTabData(MultiItemType.Companion.getTitles(getLeagueTabs()));
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int index) {

            }

            @Override
            public void onTabSelect(int index) {
                // Tab 0 switches to the football page and refreshes it if it is a
                // BaseIndexFragment.
                if (index == 0) {
                    showFootballPage();
                    Fragment footBallFragment = CollectionUtils.get(fragments, 0);
                    if (footBallFragment != null && footBallFragment instanceof BaseIndexFragment) {
                        BaseIndexFragment indexFragment = (BaseIndexFragment) footBallFragment;
                        indexFragment.refreshContent();
                    }
                } else {
                    // The chosen league is published to MultiItemType's selected tab before the
                    // page switch and the refresh.
                    LiveEventBus.get("key_hide_filter_button").post(false);
                    ScoreLeagueTabBean bean = getLeagueTabs().get(index);
                    MultiItemType.Companion.getSelectedTab().setValue(bean);
                    showLeaguePage();

                    // This listener is installed only when tabs are non-empty, and both callers
                    // create noHotFragment before that point, so it is non-null here.
                    Fragment noHotFragment1 = noHotFragment.getListFragment();
                    if (noHotFragment1 != null && noHotFragment1 instanceof BaseScoreListFragment) {
                        BaseScoreListFragment scoreListFragment = (BaseScoreListFragment) noHotFragment1;
                        scoreListFragment.refreshData(LoadType.TAB_LOADING);
                        noHotFragment.refreshContent();
                    }
                }
                // Posted on every selection, whichever branch ran.
                LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").post(true);
            }
        });
    }

    private void showLeaguePage() {
        // Switches only when the pager already has child views.
        if (viewPager.getChildCount() > 0) {
            viewPager.setCurrentItem(1);
        }
    }

    private void showFootballPage() {
        viewPager.setCurrentItem(0);
    }

    /**
     * Builds a dash-joined title starting with "足球". The selected league tab title is added when
     * the bar is visible, then the tab name when the current page is a FootballIndexFragment. For
     * example, a visible bar on tab A with page 0 showing "完整" gives "足球-A-完整".
     */
    public String getTitleText() {
        List<String> stringList = new ArrayList<>();
        stringList.add("足球");

        // Before initViews there is no tab layout, so an empty title is returned.
        if (tabLayout == null) {
            return "";
        }
        Fragment fragment;
        if (tabLayout.getVisibility() == View.VISIBLE) {
            int selectLeagueIndex = tabLayout.getCurrentTab();
            stringList.add(tabLayout.getTitleView(selectLeagueIndex).getText().toString());
            int currentIndex = viewPager.getCurrentItem();
            fragment = fragments.get(currentIndex);
            if (fragment != null && fragment instanceof FootballIndexFragment) {
                FootballIndexFragment indexFragment = (FootballIndexFragment) fragment;
                stringList.add(indexFragment.getTabName());
            }
        } else {
            int currentIndex = viewPager.getCurrentItem();
            fragment = fragments.get(currentIndex);
            if (fragment != null && fragment instanceof FootballIndexFragment) {
                FootballIndexFragment indexFragment = (FootballIndexFragment) fragment;
                stringList.add(indexFragment.getTabName());
            }
        }
        return StringUtils.join(separator, stringList);
    }

    /** The title of the page on screen, e.g. "足球-完整"; the match home shows it as a tip. */
    public String getCurrentLeagueName() {
        return getTitleText();
    }

    /** True when the score list on screen has no rows. */
    public boolean isListEmpty() {
        // Having no pager or no pages counts as empty, and so does a current page that is not a
        // BaseIndexFragment.
        if (viewPager == null || fragments.isEmpty()) {
            return true;
        }
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        return !(fragment instanceof BaseIndexFragment) || ((BaseIndexFragment) fragment).isListEmpty();
    }

    @Override
    protected void setupListeners() {

    }

    public boolean isNoHotTabShown() {
        // The tabLayout null check comes first, so this returns false before initViews instead of
        // reading the pager.
        return tabLayout != null && tabLayout.getVisibility() == View.VISIBLE && fragments.get(viewPager.getCurrentItem()) instanceof FootBallIndexNoHotFragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_top_football_league;
    }

    @Override
    protected void setupContent() {
        // Page 0 is always added, and the no-hot page is added up front only if tabs are already
        // cached. The pager starts on page 0 before the tab bar is configured. If the no-hot page
        // still does not exist, the tabs are requested from the server.
        fragments.add(FootballIndexFragment.newInstance());
        if (!CollectionUtils.isEmpty(getLeagueTabs())) {
            noHotFragment = FootBallIndexNoHotFragment.newInstance();
            fragments.add(noHotFragment);
        }
        CommonFragmentStateAdapter fragmentStateAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentStateAdapter);
        showFootballPage();
        setupLeagueTabs();
        if (noHotFragment == null) {
            loadLeagueTabs();
        }
    }

    /** The league tabs are the football part of the server's match navigation; the no-hot page joins once they are in. */
    private void loadLeagueTabs() {
        new SupportApi().loadMatchNavigation(new ResultCallback<MatchTabBean>(this) {
            @Override
            public void onSuccess(MatchTabBean navigation) {
                // The result is applied through tabLayout.post, so it runs on the UI thread. The
                // page is added only if the view still exists, no page was added meanwhile, and
                // the football tabs are non-empty. A failure is ignored, which leaves page 0 alone
                // with the bar hidden.
                tabLayout.post(() -> {
                    MultiItemType.Companion.setTabs(navigation.getFootball());
                    if (getView() != null && noHotFragment == null && !CollectionUtils.isEmpty(getLeagueTabs())) {
                        noHotFragment = FootBallIndexNoHotFragment.newInstance();
                        fragments.add(noHotFragment);
                        // The adapter is notified before the tabs are set up, so page 1 exists
                        // before any tab can select it.
                        viewPager.getAdapter().notifyDataSetChanged();
                        setupLeagueTabs();
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    protected void initViews() {
        // Looks the views up through getView, so the fragment's view must already exist.
        tabLayout = getView().findViewById(IdRes2.tab_layout);
        viewPager = getView().findViewById(IdRes2.view_pager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume but returns early once the guide flag is set. The tab bar is
        // registered for haptic feedback on each resume.
        showGuide();
        HapticFeedback.INSTANCE.register(tabLayout);
    }
}

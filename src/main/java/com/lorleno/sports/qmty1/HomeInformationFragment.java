/*
 * Hosts the top-level information screen: a header with search and action buttons above a
 * SlidingTabLayout and ViewPager. initView builds everything from HomeTabConfig switches and the
 * labels that LabelRepository returns. It keeps tabTitles and fragments as parallel lists, so
 * index i is both a tab's title and its page. Label tabs hold only a BlankFragment; selecting one
 * opens the label's URL in WebActivity and moves the pager back to page 0. The action button's
 * listener is set in initListener, so initView must already have found actionButton.
 */
package com.lorleno.sports.qmty1;

import app.network.LabelRepository;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.common.api.bean.NewLableBean;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.BlankFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.qmty1.ui.community.view.CommunityHomeFragment;

import tracking.TrackingHelper;

import app.util.LoginHelper;

import router.ArouterHelper;

import app.core.prefs.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

import lc.HomeTabConfig;
import lc.InfoTabConfig;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import display.DensityUtils;

import app.common.HapticFeedback;

@Route(path = "/INFORMATION/HomeInformationFragment")
public class HomeInformationFragment extends BaseFragment {
    private CommonFragmentStateAdapter pagerAdapter;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Parallel to tabTitles: setupTabs appends to both together, and the page and tab listeners
     * read them by the same position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ImageView searchButton;
    private ImageView actionButton;
    private ViewGroup tabContainer;
    private FrameLayout headerContainer;
    /**
     * Kept from setupTabs so findLabelByName can map a selected title back to its label, including
     * labels that got no tab.
     */
    private List<NewLableBean> labels;

    private void initTabViews() {
        this.tabContainer = (ViewGroup) findView(IdRes2.r6v);
        this.headerContainer = (FrameLayout) findView(IdRes2.mk7);
        this.tabLayout = (SlidingTabLayout) findView(IdRes2.rsr);
        this.viewPager = (ViewPager) findView(IdRes2.rs4);
        this.searchButton = (ImageView) findView(IdRes2.mks);
        searchButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Casts the fragment's context to Activity, so this navigation needs the host
                // context to be an Activity.
                ArouterHelper.getInstance().build("/SCORE/EventListActivity").navigation((Activity) HomeInformationFragment.this.context);
            }
        });
        actionButton = (ImageView) findView(IdRes2.mk5);
        // INVISIBLE rather than GONE keeps the button's space in the header when the entry is
        // switched off.
        actionButton.setVisibility(InfoTabConfig.isTopRightEntryEnabled() ? View.VISIBLE : View.INVISIBLE);

        // The header sits below the status bar
        int statusBarHeight = DensityUtils.getStatusBarHeight(this.context);
        // Example: a 24px status bar and a 132px dp_44 dimension give a 156px header whose top
        // 24px are padding.
        headerContainer.getLayoutParams().height = statusBarHeight + ResourceUtils.getDimensionPixelSize(DimenRes.dp_44);
        headerContainer.setPadding(0, statusBarHeight, 0, 0);

        setupTabs();
    }

    private void setupTabs() {
        // Fixed tabs come first, in this order, each only when its HomeTabConfig switch is on; the
        // lists are appended to without clearing, so a second call would add every tab again.
        if (HomeTabConfig.isMatchLibTabEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes.l8));
            fragments.add(MatchLibFragment.newInstance());
        }
        if (HomeTabConfig.isInformationTabEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes.hu));
            fragments.add(MainInformationFragment.newInstance());
        }
        if (HomeTabConfig.isCommunityTabEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes.lm));
            fragments.add(CommunityHomeFragment.newInstance());
        }
        labels = LabelRepository.getInstance().getLabels();
        if (labels != null) {
            for (NewLableBean newLableBean : labels) {
                // Labels that are null, have an empty name or carry the one excluded name get no
                // tab.
                if (newLableBean != null
                        && !TextUtils.isEmpty(newLableBean.getLableName())
                        && !newLableBean.getLableName().equals("欧洲杯")) {
                    tabTitles.add(newLableBean.getLableName());
                    fragments.add(BlankFragment.newInstance());
                }
            }
        }
        pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays alive once created.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position < tabTitles.size()) {
                    String tabTitle = tabTitles.get(position);
                    // The lookup is by title only, so any page whose title equals a label's name
                    // is handled as that label's tab.
                    NewLableBean targetLabel = findLabelByName(tabTitle);
                    // Label tabs open their URL in a web page and jump back to the first tab
                    if (targetLabel != null) {
                        try {
                            // A failed start is only logged; the pager still returns to page 0
                            // below.
                            WebActivity.startWebActivity(getContext(), targetLabel.getUrl(), "", true, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Jumps without animation; when the current item changes, this fires
                        // onPageSelected again for page 0.
                        viewPager.setCurrentItem(0, false);
                        return;
                    }
                }

                Fragment currentFragment = fragments.get(position);
                // Selecting any page other than a MainInformationFragment posts true on
                // KEY_INFO_PAUSE_PLAY; selecting that page posts nothing.
                if (currentFragment != null && !(currentFragment instanceof MainInformationFragment)) {
                    LiveEventBus.get("KEY_INFO_PAUSE_PLAY").post(true);
                }
                TrackingHelper.showHint(HomeInformationFragment.this.context, ResourceUtils.getString(StringRes.hn) + tabTitles.get(position));
                try {
                    // indexOf returns -1 when no tab has that title, so then no position matches
                    // and the elevation stays 0; otherwise only that one tab lifts the strip by
                    // 4dp.
                    if (position == tabTitles.indexOf(ResourceUtils.getString(StringRes.lx))) {
                        tabContainer.setTranslationZ(DensityUtils.dp2px(context, 4.0F));
                    } else {
                        tabContainer.setTranslationZ(0.0F);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the last tab shows the search button, and on that tab the action button is
                // GONE; on every other tab the action button follows the same config switch used
                // at setup.
                HomeInformationFragment.this.searchButton.setVisibility(position == fragments.size() - 1 ? View.VISIBLE : View.GONE);
                HomeInformationFragment.this.actionButton.setVisibility(position == fragments.size() - 1 ? View.GONE
                        : (InfoTabConfig.isTopRightEntryEnabled() ? View.VISIBLE : View.INVISIBLE));
                HomeInformationFragment.this.currentTabIndex = position;
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab broadcasts its position as an Integer on
                // KEY_INFO_TAB_BAR_SELECT_EVENT.
                LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).post(position);
            }
        });
        HapticFeedback.INSTANCE.register(tabLayout);
    }

    /**
     * Returns the first non-null label whose name equals the given title, or null when labels is
     * null or nothing matches; labels with null names are skipped, not compared.
     */
    private NewLableBean findLabelByName(String name) {
        if (labels != null) {
            for (NewLableBean label : labels) {
                if (label != null && label.getLableName() != null && label.getLableName().equals(name)) {
                    return label;
                }
            }
        }
        return null;
    }

    /**
     * Chooses by the current page's title. The title given to the MainInformationFragment tab
     * calls LoginHelper with the activity and 0, the community tab's title calls it with the
     * context and 1, and any other tab does nothing.
     */
    private void onActionClick(View view) {
        int currentIndex = this.viewPager.getCurrentItem();
        if (ResourceUtils.getString(StringRes.hu).equals(this.tabTitles.get(currentIndex))) {
            LoginHelper.open(getActivity(), 0);
        } else if (ResourceUtils.getString(StringRes.lm).equals(this.tabTitles.get(currentIndex))) {
            LoginHelper.open(getContext(), 1);
        }
    }

    @Override
    protected void initListener() {
        this.actionButton.setOnClickListener(v -> HomeInformationFragment.this.onActionClick(v));
    }

    @Override
    public boolean isLazyLoad() {
        // Lazy loading is on, but loadData is empty; the tabs are built synchronously in initView
        // from whatever LabelRepository.getLabels returns at that moment.
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ux;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initView() {
        initTabViews();
    }

    @Override
    protected void onViewClick(View view) {
    }

    int currentTabIndex;
}

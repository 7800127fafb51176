/*
 * Shows information sub-tabs whose list comes from InfoTabVM. loadData shows the loading state and
 * asks the view model for tabs. The observer set in initListener then shows an error, an empty
 * state or the content, and for a non-empty list it calls setupCustomTabs. setupCustomTabs hands
 * the list to BackgroundTask: a transform step builds new lists into pendingTitles and
 * pendingFragments, then accept swaps them into tabTitles and fragments and rebuilds the adapter,
 * listeners and tab strip. initViewModel and initView must run before initListener and loadData,
 * which use infoTabVM and placeholderView.
 */
package com.lorleno.sports.qmty1;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import asynctask.TransformingAcceptor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.H5WebFragment;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.micro_video.fragment.MicroVideoHomeFragment;
import com.lorleno.sports.qmty1.ui.home.bean.TabEntity;
import com.lorleno.sports.qmty1.ui.home.view.InfoHotListFragment;
import com.lorleno.sports.qmty1.ui.home.view.InfoNewsListFragment;
import com.lorleno.sports.qmty1.ui.home.view.InfoVideoListFragment;
import com.lorleno.sports.qmty1.ui.home.vm.InfoTabVM;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

import lc.HomeTabConfig;
import lc.InfoTabConfig;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import app.common.HapticFeedback;

import executor.BackgroundTask;

@Route(path = "/INFORMATION/MainInformationFragment")
public class MainInformationFragment extends BaseRefreshFragment {
    private InfoTabVM infoTabVM;
    private PlaceholderView placeholderView;
    private CommonFragmentStateAdapter pagerAdapter;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private LifecycleHandler lifecycleHandler = new LifecycleHandler(this);
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> fragments;
    /**
     * Built by the transform step and swapped in by accept; addNewsTab writes to pendingFragments
     * directly, so it relies on this field pointing at the list being built.
     */
    private ArrayList<String> pendingTitles;
    private ArrayList<Fragment> pendingFragments;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private void setupCustomTabs(final List<TabEntity.CustomLablesBean> list) {
        try {
            BackgroundTask.execute(new TransformingAcceptor<List<TabEntity.CustomLablesBean>, String>(list) {
                @Override
                public String transform(List<TabEntity.CustomLablesBean> list) {
                    // These locals shadow the fields of the same names, so tabs go into the new
                    // pending lists while the pager keeps showing the old ones until accept runs.
                    ArrayList<Fragment> fragments = pendingFragments = new ArrayList<>();
                    ArrayList<String> tabTitles = pendingTitles = new ArrayList<>();
                    // A null list leaves both pending lists empty, so accept then installs a pager
                    // with no pages.
                    if (list == null) {
                        return "";
                    }
                    for (TabEntity.CustomLablesBean item : list) {
                        String name = item.getName();
                        String id = item.getId();
                        int lableType = item.getLableType();
                        String categoryId = item.getCategoryId();
                        String mediaType = item.getMediaType();
                        String sportType = item.getSportType();
                        String jumpUrl = item.getJumpUrl();
                        // Id 29, compared ignoring case, marks the micro-video tab and takes
                        // priority over any lableType; its title is the raw name, not passed
                        // through nonNullText.
                        if ("29".equalsIgnoreCase(item.getId())) {
                            if (!HomeTabConfig.isMicroVideoTabEnabled()) {
                                continue;
                            }
                            tabTitles.add(item.getName());
                            fragments.add(MicroVideoHomeFragment.newInstance());
                        } else if (lableType != 0) {
                            if (lableType != 1) {
                                if (!InfoTabConfig.isHotTabEnabled()) {
                                    continue;
                                }
                                tabTitles.add(nonNullText(name));
                                fragments.add(InfoHotListFragment.newInstance(id, lableType, nonNullText(categoryId), nonNullText(mediaType), nonNullText(sportType)));
                            } else {
                                tabTitles.add(nonNullText(name));
                                fragments.add(H5WebFragment.newInstance(jumpUrl));
                            }
                        } else if (!"1".equals(mediaType)) {
                            // lableType 0 with any mediaType other than "1", null included, lands
                            // here; for example, mediaType "2" becomes a news tab unless the
                            // switch for its name is off.
                            addNewsTab(tabTitles, name, id, lableType, categoryId, mediaType, sportType);
                        } else {
                            if (!InfoTabConfig.isVideoTabEnabled()) {
                                continue;
                            }
                            tabTitles.add(nonNullText(name));
                            fragments.add(InfoVideoListFragment.newInstance(id, nonNullText(categoryId), nonNullText(mediaType), nonNullText(sportType)));
                        }
                    }
                    // accept ignores the returned string; the results travel through the pending
                    // fields instead.
                    return "";
                }

                @Override
                public void accept(String result) {
                    fragments = pendingFragments;
                    tabTitles = pendingTitles;
                    // The adapter is built without titles; the titles reach the tab strip through
                    // setViewPager instead.
                    pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
                    viewPager.setAdapter(pagerAdapter);
                    // Removing the previous listener stops repeated loads, such as a retry, from
                    // stacking one listener per load.
                    if (pageChangeListener != null) {
                        viewPager.removeOnPageChangeListener(pageChangeListener);
                    }
                    pageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Reads the fragments field when the event fires, so after a reload it
                            // indexes the newest list; only news-list pages get onResume called
                            // directly.
                            if (fragments.get(position) instanceof InfoNewsListFragment) {
                                fragments.get(position).onResume();
                            }
                        }
                    };
                    viewPager.addOnPageChangeListener(pageChangeListener);
                    // Keep a third of the tabs alive, or 3 when there are fewer than three tabs
                    int limit = tabTitles.size() / 3 > 0 ? tabTitles.size() / 3 : 3;
                    // Example: 12 tabs give a limit of 4, 5 tabs give 1, and 2 tabs give 3.
                    viewPager.setOffscreenPageLimit(limit);
                    tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
                    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabReselect(int position) {
                        }

                        @Override
                        public void onTabSelect(int position) {
                            // Tab taps repeat the same direct onResume call that page selection
                            // makes.
                            if (fragments.get(position) instanceof InfoNewsListFragment) {
                                fragments.get(position).onResume();
                            }
                        }
                    });
                    // Each rebuild returns the strip and pager to the first tab.
                    tabLayout.setCurrentTab(0);
                    HapticFeedback.INSTANCE.register(tabLayout);
                }
            });
        } catch (Exception e) {
            // The failure is only logged; onSuccess has already switched the placeholder to
            // content by this point.
            e.printStackTrace();
        }
    }

    /**
     * Each of ten known names has its own InfoTabConfig switch and is dropped when that switch is
     * off; any other name is always added. The title goes into the list passed in and the fragment
     * into pendingFragments, which keeps both lists in step.
     */
    private void addNewsTab(ArrayList<String> titles, String name, String id, int lableType, String categoryId, String mediaType, String sportType) {
        boolean skip = false;
        if ("英超".equals(name)) {
            skip = !InfoTabConfig.isPremierLeagueEnabled();
        } else if ("意甲".equals(name)) {
            skip = !InfoTabConfig.isSerieAEnabled();
        } else if ("德甲".equals(name)) {
            skip = !InfoTabConfig.isBundesligaEnabled();
        } else if ("法甲".equals(name)) {
            skip = !InfoTabConfig.isLigue1Enabled();
        } else if ("国内".equals(name)) {
            skip = !InfoTabConfig.isDomesticEnabled();
        } else if ("西甲".equals(name)) {
            skip = !InfoTabConfig.isLaLigaEnabled();
        } else if ("国际".equals(name)) {
            skip = !InfoTabConfig.isInternationalEnabled();
        } else if ("篮球".equals(name)) {
            skip = !InfoTabConfig.isBasketballEnabled();
        } else if ("有料".equals(name)) {
            skip = !InfoTabConfig.isInsiderEnabled();
        } else if ("精选".equals(name)) {
            skip = !InfoTabConfig.isFeaturedEnabled();
        }
        if (skip) {
            return;
        }
        titles.add(nonNullText(name));
        pendingFragments.add(InfoNewsListFragment.newInstance(id, lableType, nonNullText(categoryId), nonNullText(mediaType), nonNullText(sportType)));
    }

    private void initPlaceholderHook() {
    }

    private void bindRetryListener() {
        // Retry reruns loadData, which shows the loading state and requests the tabs again.
        placeholderView.setPageErrorRetryListener(view -> MainInformationFragment.this.onRetry(view));
    }

    private void findInformationViews() {
        this.tabLayout = (SlidingTabLayout) findView(IdRes2.rsr);
        this.viewPager = (ViewPager) findView(IdRes2.rs4);
        this.placeholderView = (PlaceholderView) findView(IdRes2.wj);
    }

    private String nonNullText(String text) {
        // Null and empty input both return "", so only non-empty text passes through unchanged.
        return TextUtils.isEmpty(text) ? "" : text;
    }

    private void onRetry(View view) {
        loadData();
    }

    public static MainInformationFragment newInstance() {
        return new MainInformationFragment();
    }

    @Override
    protected void initListener() {
        bindRetryListener();
        initPlaceholderHook();
        // Registered with this fragment as lifecycle owner, so infoTabVM must already be set by
        // initViewModel.
        infoTabVM.tabData.observe(this, new LiveDataObserver<TabEntity>() {
            @Override
            public void onError(int code, String message) {
                // The error code and message are ignored, and one fixed string is shown.
                MainInformationFragment.this.showError(ResourceUtils.getString(StringRes.yn));
            }

            @Override
            public void onSuccess(TabEntity tabEntity) {
                if (tabEntity != null) {
                    List<TabEntity.CustomLablesBean> customLables = tabEntity.getCustomLables();
                    // A null entity, a null list and an empty list all end in the empty state.
                    if (customLables != null && customLables.size() != 0) {
                        placeholderView.showContent();
                        setupCustomTabs(customLables);
                        return;
                    }
                }
                showEmpty(ResourceUtils.getString(StringRes.yu));
            }
        });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.he;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Stays null until initView has run findInformationViews.
        return placeholderView;
    }

    @Override
    protected void loadData() {
        showLoading();
        infoTabVM.loadTabs();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        infoTabVM = getViewModel(InfoTabVM.class);
    }

    @Override
    public void initView() {
        findInformationViews();
    }

    @Override
    protected void onViewClick(View view) {
    }
}

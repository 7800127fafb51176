/*
 * Builds the material home screen: a collapsing header with a banner, a match carousel, a ranking
 * grid and a category tab strip, above a pager whose first page is a material list and whose
 * optional second page is a subscribe list. loadData asks MaterialHomeVM for the banner, matches,
 * ranking, badge count and both filter groups, and the observers registered in initListeners push
 * each result into its view. Filter state lives in three views stacked in filterContainer and is
 * read back through getSelectorFilter. Changes reach the list pages through posts on LiveEventBus
 * keys, not through direct calls. Two self-reposting runnables turn the carousel every five
 * seconds and refresh the screen every five minutes until onDestroy removes them.
 */
package com.lorleno.sports.qmty2.view.ui.home;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import appbar.AppBarStateChangeListener;

import app.click.DebouncedClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.api.data.WorldCupBean;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.EnvironmentUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;
import com.lorleno.sports.qmty2.model.entity.MatchItemWholeBean;
import com.lorleno.sports.qmty2.model.entity.MaterialFilterGroup;
import com.lorleno.sports.qmty2.model.entity.MaterialMatchSelectParams;
import com.lorleno.sports.qmty2.model.entity.ProphecyListBean;
import com.lorleno.sports.qmty2.model.entity.SelectorFilter;
import com.lorleno.sports.qmty2.model.vm.MaterialHomeVM;
import com.lorleno.sports.qmty2.view.ui.activity.MSpeRulActivity;
import com.lorleno.sports.qmty2.view.ui.activity.MatLibTDetailActivity;
import com.lorleno.sports.qmty2.view.ui.adapter.AZPagerNewAdapter;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialRankProAdapter;
import com.lorleno.sports.qmty2.view.widget.AppBarLayoutBehavior;
import com.lorleno.sports.qmty2.view.widget.BaseFilterView;
import com.lorleno.sports.qmty2.view.widget.CommonFilterView;
import com.lorleno.sports.qmty2.view.widget.MaterialAllView;
import com.lorleno.sports.qmty2.view.widget.MaterialBasketballView;
import com.lorleno.sports.qmty2.view.widget.MaterialHomeTab;
import com.lorleno.sports.qmty2.view.widget.MaterialRankTab;
import com.lorleno.sports.qmty2.view.widget.ScrollOffsetTransformer;
import com.lorleno.sports.qmty2.view.widget.BaseFilterView.GridSpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.network.AppConfig;

import app.common.HapticFeedback;

import app.util.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import res.ColorRes;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

import router.ArouterHelper;

import app.core.prefs.BannerRouter;
import app.core.prefs.CollectionUtils2;
import app.core.prefs.DisplayUtils;

import worldcup.WorldCupManager;

/**
 * Registered as an ARouter route, so callers can build it by path. The tab strip has two layouts.
 * With n leagues from WorldCupManager, tabs 0 to n-1 are leagues, n is all, n+1 is basketball and
 * n+2 is follow. With no leagues, 0 is all, 1 is basketball and 2 is follow. getViewForTab,
 * onTabSelected and getSelectorFilter all rely on this mapping.
 */
@Route(path = "/MATERIAL/MaterialFragment")
public class MaterialHomeFragment extends BaseRefreshFragment {

    private ViewGroup headerLayout;
    /**
     * Pages of mainPager: index 0 is the list page and index 1 is the subscribe page. The
     * subscribe page is added only when the user is logged in at startup or logs in later.
     * onUserLoggedIn appends to this list and then calls notifyDataSetChanged on the adapter built
     * from it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles in tab order, filled alongside the strip's items; onTabSelected looks up the selected
     * title by position.
     */
    private List<String> tabTitles = new ArrayList<>();
    private MaterialHomeVM viewModel;
    private MaterialHomeTab tabLayout;
    private ViewPager mainPager;
    /**
     * Runs refreshTask; onDestroy removes its pending callback.
     */
    private Handler handler = new Handler();
    /**
     * First banner from the latest successful non-empty bannerData result. It stays null until one
     * arrives and keeps the old value on failure. The banner click passes it to BannerRouter as
     * is.
     */
    private CommonBannerInfo banner = null;
    private SmartRefreshLayout refreshLayout;
    private AppBarLayout appBar;
    private CommonFragmentStateAdapter pagerAdapter;
    private ViewGroup headerContainer;
    private View headerBackdrop;
    private View statusBarView;
    private TextView badgeText;
    private TextView tabBadgeText;
    /**
     * Set and cleared by the load-more start and end events. While it is true, refreshData only
     * ends the load-more instead of reloading.
     */
    private boolean isLoadingMore;
    private TextView expandButton;
    private View headerDivider;
    private View tabDivider;
    /**
     * Last state reported by the app bar listener; onSkinChanged reads it to choose colours. It
     * starts as EXPANDED, so a skin change before any scroll uses the expanded colours.
     */
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;
    private RelativeLayout headerBar;
    /**
     * Status bar height, used for the spacer height and for the collapse offset in the app bar
     * listener.
     */
    private int headerHeight;
    private MaterialAllView allView;
    private MaterialAllView basketballView;
    private CommonFilterView commonFilterView;
    /**
     * 5 × 60 × 1000 = 300000 ms, the delay between refreshTask runs.
     */
    private static long refreshInterval = 5 * 60 * 1000;
    private ImageView bannerImage;
    private ImageView infoImage;
    private MaterialRankTab rankTab;
    private RecyclerView rankRecycler;
    private MaterialRankProAdapter rankAdapter;
    private ViewGroup carouselContainer;
    private ViewPager carouselPager;
    private AZPagerNewAdapter carouselAdapter;
    private RelativeLayout ruleEntry;
    private ViewGroup filterContainer;
    private LinearLayout filterToggle;
    private ImageView headerImage;
    private ImageView publishButton;
    private ViewGroup draftEntry;
    /**
     * Null or empty selects the three-tab layout; otherwise league tabs come first.
     */
    private List<WorldCupBean> leagues;
    private ImageView dataModelImage;

    /**
     * Shared by allView and basketballView, and called directly by the filterToggle handler with
     * false. Setting the current item again re-applies the tab's state. Only an open panel posts a
     * refresh.
     */
    private BaseFilterView.FilterListener filterListener = new BaseFilterView.FilterListener() {
        @Override
        public void onToggle(boolean isOpen) {
            if (tabLayout != null) {
                tabLayout.setCurrentItem(tabLayout.getCurrentItem());
                if (isOpen) {
                    postRefreshEvent();
                }
            }
        }
    };

    /**
     * Maps a tab position to its sub-filter view. With two leagues, position 2 gives allView, 3
     * gives basketballView, and 0, 1 and 4 give null. With no leagues, 0 gives allView, 1 gives
     * basketballView and 2 gives null. Callers treat null as a tab without a sub-filter.
     */
    private MaterialAllView getViewForTab(int position) {
        if (leagues != null && leagues.size() > 0) {
            if (position == leagues.size()) {
                return allView;
            } else if (position == leagues.size() + 1) {
                return basketballView;
            }
            return null;
        }

        MaterialAllView view = null;
        if (position == 0) {
            view = allView;
        } else if (position == 1) {
            view = basketballView;
        }
        return view;
    }

    @Override
    public boolean usesLightStatusBar() {
        return true;
    }

    /**
     * Builds the single list page, tagging its params with this fragment's hashCode and index 0.
     */
    private List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        MaterialParams params = new MaterialParams();
        params.setParentHashCode(this.hashCode());
        params.setIndex(0);
        list.add(MaterialListFragment.newInstance(params));
        return list;
    }

    /**
     * Returns null when UserManager has no user info. Otherwise it builds the subscribe fragment
     * through ARouter, passing the uid as a string inside MaterialParams.
     */
    private Fragment createSubscribeFragment() {
        Fragment fragment = null;
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            Long uid = userInfo.getUid();
            MaterialParams materialParams = new MaterialParams();
            materialParams.setUserId(String.valueOf(uid));
            fragment = (Fragment) ArouterHelper.getInstance().build("/INFORMATION/MaterialSubscribeFragment").withSerializable("params", materialParams).navigation();
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_home;
    }

    @Override
    protected void loadData() {
        // rankTab must already be bound by initHomeViews because its selected type is read here.
        // Results come back through the observers registered in initListeners, not as return
        // values.
        viewModel.loadBanner();
        viewModel.loadMatches();
        viewModel.loadRanking(rankTab.getTypeSelected());
        viewModel.loadBadgeCount();
        viewModel.loadAllFilters();
        viewModel.loadBasketballFilters();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MaterialHomeVM.class);
        viewModel.attach(this);
    }

    @Override
    protected void onViewInflated(View rootView) {
    }

    @Override
    protected void initView() {
        // Read before any view setup because both the spacer height and the collapse offset math
        // use it.
        headerHeight = getStatusBarHeight();
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        appBar = (AppBarLayout) findView(IdRes2.app_bar);
        mainPager = (ViewPager) findView(IdRes2.main_pager);
        headerContainer = (ViewGroup) findView(IdRes2.header_container);
        headerBackdrop = findView(IdRes2.header_backdrop);
        statusBarView = findView(IdRes2.status_bar_view);
        badgeText = (TextView) findView(IdRes2.badge_text);
        headerDivider = findView(IdRes2.header_divider);
        ruleEntry = (RelativeLayout) findView(IdRes2.rule_entry);
        publishButton = (ImageView) findView(IdRes2.publish_button);
        expandButton = (TextView) findView(IdRes2.expand_button);

        // initHomeViews must run first: it binds filterToggle and rankTab, which later steps and
        // loadData use. fragments must be filled before the adapter is built.
        initHomeViews();
        initFilterViews();
        fragments.addAll(createFragments());

        if (LoginHelper.isLoggedIn()) {
            fragments.add(createSubscribeFragment());
        }
        // The adapter is built after fragments is filled, so it starts with one or two pages.
        pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        mainPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so with two pages both stay alive while the user
        // switches between them.
        mainPager.setOffscreenPageLimit(pagerAdapter.getCount());

        initRefresh();
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);

        // The first periodic refresh runs five minutes after the view is set up, not immediately.
        handler.postDelayed(refreshTask, refreshInterval);

        // 设置 header_spacer 的高度为 headerHeight + dp_2
        View spacer = findView(IdRes2.header_spacer);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spacer.getLayoutParams();
        // For example, a headerHeight of 63 px and a dp_2 of 6 px give 69 px.
        params.height = (int) (headerHeight + ResourceUtils.getDimension(DimenRes.dp_2));
        // 设置默认选中分类标签样式
        selectDefaultTab();
    }

    private void initHomeViews() {
        headerLayout = (ViewGroup) findView(IdRes2.header_layout);
        tabLayout = (MaterialHomeTab) headerLayout.findViewById(IdRes2.material_tab);
        headerBar = (RelativeLayout) headerLayout.findViewById(IdRes2.header_bar);
        filterToggle = (LinearLayout) headerLayout.findViewById(IdRes2.filter_toggle);
        headerImage = (ImageView) headerLayout.findViewById(IdRes2.header_image);
        bannerImage = (ImageView) headerLayout.findViewById(IdRes2.banner_image);
        infoImage = (ImageView) headerLayout.findViewById(IdRes2.info_image);
        dataModelImage = (ImageView) headerLayout.findViewById(IdRes2.data_model_image);
        tabBadgeText = (TextView) headerLayout.findViewById(IdRes2.tab_badge_text);
        draftEntry = (ViewGroup) headerLayout.findViewById(IdRes2.draft_entry);
        carouselContainer = (ViewGroup) headerLayout.findViewById(IdRes2.carousel_container);
        carouselPager = (ViewPager) headerLayout.findViewById(IdRes2.carousel_pager);
        rankTab = (MaterialRankTab) headerLayout.findViewById(IdRes2.rank_tab);
        rankRecycler = (RecyclerView) headerLayout.findViewById(IdRes2.rank_recycler);
        tabDivider = headerLayout.findViewById(IdRes2.tab_divider);

        // The league list decides which tab layout is built; it is read once here and kept for
        // later lookups.
        leagues = WorldCupManager.getInstance().getLeagues();
        if (leagues != null && leagues.size() > 0) {
            // The array holds n + 3 names. With two leagues it has five: league 0, league 1, all,
            // basketball, follow.
            String[] tabNames = new String[leagues.size() + 3];
            for (int i = 0; i < leagues.size(); i++) {
                tabNames[i] = leagues.get(i).getLeagueName();
            }
            tabNames[leagues.size()] = getString(StringRes.tab_all);
            tabNames[leagues.size() + 1] = getString(StringRes.tab_basketball);
            if (tabNames.length > leagues.size() + 2) {
                tabNames[leagues.size() + 2] = getString(StringRes.tab_follow);
            }
            tabLayout.setItems(tabNames);
            for (int i = 0; i < tabNames.length; i++) {
                String tabTitle = tabNames[i];
                tabTitles.add(tabTitle);
            }
        } else {
            tabLayout.setItems(new String[]{getString(StringRes.tab_all), getString(StringRes.tab_basketball), getString(StringRes.tab_follow)});
            tabTitles.add(getString(StringRes.tab_all));
            tabTitles.add(getString(StringRes.tab_basketball));
            tabTitles.add(getString(StringRes.tab_follow));
        }
        // Starts on tab 0, which is the first league in the league layout and all in the other.
        tabLayout.setCurrentItem(0);
        tabLayout.refreshTabs();

        int screenWidth = DisplayUtils.getScreenWidth(ResourceUtils.getAppContext());
        // The ranking grid has five columns.
        rankRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rankAdapter = new MaterialRankProAdapter();
        rankAdapter.bindToRecyclerView(rankRecycler);
        float dimension = getResources().getDimension(DimenRes.dp_1);
        // Splits the width left over into four gaps. For example, with a screen width of 1080 and
        // dp_1 = 3, the result is (1080 − (900 + 72)) / 4 = 27.
        int spacingHalf = (int) ((screenWidth - (300 * dimension + dimension * 24.0f)) / 4);
        rankRecycler.addItemDecoration(new GridSpaceItemDecoration(5, CollectionUtils2.dpToPx(20), spacingHalf));

        carouselAdapter = new AZPagerNewAdapter();
        // The transformer gets the width minus 60.5% of it. For 1080 that is 1080 − 653.4 = 426.6,
        // truncated to 426.
        carouselPager.setPageTransformer(true, new ScrollOffsetTransformer((int) (screenWidth - screenWidth * 0.605f)));
        carouselPager.setOffscreenPageLimit(3);
        carouselPager.setAdapter(carouselAdapter);
        // The first automatic carousel step comes five seconds after setup; autoScrollTask then
        // reposts itself.
        carouselPager.postDelayed(autoScrollTask, 5000);

        updateFilterToggle(false);

        // Logged-out users are sent to the login route and nothing else happens. Logged-in users
        // get a web page whose host depends on EnvironmentUtils.isRelease.
        dataModelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserManager.isLogin()) {
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation();
                    return;
                }
                String url;
                if (EnvironmentUtils.isRelease()) {
                    url = "https://" + AppConfig.DOMAIN + ".com/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057";
                } else {
                    url = "https://h5.sports.example/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057";
                }
                WebActivity.startWebActivityWithRightText(activity, url, "key_dynaic_web_title", true, 0, "");
            }
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Adds the all, basketball and common filter views to one container in that order. Both
     * sub-filters start hidden, and the common filter starts from its saved selection. The common
     * filter's own listener is attached later in initListeners.
     */
    private void initFilterViews() {
        filterContainer = (ViewGroup) findView(IdRes2.filter_container);
        allView = new MaterialAllView(getActivity());
        basketballView = new MaterialBasketballView(getActivity());
        commonFilterView = new CommonFilterView(getActivity());
        filterContainer.addView(allView);
        filterContainer.addView(basketballView);
        filterContainer.addView(commonFilterView);
        allView.hide();
        basketballView.hide();
        commonFilterView.restoreSelection();
        allView.setListener(filterListener);
        basketballView.setListener(filterListener);
    }

    @Override
    protected void refreshData() {
        // A refresh that arrives during load-more only ends the load-more. Otherwise it reloads
        // every header source and posts the start-refresh event with 0 so the list pages reload
        // too.
        if (isLoadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            loadData();
            postRefreshEvent();
        }
    }

    /**
     * Appends the subscribe page if it is not there yet and shows it; page 1 is the one after the list page. A second
     * observer of the same login key reloads the badge.
     */
    private void onUserLoggedIn(UserInfo userInfo) {
        if (fragments.size() < 2) {
            fragments.add(createSubscribeFragment());
            pagerAdapter.notifyDataSetChanged();
        }
        if (mainPager != null) {
            mainPager.setCurrentItem(1);
        }
    }

    /**
     * Hides both badges. They come back only when a later badge load returns a positive count.
     */
    private void onLogout(LogoutEvent logoutEvent) {
        badgeText.setVisibility(View.GONE);
        tabBadgeText.setVisibility(View.GONE);
    }

    /**
     * Applies the same colour choice as onStateChanged for the current appBarState, but leaves
     * tabDivider alone. rankAdapter is notified first so its rows rebind under the new skin.
     */
    private void onSkinChanged(String theme) {
        if (rankAdapter != null) {
            rankAdapter.notifyDataSetChanged();
        }
        int backgroundColor;
        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            headerBackdrop.setVisibility(View.VISIBLE);
            headerContainer.setBackgroundColor(skin.ResourceUtils.getColor(getContext(), ColorRes.skin_ffffff_181920));
            backgroundColor = ColorRes.transparent;
        } else if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            headerBackdrop.setVisibility(View.INVISIBLE);
            headerContainer.setBackgroundColor(skin.ResourceUtils.getColor(getContext(), ColorRes.skin_edf2f7_181920));
            backgroundColor = ColorRes.skin_edf2f7_181920;
        } else {
            headerBackdrop.setVisibility(View.VISIBLE);
            headerContainer.setBackgroundColor(skin.ResourceUtils.getColor(getContext(), ColorRes.skin_ffffff_181920));
            backgroundColor = ColorRes.transparent;
        }
        // backgroundColor is a colour resource id, resolved through skin.ResourceUtils so the active
        // skin applies.
        headerLayout.setBackgroundColor(skin.ResourceUtils.getColor(getContext(), backgroundColor));
        headerBar.setBackgroundColor(skin.ResourceUtils.getColor(getContext(), backgroundColor));
        ((View) tabLayout.getParent()).setBackgroundColor(skin.ResourceUtils.getColor(getContext(), backgroundColor));
    }

    /**
     * Advances the carousel one page and wraps: with three pages, page 2 goes to 0. With zero or
     * one page nothing moves, but the task still reposts. Exceptions are caught, so the loop keeps
     * running until onDestroy removes it.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            try {
                int currentItem = carouselPager.getCurrentItem();
                if (carouselPager.getAdapter() != null && carouselPager.getAdapter().getCount() > 1) {
                    int count = carouselPager.getAdapter().getCount();
                    currentItem = currentItem + 1 >= count ? 0 : currentItem + 1;
                    carouselPager.setCurrentItem(currentItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            carouselPager.postDelayed(this, 5000);
        }
    };

    /**
     * Refreshes and reschedules itself while the host activity exists and is not finishing. Once
     * that check fails, the task is not posted again.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (handler != null && getActivity() != null && !getActivity().isFinishing()) {
                refreshData();
                handler.postDelayed(this, refreshInterval);
            }
        }
    };

    @Override
    protected void initListeners() {
        ruleEntry.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                MSpeRulActivity.start(MaterialHomeFragment.this);
            }
        });
        // When the lists report a refresh finished, the footer's load-more state is closed.
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                refreshLayout.finishLoadMore();
            }
        });
        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                isLoadingMore = false;
            }
        });
        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                isLoadingMore = true;
            }
        });
        infoImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                LoginHelper.openInfo(getActivity());
            }
        });
        // Toggles the common filter panel. The view's selected flag holds the open state, so
        // performClick elsewhere also flips it.
        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setSelected(!view.isSelected());
                updateFilterToggle(view.isSelected());
                if (view.isSelected()) {
                    appBar.setExpanded(false, true);
                    commonFilterView.show();
                    // Only one filter panel stays open. The current tab's sub-filter is hidden,
                    // and onToggle(false) re-selects the tab without posting a refresh.
                    MaterialAllView currentView = getViewForTab(tabLayout.getCurrentItem());
                    if (currentView != null && currentView.isShowing()) {
                        currentView.hide();
                        if (filterListener != null) {
                            filterListener.onToggle(false);
                        }
                    }
                } else {
                    // Closing through the toggle puts the common filter back to its saved
                    // selection.
                    commonFilterView.restoreSelection();
                }
            }
        });

        // After any filter action, the toggle's click handler runs again, which flips the panel
        // state. A refresh is posted only when the action reports success.
        commonFilterView.setListener(new CommonFilterView.FilterListener() {
            @Override
            public void onFilterAction(boolean success) {
                filterToggle.performClick();
                if (success) {
                    postRefreshEvent();
                }
            }
        });
        // Changing the ranking type reloads the ranking for the newly selected type.
        rankTab.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                viewModel.loadRanking(rankTab.getTypeSelected());
            }
        });
        HapticFeedback.INSTANCE.register(rankTab);
        tabLayout.setTabClickListener(new MaterialHomeTab.TabClickListener() {
            @Override
            public void onTabStateChanged(int position, boolean selected) {
                // League and follow tabs have no sub-filter view, so for them this does nothing.
                MaterialAllView view = getViewForTab(position);
                if (view != null) {
                    if (selected) {
                        appBar.setExpanded(false, true);
                        refreshLayout.finishLoadMore();
                        view.show();
                        // Opening a sub-filter also closes an open common filter through the
                        // toggle's click path.
                        if (commonFilterView != null && commonFilterView.isShowing()) {
                            filterToggle.performClick();
                        }
                    } else {
                        view.hide();
                    }
                }
            }

            @Override
            public void onTabSelected(int position) {
                // Compares titles against fixed literals, so the basketball mode and the follow
                // tab depend on the exact title strings.
                String titleStr = tabTitles.get(position);
                if (titleStr.equals("\u7bee\u7403")) {
                    commonFilterView.setBasket(true);
                } else {
                    commonFilterView.setBasket(false);
                }
                // The follow tab hides the filter toggle. A logged-out user is sent to login and
                // the pager stays where it is. Otherwise the pager shows page 1 and the
                // start-refresh event is posted with 111 instead of the 0 used elsewhere.
                if (titleStr.equals("\u5173\u6ce8")) {
                    filterToggle.setVisibility(View.GONE);
                    if (!LoginHelper.isLoggedIn()) {
                        LoginHelper.toLogin(getActivity());
                    } else {
                        if (mainPager != null) {
                            mainPager.setCurrentItem(1);
                        }
                        commonFilterView.restoreSelection();
                        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(111);
                    }
                } else {
                    filterToggle.setVisibility(View.VISIBLE);
                    if (mainPager != null) {
                        mainPager.setCurrentItem(0);
                    }
                    // Filter groups are reloaded on tab selection only in the three-tab layout,
                    // and only for a view not yet loaded. In the league layout, filters come only
                    // from loadData.
                    if (leagues == null || leagues.size() <= 0) {
                        if (position == 0) {
                            if (allView != null && !allView.isLoaded()) {
                                viewModel.loadAllFilters();
                            }
                        } else if (position == 1) {
                            if (basketballView != null && !basketballView.isLoaded()) {
                                viewModel.loadBasketballFilters();
                            }
                        }
                    }
                    // Every tab except follow posts the standard refresh event after switching to
                    // page 0.
                    postRefreshEvent();
                }
            }
        });
        HapticFeedback.INSTANCE.register(tabLayout);
        // Adds and shows the subscribe page on login. A second observer on the same key,
        // registered further down, reloads the badge.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> {
            onUserLoggedIn(userInfo);
        });

        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int offset) {
                super.onOffsetUpdated(appBarLayout, offset);
                try {
                    float scrollRange = appBarLayout.getTotalScrollRange();
                    // Moves headerContainer up in proportion to the collapse. For example, with a
                    // range of 600, an offset of −300, a container height of 200, a dp_2 of 6 and
                    // a headerHeight of 60, the shift is 0.5 × 146 = 73, so topMargin becomes −73.
                    float alpha = Math.abs(offset) * 1.0f / scrollRange * (headerContainer.getHeight() + ResourceUtils.getDimension(DimenRes.dp_2) - headerHeight);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerContainer.getLayoutParams();
                    layoutParams.topMargin = -(int) (alpha);
                    headerContainer.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Stores the state for onSkinChanged. Expanded and in-between states use
                // transparent layers with the backdrop visible and the divider hidden. Collapsed
                // uses the solid skin colour and shows the divider.
                appBarState = state;
                int backgroundColor;
                if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
                    tabDivider.setVisibility(View.INVISIBLE);
                    headerBackdrop.setVisibility(View.VISIBLE);
                    headerContainer.setBackgroundColor(skin.ResourceUtils.getColor(getContext(), ColorRes.skin_ffffff_181920));
                    backgroundColor = ColorRes.transparent;
                } else if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    tabDivider.setVisibility(View.VISIBLE);
                    headerBackdrop.setVisibility(View.INVISIBLE);
                    headerContainer.setBackgroundColor(skin.ResourceUtils.getColor(getContext(), ColorRes.skin_edf2f7_181920));
                    backgroundColor = ColorRes.skin_edf2f7_181920;
                } else {
                    headerBackdrop.setVisibility(View.VISIBLE);
                    headerContainer.setBackgroundColor(skin.ResourceUtils.getColor(getContext(), ColorRes.skin_ffffff_181920));
                    backgroundColor = ColorRes.transparent;
                    tabDivider.setVisibility(View.INVISIBLE);
                }
                headerLayout.setBackgroundColor(skin.ResourceUtils.getColor(getContext(), backgroundColor));
                headerBar.setBackgroundColor(skin.ResourceUtils.getColor(getContext(), backgroundColor));
                ((View) tabLayout.getParent()).setBackgroundColor(skin.ResourceUtils.getColor(getContext(), backgroundColor));
            }
        });
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The publish button starts the match-select screen with publish true; the draft
                // entry below starts it with false.
                MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                params.setPublish(true);
                MatLibTDetailActivity.start(getActivity(), params);
            }
        });
        bannerImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                BannerRouter.handleBannerClick(getActivity(), banner);
            }
        });
        viewModel.bannerData.observe(this, new Observer<Resource<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(Resource<List<CommonBannerInfo>> resource) {
                if (resource.isSuccess() && !resource.getData().isEmpty()) {
                    banner = resource.getData().get(0);
                }
            }
        });
        draftEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                params.setPublish(false);
                MatLibTDetailActivity.start(getActivity(), params);
            }
        });
        viewModel.matchData.observe(this, new Observer<Resource<List<MatchItemWholeBean>>>() {
            @Override
            public void onChanged(Resource<List<MatchItemWholeBean>> listResource) {
                // A successful result with data shows the carousel and resets the adapter with the
                // new matches; any other result hides both the pager and its container.
                if (listResource.isSuccess() && listResource.getData() != null) {
                    carouselPager.setVisibility(View.VISIBLE);
                    carouselContainer.setVisibility(View.VISIBLE);
                    carouselAdapter.setMatches(listResource.getData());
                    carouselPager.setAdapter(carouselAdapter);
                } else {
                    carouselPager.setVisibility(View.GONE);
                    carouselContainer.setVisibility(View.GONE);
                }
            }
        });
        // 监听数据
        viewModel.rankingData.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> listResource) {
                if (listResource.isSuccess() && listResource.getData() != null) {
                    List<ProphecyListBean.RankingBean> list = listResource.getData();
                    // Lists under ten items get one empty RankingBean appended. For example, seven
                    // entries become eight, with the last acting as the entry to the full list;
                    // ten or more are shown as they are.
                    if (list.size() < 10) {
                        list.add(new ProphecyListBean.RankingBean());
                    }
                    rankAdapter.setNewData(list);
                } else {
                    rankAdapter.setNewData(new ArrayList<>());
                }
            }
        });
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The last position opens the full ranking for the current type. Any other
                    // position opens that user's page with the entry's userId and code 3. The size
                    // check and catch guard against stale positions.
                    if (rankAdapter.getItemCount() > position) {
                        if (position == rankAdapter.getItemCount() - 1) {
                            LoginHelper.openRankList(getActivity(), rankTab.getTypeSelected());
                        } else {
                            ProphecyListBean.RankingBean data = rankAdapter.getData().get(position);
                            PuSuActivity.startMessageActivity(getContext(), data.getUserId(), 3);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewModel.allFilterData.observe(this, new Observer<Resource<MaterialFilterGroup>>() {
            @Override
            public void onChanged(Resource<MaterialFilterGroup> groupResource) {
                // Filter groups update their views only on success, so a failed load leaves the
                // previous filters in place.
                if (groupResource.isSuccess()) {
                    MaterialFilterGroup groupResource1 = groupResource.getData();
                    if (allView != null) {
                        allView.setSubFilter(groupResource1);
                    }
                }
            }
        });
        viewModel.basketFilterData.observe(this, new Observer<Resource<MaterialFilterGroup>>() {
            @Override
            public void onChanged(Resource<MaterialFilterGroup> groupResource) {
                if (groupResource.isSuccess()) {
                    MaterialFilterGroup groupResource1 = groupResource.getData();
                    if (basketballView != null) {
                        basketballView.setSubFilter(groupResource1);
                    }
                }
            }
        });
        viewModel.badgeData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                try {
                    // Any count above 99 shows "..." instead of the number. For example, "150"
                    // shows "...", "7" shows "7" and "0" hides both badges. Null or non-numeric
                    // data makes parseInt throw, and the catch hides both badges.
                    String string = stringResource.getData();
                    int count = Integer.parseInt(string);
                    if (count > 0) {
                        String result = (count > 99) ? "..." : string;
                        badgeText.setText((result));
                        badgeText.setVisibility(View.VISIBLE);
                        tabBadgeText.setText((result));
                        tabBadgeText.setVisibility(View.VISIBLE);
                    } else {
                        badgeText.setVisibility(View.GONE);
                        tabBadgeText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    badgeText.setVisibility(View.GONE);
                    tabBadgeText.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                viewModel.loadBadgeCount();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEvent -> {
            onLogout(logoutEvent);
        });
        LiveEventBus.get("KEY_MATERIAL_HOME_FRAGMENT_SHOW_CHANGED", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean shouldLoad) {
                // A true show-changed event reloads the badge; false is ignored.
                if (shouldLoad) {
                    viewModel.loadBadgeCount();
                }
            }
        });
        LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            // Events arriving within 500 ms of this observer's creation are ignored. After the
            // first event past that point, every later event scrolls to the top and expands.
            private long createdAt = System.currentTimeMillis();
            private boolean ready = false;

            @Override
            public void onChanged(Boolean canExpandAppBar) {
                if (!ready && System.currentTimeMillis() - createdAt > 500) {
                    ready = true;
                }
                if (ready) {
                    scrollToTopAndExpand();
                }
            }
        });
        // The expand button takes the same path as a repeated main-tab selection.
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTopAndExpand();
            }
        });
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, theme -> {
            onSkinChanged(theme);
        });
    }

    /**
     * Stops any scroller animation running in the custom behavior so it cannot override the
     * expand. It then tells the lists to scroll to the top, expands the app bar without animation
     * and starts a refresh.
     */
    private void scrollToTopAndExpand() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        if (layoutParams != null) {
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayoutBehavior) {
                AppBarLayoutBehavior appBarBehavior = (AppBarLayoutBehavior) behavior;
                appBarBehavior.abortScrollerAnimation();
            }
        }

        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).post(1);

        // Expand AppBarLayout
        appBar.setExpanded(true, false);
        refreshLayout.autoRefresh();
    }

    private void updateFilterToggle(boolean isExpanded) {
        if (filterToggle != null) {
            TextView textView = (TextView) filterToggle.findViewById(IdRes2.filter_toggle_text);
            ImageView imageView = (ImageView) filterToggle.findViewById(IdRes2.filter_toggle_arrow);
        }
    }

    private void selectDefaultTab() {
        tabLayout.setTabBackground(DrawableRes.tab_background);
    }

    /**
     * Posts 0 on the start-refresh key; the follow tab path posts 111 on the same key instead.
     */
    private void postRefreshEvent() {
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(0);
    }

    /**
     * Merges the common filter's selection with the current tab's sub-filter and sport type. With
     * two leagues, tab 0 gives that league's id and sport type, tab 2 gives allView's selects with
     * "1", and tab 3 gives basketballView's selects with "2". Any exception is caught, and the
     * filter is returned as far as it was filled, or null if the common filter gave none.
     */
    public SelectorFilter getSelectorFilter() {
        SelectorFilter filter = null;
        try {
            int currentItem = tabLayout.getCurrentItem();
            filter = commonFilterView.getCurrentSelect();
            if (leagues != null && leagues.size() > 0) {
                if (currentItem == leagues.size()) {
                    filter.setFilters(allView.getCurrentSelects());
                    filter.setSportType("1");
                } else if (currentItem == leagues.size() + 1) {
                    filter.setFilters(basketballView.getCurrentSelects());
                    filter.setSportType("2");
                } else {
                    filter.setFilters(String.valueOf(leagues.get(currentItem).getLeagueId()));
                    filter.setSportType("" + leagues.get(currentItem).getSportType());
                }
            } else {
                if (currentItem == 0) {
                    filter.setFilters(allView.getCurrentSelects());
                    filter.setSportType("1");
                } else if (currentItem == 1) {
                    filter.setFilters(basketballView.getCurrentSelects());
                    filter.setSportType("2");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Removes both self-reposting tasks so neither runs after the fragment is destroyed.
            if (handler != null && refreshTask != null) {
                handler.removeCallbacks(refreshTask);
            }
            if (carouselPager != null) {
                carouselPager.removeCallbacks(autoScrollTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is reloaded on every resume once the view model exists.
        if (viewModel != null) {
            viewModel.loadBadgeCount();
        }
    }
}

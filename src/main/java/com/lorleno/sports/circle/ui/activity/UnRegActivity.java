/*
 * Shows one circle's detail page: a collapsing header with the circle's background, name and
 * intro, a sort toggle and an all/recommended selector, above a one-page ViewPager holding a
 * CircleDetailFragment. start passes the circle id as an extra. initData reads it, and
 * loadCircleInfo fetches the circle, fills the header and only then builds the pager. The sort
 * toggle and selector post a CircleSortBean, a tab reselect posts its index, and app bar collapse
 * state is posted too, all on keys the fragment observes. A separate request records whether the
 * user is frozen, which onJoinClick checks before opening the post screen.
 */
package com.lorleno.sports.circle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.community.CommunityApi;

import appbar.AppBarStateChangeListener;

import callback.HttpCallback;
import callback.ResultCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.circle.model.entity.CircleHotItemBean;
import com.lorleno.sports.circle.model.entity.CircleSortBean;
import com.lorleno.sports.common.base.BaseActivity;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.Selector;
import com.lorleno.sports.qmty1.ui.community.view.LMulGuestActivity;

import app.common.HapticFeedback;

import app.util.LoginHelper;

import repository.DataRepository;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import app.core.prefs.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class UnRegActivity extends BaseActivity {

    private ImageView backgroundView;
    private ImageView iconView;
    private TextView nameView;
    private TextView introView;
    private CommonTitleBar titleBar;
    private Selector sortSelector;
    private TextView sortText;
    private TextView titleView;
    private LinearLayout sortLayout;
    private LinearLayout headerContainer;
    private ImageView joinButton;
    private LinearLayout headerLayout;
    private AppBarLayout appBar;
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;

    /**
     * Empty bean until loadCircleInfo succeeds; updateSortAndRefresh and onJoinClick read its id,
     * name and icon, so before that they use the bean's defaults.
     */
    private CircleHotItemBean circleInfo = new CircleHotItemBean();
    /**
     * "0" means the all tab and "1" the recommended tab, as set by onRecommendTabSelected.
     */
    private String recommendStatus = "0";

    /**
     * "1" is the default sort shown as circle_sort_default; "0" applies while sortLayout is
     * selected.
     */
    private String sortType = "1";

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Stays false until judgeUserFreeze answers, so onJoinClick lets the user post while the
     * answer is pending.
     */
    private boolean isFrozen = false;

    /**
     * One page with an empty title; the offscreen limit equals the page count, so that page is
     * kept alive.
     */
    private void initViewPager() {
        ViewPager viewPager = (ViewPager) findViewById(IdRes2.view_pager);

        ArrayList<String> titles = new ArrayList<>();
        titles.add("");
        // Built from the loaded id and the current recommend and sort state, so choices made
        // before the info loaded carry into the fragment.
        CircleSortBean sortBeen = new CircleSortBean(circleInfo.id, recommendStatus, sortType);
        fragments.add(CircleDetailFragment.newInstance(sortBeen));
        viewPager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * The info and freeze requests run independently. Both onFailed bodies do nothing, so a failed
     * info request leaves the header at its layout defaults and the pager with no adapter.
     */
    private void loadCircleInfo(long circleId) {
        DataRepository dataRepository = new DataRepository();
        dataRepository.getCircleInfo(circleId, new HttpCallback<CircleHotItemBean>(this) {
            @Override
            public void onSuccess(CircleHotItemBean data) {
                circleInfo = data;
                bindCircleInfo();
                initViewPager();
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });

        new CommunityApi().judgeUserFreeze(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                isFrozen = data;
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }

    /**
     * Inflated without a parent, then added to headerContainer. joinButton is assigned here and
     * must exist before initListener and bindCircleInfo use it.
     */
    private void addHeaderView() {
        //添加一个View
        View header = LayoutInflater.from(UnRegActivity.this).inflate(LayoutRes.layout_circle_header_join, null);
        joinButton = (ImageView) header.findViewById(IdRes2.iv_join);

        headerContainer.addView(header);
    }

    /**
     * The header's join button is hidden once info is bound; posting stays reachable through the
     * fragment's button, which calls onJoinClick.
     */
    private void bindCircleInfo() {
        ImageLoader.loadImage(this, circleInfo.backgroundMap, backgroundView, DrawableRes.bg_circle_default);
        iconView.setImageResource(DrawableRes.ic_circle_default);
        nameView.setText(circleInfo.circleName);
        titleView.setText(circleInfo.circleName);
        titleView.getPaint().setFakeBoldText(true);
        introView.setText(circleInfo.circleBriefIntroduction);
        joinButton.setVisibility(View.GONE);
    }

    private void findHeaderViews() {
        backgroundView = (ImageView) findViewById(IdRes2.iv_circle_bg);
        titleBar = (CommonTitleBar) findViewById(IdRes2.title_bar);
        iconView = (ImageView) findViewById(IdRes2.iv_circle_icon);
        nameView = (TextView) findViewById(IdRes2.tv_circle_name);
        introView = (TextView) findViewById(IdRes2.tv_circle_intro);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Any title bar action closes the page, whatever its action code.
     */
    private void onTitleBarAction(View view, int action, String extra) {
        finish();
    }

    /**
     * Flips the selection and derives the sort from it: the first click selects, giving "0" and
     * the circle_sort_alternate label; a second click gives "1" again.
     */
    private void onSortClick(View view) {
        sortLayout.setSelected(!sortLayout.isSelected());
        sortType = sortLayout.isSelected() ? "0" : "1";
        updateSortAndRefresh();
    }

    /**
     * Index 0 gives "0"; any other index gives "1".
     */
    private void onRecommendTabSelected(int index) {
        recommendStatus = index == 0 ? "0" : "1";
        updateSortAndRefresh();
    }

    /**
     * The fragment ignores the posted index; it only scrolls to the top and refreshes if it is the
     * visible one.
     */
    private static void postTabSelectEvent(int index) {
        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class).post(index);
    }

    /**
     * Package-private so CircleDetailFragment can bind its own button to it. A logged-out user is
     * sent to login; a frozen user gets an error toast. Otherwise the post screen opens with this
     * circle's id, name and icon.
     */
    void onJoinClick(View view) {
        if (UserManager.getUserInfo() == null) {
            LoginHelper.startLogin(this);
            return;
        }
        if (!isFrozen) {
            LMulGuestActivity.startWithCircle(this, circleInfo.id, circleInfo.circleName, circleInfo.icon);
        } else {
            showErrorToast(getString(StringRes.user_frozen_tip));
        }
    }

    /**
     * On every offset change, sets the collapsing title to a single space and reapplies the
     * toolbar's own layout params captured in initListener.
     */
    private void onAppBarOffsetChanged(CollapsingToolbarLayout.LayoutParams toolbarParams, AppBarLayout appBarLayout, int verticalOffset) {
        int min = -headerLayout.getHeight() / 2;
        collapsingToolbar.setTitle(" ");
        toolbar.setLayoutParams(toolbarParams);
    }

    public static void start(Context context, long circleId) {
        Intent intent = new Intent(context, UnRegActivity.class);
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    /**
     * Updates the label, then posts the current id, recommend status and sort;
     * CircleDetailFragment copies them into its bean and refreshes.
     */
    private void updateSortAndRefresh() {
        if ("1".equals(sortType)) {
            sortText.setText(getString(StringRes.circle_sort_default));
        } else {
            sortText.setText(getString(StringRes.circle_sort_alternate));
        }
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class)
                .post(new CircleSortBean(circleInfo.id, recommendStatus, sortType));
    }

    @Override
    protected void initListener() {
        findViewById(IdRes2.iv_back).setOnClickListener(this::onBackClick);
        titleBar.setListener(this::onTitleBarAction);
        sortLayout.setOnClickListener(this::onSortClick);
        sortSelector.setOnItemClickListener(this::onRecommendTabSelected);
        sortSelector.setOnItemReClickListener(UnRegActivity::postTabSelectEvent);
        joinButton.setOnClickListener(this::onJoinClick);
        HapticFeedback.INSTANCE.register(joinButton);

        // Captured once and passed to every offset callback below.
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();

        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            onAppBarOffsetChanged(params, appBarLayout, verticalOffset);
        });

        // EXPANDED hides the toolbar with status bar mode 1, and COLLAPSED shows it with mode 0.
        // Any in-between state hides it with mode 1 and returns before posting, so the fragment
        // only hears EXPANDED or COLLAPSED and keeps its last setting while the bar moves.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                int statusBarMode;
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    toolbar.setVisibility(View.GONE);
                    statusBarMode = 1;
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    toolbar.setVisibility(View.VISIBLE);
                    statusBarMode = 0;
                } else {
                    toolbar.setVisibility(View.GONE);
                    titleBar.setStatusBarMode(1);
                    return;
                }
                titleBar.setStatusBarMode(statusBarMode);
                LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", AppBarStateChangeListener.State.class).post(state);
            }
        });
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_circle_detail;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // A missing extra gives -1, which is still passed to loadCircleInfo.
            long circleId = getIntent().getLongExtra("circle_id", -1);
            loadCircleInfo(circleId);
        }
    }

    @Override
    protected void initContent() {
    }

    /**
     * initListener dereferences titleBar, sortLayout, sortSelector, joinButton, appBar and
     * toolbar, all of which are assigned here.
     */
    @Override
    protected void initView() {
        sortSelector = (Selector) findViewById(IdRes2.selector_sort);
        sortText = (TextView) findViewById(IdRes2.tv_sort);
        sortLayout = (LinearLayout) findViewById(IdRes2.ll_sort);
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(StringRes.circle_tab_all));
        tabs.add(getString(StringRes.circle_tab_recommended));
        // Tab 0 is all and tab 1 is recommended, matching onRecommendTabSelected; starting on 0
        // matches the default recommendStatus "0".
        sortSelector.setItems(tabs);
        sortSelector.setSelectItemNoAction(0);
        // Matches the default sortType "1".
        sortText.setText(getString(StringRes.circle_sort_default));
        titleView = (TextView) findViewById(IdRes2.tv_title);

        headerLayout = (LinearLayout) findViewById(IdRes2.ll_header);
        headerContainer = (LinearLayout) findViewById(IdRes2.ll_header_container);
        findHeaderViews();
        addHeaderView();
        appBar = (AppBarLayout) findViewById(IdRes2.app_bar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(IdRes2.collapsing_toolbar);
        toolbar = (Toolbar) findViewById(IdRes2.toolbar);
        HapticFeedback.INSTANCE.register(sortSelector);

    }
}

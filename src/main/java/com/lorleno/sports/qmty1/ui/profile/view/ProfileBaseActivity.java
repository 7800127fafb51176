/*
 * Gives a common frame for profile screens: a status-bar spacer, a title bar, a placeholder for
 * loading and error states, a header that each subclass supplies, and a tab strip over a
 * ViewPager. initView finds the views, inflates the subclass header and wires retry and back
 * actions. Subclasses call setupTabs once their data arrives, and it rebuilds the titles,
 * fragments and adapter from getTabTitles and createFragments.
 */
package com.lorleno.sports.qmty1.ui.profile.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import display.DensityUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;

public abstract class ProfileBaseActivity extends BaseRefreshActivity {

    /**
     * Assigned in initView; getPlaceholderView returns null before then.
     */
    private PlaceholderView placeholderView;
    private LinearLayout headerContainer;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    protected View topView;


    protected CommonFragmentStateAdapter pagerAdapter;

    protected List<String> tabTitles = new ArrayList<>();
    /**
     * Lists that setupTabs reuses and refills; the adapter is given these same list objects.
     */
    protected List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void observeData() {

    }

    private void onRetry(View view) {
        // Retry repeats the subclass's whole load, which ends by calling setupTabs again.
        loadData();
    }

    private void onTitleAction(View view, int action, String extra) {
        // Only action 2 is handled, and it closes the screen; other actions do nothing.
        if (action == 2) {
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(getTitleBarView())
                .init();
    }

    @Override
    public int getContentLayoutId() {
        return LayoutRes.activity_profile_base;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // SystemBarActivity runs loadData() once the views are set up.
    }

    protected abstract List<BaseFragment> createFragments();

    public abstract int getLayoutId();
    protected abstract String[] getTabTitles();

    @Override
    protected void initView() {
        placeholderView = findViewById(IdRes2.placeholder_view);
        topView = findViewById(IdRes2.status_bar_space);
        headerContainer = findViewById(IdRes2.header_container);

        tabLayout = findViewById(IdRes2.tab_layout);
        viewPager = findViewById(IdRes2.view_pager);

        // The cast requires the spacer's parent to be a LinearLayout. Setting its height to the
        // status bar height pushes the content below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topView.getLayoutParams();

        params.height = getStatusBarHeight();
        topView.setLayoutParams(params);

        // A value of zero or less means no custom header.
        if (getLayoutId() > 0) {
            // With a null parent, the header root's own layout attributes are not applied, and
            // addView uses default params.
            View customHeader = getInflater().inflate(getLayoutId(), null);
            headerContainer.addView(customHeader);
        }

        getPlaceholderView().setPageErrorRetryListener(this::onRetry);

        CommonTitleBar titleBar = findViewById(IdRes2.title_bar);
        titleBar.setListener(this::onTitleAction);
    }

    protected abstract void loadData();


    protected void setupTabs() {
        // Clearing first keeps repeated calls, for example after a retry, from adding tabs twice.
        tabTitles.clear();
        fragments.clear();
        if (getTabTitles() != null) {
            Collections.addAll(tabTitles, getTabTitles());
        }

        List<BaseFragment> fragmentTemp = createFragments();
        if (fragmentTemp != null) {
            fragments.addAll(fragmentTemp);
        }

        // The screen is split evenly, so 360 dp over 4 tabs gives 90 dp each (the tab layout takes dp).
        // Titles and fragments must have the same count and order.
        float tabWidth = DensityUtils.getScreenWidth(this) * 1.0f / tabTitles.size();
        tabLayout.setTabWidth(tabWidth / getResources().getDisplayMetrics().density);
        pagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive, so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        // Each rebuild returns to the first tab.
        tabLayout.setCurrentTab(0);

        showContent();
    }

    @Override
    protected void onViewClicked(View view) {}
}

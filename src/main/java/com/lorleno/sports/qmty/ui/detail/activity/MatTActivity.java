/*
 * Hosts a two-page pager: initViewModel gets CustomizationVM, and initViews attaches it to the
 * container view and then builds the pager, whose first page is MyCompanyFragment and second
 * CompanyListFragment, each titled from a string resource. The two getters hand these pages out as
 * CusDataSource, falling back to an EmptyCusDataSource before the pages exist. Back, from the
 * title button or the system, leaves the screen only when the first page reports no data.
 */
package com.lorleno.sports.qmty.ui.detail.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.qmty.ui.detail.fragment.CompanyListFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.MyCompanyFragment;
import com.lorleno.sports.qmty.ui.detail.fragment.CusDataSource;
import com.lorleno.sports.qmty.ui.detail.fragment.EmptyCusDataSource;
import com.lorleno.sports.qmty.ui.detail.vm.CustomizationVM;

import app.core.prefs.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;

public class MatTActivity extends BaseRefreshActivity {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private MyCompanyFragment myCompanyFragment;
    private CompanyListFragment companyListFragment;

    private CustomizationVM viewModel;

    /**
     * Page order here fixes tab order: index 0 is the company page and index 1 the list page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    private void setupViewPager() {
        tabTitles.add(ResourceUtils.getString(StringIds.TAB_COMPANY));
        tabTitles.add(ResourceUtils.getString(StringIds.TAB_LIST));
        myCompanyFragment = MyCompanyFragment.newInstance();
        companyListFragment = CompanyListFragment.newInstance();
        fragments.add(myCompanyFragment);
        fragments.add(companyListFragment);
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, 2, so both pages stay alive off screen and switching
        // tabs does not rebuild either.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // Titles are matched to pages by index, so tabTitles and fragments must keep the same
        // length and order.
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        tabLayout.notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initListeners() {
        // The debounced listener sends the title back button through onBackPressed, so it follows
        // the same has-data check as the system back key.
        getViewById(IdRes2.BACK_BUTTON_MATT).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                MatTActivity.this.onBackPressed();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2F)
                .titleBar(getTitleBarView())
                .navigationBarColor(ColorRes.white)
                .init();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId() {
        return LayoutRes.ACTIVITY_MATT;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onRefreshLoad() {

    }

    /**
     * Returns the company list page, or an empty data source if it has not been created yet.
     *
     * @return a {@link CusDataSource} object.
     */
    public CusDataSource getCompanyListFragment() {
        // Before setupViewPager runs, each call returns a new EmptyCusDataSource rather than a
        // shared one.
        return companyListFragment == null ? new EmptyCusDataSource() : companyListFragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    /**
     * Returns the user's company page, or an empty data source if it has not been created yet.
     *
     * @return a {@link CusDataSource} object.
     */
    public CusDataSource getMyCompanyFragment() {
        return myCompanyFragment == null ? new EmptyCusDataSource() : myCompanyFragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(CustomizationVM.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initViews() {
        // The view model is attached before the pages are built; initViewModel must already have
        // set viewModel or this throws.
        viewModel.attachView(getViewById(IdRes2.CONTAINER), getHost());
        viewPager = getViewById(IdRes2.VIEW_PAGER);
        tabLayout = getViewById(IdRes2.TAB_LAYOUT);
        setupViewPager();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onEmptyRetryClick(View view) {

    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // When the company page has data, the press does nothing here and the screen stays open.
        if (!getMyCompanyFragment().hasData()) {
            super.onBackPressed();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

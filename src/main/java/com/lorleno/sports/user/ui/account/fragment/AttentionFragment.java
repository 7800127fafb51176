/*
 * Hosts four follow-list pages in a ViewPager under a sliding tab bar, all for the user id taken
 * from the arguments. loadData builds the title and fragment lists side by side and hands them to
 * the pager and tab layout, so initViews must have found both views first.
 */
package com.lorleno.sports.user.ui.account.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import app.common.HapticFeedback;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Read in parseArguments and passed unchanged to every child page.
     */
    private String userId;

    /**
     * titles and fragments are matched by index, so the nth title labels the nth page; both lists
     * must grow together and in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public static Fragment newInstance(String userId) {
        Fragment fragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindObservers() {
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void parseArguments() {
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.ro4;
    }

    @Override
    protected void loadData() {
        // 向title容器添加标题
        titles.add(ResourceUtils.getString(StringRes.rjl));
        titles.add(ResourceUtils.getString(StringRes.rjo));
        titles.add(ResourceUtils.getString(StringRes.rjr));
        titles.add(ResourceUtils.getString(StringRes.rj4));

        // Child list types in tab order are 2, 3, 4 and 1; the last two tabs use the same fragment
        // class with different types.
        fragments.add(AttentionListFragment.newInstance(2, userId));
        fragments.add(AttentionExpertFragment.newInstance(3, userId));
        fragments.add(AttentionNoneFragment.newInstance(4, userId));
        fragments.add(AttentionNoneFragment.newInstance(1, userId));

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        HapticFeedback.INSTANCE.register(tabLayout);
    }

    @Override
    public void initViewModel() {

    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findView(IdRes2.b2g);
        viewPager = (ViewPager) findView(IdRes2.b23);
    }
}

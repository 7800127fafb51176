/*
 * Hosts a tabbed pager of MicroVideoReleaseFragment pages for one user. There are three pages
 * (types 1 to 3) when the user's id matches UserManager.getUserId(), and two (types 1 and 2)
 * otherwise. initArguments reads personalInfo, initView builds the pager and tabs, and
 * addListeners listens for Count events posted by the child pages. The titles list is shared
 * between setupViewPager and that listener, which rewrites one title per event and rebinds the tab
 * strip.
 */
package com.lorleno.sports.micro_video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.micro_video.bean.Count;
import com.lorleno.sports.qmty1.data.PersonalInfo;

import java.util.Arrays;
import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class MicroVideoZoneFragment extends BaseRefreshFragment {



    /**
     * 返回组合类型的集合.
     *
     * @param values 可变参数, 可以使用数组
     * @return List<T>
     */
    private <T> List<T> toList(T... values) {
        // Arrays.asList returns a fixed-size list. set works, which the count listener relies on,
        // but add or remove would throw.
        return Arrays.asList(values);
    }


    /**
     * Page order must match the Count type mapping in addListeners: type 1 is tab 0, type 2 is tab
     * 1, type 3 is tab 2.
     */
    private List<Fragment> createFragments() {
            if (isSelf()){
                List<Fragment> fragments = toList(
                        MicroVideoReleaseFragment.newInstance(personalInfo,1),
                        MicroVideoReleaseFragment.newInstance(personalInfo,2),
                        MicroVideoReleaseFragment.newInstance(personalInfo,3)
                );
                return fragments;
            }else {
                List<Fragment> fragments = toList(
                        MicroVideoReleaseFragment.newInstance(personalInfo,1),
                        MicroVideoReleaseFragment.newInstance(personalInfo,2)
                );
                return fragments;
            }
    }


    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;

    private List<String> titles;

    private void setupViewPager() {

        titles = createTitles();
        final List<Fragment> fragments = createFragments();

        // The pager is attached only when both lists are non-empty and the same length. Otherwise
        // no tabs are built.
        if (isListNotEmpty(titles) && isListNotEmpty(fragments) && titles.size() == fragments.size()) {
            CommonFragmentStateAdapter pagerAdapter =
                    new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);

            viewPager.setAdapter(pagerAdapter);
            // Keeping every page alive lets each child load its list and post its count without
            // being opened first.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
            // The tab indicator uses the same color as the selected tab text.
            tabLayout.setIndicatorColor(tabLayout.getTextSelectColor());
        }
    }

    private boolean isListNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    protected List<String> createTitles() {
        if (personalInfo == null){
            return toList(
                    "",
                    ""
            );
        }else {
            if (isSelf()){
                return toList(
                        "",
                        "",
                        ""
                );
            }else {
                return toList(
                        "",
                        ""
                );
            }
        }
    }

    /**
     * Returns false when the ids differ, and also when the profile id is null.
     */
    private boolean isSelf(){
        if (personalInfo != null){
            String userId = personalInfo.getId();
            return String.valueOf(UserManager.getUserId()).equals(userId);
        }
        return false;
    }

    public static MicroVideoZoneFragment newInstance(PersonalInfo personalInfo) {
        MicroVideoZoneFragment fragment = new MicroVideoZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void addListeners() {
        LiveEventBus.get("KEY_EVENT_MICRO_VIDEO_ZONE_COUNT_", Count.class).observe(this, new Observer<Count>() {
            @Override
            public void onChanged(Count count) {
                try {
                    if (count != null){
                        if (count.getType() == 1){
                            // For example, Count(12, 2) sets titles[1] to "12)". An index past the
                            // list size, such as type 3 on a two-tab profile, throws an exception
                            // that the catch below prints.
                            titles.set(0,""+count.getCount()+")");
                        }else if (count.getType() == 2){
                            titles.set(1,""+count.getCount() + ")");
                        }else if (count.getType() == 3){
                            titles.set(2,""+count.getCount() + ")");
                        }
                    }
                    // Rebinding the pager redraws the tab strip with the updated titles. A type
                    // outside 1 to 3 still triggers this rebind.
                    tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Never null once initArguments has run, because a missing argument is replaced with an empty
     * PersonalInfo.
     */
    private PersonalInfo personalInfo;

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle bundle = getArguments();
        if (bundle == null){
            bundle = new Bundle();
        }
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (personalInfo ==null){
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_micro_video_zone;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

        tabLayout = findView(IdRes2.tab_layout);
        viewPager =findView(IdRes2.view_pager);
        tabLayout.setSnapOnTabClick(true);
        setupViewPager();
    }

    @Override
    protected void onViewReady(View view) {
    }
}

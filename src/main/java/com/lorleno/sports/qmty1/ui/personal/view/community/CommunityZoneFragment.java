/*
 * Hosts a four-tab pager of one user's community activity. Each page is a child fragment built
 * with the same user id, its own tab index and this fragment's hashCode. The profile given to
 * newInstance is read back in initArguments: its counts seed the tab titles and its id becomes the
 * children's user id. Children report their totals by posting a Count on an event key suffixed
 * with that hashCode, and observeEvents listens on that key to rewrite the matching title.
 * Visibility hints received here are passed on to the page currently shown.
 */
package com.lorleno.sports.qmty1.ui.personal.view.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.micro_video.bean.Count;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.qmty1.data.ZoneParams;

import java.util.Arrays;
import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class CommunityZoneFragment extends BaseRefreshFragment {
    /**
     * Never null after initArguments, because an empty PersonalInfo is used when no argument was
     * passed, so createTitles can always read counts from it.
     */
    private PersonalInfo personalInfo;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CommonFragmentStateAdapter adapter;
    /**
     * Tab labels in page order. Index i matches child index i, which is the value Count.getType
     * refers to when a title is rewritten.
     */
    private List<String> titles;

    /**
     * Arrays.asList returns a fixed-size list backed by the array: set works, which observeEvents
     * relies on, but add and remove throw.
     */
    private <T> List<T> arrayToList(T... t) {
        return Arrays.asList(t);
    }

    private List<Fragment> createFragments() {
        // Indexes 0 to 3 follow the order of createTitles, and the parent hash code lets each
        // child address this instance's count event.
        List<Fragment> list = arrayToList(
                PersonalPostReleaseFragment.newInstance(new ZoneParams().setUserId(parseUserId() + "").setIndex(0).setParentHashCode(hashCode())),
                PersonalPostReplyFragment.newInstance(new ZoneParams().setUserId(parseUserId() + "").setIndex(1).setParentHashCode(hashCode())),
                PersonalPostCollectionFragment.newInstance(new ZoneParams().setUserId(parseUserId() + "").setIndex(2).setParentHashCode(hashCode())),
                PersonalPostHistoryFragment.newInstance(new ZoneParams().setUserId(parseUserId() + "").setIndex(3).setParentHashCode(hashCode()))
        );
        return list;
    }

    /**
     * Returns -1 for a missing profile, an empty id or an id that is not a plain int. For example,
     * "42" gives 42 and "4a" gives -1. Callers append the result to "", so in those cases the
     * children receive the text "-1".
     */
    private int parseUserId() {
        if (null == personalInfo) {
            return -1;
        }
        if (TextUtils.isEmpty(personalInfo.getId())) {
            return -1;
        }
        int i = -1;
        try {
            i = Integer.valueOf(personalInfo.getId());
        } catch (NumberFormatException e) {
            i = -1;
        }
        return i;
    }

    private void setupViewPager() {
        titles = createTitles();
        List<Fragment> fragments = createFragments();

        // The pager is wired only when both lists are non-empty and of equal size, so every tab
        // has a page. Otherwise the pager is left without an adapter.
        if (isNotEmpty(titles) && isNotEmpty(fragments)
                && titles.size() == fragments.size()
                ) {
            // The child fragment manager ties the pages to this fragment's lifecycle rather than
            // to the activity's.
            adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            // Keeping every page alive off screen stops pages from being recreated on swipe, so
            // their loaded lists and reported counts persist.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);
            viewPager.setOffscreenPageLimit(adapter.getCount());
            tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
            tabLayout.setIndicatorColor(tabLayout.getTextSelectColor());
        }
    }

    private boolean isNotEmpty(List<?> list) {
        return null != list && !list.isEmpty();
    }

    public static CommunityZoneFragment newInstance(PersonalInfo personalInfo) {
        CommunityZoneFragment fragment = new CommunityZoneFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void observeEvents() {
        // The key suffix is this instance's hashCode, the same value each child receives as its
        // parent hash code, so only this zone's children update these titles.
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + this.hashCode(), Count.class)
                .observe(this, new Observer<Count>() {
                    @Override
                    public void onChanged(Count count) {
                        try {
                            if (null != count) {
                                // count.getType() is the reporting child's tab index. An index
                                // outside titles throws, and the catch below swallows it.
                                final String s = titles.get(count.getType());
                                String result = null;
                                // Replaces any existing count. For the title "A(5)" and a count of
                                // 7, indexOf gives 1, the text up to that index is kept and "(7)"
                                // is appended.
                                if (s.contains("(")) {
                                    result = StringUtils.truncate(s, s.indexOf("(")) + "(" + count.getCount() + ")";
                                } else {
                                    result = s + "(" + count.getCount() + ")";
                                }
                                titles.set(count.getType(), result);
                            }
                            // Rebinding the tab strip with the updated array is what makes the new
                            // label appear.
                            tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle bundle;
        Bundle arguments = getArguments();
        // Missing arguments fall back to an empty bundle, so the lookup below yields null instead
        // of throwing.
        bundle = null == arguments ? new Bundle() : arguments;
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (null == personalInfo) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_community_zone;
    }

    protected List<String> createTitles() {
        return arrayToList("发帖(" + personalInfo.getPostCount() + ")",
                "回帖(" + personalInfo.getCommentCount() + ")",
                "收藏(" + personalInfo.getFavoriteCount() + ")",
                "足迹(" + personalInfo.getFootprintCount() + ")"
        );
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        tabLayout = (SlidingTabLayout) findView(IdRes2.tab_layout);
        viewPager = (ViewPager) findView(IdRes2.view_pager);

        tabLayout.setSnapOnTabClick(true);
        setupViewPager();
    }

    @Override
    protected void afterViewInflate(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the hint only to the page currently shown, and only when its index lies within
        // the adapter's count.
        if (null != adapter && null != viewPager) {
            int currentItem = viewPager.getCurrentItem();
            if (adapter.getCount() > currentItem && currentItem > -1) {
                Fragment fragment = adapter.getItem(currentItem);
                if (null != fragment) {
                    fragment.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }
}

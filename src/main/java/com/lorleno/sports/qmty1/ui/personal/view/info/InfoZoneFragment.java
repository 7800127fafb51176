/*
 * Hosts a tabbed pager of one person's content lists. A PersonalInfo is read from the arguments,
 * falling back to an empty one. Matching title and fragment lists are built: five tabs when the
 * person's id equals the logged-in user's id, three otherwise. Both lists are bound to the
 * ViewPager and SlidingTabLayout. Each child gets its tab position and this fragment's hashCode,
 * and children post Count events under a key made from that hash. The observer then rewrites the
 * matching title's bracketed count. Visibility hints are forwarded to the current page.
 */
package com.lorleno.sports.qmty1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.micro_video.bean.Count;
import com.lorleno.sports.qmty1.data.PersonalInfo;

import java.util.Arrays;
import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class InfoZoneFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private PersonalInfo personalInfo;
    private List<String> titles;
    private CommonFragmentStateAdapter pagerAdapter;

    /**
     * Arrays.asList returns a fixed-size list. titles.set in the count observer works on it, but
     * add or remove would throw.
     */
    private <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }

    /**
     * Returns false for an empty id or a current user id of 0. The comparison is on strings, so
     * user 42 matches "42" but not "042".
     */
    private boolean isSelf(String targetId) {
        if (TextUtils.isEmpty(targetId)) {
            return false;
        }
        long currentId = UserManager.getUserId();
        if (currentId == 0) {
            return false;
        }
        return String.valueOf(currentId).equals(targetId);
    }

    public static InfoZoneFragment newInstance(PersonalInfo personalInfo) {
        InfoZoneFragment fragment = new InfoZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The position argument given to each child (0 to 4) must match that child's place in
     * buildTitles, because it comes back as the title index.
     */
    protected List<Fragment> buildFragments() {
        if (isSelf(personalInfo.getId())) {
            return listOf(
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), -1, 0, hashCode()),
                    InfoZoneCommentFragment.newInstance(personalInfo.getId(), personalInfo.getNickname(),  personalInfo.getHeadImgUrl(), 1, hashCode()),
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), 100, 2, hashCode()),
                    InfoZoneCollectionFragment.newInstance(personalInfo.getId(), false, 3, hashCode()),
                    InfoZoneFootprintFragment.newInstance(personalInfo.getId(), 4, hashCode())
            );
        } else {
            return listOf(
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), -1, 0, hashCode()),
                    InfoZoneCommentFragment.newInstance(personalInfo.getId(), personalInfo.getNickname(), personalInfo.getHeadImgUrl(), 1, hashCode()),
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), 100, 2, hashCode())
            );
        }
    }

    protected List<String> buildTitles() {
        if (isSelf(personalInfo.getId())) {
            // Titles take the form "label(count)", seeded from PersonalInfo. The count observer
            // replaces everything from the first "(" onward.
            return listOf(
                    "发表("+ personalInfo.getArticleCount()+")",
                    "评论("+ personalInfo.getNewsCommentCount()+")",
                    "视频("+ personalInfo.getVideoCount()+")",
                    "收藏("+ personalInfo.getNewsFavoriteCount()+")",
                    "足迹("+ personalInfo.getNewsFootprintCount()+")"
            );
        } else {
            return listOf(
                    "发表("+ personalInfo.getArticleCount()+")",
                    "评论("+ personalInfo.getNewsCommentCount()+")",
                    "视频("+ personalInfo.getVideoCount()+")"
            );

        }
    }

    protected boolean isNotEmpty(List<?> list) { return list != null && !list.isEmpty(); }

    @Override
    protected void setupViews() {
        // Child tabs post their item counts to update the tab titles
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + hashCode(), Count.class)
                .observe(this, new Observer<Count>() {
                    @Override
                    public void onChanged(Count count) {
                        try {
                            if (count != null) {
                                // count.getType() is the tab index. An out-of-range value throws,
                                // and the catch below swallows it. For example, "label(3)" with
                                // count 7 becomes "label" + "(7)".
                                String text = titles.get(count.getType());
                                if (text.contains("(")) {
                                    text = StringUtils.substring(text, 0, text.indexOf("("));
                                    text = text + "(" + count.getCount() + ")";
                                } else {
                                    text = text + "(" + count.getCount() + ")";
                                }
                                titles.set(count.getType(), text);
                            }
                            // The tab strip is rebuilt from the full title array on every event,
                            // even when count is null.
                            tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean isLazyEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_info_zone;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initParams() {
        Bundle bundle = getArguments();
        // Missing arguments are treated as an empty bundle, and a missing PersonalInfo as a new
        // empty one, so personalInfo is non-null afterwards.
        if (bundle == null) {
            bundle = new Bundle();
        }
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findViewById(IdRes2.tab_layout);
        viewPager = (ViewPager) findViewById(IdRes2.view_pager);
        tabLayout.setSnapOnTabClick(true);

        if (personalInfo == null) {
            showEmpty(ResourceUtils.getString(StringRes.no_data));
            return;
        }
        titles = buildTitles();
        List<Fragment> fragments = buildFragments();
        // The pager is set up only when both lists are non-empty and have equal sizes. Otherwise
        // the tabs stay unbound.
        if (isNotEmpty(titles) && isNotEmpty(fragments) && titles.size() == fragments.size()) {
            tabLayout.setIndicatorColor(tabLayout.getTextSelectColor());
            pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(pagerAdapter);
            // The offscreen limit equals the tab count, so every child is kept alive and can post
            // its count.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        }
    }

    @Override
    protected void onViewReady(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pagerAdapter != null && viewPager != null) {
            int index = viewPager.getCurrentItem();
            // The bounds check keeps getItem within the adapter's range before the hint is
            // forwarded to the current page only.
            if (pagerAdapter.getCount() > index && index > -1) {
                Fragment fragment = pagerAdapter.getItem(index);
                if (fragment != null) {
                    fragment.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }
}

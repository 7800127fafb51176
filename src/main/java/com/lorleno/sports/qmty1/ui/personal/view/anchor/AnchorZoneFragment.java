/*
 * Hosts an anchor's profile tabs (dynamics, reservations and records) in a ViewPager driven by a
 * SlidingTabLayout. parseArguments reads the PersonalInfo and anchor id, falling back to an empty
 * PersonalInfo. initViews then builds the three child fragments, each given AnchorZoneParams with
 * the anchor id, profile id, its tab index and this fragment's hash code as the parent key. Two
 * LiveEventBus subscriptions react to post and comment events on the user's own zone by bumping
 * counts on personalInfo and reattaching the tab titles. Visibility hints are forwarded to the
 * current child page.
 */
package com.lorleno.sports.qmty1.ui.personal.view.anchor;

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
import com.lorleno.sports.qmty1.data.AnchorZoneParams;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.PersonalInfo;

import router.ArouterHelper;

import java.util.Arrays;
import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

/**
 * 主播详情
 */
public class AnchorZoneFragment extends BaseRefreshFragment {

    private SlidingTabLayout tabLayout;
    /**
     * Replaced whenever the titles are rebuilt. Its size must equal the number of child fragments,
     * or setupViewPager leaves the pager unwired.
     */
    private List<String> tabTitles;
    private ViewPager viewPager;

    private PersonalInfo personalInfo;
    /**
     * Stays null unless setupViewPager wires the pager; the event handlers and setUserVisibleHint
     * check for that.
     */
    private CommonFragmentStateAdapter pagerAdapter;

    private String anchorId;

    /**
     * The keys "personalInfo" and "anchorId" must match the ones read in parseArguments.
     */
    public static AnchorZoneFragment newInstance(PersonalInfo personalInfo, String anchorId) {
        AnchorZoneFragment fragment = new AnchorZoneFragment();
        Bundle args = new Bundle();
        args.putSerializable("personalInfo", personalInfo);
        args.putString("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewCreated(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        observeAuthorReply();
        observeTopicComment();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * A missing bundle is treated as empty, so both values come back null. Only personalInfo gets
     * a default, so anchorId can still be null.
     */
    @Override
    protected void parseArguments() {
        super.parseArguments();

        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }

        personalInfo = (PersonalInfo) arguments.getSerializable("personalInfo");
        anchorId = arguments.getString("anchorId");

        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_anchor_zone;
    }

    /**
     * The order matches createFragments: index 0 is dynamics, worded for self or others through
     * isSelf, 1 is reservations and 2 is records.
     */
    protected List<String> createTabTitles() {
        if (personalInfo == null) {
            return toList(getString(isSelf() ? StringRes.tab_my_dynamic : StringRes.tab_his_dynamic),
                    getString(StringRes.tab_reservation), getString(StringRes.tab_record));
        } else {
            return toList(getString(isSelf() ? StringRes.tab_my_dynamic : StringRes.tab_his_dynamic),
                    getString(StringRes.tab_reservation), getString(StringRes.tab_record));
        }
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the array, so callers must not add or
     * remove elements.
     */
    private <T> List<T> toList(T... t) {
        return Arrays.asList(t);
    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findView(IdRes2.tab_layout);
        viewPager = (ViewPager) findView(IdRes2.view_pager);

        // createFragments dereferences personalInfo, so parseArguments must have set it before
        // this runs.
        setupViewPager();
    }

    private void observeAuthorReply() {
        // Observed with this fragment as lifecycle owner, so the subscription is tied to its
        // lifecycle.
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class)
                .observe(this, AnchorZoneFragment.this::onAuthorReply);
    }

    private void observeTopicComment() {
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost item) {
                if (item == null) {
                    return;
                }

                // Only the user's own zone reacts, and only once setupViewPager has built the
                // adapter.
                if (!isSelf() || pagerAdapter == null) {
                    return;
                }

                tabTitles = buildTitlesAfterComment();
                if (tabLayout != null && viewPager != null) {
                    // Reattaching the pager with the new titles redraws the tab strip.
                    tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
                }
                pagerAdapter.notifyDataSetChanged();
            }
        });
    }

    private List<String> buildTitlesAfterPost() {
        if (personalInfo == null) {
            return toList(getString(isSelf() ? StringRes.tab_my_dynamic : StringRes.tab_his_dynamic),
                    getString(StringRes.tab_reservation), getString(StringRes.tab_record));
        } else {
            int postCount = personalInfo.getPostCount();
            // The stored post count goes up by one, e.g. 4 becomes 5, and the same three titles
            // are rebuilt.
            personalInfo.setPostCount(++postCount);

            return toList(
                    getString(isSelf() ? StringRes.tab_my_dynamic : StringRes.tab_his_dynamic),
                    getString(StringRes.tab_reservation),
                    getString(StringRes.tab_record));
        }
    }

    private List<String> buildTitlesAfterComment() {
        if (personalInfo == null) {
            return toList(getString(isSelf() ? StringRes.tab_my_dynamic : StringRes.tab_his_dynamic),
                    getString(StringRes.tab_reservation), getString(StringRes.tab_record));
        } else {
            int commentCount = personalInfo.getCommentCount();
            // The stored comment count goes up by one, e.g. 7 becomes 8, and the same three titles
            // are rebuilt.
            personalInfo.setCommentCount(++commentCount);

            return toList(
                    getString(isSelf() ? StringRes.tab_my_dynamic : StringRes.tab_his_dynamic),
                    getString(StringRes.tab_reservation),
                    getString(StringRes.tab_record));
        }
    }

    private boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    private void setupViewPager() {
        tabTitles = createTabTitles();

        List<Fragment> fragments = createFragments();

        // Example: three titles and three fragments wire the pager. A mismatch or an empty list
        // leaves pagerAdapter null, so the event handlers and setUserVisibleHint do nothing.
        if (isNotEmpty(tabTitles) && isNotEmpty(fragments) &&
                tabTitles.size() == fragments.size()) {
            pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            // A limit of size minus one, here 2, keeps all three pages alive from any position, so
            // switching tabs does not recreate them.
            viewPager.setOffscreenPageLimit(fragments.size() - 1);
            viewPager.setCurrentItem(0);

            tabLayout.setSnapOnTabClick(true);
            tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
            // The indicator uses the selected-tab text color so both match.
            tabLayout.setIndicatorColor(tabLayout.getTextSelectColor());
        }
    }

    private List<Fragment> createFragments() {
        // The hashCode is the parent key that the live record variant uses to scope its event
        // channels; each index matches the tab position.
        AnchorZoneParams dynamicParams = new AnchorZoneParams();
        dynamicParams
                .setAnchorId(anchorId)
                .setUserId(personalInfo.getId())
                .setIndex(0)
                .setParentHashCode(hashCode());

        AnchorZoneParams reservationParams = new AnchorZoneParams();
        reservationParams
                .setAnchorId(anchorId)
                .setFrom("zone")
                .setUserId(personalInfo.getId())
                .setIndex(1)
                .setParentHashCode(hashCode());

        AnchorZoneParams recordParams = new AnchorZoneParams();
        recordParams
                .setAnchorId(anchorId)
                .setUserId(personalInfo.getId())
                .setIndex(2)
                .setParentHashCode(hashCode());


        Fragment fragmentDynamic = AnchorDynamicFragment.newInstance(dynamicParams);
        // The reservation page is created through the router by path and cast to Fragment, with
        // its params under the key "params".
        Fragment fragmentReservation = (Fragment) ArouterHelper.getInstance().build("/LIVE/AnchorReservationRcvFragment")
                .withSerializable("params", reservationParams)
                .navigation();

        Fragment fragmentRecord = AnchorRecordFragment.newInstance(recordParams);


        return toList(fragmentDynamic, fragmentReservation, fragmentRecord);
    }

    /**
     * Compares the profile id with the logged-in user id as strings, e.g. profile "123" and user
     * id 123 match. A null profile id never matches.
     */
    private boolean isSelf() {
        if (personalInfo == null) {
            return false;
        } else {
            String anchorId = personalInfo.getId();
            String userId = String.valueOf(UserManager.getUserId());
            return userId.equals(anchorId);
        }
    }

    private void onAuthorReply(CommunityPost combinedReply) {
        if (combinedReply == null) {
            return;
        }

        if (!isSelf() || pagerAdapter == null) {
            return;
        }

        tabTitles = buildTitlesAfterPost();
        if (tabLayout != null && viewPager != null) {
            tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        }
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Nothing is forwarded until the pager has been built.
        if (pagerAdapter == null || viewPager == null) {
            return;
        }

        int currentItem = viewPager.getCurrentItem();
        // The bounds check keeps getItem in range; with three pages, only items 0 to 2 pass.
        if (pagerAdapter.getCount() > currentItem && currentItem > -1) {
            Fragment item = pagerAdapter.getItem(currentItem);
            if (item != null) {
                // Only the page currently shown gets the hint, so its visibility follows the
                // host's.
                item.setUserVisibleHint(isVisibleToUser);
            }
        }
    }
}

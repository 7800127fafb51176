/*
 * Builds a tabbed user zone from the PersonalInfo passed in the arguments: a SlidingTabLayout over
 * a ViewPager whose titles and pages come from createTitles and createFragments. Both lists rely
 * on the same two checks, the prophecy-author flag and whether the profile belongs to the
 * logged-in user, so tab i names page i. initView attaches nothing when either list is empty or
 * their sizes differ.
 */
package com.lorleno.sports.qmty2.view.ui.fragemnt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.qmty2.view.ui.home.MaterialConsumeFragment;
import com.lorleno.sports.qmty2.view.ui.home.MaterialSubscribeFragment;

import java.util.ArrayList;
import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

/**
 * 用户专区
 */
public class MaterialZoneFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PersonalInfo personalInfo;

    public static MaterialZoneFragment newInstance(PersonalInfo personalInfo) {
        MaterialZoneFragment fragment = new MaterialZoneFragment();
        Bundle arguments = new Bundle();
        // The PersonalInfo is stored as a Serializable under "personalInfo", the same key
        // initViewModel reads back.
        arguments.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_zone;
    }

    @Override
    public void initViewModel() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Missing arguments or a missing value fall back to an empty PersonalInfo, so personalInfo
        // is non-null after this method.
        this.personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (this.personalInfo == null) {
            this.personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected void initView() {
        this.tabLayout = (SlidingTabLayout) findView(IdRes2.tab_layout);
        this.viewPager = (ViewPager) findView(IdRes2.view_pager);
        if (this.personalInfo == null) {
            showEmpty(getString(StringRes.no_data));
            return;
        }

        List<String> titles = createTitles();
        List<Fragment> fragments = createFragments();

        // Titles and pages are paired by index, so a size mismatch would give tabs that open the
        // wrong page; nothing is attached in that case.
        if (!this.isNotEmpty(titles) || !this.isNotEmpty(fragments) || !(titles.size() == fragments.size())) {
            return;
        }

        this.tabLayout.setSnapOnTabClick(true);
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
        this.viewPager.setAdapter(adapter);
        this.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        this.viewPager.setCurrentItem(0);
        // The later setOffscreenPageLimit call, with the adapter's page count, is the one left in
        // effect, keeping every tab's page alive off screen.
        this.viewPager.setOffscreenPageLimit(adapter.getCount());
        this.tabLayout.setViewPager(this.viewPager, titles.toArray(new String[0]));
        // The indicator takes the selected-text colour so both change together with the tab style.
        this.tabLayout.setIndicatorColor(this.tabLayout.getTextSelectColor());
    }

    @Override
    protected void onViewReady(View rootView) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Example: an author (isProphecyAuthor 1) viewing their own zone gets publish, subscribe and
     * consume; a non-author profile viewed by someone else gets only subscribe.
     */
    protected List<String> createTitles() {
        List<String> titles = new ArrayList<>();
        // 如果是预言作者那么显示发布页
        if (1 == this.personalInfo.getIsProphecyAuthor()) {
            titles.add(
                    this.getString(StringRes.tab_publish)
            );
        }
        titles.add(
                this.getString(StringRes.tab_subscribe)
        );
        // 当前登录的用户才显示消费
        String userId = this.personalInfo.getId();
        if (this.isCurrentUser(userId)) {
            titles.add(
                    this.getString(StringRes.tab_consume)
            );
        }
        return titles;
    }

    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The subscribe and consume pages share one MaterialParams carrying only this profile's
        // id; the publish page receives the whole PersonalInfo.
        MaterialParams params = new MaterialParams();
        params.setUserId(this.personalInfo.getId());
        // 如果是预言作者那么显示发布页
        if (1 == this.personalInfo.getIsProphecyAuthor()) {
            fragments.add(
                    MaterialPublishFragment.newInstance(personalInfo)
            );
        }
        // 订阅
        fragments.add(
                MaterialSubscribeFragment.newInstance(params)
        );
        // 消费
        // 当前登录的用户才显示消费
        String userId = this.personalInfo.getId();
        // Same check as in createTitles, which keeps the consume page aligned with its title.
        if (this.isCurrentUser(userId)) {
            fragments.add(
                    MaterialConsumeFragment.newInstance(params)
            );
        }
        return fragments;
    }

    private boolean isCurrentUser(String userId) {
        // An empty id or a logged-out session (login id 0) is never the current user; otherwise
        // the login id's decimal text must equal the profile id exactly, so 1001 matches "1001"
        // but not "01001".
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long loginUserId = UserManager.getUserId();
        if (loginUserId == 0) {
            return false;
        }
        return String.valueOf(loginUserId).equals(userId);
    }

    protected boolean isNotEmpty(List<?> datas) {
        return datas != null && !datas.isEmpty();
    }
}

/*
 * Tabbed screen that shows either the user's favourites or browsing history, with each tab a
 * UserCollectionFrament for one category code. parseIntent reads type (default 1) and userId, and
 * bindViews uses them to build matching title and fragment lists. Type 1 gives three tabs with
 * codes 1 to 3 and a favourites title; any other type gives two tabs with codes 4 and 5 and a
 * history title. The tabs drive a ViewPager through a fragment state adapter, and selecting a tab
 * triggers haptic feedback.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.ui.account.fragment.UserCollectionFrament;

import app.res.IdRes2;
import app.res.LayoutRes2;

import java.util.ArrayList;

import app.common.HapticFeedback;

/**
 * Registered under this route path so it can be opened by path; the extras it needs are read in
 * parseIntent.
 */
@Route(path = "/USER/UserCollectionList")
public class ColActivity extends SystemBarActivity {

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_collection;
    }

    @Override
    protected void loadData() {

    }

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    CommonTitleBar titleBar;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Type 1 selects favourites and any other value selects history; both fields are filled from
     * the intent in parseIntent.
     */
    int type;
    long userId;

    @Override
    protected void bindViews() {
        tabLayout = findViewById(IdRes2.tab_layout);
        viewPager = findViewById(IdRes2.view_pager);
        titleBar = findView(IdRes2.title_bar);
        // Titles and fragments must be appended in step, because the adapter and the tab layout
        // pair them by index.
        if (type == 1) {
            titles.add("头条");
            fragments.add(UserCollectionFrament.newInstance(1, userId));
            titles.add("贴子");
            fragments.add(UserCollectionFrament.newInstance(2, userId));
            titles.add("微视频");
            fragments.add(UserCollectionFrament.newInstance(3, userId));
            titleBar.setCenterTitle("我的收藏");
        } else {
            titles.add("头条");
            fragments.add(UserCollectionFrament.newInstance(4, userId));
            titles.add("贴子");
            fragments.add(UserCollectionFrament.newInstance(5, userId));
            titleBar.setCenterTitle("我的浏览");
        }

        CommonFragmentStateAdapter vpAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(vpAdapter);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                HapticFeedback.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        SlidingTabLayout homeTabsLayout = findView(IdRes2.tab_layout);
    }

    @Override
    protected void onEmptyRetryClick(View view) {

    }

    @Override
    protected void initListeners() {
        // Only the title bar's left image button is wired, and it closes the screen.
        titleBar.getLeftImageButton().setOnClickListener(this::onLeftClick);
    }

    private void onLeftClick(View v) {
        finish();
    }

    @Override
    protected void parseIntent() {
        super.parseIntent();
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        // Defaults apply when extras are missing, type 1 (favourites) and userId 1; both values
        // must be set before bindViews builds the tabs.
        userId = intent.getLongExtra("userId", 1);
    }



}

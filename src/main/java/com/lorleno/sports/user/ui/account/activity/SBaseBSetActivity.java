/*
 * Shows the user's messages in three tabs. Two tabs use the same fragment type, one for likes and
 * one for comments or replies, and the third is a system message list. setupData builds the titles
 * and fragments in matching order, gives both to one adapter and binds the tab strip to the pager,
 * opening on the first tab. Tapping the title bar's left button or left text closes the screen.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.HapticFeedback;
import app.res.IdRes2;
import app.res.LayoutRes2;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.ui.account.fragment.MyMessageFragment;
import com.lorleno.sports.user.ui.account.fragment.MySystemMessageFragment;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

//我的消息

public class SBaseBSetActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private void setupViews() {
    }

    private void handleTitleBarClick(View view, int buttonType, String title) {
        // Both left-side actions close the screen; any other title bar action does nothing.
        if (buttonType == CommonTitleBar.ACTION_LEFT_BUTTON || buttonType == CommonTitleBar.ACTION_LEFT_TEXT) {
            finish();
        }
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initListeners() {
        titleBar.setListener((v, buttonType, title) -> handleTitleBarClick(v, buttonType, title));
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.rax;
    }


    @Override
    protected void setupData() {
        List<String> tabTitles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        tabTitles.add("赞我的");
        tabTitles.add("评论/回复");
        tabTitles.add("系统");

        // The first argument pairs with the title at the same index: 0 with the likes tab and 1
        // with comments/replies. Both fragments get the current user id as a string.
        fragments.add(MyMessageFragment.newInstance(0, String.valueOf(UserManager.getUserId())));
        fragments.add(MyMessageFragment.newInstance(1, String.valueOf(UserManager.getUserId())));
        fragments.add(new MySystemMessageFragment());
        CommonFragmentStateAdapter stateAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(stateAdapter);
        // With a limit equal to the page count, 3, the pager keeps every page alive, so switching
        // tabs does not recreate the lists.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));

        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                HapticFeedback.INSTANCE.vibrate();
            }
        });

    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes2.mw);
        tabLayout = findViewById(IdRes2.rsr);
        viewPager = findViewById(IdRes2.z0);
        setupViews();
    }

    @Override
    protected void handleClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}

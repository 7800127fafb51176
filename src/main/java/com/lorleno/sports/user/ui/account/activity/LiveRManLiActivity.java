/*
 * Shows two tabbed pages for the user whose id arrives in the user_id extra. setupData builds both
 * pages as routed fragments that share one MaterialParams, puts them in a state adapter with their
 * titles, and binds the sliding tabs to the pager. Either left-side title action closes the
 * screen. The views these steps use are found in initViews.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.qmty1.data.MaterialParams;

import app.res.IdRes2;
import app.res.LayoutRes2;

import router.ArouterHelper;

import java.util.ArrayList;
import java.util.List;

import app.common.HapticFeedback;

public class LiveRManLiActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private long userId;

    private void setupViews() {
    }

    private void onTitleAction(View view, int action, String extra) {
        // Both the left button and the left text close the screen; other actions are ignored.
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON || action == CommonTitleBar.ACTION_LEFT_TEXT) {
            this.finish();
        }

    }

    @Override
    public CommonTitleBar getTitleBar() {
        return this.titleBar;
    }

    @Override
    protected void initListeners() {
        LiveRManLiActivity activity = this;
        // titleBar must already be set by initViews when this runs.
        this.titleBar.setListener((view, action, extra) -> {
            activity.onTitleAction(view, action, extra);
        });
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Defaults to 0 when the extra is missing; the pages receive it as a string.
        this.userId = this.getIntent().getLongExtra("user_id", 0L);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_live_material;
    }

    @Override
    protected void setupData() {
        // Titles and fragments are added in the same order, so each title sits over its page.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("订阅");
        titles.add("购买");
        MaterialParams params = new MaterialParams();
        params.setUserId(String.valueOf(this.userId));
        // The router returns an Object, so the result is cast; both routes receive the same params
        // instance.
        Fragment subscribeFragment = (Fragment) ArouterHelper.getInstance().build("/INFORMATION/MaterialSubscribeFragment").withSerializable("params", params).navigation();
        Fragment consumeFragment = (Fragment) ArouterHelper.getInstance().build("/INFORMATION/MaterialConsumeFragment").withSerializable("params", params).navigation();
        fragments.add(subscribeFragment);
        fragments.add(consumeFragment);
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(this.getSupportFragmentManager(), fragments, titles);
        this.viewPager.setAdapter(adapter);
        // The limit equals the page count, 2, so both pages stay alive while switching tabs.
        this.viewPager.setOffscreenPageLimit(fragments.size());
        this.tabLayout.setViewPager(this.viewPager, titles.toArray(new String[0]));
        HapticFeedback.INSTANCE.register(this.tabLayout);
    }

    @Override
    protected void initViews() {
        this.titleBar = (CommonTitleBar) this.findViewById(IdRes2.title_bar);
        this.tabLayout = (SlidingTabLayout) this.findViewById(IdRes2.tab_layout);
        this.viewPager = (ViewPager) this.findViewById(IdRes2.view_pager);
        this.setupViews();
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

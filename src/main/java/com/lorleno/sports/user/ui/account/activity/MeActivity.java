/*
 * Builds the user's own account screen: a status-bar spacer tinted by the current skin, a back
 * button and a tab strip over a ViewPager of fragments. loadIntentData reads the current anchor
 * from UserManager, and initViews uses it to decide the tabs, so initViews depends on
 * loadIntentData running first. An anchor gets an anchor tab followed by a wallet tab. Anyone else
 * gets only the wallet tab, with the tab indicator hidden.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorleno.sports.baselib.data.UserAnchor;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.ui.account.fragment.AnchorFragment;
import com.lorleno.sports.user.ui.account.fragment.WalletFragment;

import app.res.ColorRes2;
import res.IdRes2;
import res.LayoutRes;
import app.res.StringRes;

import screen.ScreenUtils;

import app.skin.SkinManager;

import app.common.HapticFeedback;

import java.util.ArrayList;

/**
 * 描述：我的
 */
public class MeActivity extends SystemBarActivity {
    /**
     * Null when UserManager reports no anchor for the current user; it decides which tabs are
     * built.
     */
    private UserAnchor anchor;

    private SlidingTabLayout tabLayout;
    private ImageView backView;
    private ViewPager viewPager;

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_me;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // Sizes the spacer view to the real status bar height so content starts below it; the
        // colour is the dark one for the default skin and white otherwise.
        View statusBar = findView(IdRes2.status_bar_view);
        int h = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = h;
        statusBar.setLayoutParams(params);
        statusBar.setBackgroundResource(SkinManager.getInstance().isDefaultSkin() ? ColorRes2.color_181920 : ColorRes2.color_FFFFFF);
        backView = findViewById(IdRes2.iv_me_back);
        tabLayout = findViewById(IdRes2.me_tab_layout);
        viewPager = findViewById(IdRes2.me_view_pager);

        if (anchor != null) {
            titles.add(ResourceUtils.getString(StringRes.tab_anchor));
            fragments.add(AnchorFragment.newInstance());
        } else {
            tabLayout.setIndicatorColor(Color.TRANSPARENT);
        }
        titles.add(ResourceUtils.getString(StringRes.tab_wallet));
        // The wallet fragment is told whether the user is not an anchor; in that case it is the
        // only page, at index 0.
        fragments.add(WalletFragment.newInstance(anchor == null));
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // ViewPager treats any limit below 1 as 1, so the neighbouring page is still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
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
    protected void initListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
    }


    @Override
    protected void loadIntentData() {
        super.loadIntentData();
        anchor = UserManager.getAnchor();
    }
}

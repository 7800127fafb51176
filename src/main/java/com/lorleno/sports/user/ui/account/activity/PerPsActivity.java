/*
 * Shows a user's follow list and fans list as two tabs over a ViewPager, for either the signed-in
 * user or someone else. loadIntentData reads clickType, indexType and userId from the intent built
 * by start, and initViews finds the views. loadData then builds the titles, fragments and adapter,
 * so it needs both earlier steps done. clickType also picks which tab opens first.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.viewpager.NoScrollViewPager;
import com.lorleno.sports.user.ui.account.fragment.AttentionFragment;
import com.lorleno.sports.user.ui.account.fragment.FansFragment;

import res.IdRes2;
import res.LayoutRes;
import app.res.StringRes;

import screen.ScreenUtils;

import app.common.HapticFeedback;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：关注 Activity
 */
@Route(path = "/USER/PerPsActivity")
public class PerPsActivity extends SystemBarActivity {
    private ImageView backView;
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    /**
     * Puts all three values in as extras; loadIntentData reads them back, with defaults of 1 and 0
     * for the two ints.
     */
    public static void start(Context context, int clickType, int indexType, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, PerPsActivity.class);
        intent.putExtra("clickType", clickType);
        intent.putExtra("indexType", indexType);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * A value of 1 opens on the first tab and any other value opens on the second; it is also
     * passed to FansFragment.
     */
    private int clickType = 1;
    private int indexType;
    private String userId; //用户id

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_per_ps;
    }

    @Override
    protected void loadData() {
        // Compares userId with the signed-in user's id as a string to pick self or other titles
        // for both tabs; userId must be present because it is dereferenced here.
        titles.add(ResourceUtils.getString(userId.equals(String.valueOf(UserManager.getUserId())) ? StringRes.attention_self : StringRes.attention_other));
        titles.add(ResourceUtils.getString(userId.equals(String.valueOf(UserManager.getUserId())) ? StringRes.fans_self : StringRes.fans_other));

        fragments.add(AttentionFragment.newInstance(userId));
        fragments.add(FansFragment.newInstance(userId, clickType, indexType));
        // Fragment order matches title order: index 0 is AttentionFragment and index 1 is
        // FansFragment.
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        // A clickType of 2 selects tab 1, FansFragment, while the default of 1 selects tab 0.
        tabLayout.setCurrentTab(clickType == 1 ? 0 : 1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab gives haptic feedback.
                HapticFeedback.INSTANCE.vibrate();
            }
        });

    }

    @Override
    protected void loadIntentData() {
        super.loadIntentData();
        if (getIntent() != null) {
            clickType = getIntent().getIntExtra("clickType", 1);
            indexType = getIntent().getIntExtra("indexType", 0);
            userId = getIntent().getStringExtra("userId");
        }
    }

    @Override
    protected void initViews() {
        // Sizes the spacer view to the real status bar height so the tab bar sits below it.
        View statusBar = findView(IdRes2.status_bar_view);
        int h = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = h;
        statusBar.setLayoutParams(params);

        backView = findViewById(IdRes2.iv_ps_back);
        tabLayout = findViewById(IdRes2.ps_tab_layout);
        viewPager = findViewById(IdRes2.ps_view_pager);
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
}

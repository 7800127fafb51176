/*
 * A ranking list screen with four tabs: a CelebrityFragment, then ExpertCelebrityFragment pages
 * for ranks 1, 2 and 3. The rank tab titles come from AppConfig with "榜" appended. The starting
 * tab comes from the "tabIndex" intent extra. The header has a back button, an action that needs
 * login, and a button that opens the MSpeRulActivity search. Going back posts a refresh event.
 */
package com.lorleno.sports.qmty2.view.ui.activity;

import app.network.AppConfig;

import screen.ScreenUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.HapticFeedback;
import app.util.LoginHelper;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.qmty2.view.ui.fragemnt.CelebrityFragment;
import com.lorleno.sports.qmty2.view.ui.fragemnt.ExpertCelebrityFragment;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class MaterialExpertListActivity extends SystemBarActivity {

    private int tabIndex;

    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * The index is stored as the "tabIndex" extra, and readIntentExtras reads it back with a
     * default of 0.
     */
    public static void start(Activity activity, int tabIndex) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, MaterialExpertListActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        activity.startActivity(intent);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
    }

    @Override
    protected void readIntentExtras() {

        Intent intent = getIntent();

        if (intent == null) {
            return;
        }

        tabIndex = intent.getIntExtra("tabIndex", 0);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.rnp;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initViewModel() {

    }

    @Override
    protected void initViews() {

        View statusBar = findView(IdRes2.z);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams statusBarLayoutParams = statusBar.getLayoutParams();
        statusBarLayoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(statusBarLayoutParams);

        // The activity itself is the click listener for the three header views, and onViewClick
        // tells them apart by id.
        findViewById(IdRes2.nb).setOnClickListener(this);
        findViewById(IdRes2.ap).setOnClickListener(this);
        findViewById(IdRes2.mks).setOnClickListener(this);

        SlidingTabLayout slidingTabLayout = findViewById(IdRes2.rvc);
        ViewPager viewPager = findViewById(IdRes2.z0);

        tabTitles.add(ResourceUtils.getString(StringRes.hz));
        // Example: a firstRankTitle of "A" gives the tab title "A榜".
        tabTitles.add(AppConfig.firstRankTitle + "榜");
        tabTitles.add(AppConfig.secondRankTitle + "榜");
        tabTitles.add(AppConfig.thirdRankTitle + "榜");

        fragments.add(CelebrityFragment.newInstance());
        fragments.add(ExpertCelebrityFragment.newInstance(1));
        fragments.add(ExpertCelebrityFragment.newInstance(2));
        fragments.add(ExpertCelebrityFragment.newInstance(3));

        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // A limit equal to the page count, 4 here, keeps every page alive once created.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // Titles and fragments are added in the same order, four of each, so each title labels the
        // page at the same index.
        slidingTabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));

        // The starting tab is set only after the pager is attached, so tabIndex selects a real
        // page.
        slidingTabLayout.setCurrentTab(tabIndex);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            // Only this callback vibrates; onTabReselect does nothing.
            @Override
            public void onTabSelect(int position) {
                HapticFeedback.INSTANCE.vibrate();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        int viewId = v.getId();

        if (IdRes2.nb == viewId) {
            onBackPressed();
        } else if (IdRes2.ap == viewId) {

            if (LoginHelper.isLoggedIn()) {
                // Logged-in users open ReactionPanelActivity with 103, and others are sent to
                // login first.
                ReactionPanelActivity.launch(activity, 103);
            } else {

                LoginHelper.goLogin(MaterialExpertListActivity.this);
            }
        } else if (IdRes2.mks == viewId) {

            // Opens the search screen from this activity.
            MSpeRulActivity.start(MaterialExpertListActivity.this);
        }
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {

        // Posts an empty string on the refresh key before closing, so any subscriber can refresh.
        // Both the back view and the system back key come through here.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY").post("");
        super.onBackPressed();
    }
}

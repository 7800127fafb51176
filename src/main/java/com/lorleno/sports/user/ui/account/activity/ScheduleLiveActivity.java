/*
 * Hosts a recharge tab and a spend tab in a no-scroll pager, with a back button and a second top
 * button. The intent's "indexType" picks the tab shown first. Its "chargeBack" decides what the
 * second button does: it opens a dialog through DialogHelper, or it closes the screen when
 * chargeBack is true. That button is shown only while the app config allows recharge, and
 * reselecting a tab checks it again for that tab's position. The route annotation lets the screen
 * be opened by its path as well as through start.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.common.AppConfigManager;
import app.common.HapticFeedback;
import app.res.IdRes2;
import app.res.LayoutRes2;

import dialog.DialogHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.viewpager.NoScrollViewPager;
import com.lorleno.sports.user.widget.RechargeFragment;
import com.lorleno.sports.user.widget.SpendFragment;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

import statusbar.StatusBarUtils;

//消费充值

@Route(path = "/USER/ScheduleLiveActivity")
public class ScheduleLiveActivity extends SystemBarActivity {
    private ImageView backButton;
    private ImageView loginButton;
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    private int tabIndex;
    private boolean isChargeBack;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * indexType is a tab position, 0 for recharge and 1 for spend, matching the title order in
     * setupData.
     */
    public static void start(Context context, boolean chargeBack, int indexType){
        Intent intent = new Intent();
        intent.setClass(context, ScheduleLiveActivity.class);
        intent.putExtra("indexType", indexType);
        intent.putExtra("chargeBack", chargeBack);
        context.startActivity(intent);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChargeBack comes from readIntentExtras and is false when the extra is missing.
                if(!isChargeBack){
                    DialogHelper.show(ScheduleLiveActivity.this);
                } else{
                    finish();
                }

            }
        });
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Without an intent the fields keep their defaults, 0 and false, the same as with absent
        // extras.
        if (getIntent() == null) {
            return;
        }
        tabIndex = getIntent().getIntExtra("indexType", 0);
        isChargeBack = getIntent().getBooleanExtra("chargeBack", false);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.rrv;
    }

    @Override
    protected void setupData() {
        tabTitles.add("充值");
        tabTitles.add("消费");
        fragments.add(new RechargeFragment());
        fragments.add(SpendFragment.newInstance(1));
        // The adapter gets no titles. The tab strip takes them as an array in the next call, in
        // the same order as the fragments.
        CommonFragmentStateAdapter stateAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(stateAdapter);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));

        tabLayout.setCurrentTab(tabIndex);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                HapticFeedback.INSTANCE.vibrate();
                // Visible only on the recharge tab at position 0, and only if recharge is enabled.
                // For example, reselecting spend at position 1 hides it.
                loginButton.setVisibility(AppConfigManager.INSTANCE.isShowRecharge() && position == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initViews() {
        View titleTop = findView(IdRes2.z);
        int statueBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = titleTop.getLayoutParams();
        // The spacer is sized to the status bar height so the header below it is not drawn under
        // the status bar.
        params.height = statueBarHeight;
        titleTop.setLayoutParams(params);
        backButton = findViewById(IdRes2.b90);
        loginButton = findViewById(IdRes2.wvh);
        tabLayout = findViewById(IdRes2.bfn);
        viewPager = findViewById(IdRes2.b9w);

        loginButton.setVisibility(AppConfigManager.INSTANCE.isShowRecharge() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void handleClick(View view) {

    }


}

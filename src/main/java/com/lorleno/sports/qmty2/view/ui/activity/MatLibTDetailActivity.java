/*
 * A two-tab selection screen with a publish flow that depends on login and on a material status
 * fetched by MaterialMatchSelectVM. materialStatus begins at -2, meaning no reply yet, and is
 * updated by the statusData observer. publishClicked records a pending publish: when a status of 1
 * arrives while it is set, the observer clicks the publish button again. The tabs are two
 * MaterialFootBallSelectFragment pages, for sport types "1" and "2". The publish layout forwards
 * to the fragment on the current tab. The screen finishes on a finish-match event or on title-bar
 * action 2.
 */
package com.lorleno.sports.qmty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.common.HapticFeedback;
import app.core.prefs.DebouncedClickListener;
import app.core.prefs.MmkvUtils;
import app.util.LoginHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.ScoreInfoTabLayout;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.qmty2.model.entity.FinishMatchEvent;
import com.lorleno.sports.qmty2.model.entity.MaterialMatchSelectParams;
import com.lorleno.sports.qmty2.model.vm.MaterialMatchSelectVM;
import com.lorleno.sports.qmty2.view.ui.fragemnt.MaterialBaseSelectFragment;
import com.lorleno.sports.qmty2.view.ui.fragemnt.MaterialFootBallSelectFragment;
import com.lorleno.sports.qmty2.view.widget.MaterialPublishTipDialog;

import gh.EventBusHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import skin.ResourceUtils;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import logging.Logger;

public class MatLibTDetailActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private ScoreInfoTabLayout tabLayout;
    private ViewPager viewPager;

    private ImageView publishButton;
    private LinearLayout publishLayout;

    /**
     * -2 means no status received yet, and a click on -2 or -1 fetches the status. 1 puts the
     * screen in publish mode, and any other value opens DiscoverActivity.
     */
    private int materialStatus = -2;
    /**
     * Set from the intent's params or by a publish click. It is never reset in this class, so
     * every later status reply of 1 clicks the button again.
     */
    private boolean publishClicked = false;
    private MaterialFootBallSelectFragment firstFragment;
    private MaterialFootBallSelectFragment secondFragment;
    /**
     * Decided by the tab layout's current tab, not by the ViewPager. Tab 1 gives the second
     * fragment, and any other value gives the first.
     */
    private MaterialBaseSelectFragment currentFragment() {
        if (tabLayout.getCurrentTab() == 1) {
            return secondFragment;
        }
        return firstFragment;
    }

    private MaterialMatchSelectVM viewModel;
    /**
     * Returns "" when no user is logged in or the uid is null. Otherwise the uid is turned into a
     * String by concatenating it with "".
     */
    private String getLoginUid() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            return userInfo.getUid() + "";
        }
        return "";
    }

    private void onTitleBarAction(View view, int actionId, String action) {
        // Only action id 2 closes the screen; other title-bar actions do nothing.
        if (actionId == 2) {
            finish();
        }
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    private void onFinishMatch(FinishMatchEvent event) {
        if (event != null && event.isFinishMatch()) {
            finish();
        }
    }

    @Override
    protected void initListeners() {

        titleBar.setListener((view, actionId, action) -> onTitleBarAction(view, actionId, action));

        publishLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                currentFragment().onSelect();
            }
        });

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out click opens login and still sets publishClicked at the end. After
                // login the status is fetched, and a reply of 1 repeats the click.
                if (LoginHelper.isLoggedIn()) {

                    Logger.log("0xMaterial/publish", "materialStatus=" + materialStatus);
                    // publishClicked is set before returning, so the status reply repeats the
                    // click.
                    if (materialStatus == -1 || materialStatus == -2) {

                        // Trace: status -2, click, publishClicked set, status requested, reply 1,
                        // observer calls performClick, which takes the branch for 1.
                        publishClicked = true;
                        viewModel.requestMaterialStatus(getLoginUid());
                        return;
                    } else if (materialStatus == 1) {
                        // Publish mode hides the button, marks the screen as published, and lets
                        // both fragments adjust for the bottom bar.
                        publishButton.setVisibility(View.GONE);
                        published = true;

                        firstFragment.adjustForBottomBar();
                        secondFragment.adjustForBottomBar();

                        // The key is per user. For uid 42 it is "KEY_MATERIAL_PUBLISH_TIP42", so
                        // each user sees the tip dialog once.
                        String tipKey = "KEY_MATERIAL_PUBLISH_TIP" + getLoginUid();
                        if (!MmkvUtils.getBoolean(tipKey, false)) {
                            showPublishTip();
                            MmkvUtils.putBoolean(tipKey, true);
                        }
                    } else {

                        DiscoverActivity.launch(MatLibTDetailActivity.this);
                    }
                } else {
                    LoginHelper.goLogin(MatLibTDetailActivity.this);
                }

                publishClicked = true;
            }
        });
        HapticFeedback.INSTANCE.register(publishButton);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Marks as visible only the page that was selected, using the fragment fields and
                // not the adapter. Positions other than 0 and 1 change nothing.
                if (position == 0) {
                    firstFragment.setUserVisibleHint(true);
                    secondFragment.setUserVisibleHint(false);
                } else if (position == 1) {
                    firstFragment.setUserVisibleHint(false);
                    secondFragment.setUserVisibleHint(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo t) {

                        // A fresh login refetches the status with the new uid.
                        viewModel.requestMaterialStatus(getLoginUid());
                    }
                });

        viewModel.statusData.observe(this, new Observer<resource.Resource<Integer>>() {
            @Override
            public void onChanged(resource.Resource<Integer> result) {
                materialStatus = result.getData();

                if (materialStatus == 1 && publishClicked) {
                    publishButton.performClick();
                }
            }
        });

        EventBusHelper.observeFinishMatch(this, event -> onFinishMatch(event));

        // The key carries this instance's hashCode, so only points sent to this activity arrive.
        // point.x is a page index, and point.y is used only when that page is the current one.
        LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + hashCode(), Point.class)
                .observe(this, new Observer<Point>() {
                    @Override
                    public void onChanged(Point point) {

                        if (point != null) {
                            if (point.x == viewPager.getCurrentItem()) {
                                scrollToPoint(point.y);
                            }
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.hx;
    }

    private void scrollToPoint(int point) {
    }

    @Override
    protected void loadData() {

        // Fetches only for a logged-in user whose status is not already 1.
        if (UserManager.isLogin() && materialStatus != 1) {
            viewModel.requestMaterialStatus(getLoginUid());
        }
    }

    @Override
    public void initViewModel() {

        Intent intent = getIntent();
        Serializable serializable = null;
        if (intent != null) {
            // Reads the params that start() put in the intent. Only the publish flag is used here,
            // and the view model is obtained afterwards.
            serializable = intent.getSerializableExtra("params");

            if (serializable instanceof MaterialMatchSelectParams) {
                MaterialMatchSelectParams params = (MaterialMatchSelectParams) serializable;
                publishClicked = params.isPublish();
            }
        }

        viewModel = getViewModel(MaterialMatchSelectVM.class);
    }

    public static void start(Activity activity, MaterialMatchSelectParams params) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, MatLibTDetailActivity.class);
        intent.putExtra("params", params);
        // REORDER_TO_FRONT brings an existing instance forward instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        activity.startActivity(intent);
    }

    private boolean published;
    public boolean isPublished() {
        return published;
    }

    @Override
    protected void initViews() {

        titleBar = (CommonTitleBar) getView(IdRes2.mq6);
        publishButton = findViewById(IdRes2.mqr);
        publishLayout = findView(IdRes2.mqa);
        tabLayout = findView(IdRes2.rsr);
        viewPager = findView(IdRes2.rs4);

        List<Fragment> fragments = new ArrayList<>();

        // Each tab gets its index and sport type: 0 with "1", and 1 with "2".
        MaterialParams firstParams = new MaterialParams();
        firstParams.setIndex(0);
        firstParams.setSportType("1");
        MaterialParams secondParams = new MaterialParams();
        secondParams.setIndex(1);
        secondParams.setSportType("2");

        firstFragment = MaterialFootBallSelectFragment.newInstance(firstParams);
        secondFragment = MaterialFootBallSelectFragment.newInstance(secondParams);

        fragments.add(firstFragment);
        fragments.add(secondFragment);

        // 标签页标题
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(StringRes.h3));
        tabTitles.add(getString(StringRes.hj));

        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        tabLayout.setViewPager(viewPager);
        // Selects tab 0 by hand so the tab layout matches the pager's starting item.
        tabLayout.onPageSelected(0);

        // 指示线
        tabLayout.setGradientIndicatorDrawable(ResourceUtils.getDrawable(this, DrawableRes.ruw));
        tabLayout.setUnSelectIndicatorDrawable(ResourceUtils.getDrawable(this, DrawableRes.r8l));
        // tab栏
        HapticFeedback.INSTANCE.register(tabLayout);
    }

    private void showPublishTip() {
        MaterialPublishTipDialog dialog = new MaterialPublishTipDialog(this);
        dialog.show();
    }

    /**
     * 安全加载数据
     */
    public void safeLoadData() {
        // Any exception from loadData is printed and swallowed.
        try {
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // On resume the status is refetched unless it is 1, which is settled, or -2, which means
        // no reply yet and is left to loadData.
        if (materialStatus != 1 && materialStatus != -2) {
            viewModel.requestMaterialStatus(getLoginUid());
        }
    }
}

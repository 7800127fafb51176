/*
 * Shows the logged-in user's published content as swipeable tabs. The view model loads a
 * PersonalInfo for the current uid, and the observer switches the placeholder between loading,
 * empty and error states. On success it builds the fragments and their titles from the user's
 * roles. Every user gets a post tab. Anchors, prophecy authors and editors also see a header and
 * extra tabs, in the order dynamic, material, headline. The error retry button and setupData both
 * reload only when a logged-in user exists.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.qmty1.data.AnchorZoneParams;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.qmty1.data.ZoneParams;
import com.lorleno.sports.user.ui.account.activity.vm.MyPublishVM;

import app.common.HapticFeedback;
import app.core.prefs.DebouncedClickListener;
import app.res.IdRes2;
import app.res.LayoutRes2;

import router.ArouterHelper;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import resource.Resource;

public class AccNotActivity extends SystemBarActivity {
    /**
     * bindListeners and setupData both dereference this field, so initViewModel must assign it
     * before they run.
     */
    private MyPublishVM viewModel;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private PlaceholderView placeholderView;
    private CommonTitleBar titleBar;
    private RelativeLayout headerLayout;

    private CommonFragmentStateAdapter pagerAdapter;
    /**
     * fragments and titles are parallel lists: the title at index i labels the fragment at index
     * i, and setupTabs adds to both together.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * Both the left button and the left text close the screen.
     */
    private void onTitleAction(View v, int action, String titleMessage) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON || action == CommonTitleBar.ACTION_LEFT_TEXT) {
            finish();
        }
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return this.titleBar;
    }

    /**
     * 绑定监听器
     */
    @Override
    protected void bindListeners() {
        this.titleBar.setListener(this::onTitleAction);

        viewModel.personalInfo.observe(this, new Observer<Resource<PersonalInfo>>() {

            @Override
            public void onChanged(Resource<PersonalInfo> resource) {
                // Loading is hidden first on every result. A success with data builds tabs, a
                // success with null data shows the empty state, and any failure shows the error
                // state with an empty message.
                AccNotActivity.this.hidePageLoading();
                if (resource.isSuccess()) {
                    if (resource.getData() != null) {
                        PersonalInfo personalInfo = resource.getData();
                        setupTabs(personalInfo);
                    } else {
                        AccNotActivity.this.showEmpty();
                    }
                } else {
                    AccNotActivity.this.showError("");
                }
            }
        });

        // The retry is debounced and does nothing when no user is logged in.
        this.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                UserInfo userInfo = UserManager.getUserInfo();
                if (userInfo != null) {
                    AccNotActivity.this.showLoadingState();
                    viewModel.loadPersonalInfo(userInfo.getUid());
                }
            }
        });

    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
    }

    private void setupTabs(PersonalInfo personalInfo) {
        boolean isAnchor = personalInfo.isAnchor();
        // A plain user (not an anchor, with both flags 0) gets the header hidden and a single post
        // tab.
        if (!isAnchor && (personalInfo.getIsEditor() == 0 && personalInfo.getIsProphecyAuthor() == 0)) {
            this.headerLayout.setVisibility(View.GONE);
            String postTitle = "帖子";
            titles.add(postTitle + "(" + personalInfo.getPostCount() + ")");

            // The int user id becomes a string through + "". The parent hash code is this activity
            // instance's hashCode().
            ZoneParams zoneNormalParams = new ZoneParams().setUserId(personalInfo.getUserId() + "").setParentHashCode(hashCode());

            Fragment fenqinFragment = (Fragment) ArouterHelper.getInstance()
                    .build("/INFORMATION/PersonalPostReleaseFragment")
                    .navigation();
            Bundle args = new Bundle();
            args.putSerializable("params", zoneNormalParams);
            // The post fragment gets its params through a Bundle set here, while the other tabs
            // pass theirs through the router builder.
            fenqinFragment.setArguments(args);
            fragments.add(fenqinFragment);
        } else {
            this.headerLayout.setVisibility(View.VISIBLE);
            String postTitle = "帖子";
            titles.add(postTitle + "(" + personalInfo.getPostCount() + ")");

            ZoneParams zoneNormalParams = new ZoneParams().setUserId(personalInfo.getUserId() + "").setParentHashCode(hashCode());

            Fragment fenqinFragment = (Fragment) ArouterHelper.getInstance()
                    .build("/INFORMATION/PersonalPostReleaseFragment")
                    .navigation();
            Bundle args = new Bundle();
            args.putSerializable("params", zoneNormalParams);
            fenqinFragment.setArguments(args);
            fragments.add(fenqinFragment);


            // Example: an anchor who is also an editor gets the tabs "帖子", "动态", "头条" in that
            // order, each title showing its count in brackets.
            if (isAnchor) {
                String dongtai = "动态";
                titles.add(dongtai + "(" + personalInfo.getDynamicCount() + ")");
                AnchorZoneParams dynamicParams = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(personalInfo.getAnchorId()).setUserId(personalInfo.getUserId() + "").setIndex(0).setParentHashCode(hashCode());
                //动态
                Fragment dynamicFragment = (Fragment) ArouterHelper.getInstance()
                        .build("/LIVEzone/AnchorDynamicFragment")
                        .withSerializable("params", dynamicParams)
                        .navigation();
                fragments.add(dynamicFragment);
            }

            if (personalInfo.getIsProphecyAuthor() == 1) {
                String youliao = "有料";
                titles.add(youliao + "(" + personalInfo.getInformationCount() + ")");
                // The material tab receives a new PersonalInfo that carries only the user id.
                PersonalInfo materialPersonalInfo = new PersonalInfo();
                materialPersonalInfo.setUserId(personalInfo.getUserId());
                //有料
                Fragment materialFragment = (Fragment) ArouterHelper.getInstance()
                        .build("/INFORMATION/MaterialPublishFragment")
                        .withSerializable("personalInfo", materialPersonalInfo)
                        .navigation();
                fragments.add(materialFragment);
            }
            if (personalInfo.getIsEditor() == 1) {
                String toutiao = "头条";
                titles.add(toutiao + "(" + personalInfo.getArticleCount() + ")");
                //头条
                Fragment headlineFragment = (Fragment) ArouterHelper.getInstance()
                        .build("/INFORMATION/InfoZonePublishFragment")
                        .withString("personal_user_id", personalInfo.getUserId() + "")
                        .withInt("type", -1)
                        .withInt("index", 0)
                        .withInt("parentHashCode", hashCode())
                        .navigation();
                fragments.add(headlineFragment);
            }
        }


        this.pagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        this.viewPager.setAdapter(this.pagerAdapter);
        // The limit equals the tab count, so with 3 tabs every page stays alive when the user
        // switches between them.
        this.viewPager.setOffscreenPageLimit(fragments.size());
        // The title array length matches the fragment count because both lists grew together
        // above.
        this.tabLayout.setViewPager(this.viewPager, titles.toArray(new String[0]));
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                HapticFeedback.INSTANCE.vibrate();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_acc_not;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    /**
     * 初始化
     */
    @Override
    protected void setupData() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            // When no user is logged in, no loading state is shown and no request is made.
            showLoadingState();
            viewModel.loadPersonalInfo(userInfo.getUid());
        }
    }

    @Override
    protected void initViewModel() {
        this.viewModel = createViewModel(MyPublishVM.class);
    }

    /**
     * 绑定View
     */
    @Override
    protected void bindViews() {
        this.titleBar = (CommonTitleBar) findViewById(IdRes2.title_bar);
        this.placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);
        this.headerLayout = (RelativeLayout) findViewById(IdRes2.header_layout);
        this.tabLayout = (SlidingTabLayout) findViewById(IdRes2.tab_layout);
        this.viewPager = (ViewPager) findViewById(IdRes2.view_pager);
    }
}

/*
 * Shows a user's personal home page: a collapsing header with avatar, nickname, follow and fan
 * counts, identity tags and follow controls, above a tabbed pager of content fragments. The user
 * id comes from the "userId" string extra in initParams, and loadData asks PersonHomePageVM for
 * the profile. The observed result is bound into the header, and an identity code built from the
 * anchor, editor and prophecy-author flags picks the tabs in setupTabs. Follow toggles go through
 * the view model and then update both follow widgets and the cached personalInfo. On the user's
 * own page it also loads anchor details and then live-room details, so that roomDesc can be passed
 * to the intro screen.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.live.api.LiveApi;

import app.skin.SkinManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorDetailEntity;
import com.lorleno.sports.baselib.utils.ResourceHelper;
import com.lorleno.sports.baselib.widget.ActionPopupWindow;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.FollowLayout1;
import com.lorleno.sports.common.widget.dialog.ConfirmCancleDialog;
import com.lorleno.sports.common.widget.viewpager.NoScrollViewPager;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.qmty1.data.AnchorZoneParams;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.qmty1.data.ZoneParams;
import com.lorleno.sports.user.data.LiveDetailEntityV2;
import com.lorleno.sports.user.data.UpdateUserInfo;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.ui.account.activity.vm.PersonHomePageVM;
import com.lorleno.sports.user.ui.login.InGalActivity;

import app.res.StringRes;
import app.res.IdRes2;
import app.res.ColorRes2;
import app.res.ResourceIds;
import app.res.LayoutRes2;

import callback.ResultCallback;
import callback.HttpCallback;

import router.ArouterHelper;

import features.FeatureSwitch;
import features.CodeConstants;

import app.core.prefs.MmkvUtils;
import app.core.prefs.ImageLoader;

import java.util.ArrayList;

import resource.Resource;

import app.common.HapticFeedback;

import toast.ToastUtils;

import skin.ResourceUtils;

import navigation.LiveRoomNavigator;


/**
 * Registered under this ARouter path so other modules can open the page by route; launch() opens
 * it with an explicit Intent and the same "userId" extra.
 */
@Route(path = "/USER/UMyMesActivity")
public class UMyMesActivity extends SystemBarActivity {
    private PlaceholderView placeholderView;
    /**
     * Fade fraction from 0 to 1, recomputed in the offset listener for whichever half of the
     * scroll range the app bar is in.
     */
    private float scrollProgress;
    private AppBarLayout appBarLayout;
    private ConstraintLayout toolbarLayout;
    private LinearLayout collapsedTitleBar;
    private RelativeLayout loadErrorLayout;
    private ImageView backButton;
    private ImageView closeButton;
    private TextView chatButton;
    private TextView chatEntryView;
    private ImageView wealthLevelBadge;
    private ImageView moreButton;
    private TextView introButton;
    private TextView editIntroButton;
    private FollowLayout1 followButtonCompact;
    private FollowLayout1 followButton;
    private TextView tagsLabel;
    private TextView anchorTag;
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Built by setupTabs and null until the first successful profile bind. Titles carry counts
     * such as "帖子(12)", so onMoreClick and onTabSelect match them by substring, not by equality.
     */
    private ArrayList<String> tabTitles;
    private TextView fansCountView;
    private TextView hiddenFansCountView;
    /**
     * Parsed from the "userId" string extra in initParams and not assigned when that extra is
     * empty.
     */
    private Long userId;
    private PersonHomePageVM viewModel;
    /**
     * Last successfully loaded profile. It is null until bindPersonalInfo runs, and the follow,
     * chat and tab code reads it.
     */
    private PersonalInfo personalInfo;
    /**
     * Created lazily on the first showMorePopup call and reused after that.
     */
    private ActionPopupWindow morePopup;
    private UserHttpApi httpApi = new UserHttpApi();
    /**
     * Room description taken from the live detail response. It is only requested on the user's own
     * page and is forwarded to IntroActivity.
     */
    private String roomDesc;

    /**
     * Set only by the anchor detail request. It is kept apart from personalInfo.isAnchor() and is
     * what the intro screen receives.
     */
    private boolean isAnchor = false;
    /**
     * String form of the anchor id. It is set together with isAnchor when an anchor detail with a
     * non-zero id arrives.
     */
    private String anchorId;
    /**
     * Index of the selected tab, stored in onTabSelect and used by onMoreClick to look up its
     * title.
     */
    private int currentTabIndex = 0;

    /**
     * 加载主播详情
     */
    private void loadAnchorDetail() {
        // The user id is sent as a string, and the callback is bound to this activity.
        new LiveApi().getAnchorDetail(String.valueOf(userId), new HttpCallback<AnchorDetailEntity>(this) {
            @Override
            public void onSuccess(AnchorDetailEntity data) {
                // A missing response or an anchor id of 0 means the user is not an anchor, so the
                // fields keep their current values and no live detail is requested.
                if (data == null || data.getAnchorId() == 0) {
                    return;
                }
                isAnchor = true;
                anchorId = String.valueOf(data.getAnchorId());

                // The live detail needs the anchor id, so it is requested only after this response
                // supplies one.
                loadLiveDetail(anchorId, userId);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed lookup marks the user as not an anchor, so the intro screen is opened
                // without anchor data.
                isAnchor = false;
                // 主播状态默认为false
            }
        });
    }
    //广播 appbar 的偏移量
    private static void postAppBarState(AppBarLayout appBarLayout, int verticalOffset) {
        // Posts the raw vertical offset under this bus key on every change: 0 when fully expanded,
        // growing more negative as the bar collapses.
        LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE", Integer.class).post(verticalOffset);
    }

    @Override
    protected void initListeners() {
        // This first listener only broadcasts the offset; the second listener below handles the
        // visual fade.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> postAppBarState(appBarLayout, verticalOffset));
        backButton.setOnClickListener(this::onBackClick);
        closeButton.setOnClickListener(this::onCloseClick);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Splits the scroll range into two halves. With a range of 400 the half is 200: at
                // offset -100 the header stays fully opaque and the collapsed bar stays hidden. At
                // -300, 300/200-1 = 0.5, so both are at half alpha. At -400 the progress is 1, so
                // the header is transparent and the collapsed bar is opaque. The half uses integer
                // division, so a range of 401 also gives 200.
                if (Math.abs(i) < appBarLayout.getTotalScrollRange() / 2) {

                    scrollProgress = Math.abs(i) / (float) (appBarLayout.getTotalScrollRange() / 2);
                    toolbarLayout.setAlpha(1);
                    collapsedTitleBar.setAlpha(0);
                } else {
                    scrollProgress = (Math.abs(i) / (float) (appBarLayout.getTotalScrollRange() / 2)) -1;
                    toolbarLayout.setAlpha(1 -scrollProgress);
                    collapsedTitleBar.setAlpha(scrollProgress);
                }
                // Only a fully collapsed bar switches the tab strip to the collapsed drawable; any
                // other offset restores the skin-aware background color.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()){
                    tabLayout.setBackgroundResource(ResourceIds.bg_tab_collapsed);
                }else {
                    tabLayout.setBackgroundColor(ResourceUtils.getColor(getContext(), ColorRes2.skin_ffffff_181920));
                }
            }
        });
        // Every load result, including reloads from the retry button, reaches onPersonalInfoResult
        // through this observer.
        viewModel.personalInfo.observe(this, this::onPersonalInfoResult);
        setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry is skipped when the id is 0, so the error page stays until a valid id
                // is present.
                if (userId != 0) {
                    viewModel.loadPersonalInfo(userId);
                }
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Following requires a session, so anonymous users are sent to the login screen
                // instead.
                if (!UserManager.isLogin()) {
                    openLoginPage();
                    return;
                }
                // Relies on personalInfo having been bound, since the current follow state and
                // target id come from it.
                if (personalInfo.isAttention()) {
                    // 已关注，询问是否取消
                    new ConfirmCancleDialog(UMyMesActivity.this, personalInfo.getNickname(), "是否取消对ta的关注？", new ConfirmCancleDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog, boolean confirmed) {
                            if (confirmed) {
                                // An unfollow is sent only after the user confirms in the dialog;
                                // dismissing the dialog changes nothing.
                                requestAttention(String.valueOf(personalInfo.getUserId()), false);
                            }
                        }
                    }).show();
                } else {
                    // 未关注，直接关注
                    requestAttention(String.valueOf(personalInfo.getUserId()), true);
                }
            }
        });
        // Adds haptic feedback to the follow button; the compact button and tab strip are
        // registered the same way.
        HapticFeedback.INSTANCE.register(followButton);
        followButtonCompact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关注/取消关注的逻辑在 followButton 中，这里直接触发 followButton
               followButton.performClick();
            }
        });
        HapticFeedback.INSTANCE.register(followButtonCompact);
        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the user's live room on its "聊天" tab, but only for anchors with loaded
                // info; otherwise the click does nothing.
                if (personalInfo != null && personalInfo.isAnchor()) {
                    LiveParams params = new LiveParams(personalInfo.getAnchorId());
                    params.setTabName("聊天");
                    LiveRoomNavigator.open(UMyMesActivity.this, params);
                }
            }
        });
        chatEntryView.setOnClickListener(this::onChatEntryClick);
        introButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intro screen opens only on the user's own page. It receives the anchor data
                // and room description gathered by the loadAnchorDetail chain, which may still be
                // unset if those requests have not finished.
                if (isSelf()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), IntroActivity.class);
                    intent.putExtra("isAnchor", isAnchor);
                    intent.putExtra("anchorId", anchorId);
                    intent.putExtra("roomDesc", roomDesc);
                    startActivity(intent);
                }
            }
        });
        editIntroButton.setOnClickListener(this::onIntroEntryClick);
        // Each count and its label open the same list; the label handlers simply forward a click
        // to the count view, so the login check lives in one place.
        findViewById(IdRes2.tv_focus_count).setOnClickListener(this::onFocusCountClick);
        findViewById(IdRes2.focus_label).setOnClickListener(this::onFocusCountProxyClick);
        findViewById(IdRes2.tv_fans_count).setOnClickListener(this::onFansCountClick);
        findViewById(IdRes2.tv_fans_label).setOnClickListener(this::onFansCountProxyClick);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                if (!isSelf() || tabTitles == null) {
                } else if (tabTitles.get(position).contains("有料")){
                } else if (tabTitles.get(position).contains("评论")){
                }
                // Whichever tab is chosen, the more button is hidden and the index is stored for
                // onMoreClick.
                moreButton.setVisibility(View.GONE);
                currentTabIndex = position;
            }
        });
        moreButton.setOnClickListener(this::onMoreClick);
        HapticFeedback.INSTANCE.register(moreButton);
    }

    private void showMorePopup(View anchor) {
        // The popup is built once with the logged-in user's uid as a string, so it assumes a user
        // is logged in at that point.
        if (morePopup == null) {
            UserInfo userInfo = UserManager.getUserInfo();
            morePopup = new ActionPopupWindow(this, userInfo.getUid()+"");
        }
        morePopup.show(anchor);
    }

    @Override
    protected void initSystemBar() {
        // The default skin uses a fixed navigation bar color, and other skins reuse the status bar
        // color; both keep light status bar icons.
        if (SkinManager.getInstance().isDefaultSkin()) {
            ImmersionBar.with(this).statusBarDarkFont(false, .5f).navigationBarColor(ColorRes2.color_181920).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false, .5f).navigationBarColor(getStatusBarColor()).init();
        }
    }

    @Override
    protected boolean isCustomSystemBar() {
        return true;
    }

    /**
     * 设置tabs，帖子和评论总是展示，其余 tab 根据身份类型展示
     *
     * @param identityType 身份类型：1=主播；2=撰稿；3=发料；4=主播+撰稿；5=主播+发料；6=撰稿+发料；7=主播+撰稿+发料
     */
    private void setupTabs(int identityType) {
        // Titles and fragments are rebuilt from scratch on each call, so a reload replaces the
        // whole adapter.
        tabTitles = new ArrayList<>();
        // Post tab parameters use index 0 and this activity's hashCode as the parent, presumably
        // so the fragment can tell which page hosts it.
        ZoneParams params = new ZoneParams().setUserId(userId + "").setIndex(0).setParentHashCode(hashCode());
        // All five candidate fragments are created on every call, even those the identity type
        // leaves out of the pager.
        Fragment postReleaseFragment = (Fragment) ArouterHelper.getInstance()
                .build("/INFORMATION/PersonalPostReleaseFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", params)
                .navigation();
        Fragment commentFragment = (Fragment) ArouterHelper.getInstance()
                .build("/INFORMATION/InfoZoneCommentFragment")
                .withString("personal_user_id", userId + "")
                .withString("personal_user_name", personalInfo.getNickname())
                .withInt("index", 1)
                .withInt("parentHashCode", hashCode())
                .withString("personal_head_url", personalInfo.getHeadImgUrl())
                .withBoolean("isHomePageCommen", true)
                .navigation();
        Fragment infoZonePublishFragment = (Fragment) ArouterHelper.getInstance().build("/INFORMATION/InfoZonePublishFragment")
                .withString("personal_user_id", userId + "")
                .withInt("type", -1)
                .withInt("index", 0)
                .withBoolean("isHomePageJump", true)
                .withInt("parentHashCode", hashCode())
                .navigation();

        Fragment materialPubFragment = (Fragment) ArouterHelper.getInstance().build("/INFORMATION/MaterialPublishFragment")
                .withSerializable("personalInfo", personalInfo)
                .navigation();

        AnchorZoneParams params2 = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(anchorId).setUserId(userId + "").setIndex(0).setParentHashCode(hashCode());
        Fragment anchorDynamicFragment = (Fragment) ArouterHelper.getInstance()
                .build("/LIVEzone/AnchorDynamicFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", params2)
                .navigation();

        ArrayList<Fragment> fragments = new ArrayList<>();
        // The posts tab is always first, whatever the identity type.
        tabTitles.add("帖子(" + personalInfo.getPostCount() + ")");
        fragments.add(postReleaseFragment);
        // Adds the middle tabs for the identity code. For example, 5 gives 帖子, 动态, 有料, 评论 and 7
        // gives 帖子, 动态, 有料, 头条, 评论. Case 6 puts 有料 before 头条.
        switch (identityType) {
            case 1:// 主播
                tabTitles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(anchorDynamicFragment);
                break;
            case 2:// 撰稿
                tabTitles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(infoZonePublishFragment);
                break;
            case 3:// 发料
                tabTitles.add("有料(" + personalInfo.getInformationCount() + ")");
                fragments.add(materialPubFragment);
                break;
            case 4:// 撰稿+主播
                tabTitles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(anchorDynamicFragment);

                tabTitles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(infoZonePublishFragment);
                break;
            case 5:// 主播+发料
                tabTitles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(anchorDynamicFragment);

                tabTitles.add("有料(" + personalInfo.getInformationCount() + ")");
                fragments.add(materialPubFragment);
                break;
            case 6:// 撰稿+发料
                tabTitles.add("有料(" + personalInfo.getInformationCount() + ")");
                fragments.add(materialPubFragment);

                tabTitles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(infoZonePublishFragment);
                break;
            case 7://撰稿+主播+发料
                tabTitles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(anchorDynamicFragment);

                tabTitles.add("有料(" + personalInfo.getInformationCount() + ")");
                fragments.add(materialPubFragment);

                tabTitles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(infoZonePublishFragment);
                break;
            // Code 0 or any unknown value adds no middle tab, leaving only posts and comments.
            default:
                break;
        }
        // The comments tab is always last, so a user with no identity still gets two tabs.
        tabTitles.add("评论(" + personalInfo.getCommentAndReplyCount()+ ")");
        fragments.add(commentFragment);

        // Uses the activity's support fragment manager, so the pager pages are owned by this
        // activity.
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(),
                fragments);
        viewPager.setAdapter(adapter);
        // The title array and the fragment list are filled in step, so tab position n always
        // matches fragment n.
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        HapticFeedback.INSTANCE.register(tabLayout);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The id arrives as a string; Long.valueOf throws NumberFormatException if it is not a
        // number.
        String id = getIntent().getStringExtra("userId");
        if (!TextUtils.isEmpty(id)) {
            userId = Long.valueOf(id);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_person_home_page;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private boolean isSelf() {
        // True only when an id is set, it is non-zero and it equals the logged-in user's id.
        return userId != 0 && UserManager.getUserId() == userId;
    }

    private void openLiveOrGuest(boolean isSeed) {
        // Checks whether the current user is frozen before navigating anywhere.
        httpApi.judgeUserFreeze(new HttpCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean freeze) {
                // If the user is not frozen, isSeed true opens the guest activity; false opens the
                // playback screen with a circleId of -1.
                if (!freeze) {
                    if (isSeed) {
                        ArouterHelper.getInstance().build("/INFORMATION/LMulGuestActivity").navigation();
                    } else {
                        ArouterHelper.getInstance().build("/LIVE/LivePlaybackActivity").withLong("circleId", -1).navigation(UMyMesActivity.this);
                    }
                } else {
                    // Frozen users get a toast and stay on this page.
                    ToastUtils.show("用户已冻结");
                }
            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onMoreClick(View v) {
        if (!UserManager.isLogin()) {
            openLoginPage();
            return;
        }
        // Guards clicks that happen before the first successful profile bind has created the tabs.
        if (tabTitles == null || tabTitles.size() <= 0) {
            return;
        }
        // The action is chosen by the current tab's title: 动态 opens playback, 帖子 opens the guest
        // screen, 头条 shows the popup, and 有料 or 评论 do nothing.
        if (tabTitles.get(currentTabIndex).contains("动态")) {
            openLiveOrGuest(false);
        } else if (tabTitles.get(currentTabIndex).contains("帖子")) {
            openLiveOrGuest( true);
        } else if (tabTitles.get(currentTabIndex).contains("头条")) {
            showMorePopup(moreButton);
        }
    }

    private void onCloseClick(View v) {
        finish();
    }

    ///个人信息加载结果
    private void onPersonalInfoResult(Resource<PersonalInfo> result) {
        // Success hides the error layout and binds the data; any failure shows both the error
        // layout and the base error page.
        if (result.isSuccess()) {
            loadErrorLayout.setVisibility(View.GONE);
            bindPersonalInfo(result);
        } else {
            loadErrorLayout.setVisibility(View.VISIBLE);
            showErrorPage("");
        }
    }

    private void onChatEntryClick(View v) {
        // Forwards the click to chatButton, so the anchor check is written only once.
        chatButton.performClick();
    }

    private void onIntroEntryClick(View v) {
        // Forwards the click to introButton, so the own-page check and the extras are written only
        // once.
        introButton.performClick();
    }

    private void onFocusCountClick(View v) {
        if (!UserManager.isLogin()) {
            openLoginPage();
            return;
        }
        // Passes type 1 here and type 2 for fans, always with the viewed user's id rather than the
        // logged-in user's.
        PerPsActivity.start(activity, 1, 0, String.valueOf(userId));
    }

    private void onFocusCountProxyClick(View v) {
        findViewById(IdRes2.tv_focus_count).performClick();
    }

    private void onFansCountClick(View v) {
        if (!UserManager.isLogin()) {
            openLoginPage();
            return;
        }
        PerPsActivity.start(activity, 2, 0, String.valueOf(userId));
    }

    private void onFansCountProxyClick(View v) {
        findViewById(IdRes2.tv_fans_count).performClick();
    }


    private void onUserInfoUpdated(UpdateUserInfo updateUserInfo) {
        // Only a non-empty avatar URL is applied, and it refreshes both the large and small
        // avatars; other updated fields are ignored here.
        if (updateUserInfo != null && !TextUtils.isEmpty(updateUserInfo.getAvatar())) {
            ImageLoader.loadAvatar(activity, updateUserInfo.getAvatar(), (ImageView) findView(IdRes2.iv_avatar));
            ImageLoader.loadAvatar(activity, updateUserInfo.getAvatar(), (ImageView) findView(IdRes2.iv_avatar_small));
        }
    }

    ///关注业务
    private void requestAttention(String userId, boolean attention) {
        // The loading indicator is shown before the request and hidden on both success and
        // failure.
        showLoading();
        viewModel.toggleAttention(userId, attention, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult data) {
                hideLoading();
                // Local state changes only after the server succeeds. Both buttons and
                // personalInfo stay in sync, so the next click picks the right branch.
                followButton.setSelected(attention);
                followButtonCompact.setSelected(attention);
                personalInfo.setAttention(attention);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                // The error text depends on the direction: follow_failed when following,
                // unfollow_failed when unfollowing.
                ToastUtils.show(ResourceHelper.getString(attention ? StringRes.follow_failed : StringRes.unfollow_failed));
            }
        });
    }

    //处理返回结果
    private void bindPersonalInfo(Resource<PersonalInfo> result) {
        // Replaces the cached profile; every handler that reads personalInfo sees this value from
        // now on.
        personalInfo = result.getData();
        ImageLoader.loadAvatar(activity, personalInfo.getHeadImgUrl(), (ImageView) findView(IdRes2.iv_avatar));
        ImageLoader.loadAvatar(activity, personalInfo.getHeadImgUrl(), (ImageView) findView(IdRes2.iv_avatar_small));
        ((TextView) findViewById(IdRes2.tv_nickname)).setText(personalInfo.getNickname());
        ((TextView) findViewById(IdRes2.tv_nickname_small)).setText(personalInfo.getNickname());
        ((TextView) findViewById(IdRes2.tv_focus_count)).setText(String.valueOf(personalInfo.getFocusCount()));
        ((TextView) findViewById(IdRes2.tv_fans_count)).setText(String.valueOf(personalInfo.getFansCount()));
        chatButton.setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        chatEntryView.setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        findViewById(IdRes2.tv_chat_entry).setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        ImageLoader.loadImage(activity, personalInfo.getNobiliyImg(), (ImageView) findView(IdRes2.iv_nobility));
        // The wealth badge is resized to 66x28 dp only when an image URL exists; otherwise it
        // keeps its layout size. The image load below runs either way.
        if (!TextUtils.isEmpty(personalInfo.getWealthLevelImg())) {
            ViewGroup.LayoutParams params = wealthLevelBadge.getLayoutParams();
            params.width = dpToPx(66);
            params.height = dpToPx(28);
        }
        ImageLoader.loadImage(activity, personalInfo.getWealthLevelImg(), wealthLevelBadge);
        tagsLabel.setText(isSelf()?"我的标签":"TA的标签");
        // 根据身份组合出 tab 类型，见 setupTabs
        int index = 0;
        // Combines the three flags into setupTabs' code. Anchor gives 1, then editor turns 1 into
        // 4 (or 0 into 2), then prophecy author maps 1→5, 2→6, 4→7 and 0→3. So an editor who is
        // also a prophecy author ends at 6.
        if (personalInfo.isAnchor()) {
            index = 1;//动态
            anchorTag.setVisibility(View.VISIBLE);
        }
        if (personalInfo.getIsEditor() == 1) {
            findViewById(IdRes2.tv_editor_tag).setVisibility(View.VISIBLE);
            if (index == 1) {
                index = 4;//动态+头条
            } else {
                index = 2;//头条
            }
        }
        if (personalInfo.getIsProphecyAuthor() == 1) {
            findViewById(IdRes2.tv_prophecy_tag).setVisibility(View.VISIBLE);
            if (index == 1) {
                index = 5;//动态+有料
            } else if (index == 2) {
                index = 6;//头条+有料
            } else if (index == 4) {
                index = 7;//头条+动态+有料
            }else {
                index = 3;//有料
            }
        }
        // The tag title and tag area are shown only when the user has at least one identity.
        if (index != 0) {
            findViewById(IdRes2.tags_title_layout).setVisibility(View.VISIBLE);
            findViewById(IdRes2.tags_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(IdRes2.tags_title_layout).setVisibility(View.GONE);
            findViewById(IdRes2.tags_layout).setVisibility(View.GONE);
        }

        // Both follow controls are hidden on the user's own page, and their selected state mirrors
        // the current follow status.
        followButtonCompact.setVisibility(isSelf()?View.GONE:View.VISIBLE);
        followButton.setVisibility(isSelf()?View.GONE:View.VISIBLE);
        followButton.setSelected(personalInfo.isAttention());
        followButtonCompact.setSelected(personalInfo.isAttention());
        // The intro button needs the feature switch on and the user's own page; the edit-intro
        // button below depends only on whether it is the user's own page.
        if (!FeatureSwitch.isFeatureOn(CodeConstants.code366())) {
            introButton.setVisibility(View.GONE);
        }
        else {
            introButton.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        }

        editIntroButton.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        moreButton.setVisibility(isSelf() ? View.GONE : View.GONE);
        // Tabs are rebuilt on every successful bind, including retries and reloads.
        setupTabs(index);

        // Only the user's own page starts the anchor detail request, which then chains to the live
        // detail request.
        if (isSelf()){
            loadAnchorDetail();
        }
    }


    ///重新加载数据
    @Override
    protected void loadData() {
        // Unboxes userId, and a zero id skips the request.
        if (userId.longValue() != 0) {
            viewModel.loadPersonalInfo(userId);
        }
    }

    /**
     * Starts this page with the id as a string extra, the form initParams expects.
     */
    public static void launch(Activity activity, String userId) {
        Intent intent = new Intent();
        intent.setClass(activity, UMyMesActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    private void openLoginPage() {
        // Opens the login screen without waiting for a result; this page reloads only through its
        // normal lifecycle.
        startActivity(new Intent(getContext(), InGalActivity.class));
    }

    @Override
    public void initViewModel() {
        // initListeners and loadData both use viewModel, so it has to be assigned before they run.
        this.viewModel = getViewModel(PersonHomePageVM.class);
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initViews() {
        appBarLayout = (AppBarLayout) this.findViewById(IdRes2.app_bar_layout);
        toolbarLayout = (ConstraintLayout) this.findViewById(IdRes2.cl_header);//内容
        collapsedTitleBar = (LinearLayout) this.findViewById(IdRes2.ll_collapsed_title);
        loadErrorLayout = (RelativeLayout) this.findViewById(IdRes2.rl_load_error);
        this.placeholderView = (PlaceholderView) this.findViewById(IdRes2.placeholder_view);

        backButton = findViewById(IdRes2.iv_back);
        closeButton = findViewById(IdRes2.iv_close);
        chatButton = findViewById(IdRes2.tv_chat);
        chatEntryView = findViewById(IdRes2.tv_chat_entry);
        wealthLevelBadge = findViewById(IdRes2.iv_wealth_level);
        moreButton = findViewById(IdRes2.iv_more);

        introButton = findViewById(IdRes2.tv_intro);
        editIntroButton = findViewById(IdRes2.tv_edit_intro);
        followButtonCompact = findViewById(IdRes2.follow_compact);
        tagsLabel = findViewById(IdRes2.tv_tags_label);
        anchorTag = findViewById(IdRes2.tv_anchor_tag);

        tabLayout = findViewById(IdRes2.tab_layout);
        viewPager = findViewById(IdRes2.view_pager);
        followButton = findViewById(IdRes2.follow_button);
        hiddenFansCountView = findViewById(IdRes2.tv_fans_label);
        fansCountView = findViewById(IdRes2.tv_fans_count);
        // Fan count visibility is set once here, from a stored flag that defaults to false.
        refreshFansCountVisibility();
    }

    private void refreshFansCountVisibility() {
        boolean visible = MmkvUtils.getBoolean("anchor_fans_count_show", false);
        // INVISIBLE keeps the hidden views' space in the layout, so the header layout stays the
        // same whichever way the flag is set.
        fansCountView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        hiddenFansCountView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
    @Override
    protected void initObservers() {
        super.initObservers();
        // Avatar changes posted elsewhere under this key refresh the header while this activity's
        // lifecycle is active.
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, this::onUserInfoUpdated);
    }

    public int dpToPx(int dp) {
        // Uses the system display metrics and truncates the result. For example, 66 dp at density
        // 3.0 gives 198 px, and 28 dp at density 2.75 gives 77 px.
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    private void loadLiveDetail(String anchorId, long userId) {
        // Requested with both the anchor id and the user id, right after the anchor lookup
        // succeeds.
        httpApi.getLiveDetailV2(anchorId, userId, new HttpCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 data) {
                if (data == null) {
                    return;
                }
                // Only the system description is kept. A null response or a failure leaves
                // roomDesc unchanged.
                roomDesc = data.getSystemDesc();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });

    }
}

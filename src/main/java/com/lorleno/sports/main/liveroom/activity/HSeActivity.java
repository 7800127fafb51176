/*
 * Runs a live-room screen: it loads a room's detail through the view model, copies it into the
 * shared room parameters, builds the info fragments and tab pages, then creates or reuses a
 * danmaku video view and plays a URL picked by a play-URL provider. Most work is event-driven,
 * with view-model LiveData results and LiveEventBus channels keyed by liveUuid feeding handlers
 * for follow state, danmaku, definitions, online counts, ads and kick-outs. A progress timer and
 * DefinitionChangeHandler switch definitions while playing. onPause can park the player in
 * DanmuCacheManager under playKey for floating playback, and onResume or playUrl take it back.
 * initListener dereferences views made in initView and initControllers, so it relies on those
 * having run first.
 */
package com.lorleno.sports.main.liveroom.activity;

import app.network.DomainManager;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.argument.DlnaDevice;

import app.util.LoginHelper;
import room.RecommendProvider;

import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.anchor.AnchorBackView;
import com.dueeeke.videocontroller.component.anchor.AnchorCompleteView;
import com.dueeeke.videocontroller.component.anchor.AnchorDanmuSettingView;
import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.anchor.ResolutionOptionsView;
import com.dueeeke.videocontroller.component.anchor.ResolutionPromptView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videoplayer.util.SideBlackBarManager;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.manager.PCLiveAnimationFragment;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.ChatMsgBody;
import com.lorleno.sports.baselib.data.live.data.entity.BtingRequest;
import com.lorleno.sports.baselib.data.live.data.entity.LiveAd;
import com.lorleno.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.lorleno.sports.baselib.utils.MultiItemType;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.cast.engine.DeviceListDialog;
import com.lorleno.sports.cast.engine.DlnaCastManager;
import com.lorleno.sports.common.base.BaseDialogFragment;
import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.base.CommonFragmentLeakStateAdapter;
import com.lorleno.sports.common.data.bean.FollowState;
import com.lorleno.sports.common.data.bean.LiveVideo;
import com.lorleno.sports.common.data.bean.RangeL;
import com.lorleno.sports.qmty1.widget.comment.dialog.InputTextMsgDialog;
import com.lorleno.sports.common.dialog.PromptDialog;
import com.lorleno.sports.common.manager.AttentionManager;
import com.lorleno.sports.common.manager.LivePlayUrlProvider;
import com.lorleno.sports.common.manager.PlayerHelper;
import com.lorleno.sports.common.manager.PlayUrlProvider;
import com.lorleno.sports.common.manager.ProgressTimer;
import com.lorleno.sports.common.manager.RobotPlayUrlProvider;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.manager.levitation.LivePIPView;
import com.lorleno.sports.common.manager.levitation.FloatWindowManager;
import com.lorleno.sports.common.webview.LiveWebview;
import com.lorleno.sports.common.widget.dialog.ChoiceDialog;
import com.lorleno.sports.common.sharesdk.ShareHelper;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.launcher.entity.LiveRoomParams;
import com.lorleno.sports.main.liveroom.fragment.LiveAboutVideoFragment;
import com.lorleno.sports.main.liveroom.fragment.LiveChatFragment;
import com.lorleno.sports.main.liveroom.fragment.LiveMatchDetailFragment;
import com.lorleno.sports.main.liveroom.fragment.LiveOfflineFragment;
import com.lorleno.sports.main.liveroom.fragment.LivePrivateChatFragment;
import com.lorleno.sports.main.liveroom.vm.PCLiveVM;
import com.lorleno.sports.main.ui.fragment.AnchorInfoNewFragment;
import com.lorleno.sports.main.ui.fragment.AnchorRankFragment;
import com.lorleno.sports.main.ui.fragment.GsBtFragment;
import com.lorleno.sports.main.ui.fragment.LiveGsFragment;
import com.lorleno.sports.main.widget.AnchorAdView;
import com.lorleno.sports.main.widget.LiveFollowLayout;
import com.lorleno.sports.main.widget.TextViewVertical;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.widget.QrCodeDownloadView;
import com.tencent.superplayer.SuperPlayerView;

import app.core.prefs.AppRouter;
import app.core.prefs.MmkvUtils;
import app.core.prefs.SpUtils;
import display.DensityUtils;
import app.core.prefs.DoubleClickChecker;
import app.core.prefs.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

import res.DialogStyleRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;
import res.StringRes2;

import helper.LayoutUtils;
import helper.PlayerLifecycle;
import app.network.DomainConfigApi;

import share.ShareInfo;

import report.ReportService;

import router.ArouterHelper;

import app.AppContextHolder;

import cache.DanmuCacheManager;

import resource.Resource;

import stat.ReportHelper;

import config.FeatureKeys;
import features.FeatureSwitch;

import feature.LiveTabConfig;

import api.ReportApi;

import navigation.LiveRoomNavigator;
import app.labels.TabRes;

import app.common.HapticFeedback;
import ui.ScreenWakeManager;

import screen.ScreenUtils;

import toast.ToastUtils;

public class HSeActivity extends BaseLiveActivity {

    /**
     * View model that loads detail, ads, online counts and follow state; its LiveData fields are
     * observed in initListener.
     */
    private PCLiveVM liveViewModel;
    private FragmentManager fragmentManager;
    /**
     * Titles of the pages in viewPager, in the same order their fragments are added to the
     * adapter, so a title's index is also its page index; setupTabs rebuilds it and the tab-dot
     * observer looks tabs up in it.
     */
    private List<String> tabTitles = new ArrayList<>();

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The player currently on screen. playUrl and onResume may swap it for the instance cached in
     * DanmuCacheManager, so other code must not hold an older reference to it.
     */
    private DanmukuVideoView videoView;
    private FrameLayout videoFrame;
    private ViewGroup videoContainer;
    private ImageView backButton;
    private PlaceholderView placeholderView;
    private ImageView coverView;
    private View topSpace;

    private InputTextMsgDialog inputDialog;
    private PlayerHelper playerHelper;
    private StandardVideoController videoController;
    private MatchPrepareView prepareView;
    private MatchErrorView errorView;
    private AnchorLiveControlView liveControlView;
    private AnchorTitleView titleView;
    private AnchorBackView backView;
    private AnchorCompleteView completeView;
    private MatchGestureView gestureView;
    private AnchorDanmuSettingView danmuSettingView;
    private ResolutionOptionsView resolutionOptionsView;
    private ResolutionPromptView resolutionPromptView;
    private WatermarkView watermarkView;
    private AnchorAdView adView;

    private LiveFollowLayout followLayout;
    private ShareInfo shareInfo;

    /**
     * True when the detail's hide flag is "1"; the player is then muted, covered by a web page
     * mask, given only the back control, and the progress timer is not started.
     */
    private boolean isHide;
    /**
     * Page loaded into the mask web view when isHide is set; an empty value from the detail is
     * replaced by a bundled local empty page.
     */
    private String animUrl;

    /**
     * Chosen in setupPlayer, robot provider for robot anchors, live provider otherwise; it maps
     * definition names to URLs and is read by the progress listener and DefinitionChangeHandler.
     */
    private PlayUrlProvider playUrlManager;
    private ProgressTimer progressTimer;

    /**
     * Recommended anchors for a room that cannot play, exposed to other screens through
     * recommendProvider.
     */
    private List<LiveDetailEntityV4.RecommendAnchorBean> recommendList;
    /**
     * Set just before finish() on a kick-out so shouldEnterPip turns false and the pause that
     * follows does not start floating playback.
     */
    private boolean kicked;
    /**
     * Whether the room is live and playable; set from the detail, then overwritten by the
     * live-status event. Gates danmaku, floating playback and the recommend provider.
     */
    private boolean canPlay;
    /**
     * Key of this room's player in DanmuCacheManager, built as anchor id followed by room record
     * id; for example anchor "12" with record "345" gives "12345".
     */
    private String playKey;
    /**
     * True after onPause handed the player to DanmuCacheManager; onResume clears it, and while it
     * is set releasePlayer leaves the player unreleased.
     */
    boolean inPipSession;
    private ReportService reportService;
    protected AttentionManager attentionManager;

    private TextViewVertical verticalTitleView;
    private TextView stbIdView;

    /**
     * Shared by PlayerHelper, the resolution picker and the progress listener, so every definition
     * switch runs through the same handler.
     */
    private DefinitionChangeHandler definitionListener = new DefinitionChangeHandler(this);

    /**
     * Runs on each ProgressTimer tick: it feeds the position to the provider's speed tracking,
     * then either follows the provider's auto URL or warns about a weak network.
     */
    private ProgressTimer.ProgressListener progressListener = new ProgressTimer.ProgressListener() {
        @Override
        public void onUpdate(long currentPosition) {
            // The provider and view are null until setupPlayer and playUrl have run, and the timer
            // can tick before then.
            if (playUrlManager != null && videoView != null) {
                playUrlManager.updateSpeed(currentPosition);
            }

            if (playUrlManager != null && videoView != null) {
                String currentDefinition = StringUtils.nullToEmpty(videoView.getDefinitionName());
                Logger.log("0xAuto/change", "currentDefinition=" + currentDefinition);
                // On the auto definition the provider may return a different URL after
                // updateSpeed; when it differs from the playing one the handler switches with
                // source 2, which shows a prompt only on success and never reopens the options
                // list.
                if ("自动".equals(currentDefinition)) {
                    if (definitionListener != null) {
                        String autoUrl = playUrlManager.getUrl("自动");
                        if (!TextUtils.isEmpty(autoUrl)) {
                            if (!autoUrl.equals(videoView.getmUrl())) {
                                definitionListener.onChange("自动", 2);
                            }
                        }
                    }
                } else {
                    // For a fixed definition the toast appears when the definition's range has an
                    // x greater than the current position, for example x 800 and position 500.
                    RangeL range = PlayUrlProvider.getRange(videoView.getDefinitionName());
                    if (range != null && range.x > currentPosition) {
                        showToast("您当前网络不佳，建议调整清晰度或选择自动切换");
                    }
                }

            }
        }
    };
    /**
     * Marks the share-screen button selected exactly when the listener's previousState argument
     * equals 2, and unselected for any other value.
     */
    private DlnaCastManager.OnPlayStateListener castConnectListener = new
            DlnaCastManager.OnPlayStateListener() {
        @Override
        public void onStateChanged(DlnaDevice device, int previousState) {
            if (titleView != null && titleView.getShareSreenView() != null) {
                titleView.getShareSreenView().setSelected(previousState == 2);
            }
        }
    };
    /**
     * Registered by liveUuid in the shared recommendProviders map, so other code can read this
     * room's playability and recommend list without holding the activity.
     */
    private RecommendProvider recommendProvider = new RecommendProvider() {
        @Override
        public boolean canPlay() {
            return canPlay;
        }

        @Override
        public List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendList() {
            return recommendList;
        }
    };
    private Handler handler = new Handler();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ReportApi reportApi = new ReportApi();

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_live_room;
    }

    @Override
    public void initParams() {
        liveViewModel = getViewModel(PCLiveVM.class);
        // The map holds a WeakReference, so registering here does not by itself keep the provider
        // or the activity alive.
        BaseLiveActivity.recommendProviders.put(liveUuid, new WeakReference<>(recommendProvider));
        // roomParams is filled in stages: ids and screen width here, the video height in initView,
        // and the rest from the detail in applyDetailInfo.
        roomParams = new LiveRoomParams();
        roomParams.setAnchorId(launchParams.getAnchorId());
        roomParams.setLiveUUID(liveUuid);
        roomParams.setRandomUserId(liveViewModel.getRandomUserId());
        roomParams.setScreenWidth(ScreenUtils.getScreenWidth(this));
    }

    @Override
    protected void initView() {
        // Order matters below: the managers and helpers are created before initControllers, and
        // the control components must exist before initListener attaches click listeners to them.
        fragmentManager = getSupportFragmentManager();
        inputDialog = new InputTextMsgDialog(this, DialogStyleRes.common_dialog);
        attentionManager = new AttentionManager(context, fragmentManager, this);

        playerHelper = new PlayerHelper(this, fragmentManager);
        playerHelper.setDefinitionChangeListener(definitionListener);

        progressTimer = new ProgressTimer();
        progressTimer.setListener(progressListener);

        // The cast manager is a singleton; onDestroy calls its release, so init runs on each
        // creation.
        DlnaCastManager.getInstance().init();
        DlnaCastManager.getInstance().addOnConnectListener(castConnectListener);
        videoContainer = findViewById(IdRes2.video_container);
        backButton = findViewById(IdRes2.back_button);
        placeholderView = findViewById(IdRes2.placeholder);
        coverView = findViewById(IdRes2.cover_view);
        tabLayout = findViewById(IdRes2.tab_layout);
        followLayout = findViewById(IdRes2.follow_layout);
        viewPager = findViewById(IdRes2.view_pager);
        topSpace = findViewById(IdRes2.top_space);
        initControllers();

        videoFrame = (FrameLayout) findView(IdRes2.video_frame);

        // Pads the top spacer by the status bar height so the video is not drawn under it.
        ViewGroup.LayoutParams layoutParams = topSpace.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        topSpace.setLayoutParams(layoutParams);

        // Fixes the video area at 16:9 of the screen width; a 1080 px wide screen gives 1080 * 9 /
        // 16.0 = 607.5, cut to 607 px, which is also stored in roomParams and LayoutUtils.
        int videoViewHeight = (int) (roomParams.getScreenWidth() * 9 / 16.0f);
        roomParams.setVideoHeight(videoViewHeight);
        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        params.height = videoViewHeight;
        videoContainer.setLayoutParams(params);
        LayoutUtils.setVideoHeight(videoViewHeight);

        verticalTitleView = findViewById(IdRes2.vertical_title);
        stbIdView = findViewById(IdRes2.stb_id_text);
    }

    @Override
    protected void initListener() {
        liveViewModel.detailResult.observe(this, result -> onLiveDetailResult(result));
        setPageErrorRetryListener(view -> onRetryClick(view));
        // Each page change posts the page's title on a channel keyed by liveUuid; an index past
        // tabTitles posts an empty string instead of failing.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                String pageTitle = "";
                if (tabTitles != null && tabTitles.size() > position) {
                    pageTitle = tabTitles.get(position);
                }

                LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + liveUuid,
                        String.class)
                        .post(StringUtils.nullToEmpty(pageTitle));
            }
        });
        LiveEventBus.get("event_danma" + liveUuid,
                ChatMsgBody.class)
                .observe(this, body -> onDanmuMessage(body));
        backButton.setOnClickListener(view -> onCloseClick(view));
        titleView.getMoreView().setOnClickListener(view -> onMoreClick(view));
        backView.setOnBackClickListener(view -> onBackClick(view));
        titleView.getFollowView().setOnClickListener(view -> onFollowClick(view));
        // Share-screen button: taps within 800 ms of the last accepted one are dropped, and full
        // screen is exited first so the dialog shows over the normal layout.
        titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClick < 800) {
                    return;
                }
                lastClick = System.currentTimeMillis();
                exitFullScreen();

                // A selected button means this room is being cast, so the tap offers to stop the
                // cast; otherwise it lists devices for the URL now playing.
                if (titleView.getShareSreenView().isSelected()) {
                    ChoiceDialog dialog = new ChoiceDialog(HSeActivity.this, "关闭投屏?");
                    dialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            DlnaCastManager.getInstance().stopCast();
                        }

                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    if (videoView != null) {
                        String url = videoView.getmUrl();
                        showCastDevices(url);
                    }
                }
            }
        });
        if (inputDialog != null) {
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Typed text is not sent from here; it is posted on the event bus for
                    // whichever listener handles chat sending.
                    LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).post(msg);
                }

                @Override
                public void dismiss() {
                }
            });
        }
        liveControlView.setOnEmojiBtListener(view -> onEmojiClick(view));
        liveControlView.setOnKeyboardListner(view -> onKeyboardShown(view));
        // Leaving portrait dismisses any open input dialog through onKeyboardChanged.
        liveControlView.setOnScreenOrientationListener(new AnchorLiveControlView.ScreenOrientationChangeListener() {
            @Override
            public void onChange(boolean isOrientationPortrait) {
                onKeyboardChanged(isOrientationPortrait);
            }
        });
        liveViewModel.onlineCountResult.observe(this, result -> onOnlineCountChanged(result));
        liveViewModel.playUrlResult.observe(this, result -> onPlayUrlChanged(result));
        LiveEventBus.get("KEY__LIVE_STATUS__" + liveUuid, Boolean.class).observe(this,
                live -> onLiveStatusChanged(live));
        LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + liveUuid,
                String.class).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String title) {
                        if (titleView != null && !TextUtils.isEmpty(title)) {
                            titleView.setTitle(title);
                        }
                    }
                });
        // Any value on this channel counts as a kick-out, whatever its content.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + liveUuid, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean kickOut) {
                showLongToast("您已被踢出房间");
                kicked = true;
                finish();
            }
        });
        // Switching definition needs a login; the boolean returned tells the options view whether
        // the switch restarted playback, and it is false when logged out.
        resolutionOptionsView.setOnDefinitionClickListener(new ResolutionOptionsView.OnDefinitionClickListener() {
            @Override
            public boolean onChangeDefinition(String definition) {
                if (UserManager.isLogin()) {
                    if (definitionListener != null) {
                        return definitionListener.onChange(definition, 1);
                    }
                } else {
                    ToastUtils.showText("请登录后设置分辨率");
                }

                return false;
            }
        });
        // The timer result is read as seconds: every multiple of 30 reports watch time in
        // milliseconds and every multiple of 60 reloads the online count while the video shows. At
        // 60 both run and report 60000 ms; at 90 only the report runs, with 90000 ms.
        liveViewModel.timerResult.observe(this, new Observer<Resource<Long>>() {
            @Override
            public void onChanged(Resource<Long> result) {
                Long time = result.getData();
                Logger.log("0xLiveTimer", "time=" + time);
                if (time.longValue() % 30 == 0) {
                    Logger.log("0xLiveTimer", "执行每30秒上报");
                    liveViewModel.reportWatchTime(launchParams.getAnchorId(), time * 1000);
                }

                if (time.longValue() % 60 == 0) {
                    if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                        liveViewModel.loadOnlineCount(roomParams.getRoomId());
                    }
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_EXIT_FULL_SCREEN_x" + liveUuid,
                Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                exitFullScreen();
            }
        });
        // After a login the user info and follow state are refreshed, and the player helper is
        // told about the login 500 ms later on the main handler, which onDestroy clears.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        liveViewModel.refreshUserInfo();
                        liveViewModel.checkFollow(launchParams.getAnchorId());

                        mainHandler.postDelayed(() -> setPlayerLoggedIn(), 500);
                    }

                    private void setPlayerLoggedIn() {
                        if (playerHelper != null) {
                            playerHelper.setLogin(true);
                        }
                    }
                });

        // followCheckResult comes from checkFollow after a login; followResult comes from the
        // follow and unfollow calls.
        liveViewModel.followCheckResult.observe(this, result -> onFollowSuccess(result));
        liveViewModel.followResult.observe(this, result -> onFollowToggled(result));
        // Follow changes arrive through this event whether they start in this screen or elsewhere,
        // and onFollowStateChanged filters them by anchor user id.
        FollowState.registerFollowChangeEvent(this, state -> onFollowStateChanged(state));
        attentionManager.setDialogListener(new AttentionManager.AttentionListener() {
            @Override
            public void onDialogShow(boolean hasShowDialog) {
                LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW",
                        Boolean.class).post(hasShowDialog);
            }
        });
        attentionManager.addAttentionListener(view -> onAttentionClick(view));
        followLayout.setOnClickListener(view -> onFollowLayoutClick(view));
        HapticFeedback.INSTANCE.register(followLayout);

        // Whatever the open state carried by the event, the ad is reloaded from the server.
        LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + liveUuid,
                Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOpen) {
                liveViewModel.loadAd(roomParams.getAnchorId());
            }
        });
        liveViewModel.adResult.observe(this, new Observer<Resource<LiveAd>>() {
            @Override
            public void onChanged(Resource<LiveAd> result) {
                if (result.isSuccess() && adView != null) {
                    adView.setAd(result.getData());
                }
            }
        });
        // Reopens the room for the same anchor through the navigator with flag 131072.
        LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + liveUuid, Boolean.class).observe(this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean connectId) {
                        LiveParams params = new LiveParams();
                        params.setAnchorId(launchParams.getAnchorId());
                        params.setFlag(131072);
                        LiveRoomNavigator.open(HSeActivity.this, params);
                    }
                });
        LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + liveUuid,
                Boolean.class).observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean connect) {
                        errorView.replay();
                    }
                });
        LiveEventBus.get("key_cast_connect_state", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean connect) {
                        if (titleView != null && titleView.getShareSreenView() != null) {
                            titleView.getShareSreenView().setSelected(connect);
                        }
                    }
                });
        // Shows or hides a dot on the material tab; when that tab was not added, indexOf returns
        // -1 and nothing is changed.
        LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).observe(this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean anchorOnline) {
                        int index = tabTitles.indexOf("有料");
                        if (index != -1) {
                            if (anchorOnline) tabLayout.showDot(index); else tabLayout.hideMsg(index);
                            tabLayout.getMsgView(index).setBackgroundResource(DrawableRes.tab_dot); // 设置未读消息点  这里不要用当前角标的个数，用false，true
                            tabLayout.setMsgMargin(index, 14.0F, -7.0F); // 设置未读消息距离
                        }
                    }
                });
        // Each bet request shows its fragment, and the close event removes it by the same "Gs_Bt"
        // tag.
        LiveEventBus.get("KEY_GS_BT", BtingRequest.class)
                .observe(this, request -> showBetFragment(request));
        LiveEventBus.get("KEY_GS_BT_CLOSE", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean s) {
                        Fragment fragment = fragmentManager.findFragmentByTag("Gs_Bt");
                        if (fragment != null) {
                            fragmentManager.beginTransaction().remove(fragment).commit();
                        }
                    }
                });
    }

    /**
     * Also the retry action of the error page, so a repeat call reloads the detail and, through
     * applyDetailInfo, re-adds fragments and tabs.
     */
    @Override
    protected void loadData() {
        showLoading();
        liveViewModel.loadLiveDetail(launchParams.getAnchorId());
        if (UserManager.isLogin()) {
            liveViewModel.refreshUserInfo();
        }
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 监听屏幕旋转
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_" + liveUuid, Boolean.class)
                .post(newConfig.orientation
                        == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Coming back from floating playback: the on-screen player is released, then the cached player
     * under playKey, if any, takes its place in videoFrame with this screen's controller.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ViewUtils.INSTANCE.isShown(videoView)) {
            videoView.release();
            if (DanmuCacheManager.getInstance().hasPlayer()
                    && DanmuCacheManager.getInstance().getPlayer(playKey) != null) {
                DanmuCacheManager.getInstance().setShowing(false);
                videoView = (DanmukuVideoView) DanmuCacheManager.getInstance().getPlayer(playKey);
                videoView.setVideoController(videoController);
                attachView(videoFrame, videoView);
            } else if (videoView != null) {
                videoView.setVideoController(videoController);
                attachView(videoFrame, videoView);
            }
            // When no cached player exists under playKey the same view is restarted after release.
            videoView.start();
            inPipSession = false;
        }

        // Logged-out viewers see the login tip again on each resume.
        if (!UserManager.isLogin() && playerHelper != null) {
            playerHelper.showLoginTip();
        }
        PlayerLifecycle.INSTANCE.setForeground(true);
        ScreenWakeManager.getInstance().setKeepScreenOn(true);
    }

    /**
     * Leaves full screen, then pauses unless floating playback is about to take over. When it
     * does, the player gets a PIP controller, its on-screen danmaku are cleared, and it is cached
     * under playKey for onResume or a later playUrl.
     */
    @Override
    protected void onPause() {
        super.onPause();
        PlayerLifecycle.INSTANCE.setForeground(false);
        ScreenWakeManager.getInstance().setKeepScreenOn(false);
        if (ViewUtils.INSTANCE.isShown(videoView)) {
            if (videoController != null && videoView != null) {
                if (videoView.isFullScreen()) {
                    videoController.toggleFullScreen(this);
                }
            }

            if (videoView != null) {
                // The player keeps running only when floating is allowed and it is not in full
                // screen; otherwise it is paused.
                if (!shouldEnterPip() || videoView.isFullScreen()) {
                    videoView.pause();
                }
            }
        }

        if (shouldEnterPip()) {
            if (videoView != null) {
                if (!videoView.isFullScreen()) {
                    LivePIPController controller = new LivePIPController(ResourceUtils
                            .getContext());
                    controller.disableOrientation();
                    LivePIPView ganpaPipView = new LivePIPView(ResourceUtils
                            .getContext());
                    ganpaPipView.setAnchorId(launchParams.getAnchorId());
                    controller.addControlComponent(ganpaPipView);
                    videoView.setVideoController(controller);
                    videoView.clearDanmuOnScreen();
                    DanmuCacheManager.getInstance().putPlayer(playKey, videoView);
                    inPipSession = true;
                }
            }
        }
    }

    /**
     * False once playback is off, after a kick-out, when floating is blocked, or when
     * FloatWindowManager refuses.
     */
    private boolean shouldEnterPip() {
        return canPlay && !pipBlocked && !kicked && FloatWindowManager.getInstance()
                .canFloat(getBaseContext());
    }

    /**
     * Shows the anchor stb id and the hot count; values above 10000 are shown in units of 10000
     * with two decimals, so "123456" becomes 12.35 and an exact 10000 is shown as it is.
     */
    public void updateHotCount(LiveDetailEntityV4 liveDetail) {
        if (stbIdView != null && roomParams != null) {
            stbIdView.setText("主播ID:" + roomParams.getStb());
        }
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            if (liveControlView != null) {
                try {
                    String hotNum = liveDetail.getHotCount();
                    // An empty count becomes "0"; a value BigDecimal cannot parse throws and is
                    // caught below, leaving the old text in place.
                    if (TextUtils.isEmpty(hotNum)) {
                        hotNum = "0";
                    }
                    BigDecimal hot = new BigDecimal(hotNum);
                    if (hot.intValue() > 10000) {
                        BigDecimal big = hot.divide(new BigDecimal(10000.00), 2, BigDecimal
                                .ROUND_HALF_UP);
                        liveControlView.getFollowCountView().setText(big.floatValue() + "万");
                    } else {
                        // Below the threshold the raw string is shown, not the parsed number.
                        liveControlView.getFollowCountView().setText(liveDetail.getHotCount() != null ?
                                liveDetail.getHotCount() : "0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playerHelper != null) {
            playerHelper.dismiss();
        }
    }

    /**
     * Builds the QR download view from stored prefs and gives it to the controller and control
     * view. SideBlackBarManager is cleared first on every call, even when the method then returns
     * early.
     */
    private void setupDownloadQr(int isGreenLive) {
        SideBlackBarManager.getInstance().clear();
        String url = MmkvUtils.getString("SP_IM_DOWNLOAD_URL", "");

        // Skipped when the isGreenLive value is non-zero or no download URL is stored.
        if (isGreenLive != 0 || TextUtils.isEmpty(url)) {
            return;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (!url.contains("www")) {
                url = "https://www." + url;
            } else {
                url = "https://" + url;
            }
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        // Logged-in users add their channel before the stb tag; others send the tag only.
        if (UserManager.isLogin()) {
            url = url + "?channel=" + UserManager.getChannel() + "&tag=" + roomParams.getStb();
        } else {
            url = url + "?tag=" + roomParams.getStb();
        }
        String logoUrl = MmkvUtils.getString("SP_IM_DOWNLOAD_LOGO", "");
        String location = MmkvUtils.getString("SP_IM_DOWNLOAD_LOCATION", "");
        String downText = MmkvUtils.getString("SP_IM_DOWNLOAD_TEXT", "");
        QrCodeDownloadView view = new QrCodeDownloadView(this);
        view.setData(url, logoUrl, downText, location);

        videoController.setQrCodeViewTarget(view);
        liveControlView.setQrCodeViewTarget(view);
    }

    /**
     * Copies a loaded detail into roomParams and the follow UI, adds the fragments and tabs, then
     * starts playback only when the room can play. Fragments are added after roomParams is filled
     * because they are built from it.
     */
    private void applyDetailInfo(LiveDetailEntityV4 liveDetail) {
        this.liveDetail = liveDetail;

        recommendList = liveDetail.getNoPlayRecommendList();
        roomParams.setChatId(liveDetail.getChatId());
        roomParams.setRoomId(liveDetail.getRoomId());
        roomParams.setRoomRecordId("" + liveDetail.getRoomRecordId());
        roomParams.setRoomNotice(liveDetail.getRoomDesc());
        roomParams.setMatchId(liveDetail.getMatchId());
        roomParams.setSportId(liveDetail.getSportId());
        roomParams.setShowImType(liveDetail.getShowImType());
        roomParams.setTitle(liveDetail.getLiveTitle());
        roomParams.setTest(liveDetail.isTest());
        roomParams.setStb(liveDetail.getStb());
        LiveDetailEntityV4.AnchorDetailBean anchor = liveDetail.getAnchorDetail();
        if (anchor != null) {
            roomParams.setAnchorUserId(anchor.getUserId());
            roomParams.setAnchorLevelUrl(anchor.getLevelImg());
            roomParams.setAnchorHeadUrl(anchor.getHeadImageUrl());
            roomParams.setAnchorName(anchor.getNickname());
        }
        // Falls back to the anchor's room id when the detail has none.
        if (TextUtils.isEmpty(roomParams.getRoomId()) && anchor != null) {
            roomParams.setRoomId(anchor.getRoomId());
        }

        addInfoFragments();

        // A fans type of 1 counts as already following; a missing anchor gives 0 fans and not
        // following.
        int fansType = anchor != null ? NumberUtils.parseInt(anchor.getFansType()) : 0;

        boolean isAttention = fansType == 1;

        long fans = anchor != null ? NumberUtils.parseLong(anchor.getFans()) : 0L;

        followLayout.setLastFollowState(isAttention);
        followLayout.setFansCount(fans);
        updateFollowState(isAttention, roomParams.getAnchorUserId());

        // The follow countdown prompt starts only for logged-in viewers who do not follow and are
        // not the anchor themself.
        if (!isAttention && UserManager.isLogin() && !PCLiveVM.isAnchorSelf(roomParams.getAnchorUserId())) {
            attentionManager.setAnchorInfo(roomParams.getAnchorName(), roomParams.getAnchorHeadUrl(), roomParams.getAnchorLevelUrl());
            attentionManager.setFrom(launchParams.getFrom());

            attentionManager.startCountdown();
        }
        canPlay = liveDetail.canPlay();
        // Set before playback starts, because playUrl and onPause use it as the cache key.
        playKey = roomParams.getAnchorId() + roomParams.getRoomRecordId();
        if (canPlay) {
            // Player setup runs 100 ms later on the main handler; onDestroy removes pending
            // callbacks, so a screen closed first never builds a player.
            mainHandler.postDelayed(() -> applyDetail(liveDetail), 100);
            titleView.setTitle(liveDetail.getLiveTitle());
            loadAnchorHead(roomParams.getAnchorHeadUrl(), DensityUtils.dp2px(36.0F),
                    DensityUtils.dp2px(36.0F), titleView.getIvAnchor());
            titleView.getAnchorNameView().setText(roomParams.getAnchorName());
            // A null count or the literal string "null" shows "0".
            liveControlView.getFollowCountView().setText(liveDetail.getHotCount() != null && !liveDetail.getHotCount().equals("null") ? liveDetail.getHotCount() : "0");

            backButton.setVisibility(View.GONE);
            coverView.setVisibility(View.GONE);
            liveViewModel.startLiveTimer();
            liveViewModel.loadAd(roomParams.getAnchorId());
            // shareInfo is only created for a playable room, so onMoreClick shows the network
            // toast for an offline one.
            shareInfo = liveViewModel.createShareInfo(liveDetail, roomParams);

        } else {
            // An offline room drops any cached player so it cannot be reused.
            DanmuCacheManager.getInstance().clear();
        }
        updateHotCount(liveDetail);

        scheduleReport();
        // The green-live value is parsed as a long and narrowed to int for setupDownloadQr.
        setupDownloadQr((int) app.core.prefs.StringUtils.parseLong(liveDetail.getIsGreenLive()));
    }

    private void applyDetail(LiveDetailEntityV4 liveDetail) {
        setupPlayer(liveDetail);
    }

    /**
     * Robot anchors use the robot provider and play its default URL with a Referer header, unless
     * a high video exists with a vid, in which case loadHighVideo runs and playback starts from
     * onPlayUrlChanged. Other anchors use the live provider.
     */
    private void setupPlayer(LiveDetailEntityV4 liveDetail) {
        isHide = "1".equals(liveDetail.getIsHide());
        animUrl = liveDetail.getAnimUrl();
        if (TextUtils.isEmpty(animUrl)) {
            animUrl = "file:///android_asset/empty_page.html";
        }
        String playAddr = liveDetail.getPlayAddr();
        if (liveDetail.getAnchorDetail() != null && "1".equals(liveDetail.getAnchorDetail().getIsRobot())) {
            playUrlManager = new RobotPlayUrlProvider();
            playUrlManager.setPlayAddr(playAddr);
            String vid = liveDetail.getVid();
            if ("2".equals(liveDetail.getHasHighVideo()) && !TextUtils.isEmpty(vid)) {
                liveViewModel.loadHighVideo(vid);
            } else {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", DomainManager.getInstance().getVideoReferer());
                playUrl(playUrlManager.getDefaultUrl(), headers);
            }
        } else {
            playUrlManager = new LivePlayUrlProvider();
            playUrlManager.setPlayAddr(playAddr);
            String url;
            // 已登录直接用原画质，未登录优先高清
            if (UserManager.isLogin() || TextUtils.isEmpty(url = playUrlManager.getUrl("高清"))) {
                url = playUrlManager.getUrl("原画质");
            }
            playUrl(url, null);
        }
    }

    /**
     * Starts the flow report cycle when the stored switch is on and the interval is non-zero,
     * recording the server time as the start of the first period; otherwise any pending report is
     * removed.
     */
    private void scheduleReport() {
        if (isReportEnabled() && getReportInterval() != 0) {
            lastReportTime = DomainConfigApi.getServerTime();
            handler.postDelayed(reportRunnable, getReportInterval());
        } else {
            handler.removeCallbacks(reportRunnable);
        }
    }

    private boolean isReportEnabled() {
        return SpUtils.getBoolean("flow_config_switch", false);
    }

    private int getReportInterval() {
        return SpUtils.getInt("flow_config_up_Intervals", 0);
    }

    /**
     * Each fragment goes through addFragment, which removes an earlier fragment with the same tag,
     * so a reload does not stack copies. The match detail fragment needs a match id other than
     * empty or "0".
     */
    private void addInfoFragments() {
        addFragment(LiveOfflineFragment.newInstance(roomParams), IdRes2.offline_container,
                LiveOfflineFragment.class.getName());
        if (LiveTabConfig.isMatchDetailEnabled()) {
            String matchId = roomParams.getMatchId();
            if (!TextUtils.isEmpty(matchId) && !"0".equals(matchId)) {
                addFragment(LiveMatchDetailFragment.newInstance(roomParams), IdRes2.match_detail_container,
                        LiveMatchDetailFragment.class.getName());
            }
        }
        addFragment(PCLiveAnimationFragment.newInstance(roomParams),
                IdRes2.animation_container,
                PCLiveAnimationFragment.class.getName());
        setupTabs();
    }

    /**
     * Builds the pages in a fixed order, with each title added just before its fragment so titles
     * and pages keep the same indexes. Every page is gated by config, feature switches, sport id
     * or the risk flag.
     */
    private void setupTabs() {
        tabTitles.clear();
        MultiItemType.init(this);

        CommonFragmentLeakStateAdapter adapter = new CommonFragmentLeakStateAdapter(fragmentManager,
                tabTitles);

        if (LiveTabConfig.isChatEnabled()) {
            tabTitles.add("聊天");
            adapter.addFragment(LiveChatFragment.newInstance(roomParams));
        }

        if (LiveTabConfig.isPrivateChatEnabled()) {
            tabTitles.add("私聊");
            adapter.addFragment(LivePrivateChatFragment.newInstance(LiveTabConfig.getPrivateChatId()));
        }

        if (FeatureSwitch.isFeatureOn(FeatureKeys.anchorTab())) {
            tabTitles.add("主播");
            adapter.addFragment(AnchorInfoNewFragment.newInstance(roomParams.getAnchorUserId(), launchParams.getAnchorId()));
        }

        if (LiveTabConfig.isGsEnabled()) {
            // The tab with the TabRes title is only added for sport ids "1" and "2".
            if ("1".equals(roomParams.getSportId()) || "2".equals(roomParams.getSportId())) {
                tabTitles.add(TabRes.GS_TAB_TITLE);
                adapter.addFragment(LiveGsFragment.newInstance(roomParams.getMatchId()));
            }
        }

        if (FeatureSwitch.isFeatureOn(FeatureKeys.rankTab())) {
            tabTitles.add("排行榜");
            adapter.addFragment(AnchorRankFragment.newInstance(roomParams));
        }
        if (LiveTabConfig.isMaterialEnabled()) {
            tabTitles.add("有料");

            MaterialParams materialParams = new MaterialParams();
            materialParams.setMatchId(roomParams.getMatchId());
            materialParams.setAnchorUserId(roomParams.getAnchorUserId());
            materialParams.setType(1);
            adapter.addFragment((BaseFragment) ArouterHelper.getInstance().build("/MATERIAL/MaterialMatchFragment").withSerializable("params", materialParams).navigation());
        }
        // The related-video tab appears only when the stored risk flag is false; the flag defaults
        // to true.
        if (!SpUtils.getBoolean("riskFlag", true)) {
            tabTitles.add("相关视频");
            adapter.addFragment(LiveAboutVideoFragment.newInstance(roomParams));
        }
        viewPager.setAdapter(adapter);
        // Keeps every page in memory, so switching tabs never recreates chat or other fragments.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        tabLayout.setViewPager(viewPager,
                tabTitles.toArray(new String[0]));
        ((android.widget.LinearLayout) tabLayout.getChildAt(0)).setGravity(Gravity.CENTER);
        // Selects the tab named in the launch params, which must run after the adapter is set.
        selectTab(launchParams.getTabName());
        HapticFeedback.INSTANCE.register(tabLayout);
    }

    /**
     * Creates the controller and every control component once; bindController later attaches all
     * of them or only the back view. Orientation stays off until playUrl turns it on, and seeking
     * is disabled.
     */
    private void initControllers() {
        videoController = new AnchorVideoController(this);
        videoController.setEnableOrientation(false);
        videoController.setAdaptCutout(true);
        videoController.setCanChangePosition(false);
        prepareView = new MatchPrepareView(this);
        errorView = new MatchErrorView(this);

        liveControlView = new AnchorLiveControlView(this);
        // The title view is built with the stored risk flag, which defaults to true.
        titleView = new AnchorTitleView(this).setFlag(SpUtils.getBoolean("riskFlag",
                true));
        backView = new AnchorBackView(this);
        completeView = new AnchorCompleteView(this);
        gestureView = new MatchGestureView(this);
        danmuSettingView = new AnchorDanmuSettingView(this);
        resolutionOptionsView = new ResolutionOptionsView(this);
        resolutionPromptView = new ResolutionPromptView(this);
        watermarkView = new WatermarkView(this);
        adView = new AnchorAdView(this);
        liveControlView.getResolutionFl().setOnClickListener(view -> onResolutionClick(view));
    }

    /**
     * Adds a bubble danmaku only when exactly three bitmaps arrived, used as left, center and
     * right pieces; a finishing screen or hidden player drops it.
     */
    private void addBubbleDanmu(String content, List btms) {
        if (isFinishing()) {
            return;
        }
        if (btms != null && btms.size() == 3 && videoView != null && videoView.getVisibility() == View.VISIBLE) {
            videoView.addBubbleDanma(content, (Bitmap) btms.get(0),
                    (Bitmap) btms.get(1), (Bitmap) btms.get(2));
        }
    }

    /**
     * Shows chat messages as danmaku while the room can play. Type 0 is plain text and type 11 is
     * a bubble whose three images load before it is shown; other types are ignored.
     */
    private void onDanmuMessage(ChatMsgBody danma) {
        if (canPlay && danma != null && !TextUtils.isEmpty(danma.getContent())) {
            String content = null;
            // Link messages lose "**" markers. Other messages lose "&nbsp;" entities.
            if ("1".equals(danma.getIsLink())) {
                content = StringUtils.nullToEmpty(danma.getContent());
                if (content.contains("**")) {
                    content = content.replace("**", "");
                }
            } else {
                content = danma.getContent();
                if (content.contains("&nbsp;")) {
                    content = content.replaceAll("&nbsp;", "");
                }
            }
            if (danma.getMsgType() == 0) {// 普通文字
                String colorStr = danma.getContentColor();

                // -1 is the int value of opaque white, used when the colour is empty, one of the
                // listed dark colours, or cannot be parsed.
                int color = -1;

                if (!TextUtils.isEmpty(colorStr) && !"#32343a".equalsIgnoreCase(colorStr) && !"#ff32343a".equalsIgnoreCase(colorStr) && !"#505B71".equalsIgnoreCase(colorStr)) {
                    try {
                        color = Color.parseColor(colorStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                    videoView.addDanmu(content, color);
                }
            } else if (danma.getMsgType() == 11) {// 气泡弹幕
                // Copied into an effectively final local because the lambda runs later, when the
                // images have loaded.
                String finalContent = content;
                liveViewModel.loadBubbleImages(danma.getLeftUrl(),
                        danma.getCenterUrl(),
                        danma.getRightUrl(),
                        list -> addBubbleDanmu(finalContent, list));
            }
        }
    }

    private void onRetryClick(View view) {
        loadData();
    }

    /**
     * Dismisses an open dialog before showing it again; failures while showing are caught and
     * logged.
     */
    private void onKeyboardShown(View view) {
        try {
            if (inputDialog != null) {
                if (inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
                inputDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onKeyboardChanged(boolean isOrientationPortrait) {
        if (!isOrientationPortrait) {
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
        }
    }

    /**
     * Forwards a successful online count on the event bus, but only while the video is shown.
     */
    private void onOnlineCountChanged(Resource result) {
        try {
            if (result != null && result.isSuccess()) {
                if (videoView != null && videoView.getVisibility() == View.VISIBLE && liveControlView != null) {
                    LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).post((String) result.getData());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A returned URL is added to the provider, then the provider's default URL is played with a
     * Referer header; an empty result still replays the existing default.
     */
    private void onPlayUrlChanged(Resource result) {
        if (result != null && playUrlManager != null) {
            String url = (String) result.getData();
            if (!TextUtils.isEmpty(url)) {
                playUrlManager.addUrl(url);
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", DomainManager.getInstance().getVideoReferer());
            playUrl(playUrlManager.getDefaultUrl(), headers);
        }
    }

    /**
     * Only the offline case acts: it stops the watch timer and progress timer, exits full screen
     * and releases the player. Coming back online only sets canPlay and restarts nothing.
     */
    private void onLiveStatusChanged(Boolean isOnline) {
        try {
            canPlay = isOnline;
            if (!canPlay) {
                backButton.setVisibility(View.VISIBLE);
                playerHelper.setLiveState(canPlay);
                liveViewModel.stopLiveTimer();
                if (progressTimer != null) {
                    progressTimer.stop();
                    progressTimer.setListener(null);
                }
                if (videoView != null) {
                    exitFullScreen();
                    if (videoController != null) {
                        videoController.setEnableOrientation(false);
                    }
                    videoView.pause();
                    videoView.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    /**
     * Only a positive check posts a follow event; a negative one changes nothing.
     */
    private void onFollowSuccess(Resource result) {
        if (result.isSuccess()) {
            boolean isSuccess = (boolean) result.getData();
            if (isSuccess) {
                FollowState.postFollowChangeEvent(true, roomParams.getAnchorUserId());
            }
        }
    }

    /**
     * The data is the new state, true for followed and false for removed; it is posted so the
     * title button and follow layout update through onFollowStateChanged.
     */
    private void onFollowToggled(Resource result) {
        if (result.isSuccess()) {
            boolean isSuccess = (boolean) result.getData();
            showToast(isSuccess ? "关注成功" : "已取消");
            if (isSuccess) {
                attentionManager.onFollowSuccess();
            }
            FollowState.postFollowChangeEvent(isSuccess, roomParams.getAnchorUserId());
        } else {
            showToast(result.getMessage());
        }
    }

    /**
     * Ignores follow changes for users other than this room's anchor.
     */
    private void onFollowStateChanged(FollowState state) {
        if (state != null) {
            String anchorId = state.getUserId();
            if (roomParams.getAnchorUserId().equals(anchorId)) {
                updateFollowState(state.isFollow(), state.getUserId());
            }
        }
    }

    /**
     * The follow prompt is closed first, then the follow request is sent.
     */
    private void onAttentionClick(View view) {
        attentionManager.dismiss();
        attentionAction();
    }

    private void onFollowLayoutClick(View view) {
        if (DoubleClickChecker.isFastDoubleClick(view.getId())) {
            return;
        }
        attentionAction();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Sharing needs a login and a shareInfo; the report service is fetched lazily on the first
     * share and bound once, then reused by reportShare.
     */
    private void onMoreClick(View view) {
        if (UserManager.isLogin()) {
            if (shareInfo != null) {
                ShareHelper.share(HSeActivity.this, shareInfo, type -> reportShare(type));
                if (reportService == null) {
                    reportService = (ReportService) ArouterHelper.getInstance().build("/INFORMATION/ireport_provider").navigation();
                    if (reportService != null) {
                        reportService.bind(HSeActivity.this);
                    }
                }
            } else {
                showLongToast("网络异常,请稍后再试！");
            }
        } else {
            AppRouter.navigateToLogin(HSeActivity.this);
        }
    }

    /**
     * The button's selected state, set by updateFollowState, decides between unfollow and follow;
     * the anchor cannot follow themself.
     */
    private void onFollowClick(View view) {
        if (!UserManager.isLogin()) {
            AppRouter.navigateToLogin(HSeActivity.this);
        } else {
            if (PCLiveVM.isAnchorSelf(roomParams.getAnchorUserId())) {
                return;
            }

            if (view.isSelected()) {
                liveViewModel.unfollow(roomParams.getAnchorUserId());
            } else {
                liveViewModel.follow(roomParams.getAnchorUserId());
            }
        }
    }

    private void onEmojiClick(View view) {
        try {
            if (inputDialog != null) {
                if (inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
                inputDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Names not among the built tabs are ignored, leaving the first page selected.
     */
    private void selectTab(String tabName) {
        if (tabTitles != null && !TextUtils.isEmpty(tabName) && tabTitles.contains(tabName)) {
            int position = tabTitles.indexOf(tabName);
            if (viewPager != null) {
                viewPager.setCurrentItem(position);
            }
        }
    }

    /**
     * Without a playing URL a toast is shown and no device list opens.
     */
    private void showCastDevices(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showRes(StringRes2.cast_no_url);
            return;
        }
        new DeviceListDialog().setMediaInfo(url, roomParams.getRoomId()).showDialog(fragmentManager);
    }

    /**
     * Fans count visibility comes from a stored flag that defaults to hidden; the title button's
     * selected state is what onFollowClick reads.
     */
    private void updateFollowState(boolean hasFollow, String anchorId) {
        boolean isFansCountVisible = SpUtils.getBoolean("anchor_fans_count_show", false);

        followLayout.setFansCountVisibility(isFansCountVisible);
        followLayout.setFollowState(hasFollow, PCLiveVM.isAnchorSelf(anchorId));
        if (titleView != null && titleView.getFollowView() != null) {
            titleView.getFollowView().setSelected(hasFollow);
        }

    }

    private void onResolutionClick(View view) {
        resolutionOptionsView.showResolutionOptions(true);
    }

    /**
     * Unlike onFollowClick, this path only ever follows, and it checks the stored user info
     * instead of the login flag.
     */
    protected void attentionAction() {
        if (UserManager.getUserInfo() != null) {
            if (PCLiveVM.isAnchorSelf(roomParams.getAnchorUserId())) {
                return;
            }
            liveViewModel.follow(roomParams.getAnchorUserId());
        } else {
            LoginHelper.login(HSeActivity.this);
        }
    }

    /**
     * Loading is hidden on both results; a failure shows the error page and drops any cached
     * player.
     */
    private void onLiveDetailResult(Resource result) {
        boolean isSuccess = result.isSuccess();
        hideLoading();
        if (isSuccess) {
            applyDetailInfo((LiveDetailEntityV4) result.getData());
        } else {
            showError(result.getMessage());
            DanmuCacheManager.getInstance().clear();
        }
    }

    /**
     * Sources 0 and 1 act alike: a successful switch shows the prompt, and a failed switch to "自动"
     * reopens the options list. Source 2, used by the progress listener, shows the prompt on
     * success only.
     */
    private void showDefinitionPrompt(boolean isSwitchResolutionSuccess, String definition,
                                      int from) {
        if (0 == from) {
            if (isSwitchResolutionSuccess) {
                if (resolutionPromptView != null) {
                    resolutionPromptView.show(definition);
                }
            } else {
                if ("自动".equals(definition)) {
                    if (resolutionOptionsView != null) {
                        resolutionOptionsView.showResolutionOptions(false);
                    }
                }
            }
        } else if (1 == from) {
            if (isSwitchResolutionSuccess) {
                if (resolutionPromptView != null) {
                    resolutionPromptView.show(definition);
                }
            } else {
                if ("自动".equals(definition)) {
                    if (resolutionOptionsView != null) {
                        resolutionOptionsView.showResolutionOptions(false);
                    }
                }
            }
        } else if (2 == from) {
            if (isSwitchResolutionSuccess) {
                if (resolutionPromptView != null) {
                    resolutionPromptView.show(definition);
                }
            }
        }
    }

    /**
     * Holds the activity through a WeakReference, so giving it to PlayerHelper does not by itself
     * keep the activity reachable.
     */
    private static class DefinitionChangeHandler implements LiveVideo.OnDefinitionChangeListener {
        private WeakReference<HSeActivity> activityRef = null;

        public DefinitionChangeHandler(HSeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Changes the shown definition name first, then restarts playback only when the definition
         * maps to a non-empty URL different from the one playing; the result is true only in that
         * case. A definition that maps to the playing URL updates the label and returns false.
         */
        @Override
        public boolean onChange(String definition, int from) {
            boolean isSwitchResolutionSuccess = false;
            definition = StringUtils.nullToEmpty(definition);
            HSeActivity activity = activityRef.get();
            if (activity != null && activity.playUrlManager != null && !TextUtils.isEmpty(definition) && activity.videoView != null) {

                if (!definition.equals(activity.videoView.getDefinitionName())) {
                    activity.videoView.setDefinitionName(definition);
                    if (activity.resolutionOptionsView != null) {
                        activity.resolutionOptionsView.setCurrentDefinition(definition);
                    }
                }

                String url = activity.playUrlManager.getUrl(definition);
                if (!TextUtils.isEmpty(url)) {
                    if (!url.equals(activity.videoView.getmUrl())) {
                        // The old headers are read before release and reused, so a Referer from
                        // setupPlayer stays on the new URL.
                        Map<String, String> headers = activity.videoView.getHeaders();
                        activity.videoView.release();
                        activity.videoView.setUrl(url, headers);
                        activity.videoView.start();
                        isSwitchResolutionSuccess = true;
                        Logger.log("0xAuto/change", "defintion=" + StringUtils.nullToEmpty(definition) + "url=" + StringUtils.nullToEmpty(url) + "/from=" + from);
                    }
                }
            }

            activity.showDefinitionPrompt(isSwitchResolutionSuccess, definition, from);

            return isSwitchResolutionSuccess;
        }
    }

    /**
     * Reuses the cached player when the launch source is 100 and one exists under playKey;
     * otherwise the cache is cleared and a new player is built, masked and muted when isHide. Then
     * it refreshes the resolution list, starts the progress timer, sets the share button and shows
     * the login tip.
     */
    private void playUrl(String url, Map<String, String> headers) {
        url = StringUtils.nullToEmpty(url);
        videoController.setEnableOrientation(true);

        //判断是否是开启悬浮窗播放
        if (launchParams.getFrom() == 100 && DanmuCacheManager.getInstance().hasPlayer()
                && DanmuCacheManager.getInstance().getPlayer(playKey) != null) {
            DanmuCacheManager.getInstance().setShowing(false);
            videoView = (DanmukuVideoView) DanmuCacheManager.getInstance().getPlayer(playKey);
            if (isHide) {
                videoView.setMute(true);
            } else {
                videoView.setMute(false);
            }
            bindController(videoView);
            // The reused player keeps playing, so the controller is synced to its current states
            // instead of calling start.
            videoController.setPlayerState(videoView.getCurrentPlayerState());
            videoController.setPlayState(videoView.getCurrentPlayState());
            attachView(videoFrame, videoView);
        } else {
            DanmuCacheManager.getInstance().clear();
            // Built on the application context rather than the activity, as the view may outlive
            // this screen in floating playback.
            videoView = new DanmukuVideoView(AppContextHolder.getContext());
            videoView.setDefinitionName(playUrlManager.getDefinitionName(url));
            videoView.setUrl(url, headers);
            bindController(videoView);
            if (isHide) {
                LiveWebview webview = new LiveWebview(AppContextHolder.getContext());
                webview.setBackgroundColor(Color.BLACK);
                webview.loadUrl(animUrl);
                videoView.addMask(webview);
            }
            attachView(videoFrame, videoView);
            videoView.start();
            if (isHide) {
                videoView.setMute(true);
            }
        }

        if (launchParams.getFrom() == 100 && launchParams.isOpenFullScreen()) {
            enterFullScreen();
        }
        if (resolutionOptionsView != null && playerHelper != null && videoView != null) {
            resolutionOptionsView.setResolutionList(playUrlManager.getDefinitionList());
            resolutionOptionsView.setCurrentDefinition(videoView.getDefinitionName());
        }
        if (progressTimer != null && videoView != null) {
            if (!isHide) {
                progressTimer.start();
            }
        }
        if (titleView != null && titleView.getShareSreenView() != null) {
            // Non-empty headers, only passed for robot playback, hide the share-screen button.
            if (headers != null && !headers.isEmpty()) {
                titleView.getShareSreenView().setVisibility(View.GONE);
            }
            // Selected only when the cast manager is connected and casting this room's id.
            titleView.getShareSreenView().setSelected(DlnaCastManager.getInstance()
                    .isConnected() && DlnaCastManager.getInstance().isCasting(roomParams.getRoomId()));
        }

        if (!UserManager.isLogin() && playerHelper != null) {
            playerHelper.showLoginTip();
        }
    }

    private void showBetFragment(BtingRequest request) {
        request.setAnchorId(launchParams.getAnchorId());
        GsBtFragment fragment = GsBtFragment.newInstance(request);
        // The tag is the one KEY_GS_BT_CLOSE looks up. Each request replaces the previous fragment.
        fragmentManager.beginTransaction().replace(IdRes2.bet_container, fragment, "Gs_Bt").commit();
    }

    /**
     * Hidden rooms get only the back control; others get the full set. Every player state change
     * refreshes PlayerHelper.
     */
    private void bindController(SuperPlayerView videoView) {
        if (videoView != null) {
            if (isHide) {
                videoController.addControlComponent(backView);
            } else {
                videoController.addControlComponent(backView, prepareView, errorView,
                        liveControlView, titleView, completeView, gestureView, danmuSettingView, resolutionOptionsView, resolutionPromptView, adView, watermarkView);
            }
            videoView.setVideoController(videoController);
            videoView.setOnStateChangeListener(new SuperPlayerView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (playerHelper != null) {
                        playerHelper.refresh();
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                }
            });
        }
    }

    /**
     * A view can have only one parent, so the player is detached from any previous container
     * before being added; a null container or view does nothing.
     */
    private void attachView(ViewGroup container, View view) {
        if (container != null && view != null) {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(view);
            }
            container.addView(view);
        }
    }

    private void exitFullScreen() {
        try {
            if (videoController != null && videoView != null && videoView.isFullScreen()) {
                videoController.toggleFullScreen(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void enterFullScreen() {
        try {
            if (videoController != null && videoView != null && !videoView.isFullScreen()) {
                videoController.toggleFullScreen(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes any fragment already using the tag, then adds the new one; both commits allow state
     * loss, and failures are caught and logged.
     */
    private void addFragment(Fragment fragment, int containerId, String tag) {
        try {
            Fragment historyFragment = fragmentManager.findFragmentByTag(tag);
            if (historyFragment != null) {
                FragmentTransaction removeFragment = fragmentManager.beginTransaction();
                removeFragment.remove(historyFragment);
                removeFragment.commitAllowingStateLoss();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerId, fragment, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void loadAnchorHead(String url, int width, int height, ImageView imageView) {
        // Crops the avatar to a circle at the given size, using the default avatar while loading
        // and on error.
        RequestOptions options = ((RequestOptions) RequestOptions.bitmapTransform(new CircleCrop()).placeholder(DrawableRes.default_avatar)).error(DrawableRes.default_avatar).override(width, height);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Posts a finish event keyed by liveUuid, then stops the progress timer and detaches its
     * listener so no later tick reaches the definition logic.
     */
    @Override
    public void finish() {
        super.finish();
        LiveEventBus.get("KEY_LIVE_ACTIVITY_FINISH__" + liveUuid, String.class)
                .post("");
        if (progressTimer != null) {
            progressTimer.stop();
            progressTimer.setListener(null);
        }
    }

    /**
     * Presses within 600 ms after startTime are ignored, and a full-screen player only leaves full
     * screen. Leaving the room asks once for the floating window permission: dismissing the prompt
     * stores the flag, so a later press goes straight back.
     */
    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > startTime && currentTimeMillis - startTime < 600) {
            return;
        }
        if (videoView != null && videoView.isFullScreen()) {
            exitFullScreen();
            return;
        }
        if (SpUtils.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", false) ||
                FloatWindowManager.getInstance().hasPermission(this)) {
            super.onBackPressed();
        } else {
            BaseDialogFragment dialog = new PromptDialog()
                    .setContent("开启悬浮窗权限可使用\n小屏播放功能")
                    .setConfirmText("去设置")
                    .setCancelText("我知道了")
                    .setOnConfirmListener(() -> openFloatWindowSettings());
            dialog.setOnDismissListener(() -> markFloatPromptShown());
            dialog.showDialog(fragmentManager);
        }
    }

    /**
     * Only platform 7 is reported, and only after onMoreClick has bound the report service.
     */
    private void reportShare(int aimPlatform) {
        if (aimPlatform == 7 && reportService != null) {
            reportService.report(roomParams.getAnchorUserId(), 4);
        }
    }

    private void openFloatWindowSettings() {
        FloatWindowManager.getInstance().requestPermission(getHostActivity());
    }

    private static void markFloatPromptShown() {
        SpUtils.put("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
    }


    /**
     * Clears both handlers so a pending player setup, flow report or login update cannot run after
     * destroy; releasePlayer is wrapped so a failure there still lets the cast manager be
     * released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerHelper != null) {
            playerHelper.dismiss();
        }
        if (videoController != null) {
            videoController.removeAllControlComponent();
        }
        handler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        try {
            attentionManager.release();
            releasePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DlnaCastManager.getInstance().release();
    }

    /**
     * Reports leaving, stops the timers and closes the input dialog. A player handed to
     * DanmuCacheManager in onPause is left unreleased, and the controller is reset and nulled
     * last.
     */
    private void releasePlayer() {
        ReportHelper.reportLeave(context, roomParams.getMatchId(), 0, "live");
        liveViewModel.stopLiveTimer();
        if (playerHelper != null) {
            playerHelper.release();
        }
        if (progressTimer != null) {
            progressTimer.stop();
            progressTimer.setListener(null);
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (videoView != null && !inPipSession) {
            videoView.release();
        }
        if (videoController != null) {
            videoController.reset();
            videoController = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 按配置的间隔定时上报观看时长
     */
    private Runnable reportRunnable = new Runnable() {
        // Reposts itself first, so the cycle continues at the configured interval, read again on
        // each run. It reports only when anchor id, match id and league id are present, sending
        // the server time elapsed since the last report, then moves that mark forward.
        @Override
        public void run() {
            handler.postDelayed(reportRunnable, getReportInterval());
            if (liveDetail != null && !app.core.prefs.StringUtils.isEmpty(liveDetail.getAnchorId()) && !app.core.prefs.StringUtils.isEmpty(liveDetail.getMatchId()) && liveDetail.getLeagueId() != null) {
                long current = DomainConfigApi.getServerTime();
                reportApi.reportFlow(0, Integer.valueOf(liveDetail.getAnchorId()), Integer.valueOf(liveDetail.getMatchId()), String.valueOf(liveDetail.getLeagueId()), (current - lastReportTime));
                lastReportTime = current;
            }
        }
    };
    /**
     * The detail last applied by applyDetailInfo, read by the flow report.
     */
    private LiveDetailEntityV4 liveDetail;
    /**
     * Server time of the last flow report, first set by scheduleReport.
     */
    private long lastReportTime;
}

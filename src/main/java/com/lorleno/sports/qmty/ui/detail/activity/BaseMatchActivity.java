/*
 * Base screen for one match's detail page. It loads the match, either from a preloader when the
 * intent carries one or through MatchDetailVM, then fills a collapsing header with scores, status,
 * a countdown and a home/away vote bar, and builds a tab pager whose fragments subclasses supply.
 * The top panel shows either a DKVideoView stream or a MatchWebView animation: showLiveVideo,
 * playLiveUrl, showAnimWeb and playAnimUrl switch into that mode, while releasePlayer,
 * restoreMatchView and onBackPressed switch back, and a visible loadingView means no player
 * occupies the panel. Shared fields such as match, playMode, videoUrl, playUrl and playHeaders
 * carry state between view-model observers, click handlers and lifecycle callbacks. On pause a
 * playing stream or animation may move into a floating picture-in-picture window, and on resume it
 * is taken back, while following, the floating-window list, screen casting, chat room membership
 * and periodic traffic reporting all hang off the same match state.
 */
package com.lorleno.sports.qmty.ui.detail.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import analytics.ReportUtils;

import app.AppContextHolder;

import listener.DataListener;

import chat.ChatManager;

import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchLiveControlView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videocontroller.component.match.MatchTitleView;
import com.dueeeke.videocontroller.component.match.MatchWatermarkView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.player.PlayerFactory;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.manager.PCLiveAnimationFragment;
import com.lorleno.sports.baselib.data.MatchSurvey;
import com.lorleno.sports.baselib.data.match.FollowedResultBean;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.widget.FlickerClock;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.cast.engine.DeviceListDialog;
import com.lorleno.sports.cast.engine.DlnaCastManager;
import com.lorleno.sports.common.base.BaseDialogFragment;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.base.CommonFragmentLeakStateAdapter;
import com.lorleno.sports.common.base.LifecycleHandler;
import com.lorleno.sports.common.dialog.CommonTipSingleDialog;
import com.lorleno.sports.common.dialog.PromptDialog;
import com.lorleno.sports.common.im.ChatRoomManager;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.manager.VideoPlayManager;
import com.lorleno.sports.common.manager.levitation.FloatWindowManager;
import com.lorleno.sports.common.manager.levitation.LivePIPViewMatch;
import com.lorleno.sports.common.manager.levitation.suspension.SuspensionItem;
import com.lorleno.sports.common.manager.levitation.suspension.SuspensionManager;
import com.lorleno.sports.common.vm.CommonMatchVM;
import com.lorleno.sports.common.webview.MatchWebView;
import com.lorleno.sports.common.widget.AppBarLayoutWrapper;
import appbar.AppBarStateChangeListener.State;
import com.lorleno.sports.common.widget.CustomBehavior;
import com.lorleno.sports.common.widget.dialog.ChoiceDialog;
import com.lorleno.sports.common.widget.dialog.VideoDialog;
import com.lorleno.sports.launcher.entity.LiveRoomParams;
import com.lorleno.sports.launcher.entity.MatchLiveParams;
import com.lorleno.sports.qmty.data.MatchItemBean;
import com.lorleno.sports.qmty.ui.c.vm.FollowedVM;
import com.lorleno.sports.qmty.ui.detail.fragment.MatchLiveChatFragment;
import com.lorleno.sports.qmty.ui.detail.vm.MatchDetailVM;
import com.lorleno.sports.qmty.ui.match.dialog.MAnchorActivity;
import com.lorleno.sports.qmty.util.WeatherBgUtil;
import com.lorleno.sports.qmty5.entity.PreloaderResult;
import com.lorleno.sports7.svgalib.SVGAImageView;
import com.lorleno.sports7.svgalib.SvgaDrawable;
import com.lorleno.sports7.svgalib.SvgaItem;
import com.lorleno.sports7.svgalib.SvgaLoader;

import app.network.DomainManager;
import core.HostFragment;


import app.argument.DlnaDevice;

import model.MatchCollectEvent;

import player.LivePlayerManager;

import helper.MultiItemType;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import livescore.LiveScoreManager;

import navigator.MatchNavigator;

import resource.Resource;

import video.VideoPlayerManager;

import popup.PopupBuilder;

import ui.Preloader;

import report.ReportProvider;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringIds;
import res.StyleRes;

import route.LiveParamParser;
import navigation.LiveRoomNavigator;

import router.ArouterHelper;

import event.RefreshRateEvent;

import screen.ScreenUtils;

import app.common.HapticFeedback;
import state.LiveStateTracker;

import stats.StatsReporter;

import com.flyco.tablayout.listener.OnTabSelectListener;

import text.TextFormatter;

import toast.ToastUtils;

import tools.CountdownListener;
import storage.AppStorage;
import tools.TimerHub;
import tools.TrafficUtils;

import app.core.prefs.AppRouter;
import display.DensityUtils;
import app.core.prefs.DisplayUtils;
import app.core.prefs.ImageLoader;
import app.core.prefs.MmkvUtils;

import watermark.PlayStateHub;

/**
 * Subclasses provide the sport type, header layout and image, player layout and tab fragments. The
 * base class fixes the layout through the final getLayoutId, so every subclass shares one view
 * tree and the view ids looked up here.
 */
public abstract class BaseMatchActivity extends BaseRefreshActivity {
    /**
     * Static, so it is shared by every instance. onPreCreate stamps it when a page is created, and
     * onNewIntent both reads and updates it, so new intents arriving within 1300 ms of either
     * event are ignored.
     */
    protected static long lastNewIntentTime;

    /**
     * Request code for the login page opened from the tab bar; onActivityResult checks it to
     * decide which tab to restore.
     */
    private static final int LOGIN_REQUEST_CODE = 3888888;
    /**
     * Request codes passed to the login page when toggleFollow finds no user: the first when the
     * match is not followed (focusValue 0), the second when it is.
     */
    private static final int REQUEST_LOGIN_FOR_FOLLOW = 3003;
    private static final int REQUEST_LOGIN_FOR_UNFOLLOW = 3004;

    protected RelativeLayout headerLayout;
    protected TextView scoreStatusText;
    protected AppBarLayoutWrapper appBarWrapper;
    /**
     * Last survey result from the view model; isHighlightSurvey reads it to stop a second vote.
     */
    private MatchSurvey matchSurvey;
    protected TextView homeScoreText;
    private CommonMatchVM commonMatchVm;
    protected TextView awayScoreText;
    private String leagueId;
    private String leagueLogo;
    private String leagueName;
    /**
     * JSON source list stored from the view model or the event bus; an empty string or "[]" leaves
     * the toolbar disabled and the MAnchorActivity shortcut unreachable.
     */
    private String videoSourceJson;
    private int seasonId;
    protected FrameLayout webContainer;
    protected MatchWebView matchWebView;
    protected FrameLayout videoContainer;
    protected DKVideoView videoView;
    protected RelativeLayout coverLayout;
    /**
     * Key under which LivePlayerManager holds the floating player; initMatchUi builds it from the
     * room params' anchor id and room record id.
     */
    protected String playerKey;
    protected StandardVideoController standardVideoController;
    /**
     * Its visibility acts as the page's mode flag: GONE while a video or animation fills the top
     * panel, VISIBLE otherwise. restoreMatchView, releasePlayer and onBackPressed all branch on
     * it.
     */
    private View loadingView;
    private MatchWatermarkView watermarkView;
    /**
     * Play request parsed from the launching intent. resumePlayback acts on it once after 500 ms
     * and then sets it to null, and initVideoPlayer checks it for a matching stream request.
     */
    protected MatchLiveParams liveParams;
    private PopupBuilder guidePopup;
    private ViewGroup guideRoot;
    /**
     * When true the player is treated as if the match had finished, so finishCheckTask and the
     * play state listener release it.
     */
    protected boolean forceEnded;
    private ImageView followButton;
    /**
     * Despite its name, holds the traffic byte count from the previous sample, so statsTask can
     * report the difference.
     */
    private long lastStatsTime;
    /**
     * Url and headers last handed to the video view. onPause reuses them to start the floating
     * window on the same stream, and initVideoPlayer takes them back when liveParams asks for a
     * stream replay.
     */
    private String playUrl;
    private Map<String, String> playHeaders;
    /**
     * Controller for the in-page player. initVideoPlayer creates it once and reinstalls it after a
     * floating window or onResume has replaced the view's controller.
     */
    private StandardVideoController videoController;
    private MatchTitleView titleView;
    private MatchLiveControlView liveControlView;
    /**
     * Animation url of the last loaded animation, kept with isOblique so onResume and the floating
     * window can load the same view again.
     */
    private String animUrl;
    private TextView homeInfoText;
    protected FrameLayout headerFrame;
    private TextView awayInfoText;
    private TextView statusText;
    /**
     * Created by startCountdown; receives formatted time strings and the end signal from
     * countdownTask.
     */
    protected LifecycleHandler countdownHandler;
    protected RelativeLayout backLayout;
    private FlickerClock countdownClock;
    protected RelativeLayout arrowLayout;
    protected ImageView backImage;
    private String rtmpUrl;
    protected ImageView headerImage;
    private RelativeLayout toolbarLayout;
    /**
     * Set in onStart; onBackPressed ignores presses within 600 ms of it.
     */
    protected long lastStartTime;
    protected SVGAImageView weatherView;
    private ReportProvider reportProvider;
    protected LinearLayout customHeaderContainer;
    private ImageView floatButtonView;
    protected SlidingTabLayout tabLayout;
    protected MatchDetailVM detailVm;
    protected ViewPager viewPager;
    protected StatsReporter statsReporter;
    protected PlaceholderView placeholderView;
    private FollowedVM followedVm;
    protected CommonFragmentLeakStateAdapter pagerAdapter;
    boolean pipShown;
    protected View topPanel;
    protected View middlePanel;
    protected View bottomPanel;
    protected LiveRoomParams liveRoomParams;
    protected MultiItemType immersionHelper;
    protected TextView homePercentText;
    protected CollapsingToolbarLayout collapsingToolbar;
    protected TextView awayPercentText;
    protected CoordinatorLayout coordinatorLayout;
    protected ProgressBar percentBar;
    /**
     * Tab titles filled by initTabFragments; an index here is the same position in the pager and
     * in tabLayout.
     */
    protected List<String> tabTitles = new ArrayList<>();
    protected int matchId = 0;
    /**
     * 1 when the user follows this match, 0 otherwise; toggleFollow picks follow or unfollow from
     * it, and onFollowResult updates it.
     */
    protected int focusValue = 0;
    protected MatchItemBean match = null;
    /**
     * Last value from streamStatusData; isLiveOnline treats 1 as online.
     */
    protected int streamStatus = 0;
    protected String videoUrl = null;
    /**
     * Chooses the source: 0 uses the match's own live url, 1 the vid-based url held in videoUrl.
     * switchDefinition flips between 0 and 1, and modes 0 and 2 both count as normal mode for
     * traffic stats.
     */
    protected int playMode = 0;
    protected boolean videoStarted = false;
    /**
     * Pager heights in pixels. baseHeight is measured with the app bar expanded, currentHeight is
     * the target for the present scroll offset, and lastHeight is the one last applied, so
     * unchanged targets are skipped.
     */
    private int lastHeight = 0;
    private int currentHeight = 0;
    private int baseHeight = 0;
    /**
     * currentTabIndex follows the selected page; lastTabIndex is the last tab opened without
     * needing a login, restored when login is abandoned.
     */
    private int currentTabIndex = 0;
    private int lastTabIndex = 0;
    /**
     * Holds the status bar height, set in initContent; used as the panel height and as an offset
     * in touch handling.
     */
    private int contentHeightPx = 0;
    /**
     * -1 before any callback, then 1 in onLoading, 0 in onIdle and 2 in onRefresh; onRefresh
     * reloads only when the previous state was already 2.
     */
    protected int lifecycleState = -1;
    /**
     * Counts room join retries. Only join errors increment it, up to 3, and the play state
     * listener also requires it below 15 before reloading a vid stream.
     */
    private int retryCount = 0;
    /**
     * Tracks the app bar; dispatchTouchEvent and the toolbar click read it, and the bar listener
     * and the expand/collapse helpers write it.
     */
    private boolean appBarExpanded = true;
    /**
     * Lets checkMatchAvailable and isVideoPlaying ignore the match state.
     */
    public boolean forcePlay = false;
    /**
     * Set in onPause so the next onResume knows to reclaim the players from the floating window.
     */
    boolean wasPaused = false;
    /**
     * Position of the last ACTION_DOWN, compared with the release point in dispatchTouchEvent.
     */
    private float touchDownX = 0.0F;
    private float touchDownY = 0.0F;
    /**
     * 0 for none, 1 after a rightward swipe (previous tab), 2 after a leftward swipe (next tab);
     * set in dispatchTouchEvent and applied when the app bar settles.
     */
    private int swipeDirection = 0;
    /**
     * Bound to the looper of the thread that constructs the activity. statsTask, finishCheckTask
     * and the delayed starts are posted here, and onDestroy removes them all.
     */
    protected Handler handler = new Handler();
    /**
     * Records which of the two players was shown last; onResume restores only the flagged one.
     */
    protected boolean videoPlaying = false;
    protected boolean animPlaying = false;
    protected boolean bottomVisible = false;
    /**
     * Guards startCountdown against a second registration; reset only when the countdown expires
     * or its time view is not found.
     */
    boolean countdownActive = false;
    /**
     * Either this or kickedOut stops shouldShowPip from opening a floating window while the page
     * is going away.
     */
    protected boolean newIntentReceived = false;
    protected boolean kickedOut = false;
    private int initialTab = -1;
    /**
     * -1 until an angle is picked, then 0 for flat and 1 for the stand view; the selection dialog
     * highlights it.
     */
    private int selectedAnimMode = -1;
    /**
     * Set once an animation url was loaded; lets releasePlayer and onPause treat the web view as
     * active.
     */
    private boolean hasWebUrl = false;
    private boolean isOblique = false;

    /**
     * Posted 30 s after the play state listener sees a finished match in state 6 or 1. It releases
     * the player only if the activity is still alive and the match is still finished or forced
     * ended.
     */
    private Runnable finishCheckTask = new Runnable() {
        @Override
        public void run() {
            try {
                Activity activity = BaseMatchActivity.this;
                if (activity != null && !activity.isFinishing()) {
                    // && binds tighter than ||, so this reads as (match finished) || forceEnded,
                    // and forceEnded alone is enough.
                    if (match != null && match.isMatchFinished() || forceEnded) {
                        releasePlayer();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reschedules itself before reporting, so it repeats every getRefreshInterval milliseconds
     * until toggleStatsReporting or onDestroy removes it.
     */
    private Runnable statsTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(statsTask, getRefreshInterval());
            long currentTraffic = TrafficUtils.getTrafficBytes(BaseMatchActivity.this);
            // Reports the bytes used since the last run: 10,000 bytes at the last sample and
            // 15,000 now sends 5,000, then stores 15,000 as the new baseline.
            statsReporter.report(1, 0, match.getMatchId(), match.getLeagueId(), currentTraffic - lastStatsTime);
            lastStatsTime = currentTraffic;
        }
    };

    /**
     * Marks the title bar's cast button selected while the cast device reports play state 2, and
     * clears it for any other state.
     */
    private DlnaCastManager.OnPlayStateListener castConnectListener = new DlnaCastManager.OnPlayStateListener() {
        @Override
        public void onStateChanged(DlnaDevice device, int playState) {
            if (titleView != null && titleView.getShareSreenView() != null) {
                titleView.getShareSreenView().setSelected(playState == 2);
            }
        }
    };

    long countdownTarget = 0L;
    CountdownListener countdownTask = new CountdownListener() {
        @Override
        public void onTick(long now) {
            // Integer division truncates toward zero, so the countdown ends only once the target
            // is at least one full second past: 999 ms late gives 0 and still shows 00:00:00,
            // while 1000 ms late gives -1.
            long remaining = (countdownTarget - new Date().getTime()) / 1000;
            if (remaining >= 0) {
                // Example: 3725 s gives hours 1 ("01") and leaves 125 s, then minutes 2 ("02") and
                // leaves 5 s ("05"), so message 1 carries "01:02:05". Hours above 99 print with
                // more digits.
                String hours = (remaining / 3600) < 10 ? "0" + remaining / 3600 : "" + remaining / 3600;
                remaining = remaining - remaining / 3600 * 60 * 60;
                String minutes = (remaining / 60) < 10 ? "0" + remaining / 60 : "" + remaining / 60;
                remaining = remaining - remaining / 60 * 60;
                String seconds = remaining < 10 ? "0" + remaining : "" + remaining;
                countdownHandler.sendMessage(countdownHandler.obtainMessage(1, hours + ":" + minutes + ":" + seconds));
            } else {
                // On expiry the task unregisters itself, and message 2 swaps the clock for the
                // started view.
                stopCountdown();
                countdownActive = false;
                countdownHandler.sendMessage(countdownHandler.obtainMessage(2, null));
            }
        }

        @Override
        public int getMode() {
            // Mode value handed to TimerHub along with the listener.
            return 1;
        }
    };

    /**
     * Shows or hides the view with id IdRes2.mth when this layout has one, and does nothing when
     * the lookup finds none.
     */
    private void setBannerVisible(boolean visible) {
        int bannerId = IdRes2.mth;
        if (findViewById(bannerId) != null) {
            findViewById(bannerId).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Posting to tabLayout defers the measurement until after layout, when the heights are no
     * longer zero.
     */
    private void updateContentHeightLater() {
        tabLayout.post(() -> computeContentHeight());
    }

    /**
     * Applies the height on the UI thread, whichever thread calls it.
     */
    private void applyContentHeightLater(int height) {
        runOnUiThread(() -> setContentHeight(height));
    }

    /**
     * Maps the concrete subclass to a code stored with the floating-window item: 3, 2, 1, or 0 for
     * any other subclass. The checks run in this order, so a class extending two of them gets the
     * first match.
     */
    private int getActivityType() {
        if (this instanceof SFootBSVoiActivity) {
            return 3;
        } else if (this instanceof OnboardingActivity) {
            return 2;
        } else if (this instanceof PhoLiActivity) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The button starts selected only when the cast manager is playing and its current url key
     * equals this match id as a string.
     */
    private void bindShareScreenButton() {
        if (titleView != null && titleView.getShareSreenView() != null) {
            titleView.getShareSreenView().setSelected(
                    DlnaCastManager.getInstance().isPlaying() &&
                            DlnaCastManager.getInstance().isCurrentUrl("" + matchId));

            // The first click installs the debounced handler below and re-sends itself with
            // performClick, so that click and every later one go through the new handler.
            titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                        private long lastClickTime;

                        @Override
                        public void onClick(View clickedView) {
                            // Clicks less than 800 ms after the previous accepted one are dropped.
                            if (System.currentTimeMillis() - lastClickTime < 800L) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            // Leaves full screen first so the dialogs open over the normal page.
                            exitFullScreen();
                            // A selected button means this match is casting, so confirming the
                            // dialog stops the current device.
                            if (titleView.getShareSreenView().isSelected()) {
                                ChoiceDialog dialog = new ChoiceDialog(BaseMatchActivity.this, "关闭投屏?");
                                dialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                                    @Override
                                    public void onConfirm() {
                                        dialog.dismiss();
                                        DlnaCastManager.getInstance().stopCurrentDevice();
                                    }

                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                // Casting needs the stream url chosen in initVideoPlayer; without
                                // it a toast is shown instead of the device list.
                                if (TextUtils.isEmpty(rtmpUrl)) {
                                    ToastUtils.showToastRes(StringIds.eu);
                                    return;
                                }
                                // The match id string is passed as the media key, the same key
                                // checked with isCurrentUrl when the button is bound.
                                new DeviceListDialog()
                                        .setMediaInfo(rtmpUrl, "" + matchId)
                                        .show(getSupportFragmentManager());
                            }
                        }
                    });
                    view.performClick();
                }
            });
        }
    }

    /**
     * Syncs the follow button, once the guide popup has created it, and the floating-window icon.
     */
    private void updateFollowState() {
        if (followButton != null) {
            followButton.setSelected(match != null && match.focus == 1);
        }
        // Icon r1v when this match is already saved, r1u when the list already holds 5 items,
        // otherwise r92; the limit of 5 is the same one onViewClick enforces.
        if (match != null && SuspensionManager.getInstance().hasItem(String.valueOf(match.matchId))) {
            floatButtonView.setImageResource(DrawableRes.r1v);
        } else if (SuspensionManager.getInstance().size() >= 5) {
            floatButtonView.setImageResource(DrawableRes.r1u);
        } else {
            floatButtonView.setImageResource(DrawableRes.r92);
        }
    }

    private void setTopPanelVisible(boolean visible) {
        if (topPanel != null) {
            topPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void keepScreenOn(View view, boolean on) {
        if (view != null) {
            view.setKeepScreenOn(on);
        }
    }

    private boolean isFlowConfigEnabled() {
        // Traffic reporting runs only while this stored switch is on; it defaults to off.
        return MmkvUtils.getBoolean("flow_config_switch", false);
    }

    private void setVideoHeightRatio(View view) {
        try {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Forces a 16:9 height from the screen width with integer division first: a 1080 px
            // width gives 1080 / 16 = 67, then 67 * 9 = 603 px. A null view or params that are not
            // RelativeLayout params throw and are swallowed by the catch.
            params.height = (DensityUtils.getScreenWidth(context) / 16) * 9;
            view.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isVideoPlaying() {
        // True only when the player is actually playing and the match does not block it:
        // forcePlay, no match, a living match, or any state other than finished, canceled or
        // unstarted all pass.
        return (forcePlay || match == null || match.isMatchLiving()
                || !(match.isMatchFinished() || match.isMatchCanceled() || match.isMatchUnStarted()))
                && videoView() != null && videoView().isPlaying();
    }

    private boolean isNormalVideoMode() {
        // Modes 0 and 2 are the ones for which toggleStatsReporting starts sampling.
        return playMode == 0 || playMode == 2;
    }

    private void showGuidePopup(View anchorView) {
        // The popup is built once and reused. followButton only exists after the first call, so
        // getFollowButton returns null and applyFocusState returns early until then.
        if (guidePopup == null) {
            guidePopup = PopupBuilder.builder()
                    .setLayout(this, LayoutRes.ba)
                    .setAnimStyle(StyleRes.AnimationArrowRight)
                    .setOutsideDismiss(true)
                    .create();
            guideRoot = (ViewGroup) guidePopup.getContentView().findViewById(IdRes2.wh);
        }
        followButton = (ImageView) guideRoot.findViewById(IdRes2.wk);
        followButton.setOnClickListener(view -> onCollectClick(view));
        followButton.setSelected(match != null && match.focus == 1);
        guideRoot.findViewById(IdRes2.wd).setOnClickListener(view -> openReport(view));
        // Offsets centre the popup on the anchor. At 3x density with a 100 px by 90 px anchor, x
        // is 54 - 50 = 4 and y is (105 - 90) / 2 = 7 pixels.
        int xOffset = DensityUtils.dp2px(18.0F) - anchorView.getWidth() / 2;
        int yOffset = (DensityUtils.dp2px(35.0F) - anchorView.getHeight()) / 2;
        guidePopup.showAsDropDown(anchorView, 2, 4, xOffset, yOffset);
    }

    private boolean isHighlightSurvey() {
        // Counts as already voted when the survey has isHight 1 and a type of 1 or 2; both vote
        // clicks then show a toast instead of submitting.
        return matchSurvey != null && matchSurvey.getIsHight() == 1 &&
                (matchSurvey.getType() == 1 || matchSurvey.getType() == 2);
    }

    private void ensureRoomJoined() {
        // Joins only when the chat client is ready and the match has a room id; called after the
        // UI is built, on reconnect and after join errors.
        if (match != null && ChatManager.getInstance().isReady() && !TextUtils.isEmpty(match.getRoomId())) {
            detailVm.joinRoom(match);
        }
    }

    private void startPipWindow() {
        // Moves the animation into a floating window: a PiP controller carrying play type 2 and
        // the saved animation url and angle takes over the web view, and LivePlayerManager then
        // holds it under playerKey. onPause uses play type 1 for streams, the same two values
        // resumePlayback reads from liveParams.
        BaseVideoController pipController = new LivePIPController(ResourceUtils.getAppContext());
        pipController.disableOrientation();
        LivePIPViewMatch pipView = new LivePIPViewMatch(ResourceUtils.getAppContext());
        pipView.setMatchInfo(getMatchId(), getSportType());
        pipView.setPlayType(2);
        pipView.setStartAnimUrl(animUrl);
        pipView.setIs45(isOblique);
        pipController.addControlComponent(pipView);
        getWebView().setVideoController(pipController);
        LivePlayerManager.getInstance().bindWebPlayer(playerKey, getWebView());
    }

    private void updateVideoUrl(String json) {
        // Handles a source list pushed over the event bus: it is stored and the arrow icon shown,
        // without the empty-list check that handleVideoUrlResult applies.
        videoSourceJson = json;
        AppStorage.put(json);
        scoreStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.qo, 0);
    }

    private void handleVideoUrlResult(Resource result) {
        // A non-empty list other than "[]" enables the toolbar and shows its arrow; anything else
        // clears the icon and disables it. Failures only toast the message and keep the previous
        // list.
        if (result.isSucceed()) {
            videoSourceJson = (String) result.getData();
            AppStorage.put(videoSourceJson);
            if (!TextUtils.isEmpty(videoSourceJson) && !"[]".equals(videoSourceJson)) {
                toolbarLayout.setEnabled(true);
                scoreStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.qo, 0);
            } else {
                scoreStatusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                toolbarLayout.setEnabled(false);
            }
        } else {
            ToastUtils.showToast(result.getMessage());
        }
    }

    private void showMatchStatusToast(int status) {
        // Explains why voting is closed: status 2, 3 and 4 each have a message, and any other
        // status shows nothing.
        String message = null;
        switch (status) {
            case 2:
                message = "比赛已经开始啦";
                break;
            case 3:
                message = "比赛已经结束啦";
                break;
            case 4:
                message = "比赛已经取消啦";
                break;
        }
        if (message != null) {
            ToastUtils.showToast(message);
        }
    }

    private void retryLoad(View view) {
        // Retry from the placeholder repeats the same load path as the first attempt.
        loadPreloadedMatch();
    }

    private void startAnimIfAvailable() {
        // Preloads the match animation into the web view only when the view exists and is not yet
        // visible; initMatchUi posts this 100 ms after building the page.
        if (match != null && match.getAnimUrl() != null && !match.getAnimUrl().isEmpty() &&
                getWebView() != null && getWebView().getVisibility() != View.VISIBLE) {
            getWebView().preloadAnimUrl(appendTimestamp(match.getAnimUrl()), getSportType(), false);
        }
    }

    private void selectInitialTab() {
        // Keeps the tab the user was on when the UI is rebuilt; when the saved index is 0 or out
        // of range, the intent's tabName decides instead.
        if (currentTabIndex < tabTitles.size() && currentTabIndex > 0) {
            tabLayout.setCurrentTab(currentTabIndex);
        } else {
            tabLayout.setCurrentTab(getInitialTabIndex());
        }
    }

    private void handleSurveyResult(Resource result) {
        if (result.isSucceed()) {
            matchSurvey = (MatchSurvey) result.getData();
            int homePercent = matchSurvey.getHomeTeam();
            int awayPercent = matchSurvey.getAwayTeam();
            // The home percent is the primary progress and the secondary progress fills to 100, so
            // home 60 and away 40 show 60 in one colour and the remaining 40 in the second.
            homePercentText.setText(homePercent + "%");
            awayPercentText.setText(awayPercent + "%");
            percentBar.setProgress(homePercent);
            percentBar.setSecondaryProgress(100);
            int type = matchSurvey.getType();
            int hight = matchSurvey.getIsHight();
            // Three icon pairs: type 1 with isHight 1, type 2 with isHight 1, and any other
            // combination.
            if (type == 1 && hight == 1) {
                homePercentText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.b3, 0, 0, 0);
                awayPercentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.bq, 0);
            } else if (type == 2 && hight == 1) {
                awayPercentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.bz, 0);
                homePercentText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.bg, 0, 0, 0);
            } else {
                homePercentText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.bg, 0, 0, 0);
                awayPercentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.bq, 0);
            }
        } else {
            ToastUtils.showToast(result.getMessage());
        }
    }

    private void exitFullScreen() {
        if (videoView() != null) {
            try {
                // Leaves full screen through the same controller that entered it; errors are
                // logged and ignored.
                if (videoController != null && videoView().isFullScreen()) {
                    videoController.toggleFullScreen(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openFloatSettings() {
        // Asks for the floating-window permission and hides the banner; used as the positive
        // action of the prompt in onBackPressed.
        FloatWindowManager.getInstance().requestPermission(getActivityContext());
        setBannerVisible(false);
    }

    private void openLoginPage() {
        // Opens login with LOGIN_REQUEST_CODE so onActivityResult can restore the right tab.
        ArouterHelper.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(this, LOGIN_REQUEST_CODE);
    }

    private void markFloatPromptShown() {
        // Stored once the prompt is dismissed, so onBackPressed never shows it again.
        MmkvUtils.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
        setBannerVisible(false);
    }

    private void retryLivePage(String url, boolean isOblique, View view) {
        // Retry reloads with a fresh timestamp, keeping the same url and angle.
        if (matchWebView != null) {
            getWebView().loadAnimUrl(appendTimestamp(url), getSportType(), isOblique);
        }
    }

    private void replaceFragment(Fragment fragment, int containerId, String tag) {
        // Any fragment with the same tag is removed in its own transaction before adding, so at
        // most one instance per tag stays attached. commitAllowingStateLoss lets this run after
        // state has been saved, with the change then not restored.
        try {
            FragmentManager fm = getSupportFragmentManager();
            Fragment existing = fm.findFragmentByTag(tag);
            FragmentTransaction ft = fm.beginTransaction();
            if (existing != null) {
                ft.remove(existing);
                ft.commitAllowingStateLoss();
                ft = fm.beginTransaction();
            }
            ft.add(containerId, fragment, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void computeContentHeight() {
        // Measures the pager height with the app bar expanded: content root height minus the
        // custom header, counted only when a header layout is set, minus the tab bar. Example:
        // 2000 - 600 - 120 = 1280 px.
        int tabHeight = tabLayout.getHeight();
        int headerHeight = getHeaderLayoutRes() > 0 ? headerFrame.getHeight() : 0;
        int contentHeight = findViewById(android.R.id.content).getHeight() - headerHeight - tabHeight;

        // All three height fields start at this value; onOffsetChanged then grows the pager as the
        // bar collapses.
        baseHeight = contentHeight;
        lastHeight = contentHeight;
        currentHeight = contentHeight;

        applyContentHeightLater(contentHeight);
    }

    private void setContentHeight(int height) {
        // Only LinearLayout params are resized; under any other parent layout the pager keeps its
        // height.
        if (viewPager.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            params.height = height;
            viewPager.setLayoutParams(params);
        }
    }

    private void handleLiveUrl(String url) {
        // Null and empty urls, such as the null posted by the live url error path, end in the
        // no-stream toast.
        if (!TextUtils.isEmpty(url)) {
            videoUrl = url;
            showLiveVideo();
        } else {
            showErrorToast(getString(StringIds.tp));
        }
    }

    private void playFlatAnim(VideoDialog dialog) {
        // Both angle options record the choice for the dialog highlight, load the matching
        // animation url, then close the dialog.
        selectedAnimMode = 0;
        showAnimWeb(match.getAnimUrl(), false);
        dialog.dismiss();
    }

    private void playObliqueAnim(VideoDialog dialog) {
        selectedAnimMode = 1;
        showAnimWeb(match.getObliqueAnimUrl(), true);
        dialog.dismiss();
    }

    private void onCollectClick(View view) {
        if (match == null) return;
        toggleFollow();
    }

    private void openReport(View view) {
        // Reports this match id with report type 7 through the provider fetched in bindPresenters;
        // nothing happens if the route lookup returned null.
        if (reportProvider != null) {
            reportProvider.report("" + matchId, 7);
        }
    }

    private void retryAnimPage(String url, boolean isOblique, View view) {
        if (matchWebView != null) {
            getWebView().loadAnimUrl(appendTimestamp(url), getSportType(), isOblique);
        }
    }

    private void leaveRoom() {
        // Mirror of ensureRoomJoined: under the same readiness and room id conditions it leaves
        // the chat room and marks the room state inactive.
        if (match != null && ChatManager.getInstance().isReady() && !TextUtils.isEmpty(match.getRoomId())) {
            ChatManager.getInstance().leaveRoom(String.valueOf(match.getRoomId()), null);
            ChatManager chatManager = ChatManager.getInstance();
            int roomType = detailVm.getRoomType(match).intValue();
            chatManager.updateRoomState(roomType, match.matchId, match.sportId, false);
        }
    }

    // Adds a cache-busting timestamp parameter to the url
    private String appendTimestamp(String url) {
        // An empty or null url returns an empty string, which callers treat as nothing to load.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder builder;
        String separator;
        // Picks ? or & by whether the url already has a query: "/page" becomes "/page?_tt=" plus
        // the current milliseconds, and "/page?x=1" becomes "/page?x=1&_tt=" plus the same. A
        // string URI.create cannot parse throws IllegalArgumentException.
        if (TextUtils.isEmpty(URI.create(url).getQuery())) {
            builder = new StringBuilder();
            builder.append(url);
            separator = "?_tt=";
        } else {
            builder = new StringBuilder();
            builder.append(url);
            separator = "&_tt=";
        }
        return builder.append(separator).append(System.currentTimeMillis()).toString();
    }

    private int getRefreshInterval() {
        // Interval in milliseconds, read from storage on each call; the default of 0 disables
        // traffic reporting in toggleStatsReporting.
        return MmkvUtils.getInt("flow_config_up_Intervals", 0);
    }

    private void resizeAllViews() {
        try {
            // Applies the 16:9 height to the subclass player layout, the video view and the web
            // view; a null one is absorbed by setVideoHeightRatio's catch.
            setVideoHeightRatio(getPlayerLayout());
            setVideoHeightRatio(videoView());
            setVideoHeightRatio(getWebView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private MatchLiveParams parseLiveParams(Intent intent) {
        MatchLiveParams params = LiveParamParser.parse(intent, MatchLiveParams.class);
        // Never returns null: an intent without parseable params yields an empty MatchLiveParams.
        return params == null ? new MatchLiveParams() : params;
    }

    private void restoreMatchView() {
        // Undoes player mode only when a player was shown (loadingView GONE): the loading view
        // returns, the top panel turns transparent, the banner shows, the app bar scrolls again
        // and the play manager is disabled.
        if (loadingView.getVisibility() == View.GONE) {
            loadingView.setVisibility(View.VISIBLE);
            topPanel.setBackgroundColor(getResources().getColor(ColorRes.transparent));
            setTopPanelVisible(false);
            setBannerVisible(true);
            showLivePlayerIfLiving();
            enableAppBarScroll();
            VideoPlayManager.getInstance().setEnabled(false);
            // Extra and bottom views from subclasses are shown again; bottomVisible records the
            // bottom one.
            if (getExtraView() != null) {
                getExtraView().setVisibility(View.VISIBLE);
            }
            if (getBottomView() != null) {
                getBottomView().setVisibility(View.VISIBLE);
                bottomVisible = true;
            }
        }
    }

    private void reportPageSelected(int position) {
        if (tabTitles.size() < position) return;
        // Opens the navigator entry for the selected tab's title with the match id and sport type.
        MatchNavigator.open(context, tabTitles.get(position), matchId, getSportType());
    }

    protected String getAwayScore() {
        return "0";
    }

    public String getDefinitionName(int playMode) {
        // playMode 1 maps to StringIds.p6; 0 and any other value map to StringIds.pa.
        return getString(playMode == 0 ? StringIds.pa : (playMode == 1 ? StringIds.p6 : StringIds.pa));
    }

    public abstract int getSportType();

    protected void applyFocusState(int focusState) {
        // Returns before storing anything until the guide popup has created the follow button.
        if (getFollowButton() == null) {
            return;
        }
        this.focusValue = focusState;
        getFollowButton().setSelected(focusState == 1);
        if (match == null || match.getMatchStatus() >= 3 || match == null) {
            return;
        }
        if ((getWebView() != null && getWebView().getVisibility() == View.VISIBLE)
                || (getWebView() != null && videoView().getVisibility() == View.VISIBLE)) {
            return;
        }
        if (videoView() != null) {
            videoView().isPlaying();
        }
    }

    protected String getReferer() {
        // Referer sent with every stream request in initVideoPlayer.
        return DomainManager.getInstance().getVideoReferer();
    }

    protected void resetPanelHeights() {
        // Sets all three panels to contentHeightPx, the status bar height; each must sit in a
        // LinearLayout or setViewHeight's cast throws.
        setViewHeight(topPanel);
        setViewHeight(middlePanel);
        setViewHeight(bottomPanel);
    }

    protected void resumePlayback() {
        // A visible web view on a finished match releases the player when no video is playing;
        // otherwise the top panel goes back to player mode.
        if (getWebView() != null && getWebView().getVisibility() == View.VISIBLE) {
            if (match != null && match.isMatchFinished()) {
                if (videoView() != null && !videoView().isPlaying()) releasePlayer();
            } else {
                resetVideoArea();
            }
        }
        if (videoView() != null && videoView().getVisibility() == View.VISIBLE) {
            // A visible video on a finished match that is not playing is released and hidden;
            // otherwise the panel is reset and the stream restarted.
            if (match != null && match.isMatchFinished() && !videoView().isPlaying()) {
                releasePlayer();
                videoView().setVisibility(View.GONE);
                setTopPanelVisible(false);
                try {
                    videoView().release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                resetVideoArea();
                // Mode 0 plays the match's own url, and any mode with a videoUrl plays it; mode 1
                // without one fetches it by vid.
                if (playMode == 0 || !TextUtils.isEmpty(videoUrl)) {
                    showLiveVideo();
                } else if (match != null) {
                    detailVm.loadVideo(match.getVid(), match.getM3u8Uri());
                }
            }
        }
        // Re-adds the animation fragment in IdRes2.req each time; replaceFragment drops the
        // previous one by tag.
        replaceFragment(PCLiveAnimationFragment.newInstance(liveRoomParams),
                IdRes2.req, PCLiveAnimationFragment.class.getName());
        if (liveParams != null) {
            // After 500 ms a request for this match id stops the floating player and replays
            // either a stream with its headers (play type 1) or an animation with its angle (play
            // type 2). liveParams is cleared afterwards so it runs once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (liveParams != null && liveParams.getPlayType() == 1 && liveParams.getMatchId() == getMatchId()) {
                        LivePlayerManager.getInstance().stop();
                        playLiveUrl(liveParams.getPlayUrl(), liveParams.getMap());
                    } else if (liveParams != null && liveParams.getPlayType() == 2 && liveParams.getMatchId() == getMatchId()) {
                        LivePlayerManager.getInstance().stop();
                        playAnimUrl(liveParams.getStartAnimUrl(), liveParams.isIs45());
                    }
                    liveParams = null;
                }
            }, 500L);
        }
        // The floating-window list may have changed while the page was away, so the icons are
        // refreshed.
        updateFollowState();
    }

    @CallSuper
    protected void resetVideoArea() {
        // Puts the top panel in player mode: dark background, banner hidden, app bar pinned so the
        // player cannot scroll away. Overrides must call super.
        topPanel.setBackgroundColor(getResources().getColor(ColorRes.color_ff141B1D));
        setBannerVisible(false);
        disableAppBarScroll();
    }

    protected boolean isLiveOnline() {
        return 1 == streamStatus;
    }

    public void toggleStatsReporting(boolean stop) {
        // Starts sampling only when not stopping, in mode 0 or 2, with the stored switch on and a
        // non-zero interval. The baseline byte count is taken now, so the first report covers only
        // the time since.
        if (!stop && isNormalVideoMode() && isFlowConfigEnabled() && getRefreshInterval() != 0) {
            lastStatsTime = TrafficUtils.getTrafficBytes(this);
            // Any pending run is removed before posting, so repeated calls never stack two timers.
            handler.removeCallbacks(statsTask);
            handler.postDelayed(statsTask, getRefreshInterval());
        } else {
            handler.removeCallbacks(statsTask);
        }
    }

    void updateStatusText() {
        // Writes the match's status description to both status views, then replaces the short
        // label at IdRes2.m49 for status 1, 3 and 4; status 2 keeps the description.
        if (match != null) {
            int statusLabelId = IdRes2.m49;
            setTextSafe((TextView) findViewByIdSafe(statusLabelId), match.getMatchStatusDesc());
            setTextSafe(statusText, match.getMatchStatusDesc());
            int matchStatus = match.matchStatus;
            if (matchStatus == 1) {
                setTextSafe((TextView) findViewByIdSafe(statusLabelId), "未");
            } else if (matchStatus == 2) {
                return;
            } else if (matchStatus == 3) {
                setTextSafe((TextView) findViewByIdSafe(statusLabelId), "完");
            } else if (matchStatus == 4) {
                setTextSafe((TextView) findViewByIdSafe(statusLabelId), "取消");
            }
        }
    }

    /**
     * 初始化View
     */
    @Override
    protected void initListener() {
        homePercentText.setOnClickListener(this);
        awayPercentText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        arrowLayout.setOnClickListener(this);
        toolbarLayout.setOnClickListener(this);
        floatButtonView.setOnClickListener(this);
        // Source list results update the toolbar through handleVideoUrlResult.
        detailVm.videoUrlData.observe(this, result -> handleVideoUrlResult(result));

        // Kick-out events are keyed by this instance's liveUUID. Any value finishes the page, and
        // kickedOut keeps onPause from opening a floating window on the way out.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + liveRoomParams.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showErrorToast("您已被踢出房间");
                kickedOut = true;
                finish();
            }
        });

        // The cast connection state event selects or clears the cast button directly.
        LiveEventBus.get("key_cast_connect_state", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (titleView != null && titleView.getShareSreenView() != null) {
                    titleView.getShareSreenView().setSelected(aBoolean);
                }
            }
        });

        LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Shows a dot on the AI tab when true and hides it when false; ignored
                        // when the tab list has no AI tab.
                        int aiIndex = tabTitles.indexOf(HostFragment.AI_TAB);
                        if (aiIndex != -1) {
                            if (aBoolean) {
                                tabLayout.showDot(aiIndex);
                                tabLayout.setMsgMargin(aiIndex, 10.0F, 0.0F);
                            } else {
                                tabLayout.hideMsg(aiIndex);
                            }
                        }
                    }
                });
    }

    /**
     * 初始化播放
     */
    protected void initVideoPlayer() {
        // match is read without a null check further down, so callers reach this only with a match
        // set.
        if (videoView() == null) return;
        // The controller and its components are built on the first call only; later calls reuse
        // them and refresh just the url, player factory and definition label.
        if (videoController == null) {
            videoController = new StandardVideoController(this);
            videoController.setEnableOrientation(true);
            videoController.setAdaptCutout(true);
            videoController.setCanChangePosition(false);
            MatchPrepareView prepareView = new MatchPrepareView(this);
            MatchErrorView errorView = new MatchErrorView(this);
            liveControlView = new MatchLiveControlView(this);
            titleView = new MatchTitleView(this);
            titleView.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            CompleteView completeView = new CompleteView(this);
            MatchGestureView gestureView = new MatchGestureView(this);
            watermarkView = new MatchWatermarkView(this);
            // Watermark updates from PlayStateHub go to updateWatermark; onDestroy releases the
            // hub.
            PlayStateHub.INSTANCE.register(new PlayStateHub.PlayStateListener() {
                @Override
                public void onWatermarkUpdate(boolean show, @Nullable String url) {
                    updateWatermark(show, url);
                }
            });
            videoController.addControlComponent(watermarkView, prepareView, errorView, liveControlView, titleView, completeView, gestureView);
            videoView().setVideoController(videoController);
            videoView().setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                private boolean flagSet;

                @Override
                public void onPlayStateChanged(int playState) {
                    // Every state change publishes whether the view is playing to PlayStateHub and
                    // LiveStateTracker.
                    PlayStateHub.INSTANCE.notifyPlaying(videoView().isPlaying());
                    LiveStateTracker.getInstance().setPlaying(videoView().isPlaying());

                    // State 5 on a match still running in mode 1 asks for the vid stream again and
                    // stops traffic sampling, as long as retryCount is under 15 and a vid exists.
                    if (playState == 5) {
                        if (match != null && !match.isMatchFinished()) {
                            if (playMode == 1 && retryCount < 15 && !TextUtils.isEmpty(match.getVid())) {
                                detailVm.loadVideo(match.getVid(), match.getM3u8Uri());
                                handler.removeCallbacks(statsTask);
                            }
                        }
                    }
                    // For a finished or forced-ended match: states 6 and 1 schedule
                    // finishCheckTask once for 30 s later, flagSet preventing a repost; states 5
                    // and -1 cancel pending tasks and release at once; any other state cancels the
                    // pending check and clears flagSet.
                    if (match != null && match.isMatchFinished() || forceEnded) {
                        if (playState != 5 && playState != -1) {
                            if (playState != 6 && playState != 1) {
                                if (handler != null && finishCheckTask != null) {
                                    handler.removeCallbacks(finishCheckTask);
                                    handler.removeCallbacks(statsTask);
                                    flagSet = false;
                                }
                            } else {
                                if (handler != null && finishCheckTask != null && !flagSet) {
                                    handler.postDelayed(finishCheckTask, 30000L);
                                    flagSet = true;
                                }
                            }
                        } else {
                            if (handler != null && finishCheckTask != null) {
                                handler.removeCallbacks(finishCheckTask);
                                handler.removeCallbacks(statsTask);
                                flagSet = false;
                            }
                            releasePlayer();
                        }
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                    // Player state 11 resumes the play manager and registers this activity with
                    // VideoPlayerManager; every other state unregisters it.
                    if (11 == playerState) {
                        VideoPlayManager.getInstance().resume();
                        VideoPlayerManager.getInstance().attach(BaseMatchActivity.this);
                    } else {
                        VideoPlayerManager.getInstance().unregister(BaseMatchActivity.this);
                    }
                }
            });
            if (titleView != null && match != null && !TextUtils.isEmpty(match.getLeagueName())) {
                titleView.setTitle(match.getLeagueName());
            }
            bindShareScreenButton();
        }
        if (titleView != null) {
            if (match != null) {
                match.getVideoSources();
            }
            titleView.showSignalNameView(false);
            // The definition label appears only when the match has more than one source; both the
            // label and the title bar switch toggle playMode through switchDefinition.
            if (liveControlView != null && match != null && match.getVideoSources() > 1) {
                liveControlView.setDefinitionTxt(getDefinitionName(playMode));
            }
            liveControlView.setSelectDefinitionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchDefinition(true);
                }
            });

            titleView.setOnSwitchListener(new MatchTitleView.OnSwitchListener() {
                @Override
                public void onSwitch(TextView view) {
                    switchDefinition(true);
                }
            });
        }
        videoController.setEnableOrientation(true);
        // A floating window or onResume may have replaced the view's controller; the in-page one
        // goes back only when the view has none.
        if (videoView().getVideoController() == null) {
            videoView().setVideoController(videoController);
        }

        // Picks the url by playMode: modes 0 and 2 use the match's own url, taking rtmpUrl from
        // the match and falling back to videoUrl; mode 1 uses videoUrl for both. Any other mode
        // leaves url empty.
        String url = "";
        if (playMode == 0 || playMode == 2) {
            if (!TextUtils.isEmpty(match.getVideoUrl())) {
                url = match.getVideoUrl();
                rtmpUrl = match.getRtmpUrl();
                if (TextUtils.isEmpty(rtmpUrl)) rtmpUrl = videoUrl;
            }
        } else if (playMode == 1) {
            if (!TextUtils.isEmpty(videoUrl)) {
                url = videoUrl;
                rtmpUrl = url;
                if (TextUtils.isEmpty(url) && match != null) {
                    rtmpUrl = match.getRtmpUrl();
                }
            }
        }

        String currentUrl = videoView().getmUrl() == null ? "" : videoView().getmUrl();
        // The view is released only when its current url is empty or differs from the chosen one.
        if (TextUtils.isEmpty(currentUrl) || !currentUrl.equals(url)) {
            videoView().release();
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", getReferer());

        PlayerFactory factory;
        // && binds tighter than ||, giving two cases for ExoMediaPlayerFactory: mode 1 with a url,
        // or a match with an RTMP url but no FLV url. Everything else uses IjkPlayerFactory.
        if (!TextUtils.isEmpty(url) && playMode == 1
                || TextUtils.isEmpty(match.getLiveFlvUrl()) && !TextUtils.isEmpty(match.getRtmpUrl())) {
            factory = ExoMediaPlayerFactory.create();
        } else {
            factory = IjkPlayerFactory.create();
        }

        videoView().setPlayerFactory(factory);
        // A matching play-type-1 request from the intent overrides the chosen url and headers with
        // those stored by playLiveUrl.
        if (liveParams != null && liveParams.getPlayType() == 1 && liveParams.getMatchId() == getMatchId()) {
            url = playUrl;
            headers = playHeaders;
        }
        // Saved so the floating window in onPause plays the same stream with the same headers.
        playUrl = url;
        playHeaders = headers;
        videoView().setUrl(url, headers);
        videoView().start();

        // Binds the play manager to this view and enables it; releasePlayer and restoreMatchView
        // disable it again.
        VideoPlayManager.getInstance().bind(this, getSupportFragmentManager(), videoView(), false);
        VideoPlayManager.getInstance().setEnabled(true);
        VideoPlayManager.getInstance().refresh();
    }

    void setMatchStatusText(String text) {
        setTextSafe((TextView) findViewByIdSafe(IdRes2.m49), text);
    }

    @Override
    protected void initImmersionBar() {
        // Status bar font colour comes from isDarkStatusBar.
        ImmersionBar.with(this).statusBarDarkFont(isDarkStatusBar()).init();
    }

    protected abstract void initTabFragments();

    protected void setViewHeight(View targetView) {
        // Uses contentHeightPx; the view must sit in a LinearLayout or the cast throws
        // ClassCastException.
        int height = contentHeightPx;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) targetView.getLayoutParams();
        layoutParams.height = height;
        targetView.setLayoutParams(layoutParams);
    }

    protected void bindViews() {
        // These fields stay null until this runs; the status text starts without an icon until a
        // source list arrives.
        homePercentText = (TextView) findView(IdRes2.os);
        awayPercentText = (TextView) findView(IdRes2.o6);
        percentBar = (ProgressBar) findView(IdRes2.op);
        scoreStatusText = (TextView) findView(IdRes2.mtu);
        scoreStatusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        loadingView = findView(IdRes2.o7);
    }

    public void postLiveUrlOnMain(String url) {
        // Runs handleLiveUrl on the UI thread, whichever thread delivered the url.
        runOnUiThread(() -> handleLiveUrl(url));
    }

    protected void showAnimSelectDialog() {
        // Stops any floating player first, then offers the flat and stand views, highlighting the
        // current selectedAnimMode.
        if (LivePlayerManager.getInstance().isPlaying()) {
            LivePlayerManager.getInstance().stop();
        }
        VideoDialog dialog = new VideoDialog(this);
        dialog.setTitle("请选择动画直播间");
        dialog.setSelectedIndex(selectedAnimMode);
        dialog.setFirstOption("平面视角", () -> playFlatAnim(dialog));
        dialog.setSecondOption("看台视角", () -> playObliqueAnim(dialog));
        dialog.setCancelOption(ResourceUtils.getString(StringIds.wl), new VideoDialog.ActionListener() {
            @Override
            public void onAction() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // matchId falls back to the one in the live params when the intent has none; liveParams is
        // never null after this.
        this.matchId = getIntent().getIntExtra("matchId", 0);
        this.focusValue = getIntent().getIntExtra("focus", 0);
        liveParams = parseLiveParams(getIntent());
        if (liveParams != null && matchId == 0)
            matchId = liveParams.getMatchId();
    }

    protected boolean hasCountdown() {
        // Subclasses return true to show the header clock and make it blink.
        return false;
    }

    protected void showLivePlayerIfLiving() {
        if (match != null && match.isMatchLiving()) {
            if (getWebView() != null && getWebView().getVisibility() == View.VISIBLE) {
                return;
            }
            if (videoView() != null) {
                videoView().getVisibility();
            }
        }
    }

    public void startCountdown(long targetTime) {
        // countdownActive makes repeat calls no-ops until the countdown expires or its time view
        // is not found.
        if (countdownActive) {
            return;
        }
        countdownActive = true;
        // Hides IdRes2.m4r and m46 and shows the clock m4b; targetTime is in epoch milliseconds,
        // compared with new Date().getTime().
        findView(IdRes2.m4r).setVisibility(View.INVISIBLE);
        int clockId = IdRes2.m4b;
        findView(clockId).setVisibility(View.VISIBLE);
        findView(clockId).setVisibility(View.VISIBLE);
        int startedId = IdRes2.m46;
        if (findView(startedId) != null) {
            findView(startedId).setVisibility(View.INVISIBLE);
        }
        this.countdownTarget = targetTime;
        // Message 1 writes the formatted time, and message 2 hides the clock and shows the started
        // and m4r views. Messages arriving after finishing or destruction are dropped, and a time
        // view that cannot be found stops the countdown.
        countdownHandler = new LifecycleHandler(this) {
            @Override
            public void handleMessage(Message message) {
                if (!BaseMatchActivity.this.isFinishing() && !BaseMatchActivity.this.isDestroyed()) {
                    int timeTextId = IdRes2.m4i;
                    if (BaseMatchActivity.this.findView(timeTextId) == null) {
                        stopCountdown();
                        countdownActive = false;
                        return;
                    }
                    int what = message.what;
                    if (what == 1) {
                        ((TextView) BaseMatchActivity.this.findView(timeTextId)).setText(message.obj.toString());
                    } else if (what == 2) {
                        if (BaseMatchActivity.this.findView(IdRes2.m4b) != null) {
                            BaseMatchActivity.this.findView(IdRes2.m4b).setVisibility(View.INVISIBLE);
                        }
                        if (BaseMatchActivity.this.findView(IdRes2.m46) != null) {
                            BaseMatchActivity.this.findView(IdRes2.m46).setVisibility(View.VISIBLE);
                        }
                        if (BaseMatchActivity.this.findView(IdRes2.m4r) != null) {
                            BaseMatchActivity.this.findView(IdRes2.m4r).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        // From here TimerHub drives countdownTask until stopCountdown unregisters it.
        TimerHub.INSTANCE.register(countdownTask);
    }

    @Override
    public final int getLayoutId() {
        return LayoutRes.rqk;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    protected void showErrorMessage(int errCode, String message) {
        // Codes 200 and 100200 show the message; any other code, including the -1 from
        // onMatchError, shows an empty placeholder text.
        if (errCode != 200 && errCode != 100200) {
            setPlaceholderText("");
        } else {
            setPlaceholderText(message);
        }
    }

    protected void showAnimWeb(String animUrl, boolean isOblique) {
        // Switches the top panel to animation mode. The web view is created on first use, detached
        // and reset, then re-attached, and match must be non-null here.
        loadingView.setVisibility(View.GONE);
        webContainer.setVisibility(View.VISIBLE);
        if (matchWebView == null) {
            matchWebView = new MatchWebView(this);
        }
        webContainer.removeView(matchWebView);
        matchWebView.reset();
        // The angle switch works only when the match has both a flat and a stand url.
        boolean showSwitch = !TextFormatter.nonNull(match.getAnimUrl()).equals("")
                && !TextFormatter.nonNull(match.getObliqueAnimUrl()).equals("");
        if (showSwitch) {
            matchWebView.setSwitchEnabled(true);
        } else {
            matchWebView.setSwitchEnabled(false);
        }
        matchWebView.setSignalName(isOblique ? "看台视角" : "平面视角");
        matchWebView.setOnSwitchListener(new MatchWebView.SwitchListener() {
            @Override
            public void onSwitch(TextView view) {
                if (match == null) {
                    return;
                }
                if (showSwitch) {
                    showAnimSelectDialog();
                }
            }
        });
        matchWebView.setup(true, this);
        attachView(webContainer, matchWebView);
        if (getWebView() == null) return;
        resetVideoArea();
        setBannerVisible(false);
        getWebView().setVisibility(View.VISIBLE);
        setTopPanelVisible(true);
        // appendTimestamp returns empty only for an empty url, so this is a non-empty check, and
        // each load gets a fresh timestamp.
        if (!TextUtils.isEmpty(appendTimestamp(animUrl))) {
            hasWebUrl = true;
            getWebView().setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            matchWebView.setPageErrorRetryListener(view -> retryAnimPage(animUrl, isOblique, view));
            this.isOblique = isOblique;
            this.animUrl = animUrl;
            getWebView().loadAnimUrl(appendTimestamp(animUrl), getSportType(), isOblique);
        }
        animPlaying = true;
        videoPlaying = false;
    }

    protected void showLiveVideo() {
        // Starts traffic sampling before anything else, then shows the video only when
        // checkMatchAvailable allows it.
        toggleStatsReporting(false);
        loadingView.setVisibility(View.GONE);
        if (match != null && checkMatchAvailable(match)) {
            View cover = coverLayout;
            if (cover != null) {
                cover.setVisibility(View.GONE);
            }
            videoContainer.setVisibility(View.VISIBLE);
            // The view is created on first use with the application context and moved into
            // videoContainer on each call.
            if (videoView == null) {
                videoView = new DKVideoView<>(AppContextHolder.getContext());
            }
            videoContainer.removeView(videoView);
            attachView(videoContainer, videoView);
            if (videoView() != null) {
                if (videoView() == null) {
                    return;
                }
                boolean hasUrl;
                // Mode 0 needs a live url and mode 1 a vid url; any other mode always ends in the
                // no-stream toast.
                if (playMode == 0) {
                    try {
                        hasUrl = match.isHasVideoLiveUrl();
                    } catch (Exception e) {
                        e.printStackTrace();
                        hasUrl = false;
                    }
                } else if (playMode == 1) {
                    hasUrl = match.isHasVideoVidUrl();
                } else {
                    hasUrl = false;
                }
                if (!hasUrl) {
                    showErrorToast(getString(StringIds.tp));
                    return;
                }
                videoStarted = true;
                resetVideoArea();
                keepScreenOn(videoView(), true);
                setBannerVisible(false);
                initVideoPlayer();
                videoPlaying = true;
                animPlaying = false;
            }
        }
    }

    public void showWeatherBackground(int weatherType) {
        // Looks up an SVGA file for the weather type and plays it in weatherView; an empty lookup
        // or a load error leaves the view unchanged.
        String bgUrl = WeatherBgUtil.INSTANCE.getSvgaFile(weatherType);
        if (TextUtils.isEmpty(bgUrl)) {
            return;
        }
        SvgaLoader.Companion companion = SvgaLoader.Companion;
        SvgaLoader loader = companion.getInstance();
        companion.getInstance().init(AppContextHolder.getContext());
        loader.play(bgUrl, new SvgaLoader.LoadCallback() {
            @Override
            public void onLoaded(SvgaItem item) {
                SvgaDrawable drawable = new SvgaDrawable(item);
                weatherView.setImageDrawable(drawable);
                weatherView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    @CallSuper
    protected void bindPresenters() {
        // Order matters: players are sized and observers registered before the match load starts,
        // so results have a listener when they arrive.
        resizeAllViews();
        observeAll();
        resetPanelHeights();
        loadPreloadedMatch();
        // The report provider comes from a route lookup and may be null, which openReport and
        // onDestroy both check.
        reportProvider = (ReportProvider) ArouterHelper.getInstance()
                .build("/INFORMATION/ireport_provider")
                .navigation();
        if (reportProvider != null) {
            reportProvider.attach(this);
        }
        commonMatchVm.fetchSurvey(String.valueOf(matchId));
    }

    public void showAppBarExpanded() {
        // Expands without animation and records the state for touch and toolbar handling.
        appBarWrapper.setExpanded(true, false);
        appBarWrapper.setActivated(true);
        appBarExpanded = true;
    }

    protected void collapseIfHidden() {
        if (videoView() != null) {
            if (videoView() != null && videoView().getVisibility() == View.VISIBLE) {
                return;
            }
            if (getWebView() != null && getWebView().getVisibility() == View.VISIBLE) {
                return;
            }
            showLivePlayerIfLiving();
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // anchorId takes matchId's value at this point, which is 0 unless initData has already
        // run.
        detailVm = viewModel(MatchDetailVM.class);
        followedVm = viewModel(FollowedVM.class);
        followedVm.attach(this);
        commonMatchVm = viewModel(CommonMatchVM.class);
        liveRoomParams = new LiveRoomParams();
        liveRoomParams.setAnchorId("" + matchId);
        // liveUUID is this instance's hashCode. The kick-out event in initListener is keyed by it, so
        // only this instance reacts.
        liveRoomParams.setLiveUUID(String.valueOf(hashCode()));
        liveRoomParams.setRandomUserId(detailVm.getRandomUserId());
        liveRoomParams.setScreenWidth(ScreenUtils.getScreenWidth(this));
        statsReporter = new StatsReporter();
    }

    protected void refreshHeaderViews() {
        // Header texts come from subclass hooks that default to "0" and "-".
        homeScoreText.setText(getHomeScore());
        awayScoreText.setText(getAwayScore());
        homeInfoText.setText(getHomeInfo());
        awayInfoText.setText(getAwayInfo());
        updateStatusText();
        // The clock shows and blinks only when hasCountdown is true.
        countdownClock.setVisibility(hasCountdown() ? View.VISIBLE : View.GONE);
        countdownClock.setFlicker(hasCountdown());
    }

    @Override
    protected void initContent() {
        // Binds the header, tab and pager views, adds the subclass header layout, prepares casting
        // and attaches the app bar listener that fades and resizes content.
        immersionHelper = new MultiItemType(this);
        // contentHeightPx holds the status bar height from here on.
        contentHeightPx = getStatusBarHeight();
        headerFrame = (FrameLayout) findView(IdRes2.mzb);
        collapsingToolbar = (CollapsingToolbarLayout) findView(IdRes2.rnx);
        coordinatorLayout = (CoordinatorLayout) findView(IdRes2.rn8);
        appBarWrapper = (AppBarLayoutWrapper) findView(IdRes2.mtg);
        toolbarLayout = (RelativeLayout) findView(IdRes2.on);
        backLayout = (RelativeLayout) findView(IdRes2.ov);
        arrowLayout = (RelativeLayout) findView(IdRes2.oy);
        floatButtonView = (ImageView) findView(IdRes2.od);
        topPanel = findView(IdRes2.z);
        middlePanel = findView(IdRes2.mt3);
        bottomPanel = findView(IdRes2.mtk);
        homeScoreText = (TextView) findView(IdRes2.oq);
        awayScoreText = (TextView) findView(IdRes2.ok);
        homeInfoText = (TextView) findView(IdRes2.og);
        awayInfoText = (TextView) findView(IdRes2.oh);
        statusText = (TextView) findView(IdRes2.o3);
        countdownClock = (FlickerClock) findView(IdRes2.oj);
        backImage = (ImageView) findView(IdRes2.ou);
        customHeaderContainer = (LinearLayout) findViewById(IdRes2.mug);
        headerImage = (ImageView) findViewById(IdRes2.mty);
        weatherView = (SVGAImageView) findViewById(IdRes2.mtj);
        tabLayout = (SlidingTabLayout) findViewById(IdRes2.rvc);
        viewPager = (ViewPager) findViewById(IdRes2.bu);
        placeholderView = (PlaceholderView) findViewById(IdRes2.mf);
        headerLayout = (RelativeLayout) findView(IdRes2.mtz);
        if (getHeaderImageRes() > 0) {
            headerImage.setImageResource(getHeaderImageRes());
        }
        // The follow button only exists once the guide popup has opened, so on a fresh page this
        // call returns early.
        applyFocusState(focusValue);
        if (getHeaderLayoutRes() > 0) {
            View headerView = createInflater().inflate(getHeaderLayoutRes(), null);
            customHeaderContainer.addView(headerView);
        }
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(view -> retryLoad(view));
        }
        DlnaCastManager.getInstance().init();
        DlnaCastManager.getInstance().addOnConnectListener(castConnectListener);
        // The pager height is measured after layout; see computeContentHeight.
        updateContentHeightLater();
        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appBarWrapper.getLayoutParams();
        appBarLayoutParams.setBehavior(new CustomBehavior());
        appBarWrapper.setLayoutParams(appBarLayoutParams);
        appBarWrapper.setAppBarStateChangeListener(new AppBarLayoutWrapper.AppBarStateListener() {
            // Moves to the neighbouring tab in the direction of the last horizontal swipe
            private void switchTab() {
                // Direction 1 steps back, stopping at 0; direction 2 steps forward while the index
                // is below the tab count; 0 leaves the tab where it is.
                if (swipeDirection == 1) {
                    if (currentTabIndex > 0) {
                        currentTabIndex--;
                    }
                } else if (swipeDirection == 2) {
                    if (tabTitles != null && currentTabIndex < tabTitles.size()) {
                        currentTabIndex++;
                    }
                }
                try {
                    tabLayout.setCurrentTab(currentTabIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Settling collapsed or idle refreshes the header and applies any pending swipe.
                if (state == State.EXPANDED) {
                    appBarExpanded = true;
                } else if (state == State.COLLAPSED || state == State.IDLE) {
                    appBarExpanded = false;
                    refreshHeaderViews();
                    runOnUiThread(() -> switchTab());
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                if (isFinishing()) return;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Header opacity follows the scroll: with a range of 400 px and offset -100, alpha
                // = 300 / 400 = 0.75 for the header and 0.25 for the toolbar. At offset 0 the
                // header is fully opaque and the toolbar hidden.
                float alpha = verticalOffset == 0 ? 1.0f : (float) (verticalOffset + totalScrollRange) / totalScrollRange;
                float alpha1 = verticalOffset == 0 ? 0.0f : 1.0f - alpha;
                headerFrame.setAlpha(alpha);
                toolbarLayout.setAlpha(alpha1);
                // The pager grows as the bar collapses: baseHeight 1280 and offset -100 give 1380,
                // a full collapse of 400 gives 1680, and heights already applied are skipped.
                if (verticalOffset == 0 && currentHeight != lastHeight) {
                    currentHeight = baseHeight;
                    applyContentHeightLater(baseHeight);
                    lastHeight = currentHeight;
                } else if (Math.abs(verticalOffset) >= totalScrollRange) {
                    currentHeight = baseHeight + totalScrollRange;
                    if (currentHeight == lastHeight) {
                        return;
                    }
                    applyContentHeightLater(currentHeight);
                    lastHeight = currentHeight;
                } else {
                    currentHeight = baseHeight - verticalOffset;
                    if (Math.abs(currentHeight - lastHeight) <= 0) {
                        return;
                    }
                    applyContentHeightLater(currentHeight);
                    lastHeight = currentHeight;
                }
            }
        });
        // The app bar starts pinned; initMatchUi and restoreMatchView enable scrolling later.
        disableAppBarScroll();
        // Tells the live score manager which match to follow.
        LiveScoreManager.getInstance().matchId = getMatchId();
    }

    /**
     * Registers event-bus and view-model observers; overrides must call super.
     */
    @CallSuper
    protected void observeAll() {
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).observe(this, json -> updateVideoUrl(json));
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).observe(this, new Observer<RefreshRateEvent>() {
            @Override
            public void onChanged(RefreshRateEvent event) {
                // Each score refresh event calls the subclass hook.
                onRefreshScore();
            }
        });
        detailVm.liveUrlData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String url) {
                postLiveUrlOnMain(url);
            }
        });
        commonMatchVm.intData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                showErrorToast(message);
            }

            @Override
            public void onSuccess(Integer result) {
                hideLoading();
                commonMatchVm.fetchSurvey(String.valueOf(matchId));
            }
        });
        detailVm.joinRoomData.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                try {
                    if (isFinishing()) {
                        return;
                    }
                    // Retries the join at most 3 times, and never on code 415.
                    if (code != 415 && retryCount < 3) {
                        retryCount++;
                        ensureRoomJoined();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Boolean joined) {
                try {
                    ChatManager chatManager = ChatManager.getInstance();
                    // Marks the room state active after a successful join; errors such as a null
                    // match are logged.
                    int roomType = detailVm.getRoomType(match).intValue();
                    chatManager.updateRoomState(roomType, match.matchId, match.sportId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void switchDefinition(boolean toggle) {
        // With toggle true, mode 0 becomes 1 and any other mode becomes 0; toggle false always
        // gives 0.
        playMode = toggle && playMode == 0 ? 1 : 0;
        // Switching replays only when the match has more than one source: mode 1 without videoUrl
        // asks for the vid stream, and any other case calls showLiveVideo.
        if (match != null && match.getVideoSources() > 1) {
            if (playMode == 1 && TextUtils.isEmpty(videoUrl)) {
                if (match != null) {
                    detailVm.loadVideo(match.getVid(), match.getM3u8Uri());
                }
            } else {
                showLiveVideo();
            }
        }
        if (liveControlView != null && match != null && match.getVideoSources() > 1) {
            liveControlView.setDefinitionTxt(getDefinitionName(playMode));
        }
    }

    @Override
    public void onLoading() {
        super.onLoading();
        // Recorded for onRefresh, which reloads only after two refreshes in a row.
        lifecycleState = 1;
    }

    protected void attachView(ViewGroup group, View view) {
        // A view can have only one parent, so it is removed from its current one before being
        // added; a null group or view does nothing.
        if (group != null && view != null) {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            group.addView(view);
        }
    }

    // Swipes below the header switch tabs, an upward swipe collapses the app bar
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Records the down point; on release it decides between passing the touch on, collapsing
        // the app bar, or remembering a horizontal swipe.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                float x = event.getX();
                float y = event.getY();
                float downY = touchDownY;
                // Only upward releases that started below the header (246 dp plus the status bar)
                // with the bar expanded are examined; all others clear the swipe direction.
                if (downY > y && appBarExpanded && downY > DensityUtils.dp2px(246.0F) + contentHeightPx) {
                    // A move of more than 30 dp to the right marks 1 (previous tab) and to the
                    // left 2 (next tab); it is applied when the app bar next reports collapsed or
                    // idle.
                    if (x - touchDownX > DensityUtils.dp2px(30.0F)) {
                        swipeDirection = 1;
                    } else if (touchDownX - x > DensityUtils.dp2px(30.0F)) {
                        swipeDirection = 2;
                    } else {
                        swipeDirection = 0;
                    }
                    // For mostly vertical moves: under 6 dp the event goes on to the children as a
                    // tap; over 6 dp the app bar collapses and the event is consumed.
                    if (touchDownY - y < DensityUtils.dp2px(6.0F) && Math.abs(x - touchDownX) < Math.abs(touchDownY - y)) {
                        return super.dispatchTouchEvent(event);
                    }
                    // Example at 3x density: a release 60 px higher and 10 px sideways passes the
                    // 18 px threshold, so the app bar collapses and the touch never reaches the
                    // children.
                    if (touchDownY - y > DensityUtils.dp2px(6.0F) && Math.abs(x - touchDownX) < Math.abs(touchDownY - y)) {
                        collapseAppBar();
                        return true;
                    }
                    if (!(y - touchDownY > DensityUtils.dp2px(6.0F)) && !(touchDownX - x > DensityUtils.dp2px(6.0F))) {
                        DensityUtils.dp2px(6.0F);
                    }
                } else {
                    swipeDirection = 0;
                }
            }
        } else {
            touchDownX = event.getX();
            touchDownY = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads only when the previous callback was also a refresh.
        if (lifecycleState == 2) {
            loadPreloadedMatch();
        }
        lifecycleState = 2;
    }

    protected void stopCountdown() {
        // Unregisters the tick listener but leaves countdownActive unchanged.
        TimerHub.INSTANCE.unregister(countdownTask);
    }

    protected boolean checkMatchAvailable(MatchItemBean item) {
        // forcePlay allows anything. A match that is not living is refused with a finished,
        // canceled or unstarted toast; a null item, a living match, a non-living match in none of
        // those states, or an exception all return true.
        if (forcePlay) {
            return true;
        }
        try {
            if (item != null && !item.isMatchLiving()) {
                int messageResId;
                if (item.isMatchFinished()) {
                    messageResId = StringIds.uv;
                } else if (item.isMatchCanceled()) {
                    messageResId = StringIds.un;
                } else if (item.isMatchUnStarted()) {
                    messageResId = StringIds.uu;
                } else {
                    messageResId = 0;
                }
                if (messageResId != 0) {
                    showErrorToast(getString(messageResId));
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void updateWatermark(boolean useWatermark, String watermarkUrl) {
        MatchWatermarkView view = watermarkView;
        if (view == null) {
            return;
        }
        // Loads the remote watermark with DrawableRes.td as the placeholder, or shows td alone
        // when no watermark is wanted.
        if (useWatermark) {
            ImageLoader.loadImage(getActivityContext(), watermarkUrl, watermarkView.getWatermarkIv(), DrawableRes.td);
        } else {
            view.getWatermarkIv().setImageResource(DrawableRes.td);
        }
    }

    @Override
    public void onIdle() {
        super.onIdle();
        // Recorded for onRefresh's reload check.
        lifecycleState = 0;
    }

    public void onFollowResult(int errCode, boolean isFollow) {
        // Only code 200 changes state: focusValue and the match's follow flag update, and when the
        // follow button exists it is reselected and a MatchCollectEvent is posted. Other codes
        // change nothing and show no toast.
        if (errCode == 200) {
            ToastUtils.showToast(isFollow ? "关注成功" : "取消关注");
            focusValue = isFollow ? 1 : 0;
            match.setFocus(focusValue);
            if (getFollowButton() != null) {
                getFollowButton().setSelected(isFollow);
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(matchId, match.getFocus(), match.sportId));
            }
        }
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        detailVm.matchData.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onError(int i, String message) {
                super.onError(i, message);
                // Load errors fill the placeholder through showErrorMessage with code -1.
                onMatchError(message);
            }

            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                onMatchLoaded(matchItemBean);
            }
        });
        detailVm.streamStatusData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer streamStatus) {
                onStreamStatus(streamStatus);
            }
        });
        detailVm.matchRefreshedData.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                onMatchRefreshed();
            }
        });

        // Follow and unfollow errors pass their own code, so onFollowResult ignores them unless
        // the code happens to be 200.
        followedVm.followResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onError(int i, @Nullable String message) {
                onFollowResult(i, true);
            }

            @Override
            public void onSuccess(FollowedResultBean followedResultBean) {
                onFollowResult(200, true);
            }
        });
        followedVm.unfollowResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onError(int i, @Nullable String message) {
                onFollowResult(i, false);
            }

            @Override
            public void onSuccess(Integer integer) {
                onFollowResult(200, false);
            }
        });

        detailVm.getLiveUrlData().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int i, String message) {
                super.onError(i, message);
                // Errors post null, so handleLiveUrl shows the no-stream toast.
                postLiveUrlOnMain(null);
            }

            @Override
            public void onSuccess(String url) {
                postLiveUrlOnMain(url);
            }
        });
        detailVm.getMatchLoadedData().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean item) {
                // Stores league data for the MAnchorActivity extras opened from the toolbar.
                detailVm.loadLeagueInfo(item.getLeagueId(), matchId, getSportType());
                leagueId = item.leagueId;
                seasonId = item.seasonId;
                leagueLogo = item.getLeagueLogo();
                leagueName = item.getLeagueName();
            }
        });

        commonMatchVm.surveyData.observe(this, result -> handleSurveyResult(result));
        commonMatchVm.flagResult.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                // Posts the opposite of the flag result to the AI status event, which initListener
                // turns into the AI tab dot.
                LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean.class).post(!booleanResource.getData().booleanValue());
            }
        });
    }

    protected boolean shouldShowPip() {
        // Needs a playing stream, no new intent or kick-out, and permission to show the floating
        // window.
        return isVideoPlaying() && !newIntentReceived && !kickedOut &&
                FloatWindowManager.getInstance().canShow(getBaseContext());
    }

    @CallSuper
    protected void releasePlayer() {
        // Leaves player mode the way restoreMatchView does, then hides and releases the video,
        // leaving full screen and turning off orientation following first.
        loadingView.setVisibility(View.VISIBLE);
        topPanel.setBackgroundColor(getResources().getColor(ColorRes.transparent));
        setTopPanelVisible(false);
        setBannerVisible(true);
        showLivePlayerIfLiving();
        enableAppBarScroll();
        VideoPlayManager.getInstance().setEnabled(false);
        if (videoView() != null) {
            if (videoView().getVisibility() == View.VISIBLE) {
                videoView().setVisibility(View.GONE);
                setTopPanelVisible(false);
            }
            try {
                if (videoView().isFullScreen()) {
                    BaseVideoController controller = videoController;
                    if (controller != null) {
                        controller.toggleFullScreen(this);
                    }
                }
                videoController.setEnableOrientation(false);
                videoView().release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getWebView() != null && hasWebUrl) {
            onBackPressed();
        }
    }

    @Override
    protected boolean onPreCreate(@Nullable Bundle bundle) {
        super.onPreCreate(bundle);
        // Counts creation as the last new intent, so onNewIntent ignores intents within 1300 ms of
        // it.
        lastNewIntentTime = System.currentTimeMillis();
        return false;
    }

    protected void loadPreloadedMatch() {
        // A positive preloader_id fetches the result Preloader holds under that id; success builds
        // the UI directly, while failure or no id asks detailVm to load by matchId.
        int preloaderId = getIntent().getIntExtra("preloader_id", 0);
        if (preloaderId > 0) {
            Preloader.load(preloaderId, new DataListener<PreloaderResult<MatchItemBean>>() {
                @Override
                public void onDataArrived(PreloaderResult<MatchItemBean> result) {
                    if (result != null && result.isSucceed()) {
                        match = result.getData();
                        initMatchUi();
                    } else {
                        detailVm.loadMatch(matchId);
                    }
                }
            });
        } else {
            detailVm.loadMatch(matchId);
        }
    }

    protected void initMatchUi() {
        int sportType = getSportType();
        // Sport types 1 and 2 also fetch the result flag that drives the AI tab dot.
        if (sportType == 1 || getSportType() == 2) {
            commonMatchVm.fetchResult(String.valueOf(matchId));
        }
        swipeDirection = 0;
        if (match.isTest()) {
            ChatRoomManager.getInstance().addRoom(String.valueOf(getMatchId()), match.getShowImType());
        }
        initTabFragments();
        tabLayout.setSnapOnTabClick(true);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive: the limit is the page count minus one.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        pagerAdapter.setTitles(tabTitles);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                reportPageSelected(position);
                if (position >= pagerAdapter.getCount())
                    return;
                if (tabTitles != null && position < tabTitles.size()) {
                    // The container IdRes2.req is shown only while the tab titled "聊球" is
                    // selected.
                    findViewByIdSafe(IdRes2.req).setVisibility(tabTitles.get(position).equals("聊球") ? View.VISIBLE : View.GONE);
                }
                Fragment fragment = pagerAdapter.getItem(position);
                if (fragment instanceof MatchLiveChatFragment) {
                    ((MatchLiveChatFragment) fragment).getMessageList();
                }
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // The AI tab needs a login: opening it while logged out starts the login page, and
                // lastTabIndex keeps the last tab that was allowed.
                if (tabTitles.get(currentTabIndex).equals(HostFragment.AI_TAB) && !UserManager.isLoggedIn()) {
                    openLoginPage();
                } else {
                    lastTabIndex = position;
                }
                currentTabIndex = position;
                HapticFeedback.INSTANCE.vibrate();
            }
        });
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        if (match != null) matchId = match.getMatchId();
        enableAppBarScroll();
        // Each score column gets half the width left after 120 dp: a 1080 px screen at 3x density
        // gives (1080 - 360) / 2 = 360 px.
        int tabItemWidth = (DisplayUtils.getScreenWidth(this) - DensityUtils.dp2px(120.0F)) / 2;
        ((RelativeLayout.LayoutParams) homeScoreText.getLayoutParams()).width = tabItemWidth;
        ((RelativeLayout.LayoutParams) awayScoreText.getLayoutParams()).width = tabItemWidth;
        refreshHeaderViews();
        showContent();
        ensureRoomJoined();
        // Tab restore and animation preload are posted so they run after the pager has its adapter
        // and titles.
        runOnUiThread(() -> selectInitialTab());
        handler.postDelayed(() -> startAnimIfAvailable(), 100L);
        // playerKey joins the anchor id and room record id as strings.
        playerKey = liveRoomParams.getAnchorId() + liveRoomParams.getRoomRecordId();
    }

    protected ImageView getFollowButton() {
        return followButton;
    }

    public void collapseAppBar() {
        // Collapses without animation and records the state.
        appBarWrapper.setExpanded(false, false);
        appBarWrapper.setActivated(false);
        appBarExpanded = false;
    }

    protected DKVideoView videoView() {
        return videoView;
    }

    /**
     * Hook for subclasses, called on each score refresh event; does nothing here.
     */
    protected void onRefreshScore() {
    }

    /** A pushed score reached the match: the collapsed header shows it. */
    protected void onScoreChanged() {
        refreshHeaderViews();
    }

    protected void onMatchStateChanged() {
        // Hook for state pushes; the base version refreshes only the status labels.
        updateStatusText();
    }

    protected void setTextValue(TextView view, String value) {
        if (view != null) {
            view.setText(value);
        }
    }

    protected boolean isMatchLiving() {
        return match != null && match.isMatchLiving();
    }

    @Override
    protected void onViewClick(View view) {
        // IdRes2.ov is the back layout, oy the arrow layout, od the floating button, on the
        // toolbar, and os and o6 the home and away vote shares, as bound in initContent and
        // bindViews.
        if (view.getId() == IdRes2.ov) {
            // The back layout calls the superclass directly, skipping this class's prompt and
            // player handling.
            super.onBackPressed();
        } else if (view.getId() == IdRes2.oy) {
            showGuidePopup(view);
        } else if (view.getId() == IdRes2.od) {
            if (!VideoPlayerManager.isAvailable(this)) {
                return;
            }
            if (match == null) return;
            // Toggles this match in the floating-window list: removing only swaps the icon, adding
            // is refused at 5 items with a dialog whose confirm clears all, and otherwise the item
            // is saved and the page finishes.
            if (SuspensionManager.getInstance().hasItem(String.valueOf(match.matchId))) {
                SuspensionManager.getInstance().removeItem(String.valueOf(match.matchId));
                floatButtonView.setImageResource(DrawableRes.r92);
            } else {
                if (SuspensionManager.getInstance().size() >= 5) {
                    CommonTipSingleDialog dialog = new CommonTipSingleDialog(this, "浮窗已满，清理后继续新增");
                    dialog.setOnConfirmListener(new CommonTipSingleDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog, boolean isNoRemind) {
                            VideoPlayerManager.getInstance().clearAll();
                        }
                    });
                    dialog.show();
                    return;
                }
                SuspensionItem item = new SuspensionItem(String.valueOf(match.matchId), match.getHostTeamLogo(),
                        match.getHostTeamFullName() + " VS " + match.getGuestTeamFullName(),
                        getActivityType(), System.currentTimeMillis());
                SuspensionManager.getInstance().saveItem(item);
                floatButtonView.setImageResource(DrawableRes.r1v);
                finish();
            }
        } else if (view.getId() == IdRes2.on) {
            if (appBarExpanded) {
                // When expanded with a non-empty source list, opens MAnchorActivity with the
                // league data stored from getMatchLoadedData; when collapsed, the click only
                // expands the bar.
                if (!TextUtils.isEmpty(videoSourceJson) && !"[]".equals(videoSourceJson)) {
                    scoreStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.qr, 0);
                    Intent intent = new Intent(this, MAnchorActivity.class);
                    intent.putExtra("leagueId", leagueId);
                    intent.putExtra("leagueLogo", leagueLogo);
                    intent.putExtra("leagueName", leagueName);
                    intent.putExtra("seasonId", seasonId);
                    intent.putExtra("sportType", getSportType());
                    startActivity(intent);
                }
            } else {
                showAppBarExpanded();
            }
        } else if (view.getId() == IdRes2.os) {
            if (UserManager.isLoggedIn()) {
                // Votes are accepted only for status 1, from a logged-in user who has not voted
                // yet; option 1 is home and 2 is away.
                if (match != null && match.getMatchStatus() != 1) {
                    showMatchStatusToast(match.getMatchStatus());
                    return;
                }
                if (!isHighlightSurvey()) {
                    showLoadingText("主队投票中...");
                    commonMatchVm.submitVote(String.valueOf(matchId), 1);
                } else {
                    ToastUtils.showToast("你已经投过票啦");
                }
            } else {
                AppRouter.navigateToLogin(this);
            }
        } else if (view.getId() == IdRes2.o6) {
            if (UserManager.isLoggedIn()) {
                if (match != null && match.getMatchStatus() != 1) {
                    showMatchStatusToast(match.getMatchStatus());
                    return;
                }
                if (!isHighlightSurvey()) {
                    showLoadingText("客队投票中...");
                    commonMatchVm.submitVote(String.valueOf(matchId), 2);
                } else {
                    ToastUtils.showToast("你已经投过票啦");
                }
            } else {
                AppRouter.navigateToLogin(this);
            }
        }
    }

    protected int getInitialTabIndex() {
        // Returns the position of the intent's tabName when it names an existing tab, otherwise
        // the first tab.
        String targetTab = getIntent().getStringExtra("tabName");
        if (!TextUtils.isEmpty(targetTab) && tabTitles.contains(targetTab)) {
            return tabTitles.indexOf(targetTab);
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST_CODE) {
            // Back from the login started by the AI tab: stay on it if now logged in, otherwise
            // return to lastTabIndex.
            tabLayout.setCurrentTab(UserManager.isLoggedIn() ? currentTabIndex : lastTabIndex);
        }
    }

    @Override
    public void onBackPressed() {
        // Ignore back presses arriving right after the activity started
        long now = System.currentTimeMillis();
        long startTime = this.lastStartTime;
        // Example: a press 400 ms after onStart is dropped, one 700 ms after is handled.
        if (now > startTime && now - startTime < 600L) return;
        if (videoView() != null && videoView().isFullScreen()) {
            exitFullScreen();
            return;
        }
        // The floating permission prompt appears until it has been dismissed once, and only while
        // the permission is not granted; that press does nothing else.
        if (!MmkvUtils.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT")
                && !FloatWindowManager.getInstance().hasPermission(this)) {
            BaseDialogFragment dialog = new PromptDialog()
                    .setMessage("开启悬浮窗权限可使用\n小屏播放功能")
                    .setPositiveText("去设置")
                    .setNegativeText("我知道了")
                    .setPositiveAction(() -> openFloatSettings());
            dialog.setOnDismissListener(() -> markFloatPromptShown());
            dialog.show(getSupportFragmentManager());
        } else {
            setBannerVisible(true);
            // A shown player is closed instead of leaving: the video is released, then the page
            // finishes when no player was in the top panel, or returns to match view otherwise.
            if (videoView() != null) {
                if (videoView().getVisibility() == View.VISIBLE) {
                    videoView().setVisibility(View.GONE);
                    setTopPanelVisible(false);
                }
                try {
                    if (videoView().isFullScreen()) if (videoController != null)
                        videoController.toggleFullScreen(this);
                    videoController.setEnableOrientation(false);
                    videoView().release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loadingView.getVisibility() == View.VISIBLE) finish();
                else restoreMatchView();
                return;
            } else if (getWebView() != null) {
                getWebView().setVisibility(View.GONE);
                if (loadingView.getVisibility() == View.VISIBLE) finish();
                else restoreMatchView();
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleans up everything tied to this page: chat room, pending handler work, room
        // membership, play manager, casting, play state hub, preloaded data and the countdown.
        super.onDestroy();
        ChatRoomManager.getInstance().removeRoom(String.valueOf(getMatchId()));
        if (match != null) {
            // A view report for the match is sent once, on destruction.
            ReportUtils.report(context, "" + match.getMatchId(), match.sportId, "match");
        }
        if (handler != null && finishCheckTask != null) {
            handler.removeCallbacks(finishCheckTask);
        }
        // A null token removes every pending callback and message, including statsTask and the
        // delayed starts.
        handler.removeCallbacksAndMessages(null);
        leaveRoom();
        VideoPlayManager.getInstance().release();
        DlnaCastManager.getInstance().dispose();
        PlayStateHub.INSTANCE.release();

        int preloaderId = getIntent().getIntExtra("preloader_id", 0);
        if (preloaderId > 0) {
            Preloader.remove(preloaderId);
        }
        stopCountdown();
        if (reportProvider != null) {
            reportProvider.onDestroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent reopens the page instead of updating it: past the throttle it finishes this
        // instance and opens the match live page with the new params.
        super.onNewIntent(intent);

        MatchLiveParams params = parseLiveParams(intent);

        long now = System.currentTimeMillis();
        // Example: an intent 800 ms after the last one, or after creation, is dropped; one 1500 ms
        // later reopens the page.
        if (now > lastNewIntentTime && now - lastNewIntentTime < 1300L) {
            return;
        }
        lastNewIntentTime = now;

        // Set before finish so onPause does not open a floating window for the page being
        // replaced.
        newIntentReceived = true;

        finish();
        LiveRoomNavigator.openMatchLive(this, params);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaves full screen and pauses a visible video unless it is about to move to a floating
        // window.
        if (videoView() != null) {
            if (ViewUtils.INSTANCE.isViewVisible(videoView())) {
                if (videoView().isFullScreen()) {
                    if (videoController != null) videoController.toggleFullScreen(this);
                }
                if (!shouldShowPip() || videoView().isFullScreen()) {
                    videoView().pause();
                }
            }
            // For the floating window, a PiP controller with play type 1 and the saved url and
            // headers takes over the same view, LivePlayerManager holds it under playerKey, and
            // the back layout is hidden.
            if (shouldShowPip() && videoView() != null && !videoView().isFullScreen()) {
                BaseVideoController controller = new LivePIPController(ResourceUtils.getAppContext());
                controller.disableOrientation();
                LivePIPViewMatch pipView = new LivePIPViewMatch(ResourceUtils.getAppContext());
                pipView.setMatchInfo(getMatchId(), getSportType());
                pipView.setPlayType(1);
                pipView.setMap(playHeaders);
                pipView.setPlayUrl(playUrl);
                controller.addControlComponent(pipView);
                videoView().setVideoController(controller);
                LivePlayerManager.getInstance().bindPlayer(playerKey, videoView());

                pipShown = true;
                backLayout.setVisibility(View.GONE);
            }
        } else if (getWebView() != null && hasWebUrl
                && FloatWindowManager.getInstance().canShow(getBaseContext())) {
            getWebView().setVisibility(View.VISIBLE);
            startPipWindow();
        }
        wasPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayManager.getInstance().resume();
        // After a pause, stops the floating player and hands the views back to in-page use;
        // resumePlayback then restarts whatever is visible.
        if (wasPaused) {
            if (LivePlayerManager.getInstance().isPlaying()) LivePlayerManager.getInstance().stop();
            if (getWebView() != null && ViewUtils.INSTANCE.isViewVisible(getWebView()) && animPlaying) {
                // Clearing the controller removes the PiP one; showAnimWeb resets the web view and
                // reloads the saved url and angle.
                getWebView().setVideoController(null);
                showAnimWeb(animUrl, isOblique);
            }
            if (videoView() != null && ViewUtils.INSTANCE.isViewVisible(videoView()) && videoPlaying) {
                // The null controller lets initVideoPlayer reinstall the in-page one, since it
                // does so only when the view has none.
                videoView().setVideoController(null);
                videoView().resume();
            }
            resumePlayback();
            wasPaused = false;
        }
        updateFollowState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back presses within 600 ms of this moment are ignored.
        lastStartTime = System.currentTimeMillis();
    }

    protected String getAwayInfo() {
        return "-";
    }

    protected void toggleFollow() {
        // Without a user, login opens with a request code telling follow from unfollow; otherwise
        // focusValue picks follow or unfollow, whose results come back through initObservers.
        if (match != null) {
            if (UserManager.getUser() == null) {
                ArouterHelper.getInstance()
                        .build("/USER/LoginRegisterActivity")
                        .navigation(this, focusValue == 0 ? REQUEST_LOGIN_FOR_FOLLOW : REQUEST_LOGIN_FOR_UNFOLLOW);
            } else if (focusValue == 0) {
                followedVm.follow(getMatchId(), match.getSportId(), match.leagueId);
            } else {
                followedVm.unfollow(getMatchId(), match.getSportId());
            }
        }
    }

    protected abstract int getHeaderLayoutRes();

    public void onMatchRefreshed() {
        // A refresh rebuilds the page only once a match has been loaded.
        if (match != null) {
            initMatchUi();
        }
    }

    protected String getHomeInfo() {
        return "-";
    }

    public void onMatchError(String message) {
        showErrorMessage(-1, message);
    }

    public void onMatchLoaded(MatchItemBean item) {
        // Only stores the match and refreshes the status text here.
        this.match = item;
        updateStatusText();
    }

    protected String getHomeScore() {
        return "0";
    }

    public void onStreamStatus(Integer status) {
        this.streamStatus = status;
    }

    public View getBottomView() {
        return null;
    }

    protected void playAnimUrl(String animUrl, boolean isOblique) {
        // Like showAnimWeb but used for replays from liveParams: it returns on an empty url and
        // always enables the angle switch, whose dialog still opens only when both urls exist.
        if (TextUtils.isEmpty(animUrl)) return;
        loadingView.setVisibility(View.GONE);
        webContainer.setVisibility(View.VISIBLE);
        if (matchWebView == null) {
            matchWebView = new MatchWebView(this);
        }
        webContainer.removeView(matchWebView);
        matchWebView.reset();
        matchWebView.setSwitchEnabled(true);
        matchWebView.setSignalName(isOblique ? "看台视角" : "平面视角");
        matchWebView.setOnSwitchListener(new MatchWebView.SwitchListener() {
            @Override
            public void onSwitch(TextView view) {
                if (match == null) {
                    return;
                }
                if (!TextFormatter.nonNull(match.getAnimUrl()).equals("")
                        && !TextFormatter.nonNull(match.getObliqueAnimUrl()).equals("")) {
                    showAnimSelectDialog();
                }
            }
        });
        matchWebView.setup(true, this);
        attachView(webContainer, matchWebView);
        if (getWebView() == null) return;
        resetVideoArea();
        setBannerVisible(false);
        getWebView().setVisibility(View.VISIBLE);
        setTopPanelVisible(true);
        if (!TextUtils.isEmpty(appendTimestamp(animUrl))) {
            hasWebUrl = true;
            getWebView().setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            matchWebView.setPageErrorRetryListener(view -> retryLivePage(animUrl, isOblique, view));
            this.isOblique = isOblique;
            this.animUrl = animUrl;
            getWebView().loadAnimUrl(appendTimestamp(animUrl), getSportType(), isOblique);
        }
        hasWebUrl = true;
        animPlaying = true;
        videoPlaying = false;
    }

    protected abstract int getHeaderImageRes();

    protected void playLiveUrl(String playUrl, Map<String, String> playHeaders) {
        // Stores the url and headers first; initVideoPlayer swaps them in because resumePlayback
        // still holds the matching play-type-1 request in liveParams while this runs.
        this.playUrl = playUrl;
        this.playHeaders = playHeaders;
        loadingView.setVisibility(View.GONE);
        // Unlike showLiveVideo, no per-mode url check runs before starting the player.
        if (match != null && checkMatchAvailable(match)) {
            View cover = coverLayout;
            if (cover != null) {
                cover.setVisibility(View.GONE);
            }
            videoContainer.setVisibility(View.VISIBLE);
            if (videoView == null) {
                videoView = new DKVideoView<>(AppContextHolder.getContext());
            }
            videoContainer.removeView(videoView);
            attachView(videoContainer, videoView);
            if (videoView() != null) {
                if (videoView() == null) {
                    return;
                }
                videoStarted = true;
                resetVideoArea();
                keepScreenOn(videoView(), true);
                setBannerVisible(false);
                initVideoPlayer();
                videoPlaying = true;
                animPlaying = false;
            }
        }
    }

    protected int getMatchId() {
        return matchId;
    }

    public View getExtraView() {
        return null;
    }

    protected abstract RelativeLayout getPlayerLayout();

    protected void disableAppBarScroll() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // Scroll flags 0 pin the header so it cannot collapse.
        params.setScrollFlags(0);
        collapsingToolbar.setLayoutParams(params);
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        // A restored connection rejoins the chat room unless the page is closing.
        if (isConnected && !isFinishing()) {
            ensureRoomJoined();
        }
    }

    protected MatchWebView getWebView() {
        return matchWebView;
    }

    protected void enableAppBarScroll() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // Scroll plus exit-until-collapsed plus snap let the bar collapse to its minimum height
        // and settle fully open or closed.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        collapsingToolbar.setLayoutParams(params);
    }
}

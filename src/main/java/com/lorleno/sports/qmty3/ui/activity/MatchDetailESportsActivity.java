/*
 * Abstract detail screen for one e-sports match. It reads the match id from the intent, loads
 * match info, the win-rate survey and the league's other matches through two view models, and
 * draws the header, scores, countdown and tabs from the LiveData callbacks. Subclasses supply the
 * tabs, the game type, the player type and whether the video and animation entries are offered.
 * Playing a match hides the collapsing header and shows either a DKVideoView for video or a
 * MatchWebView for animation, and exitVideoMode restores the header. matchInfo is the state most
 * methods share; onPause hands active playback to LivePlayerManager as a floating player, and
 * onResume rebuilds playback in the page.
 */
package com.lorleno.sports.qmty3.ui.activity;

import app.network.AppConfig;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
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
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.base.manager.PCLiveAnimationFragment;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.data.MatchItem;
import com.lorleno.sports.baselib.data.MatchSurvey;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.cast.engine.DeviceListDialog;
import com.lorleno.sports.cast.engine.DlnaCastManager;
import com.lorleno.sports.common.base.BaseDialogFragment;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.common.data.bean.TwitchBean;
import com.lorleno.sports.common.dialog.CommonTipSingleDialog;
import com.lorleno.sports.common.dialog.PromptDialog;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.manager.VideoPlayManager;
import com.lorleno.sports.common.manager.levitation.FloatWindowManager;
import com.lorleno.sports.common.manager.levitation.LivePIPViewMatch;
import com.lorleno.sports.common.manager.levitation.suspension.SuspensionItem;
import com.lorleno.sports.common.manager.levitation.suspension.SuspensionManager;
import com.lorleno.sports.common.vm.CommonMatchVM;
import com.lorleno.sports.common.webview.MatchWebView;
import com.lorleno.sports.common.widget.dialog.ChoiceDialog;
import com.lorleno.sports.common.widget.dialog.VideoDialog;
import com.lorleno.sports.common.widget.dialog.VideoTwitchDialog;
import com.lorleno.sports.launcher.entity.LiveRoomParams;
import com.lorleno.sports.launcher.entity.MatchLiveParams;
import com.lorleno.sports.qmty3.base.BaseESportsActivity;
import com.lorleno.sports.qmty3.model.MatchStatus;
import com.lorleno.sports.qmty3.ui.adapter.CommonVpStateAdapter;
import com.lorleno.sports.qmty3.ui.dialog.AccInRecActivity;
import com.lorleno.sports.qmty3.vm.MatchListVM;
import com.lorleno.sports.qmty3.widget.MatchExtHeaderLayout;

import app.core.prefs.AppRouter;
import app.core.prefs.DebouncedClickListener;
import app.core.prefs.MmkvUtils;
import app.core.prefs.DateFormatter;
import app.core.prefs.ErrorMessageFormatter;
import app.core.prefs.JsonUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import res.ColorIds;
import res.DrawableIds;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;
import res.StringIds;
import res.StyleRes;

import app.AppContextHolder;
import router.ArouterHelper;
import com.flyco.tablayout.listener.OnTabSelectListener;
import screen.ScreenUtils;
import animation.TextAnimator;
import toast.ToastUtils;
import popup.PopupBuilder;
import resource.Resource;
import app.common.HapticFeedback;
import player.LivePlayerManager;
import display.DensityUtils;
import helper.CacheStore;
import util.MultiItemType;
import display.ScoreFormatter;
import util.CountdownTimer;
import video.VideoPlayerManager;
import report.ReportProvider;

public abstract class MatchDetailESportsActivity extends BaseESportsActivity {

    /**
     * Optional intent extra that may stay null; getBattleId turns null into an empty string on
     * first read.
     */
    private String battleId;
    /**
     * Null until the first matchInfoData payload arrives. Later payloads go through
     * MultiItemType.merge together with it rather than replacing the reference.
     */
    private MatchInfo matchInfo; // 比赛实体
    /**
     * After readIntentExtras sees an intent, this holds the matchId extra, the params' id as text,
     * or an empty string if neither supplies one.
     */
    private String matchId;

    //客队
    private TextView awayScoreView;
    private ImageView awayLogoView;
    private TextView awayNameView;
    //主队
    private TextView hostScoreView;
    private ImageView hostLogoView;
    private TextView hostNameView;
    //VS
    private TextView vsView;

    private ImageView followIcon;
    private TextView leagueNameView;
    protected DKVideoView videoView; // 视频框架
    protected FrameLayout videoContainer;
    private MatchWebView webView;
    private ImageView moreButton;
    private FrameLayout webContainer; // Webview 容器
    private ImageView floatWindowButton;
    private View videoPlaceholder;
    private ImageView closeButton;
    private TextView matchTimeView;
    private ImageView backgroundImage;
    private TextView countdownView;
    private TextView statusView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout animationLayout;
    private LinearLayout liveLayout;
    private LinearLayout entryLayout;
    private ImageView awayLogoTopView;
    private ImageView hostLogoTopView;
    private TextView hostScoreTopView;
    private TextView awayScoreTopView;
    private TextView statusTopView;
    private View entryDivider;
    private View hostDivider;
    private View awayDivider;
    protected TextView homeProbView;//胜率
    protected TextView awayProbView;//胜率
    protected ProgressBar probProgressBar;//胜率进度条
    private CollapsingToolbarLayout collapsingToolbar;
    private PopupBuilder popupWindow;
    private ViewGroup popupContentView;
    private AppBarLayout appBarLayout;
    private ConstraintLayout contentLayout;
    private Toolbar toolbar;
    private FrameLayout extHeaderContainer;
    private MatchExtHeaderLayout extHeaderLayout;

    private MatchSurvey matchSurvey;
    /**
     * Set by setupVideoPlayer to the URL handed to the player. The cast button shows a toast
     * instead of the device list while this is empty.
     */
    private String currentPushUrl; // 正在播放的线路

    private PlaceholderView placeholderView;
    private CommonMatchVM matchVM; // 比赛详情
    private MatchListVM matchListVM; // 联赛下的比赛列表


    /**
     * -1 means no line has been chosen yet. The source dialog and onVideoClicked set it, and
     * setupVideoPlayer uses it to pick pushUrl1, 2 or 3 and to force the ijk engine for index 0.
     */
    protected int definitionIndex = -1; // 0标清直播 1中文高清直播 2英文高清直播
    protected LiveRoomParams liveRoomParams;
    /**
     * Parallel lists that the subclass fills in initTabItems. setupTabs clears both first and
     * gives up unless they end up non-empty and equal in length.
     */
    protected final List<String> tabTitles = new ArrayList<>(); // 标题列表
    protected final List<Fragment> tabFragments = new ArrayList<>();// 页面列表
    /**
     * Set at the end of onPause and cleared by onResume once it has stopped floating playback and
     * restarted the in-page player.
     */
    boolean resumeFromBackground = false; // 标记是否经过 onPause
    /**
     * Chosen Twitch stream URL. setupVideoPlayer fills it on the first Twitch play and reuses it
     * after that, and the definition dialog marks the entry whose URL equals it.
     */
    private String currentTwitchUrl = ""; // 当前 twitch 线路
    /**
     * webViewVisible and videoPlayingFlag record which player mode was started last. playAnimation
     * and playLiveVideo each set one flag and clear the other, and onPause and onResume read them
     * to decide what to hand off or restart.
     */
    private boolean webViewVisible = false;
    private boolean videoPlayingFlag = false;
    /**
     * 0 means no id has been generated yet; getRandomUserId fills it once.
     */
    private int randomUserId;
    /**
     * videoHeight is the pager height used on the data page. It equals availableHeight (content
     * height minus app bar height) minus scrollOffset, the app bar's last vertical offset, which
     * is zero or negative.
     */
    private int videoHeight = 0;
    private int availableHeight = 0;
    /**
     * currentPage tracks the pager position. dataPageIndex is reset to 1 in setupTabs and marks
     * the page whose height follows videoHeight.
     */
    private int currentPage = 0;
    private int dataPageIndex = 1;
    private int scrollOffset = 0;
    /**
     * Kept so setupTabs can remove the old listener before adding a new one; otherwise each
     * rebuild would add another listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Looked up by route in loadData. While it is null, the report entry in the popup does
     * nothing.
     */
    private ReportProvider reportProvider;

    private String animationUrl;
    /**
     * Set only when the intent carried no matchId and the screen was opened from live params. The
     * match-info observer uses it once for autoplay and then clears it.
     */
    MatchLiveParams liveParams;
    /**
     * matchJson and matchItems hold the filtered list of the league's other matches. The JSON form
     * goes to AccInRecActivity through CacheStore; the object form decides whether the league
     * arrow is shown.
     */
    private String matchJson;
    /**
     * The latest payload given to bindMatchInfo, as received and not the merged matchInfo. It is
     * passed to the league dialog and checked by isPlayingLive.
     */
    private MatchInfo selectedMatchInfo;
    private List<MatchItem> matchItems;
    /**
     * Built with the looper of the thread that constructs the activity, so posted tasks run on
     * that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Posted 30 s after certain play states of a finished match. When it runs, it leaves video
     * mode only if the activity is not finishing and matchInfo's status is MATCHING at that
     * moment. Any exception is printed and ignored.
     */
    private final Runnable autoExitRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!isFinishing()) {
                    if (null != matchInfo && matchInfo.getStatus() == MatchStatus.MATCHING.code) {
                        exitVideoMode();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Key under which LivePlayerManager receives the video or web view in onPause. It is rebuilt
     * in each bindMatchInfo call.
     */
    private String liveRoomKey;


    /**
     * Lazily creates an empty MatchInfo so subclasses have a non-null object before data arrives.
     * The first real payload then goes through merge instead of replacing it.
     */
    protected MatchInfo getOrCreateMatchInfo() {
        if (null == matchInfo) {
            matchInfo = new MatchInfo();
        }
        return matchInfo;
    }


    /**
     * Moves a view into container. The view is first detached from any current ViewGroup parent,
     * because addView throws IllegalStateException for a view that already has a parent. A null
     * container or view is ignored.
     */
    protected void attachVideoView(ViewGroup container, View videoView) {
        if (null == container || null == videoView) return;
        ViewParent p = videoView.getParent();
        if (p instanceof ViewGroup) {
            ((ViewGroup) p).removeView(videoView);
        }
        container.addView(videoView);
    }


    /**
     * Receives the list JSON posted when the league dialog closes. It reparses the list and sets
     * the arrow back to its collapsed drawable, undoing the expanded arrow set by openAccInRecord.
     */
    private void restoreMatchItems(String json) {
        matchJson = json;
        matchItems = JsonUtils2.fromJsonList(json, MatchItem.class);
        leagueNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.ic_league_arrow_collapsed, 0);
    }


    /**
     * Both callbacks simply redraw through startCountdown with the current matchInfo. The shown
     * time is therefore recomputed from the clock on each tick rather than taken from
     * millisUntilFinished, and once the start time is less than a second away the score layout
     * appears.
     */
    private final CountdownTimer countdownTimer = new CountdownTimer() {
        @Override
        protected void onFinish() {
            super.onFinish();
            startCountdown(matchInfo);
        }

        @Override
        protected void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            startCountdown(matchInfo);
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    protected void observeLiveData() {
        // The first non-null payload becomes matchInfo and later ones are merged with it. A null
        // payload shows the loading placeholder instead, and an error puts its message on the
        // placeholder.
        matchVM.matchInfoData.observe(this, new LiveDataObserver<MatchInfo>() {
            @Override
            public void onSuccess(MatchInfo data) {
                if (data == null) {
                    showPlaceholderLoading();
                } else {
                    if (null == matchInfo) {
                        matchInfo = data;
                    } else {
                        MultiItemType.merge(data, matchInfo);
                    }

                    // A payload marked as a timed refresh skips the tab rebuild and only
                    // broadcasts MATCH_TIME_REFRESH. Any other payload rebuilds the tabs and the
                    // chat fragment through setupTabs.
                    if (!data.isTimeRefresh()) {
                        setupTabs();
                    } else {
                        LiveEventBus.get("MATCH_TIME_REFRESH", Boolean.class).post(true);
                    }
                    // updateExtHeader reads the stored matchInfo, so it must run after the
                    // assignment or merge above.
                    updateExtHeader();
                    bindMatchInfo(data); // 绑定比赛信息
                    bindMatchStatus(data); // 绑定比赛状态
                    // Autoplay from launch params waits 500 ms. It then plays video for play type
                    // 1 or animation for play type 2, but only when the params' match id, as text,
                    // equals the loaded match id. liveParams is cleared either way, so later
                    // payloads do not start autoplay again.
                    if (liveParams != null) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (liveParams != null && liveParams.getPlayType() == 1 && String.valueOf(liveParams.getMatchId()).equals(matchInfo.getMatchId())) {
                                    // The shared floating player is stopped before in-page
                                    // playback starts.
                                    LivePlayerManager.getInstance().stop();
                                    playLiveVideo(); //视频直播
                                } else if (liveParams != null && liveParams.getPlayType() == 2 && String.valueOf(liveParams.getMatchId()).equals(matchInfo.getMatchId())) {
                                    LivePlayerManager.getInstance().stop();
                                    playAnimationUrl(liveParams.getStartAnimUrl(), liveParams.isIs45());//动画直播
                                }
                                liveParams = null;
                            }
                        }, 500);
                    }
                    updateFollowIcons();
                }
            }

            @Override
            public void onError(int code, String msg) {
                setPlaceholderText(msg);
            }
        });
        // leftResult answers the follow request that toggleFollow sends when hasFollow is 0. It
        // marks the match as followed, selects the popup icon if the popup has been built, and
        // announces the change on MATCH_COLLECTION_ADD_CHANGE.
        matchVM.leftResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show("收藏成功");
                if (matchInfo != null) {
                    matchInfo.setHasFollow(1);
                }
                if (followIcon != null) {
                    followIcon.setSelected(true);
                }
                LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(msg);
            }
        });

        // rightResult is the unfollow counterpart and sets hasFollow back to 0. Both observers
        // post true on the same key, so listeners learn only that the collection changed.
        matchVM.rightResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show("取消成功");
                if (matchInfo != null) {
                    matchInfo.setHasFollow(0);
                }
                if (followIcon != null) {
                    followIcon.setSelected(false);
                }
                LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(msg);
            }
        });


        matchListVM.matches.observe(this, new LiveDataObserver<List<MatchItem>>() {


            @Override
            public void onSuccess(List<MatchItem> items) {

                // Keeps every row except the match shown on this screen and rows with status 3.
                // matchId must be non-null here because equals is called on it.
                List<MatchItem> mm = new ArrayList<>();
                for (MatchItem item : items) {
                    if (matchId.equals(item.getMatchId())) {
                        continue;
                    }
                    if (item.getStatus() == 3) {
                        continue;
                    }
                    mm.add(item);
                }
                // A header (the finished ones' "已结束", a day's date) whose matches were all dropped goes too.
                for (int i = mm.size() - 1; i >= 0; i--) {
                    // Walks backwards so that removing index i never shifts rows still to be
                    // checked. Rows of item type 2 are headers, and a header is removed when it is
                    // last or is followed by another header. Example: [header, header, match]
                    // keeps only the second header, and [header, match, header] drops the trailing
                    // one.
                    if (mm.get(i).getItemType() == 2 && (i == mm.size() - 1 || mm.get(i + 1).getItemType() == 2)) mm.remove(i);
                }
                // Both forms are stored. The arrow appears only when at least one row survived the
                // filtering.
                matchJson = JsonUtils2.toJson(mm);
                matchItems = mm;
                if (matchItems.size() > 0) {
                    leagueNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.ic_league_arrow_collapsed, 0);
                }
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                // A failed league list reaches the placeholder only when the observer's getData()
                // is a Boolean false; otherwise the error is not shown.
                if (getData() instanceof Boolean && !(Boolean) getData()) {
                    setPlaceholderText(ErrorMessageFormatter.format(msg));
                }
            }
        });

        // Survey results arrive as a Resource and go straight to bindSurvey, which shows a failure
        // as a toast.
        matchVM.surveyData.observe(this, this::bindSurvey);
    }

    @Override
    protected void bindListeners() {
        // Retry on the error placeholder repeats the whole loadData sequence, including the
        // report-provider lookup and the survey request.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        closeButton.setOnClickListener(this::onCloseClicked);
        floatWindowButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                onFloatWindowClicked();
            }
        });

        animationLayout.setOnClickListener(this::onAnimationClicked);
        liveLayout.setOnClickListener(this::onVideoClicked);
        moreButton.setOnClickListener(this::onMoreClicked);


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // alpha is how far the app bar has collapsed, from 0 (expanded) to 1 (collapsed).
                // For example, verticalOffset -150 with a total range of 300 gives 0.5: the league
                // name and time fade to 0.5 while the compact top row shows at 0.25. Only at full
                // collapse does the top row jump to 1.
                float alpha = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                leagueNameView.setAlpha(1 - alpha);
                matchTimeView.setAlpha(1 - alpha);
                if (alpha != 1) {
                    hostLogoTopView.setAlpha(alpha / 2);
                    hostScoreTopView.setAlpha(alpha / 2);
                    statusTopView.setAlpha(alpha / 2);
                    awayLogoTopView.setAlpha(alpha / 2);
                    awayScoreTopView.setAlpha(alpha / 2);
                } else {
                    hostLogoTopView.setAlpha(1);
                    hostScoreTopView.setAlpha(1);
                    statusTopView.setAlpha(1);
                    awayLogoTopView.setAlpha(1);
                    awayScoreTopView.setAlpha(1);
                }
                // Stored so updateVideoHeight can enlarge the data page by the amount the app bar
                // has collapsed.
                scrollOffset = verticalOffset;
                updateVideoHeight();
            }
        });

        homeProbView.setOnClickListener(this::onHostVoteClicked);
        awayProbView.setOnClickListener(this::onGuestVoteClicked);


        // Both views open the league's other matches. openAccInRecord reacts only while the alpha
        // set above keeps the league name at exactly 1.
        leagueNameView.setOnClickListener(this::onLeagueClicked);
        matchTimeView.setOnClickListener(this::onMatchTimeClicked);
        // The league dialog posts the list JSON on this key when it closes.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).observe(this, this::restoreMatchItems);

    }

    private void onLeagueClicked(View v) {
        openAccInRecord();
    }

    private void onMatchTimeClicked(View v) {
        openAccInRecord();
    }

    @Override
    protected void readIntentExtras() {
        Intent intent = getIntent();
        if (null == intent) return;
        String extraMatchId = intent.getStringExtra("matchId");
        // A missing matchId extra becomes an empty string, which selects the fallback to the
        // serialized MatchLiveParams. With those params, matchId becomes the params' numeric id as
        // text (12345 becomes "12345"), and liveParams stays set for the autoplay step in the
        // match-info observer.
        matchId = extraMatchId == null ? "" : extraMatchId;
        battleId = intent.getStringExtra("battleId");
        if (TextUtils.isEmpty(matchId)) {
            liveParams = (MatchLiveParams) intent.getSerializableExtra("params");
            if (liveParams != null) {
                matchId = "" + liveParams.getMatchId();
            }
        }

    }


    @Override
    public int getLayoutId() {
        return LayoutIds.activity_match_detail_esports;
    }

    private String getRefererUrl() {
        // Builds the Referer header value from AppConfig.domain; setupVideoPlayer sends it with
        // every play URL.
        return "https://video." + AppConfig.domain + ".com";
    }

    protected void playAnimationUrl(String url, boolean isLandscape) {
        // Starts animation from an explicit URL and is used by launch-params autoplay. Unlike
        // playAnimation, it first runs canPlayMatch with toasts: a match not yet started or a
        // cancelled one is refused, and a finished one passes with a toast.
        if (!canPlayMatch(matchInfo, true) || webView == null) return;
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("未获取到动画地址");
            return;
        }
        // Stops the shared floating player before the page starts its own playback.
        if (LivePlayerManager.getInstance().isPlaying()) {
            LivePlayerManager.getInstance().stop();
        }

        // Hides the header and the toolbar and stops the app bar from scrolling. It shows the web
        // view and hides the video container; exitVideoMode later reverses this state.
        videoPlaceholder.setVisibility(View.GONE);
        hideMatchLayout();
        webView.setVisibility(View.VISIBLE);
        webView.bindActivity(true, this);
        videoContainer.setVisibility(View.GONE);
        webView.prepare();
        webView.setLoadingEnabled(false);
        // The web view's own back control leaves animation mode through exitVideoMode.
        webView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitVideoMode();
            }
        });
        // Remembered so onPause can pass the same URL to the floating animation player.
        animationUrl = url; // 记录动画地址

        webView.loadUrl(url, getPlayerType(), false);
        // Marks animation as the active mode for onPause and onResume.
        webViewVisible = true;
        videoPlayingFlag = false;
    }


    @Override
    protected void loadData() {
        // Match info is requested only when the id is non-empty; the result arrives through
        // matchInfoData in observeLiveData.
        if (!TextUtils.isEmpty(matchId)) {
            matchVM.refreshMatchInfo(matchId); // 刷新比赛信息
        }
        // The report provider is resolved by route path on every loadData run, retries included,
        // and is initialised with this activity.
        reportProvider = (ReportProvider) ArouterHelper.getRouter().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.init(this);
        }
        // Requests the win-rate survey; its result reaches bindSurvey through surveyData.
        matchVM.fetchSurvey(String.valueOf(matchId)); // 请求胜率
    }


    /**
     * Subclasses add the same number of titles and fragments to tabTitles and tabFragments.
     * setupTabs calls this after clearing both. A title of "聊天" shows the chat container, and the
     * "数据" tab is selected while the match is neither MATCHING nor FINISH.
     */
    protected abstract void initTabItems();

    @Override
    protected void initViewModels() {
        matchVM = getViewModel(CommonMatchVM.class);
        matchListVM = getViewModel(MatchListVM.class);

        // Both the anchor id and the room id are taken from matchId, so readIntentExtras must
        // already have set it; a null matchId would become the text "null" here.
        liveRoomParams = new LiveRoomParams();
        liveRoomParams.setAnchorId("" + matchId); // 主播id
        liveRoomParams.setRoomId("" + matchId);// 直播间id
        // The live UUID comes from this instance's hashCode. The random user id is the value
        // getRandomUserId keeps for the life of the activity.
        liveRoomParams.setLiveUUID(String.valueOf(hashCode()));
        liveRoomParams.setRandomUserId(String.valueOf(getRandomUserId()));
        liveRoomParams.setScreenWidth(ScreenUtils.getScreenWidth(this)); // 屏幕宽度
    }

    /**
     * Chooses the game background in initViews and the game code for the league match-list
     * request.
     */
    protected abstract MatchEnum getMatchEnum();

    @Override
    protected void initViews() {
        bindTextViews();
        ImageView matchTypeBackground = (ImageView) findViewByIdSafe(IdRes2.iv_match_type);
        hostLogoView = (ImageView) findViewByIdSafe(IdRes2.iv_host_logo);
        awayLogoView = (ImageView) findViewByIdSafe(IdRes2.iv_away_logo);
        closeButton = (ImageView) findViewByIdSafe(IdRes2.iv_close);
        backgroundImage = (ImageView) findViewByIdSafe(IdRes2.iv_background);
        moreButton = (ImageView) findViewByIdSafe(IdRes2.iv_more);
        hostScoreView = (TextView) findViewByIdSafe(IdRes2.tv_host_score);
        awayScoreView = (TextView) findViewByIdSafe(IdRes2.tv_away_score);
        hostNameView = (TextView) findViewByIdSafe(IdRes2.tv_host_name);
        awayNameView = (TextView) findViewByIdSafe(IdRes2.tv_away_name);
        leagueNameView = (TextView) findViewByIdSafe(IdRes2.tv_league_name);
        // Starts without the arrow drawable; the arrow is added only after a non-empty league list
        // arrives.
        leagueNameView.setCompoundDrawables(null, null, null, null);
        matchTimeView = (TextView) findViewByIdSafe(IdRes2.tv_match_time);
        animationLayout = (LinearLayout) findViewByIdSafe(IdRes2.ll_animation);
        liveLayout = (LinearLayout) findViewByIdSafe(IdRes2.ll_live);
        entryLayout = (LinearLayout) findViewByIdSafe(IdRes2.ll_entry);
        entryDivider = findViewByIdSafe(IdRes2.v_entry_divider);
        tabLayout = (SlidingTabLayout) findViewByIdSafe(IdRes2.tab_layout);
        viewPager = (ViewPager) findViewByIdSafe(IdRes2.view_pager);
        countdownView = (TextView) findViewByIdSafe(IdRes2.tv_countdown);
        vsView = (TextView) findViewByIdSafe(IdRes2.tv_vs);
        statusView = (TextView) findViewByIdSafe(IdRes2.tv_status);
        hostDivider = findViewByIdSafe(IdRes2.v_host_divider);
        awayDivider = findViewByIdSafe(IdRes2.v_away_divider);
        hostLogoTopView = (ImageView) findViewByIdSafe(IdRes2.iv_host_logo_top);
        awayLogoTopView = (ImageView) findViewByIdSafe(IdRes2.iv_away_logo_top);
        hostScoreTopView = (TextView) findViewByIdSafe(IdRes2.tv_host_score_top);
        awayScoreTopView = (TextView) findViewByIdSafe(IdRes2.tv_away_score_top);
        statusTopView = (TextView) findViewByIdSafe(IdRes2.tv_status_top);
        appBarLayout = (AppBarLayout) findViewByIdSafe(IdRes2.app_bar_layout);
        videoContainer = (FrameLayout) findViewByIdSafe(IdRes2.fl_video);
        webView = (MatchWebView) findViewByIdSafe(IdRes2.match_web_view);
        contentLayout = (ConstraintLayout) findViewByIdSafe(IdRes2.cl_content);
        toolbar = (Toolbar) findViewByIdSafe(IdRes2.toolbar);
        webContainer = (FrameLayout) findViewByIdSafe(IdRes2.fl_header);
        placeholderView = (PlaceholderView) findViewByIdSafe(IdRes2.placeholder_view);
        extHeaderContainer = (FrameLayout) findViewByIdSafe(IdRes2.fl_ext_header);
        collapsingToolbar = (CollapsingToolbarLayout) findViewByIdSafe(IdRes2.collapsing_toolbar);
        floatWindowButton = (ImageView) findViewByIdSafe(IdRes2.iv_float_window);
        // Gives a transparent status bar with light icons over the header, and a white navigation
        // bar with dark icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(ColorIds.white)
                .navigationBarDarkIcon(true)
                .init();

        // 获取状态栏高度
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // 获取屏幕宽度并计算16:9比例高度
        int width = ScreenUtils.getWidth();
        // Player height for a 16:9 frame, with the division done first. A width of 1080 gives
        // 1080/16 = 67, times 9 = 603 px, a few pixels short of the exact 607.5.
        int height = (width / 16) * 9;

        // 设置Toolbar顶部边距
        CollapsingToolbarLayout.LayoutParams toolbarParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // Pushes the toolbar below the status bar, since the window does not fit system windows.
        toolbarParams.setMargins(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(toolbarParams);

        // 设置WebContainer
        CollapsingToolbarLayout.LayoutParams webContainerParams = (CollapsingToolbarLayout.LayoutParams) webContainer.getLayoutParams();
        webContainerParams.width = width;
        // The header container is the player height plus the status bar height; with a 72 px
        // status bar and a 603 px player it is 675 px.
        webContainerParams.height = statusBarHeight + height;
        webContainer.setLayoutParams(webContainerParams);

        // 设置WebView尺寸
        FrameLayout.LayoutParams webViewParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
        // This params object is also given to videoContainer below. The video and web players
        // therefore share one size object, and changing one later resizes both.
        webViewParams.width = width;
        webViewParams.height = height;
        webView.setLayoutParams(webViewParams);

        // 设置VideoContainer尺寸
        videoContainer.setLayoutParams(webViewParams);

        // 根据比赛项设置图标
        int matchIconResId;
        // LOL, CS and KOG each have their own background; every other game uses the default.
        switch (getMatchEnum()) {
            case LOL:
                matchIconResId = DrawableRes.bg_match_lol;
                break;
            case CS:
                matchIconResId = DrawableRes.bg_match_cs;
                break;
            case KOG:
                matchIconResId = DrawableRes.bg_match_kog;
                break;
            default:
                matchIconResId = DrawableRes.bg_match_default;
                break;
        }
        matchTypeBackground.setImageResource(matchIconResId);

        // Posted rather than computed now, because the content view and the app bar have no
        // measured height until layout runs.
        scheduleHeightUpdate();

    }

    /**
     * Whether the animation entry may appear; updateSectionVisibility also requires a non-empty
     * animation URL.
     */
    public abstract boolean hasLiveSource();

    /**
     * Replaces a null battle id with an empty string on first read, so callers get a non-null
     * value.
     */
    protected String getBattleId() {
        if (null == battleId){
            battleId = "";
        }
        return battleId;
    }

    /**
     * Whether the video entry may appear; updateSectionVisibility also requires hasLive to equal
     * 1.
     */
    public abstract boolean isLiveEnabled();

    @Override
    protected void observeEvents() {
        // A 30-second tick from elsewhere triggers refreshMatchOnTimer. Any post on
        // MATCH_DETAIL_ACTIVITY_LAUNCH finishes this screen, which is how a newly created detail
        // screen closes older ones.
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, this::refreshMatchOnTimer);
        LiveEventBus.get("MATCH_DETAIL_ACTIVITY_LAUNCH", Boolean.class).observe(this, this::onLaunchFinish);
        // intData carries the vote result. On success, the loading text is dismissed and the
        // survey is fetched again so the percentages and vote icons update.
        matchVM.intData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                dismissLoading();
                matchVM.fetchSurvey(String.valueOf(matchId));
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                showErrorToast(msg);
            }
        });

    }

    public int getRandomUserId() {
        if (randomUserId == 0) {
            // nextInt(899999) returns 0 to 899998, so the id lies between 100000 and 999998. It
            // always has six digits and is never 0, which keeps the lazy check above valid.
            randomUserId = new Random().nextInt(899999) + 100000;
        }

        return randomUserId;
    }

    /**
     * Offers only the lines whose push URL is non-empty. Each choice stores its index and replays
     * the video, and cancel just closes the dialog. matchInfo must already be loaded.
     */
    protected void showSourceDialog() {
        VideoDialog videoDialog = new VideoDialog(this);
        videoDialog.setTitle(getString(StringIds.select_live_source));
        if (!TextUtils.isEmpty(matchInfo.getPushUrl1())) {
            videoDialog.setFirstOption("标清直播", () -> playStandardDefinition(videoDialog));
        }
        if (!TextUtils.isEmpty(matchInfo.getPushUrl2())) {
            videoDialog.setSecondOption("中文高清直播", () -> playChineseHdDefinition(videoDialog));
        }
        if (!TextUtils.isEmpty(matchInfo.getPushUrl3())) {
            videoDialog.setThirdOption("英文高清直播", () -> playEnglishHdDefinition(videoDialog));
        }

        videoDialog.setCancelOption(ResourceUtils.getString(StringIds.cancel), () -> dismissSourceDialog(videoDialog));
        videoDialog.show();

    }


    /**
     * Label shown in the player title. Any index other than 1 or 2, including -1, reads as the
     * standard-definition line.
     */
    public String getSignalName() {
        if (definitionIndex == 0) {
            return "标清直播";
        } else if (definitionIndex == 1) {
            return "中文高清直播";
        } else if (definitionIndex == 2) {
            return "英文高清直播";
        }
        return "标清直播";
    }

    /**
     * Player type passed to the web view and to the floating controls; the subclass supplies it.
     */
    public abstract int getPlayerType();


    /**
     * Set when onPause hands the video to the floating player; DelayedExitRunnable skips
     * exitVideoMode once it is true.
     */
    boolean pipStarted;

    @Override
    public void onBackPressed() {
        // Presses within 600 ms of the last handled press are ignored. The now > t check lets a
        // press through if the clock has moved backwards.
        long now = System.currentTimeMillis();
        long t = lastBackPressTime;
        if (now > t && now - t < 600) return;
        lastBackPressTime = now;
        // While the player is full screen, back only leaves full screen.
        if (videoView != null && videoView.isFullScreen()) {
            exitFullScreen();
            return;
        }

        // Once the float-window prompt has been shown, or permission is granted, back leaves video
        // or animation mode and keeps the activity open whenever a video view or web view exists.
        // The activity finishes through super only when neither exists.
        if (MmkvUtils.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT") || FloatWindowManager.getInstance().hasPermission(this)) {
            if (videoView != null) {
                if (videoView.getVisibility() == View.VISIBLE) {
                    videoView.setVisibility(View.GONE);
                }
                // Any exception while leaving full screen or releasing the player is printed and
                // ignored, so the header is still restored below.
                try {
                    if (videoView.isFullScreen()) {
                        if (videoController != null) {
                            videoController.toggleFullScreen(this);
                        }

                    }
                    videoController.setEnableOrientation(false);
                    videoView.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                contentLayout.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                videoPlaceholder.setVisibility(View.VISIBLE);
                setToolbarScrollable(true);
            } else if (webView != null) {
                webView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                videoPlaceholder.setVisibility(View.VISIBLE);
                setToolbarScrollable(true);
                if (webView != null && webViewVisible) {
                    webView.setVisibility(View.GONE);
                    webViewVisible = false;
                }
            } else {
                super.onBackPressed();
            }
        } else {
            // Without permission, and before the prompt has been shown, back opens a prompt that
            // offers the float-window settings instead of leaving. Dismissing the prompt sets the
            // flag, so the next back press takes the branch above.
            BaseDialogFragment promptDialog = new PromptDialog().setContent("开启悬浮窗权限可使用\n小屏播放功能").setPositiveText("去设置").setNegativeText("我知道了").setPositiveClickListener(this::openFloatWindowSettings);
            promptDialog.setOnDismissListener(MatchDetailESportsActivity::markFloatWindowPromptShown);
            promptDialog.show(getSupportFragmentManager());
        }

    }

    private void openFloatWindowSettings() {
        FloatWindowManager.getInstance().openSettings(getActivityContext());
    }

    /**
     * Static because it only writes a stored preference; it records that the float-window prompt
     * has been shown.
     */
    private static void markFloatWindowPromptShown() {
        MmkvUtils.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
    }


    @Override
    protected void onCreate(@Nullable Bundle state) {
        // Posted before super.onCreate; detail screens already observing this key finish in
        // onLaunchFinish.
        LiveEventBus.get("MATCH_DETAIL_ACTIVITY_LAUNCH", Boolean.class).post(true);
        super.onCreate(state);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending auto-exit and cancels the countdown so neither runs against a
        // destroyed screen.
        handler.removeCallbacks(autoExitRunnable);
        countdownTimer.cancel();
    }

    private void onLaunchFinish(Boolean data) {
        finish();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void onFloatWindowClicked() {
        // Toggles this match's entry in SuspensionManager, keyed by the match id as text. An
        // existing entry is removed and the icon reset. Otherwise a new entry is added, unless
        // five entries already exist, in which case a dialog offers the management screen.
        if (!VideoPlayerManager.checkPermission(this)) return;
        if (matchInfo == null) return;
        if (SuspensionManager.getInstance().hasItem(String.valueOf(matchInfo.getMatchId()))) {
            SuspensionManager.getInstance().removeItem(String.valueOf(matchInfo.getMatchId()));
            floatWindowButton.setImageResource(DrawableRes.ic_float_window);
            return;
        }
        if (SuspensionManager.getInstance().size() >= 5) {
            CommonTipSingleDialog dialog = new CommonTipSingleDialog(this, "浮窗已满，清理后继续新增");
            dialog.setOnConfirmListener(new CommonTipSingleDialog.ConfirmListener() {
                @Override
                public void onConfirm(Dialog tipDialog, boolean confirmed) {
                    startActivity(new Intent().setClassName(MatchDetailESportsActivity.this,
                            "com.lorleno.sports.common.manager.levitation.suspension.TopDetailActivity"));
                }
            });

            dialog.show();
            return;
        }
        // The new entry stores the id, the host logo, a "host VS away" title, a type code from
        // getActivityType and the current time. Saving it also finishes this screen.
        SuspensionItem suspensionItem = new SuspensionItem(String.valueOf(matchInfo.getMatchId()), matchInfo.getHostLogo(), matchInfo.getHostName() + " VS " + matchInfo.getAwayName(), getActivityType(), System.currentTimeMillis());
        SuspensionManager.getInstance().saveItem(suspensionItem);
        floatWindowButton.setImageResource(DrawableRes.ic_float_window_added);
        finish();

    }

    private void onAnimationClicked(View v) {
        playAnimation();
    }

    private void onVideoClicked(View v) {
        // With the NaMi line flag and more than one source, the user chooses a line; with one
        // source, whichOneVideoSource supplies the index. Without the flag, playLiveVideo goes
        // straight to the Twitch or blive URL chosen in setupVideoPlayer.
        if (matchInfo.isHasNaMiVideoLiveUrl()) {
            if (matchInfo.getVideoSources() > 1) {
                showSourceDialog();
            } else {
                definitionIndex = matchInfo.whichOneVideoSource();
                playLiveVideo();
            }
        } else {
            playLiveVideo();
        }
    }

    private void onMoreClicked(View v) {
        showFollowGuide(v);
    }

    /**
     * Looks these views up with findViewInContent rather than findViewByIdSafe; initViews calls
     * this before any other lookup.
     */
    protected void bindTextViews() {
        homeProbView = (TextView) findViewInContent(IdRes2.tv_host_prob);
        awayProbView = (TextView) findViewInContent(IdRes2.tv_away_prob);
        probProgressBar = (ProgressBar) findViewInContent(IdRes2.pb_prob);
        videoPlaceholder = findViewInContent(IdRes2.v_placeholder);
    }

    private void onHostVoteClicked(View v) {
        // Voting requires a login. With matchInfo loaded, only status 1 allows a vote: other
        // statuses show a status toast, and a highlighted survey for either side counts as already
        // voted. While matchInfo is still null, the vote is sent. The host side sends 1 and the
        // away handler sends 2.
        if (UserManager.isLoggedIn()) {
            if (matchInfo != null && matchInfo.getStatus() != 1) {
                showStatusToast(matchInfo.getStatus());
            } else if (isHighlightSurvey()) {
                ToastUtils.show("你已经投过票啦");
            } else {
                showLoadingText("主队投票中...");
                matchVM.submitVote(String.valueOf(matchId), 1);
            }
        } else {
            AppRouter.navigateToLogin(this);
        }
    }

    private void onGuestVoteClicked(View v) {
        if (UserManager.isLoggedIn()) {
            if (matchInfo != null && matchInfo.getStatus() != 1) {
                showStatusToast(matchInfo.getStatus());
            } else if (isHighlightSurvey()) {
                ToastUtils.show("你已经投过票啦");
            } else {
                showLoadingText("客队投票中...");
                matchVM.submitVote(String.valueOf(matchId), 2);
            }
        } else {
            AppRouter.navigateToLogin(this);
        }
    }

    /**
     * Called with the raw list and the index from the definition dialog. It stores the chosen URL,
     * labels the control and replays through setupVideoPlayer, which reuses currentTwitchUrl now
     * that it is non-empty.
     */
    private void selectTwitchDefinition(List twitchList, int i) {
        currentTwitchUrl = ((TwitchBean) twitchList.get(i)).url;
        liveControlView.setDefinitionTxt(((TwitchBean) twitchList.get(i)).resolution);
        setupVideoPlayer();
    }

    private void onDefinitionSelected(View v) {
        showTwitchDefinitionDialog();
    }

    private void playStandardDefinition(VideoDialog dialog) {
        definitionIndex = 0;
        playLiveVideo();
        dialog.dismiss();
    }

    private void playChineseHdDefinition(VideoDialog dialog) {
        definitionIndex = 1;
        playLiveVideo();
        dialog.dismiss();
    }

    private void playEnglishHdDefinition(VideoDialog dialog) {
        definitionIndex = 2;
        playLiveVideo();
        dialog.dismiss();
    }

    private static void dismissSourceDialog(VideoDialog dialog) {
        dialog.dismiss();
    }


    /**
     * Logged-out users go to the login screen with request code 3000. Otherwise hasFollow 0 sends
     * the follow request (fetchLeft) and any other value the unfollow (fetchRight). The UI changes
     * only when leftResult or rightResult reports success.
     */
    private void toggleFollow() {
        if (!UserManager.isLoggedIn()) {
            ArouterHelper.getRouter().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
            return;
        }
        if (matchInfo.getHasFollow() == 0) {
            matchVM.fetchLeft(matchInfo.getMatchType(), matchId);
        } else {
            matchVM.fetchRight(matchInfo.getMatchType(), matchId);
        }
    }

    /**
     * The league dialog opens only when the header is fully expanded and the list is non-empty.
     * The list travels through CacheStore, not the intent.
     */
    private void openAccInRecord() {
        // matchJson is reparsed just to check for emptiness; an empty list leaves the arrow and
        // the screen unchanged.
        if (!TextUtils.isEmpty(matchJson) && leagueNameView.getAlpha() == 1) {
            if (JsonUtils2.fromJsonList(matchJson, MatchItem.class).isEmpty()) {
                return;
            }
            // The arrow switches to its expanded drawable now and returns to collapsed when the
            // dialog posts its dismiss event.
            leagueNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.ic_league_arrow_expanded, 0);
            Intent intent = new Intent(this, AccInRecActivity.class);
            intent.putExtra("matchInfo", (Parcelable) selectedMatchInfo);
            // The list is stored in CacheStore just before the activity starts; the intent carries
            // only the selected match.
            CacheStore.save(matchJson);
            startActivity(intent);
        }
    }


    private void skipVideoAdjust(boolean isGameMatch) {
    }

    private void bindMatchInfo(MatchInfo data) {

        if (data == null) return;
        // Every bind requests the league's match list again, using this game's code and the
        // match's league id, so the filtered list follows each refresh.
        matchListVM.loadMatchesByDate(getMatchEnum().code, data.getLeagueId());
        selectedMatchInfo = data;
        leagueNameView.setText(data.getLeagueName());
        // The arrow shows only if an earlier list had rows; the request above answers later and
        // sets the arrow then.
        if (matchItems != null && matchItems.size() > 0){
            leagueNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.ic_league_arrow_collapsed, 0);
        }
        // Time and best-of are joined with two spaces in the pattern "yyyy-MM-dd  HH:mm". A bo of
        // "3" appends "  BO3"; with no match time the text is just "  BO3".
        String time = "";
        if (data.getMatchTime() > 0) { // 比赛日期
            time = DateFormatter.format(data.getMatchTime(), "yyyy-MM-dd  HH:mm");// 比赛日期
        }

        if (!TextUtils.isEmpty(data.getBo())) { // 比赛局数
            time += "  BO" + data.getBo();
        }
        matchTimeView.setText(time);
        // The large header logos and the compact top-row logos load the same two URLs.
        Glide.with(getActivity()).load(data.getHostLogo()).into(hostLogoView); // 主队
        Glide.with(getActivity()).load(data.getAwayLogo()).into(awayLogoView); // 客队
        hostNameView.setText(data.getHostName()); // 主队名称
        awayNameView.setText(data.getAwayName());// 客队名称
        Glide.with(getActivity()).load(data.getHostLogo()).into(hostLogoTopView); // 主队
        Glide.with(getActivity()).load(data.getAwayLogo()).into(awayLogoTopView); // 客队

        if (followIcon != null) {
            followIcon.setSelected(data.getHasFollow() == 1);
        }


        // Rebuilds the floating-player key by joining two live room param values as text.
        liveRoomKey = liveRoomParams.getMatchId() + liveRoomParams.getRoomRecordId();
    }

    /**
     * The extra header exists only while the match is MATCHING. It is created and attached once
     * and removed when the status changes. Each attach or removal reschedules the height
     * calculation, because the app bar height changes.
     */
    private void updateExtHeader() {
        if (extHeaderContainer == null) return;
        if (matchInfo != null) {
            if (matchInfo.getStatus() == MatchStatus.MATCHING.code) {
                if (extHeaderLayout == null) {
                    extHeaderLayout = new MatchExtHeaderLayout(this);
                    if (extHeaderContainer.getChildCount() == 0) {
                        extHeaderContainer.addView(extHeaderLayout);
                        scheduleHeightUpdate();
                    }
                }
            } else {
                if (extHeaderContainer.getChildCount() > 0) {
                    extHeaderContainer.removeAllViews();
                    scheduleHeightUpdate();
                }
                extHeaderLayout = null;
            }

            // Data is pushed on every call while the header exists, so its details follow each
            // payload.
            if (extHeaderLayout != null) {
                extHeaderLayout.setData(matchInfo);
            }
        }
    }

    /**
     * Swaps in a fragment under a tag. Any fragment already holding that tag is removed in the
     * same transaction, so rebuilding the tabs does not pile up copies. commitAllowingStateLoss
     * does not throw after the state is saved, and other exceptions are printed and ignored.
     */
    private void replaceFragment(Fragment fragment, int container, String tag) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            Fragment existing = manager.findFragmentByTag(tag);
            FragmentTransaction tx = manager.beginTransaction();
            if (existing != null) {
                tx.remove(existing);
            }
            tx.add(container, fragment, tag);
            tx.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindMatchStatus(MatchInfo info) {
        if (info == null) return;

        // The entry buttons are updated first; the score area then depends on the status.
        updateSectionVisibility(info);

        MatchStatus mType = MatchStatus.typeOfValue(info.getStatus());
        String host = info.getHostScore();
        String away = info.getAwayScore();
        // FINISH and MATCHING show both scores with "-" between them and hide the countdown. Only
        // FINISH shows the status label, which is set to "完".
        switch (mType) {
            case FINISH:
            case MATCHING:
                hostDivider.setVisibility(View.INVISIBLE);
                awayDivider.setVisibility(View.INVISIBLE);
                statusView.setVisibility(mType == MatchStatus.MATCHING ? View.INVISIBLE : View.VISIBLE);// 比赛状态
                countdownView.setVisibility(View.INVISIBLE); // 倒计时时钟
                hostScoreView.setVisibility(View.VISIBLE);//比分
                awayScoreView.setVisibility(View.VISIBLE);//比分

                //文字VS标示（上）
                vsView.setVisibility(View.VISIBLE);
                vsView.setText("-");
                //比赛比分
                hostScoreView.setText(host);
                awayScoreView.setText(away);

                //文字VS标示（下）
                statusTopView.setText("-");
                hostScoreTopView.setText(host);
                awayScoreTopView.setText(away);

                if (mType == MatchStatus.FINISH) {
                    statusView.setText("完");
                }
                break;
            // A match that has not started hands the header to startCountdown, which still shows
            // scores if the start time has already passed.
            case UN_START:
                startCountdown(info);
                break;
            // Any other status, such as cancelled, hides the scores and shows the status
            // description with "VS".
            default:
                hostDivider.setVisibility(View.INVISIBLE);
                awayDivider.setVisibility(View.INVISIBLE);
                //比赛状态（上）
                statusView.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.INVISIBLE); // 倒计时时钟

                //比分隐藏
                hostScoreView.setVisibility(View.INVISIBLE);
                awayScoreView.setVisibility(View.INVISIBLE);

                //文字VS标示（上）
                vsView.setVisibility(View.VISIBLE);
                statusView.setText(mType.desc);
                vsView.setText("VS");

                //文字VS标示（下）
                statusTopView.setText("VS");

                break;
        }

    }

    /**
     * True only when selectedMatchInfo is MATCHING or FINISH and the video view exists and is
     * playing; canPlayMatch is called here without toasts.
     */
    private boolean isPlayingLive() {
        return canPlayMatch(selectedMatchInfo, false) && videoView != null && videoView.isPlaying();
    }


    /**
     * The popup is built once and kept. The follow icon and the report entry are looked up and
     * rebound on every show, so the icon reflects the current follow state.
     */
    private void showFollowGuide(View v) {
        if (popupWindow == null) {
            popupWindow = PopupBuilder.builder().setLayout(this, LayoutIds.popup_match_more).setAnimStyle(StyleRes.AnimationArrowRight).setOutsideDismiss(true).create();

            View pv = popupWindow.getContentView();

            popupContentView = (ViewGroup) pv.findViewById(IdRes2.popup_content);
        }
        followIcon = (ImageView) popupContentView.findViewById(IdRes2.iv_follow);
        followIcon.setOnClickListener(this::onFollowClicked);
        followIcon.setSelected(matchInfo != null && matchInfo.getHasFollow() == 1);
        popupContentView.findViewById(IdRes2.tv_report).setOnClickListener(this::onShareClicked);

        // The horizontal offset is 18 dp minus half the view's width, and the vertical offset is
        // half the gap between 35 dp and the view's height. If dpToPx(18) is 54 and the view is 96
        // px wide, xOff is 54 - 48 = 6. If dpToPx(35) is 105 and the view is 96 px tall, yOff is
        // (105 - 96) / 2 = 4 after integer division.
        int xOff = DensityUtils.dpToPx(18.0F) - (v.getWidth() / 2);
        int yOff = (DensityUtils.dpToPx(35.0F) - v.getHeight()) / 2;
        popupWindow.showAsDropDown(v, 2, 4, xOff, yOff);
    }

    private void onFollowClicked(View v) {
        if (matchInfo == null) return;
        toggleFollow();
    }

    private void onShareClicked(View v) {
        if (null != reportProvider) {
            reportProvider.report("" + matchId, 7);
        }
    }

    /**
     * Refuses with a toast when canPlayMatch fails, when hasLive is not 1, or when the match
     * reports no video URL. An exception from isHasVideoLiveUrl counts as no URL.
     */
    private void playLiveVideo() {
        MatchWebView web = webView;
        if (!canPlayMatch(matchInfo, true)) return;

        if (matchInfo.getHasLive() != 1) {
            ToastUtils.show("暂无比赛信息");
            return;
        }
        boolean videoLive = false;
        try {
            videoLive = matchInfo.isHasVideoLiveUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!videoLive) {
            ToastUtils.show(getString(StringIds.no_live_url));
            return;
        }

        // The shared floating player is stopped first so it does not play alongside the page
        // player.
        if (LivePlayerManager.getInstance().isPlaying()) {
            LivePlayerManager.getInstance().stop();
        }
        videoPlaceholder.setVisibility(View.GONE);
        hideMatchLayout();
        if (web != null) web.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        // The video view is created once with the application context and then reused.
        // attachVideoView also detaches it from any other parent it may have gained.
        if (videoView == null) {
            videoView = new DKVideoView<>(AppContextHolder.getContext());
        }
        videoContainer.removeView(videoView);
        attachVideoView(videoContainer, videoView);
        prepareVideoView(videoView, true);
        skipVideoAdjust(false);
        // setupVideoPlayer picks the URL and the player engine and starts playback; the flags then
        // mark video as the active mode for onPause and onResume.
        setupVideoPlayer();
        videoPlayingFlag = true;
        webViewVisible = false;
    }

    /**
     * Shows a toast for statuses 2, 3 and 4; any other value shows nothing.
     */
    private void showStatusToast(int status) {
        switch (status) {
            case 2:
                ToastUtils.show("比赛已经开始啦");
                break;
            case 3:
                ToastUtils.show("比赛已经结束啦");
                break;
            case 4:
                ToastUtils.show("比赛已经取消啦");
                break;
        }
    }

    /**
     * Animation needs hasLiveSource and a non-empty animation URL; video needs isLiveEnabled and
     * hasLive equal to 1. The entry row shows if either is available, and the divider only if both
     * are.
     */
    private void updateSectionVisibility(MatchInfo info) {
        boolean animationAvailable = hasLiveSource() && !TextUtils.isEmpty(info.getAnimationUrl());

        boolean videoLiveVisible = isLiveEnabled() && info.getHasLive() == 1;

        liveLayout.setVisibility(videoLiveVisible ? View.VISIBLE : View.GONE);
        animationLayout.setVisibility(animationAvailable ? View.VISIBLE : View.GONE);
        entryLayout.setVisibility(animationAvailable || videoLiveVisible ? View.VISIBLE : View.GONE);
        entryDivider.setVisibility(animationAvailable && videoLiveVisible ? View.VISIBLE : View.GONE);

    }

    /**
     * Works like playAnimationUrl, but takes the URL from matchInfo and skips canPlayMatch.
     * onResume also calls it to load the rebuilt web view.
     */
    private void playAnimation() {
        MatchWebView web = webView;
        if (web == null) return;
        String url = matchInfo.getAnimationUrl();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("未获取到动画地址");
            return;
        }
        if (LivePlayerManager.getInstance().isPlaying()) {
            LivePlayerManager.getInstance().stop();
        }

        videoPlaceholder.setVisibility(View.GONE);
        hideMatchLayout();
        web.setVisibility(View.VISIBLE);
        web.bindActivity(true, this);
        videoContainer.setVisibility(View.GONE);
        web.prepare();
        web.setLoadingEnabled(false);
        web.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitVideoMode();
            }
        });
        animationUrl = url; // 记录动画地址

        web.loadUrl(url, getPlayerType(), false);
        webViewVisible = true;
        videoPlayingFlag = false;
    }

    /**
     * Hides the match header and stops the app bar from scrolling while playback fills the top
     * area; exitVideoMode reverses it.
     */
    private void hideMatchLayout() {
        contentLayout.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        setToolbarScrollable(false);
    }

    /**
     * Restores the header and scrolling, leaves full screen if needed and releases the video view.
     * The web view is hidden only when an animation was marked visible. The method is
     * package-private and final, and DelayedExitRunnable calls it.
     */
    final void exitVideoMode() {
        contentLayout.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        videoPlaceholder.setVisibility(View.VISIBLE);
        setToolbarScrollable(true);
        if (videoView != null) {
            try {
                // Full screen is left before release. Errors are printed and ignored so the web
                // view step below still runs.
                if (videoView.isFullScreen()) {
                    if (videoController != null) {
                        videoController.toggleFullScreen(this);
                        videoController.setEnableOrientation(false);
                    }
                }
                videoView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (webView != null && webViewVisible) {
            webView.setVisibility(View.GONE);
            webViewVisible = false;
        }
    }

    /**
     * MATCHING and FINISH allow playback, FINISH with a toast when showMessage is true. CANCEL and
     * every other status refuse, and a null match refuses without a toast.
     */
    private boolean canPlayMatch(MatchInfo info, boolean showMessage) {
        if (info == null) return false;
        switch (MatchStatus.typeOfValue(info.getStatus())) {
            case MATCHING:
                return true;
            case FINISH:
                if (showMessage) ToastUtils.show("比赛已结束");
                return true;
            case CANCEL:
                if (showMessage) ToastUtils.show("比赛已取消");
                return false;
            default:
                if (showMessage) ToastUtils.show("比赛未开始");
                return false;
        }
    }


    /**
     * With no match loaded, it requests full match info. For UN_START or MATCHING, it requests a
     * status refresh. Finished and cancelled matches are left alone.
     */
    private void refreshMatchOnTimer(Boolean ignored) {
        if (matchInfo == null) {
            matchVM.refreshMatchInfo(matchId);
            return;
        }
        if (matchInfo.getStatus() == MatchStatus.UN_START.code || matchInfo.getStatus() == MatchStatus.MATCHING.code) {
            matchVM.fetchStatusRefresh(matchId, true);
        }
    }

    /**
     * Wires the cast button in the player title when the title view and button exist. The button's
     * selected state means a device is connected and casting this match id.
     */
    private void setupShareScreen() {

        if (titleView == null || titleView.getShareSreenView() == null) return;
        DlnaCastManager.getInstance().refreshState();
        titleView.getShareSreenView().setSelected(DlnaCastManager.getInstance().isConnected() && DlnaCastManager.getInstance().isCasting("" + matchId));
                titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                    private long lastClickTime;

                    @Override
                    public void onClick(View v) {

                        // Taps within 800 ms of the last one are ignored, and full screen is left
                        // before either dialog opens.
                        if (System.currentTimeMillis() - lastClickTime < 800) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        exitFullScreen();
                        // When selected, casting is active and a tap asks whether to disconnect.
                        // Otherwise the device list opens with the current play URL, or a toast
                        // appears if nothing has played yet.
                        if (titleView.getShareSreenView().isSelected()) {
                            ChoiceDialog dialog = new ChoiceDialog(MatchDetailESportsActivity.this, "关闭投屏?");
                            dialog.setChoiceListener(new ChoiceDialog.ChoiceListener() {
                                @Override
                                public void onConfirm() {
                                    dialog.dismiss();
                                    DlnaCastManager.getInstance().disconnect();
                                }

                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            if (TextUtils.isEmpty(currentPushUrl)) {
                                ToastUtils.showRes(StringIds.cast_no_url);
                                return;
                            }
                            new DeviceListDialog().setMediaInfo(currentPushUrl, "" + matchId).show(getSupportFragmentManager()); // 显示设备列表
                        }
                    }
                });
    }


    /**
     * True when the survey has isHight 1 and type 1 or 2, meaning the user has voted for one side;
     * the vote handlers then refuse.
     */
    private boolean isHighlightSurvey() {
        return matchSurvey != null && matchSurvey.getIsHight() == 1 && (matchSurvey.getType() == 1 || matchSurvey.getType() == 2);
    }

    /**
     * Draws the header for a match that has not started and starts the ticking timer. A null match
     * or a zero time does nothing.
     */
    private void startCountdown(MatchInfo match) {
        if (match == null || match.getMatchTime() == 0) return; // 时间为空

        long now = System.currentTimeMillis();
        // diff is whole seconds until the start, truncated toward zero. Any value below 1,
        // including past times, switches to the score layout.
        long diff = (match.getMatchTime() - now) / 1000;

        if (diff < 1) { // 比赛时间小于当前时间
            hostScoreView.setVisibility(View.VISIBLE);
            awayScoreView.setVisibility(View.VISIBLE);
            vsView.setVisibility(View.VISIBLE);
            hostDivider.setVisibility(View.INVISIBLE);
            awayDivider.setVisibility(View.INVISIBLE);
            statusView.setVisibility(View.INVISIBLE);
            countdownView.setVisibility(View.INVISIBLE);
            String host = match.getHostScore();
            String away = match.getAwayScore();
            vsView.setText("-");
            hostScoreView.setText(host);
            awayScoreView.setText(away);
        } else { // 倒计时
            hostScoreView.setVisibility(View.INVISIBLE);
            awayScoreView.setVisibility(View.INVISIBLE);
            vsView.setVisibility(View.INVISIBLE);
            countdownView.setVisibility(View.VISIBLE);
            // Splits diff into days plus a clock. For example, 90061 s gives day 1, hour 1, min 1
            // and sec 1, so each clock part goes through ScoreFormatter.pad and the label "1天"
            // appears with the dividers. Under one day, the label and the dividers hide.
            long day = diff / 86400;
            long hour = diff % 86400 / 3600;
            long min = diff % 3600 / 60;
            long sec = diff % 60;
            String text = ScoreFormatter.pad(hour) + ":" + ScoreFormatter.pad(min) + ":" + ScoreFormatter.pad(sec);
            if (day > 0) {
                statusView.setVisibility(View.VISIBLE);
                hostDivider.setVisibility(View.VISIBLE);
                awayDivider.setVisibility(View.VISIBLE);
                statusView.setText(day + "天");
            } else {
                statusView.setVisibility(View.INVISIBLE);
                hostDivider.setVisibility(View.INVISIBLE);
                awayDivider.setVisibility(View.INVISIBLE);
            }
            countdownView.setText(text);
            // Payloads marked as timed refreshes only redraw and never start the timer.
            if (match.isTimeRefresh()) {
                return;
            }
            // The timer starts only while getState() returns 0, so repeated binds and the timer's
            // own callbacks do not restart it. Its length is the remaining diff in milliseconds,
            // with a one-second interval.
            if (countdownTimer.getState() == 0) {
                countdownTimer.setMillisInFuture(diff * 1000L);
                countdownTimer.setCountDownInterval(1000L);
                countdownTimer.start();
            }
        }
    }

    /**
     * Scroll, exit-until-collapsed and snap let the header collapse with the content, while flags
     * of 0 pin the app bar during playback. Nothing happens if the collapsing toolbar was not
     * found.
     */
    private void setToolbarScrollable(boolean scrollable) {
        if (collapsingToolbar == null) return;

        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        if (scrollable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        } else {
            params.setScrollFlags(0);
        }
        collapsingToolbar.setLayoutParams(params);
    }

    /**
     * videoHeight grows as the app bar collapses: availableHeight 1200 with offset -300 gives
     * 1500. The pager is resized only while the data page is showing; onPageSelected applies the
     * height when switching to that page.
     */
    private void updateVideoHeight() {
        videoHeight = availableHeight - scrollOffset;
        if (currentPage == dataPageIndex) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
            params.height = videoHeight;
            viewPager.setLayoutParams(params);
        }
    }


    /**
     * Floating playback is used only for a playing live video, while floatWindowDisabled is false
     * and FloatWindowManager allows showing.
     */
    private boolean shouldShowPip() {
        return isPlayingLive() && !floatWindowDisabled && FloatWindowManager.getInstance().canShow(getBaseContext());
    }


    /**
     * Only MATCHING or FINISH matches are handed off. Others return before resumeFromBackground is
     * set, so onResume does not rebuild their players.
     */
    @Override
    protected void onPause() {
        super.onPause();
        boolean match = canPlayMatch(matchInfo, false);
        if (!match) return;
        if (videoView != null) {
            if (ViewUtils.Helper.isVisible(videoView)) {
                if (videoView.isFullScreen() && videoController != null) {
                    videoController.toggleFullScreen(this);
                }
                // A visible video leaves full screen and is paused, unless it is about to move to
                // the floating player.
                if (!shouldShowPip() || videoView.isFullScreen()) {
                    videoView.pause();
                }
            }
            // The floating player gets a new controller carrying the match id and play type 1, and
            // this same video view goes to LivePlayerManager under liveRoomKey. pipStarted then
            // stops DelayedExitRunnable from leaving video mode.
            if (shouldShowPip() && videoView != null && !videoView.isFullScreen()) {
                BaseVideoController pipVideoController = new LivePIPController(ResourceUtils.getContext());
                pipVideoController.disableOrientation();
                LivePIPViewMatch viewMatch = new LivePIPViewMatch(ResourceUtils.getContext());
                viewMatch.setup(NumberUtils.toIntSafe(matchId), getPlayerType());
                viewMatch.setPlayType(1); // 1 视频 2 动画
                pipVideoController.addControlComponent(viewMatch);
                videoView.setVideoController(pipVideoController);
                LivePlayerManager.getInstance().playVideo(liveRoomKey, videoView);
                pipStarted = true;

            }
        } else if (webView != null && webViewVisible) {
            // The animation hand-off, reached only when no video view was created. The web view
            // gets a floating controller with play type 2 and the remembered animation URL, and
            // the close button is hidden.
            if (FloatWindowManager.getInstance().canShow(getBaseContext())) {
                closeButton.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                BaseVideoController pipVideoController = new LivePIPController(ResourceUtils.getContext());
                pipVideoController.disableOrientation();
                LivePIPViewMatch viewMatch = new LivePIPViewMatch(ResourceUtils.getContext());
                viewMatch.setup(Integer.parseInt(matchId), getPlayerType());
                viewMatch.setPlayType(2); // 1 视频 2 动画
                viewMatch.setStartAnimUrl(animationUrl);
                viewMatch.setIs45(false);
                pipVideoController.addControlComponent(viewMatch);
                webView.setVideoController(pipVideoController);
                LivePlayerManager.getInstance().playWebView(liveRoomKey, webView);
            }


        }

        resumeFromBackground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayManager.getInstance().resume();
        // After a pause that set the flag, floating playback stops and whichever mode was active
        // restarts in the page.
        if (resumeFromBackground) {
            if (LivePlayerManager.getInstance().isPlaying()) {
                LivePlayerManager.getInstance().stop();
            }
            // A visible animation is rebuilt. The old web view is replaced by a new one built with
            // the application context, sized 16:9 at the bottom of the header and given a software
            // layer; playAnimation then loads matchInfo's URL into it.
            if (webView != null && ViewUtils.Helper.isVisible(webView) && webViewVisible) {
                webContainer.removeView(webView);
                webView = new MatchWebView(getApplicationContext());
                webContainer.addView(webView);
                int width = ScreenUtils.getWidth();
                int height = (width / 16) * 9;
                FrameLayout.LayoutParams webParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
                webParams.width = width;
                webParams.height = height;
                webParams.gravity = Gravity.BOTTOM;
                webView.setLayoutParams(webParams);
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                playAnimation();
            }
            if (videoView != null && ViewUtils.Helper.isVisible(videoView) && videoPlayingFlag) {
                // Clearing the controller drops the floating one; setupVideoPlayer then reattaches
                // the page controller because getVideoController() returns null.
                videoView.setVideoController(null);

                playLiveVideo();
            }
            resumeFromBackground = false;
        }
        TextAnimator.getInstance().register(this);
        updateFollowIcons();
    }

    /**
     * The float icon has three states: added when this match is saved, full when five entries
     * exist, and plain otherwise. The same limit of five is checked in onFloatWindowClicked.
     */
    private void updateFollowIcons() {
        if (followIcon != null) {
            followIcon.setSelected(matchInfo != null && matchInfo.getHasFollow() == 1);
        }
        int icon = DrawableRes.ic_float_window;
        if (matchInfo != null && SuspensionManager.getInstance().hasItem(String.valueOf(matchInfo.getMatchId()))) {
            icon = DrawableRes.ic_float_window_added;
        } else if (SuspensionManager.getInstance().size() >= 5) {
            icon = DrawableRes.ic_float_window_full;
        }
        floatWindowButton.setImageResource(icon);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pairs with the register call in onResume.
        TextAnimator.getInstance().unregister(this);

    }

    /**
     * Built once in setupVideoPlayer and kept. liveControlView and titleView are its components
     * and stay null until the first video play.
     */
    private StandardVideoController videoController; // 当前使用的控制器
    private MatchLiveControlView liveControlView; // 直播控制器
    private MatchTitleView titleView; // 标题控制器

    /**
     * Builds the controller on first use, chooses the stream URL and the player engine, and starts
     * playback. It does nothing without a video view, and it reads matchInfo directly, so the
     * match must be loaded.
     */
    protected void setupVideoPlayer() {
        if (videoView == null) {
            return;
        }
        if (null == videoController) {
            videoController = new StandardVideoController(this);
            videoController.setEnableOrientation(true);
            videoController.setAdaptCutout(true);
            videoController.setCanChangePosition(false);
            MatchPrepareView prepareView = new MatchPrepareView(this); // 准备播放
            MatchErrorView errorView = new MatchErrorView(this); // 错误界面
            liveControlView = new MatchLiveControlView(this); // 直播控制器
            liveControlView.setSelectDefinitionListener(this::onDefinitionSelected); // 选择线路
            titleView = new MatchTitleView(this); // 返回键
            titleView.setOnBackListener(this::onTitleBackClicked);
            CompleteView completeView = new CompleteView(this); // 完成界面
            MatchGestureView gestureView = new MatchGestureView(this); // 声音手势
            MatchWatermarkView watermarkView = new MatchWatermarkView(this); // 水印
            videoController.addControlComponent(watermarkView, prepareView, errorView, liveControlView, titleView, completeView, gestureView);

            videoView.setVideoController(videoController); // 设置当前使用的控制器
            videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {

                // Keeps the 30-second auto-exit from being posted twice.
                private boolean delayedPosted;

                @Override
                public void onPlayStateChanged(int playState) {
                    // Acts only for FINISH matches. States 5 and -1 cancel the timer and leave
                    // video mode at once; states 6 and 3 post autoExitRunnable once, 30 s later;
                    // any other state cancels it.
                    if (matchInfo != null && matchInfo.getStatus() == MatchStatus.FINISH.code) {
                        switch (playState) {
                            case 5:
                            case -1:
                                handler.removeCallbacks(autoExitRunnable);
                                delayedPosted = false;
                                exitVideoMode();
                                break;
                            case 6:
                            case 3:
                                if (!delayedPosted) {
                                    handler.postDelayed(autoExitRunnable, 30_000);
                                    delayedPosted = true;
                                }
                                break;
                            default:
                                handler.removeCallbacks(autoExitRunnable);
                                delayedPosted = false;
                                break;
                        }
                    }


                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                    // State 11 resumes VideoPlayManager and attaches this activity to
                    // VideoPlayerManager; every other state unregisters it.
                    if (11 == playerState) {

                        VideoPlayManager.getInstance().resume();
                        VideoPlayerManager.getInstance().attach(MatchDetailESportsActivity.this);
                    } else {
                        VideoPlayerManager.getInstance().unregister(MatchDetailESportsActivity.this);
                    }
                }
            });
            if (matchInfo != null && !TextUtils.isEmpty(matchInfo.getLeagueName())) {
                titleView.setTitle(matchInfo.getLeagueName()); // 赛事名称
            }
            setupShareScreen();
        }
        // Runs on every play, not only the first. The line switcher shows only with more than one
        // source, and the label follows definitionIndex.
        if (titleView != null) {
            if (matchInfo != null && matchInfo.getVideoSources() > 1) {
                titleView.showSignalNameView(true);
            } else {
                titleView.showSignalNameView(false);
            }
            titleView.setSignalName(getSignalName());
            titleView.setOnSwitchListener(new MatchTitleView.OnSwitchListener() {
                @Override
                public void onSwitch(TextView tvSignalName) {
                    if (matchInfo != null && matchInfo.getVideoSources() > 1) {
                        showSourceDialog();
                    }
                }
            });
        }
        // Orientation is re-enabled for each play, undoing the setEnableOrientation(false) calls
        // in onBackPressed and exitVideoMode.
        videoController.setEnableOrientation(true);
        // Reattaches the page controller if it was cleared, as onResume does.
        if (videoView.getVideoController() == null) {
            videoView.setVideoController(videoController);
        }

        String refer = getRefererUrl();
        int resolution = -1;
        String playUrl = "";

        // URL choice: with the NaMi flag, definitionIndex picks pushUrl1 to pushUrl3, and -1
        // leaves the URL empty. Without a Twitch URL, the blive URL is used. Otherwise the Twitch
        // list is used.
        boolean naMiVideoLiveUrl = matchInfo.isHasNaMiVideoLiveUrl();
        boolean blive = false;
        if (naMiVideoLiveUrl) {
            if (definitionIndex == 0) {
                playUrl = matchInfo.getPushUrl1();
            } else if (definitionIndex == 1) {
                playUrl = matchInfo.getPushUrl2();
            } else if (definitionIndex == 2) {
                playUrl = matchInfo.getPushUrl3();
            }
        } else if (!matchInfo.isHasTwitchLiveUrl()) {
            blive = true;
            playUrl = matchInfo.getBliveUrl();
        } else {
            List<TwitchBean> twitchList = matchInfo.getTwitchLiveUrl();
            // A Twitch line is picked only when none is stored: the first resolution containing
            // "720", otherwise the last entry. For example, 1080p, 720p, 480p picks 720p. Later
            // calls reuse currentTwitchUrl and leave resolution at -1.
            if (TextUtils.isEmpty(currentTwitchUrl) && (twitchList != null && !twitchList.isEmpty())) {
                for (int i = 0; i < twitchList.size(); i++) {
                    TwitchBean item = twitchList.get(i);
                    if (!TextUtils.isEmpty(item.resolution) && item.resolution.contains("720")) {
                        liveControlView.setDefinitionTxt(item.resolution);
                        resolution = NumberUtils.toIntSafe(item.resolution);
                        currentTwitchUrl = item.url;
                        break;
                    }
                }
                if (TextUtils.isEmpty(currentTwitchUrl)) {// 默认最后一项
                    currentTwitchUrl = twitchList.get(twitchList.size() - 1).url;
                    String res = twitchList.get(twitchList.size() - 1).resolution;
                    liveControlView.setDefinitionTxt(res);
                    resolution = NumberUtils.toIntSafe(res);
                }
            }
            playUrl = currentTwitchUrl;
        }

        // The player is released only when the URL differs from the one it holds; the same URL is
        // set and started again without a release.
        String currentUrl = videoView.getmUrl() != null ? videoView.getmUrl() : "";


        if (TextUtils.isEmpty(currentUrl) || !currentUrl.equals(playUrl)) {
            videoView.release(); // 释放
        }


        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", refer);

        // 标清、720 以下分辨率或 blive 用 ijk，其余用 exo
        if (definitionIndex == 0 || (resolution < 720 && resolution > 0) || blive) {
            // The ijk engine is used for the standard line, for a Twitch pick below 720 such as
            // 480, and for blive. Exo is used otherwise, including resolution -1 when no Twitch
            // pick happened in this call.
            videoView.setPlayerFactory(IjkPlayerFactory.create());
        } else {
            videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        }
        // The URL is stored for casting and then played with the Referer header, and
        // VideoPlayManager is bound to this video view and enabled.
        currentPushUrl = playUrl;// 保存当前地址
        videoView.setUrl(playUrl, headers);// 设置url
        videoView.start();// 开始
        VideoPlayManager.getInstance().bind(this, getSupportFragmentManager(), videoView, false);
        VideoPlayManager.getInstance().setEnabled(true);
        VideoPlayManager.getInstance().refresh();
    }

    /**
     * Title back runs the normal back handling; 200 ms later it leaves video mode unless the
     * floating player has started.
     */
    private void onTitleBackClicked(View v) {
        onBackPressed();
        handler.postDelayed(new DelayedExitRunnable(this), 200);
    }

    /**
     * Type code saved with a float entry: 6 to 9 depending on which subclass this instance is, and
     * 6 for any other.
     */
    private int getActivityType() {
        if (this instanceof DWPromptActivity) {
            return 6;
        } else if (this instanceof FansListActivity) {
            return 7;
        } else if (this instanceof UColActivity) {
            return 8;
        } else if (this instanceof LiveRoomActivity) {
            return 9;
        }
        return 6;
    }

    /**
     * Lists every Twitch resolution and marks the entry whose URL equals currentTwitchUrl, with -1
     * when none matches. Nothing opens for a missing or empty list.
     */
    private void showTwitchDefinitionDialog() {
        List<TwitchBean> list = matchInfo.getTwitchLiveUrl();

        if (list == null || list.isEmpty()) {
            return;
        }
        VideoTwitchDialog videoDialog = new VideoTwitchDialog(this);
        videoDialog.setTitle("请选择清晰度");
        List<String> twitchList = new ArrayList<>();
        int selectedIndex = -1;
        for (int j = 0; j < list.size(); j++) {
            TwitchBean item = list.get(j);
            twitchList.add(item.resolution);
            if (currentTwitchUrl.equals(item.url)) {
                selectedIndex = j;
            }
        }
        videoDialog.setSelectedIndex(selectedIndex);
        videoDialog.setResolutions(twitchList);
        videoDialog.setItemOnclickListener(i -> selectTwitchDefinition(list, i));
        videoDialog.show();
    }

    /**
     * Leaves full screen only if the controller and video view exist and the view is full screen;
     * errors are printed.
     */
    private void exitFullScreen() {
        try {
            if (videoController != null && videoView != null && videoView.isFullScreen()) {
                videoController.toggleFullScreen(this); // 退出全屏
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleHeightUpdate() {
        appBarLayout.post(this::computeVideoHeight);
    }

    /**
     * Space below the app bar is the root content height minus the app bar height, for example
     * 2000 - 800 = 1200, which is then applied through updateVideoHeight.
     */
    private void computeVideoHeight() {
        availableHeight = findViewById(android.R.id.content).getHeight() - appBarLayout.getHeight();
        updateVideoHeight();
    }

    /**
     * Rebuilds the tabs from scratch on each non-timed payload: clears both lists, lets the
     * subclass fill them, and resets the data page to index 1.
     */
    private void setupTabs() {
        tabTitles.clear();
        tabFragments.clear();
        initTabItems();
        dataPageIndex = 1;
        if (tabTitles.isEmpty() || tabFragments.isEmpty() || tabTitles.size() != tabFragments.size()) {
            return;
        }
        viewPager.setAdapter(new CommonVpStateAdapter(getSupportFragmentManager(), tabFragments));
        // Every page stays alive offscreen, so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0])); // 标题和翻页绑定
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                HapticFeedback.INSTANCE.vibrate();
            }
        });
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // When scrolling settles, currentPage is broadcast so child fragments know which
                // page is showing.
                if (state == ViewPager.SCROLL_STATE_IDLE) { // 通知子 fragment
                    LiveEventBus.get("MATCH_DETAIL_PAGE_SELECT", Integer.class).post(currentPage);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The chat container is shown only on the tab titled "聊天".
                findViewByIdSafe(IdRes2.fl_chat_container).setVisibility(tabTitles.get(position).equals("聊天") ? View.VISIBLE : View.GONE);
                // The height changes only when entering or leaving the data page: entering uses
                // videoHeight, and leaving restores MATCH_PARENT.
                if (currentPage == dataPageIndex || position == dataPageIndex) {
                    FrameLayout.LayoutParams viewPagerParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
                    viewPagerParams.height = position == dataPageIndex ? videoHeight : ViewGroup.LayoutParams.MATCH_PARENT;
                    viewPager.setLayoutParams(viewPagerParams);
                }
                currentPage = position;
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Before a match is MATCHING or FINISH, the pager opens on the "数据" tab, or on the first
        // tab when no such title exists, since indexOf -1 becomes 0.
        MatchStatus status = MatchStatus.typeOfValue(matchInfo.getStatus());
        if (status != MatchStatus.MATCHING && status != MatchStatus.FINISH) {
            int dataTabIndex = tabTitles.indexOf("数据");
            viewPager.setCurrentItem(Math.max(dataTabIndex, 0));
        }

        // A PCLiveAnimationFragment built with the live room params goes into the chat container
        // on every rebuild, replacing the previous one by tag.
        replaceFragment(PCLiveAnimationFragment.newInstance(liveRoomParams), IdRes2.fl_chat_container, PCLiveAnimationFragment.class.getName());

    }

    /**
     * A failed survey shows its message. A successful one is stored for isHighlightSurvey and
     * drawn as the win-rate split.
     */
    private void bindSurvey(Resource<MatchSurvey> resource) {
        if (!resource.isSuccess()) {
            ToastUtils.show(resource.getMessage());
        } else {
            matchSurvey = resource.getData();
            int hostWin = matchSurvey.getHomeTeam();
            int awayWin = matchSurvey.getAwayTeam();
            homeProbView.setText(hostWin + "%");
            awayProbView.setText(awayWin + "%");
            // Progress is the host percentage and secondary progress fills to 100, so the rest of
            // the bar shows in the secondary colour: host 60 fills 60 of 100 with primary and the
            // other 40 with secondary.
            probProgressBar.setProgress(hostWin);
            probProgressBar.setSecondaryProgress(100);
            int type = matchSurvey.getType();
            int hit = matchSurvey.getIsHight();

            // Type 1 with isHight 1 selects the host icon. Type 2 selects the away icon and
            // returns early so the line after the branch does not reset it. All other cases show
            // both plain icons.
            if (type == 1 && hit == 1) {//主队投票
                homeProbView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_vote_host_selected, 0, 0, 0);
            } else if (type == 2 && hit == 1) {//客队投票
                awayProbView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_vote_away_selected, 0);
                homeProbView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_vote_host, 0, 0, 0);
                return;
            } else {
                homeProbView.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_vote_host, 0, 0, 0);
            }
            awayProbView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_vote_away, 0);
        }
    }

}

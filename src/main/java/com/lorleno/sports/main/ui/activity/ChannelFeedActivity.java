/*
 * Plays one video described by a LiveVideoParams object passed as the "params" extra, with an
 * anchor-info fragment and an ActivitiesHelper panel beside it. initParams resolves the params.
 * initView then sizes the status-bar spacer and the 16:9 player, creates the ActivitiesHelper,
 * builds the player controller and adds the fragment. onInitData calls loadVideo, which needs the
 * controller and title view that initView created. A new intent carrying params replaces the
 * current video. The player follows the lifecycle: it pauses in onPause, resumes in onResume and
 * is released in onDestroy. The player's full-screen state is forwarded to the ActivitiesHelper
 * and to VideoPlayerManager.
 */
package com.lorleno.sports.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.live.data.entity.LiveActivitiesParam;
import com.lorleno.sports.baselib.utils.NetworkUtils;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.main.ui.fragment.AnchorInfoNewFragment;
import com.lorleno.sports.main.vm.AdvertisingVM;
import com.lorleno.sports.main.vm.LiveVideoVM;
import com.lorleno.sports.qmty1.data.LiveVideoParams;

import match.LeagueUtils;

import activities.ActivitiesHelper;

import app.core.prefs.ImageLoader;

import res.ColorIds;
import res.IdRes2;
import res.LayoutIds;

import video.VideoPlayerManager;

import screen.ScreenUtils;

import toast.ToastUtils;

@Route(path = "/LIVE/LiveVideoActivity")
public class ChannelFeedActivity extends BaseRefreshActivity {

    private LiveVideoVM videoViewModel;
    /**
     * Never null once initParams has run. onNewIntent replaces it whenever a new intent carries
     * params.
     */
    private LiveVideoParams videoParams;

    private DKVideoView player;
    private NewsVideoController controller;
    private NewsTitleView titleView;

    private View statusBar;
    private ActivitiesHelper activitiesHelper;
    private RecyclerView recyclerView;

    /**
     * Requires that initView has already found player and created activitiesHelper, because the
     * state listener calls activitiesHelper. titleView is kept in a field so loadVideo can set the
     * title later.
     */
    private void initPlayer() {
        player.setPlayerFactory(IjkPlayerFactory.create());
        controller = new NewsVideoController(this);
        CompleteView completeView = new CompleteView(this);
        NewsErrorView errorView = new NewsErrorView(this);
        NewsPrepareView prepareView = new NewsPrepareView(this);
        prepareView.setClickStart();
        titleView = new NewsTitleView(this);
        NewsVodControlView vodControlView = new NewsVodControlView(this);
        // The mute button is hidden, and loadVideo starts every video muted.
        vodControlView.setmMuteButtonVisible(false);
        GestureView gestureView = new GestureView(this);
        WatermarkView watermarkView = new WatermarkView(this);
        controller.addControlComponent(watermarkView, completeView, errorView, prepareView,
                titleView, vodControlView, gestureView);
        controller.setCanChangePosition(true);
        controller.setAdaptCutout(true);
        controller.setEnableOrientation(true);
        player.setVideoController(controller); //设置控制器
        player.addOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                // 11: 全屏状态
                activitiesHelper.setFullScreen(11 == playerState);
                // Entering this state attaches the activity to VideoPlayerManager. Every other
                // state unregisters it, including states that were never preceded by an attach.
                if (11 == playerState) {
                    VideoPlayerManager.getInstance().attach(ChannelFeedActivity.this);
                } else {
                    VideoPlayerManager.getInstance().unregister(ChannelFeedActivity.this);
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
            }
        });
    }

    /**
     * Called only from initView. onNewIntent does not replace this fragment, so it keeps the user
     * and anchor ids from the first params.
     */
    private void addAnchorFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // 主播信息
        AnchorInfoNewFragment anchorInfoFragment = AnchorInfoNewFragment.newInstance(videoParams.getUserId(), videoParams.getAnchorId());
        fm.beginTransaction()
                .add(IdRes2.content, anchorInfoFragment)
                .commit();
    }

    private String toAbsoluteUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = (NetworkUtils.isHttps() ? "https:" : "http:") + url;
        }
        return url;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_live_video;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected int getBackgroundColor() {
        return ColorIds.black;
    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            videoParams = (LiveVideoParams) intent.getSerializableExtra("params");
        }
        // Falls back to empty params so the getters in initView and loadVideo have an object to
        // call.
        if (videoParams == null) {
            videoParams = new LiveVideoParams();
        }
        videoViewModel = createViewModel(LiveVideoVM.class);
    }

    /**
     * 跳转到直播视频播放页
     */
    public static void start(Context context, LiveVideoParams params) {
        Intent intent = new Intent(context, ChannelFeedActivity.class);
        // Uses the same "params" key that initParams and onNewIntent read back.
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        LiveActivitiesParam param = new LiveActivitiesParam();
        param.setAnchorId(videoParams.getAnchorId());
        AdvertisingVM advertisingVM = createViewModel(AdvertisingVM.class);
        // Created before initPlayer because the player's state listener calls it, and tied to the
        // anchor id of the first params.
        activitiesHelper = new ActivitiesHelper(this, advertisingVM, (RelativeLayout) findView(IdRes2.activities_layout), param, null);

        recyclerView = findView(IdRes2.recycler_view);
        statusBar = findViewById(IdRes2.status_bar);
        player = findViewById(IdRes2.video_view);
        int statusBarHeight = getStatusBarHeight();
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // Sizes the spacer view to the system status bar height.
        params.height = statusBarHeight;
        statusBar.setLayoutParams(params);
        ViewGroup.LayoutParams videoParam = player.getLayoutParams();
        // The height is 9/16 of the screen width, truncated. For a width of 1080 that is 607.5,
        // which becomes 607.
        videoParam.height = (int) (ScreenUtils.getScreenWidth() * 9f / 16f);
        player.setLayoutParams(videoParam);

        initPlayer();
        addAnchorFragment();
    }

    private void loadVideo() {
        // Any exception from the steps below is caught and printed, so a failed load leaves the
        // activity open without playback.
        try {
            if (videoParams == null) {
                ToastUtils.show("暂未找到视频地址");
            }
            if (!TextUtils.isEmpty(videoParams.getThumbUrl())) {
                try {
                    // The thumb view belongs to the controller's components, so initPlayer must
                    // have run first.
                    ImageView mThumb = controller.findViewById(IdRes2.thumb);// 视频前置封面图
                    ImageLoader.load(this, videoParams.getThumbUrl(), mThumb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (titleView != null) {
                titleView.setTitle(videoParams.getTitle());
            }
            boolean isLeagueHide = LeagueUtils.isLeagueBlocked(String.valueOf(videoParams.getLeagueId()));
            // Playback starts only when a play URL exists and the league id, converted to a
            // string, is not blocked. Otherwise the thumbnail and title are still shown.
            if (!TextUtils.isEmpty(videoParams.getPlayUrl()) && !isLeagueHide) {
                String playUrl = videoParams.getPlayUrl();
                if (!videoParams.getPlayUrl().startsWith("rtmp://")) {
                    playUrl = toAbsoluteUrl(videoParams.getPlayUrl());
                }
                // Releasing first lets a reload from onNewIntent replace the stream that is
                // currently playing.
                player.release();
                player.setUrl(playUrl);
                player.setMute(true);// 视频默认静音
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void subscribeLoginEvent() {
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // Each login success event refreshes the activities panel with true.
                activitiesHelper.refresh(true);
            }
        });
    }

    @Override
    protected void onInitData() {
        loadVideo();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        // Called without a null check, so this relies on initView having created activitiesHelper.
        activitiesHelper.release();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            LiveVideoParams params = (LiveVideoParams) intent.getSerializableExtra("params");
            // Intents without params are ignored. Only the video reloads; the anchor fragment and
            // ActivitiesHelper keep the ids of the first params.
            if (params != null) {
                videoParams = params;
                loadVideo();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the activity is in the background; onResume resumes it.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }
}

/*
 * Test screen that plays one fixed video in a DanmukuVideoView, using a standard controller plus
 * an anchor component, and starts as soon as the view is built. Player state follows the activity
 * lifecycle: paused in onPause, resumed in onResume and released in onDestroy. Back first leaves
 * full screen.
 */
package com.lorleno.sports.qmty1.ui.home.view;

import android.os.Handler;
import android.view.View;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ComponentBuilder;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.common.base.BaseRefreshActivity;

import res.R;

/**
 * 达科 视频播放器
 */

public class DKVedioTestActivity extends BaseRefreshActivity {
    private DanmukuVideoView videoView;
    String videoUrl = "https://media.example/static/avatar/1523aedd6565a3921310bc546ca8f338.mp4";
    String imageUrl = "http://images.example/static/avatar/5d74ab06a21d7dfcee518865f4e2e9be.jpg";
    private Handler handler = new Handler();

    @Override
    protected void initEvents() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dk_video_test;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(getTitleBar())
                .navigationBarColor(R.color.transparent_00)
                .init();
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onCloseClicked(v));

        // The controller is attached before the URL is set. Playback starts right here, without
        // waiting for loadData.
        videoView = findViewById(R.id.video_view);
        BaseVideoController controller = new StandardVideoController(this);
        controller.addControlComponent(ComponentBuilder.anchorComponent(this));
        videoView.setVideoController(controller);
        videoView.setUrl("https://media.example/static/avatar/1d5dcf0c6b5e7104f978b5f21af1dc9e.mp4");
        videoView.start();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only toggles full screen off and keeps the activity open; a second
        // press then closes it.
        if (videoView.isFullScreen()) {
            videoView.getVideoController().toggleFullScreen(this);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player when leaving the screen; playback resumes on return.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player once the activity is destroyed; the view is not used after
        // this.
        super.onDestroy();
        videoView.release();
    }
}

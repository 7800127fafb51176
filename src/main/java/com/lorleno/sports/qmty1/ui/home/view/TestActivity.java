/*
 * Plays the video whose address arrives in the "url" intent extra, under a status bar with dark
 * icons and a transparent navigation bar, and ties the player to the activity's lifecycle.
 * initData creates the VideoPlayerHelper, and initView binds it to the DKVideoView and starts
 * playback only if that helper already exists. onResume, onPause and onDestroy forward to resume,
 * pause and release, each guarded against a missing helper.
 */
package com.lorleno.sports.qmty1.ui.home.view;

import android.view.View;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.common.base.BaseRefreshActivity;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;

import player.VideoPlayerHelper;

public class TestActivity extends BaseRefreshActivity {

    private VideoPlayerHelper player;
    private DKVideoView videoView;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(getTitleBar())
                .navigationBarColor(ColorRes.transparent_00)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_test;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        super.initData();
        player = new VideoPlayerHelper();
    }

    @Override
    protected void initView() {
        // The layout must contain video_view and iv_back, or the later calls on these views fail.
        videoView = findViewById(IdRes2.video_view);

        String videoUrl = getIntent().getStringExtra("url");
        getIntent().getStringExtra("imgUrl");
        // The back icon closes the screen directly rather than going through onBackPressed.
        findViewById(IdRes2.iv_back).setOnClickListener(this::onBackClick);
        if (player != null) {
            // The player is bound to the view before play is called, so the view is ready when
            // playback starts.
            player.init(this, videoView, true);
            player.play(videoUrl, "", "");
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onViewClick(View view) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released after the base teardown, so its resources are freed at the end of
        // the activity's life.
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}

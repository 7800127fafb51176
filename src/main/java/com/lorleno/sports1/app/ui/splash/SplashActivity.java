/*
 * Runs the app's launch screen. Nothing starts until the user has accepted the agreement, either
 * stored earlier or given through the first-run dialog. After that, init() starts SDKs, services
 * and the view model's loading. Countdown ticks, the skip button and init() all lead to
 * observeStatus(). It registers at most one observer on SwitchManager's statusData, and each
 * status it delivers either opens SkinMActivity or shows the reload layout. The activity-wide
 * `started` flag allows the status observer to be registered only once.
 */
package com.lorleno.sports1.app.ui.splash;

import app.network.AppConfig;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.skin.SkinManager;

import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.utils.AppState;
import com.lorleno.sports.common.base.BaseActivity;
import com.lorleno.sports.common.baseapp.BaseApplication;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.service.BaseService;
import com.lorleno.sports.qmty1.ui.home.bean.LaunchImg;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports1.app.service.HashtagService;
import com.lorleno.sports1.app.service.LiveAnchorService;
import com.lorleno.sports1.app.ui.FirstInfoDialog;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import com.lorleno.sports1.app.ui.vm.SplashVM;

import d2.StringRes;

import app.startup.AppInitializer;
import app.startup.AppRefreshManager;

import app.core.prefs.MmkvUtils;
import app.core.prefs.SpUtils;

import router.ArouterHelper;

import startup.StartupHelper;

import switches.SwitchManager;

import toast.ToastUtils;

import resource.Resource;

import po.PermissionRequest;

public class SplashActivity extends BaseActivity {

    /**
     * The views below are looked up in initContent(); the listeners set up in initView() and the
     * code after them dereference these without null checks.
     */
    private ViewGroup adContainer;
    private ViewGroup skipLayout;
    private ImageView launchImage;
    private TextView countdownText;
    private FrameLayout mainLayout;
    private LinearLayout reloadLayout;
    private DKVideoView videoView;

    /**
     * Assigned in onAfterInit() and set to null in onDestroy(); initView() and init() call into it
     * directly.
     */
    private SplashVM viewModel;
    /**
     * Set only by onAdClicked(); together with a non-empty jumpUrl it makes openMainActivity()
     * pass the H5 extras.
     */
    private boolean adClicked = false;
    /**
     * Stays empty unless bindJumpClick() accepts an ad with jump type 2 and a non-empty URL.
     */
    private String jumpUrl = "";
    private final AppInitializer bootHelper = new AppInitializer();
    /**
     * Becomes true on the first observeStatus() call and is never reset, so the status observer is
     * registered once per activity instance.
     */
    private boolean started = false;

    /**
     * A launcher relaunch on top of the running task only finishes this screen and returns true,
     * so the task is shown as it was.
     */
    @Override
    protected boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
        if (!isTaskRoot() && isRelaunchIntent()) {
            finish();
            return true;
        }
        return false;
    }

    // True when the launcher started this activity again on top of an existing task
    private boolean isRelaunchIntent() {
        // Any exception counts as "not a relaunch", so the splash continues normally instead of
        // finishing.
        try {
            Intent intent = getIntent();
            if (intent == null) return false;
            if (isTaskRoot()) return false;
            // Both the launcher category and the launcher action must match; an intent from a
            // notification or deep link fails this test and is not finished here.
            boolean isDashboard = intent.hasCategory(StringRes.LAUNCH_CATEGORY)
                    && TextUtils.equals(StringRes.LAUNCH_ACTION, intent.getAction());
            return isDashboard;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void initView() {
        // The logout event only clears the stored user info and login state; it does not navigate
        // or finish the screen.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class)
                .observe(this, SplashActivity::handleLogout);

        skipLayout.setOnClickListener(this::onSkipClicked);

        // viewModel must already be set by onAfterInit(), and skipLayout/reloadLayout by
        // initContent(), or these calls throw NullPointerException.
        viewModel.countdownData.observe(this, this::onCountdownChanged);
        viewModel.launchImgData.observe(this, this::onLaunchImageChanged);
        reloadLayout.setOnClickListener(this::onRetryClicked);
    }

    private static void handleLogout(String msg) {
        UserManager.setUserInfo(null);
        UserManager.clearLoginState();
    }

    private void onCountdownChanged(Resource<Long> resource) {
        // The Long is unboxed into a primitive, so the resource's data must not be null.
        long seconds = resource.getData();
        countdownText.setText(seconds + "");
        // The countdown's end is one of the routes to the status check; if the skip button ran
        // first, observeStatus() returns at once.
        if (viewModel.isCountdownFinished()) {
            observeStatus();
        }
    }

    private void onLaunchImageChanged(Resource<LaunchImg> resource) {
        LaunchImg ad = resource.getData();
        if (ad == null) return;

        // Type 1 shows a bitmap and type 2 plays a local video file. Any other type, or missing
        // media, returns before bindJumpClick(), so the ad cannot be clicked.
        if (ad.getFileType() == 1) {
            Bitmap bitmap = ad.getBitmap();
            if (bitmap == null) return;
            launchImage.setImageBitmap(bitmap);
        } else if (ad.getFileType() == 2) {
            String videoPath = ad.getLocalPath();
            if (TextUtils.isEmpty(videoPath)) return;
            playLaunchVideo(videoPath);
        } else {
            return;
        }

        bindJumpClick(adContainer, ad);
    }

    private void onRetryClicked(View v) {
        showLoadingText(getResources().getString(R.string.e));
        // Asks SwitchManager to fetch again; the new value reaches onLaunchStatusChanged() through
        // the statusData observer registered in observeStatus().
        SwitchManager.getInstance().refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.m;
    }

    @Override
    protected void initListener() {
        // Defaults to false, so a fresh install always goes through the first-run dialog before
        // any SDK starts.
        boolean isAgreed = SpUtils.getBoolean("KEY_AGREEMENT_STATE", Boolean.FALSE);
        if (isAgreed) {
            // initSdks() sets the "init_thirdsdk_key" flag, so this branch is meant to skip
            // starting the SDKs a second time.
            if (!SpUtils.isThirdSdkInitialized()) {
                initSdks();
            }
            bootHelper.pauseServices();
            init();
        } else {
            showFirstInfoDialog();
        }
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        viewModel = getViewModel(SplashVM.class);
    }

    @Override
    protected void initContent() {
        adContainer = findViewById(R.id.g);
        skipLayout = findViewById(R.id.i);
        launchImage = findViewById(R.id.d);
        countdownText = findViewById(R.id.a);
        mainLayout = findViewById(R.id.t);
        reloadLayout = findViewById(R.id.y);

        // The window is laid out fullscreen (see onViewCreated), so the skip button is pushed down
        // by the status bar height to stay clear of it.
        int topMargin = getStatusBarHeight();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) skipLayout.getLayoutParams();
        lp.topMargin = topMargin;
        skipLayout.setLayoutParams(lp);

        // Posted 500 ms later on the view's queue; loadLaunchAd() only applies the skin theme
        // mode.
        countdownText.postDelayed(this::loadLaunchAd, 500);
    }

    @Override
    protected void onAfterInitContent() {
        super.onAfterInitContent();
        SkinManager.getInstance().restoreSkin();
    }

    private void onSkipClicked(View v) {
        // The toast shows only on a repeat tap; observeStatus() then returns at once because
        // started is already true.
        if (started) {
            ToastUtils.show(getResources().getString(R.string.e));
        }
        observeStatus();
    }

    private void observeStatus() {
        if (started) return;
        started = true;
        dismissLoading();
        // statusData can deliver again later, for example after a retry refresh; each delivered
        // value runs onLaunchStatusChanged().
        SwitchManager.getInstance()
                .statusData.observe(this, s -> onLaunchStatusChanged(s));
    }

    private void onLaunchStatusChanged(Integer status) {
        // null and -1 are ignored, so the screen keeps waiting until a different status arrives.
        if (status == null || status == -1) return;

        // This reset and boot sequence runs on every accepted status, including ones that only
        // show the reload layout.
        AppConfig.reset();
        UserHttpApi.resetValue();
        bootHelper.onAppStart();
        AppInitializer.initFirstInstall();
        dismissLoading();

        // Example: status 1 always opens the main screen. Status 2 opens it only when
        // viewModel.isDataReady() is true. Status 2 with data not ready, or any other value,
        // reveals mainLayout so the user can tap retry.
        boolean shouldStartMain = status == 1
                || (status == 2 && viewModel.isDataReady());

        if (shouldStartMain) {
            openMainActivity();
            return;
        }

        mainLayout.setVisibility(View.VISIBLE);
    }

    private void loadLaunchAd() {
        SkinManager.getInstance().applyThemeMode(getActivityContext());
    }

    /**
     * Returns false, so the ad-timing block in init() is skipped and init() always goes straight
     * to observeStatus().
     */
    private boolean needsLaunchAdCheck() {
        return false;
    }

    private void onAdClicked(View v) {
        adClicked = true;
    }

    private void showFirstInfoDialog() {
        try {
            FirstInfoDialog dialog = new FirstInfoDialog(this, "");
            dialog.setListener(new FirstInfoDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // The agreement is saved before the SDKs start, so a later launch takes the
                    // agreed path in initListener().
                    SpUtils.put("KEY_AGREEMENT_STATE", Boolean.TRUE);
                    initSdks();
                    // Unlike the already-agreed path, this refreshes the switches because nothing
                    // has fetched them yet on a first run.
                    SwitchManager.getInstance().refresh();
                    bootHelper.pauseServices();
                    init();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                    // Declining closes the splash without storing consent; the next launch shows
                    // the dialog again.
                    finish();
                }
            });
            dialog.show();
        } catch (Exception e) {
            // If building or showing the dialog fails, only a log entry is written and the splash
            // stays on screen with nothing started.
            Log.e("SplashActivity", "initFirst: ", e);
        }
    }

    private void openMainActivity() {
        if (!canEnterMain()) return;
        Intent intent = new Intent(getBaseContext(), SkinMActivity.class);
        // CLEAR_TOP removes activities above an existing SkinMActivity in the task; finish() below
        // removes the splash so Back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (getIntent() != null) {
            // Passes on any launch bundle the splash received, so the main screen gets the same
            // payload.
            Bundle extras = getIntent().getBundleExtra(StringRes.KEY_LAUNCH_BUNDLE);
            if (extras != null) intent.putExtra(StringRes.KEY_LAUNCH_BUNDLE, extras);
        }
        // The H5 extras are added only when the ad was tapped and it had a jump URL.
        if (!TextUtils.isEmpty(jumpUrl) && adClicked) {
            intent.putExtra("KEY_START_H5", adClicked);
            intent.putExtra("KEY_H5_URL", jumpUrl);
        }
        startActivity(intent);
        finish();
    }

    @Override
    @PermissionRequest(1205)
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1205 reruns init(); other results are left to the superclass.
        if (requestCode == 1205) {
            init();
        }
    }

    private boolean canEnterMain() {
        return true;
    }

    private void bindJumpClick(View container, LaunchImg ad) {
        if (container == null || ad == null) return;
        // Only jump type 2 with a non-empty URL makes the ad container clickable; other ads keep
        // jumpUrl empty.
        if (ad.getJumpType() != 2 || TextUtils.isEmpty(ad.getJumpUrl())) return;
        jumpUrl = ad.getJumpUrl();
        container.setOnClickListener(this::onAdClicked);
    }

    @Override
    protected void onViewCreated() {
        Window window = getWindow();
        // Hides the status bar and lets content draw beneath it, which is why initContent() adds
        // the status bar height as a margin to the skip button.
        window.getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                );
        // Below API 26 the screen is forced to portrait. On API 28+ content extends into the
        // display cutout on the short edges. On API 26–27 neither setting is applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }

    private void playLaunchVideo(String videoPath) {
        try {
            // Built with the application context and added in code rather than taken from the
            // layout; onDestroy() releases it.
            videoView = new DKVideoView<>(getApplication());
            videoView.setPlayerFactory(IjkPlayerFactory.create());
            videoView.setUrl(videoPath);
            videoView.start();
            videoView.setMute(true);

            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    );
            // Replaces whatever the container held, such as the launch image's views, with the
            // full-size video on a black background.
            adContainer.removeAllViews();
            adContainer.addView(videoView, params);
            adContainer.setBackgroundColor(Color.BLACK);
        } catch (Exception e) {
            // On failure only a log entry is written; the container is left as it was.
            Log.e("SplashActivity", "startPlayer: ", e);
        }
    }

    private void init() {
        StartupHelper.init();

        // A blocked result shows a message and closes the app before any service or loading
        // starts.
        boolean isAdBlocked = viewModel.isBlocked(getApplication());
        if (isAdBlocked) {
            ToastUtils.show(getString(R.string.p));
            finish();
            return;
        }

        AppState.launchFlag = viewModel.getLaunchFlag(getApplication());

        // Router setup, service starts and refresh scheduling share one try, so a failure skips
        // the rest of this block but still lets loading and the status check go ahead.
        try {
            initRouter();
            BaseService.start(this, LiveAnchorService.class);
            BaseService.start(this, HashtagService.class);
            AppRefreshManager.getInstance(this).scheduleNext();
        } catch (Exception e) {
            Log.e("SplashActivity", "init: ", e);
        }

        viewModel.startLoad();

        if (needsLaunchAdCheck()) {
            boolean limitTimeExceed = viewModel.isLimitTimeExceeded();
            if (limitTimeExceed) {
                skipLayout.setVisibility(View.VISIBLE);
                viewModel.startCountdown();
                return;
            }
            // With the ad check on and data not ready, only the skip button is shown; the
            // countdown or a skip tap then has to reach observeStatus().
            if (!viewModel.isDataReady()) {
                skipLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        observeStatus();
    }

    private void initSdks() {
        // The privacy flag is set first, before the other AppInitializer calls.
        AppInitializer.setPrivacyAccepted(true);
        AppInitializer.initImageLoader(getApplication());
        AppInitializer.initSensor(getApplication());
        AppInitializer.initSocketLog((BaseApplication) getApplication());
        AppInitializer.initTracking((BaseApplication) getApplication());
        AppInitializer.initSkin(getApplication());
        AppInitializer.ensurePrivacyFlag(getApplication());
        AppInitializer.syncFavorites(getApplication());
        AppInitializer.initAnalytics(getApplication());
        AppInitializer.initNetworkHosts(getApplication());
        AppInitializer.initLiveNetwork(getApplication());
        AppInitializer.initHttpCache(getApplication());
        // Written last, after every SDK call has returned.
        SpUtils.put("init_thirdsdk_key", Boolean.TRUE);
    }

    private void initRouter() {
        // The flag is read once and cleared, so the router setup is skipped for just this one
        // launch and runs on the next.
        boolean isFromApplication = MmkvUtils.getBoolean("SP_APP_APPLICATION");
        if (isFromApplication) {
            MmkvUtils.putBoolean("SP_APP_APPLICATION", false);
            return;
        }
        try {
            // If ensureInit() throws, the router is set up directly with the application instance.
            // The init flag is stored in both branches.
            ArouterHelper.ensureInit();
            MmkvUtils.putBoolean("SP_APP_AROUTER_INIT", true);
        } catch (Exception e) {
            ArouterHelper.init(BaseApplication.getInstance());
            MmkvUtils.putBoolean("SP_APP_AROUTER_INIT", true);
            Log.e("SplashActivity", "initARouter: ", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is cleared after release, so any later callback sees null instead of a
        // released model.
        if (viewModel != null) {
            viewModel.release();
            viewModel = null;
        }
        if (videoView != null) videoView.release();
    }

}

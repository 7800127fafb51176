/*
 * Hosts the app's bottom-tab home screen and wires app-wide startup, reporting and session
 * handling around it. initContent builds two parallel lists through createTabs, a MainTab list and
 * a Fragment list in the same order, so an index into one names the same entry in the other; the
 * view pager, indexOfTab, the default selection and the anchor refresh in onSkinChanged all depend
 * on that. initView needs the views bound in initContent, and initListener needs mainVM from
 * onAfterInit. Cross-screen signals arrive as LiveEventBus keys. Request errors 9527–9529 go from
 * the RxHttp callback through LoginRetryTask, and optionally an appLogout call, to
 * handleLoginFailure.
 */
package com.lorleno.sports1.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.feature.FeatureGates;
import channel.ChannelInfo;
import app.common.AppConfigManager;
import config.ConfigRefresher;
import app.common.HapticFeedback;
import config.LaunchConfigLoader;
import app.AppContextHolder;
import core.DialogManager;
import dispatch.ThreadDispatcher;
import app.live.api.LiveApi;
import livescore.LiveScoreHelper;
import livescore.MatchHomeDataManager;
import loader.ConfigLoader;
import logging.Logger;
import app.pipeline.UserLoginHelper;
import maintab.MainTabAdapter;
import match.BasketFeatureFlags;
import material.MaterialFeatureFlags;
import navigation.LiveRoomNavigator;
import app.network.ApiHelper;
import app.network.DomainManager;
import news.NewsFeatureFlags;
import registry.ActivityRegistry;
import release.ReleaseManager;
import skin.SkinResources;
import router.ArouterHelper;
import app.skin.AppConfig;
import app.skin.SkinManager;
import startup.StartupHelper;
import stats.StatsManager;
import support.SupportApi;
import tabstyle.TabStyleManager;
import task.AnchorNoticeManager;
import task.PreloadHelper;
import task.TaskScheduler;
import theme.SkinChangeListener;
import timer.TimerManager;
import toast.ToastUtils;
import tracking.TrackingHelper;
import update.PrefetchManager;
import update.UpdateConfig;
import support2.ResourceCheck;
import app.core.prefs.AppRouter;
import app.core.prefs.ClipboardUtils;
import app.core.prefs.CollectionUtils2;
import app.core.prefs.MmkvUtils;
import app.core.prefs.SpUtils;
import video.VideoPlayerManager;
import widget.TabAdapter;
import widget.TipHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.data.event.MatchBGEvent1;
import com.lorleno.sports.baselib.data.event.OnActivityResultEvent;
import com.lorleno.sports.baselib.data.event.PhotoCameraUserAuthenticationBean;
import com.lorleno.sports.baselib.data.event.PhotoCameraUserIconBean;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.entity.TaskIntegralEvent;
import com.lorleno.sports.baselib.utils.ActivityUtils;
import com.lorleno.sports.baselib.utils.ImagePicker;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.baselib.widget.ShakeSensor;
import com.lorleno.sports.common.activity.CsDetailEActivity;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.manager.AppStateManager;
import com.lorleno.sports.common.manager.VideoPlayManager;
import com.lorleno.sports.common.manager.levitation.FloatWindowManager;
import com.lorleno.sports.common.widget.CommonViewPager;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.common.widget.dialog.UpdateDialog;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.launcher.entity.MatchLiveParams;
import com.lorleno.sports.main.home.fragment.AnchorHomeFragment;
import com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.entity.MainTab;
import com.lorleno.sports1.app.ui.vm.MainVM;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as an AppStateManager listener in initContent and unregistered in onDestroy; as a
 * skin listener, onSkinChanged rebuilds the tab bar without recreating the activity.
 */
public class SkinMActivity extends BaseMainActivity implements AppStateManager.AppStateListener,SkinChangeListener {

    private CommonViewPager viewPager;
    private TabSelector<MainTab> tabSelector;
    private View tabContainer;
    /**
     * Filled once by createTabs while empty. Entry i always belongs to fragments entry i, because
     * createTabs appends to both lists together.
     */
    private List<MainTab> tabs = new ArrayList<>();
    /**
     * Only createTabs appends to this list; setupViewPager hands the same list to the pager
     * adapter.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Set on every tab click. setupTabs(true) reselects it after a skin change rebuilds the
     * adapter.
     */
    private int currentTabIndex = 0;
    private ShakeSensor shakeListener;
    private MainVM mainVM;
    private View shadowView;
    private UpdateDialog updateDialog;
    /**
     * True until the first selection of position 0. That selection posts 1 on
     * KEY_BAR_SCOLL_TOTAST, and every later one posts 0.
     */
    private Boolean showHomeToast = true;
    /**
     * Created in initContent and released in onDestroy.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Cleared on the first tab click.
     */
    private boolean isInitialTab = true;
    /**
     * Set by disableTouchFeedback on every tab click or reselect.
     */
    private boolean touchFeedbackDisabled = false;
    TipHelper tipHelper;
    private Vibrator vibrator;
    /**
     * Advanced by 5 on each run of the common timer and used as the clock for the 20 and 30 step
     * events.
     */
    private int timerTicks = 0;



    /**
     * Reads tabSelector and shadowView, so it depends on initContent having bound them. It also
     * installs the global RxHttp error-code callback.
     */
    @Override
    protected void initView() {
        super.initView();

        tabSelector.setOnItemClickListener(new TabSelector.OnTabClickListener<MainTab>() {
            @Override
            public void onTabSelected(MainTab item, int position) {

                // Selecting any tab restores the raised shadow: the drawable at 4dp, the same as
                // updateTabShadow(true).
                shadowView.setBackground(SkinResources.getDrawable(SkinMActivity.this, R.drawable.rh3));
                shadowView.getLayoutParams().height = CollectionUtils2.dpToPx(4);
                // Every selection rewrites the touch sound and vibration preferences to false.
                disableTouchFeedback();
                isInitialTab = false;
                currentTabIndex = position;

                // Recomputes the status bar, since applyTabStatusBar chooses the font colour from
                // the selector's current item name.
                updateStatusBar();
                // Persists the raw position, which depends on which feature flags produced the tab
                // list.
                MmkvUtils.putInt("KEY_MAIN_TBA_SELECTED", position);

                // The check is by position, not by name. Position 0 is whichever tab createTabs
                // added first, for example news when the match flag is off.
                if (position == 0) {
                    int firstScollTotast;
                    Log.d("打印列表totast提示", "主页底部菜单切换");
                    if (showHomeToast == true) {
                        firstScollTotast = 1;
                    } else {
                        firstScollTotast = 0;
                    }
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(firstScollTotast);
                    showHomeToast = false;
                }
                // A null item still updates the index, status bar and preference, but it does not
                // move the pager.
                if (null != item) {
                    viewPager.setCurrentItem(position);
                    if (MainTab.user.getName().equals(item.getName())) {
                        TrackingHelper.showHint(getActivityContext(), getString(R.string.j));
                    } else if (MainTab.material.getName().equals(item.getName())) {
                        TrackingHelper.showHint(getActivityContext(), getString(R.string.g));
                    } else if (MainTab.match.getName().equals(item.getName())) {
                        // no hint for this tab
                    } else if (MainTab.anchor.getName().equals(item.getName())) {
                        // no hint for this tab
                    }

                    Log.d("robin4", "MainTab.match.getName():" + (MainTab.match.getName().equals(item.getName())));
                    // Written on every selection with a non-null item: true only for the match
                    // tab, so leaving it resets the flag to false.
                    MatchHomeDataManager.getInstance().setClickScore(MainTab.match.getName().equals(item.getName()));
                    Log.d("robin4", "MatchHomeDataManager.getInstance().isClickScore():" + MatchHomeDataManager.getInstance().isClickScore());
                }
            }

            // A reselect turns into a refresh signal. Match, news and material each post their own
            // key below; anchor posts its key with a hint and returns; user and any unknown tab
            // post nothing.
            @Override
            public void onTabReselected(MainTab item, int position) {
                disableTouchFeedback();

                if (item != null) {
                    String eventKey;
                    if (MainTab.match.getName().equals(item.getName())) {
                        eventKey = "KEY_DataRefresh";
                    } else if (MainTab.anchor.getName().equals(item.getName())) {
                        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).post(true);
                        TrackingHelper.showHint(getActivityContext(), getString(R.string.j));
                        return;
                    } else if (MainTab.news.getName().equals(item.getName())) {
                        eventKey = "KEY_MAIN_HOME_TAB_SELECTED____";
                    } else if (!MainTab.user.getName().equals(item.getName())) {
                        if (MainTab.material.getName().equals(item.getName())) {
                            eventKey = "KEY_MAIN_MATERIAL_TAB_SELECTED____";
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }

                    // Reached only for match, news and material; the other branches returned
                    // above.
                    LiveEventBus.get(eventKey, Boolean.class).post(true);
                }
            }
        });

        // Makes the first selection, because setupTabs(false) in initContent only installs the
        // adapter.
        tabSelector.setSelectItem(getDefaultTabIndex());

        // Uses the base handler, so onDestroy's removeCallbacksAndMessages drops this if it is
        // still pending.
        this.handler.postDelayed(new Runnable() {
            public void run() {
                PrefetchManager.getInstance().start(1);
            }
        }, 1500L);


        // Installs one process-wide callback. Codes 9527, 9528 and 9529 are posted to the UI
        // thread as a LoginRetryTask, and its retrying flag drops repeats while one is still being
        // handled.
        rxhttp.RxHttp.setErrorCodeCallback(new LoginFailureCallback(this));

        // shakeListener is created only in initContent and only while ACTIVATION_ACCESS_LOG is
        // false; otherwise no shake handling is attached.
        if (null != this.shakeListener) {
            this.shakeListener.setOnShakeListener(() -> {
                this.onShake();
            });
        }

        // Empty tip strings are ignored inside showToastTip.
        LiveEventBus.get("MAIN_TOAST_TIP", String.class).observe(this, this::showToastTip);
        // A true value shows a blocking update dialog. The dialog is built lazily once, sized to
        // the full screen, and reused for later events.
        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean b) {
                if (b) {
                    if (null == updateDialog) {
                        UpdateConfig config = new UpdateConfig();
                        config.setWidth(ResourceUtils.getScreenWidth());
                        config.setHeight(ResourceUtils.getScreenHeight());
                        config.setTitle(SkinMActivity.this.getString(R.string.w1));
                        config.setContent(SkinMActivity.this.getString(R.string.w2));
                        SkinMActivity.this.updateDialog = new UpdateDialog(SkinMActivity.this, config, true);
                    }

                    // The callback is reattached on every event, so the dialog always holds this
                    // activity's handlers.
                    SkinMActivity.this.updateDialog.setCallback(new UpdateDialog.UpdateCallback() {
                        public void onConfirm() {
                            // Confirming ends the activity and then exits the process with status
                            // 0; cancel does nothing.
                            SkinMActivity.this.finish();
                            System.exit(0);
                        }

                        public void cancel() {
                        }
                    });
                    // Skipped while the dialog is already visible, so repeated events don't stack
                    // dialogs. The tip text is applied after show.
                    if (!SkinMActivity.this.updateDialog.isShowing()) {
                        SkinMActivity.this.updateDialog.show();
                        SkinMActivity.this.updateDialog.setTip(SkinMActivity.this.context.getString(R.string.wo));
                    }
                }

            }
        });


    }

    @Override
    protected void initHelper() {
        super.initHelper();
    }



    @Override
    public int getLayoutId() {

        return R.layout.r;
    }

    /**
     * Calls mainVM, which is assigned in onAfterInit, so that method must already have run.
     */
    @Override
    protected void initListener() {
        super.initListener();
        // Stats reporting waits 3000 ms after listener setup.
        ResourceUtils.postDelayed(new Runnable() {
            public void run() {
                StatsManager.getInstance().report();
            }
        }, 3000L);

        AppConfig.getInstance().fetchConfig(this);

        startCommonTimer();
        mainVM.loadStartupData();

        // reportStartup is queued on ThreadDispatcher instead of running inline here.
        ThreadDispatcher.getInstance().post(() -> {
            this.reportStartup();
        });
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        // Needed by initListener, stopShakeSensor and onShake.
        mainVM = getViewModel(MainVM.class);
    }

    @Override
    protected void initContent() {
        // Binds the views that setupTabs, initView and the status bar logic read.
        viewPager = (CommonViewPager) findViewByIdSafe(R.id.r);
        tabSelector = (TabSelector<MainTab>) findViewByIdSafe(R.id.w);
        tabContainer = findViewById(R.id.b);
        // Vibrator and media player are released or cancelled in onDestroy.
        mediaPlayer = MediaPlayer.create(SkinMActivity.this, R.raw.home_page);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        this.shadowView = this.findViewByIdSafe(R.id.p);
        // Must come before setupViewPager. createTabs fills fragments here, and the pager's
        // off-screen limit is read from that list's size at setup time, so the other order would
        // give 0.
        this.setupTabs(false);
        this.setupViewPager(fragments);

        DialogManager.getInstance().attach(SkinMActivity.this);

        LaunchConfigLoader.getInstance().load();

        // onExtraInit is deferred by 1000 ms through ResourceUtils, not the activity handler, so
        // onDestroy's handler cleanup does not cancel it.
        ResourceUtils.postDelayed(new Runnable() {
            public void run() {
                SkinMActivity.this.onExtraInit();
            }
        }, 1000L);

        // Paired with unregisterListener in onDestroy.
        AppStateManager.getInstance().registerListener(this);

        // The clipboard is read here and again 500 ms after each foreground event.
        this.handleClipboardLaunchParams();

        // The flag is read only at content setup, so changing it later has no effect until the
        // activity is recreated.
        if (!MmkvUtils.getBoolean("ACTIVATION_ACCESS_LOG", false)) {
            shakeListener = new ShakeSensor(this);
        }


    }

    /**
     * Re-reads the clipboard launch parameters and retries the install report. The retry happens
     * while a channel number is stored and SP_LAUNCH_POST_CHANNEL_SUCCESS is false.
     */
    @Override
    public void onAppForeground() {
        this.handler.postDelayed(() -> {
            this.handleLaunchParamsDelayed();
        }, 500L);

        // Stored by handleClipboardLaunchParams on the first launch that carried a channel in the
        // clipboard.
        String channelNumForInstall = MmkvUtils.getString("SP_CHANNEL_NUM_FOR_INSTALL");
        if (!TextUtils.isEmpty(channelNumForInstall) && !MmkvUtils.getBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS")) {
            (new SupportApi()).reportInstall(channelNumForInstall);
        }

        Log.e("xxxxx", "前台");
    }

    /**
     * Only logs.
     */
    @Override
    public void onAppBackground() {
        Log.e("xxxxx", "后台");
    }

    @Override
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        // Applies the status bar once at activity setup; tab clicks and skin changes apply it
        // again later.
        this.updateStatusBar();

    }

    @Override
    protected boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        // Registers this instance before the base class runs its own pre-create work.
        ActivityRegistry.getInstance().register(this, SkinMActivity.class);
        return super.onPreCreate(savedInstanceState);
    }

    /**
     * Every result, of any code, is first re-broadcast as OnActivityResultEvent. Only RESULT_OK
     * then maps the request codes to image-picker events. In those events, type 1 carries a picked
     * uri and path, and types 2 and 3 carry a null uri and an empty path.
     */
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class).post(new OnActivityResultEvent(requestCode, resultCode, data));
        if (resultCode == RESULT_OK) {
            Uri uri;
            String path;
            switch (requestCode) {
                case 2000:
                    uri = null;
                    // Request 2000 reports type 2 with no uri; the receiver works without picker
                    // data here.
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).post(new PhotoCameraUserIconBean(2, uri, ""));
                    break;
                case 2001:
                    // A null intent from 2001 posts nothing, even on RESULT_OK.
                    if (null != data) {
                        uri = data.getData();
                        path = ImagePicker.instance.getPathFromUri(this, uri);
                        LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).post(new PhotoCameraUserIconBean(1, uri, path));
                    }
                    break;
                case 2002:
                    uri = null;
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).post(new PhotoCameraUserIconBean(3, uri, ""));
                    break;
                case 2003:
                // The default label sits in the middle, but Java still matches 2005, 2100, 2101
                // and 2102 by value. 2003, 2004 and any other code do nothing.
                case 2004:
                default:
                    break;
                case 2005:
                    // The success tip for 2005 waits 500 ms; it uses the base handler and is
                    // dropped if the activity is destroyed first.
                    this.handler.postDelayed(() -> {
                        this.showSuccessTip();
                    }, 500L);
                    break;
                case 2100:
                    uri = null;
                    // Same 2/1/3 type pattern as the icon codes, posted on the authentication key.
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(new PhotoCameraUserAuthenticationBean(2, uri, ""));
                    break;
                case 2101:
                    if (null != data) {
                        uri = data.getData();
                        path = ImagePicker.instance.getPathFromUri(this, uri);
                        LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(new PhotoCameraUserAuthenticationBean(1, uri, path));
                    }
                    break;
                case 2102:
                    uri = null;
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(new PhotoCameraUserAuthenticationBean(3, uri, ""));
            }

        }

    }

    /**
     * Before the shared startup work, opens an H5 page when the launch intent has KEY_START_H5 set
     * and a non-empty KEY_H5_URL. Any failure to start it is only printed and does not stop
     * onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        if (intent != null) {
            boolean isStartH5 = intent.getBooleanExtra("KEY_START_H5", false);
            String h5Url = intent.getStringExtra("KEY_H5_URL");
            if (isStartH5 && !TextUtils.isEmpty(h5Url)) {
                try {
                    WebActivity.startWebActivity(this, h5Url, "", true, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The LiveEventBus observers are registered here, once per activity instance, and bound to
        // this activity as lifecycle owner.
        this.checkLoginState();
        this.registerLiveEventObservers();
        ThreadDispatcher.getInstance().post(() -> {
            this.reportLauncherEvent();
        });
        this.handleLaunchParams();
        StartupHelper.getInstance().init();
        StatsManager.getInstance().register(this);

        new LiveApi().fetchUserResources();
        new SupportApi().loadFlowConfig();

        AppConfigManager.INSTANCE.refreshChannelInfo();

        ConfigLoader.instance.load();

        PreloadHelper.instance.preload();

        // Started here, restarted on login success and stopped in onDestroy.
        ConfigRefresher.getInstance().start();

        // Paired with TaskScheduler.instance.stop() in onDestroy.
        TaskScheduler.instance.start(1);

        LiveScoreHelper.instance.init();


    }

    @Override
    protected void onDestroy() {
        // Removes every pending runnable and message, then nulls the handler. Delayed work such as
        // the prefetch, tab jumps and the login-failure follow-up cannot run on a dead activity.
        if (null != this.handler) {
            this.handler.removeCallbacksAndMessages((Object) null);
            this.handler = null;
        }

        if (null != this.shakeListener) {
            this.shakeListener.stop();
        }

        if (null != this.mediaPlayer) {
            this.mediaPlayer.release();
        }

        if (null != this.vibrator) {
            this.vibrator.cancel();
        }

        // Global managers are released or stopped here, paired with the starts in onCreate,
        // initListener and onResume.
        ReleaseManager.getInstance().release();
        FloatWindowManager.getInstance().hide();
        VideoPlayManager.getInstance().release();
        // Unregisters before release so this activity gets no callbacks during teardown.
        AppStateManager.getInstance().unregisterListener(this);
        AppStateManager.getInstance().release();
        TimerManager.getInstance().stop();
        ConfigRefresher.getInstance().stop();
        TaskScheduler.instance.stop();
        // Sends the exit report with the same base URL, headers and channel value as
        // reportStartup.
        ChannelInfo.reportExit(this.getActivityContext(), DomainManager.getInstance().getBaseUrl(), ApiHelper.getHeadMap(), ApiHelper.getAppChannelValue());
        super.onDestroy();
    }

    /**
     * After a restore, puts the pager back on the selector's selected index, which keeps the two
     * in step. Failures are printed and ignored.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (tabSelector != null && viewPager != null) {
            try {
                viewPager.setCurrentItem(tabSelector.getCurrentSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The video player is initialised at most once while the device supports it; later resumes
        // skip it once isReady is true.
        if (VideoPlayerManager.isAvailable(this) && !VideoPlayerManager.getInstance().isReady()) {
            VideoPlayerManager.getInstance().init(getActivityContext());
            VideoPlayerManager.getInstance().attach(this);
        }

        // Haptic registration and the config refresh run on every resume.
        HapticFeedback.INSTANCE.register(this.tabSelector);
        ConfigRefresher.getInstance().refresh();
    }

    /**
     * Rebuilds the tab adapter in place, keeps the current selection, reapplies the status bar and
     * broadcasts KEY_SKIN_CHANGE. The anchor page's data is then refreshed if that tab exists.
     */
    @Override
    public void onSkinChanged() {
        this.setupTabs(true);
        this.updateStatusBar();
        LiveEventBus.get("KEY_SKIN_CHANGE").post("");
        try {
            // The cast relies on tabs and fragments sharing indexes. An index of -1 skips the
            // refresh.
            int anchorIndex = indexOfTab(MainTab.anchor.getName());
            if (anchorIndex >= 0) {
                AnchorHomeFragment fragment = (AnchorHomeFragment) fragments.get(anchorIndex);
                fragment.refreshData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless both the selector and its container are bound. Each call gives both
     * views a height of dp_54 and installs a new MainTabAdapter. With keepSelection false, no item
     * is selected, so the caller must select one.
     */
    private void setupTabs(boolean keepSelection) {
        if (null != this.tabSelector && null != this.tabContainer) {
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) this.tabContainer.getLayoutParams();
            RelativeLayout.LayoutParams selectorParams = (RelativeLayout.LayoutParams) this.tabSelector.getLayoutParams();
            TabStyleManager.getInstance().reset();
            TabAdapter<MainTab> adapter = new MainTabAdapter();
            containerParams.height = (int) ResourceUtils.getDimension(R.dimen.dp_54);
            selectorParams.height = (int) ResourceUtils.getDimension(R.dimen.dp_54);
            this.tabSelector.setLayoutParams(selectorParams);
            this.tabContainer.setLayoutParams(containerParams);
            // Guards against a second createTabs call, which would append a second set of
            // fragments and break the tab/fragment index match.
            if (this.tabs.isEmpty()) {
                this.tabs = this.createTabs();
            }

            adapter.setData(this.tabs);
            this.tabSelector.setAdapter(adapter);
            if (keepSelection) {
                this.tabSelector.setSelectItem(this.currentTabIndex);
            }

        }
    }

    /**
     * Fixed order: match, news, anchor, material, user, each present only if its flag or check
     * passes. Each enabled tab also appends its routed fragment at the same index. Example: with
     * match disabled and the others on, tabs are [news, anchor, material, user], so anchor is
     * index 1 and fragments[1] is the AnchorHomeFragment.
     */
    private List<MainTab> createTabs() {
        List<MainTab> tabList = new ArrayList();
        boolean hasMatchTab = BasketFeatureFlags.isEnabled();
        boolean hasNewsTab = NewsFeatureFlags.isEnabled();
        boolean hasAnchorTab = FeatureGates.isFeatureOneEnabled();
        boolean hasMaterialTab = MaterialFeatureFlags.isEnabled();
        boolean hasUserTab = ResourceCheck.check();

        if (hasMatchTab) {
            tabList.add(MainTab.match);
            // The navigation result is cast straight to the fragment type, so the route must
            // resolve to that class.
            MatchHomeFragment matchFragment = (MatchHomeFragment) ArouterHelper.getInstance().build("/SCORE/MatchHomeFragment").navigation();
            this.fragments.add(matchFragment);
        }

        if (hasNewsTab) {
            tabList.add(MainTab.news);
            HomeInformationFragment newsFragment = (HomeInformationFragment) ArouterHelper.getInstance().build("/INFORMATION/HomeInformationFragment").navigation();
            this.fragments.add(newsFragment);
        }

        if (hasAnchorTab) {
            tabList.add(MainTab.anchor);
            AnchorHomeFragment anchorFragment = (AnchorHomeFragment) ArouterHelper.getInstance().build("/LIVE/NewLiveMainFragment").navigation();
            this.fragments.add(anchorFragment);
        }

        if (hasMaterialTab) {
            tabList.add(MainTab.material);
            MaterialHomeFragment materialFragment = (MaterialHomeFragment) ArouterHelper.getInstance().build("/MATERIAL/MaterialFragment").navigation();
            this.fragments.add(materialFragment);
        }

        if (hasUserTab) {
            tabList.add(MainTab.user);
            AccountFragment accountFragment = (AccountFragment) ArouterHelper.getInstance().build("/USER$USER/AccountFragment").navigation();
            this.fragments.add(accountFragment);
        }

        return tabList;
    }

    private void setupViewPager(List<Fragment> fragments) {
        this.viewPager.setAdapter(new CommonFragmentStateAdapter(this.getSupportFragmentManager(), fragments));
        // The off-screen limit equals the fragment count. Every page then stays within the limit
        // from any position, so pages once created are kept.
        this.viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * The tick counter goes up by 5 on every run, but events are posted only while the app is in
     * the foreground. Example: at 60 both COMMON_TIMER_POST_20 and COMMON_TIMER_POST_30 fire, at
     * 40 only the 20 event, and at 50 neither.
     */
    private void startCommonTimer() {
        TimerManager.getInstance().schedule(new Runnable() {
            public void run() {
                SkinMActivity.this.timerTicks += 5;
                if (AppContextHolder.isForeground()) {
                    if (SkinMActivity.this.timerTicks % 20 == 0) {
                        LiveEventBus.get("COMMON_TIMER_POST_20", Boolean.class).post(true);
                    }

                    if (SkinMActivity.this.timerTicks % 30 == 0) {
                        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).post(true);
                    }

                    // Reset is checked only in the foreground branch. At 300 both events fire,
                    // then the next foreground run at 305 resets the counter to 0. In the
                    // background the counter keeps growing until the next foreground run.
                    if (SkinMActivity.this.timerTicks > 300) {
                        SkinMActivity.this.timerTicks = 0;
                    }

                }
            }
        }, 5L);
    }

    // ==================== LiveEventBus 事件管理 ====================

    private void registerLiveEventObservers() {
        // Each observer is tied to this activity as lifecycle owner. Tab jumps and anchor-live
        // opens go through the 300 ms delayed helpers below.
        LiveEventBus.get("KEY_MatchBGEvent1", MatchBGEvent1.class).observe(this, this::onMatchBgChanged);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, SkinMActivity::onUserLoginSuccess);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, SkinMActivity::onUserLogout);
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).observe(this, this::handleTaskIntegralDelayed);
        LiveEventBus.get("KEY_MISSION_EVENT", String.class).observe(this, this::openAnchorLiveDelayed);
        // Null parameters are ignored; otherwise LiveRoomNavigator opens the live room from this
        // activity.
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).observe(this, new Observer<LiveParams>() {
            public void onChanged(LiveParams params) {
                if (null == params) {
                    return;
                }

                LiveRoomNavigator.openLive(SkinMActivity.this, params);
            }
        });
        LiveEventBus.get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class).observe(this, new Observer<MatchLiveParams>() {
            public void onChanged(MatchLiveParams params) {
                if (null == params) {
                    return;
                }

                LiveRoomNavigator.openMatchLive(SkinMActivity.this, params);
            }
        });
        // A stop request also resets the view model's shake state to 0.
        LiveEventBus.get("KEY_STOP_SENSOR", String.class).observe(this, this::stopShakeSensor);
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).observe(this, this::updateTabShadow);
        LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean.class).observe(this, SkinMActivity::handleActiveAnchorNotice);
    }

    /**
     * true gives the raised look, a drawable at 4dp; false gives a flat 0.5dp skin colour line.
     * Tab clicks always switch back to the raised look.
     */
    private void updateTabShadow(Boolean isShadow) {
        if (isShadow) {
            shadowView.setBackground(SkinResources.getDrawable(this, R.drawable.rh3));
            shadowView.getLayoutParams().height = CollectionUtils2.dpToPx(4);
        } else {
            shadowView.setBackgroundColor(SkinResources.getColor(this, R.color.skin_E9EDF4_212329));
            shadowView.getLayoutParams().height = CollectionUtils2.dpToPx(0.5);
        }
    }

    /**
     * The skin-specific status bar wins when skinning is enabled. Otherwise the font darkness
     * comes from the skin resources' light-status-bar setting.
     */
    private void updateStatusBar() {
        boolean skinOpen = this.applyTabStatusBar();
        if (!skinOpen) {
            ImmersionBar.with(this).statusBarDarkFont(SkinResources.getInstance().isLightStatusBar()).fitsSystemWindows(false).statusBarColor(R.color.transparent).navigationBarColorInt(SkinResources.getColor(this, R.color.color_skin_navigationbar)).init();
        }
    }

    /**
     * Returns whether skinning is enabled, so updateStatusBar knows whether it still must apply
     * the default. With skinning on, the font is dark only when the current tab's name equals
     * R.string.br.
     */
    private boolean applyTabStatusBar() {
        boolean skinEnabled = SkinManager.getInstance().isSkinEnabled();
        if (skinEnabled) {
            if (null != this.tabSelector && null != this.tabSelector.getCurrentItem() && ResourceUtils.getString(R.string.br).equals(this.tabSelector.getCurrentItem().getName())) {
                ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(R.color.transparent).navigationBarColorInt(SkinResources.getColor(this, R.color.color_skin_navigationbar)).init();
            } else {
                ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).statusBarColor(R.color.transparent).navigationBarColorInt(SkinResources.getColor(this, R.color.color_skin_navigationbar)).init();
            }
        }

        return skinEnabled;
    }

    /**
     * Only true shows the anchor notice and makes it non-dismissable; false changes nothing.
     */
    private static void handleActiveAnchorNotice(Boolean active) {
        if (active) {
            AnchorNoticeManager manager = AnchorNoticeManager.instance;
            manager.showNotice();
            manager.setDismissable(false);
        }
    }

    /**
     * Clears the anchor notice and tracking session, then refetches user resources for the
     * logged-out state.
     */
    private static void onUserLogout(LogoutEvent event) {
        AnchorNoticeManager.instance.clear();
        TrackingHelper.clearSession();
        Logger.info("MainActivity", "userExitBeanObserver message:" + event);
        (new LiveApi()).fetchUserResources();
    }

    /**
     * Resets per-user state and starts again with the new session: notice cleared, session
     * tracked, pay switch and stats fetched, config refresher started and refreshed.
     */
    private static void onUserLoginSuccess(UserInfo userInfo) {
        AnchorNoticeManager.instance.clear();
        TrackingHelper.trackSession();
        Logger.info("MainActivity", "userLoginSuccessObserver message:" + userInfo);
        AppConfigManager.INSTANCE.fetchPaySwitchInfo();
        StatsManager.getInstance().report();
        ConfigRefresher.getInstance().start();
        ConfigRefresher.getInstance().refresh();
        (new LiveApi()).fetchUserResources();
    }

    private void onMatchBgChanged(MatchBGEvent1 event) {
        Logger.info("MainActivity", "openOrCloseBusObserver message:" + event);
        this.isLandscape();
    }

    /**
     * Posts after 300 ms. If posting throws, for example after onDestroy has nulled the handler,
     * the exception is printed and the jump is skipped.
     */
    private void openAnchorLiveDelayed(String anchorId) {
        try {
            this.handler.postDelayed(() -> {
                this.openAnchorLive(anchorId);
            }, 300L);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Moves to the anchor tab if it exists and isn't already selected, then clears activities
     * above this one. The live room opens even when there is no anchor tab.
     */
    private void openAnchorLive(String anchorId) {
        int index = this.indexOfTab(MainTab.anchor.getName());
        if (index >= 0 && index != this.tabSelector.getCurrentSelected()) {
            this.tabSelector.setSelectItem(index);
        }

        ActivityUtils.clearTop(SkinMActivity.class);
        LiveRoomNavigator.openLive(this, new LiveParams(anchorId));
    }

    /**
     * Same 300 ms deferral and exception handling as openAnchorLiveDelayed.
     */
    private void handleTaskIntegralDelayed(TaskIntegralEvent event) {
        try {
            this.handler.postDelayed(() -> {
                this.handleTaskIntegral(event);
            }, 300L);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * event.type is matched against the tab names. An unknown type, or a null event, changes no
     * tab, but the activities above this one are still cleared.
     */
    private void handleTaskIntegral(TaskIntegralEvent event) {
        if (event != null) {
            int targetIndex = this.indexOfTab(event.type);
            if (targetIndex >= 0 && targetIndex != this.tabSelector.getCurrentSelected()) {
                this.tabSelector.setSelectItem(targetIndex);
            }
        }

        ActivityUtils.clearTop(SkinMActivity.class);
    }

    /**
     * Sets shake state 0 and stops the sensor; onShake sets state 1, so the view model sees which
     * happened last.
     */
    private void stopShakeSensor(String msg) {
        this.mainVM.setShakeState(0);
        if (null != this.shakeListener) {
            this.shakeListener.stop();
        }

    }

    private void onShake() {
        this.mainVM.setShakeState(1);
    }

    /**
     * The TipHelper is created on first use and then reused.
     */
    private void showToastTip(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            if (this.tipHelper == null) {
                this.tipHelper = new TipHelper();
            }

            this.tipHelper.show(this, tip);
        }
    }

    /**
     * Pairs with the exit report in onDestroy, using the same URL, headers and channel value.
     */
    private void reportStartup() {
        ChannelInfo.reportLaunch(this.getActivityContext(), DomainManager.getInstance().getBaseUrl(), ApiHelper.getHeadMap(), ApiHelper.getAppChannelValue());
    }

    /**
     * The tip text depends on whether the video player is available on this device.
     */
    private void showSuccessTip() {
        ToastUtils.show(this.getString(VideoPlayerManager.isAvailable(this) ? R.string.s : R.string.t));
    }

    /**
     * Records the Umeng "launcher" event and starts the tracking session; onCreate queues it
     * through ThreadDispatcher.
     */
    private void reportLauncherEvent() {
        MobclickAgent.onEvent(this.getActivityContext(), "launcher");
        TrackingHelper.trackSession();
    }

    private void handleLaunchParamsDelayed() {
        this.handleClipboardLaunchParams();

    }

    private void disableTouchFeedback() {
        Boolean disabled = Boolean.FALSE;
        SpUtils.put("KEY_TOUCH_SOUND", disabled);
        SpUtils.put("KEY_TOUCH_SHOCK", disabled);
        this.touchFeedbackDisabled = true;
    }

    /**
     * Prefers the anchor tab; with no anchor tab, picks the last tab, or 0 for an empty list.
     * Example: [match, news, material, user] gives 3.
     */
    private int getDefaultTabIndex() {
        int anchorIndex = indexOfTab(MainTab.anchor.getName());
        if (anchorIndex >= 0) return anchorIndex;
        return this.tabs != null && !this.tabs.isEmpty() ? this.tabs.size() - 1 : 0;
    }

    /**
     * Linear search by name returning the first match. An empty list, an empty name or no match
     * gives -1, which every caller treats as "no such tab".
     */
    private int indexOfTab(String tabName) {
        if (this.tabs != null && !this.tabs.isEmpty() && !TextUtils.isEmpty(tabName)) {
            for (int i = 0; i < this.tabs.size(); ++i) {
                MainTab tab = this.tabs.get(i);
                if (tab != null && tabName.equals(tab.getName())) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    private void handleClipboardLaunchParams() {
        // Reads the clipboard and acts only if the text carries a $$…$$ keyword or a ##…##
        // parameter; both must be present to go on.
        String keyword = ClipboardUtils.getText(SkinMActivity.super.getBaseContext());
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        if (!keyword.contains("$$") && !keyword.contains("##")) {
            return;
        }

        ClipboardUtils.init(SkinMActivity.super.getBaseContext());


        // Parsing runs from the first to the last marker. Example: "$$abc$$##12-34##" gives
        // keyword "abc" (2 to 5) and param "12-34" (9 to 14). With a missing or single marker, the
        // end index is not above the start, so the value stays empty and the method returns below.
        int startKeyIndex = keyword.indexOf("$$") + 2;
        int endKeyIndex = keyword.lastIndexOf("$$");
        String realKeyword = "";
        if (startKeyIndex >= 0 && endKeyIndex > startKeyIndex) {
            realKeyword = keyword.substring(startKeyIndex, endKeyIndex);
        }

        int startIndex = keyword.indexOf("##") + 2;
        int endIndex = keyword.lastIndexOf("##");
        String param = "";
        if(startIndex >=0 && endIndex> startIndex){
            param = keyword.substring(startIndex,endIndex);
        }


        if (TextUtils.isEmpty(param) || TextUtils.isEmpty(realKeyword)) {
            return;
        }

        // The param splits into a match id and a channel number. Because of split semantics, "12-"
        // yields only "12", and "-34" yields an empty id, which skips the detail page but still
        // handles channel "34".
        if(param.contains("-")){
            String[] args = param.split("-");
            if (args.length > 0) {
                String matchParam = args[0];
                if(!TextUtils.isEmpty(matchParam)){
                    CsDetailEActivity.start(this, matchParam, realKeyword);
                }
            }

            if (args.length > 1) {
                String paramStr = args[1];
                // Only the first launch that sees a channel stores it and reports the install;
                // onAppForeground retries that report later if needed.
                if(!MmkvUtils.getBoolean("SP_IS_LAUNCHED_BEFORE")){
                    MmkvUtils.putBoolean("SP_IS_LAUNCHED_BEFORE", true);
                    MmkvUtils.putString("SP_CHANNEL_NUM_FOR_INSTALL", paramStr);
                    (new SupportApi()).reportInstall(paramStr);
                }

                // A channel equal to the stored SP_CHANNEL_NUM is not rewritten.
                if(paramStr.equals(MmkvUtils.getString("SP_CHANNEL_NUM"))){
                    return;
                }
                MmkvUtils.putString("SP_CHANNEL_NUM", paramStr);
            }
        }else if(!TextUtils.isEmpty(param)){
            // A param with no dash is used whole as the match id.
            CsDetailEActivity.start(this, param, realKeyword);
        }
    }

    /**
     * Shows a toast at once, using R.string.i when errorMsg is empty. After 500 ms, 9527 clears
     * the login state, posts the task event and switches to the "全部" tab; 9528 and 9529 clear the
     * login state and show the dialog. errorCode is the original code only when no user info
     * existed. After appLogout it is 9527 on success, or the logout call's failure code, while
     * errorMsg stays the original message. So a 9528 with a successful logout is handled as 9527.
     */
    final void handleLoginFailure(int errorCode, String errorMsg, UserLoginHelper loginHelper) {
        this.showToast(TextUtils.isEmpty(errorMsg) ? this.getString(R.string.i) : errorMsg);
        // Uses the base handler, so the follow-up is dropped if the activity is destroyed within
        // the 500 ms.
        this.handler.postDelayed(new Runnable() {
            public void run() {
                if (errorCode == 9527) {
                    loginHelper.clearLoginState();
                    AppRouter.postTaskIntegralEvent(AppRouter.ResStrings.stringRes2);
                    LiveEventBus.get("switch_tab_event", String.class).post("全部");
                } else if (errorCode == 9528 || errorCode == 9529) {
                    loginHelper.clearLoginState();
                    DialogManager.getInstance().show(SkinMActivity.this, false);
                }
            }
        }, 500L);
    }




}

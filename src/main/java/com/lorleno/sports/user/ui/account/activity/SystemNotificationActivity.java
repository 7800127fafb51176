/*
 * Builds a settings screen that shows and clears the cache size, toggles the float window, touch
 * sound, touch shock and the skin recommendation switch, flips a message switch on the server, and
 * logs the user out. initContent finds the views, restores the stored switch states and starts the
 * cache size load, and initView wires listeners onto those same fields, so it needs initContent to
 * have run first. The cache size is computed on an io scheduler and handed to the main thread,
 * where it is kept in cacheSize for the clear-cache dialog. Clearing runs as a background task and
 * resets that value to zero. After each resume a Handler re-checks the overlay permission a few
 * times so the permission prompt hides once it is granted, and onDestroy disposes the size load
 * and stops that polling.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import asynctask.TransformingAcceptor;

import executor.BackgroundTask;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.entity.LogoutEvent;
import com.lorleno.sports.baselib.utils.CacheManager;
import com.lorleno.sports.baselib.utils.PageUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.SessionManager;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.manager.levitation.FloatWindowManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.ui.login.InGalActivity;

import app.network.AppConfig;

import io.reactivex.disposables.CompositeDisposable;

import features.CodeConstants;
import features.FeatureSwitch;


import files.FileUtils;

import io.reactivex.functions.Consumer;

import app.common.HapticFeedback;

import callback.HttpCallback;

import java.io.File;

import logging.Logger;

import mainthread.MainScheduler;

import message.MessageSwitchManager;

import domainswitch.NetworkManager;

import app.core.prefs.DebouncedClickListener;
import app.core.prefs.MmkvUtils;
import app.core.prefs.SpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import threads.ThreadSchedulers;

import app.skin.SkinInfo;
import app.skin.SkinManager;

import toast.ToastUtils;

import app.network.WebPageUrls;

/**
 * 系统设置：缓存清理、悬浮窗、触感反馈与退出登录
 */
public class SystemNotificationActivity extends SystemBarActivity {

    /**
     * The listeners on these two boxes only show a tip toast and store nothing. Notify always
     * starts checked, and vibrate starts from AppConfig.defaultVibrate.
     */
    private CheckBox notifyCheckBox, vibrateCheckBox;

    private TextView floatWindowText;
    private LinearLayout floatWindowLayout;
    private CheckBox floatWindowCheckBox;
    private CheckBox recommendCheckBox;
    private TextView accountText;
    private FrameLayout cardFrame;
    /**
     * Set on the io thread by buildCacheSizeObservable and null until that runs. While it is null,
     * clearCache skips this directory.
     */
    private File cacheDir = null;

    private View clearCacheView;
    private TextView cacheSizeText;
    /**
     * Last total delivered by loadCacheSize. A value of zero or less makes the clear-cache row
     * show the cleared tip instead of opening the dialog.
     */
    private long cacheSize = 0;

    private CommonTitleBar titleBar;

    private View loadingView;
    private CheckBox touchSoundCheckBox;
    private CheckBox touchShockCheckBox;
    private View collectionListView;
    private View forgotPasswordView;

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_system_notification;
    }

    @Override
    protected void initView() {
        // Passing this routes these taps into onViewClick by view id. The listener on
        // forgotPasswordView is replaced further down by onForgotPasswordClick.
        clearCacheView.setOnClickListener(this);
        collectionListView.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
        findViewById(IdRes2.img_back).setOnClickListener(this::onViewClick);
        findViewById(IdRes2.tv_switch).setOnClickListener(this::onViewClick);
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        // Opens the login screen when no user is logged in, and StreamSetupActivity otherwise.
        // initListener hides this view when the feature switch is off.
        findViewById(IdRes2.tv_quit).setOnClickListener((v -> {
            if (!UserManager.isLogin()) {
                //未登录 进入登录页面
                startActivity(new Intent(getActivityContext(), InGalActivity.class));
            } else {
                //已登录
                StreamSetupActivity.start(this);
            }
        }));
        notifyCheckBox.setOnCheckedChangeListener(SystemNotificationActivity::onNotifyChecked);
        vibrateCheckBox.setOnCheckedChangeListener(SystemNotificationActivity::onVibrateChecked);
        floatWindowText.setOnClickListener(this::onFloatWindowTextClick);
        // Uses a click listener rather than a checked-change listener, so only user taps are
        // persisted. Restoring the box from MMKV in initContent writes nothing back.
        floatWindowCheckBox.setOnClickListener(this::onFloatSwitchClick);
        recommendCheckBox.setOnCheckedChangeListener(SystemNotificationActivity::onRecommendChecked);
        findViewById(IdRes2.rl_quit_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
        // Replaces the listener set on the same view at the top of this method, so taps open
        // ForgotPasswordActivity instead of reaching onViewClick.
        forgotPasswordView.setOnClickListener(SystemNotificationActivity.this::onForgotPasswordClick);
        HapticFeedback.INSTANCE.register(findViewById(IdRes2.rl_quit_account));
    }

    @Override
    protected void initContent() {
        titleBar = findViewById(IdRes2.layout_title_bar);
        clearCacheView = findViewById(IdRes2.rl_clear_cache);
        cacheSizeText = findViewById(IdRes2.tv_content_cache);
        collectionListView = findViewById(IdRes2.rl_collection_list);
        loadingView = findViewById(IdRes2.top_progress);
        vibrateCheckBox = findViewById(IdRes2.checkbox_vibrate);
        notifyCheckBox = findViewById(IdRes2.checkbox_notify);
        vibrateCheckBox.setChecked(AppConfig.defaultVibrate);
        notifyCheckBox.setChecked(true);
        cardFrame = (FrameLayout) findViewByIdSafe(IdRes2.fl_account_name);
        accountText = (TextView) findViewByIdSafe(IdRes2.tv_account_name);
        recommendCheckBox = (CheckBox) findViewByIdSafe(IdRes2.checkbox_recommend);
        floatWindowCheckBox = (CheckBox) findViewByIdSafe(IdRes2.cb_float_window);
        floatWindowText = (TextView) findViewByIdSafe(IdRes2.tv_float_window);
        floatWindowLayout = (LinearLayout) findViewByIdSafe(IdRes2.ll_float_window);
        forgotPasswordView = findViewByIdSafe(IdRes2.tv_forgot_password);

        // The float window switch state is stored in MMKV under this key and defaults to on.
        floatWindowCheckBox.setChecked(MmkvUtils.getBoolean("SP_FLOAT_WINDOW_SWITCH", true));
        touchSoundCheckBox = findViewById(IdRes2.checkbox_reset_sound);
        touchShockCheckBox = findViewById(IdRes2.checkbox_reset_shock);
        // The logout row is visible only while a user is logged in when the screen is built.
        findViewById(IdRes2.rl_quit_account).setVisibility(UserManager.isLogin() ? View.VISIBLE : View.GONE);

        // Checking one touch option unchecks the other. That programmatic uncheck fires the other
        // box's listener with false, so both listeners see every change.
        touchSoundCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtils.put("KEY_TOUCH_SOUND", isChecked);
            if (isChecked) {
                touchShockCheckBox.setChecked(false);
            }
        });
        touchShockCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            HapticFeedback.INSTANCE.setTouchShockEnabled(isChecked);
            if (isChecked) {
                touchSoundCheckBox.setChecked(false);
            }
        });
        // Shock is restored before sound. If both stored values are true, restoring sound to true
        // unchecks shock through the listener above, so sound wins.
        touchShockCheckBox.setChecked(SpUtils.getBoolean("KEY_TOUCH_SHOCK", Boolean.FALSE));
        touchSoundCheckBox.setChecked(SpUtils.getBoolean("KEY_TOUCH_SOUND", Boolean.FALSE));

        HapticFeedback.INSTANCE.register(touchSoundCheckBox);
        HapticFeedback.INSTANCE.register(touchShockCheckBox);
        HapticFeedback.INSTANCE.register(floatWindowCheckBox);
        HapticFeedback.INSTANCE.register(recommendCheckBox);

        // 初始化数据
        loadCacheSize();
        showUserInfo();

        // DebouncedClickListener delivers taps through onMultiClick. Both rows open a WebActivity
        // with a fixed title and a URL taken from WebPageUrls.
        findViewByIdSafe(IdRes2.ll_info_collect).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // 个人信息收集清单
                String title = "个人信息收集清单";
                String url = WebPageUrls.getPersonalCollectUrl();
                WebActivity.startWebActivity(getActivityContext(), url, title, true, 0);
            }
        });
        findViewByIdSafe(IdRes2.ll_info_share).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // 第三方信息共享清单
                String title = "第三方信息共享清单";
                String url = WebPageUrls.getThirdPartyUrl();
                WebActivity.startWebActivity(getActivityContext(), url, title, true, 0);
            }
        });
    }

    // 悬浮计数与轮询控制（避免一直轮询）
    private int pollCount = 0;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread building
     * the activity. onDestroy sets it to null, which stops every later schedule guarded by a null
     * check.
     */
    private android.os.Handler h = new android.os.Handler();
    /**
     * Refreshes the prompt, then reposts itself every 500 ms while pollCount is below 4. Starting
     * from 0 after onResume, it runs at 800, 1300, 1800, 2300 and 2800 ms: five checks in total.
     * The run with count 4 does not repost.
     */
    private Runnable poll = new Runnable() {
        @Override
        public void run() {
            refreshFloatWindowView();
            // The null check stops the chain once onDestroy has cleared the Handler.
            if (h != null && pollCount < 4) {
                h.postDelayed(this, 500);
            }
            pollCount++;
        }
    };

    /**
     * The permission prompt layout is hidden exactly when FloatWindowManager reports overlay
     * permission, and shown otherwise.
     */
    private void refreshFloatWindowView() {
        if (FloatWindowManager.getInstance().hasOverlayPermission(getBaseContext())) {
            floatWindowLayout.setVisibility(View.GONE);
        } else {
            floatWindowLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // Sets the prompt state once at setup, before any resume polling starts.
        refreshFloatWindowView();

        int visibility = View.VISIBLE;
        // When the feature for code380 is off, both layout_feature_entry and tv_quit are hidden.
        // When it is on, both are shown.
        if (!FeatureSwitch.isFeatureOn(CodeConstants.code380())) {
            visibility = View.GONE;
            findViewByIdSafe(IdRes2.layout_feature_entry).setVisibility(View.GONE);
        } else {
            findViewByIdSafe(IdRes2.layout_feature_entry).setVisibility(View.VISIBLE);
        }
        findViewByIdSafe(IdRes2.tv_quit).setVisibility(visibility);
    }

    /**
     * userApi sends the logout request. disposables holds the cache size subscription so onDestroy
     * can cancel it.
     */
    private UserHttpApi userApi = new UserHttpApi();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both callbacks have empty bodies. performLogout runs right after the request is sent, so the
     * local logout does not wait for, or depend on, the server result.
     */
    void requestLogout() {
        userApi.appLoginOut(new HttpCallback<com.lorleno.sports.baselib.data.UserInfo>(this) {
            @Override
            public void onSuccess(com.lorleno.sports.baselib.data.UserInfo data) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        performLogout();
    }

    /**
     * Dispatches by view id for the views given this as their listener. Ids not matched here are
     * ignored.
     */
    @Override
    protected void onViewClick(View v) {
        if (IdRes2.img_back == v.getId()) {
            PageUtils.goBack(SystemNotificationActivity.this);
        } else if (IdRes2.rl_clear_cache == v.getId()) {
            showClearCacheDialog();
        } else if (IdRes2.rl_collection_list == v.getId()) {
            WCoPActivity.start(SystemNotificationActivity.this);
        } else if (IdRes2.tv_switch == v.getId()) {
            // Disables the tapped view and shows the loading view until one of the callbacks
            // re-enables it, so repeated taps cannot start another request while one is pending.
            final View handleView = v;
            handleView.setEnabled(false);
            loadingView.setVisibility(View.VISIBLE);
            MessageSwitchManager.getInstance().updateSwitch(0, new HttpCallback<Boolean>(this) {
                @Override
                public void onSuccess(Boolean wrapper) {
                    // Only a non-null true result shows the success toast. Null or false just
                    // hides the loading view.
                    if (wrapper != null && wrapper) {
                        loadingView.setVisibility(View.GONE);
                        ToastUtils.showToastWithContext(getApplicationContext(), ResourceUtils.getString(StringRes.message_switch_success), 0);
                    } else {
                        loadingView.setVisibility(View.GONE);
                    }
                    handleView.setEnabled(true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    loadingView.setVisibility(View.GONE);
                    ToastUtils.showToastWithContext(getApplicationContext(), ResourceUtils.getString(StringRes.message_switch_failed), 0);
                    handleView.setEnabled(true);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first cancels a size load still running. Removing poll and nulling h makes the
        // null checks in poll and onResume stop all further scheduling.
        disposables.dispose();
        if (h != null) {
            h.removeCallbacks(poll);
            h = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 即时刷新一次
        refreshFloatWindowView();
        // Polls only while permission is still missing. removeCallbacks first keeps repeated
        // resumes from stacking several chains, and resetting pollCount gives each resume a fresh
        // run of five checks.
        if (h != null && !FloatWindowManager.getInstance().hasOverlayPermission(getBaseContext())) {
            h.removeCallbacks(poll);
            pollCount = 0;
            h.postDelayed(poll, 800);
        }
    }

    /**
     * Runs the size computation on an io thread and applies the result on the main scheduler. The
     * result is kept in cacheSize and shown through CacheManager.formatSize.
     */
    private void loadCacheSize() {
        disposables.add(buildCacheSizeObservable()
                .subscribeOn(ThreadSchedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long size) throws Exception {
                        cacheSize = size;
                        cacheSizeText.setText(CacheManager.INSTANCE.formatSize(size));
                    }
                }));
    }

    /**
     * Applies only when a saved skin exists with a non-empty skinType. In that case it hides the
     * card frame, shows the skin's showName as text and mirrors the skin's isOpen flag into the
     * recommend box.
     */
    private void showUserInfo() {
        SkinInfo skinInfo = SkinManager.getInstance().getSavedSkinInfo();
        if (skinInfo != null && !TextUtils.isEmpty(skinInfo.skinType)) {
            cardFrame.setVisibility(View.GONE);
            accountText.setText(skinInfo.showName + "");
            recommendCheckBox.setChecked(skinInfo.isOpen);
        }
    }

    /**
     * Both notify and vibrate handlers ignore the new state and only show the same settings tip.
     */
    private static void onNotifyChecked(CompoundButton buttonView, boolean isChecked) {
        ToastUtils.showToast(ResourceUtils.getString(StringRes.notify_setting_tip));
    }

    private static void onVibrateChecked(CompoundButton buttonView, boolean isChecked) {
        ToastUtils.showToast(ResourceUtils.getString(StringRes.notify_setting_tip));
    }

    /**
     * Without overlay permission a tap asks FloatWindowManager to request it, and onResume then
     * polls for the result. With permission the prompt is simply hidden.
     */
    private void onFloatWindowTextClick(View v) {
        if (!FloatWindowManager.getInstance().hasOverlayPermission(getBaseContext())) {
            FloatWindowManager.getInstance().requestOverlayPermission(SystemNotificationActivity.this);
        } else {
            floatWindowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the new state first. Turning the switch off also hides and releases the float window,
     * but only if one is currently showing.
     */
    private void onFloatSwitchClick(View v) {
        MmkvUtils.putBoolean("SP_FLOAT_WINDOW_SWITCH", floatWindowCheckBox.isChecked());
        if (!floatWindowCheckBox.isChecked() && FloatWindowManager.getInstance().isFloatWindowShowing()) {
            FloatWindowManager.getInstance().hideFloatWindow();
            FloatWindowManager.getInstance().releaseFloatWindow();
        }
    }

    /**
     * Persists the open flag on SkinManager before acting. Checked loads the skin with true, and
     * unchecked disables it.
     */
    private static void onRecommendChecked(CompoundButton buttonView, boolean isChecked) {
        SkinManager.getInstance().setSkinOpen(isChecked);
        SkinManager skinManager = SkinManager.getInstance();
        if (isChecked) {
            skinManager.loadSkin(true);
        } else {
            skinManager.disableSkin();
        }
    }

    private void onForgotPasswordClick(View v) {
        ForgotPasswordActivity.Companion.start(SystemNotificationActivity.this);
    }

    /**
     * Computes the size of the app cache directory plus the user data size for the current session
     * user id, and emits their sum. For example, 2048 and 512 emit 2560. It also stores the
     * directory in cacheDir for clearCache.
     */
    private Observable<Long> buildCacheSizeObservable() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> observableEmitter) throws Exception {
                cacheDir = FileUtils.createCacheFile(SystemNotificationActivity.this);
                CacheManager manager = CacheManager.INSTANCE;
                long size = manager.getDirSize(cacheDir);
                long userDataSize = manager.getUserDataSize(SessionManager.getInstance().getUserId());
                observableEmitter.onNext(size + userDataSize);
            }
        });
    }

    /**
     * transform does the deletions off the UI and accept receives its null result. accept checks
     * isFinishing and isDestroyed because the activity may have closed while clearing ran.
     */
    private void clearCache() {
        BackgroundTask.execute(new TransformingAcceptor<String, Void>("") {

            @Override
            public Void transform(String source) {

                // A failure in the outer block skips the remaining steps but still returns
                // normally, so accept still runs. The inner try lets clearHttpCache run even if
                // clearing the external cache directory throws.
                try {
                    if (cacheDir != null) {
                        CacheManager.INSTANCE.clearDirectory(cacheDir);
                    }
                    CacheManager.INSTANCE.clearUserData(SessionManager.getInstance().getUserId());
                    try {
                        CacheManager.INSTANCE.clearDirectory(getExternalCacheDir());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    NetworkManager.clearHttpCache();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void accept(Void ignored) {
                if (!isFinishing() && !isDestroyed()) {
                    // Shows a fixed zero text instead of recomputing the size. Resetting cacheSize
                    // makes the next tap on the row show the tip rather than the dialog.
                    cacheSizeText.setText("0.00K");
                    cacheSize = 0;
                    ToastUtils.showToast(getString(StringRes.cache_clear_tip));
                }
            }
        });
    }

    /**
     * Clears the cached user info, posts the H5 result and logout events so other screens can
     * react, then closes this screen.
     */
    private void performLogout() {
        if (UserManager.getUserId() != 0) {
            Logger.debug(UserManager.getUserId() + "");
            UserManager.setUserInfo(null);
        }

        // 清除用户登录信息
        UserManager.clearUserInfo();
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        finish();
    }

    /**
     * Opens a confirm dialog with an empty title. Confirm dismisses it and starts requestLogout,
     * and cancel only dismisses. The confirm text is set after show.
     */
    private void showLogoutDialog() {
        final CommonDialog dialog = new CommonDialog(this, "",
                ResourceUtils.getString(StringRes.logout_confirm_content));
        dialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                    requestLogout();
                }
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText(ResourceUtils.getString(StringRes.logout_confirm));
    }

    /**
     * With nothing to clear, it shows the cleared tip and opens no dialog. Otherwise the dialog
     * text appends the size currently shown in cacheSizeText.
     */
    private void showClearCacheDialog() {
        if (cacheSize <= 0) {
            ToastUtils.showToast(getString(StringRes.cache_clear_tip));
            return;
        }

        final CommonDialog dialog = new CommonDialog(this, getString(StringRes.clear_cache_title),
                getString(StringRes.clear_cache_content) + cacheSizeText.getText());
        dialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Runs after the dismiss, so the dialog is gone while clearing proceeds in the
                // background.
                clearCache();
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText(ResourceUtils.getString(StringRes.clear_cache_confirm));
    }


    /**
     * Returns null until initContent has looked up the title bar.
     */
    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

}

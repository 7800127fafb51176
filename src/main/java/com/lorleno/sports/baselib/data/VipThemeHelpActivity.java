/*
 * Runs a fixed series of helper routines at startup, then wires an optional status and input UI
 * whose views are found by resource name. A missing layout or id resolves to 0 and a null view,
 * and every use of a view is null-guarded. The action button reads the input, checkbox, spinner
 * and radio group, and runs one of two helper routines depending on the checkbox. It then shows
 * the chosen values, saves the last type, mode and timestamp to private preferences, and resets
 * the status after a random delay on the main thread. A shared click counter makes sure only the
 * latest click's reset applies, and onResume reads the saved values back to show the last action.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class VipThemeHelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in the app package, so a
        // missing layout is only logged and the activity keeps running with no content view; later
        // findViewById calls then return null and the guards below skip the UI wiring.
        int layoutId = getResources().getIdentifier("vip_activity_theme_help", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipThemeHelpActivity", "Layout not found: vip_activity_theme_help");
        }
        // The scene extra is optional; with no intent or no extra it stays null and is shown and
        // logged as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipThemeHelpActivity", "VipThemeHelpActivity created, scene=" + (scene == null ? "default" : scene));
        // These fourteen helpers run in this fixed order on the main thread before any view is
        // wired; none is wrapped in try/catch here, so an exception from one propagates out of
        // onCreate, unlike the click and onResume paths, which catch and log.
        buildAdapterAppList();
        createTokenMediaStatus();
        bindManagerConfigCache();
        startScoreGroupInfo();
        applyInfoScoreEntity();
        attachProfileAppCache();
        applyHtmlMainDetail();
        loadCoreWidgetEntity();
        initPrivacyMapDetail();
        processSqlModuleDetail();
        createHelpEntityData();
        initTeamPayList();
        bindSystemExtensionInfo();
        syncWebFilterConfig();
        // Each id resolves to 0 if the app's resources lack it; rbAId and rbBId are never looked
        // up as views, only compared against the checked radio id.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int toggleId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each view is null when its id is 0 or not present in the inflated layout; the casts
        // require the named ids to point at views of these types.
        final TextView tv = statusViewId != 0 ? (TextView) findViewById(statusViewId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = toggleId != 0 ? (CheckBox) findViewById(toggleId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // A Handler on the main looper lets the background delay thread hand the UI reset back to
        // the UI thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter captured from this
        // method; it is incremented in onClick and compared in the posted runnable, both on the
        // main thread.
        final int[] clickSeq = new int[1];
        // This is the same preference file that onResume reads, so the keys written by the action
        // click show up there on the next resume.
        final SharedPreferences prefs = getSharedPreferences("VipThemeHelpActivity", MODE_PRIVATE);
        if (tv != null) {
            // This text is visible only until onResume, which follows onCreate and overwrites tv
            // with the saved status or "idle".
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // This is a fixed three-item list; with a non-empty adapter the spinner starts on
            // "alpha", so type below falls back to "none" only when the spinner view is absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to neutral values: empty text, unchecked,
                            // type "none", and mode View.NO_ID.
                            String value = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int mode = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: with rg absent, mode is View.NO_ID (-1), and with no button
                            // checked getCheckedRadioButtonId also returns -1; neither equals a
                            // real resource id, so modeName becomes "none".
                            String modeName = mode == rbAId ? "A" : mode == rbBId ? "B" : "none";
                            // 开关开启时执行一组步骤，关闭时执行另一组
                            if (enabled) {
                                buildAdapterAppList();
                            } else {
                                createTokenMediaStatus();
                            }
                            if (tv != null) {
                                // Example: input "hi", box checked, "beta" selected and rb_b
                                // checked gives "Action: hi enable=true type=beta mode=B".
                                tv.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + modeName);
                            }
                            if (progress != null) {
                                // Progress stays visible until the delayed reset below hides it,
                                // and only if this click is still the latest one.
                                progress.setVisibility(View.VISIBLE);
                            }
                            // 轻量状态持久化：记录最近操作与时间戳
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", modeName)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // 随机延迟后在主线程恢复 UI 状态
                            final int seq = ++clickSeq[0];
                            // Each click starts its own thread; seq holds this click's counter
                            // value so the later check can tell whether a newer click happened in
                            // the meantime.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the wait is 200 to 599 ms;
                                        // an interrupt only ends the wait early, and the reset is
                                        // still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks make clickSeq 2; the first
                                            // click's runnable sees seq 1, which is not 2, and
                                            // returns, so only the second click's runnable resets
                                            // the status and hides progress.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                // The reset replaces whatever the click wrote,
                                                // including the value summary.
                                                tv.setText("VipThemeHelpActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // 容错：捕获异常并记录日志
                            Log.w("VipThemeHelpActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry only reruns createTokenMediaStatus, the same routine the action click runs when
        // the checkbox is off; it changes no progress, counter or preferences.
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 重试一组初始化步骤
                            createTokenMediaStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            // 容错：重试失败仅记录日志
                            Log.w("VipThemeHelpActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to the foreground, so
        // buildAdapterAppList runs again each time.
        try {
            // 恢复页面时显示最近一次操作的状态
            buildAdapterAppList();
            SharedPreferences prefs = getSharedPreferences("VipThemeHelpActivity", MODE_PRIVATE);
            // ts defaults to 0 when no action has been saved, which selects "idle"; after a click
            // the status reads "last=" followed by the epoch millis, then the saved type and mode,
            // such as "type=beta mode=B".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again here because the views found in onCreate are
            // locals of that method.
            int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusViewId != 0 ? (TextView) findViewById(statusViewId) : null;
            if (tv != null) {
                String status = ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tv.setText(status);
            }
        } catch (Exception e) {
            // 容错：捕获 onResume 中的异常
            Log.w("VipThemeHelpActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper below, this builds two new local objects and calls init on both before any
     * other method, then runs a fixed call sequence on each; the objects are dropped on return, so
     * the activity keeps no reference to them.
     */
    private void bindManagerConfigCache() {
        ProFeedbackEntity backendWorkOne = new ProFeedbackEntity();
        GenClientData genApiStepOne = new GenClientData();

        backendWorkOne.init();
        genApiStepOne.init();

        backendWorkOne.processFileTwice();
        backendWorkOne.fileDeviceTwice();
        backendWorkOne.componentLoginStep();
        backendWorkOne.textPollTwice();

        genApiStepOne.syncClientConfig();
        genApiStepOne.flushClientCache();
    }

    /**
     * Fresh instances are built here, so no instance state carries over from
     * bindManagerConfigCache, even though both use ProFeedbackEntity and GenClientData.
     */
    private void startScoreGroupInfo() {
        ProFeedbackEntity backendWorkTwo = new ProFeedbackEntity();
        GenClientData genApiStepTwo = new GenClientData();

        backendWorkTwo.init();
        genApiStepTwo.init();

        backendWorkTwo.runGuideStep();
        backendWorkTwo.runTextSync();
        backendWorkTwo.deviceSyncTwice();
        backendWorkTwo.guideRefreshCycle();
        backendWorkTwo.pauseLong();
        backendWorkTwo.adapterPlayerStep();

        genApiStepTwo.refreshClientState();
        genApiStepTwo.loadClientProfile();
    }

    private void applyInfoScoreEntity() {
        CoreCommonData backendWorkThree = new CoreCommonData();
        GenClientData genApiStepThree = new GenClientData();

        backendWorkThree.init();
        genApiStepThree.init();

        backendWorkThree.loadCommonDefaults();
        backendWorkThree.applyCommonSettings();
        backendWorkThree.queryCommonState();
        backendWorkThree.finishCommonSetup();

        genApiStepThree.checkClientStatus();
        genApiStepThree.updateClientSession();
        genApiStepThree.prepareClientData();
        genApiStepThree.resetClientQueue();
    }

    private void attachProfileAppCache() {
        CoreSensorEntity backendWorkFour = new CoreSensorEntity();
        GenClientData genApiStepFour = new GenClientData();

        backendWorkFour.init();
        genApiStepFour.init();

        backendWorkFour.waitSensorTick();
        backendWorkFour.loadSensorList();
        backendWorkFour.refreshSensorGroup();
        backendWorkFour.syncSensorFeedback();
        backendWorkFour.syncSensorAdapterB();

        genApiStepFour.attachClientListener();
        genApiStepFour.refreshClientState();
        genApiStepFour.resetClientQueue();
    }

    /**
     * This shares its first object type with syncWebFilterConfig but builds its own instance and
     * calls a different sequence on it.
     */
    private void applyHtmlMainDetail() {
        VipDeviceData backendWorkFive = new VipDeviceData();
        GenClientData genApiStepFive = new GenClientData();

        backendWorkFive.init();
        genApiStepFive.init();

        backendWorkFive.clientStep();
        backendWorkFive.spinIdle();
        backendWorkFive.baseClientProfile();

        genApiStepFive.validateClientToken();
        genApiStepFive.flushClientCache();
    }

    private void loadCoreWidgetEntity() {
        ExtVideoEntity backendWorkSix = new ExtVideoEntity();
        GenClientData genApiStepSix = new GenClientData();

        backendWorkSix.init();
        genApiStepSix.init();

        backendWorkSix.prepareVideoPlugin();
        backendWorkSix.attachVideoCallback();
        backendWorkSix.refreshVipDetail();
        backendWorkSix.spinOneTick();
        backendWorkSix.updateVideoTrack();
        backendWorkSix.resyncListComponents();

        genApiStepSix.mergeClientRecords();
        genApiStepSix.queueClientTask();
        genApiStepSix.saveClientSnapshot();
    }

    private void initPrivacyMapDetail() {
        ProFeedbackEntity backendWorkSeven = new ProFeedbackEntity();
        GenClientData genApiStepSeven = new GenClientData();

        backendWorkSeven.init();
        genApiStepSeven.init();

        backendWorkSeven.textSyncTwice();
        backendWorkSeven.componentLoginStep();
        backendWorkSeven.guideDeviceTwice();
        backendWorkSeven.commonDataStep();

        genApiStepSeven.validateClientToken();
        genApiStepSeven.saveClientSnapshot();
    }

    /**
     * ExtFeedbackData is also used by createTokenMediaStatus; each method builds and inits its own
     * instance.
     */
    private void processSqlModuleDetail() {
        ExtFeedbackData backendWorkEight = new ExtFeedbackData();
        GenClientData genApiStepEight = new GenClientData();

        backendWorkEight.init();
        genApiStepEight.init();

        backendWorkEight.runDetailT();
        backendWorkEight.idleJ();
        backendWorkEight.runCameraV();
        backendWorkEight.runProfilePair();
        backendWorkEight.runViewQ();

        genApiStepEight.checkClientStatus();
        genApiStepEight.dispatchClientEvent();
        genApiStepEight.updateClientSession();
    }

    private void createHelpEntityData() {
        ProComponentData backendWorkNine = new ProComponentData();
        GenClientData genApiStepNine = new GenClientData();

        backendWorkNine.init();
        genApiStepNine.init();

        backendWorkNine.imageVideoSync();
        backendWorkNine.guideFeedbackSync();
        backendWorkNine.loadGuideState();
        backendWorkNine.resyncLoginState();

        genApiStepNine.resetClientQueue();
        genApiStepNine.handleClientWarmup();
        genApiStepNine.loadClientProfile();
        genApiStepNine.indexClientItems();
    }

    /**
     * Besides onCreate, this runs on each action click with the checkbox off and on each retry
     * click, so every such click builds and inits a new pair of objects.
     */
    private void createTokenMediaStatus() {
        ExtFeedbackData backendWorkTen = new ExtFeedbackData();
        GenClientData genApiStepTen = new GenClientData();

        backendWorkTen.init();
        genApiStepTen.init();

        backendWorkTen.runSensorY();
        backendWorkTen.runDetailB();
        backendWorkTen.runDetailPair();
        backendWorkTen.runPlayerPair();
        backendWorkTen.runComponentPair();

        genApiStepTen.bootClientModule();
        genApiStepTen.attachClientListener();
        genApiStepTen.prepareClientData();
    }

    private void initTeamPayList() {
        BaseClientData backendWorkEleven = new BaseClientData();
        GenClientData genApiStepEleven = new GenClientData();

        backendWorkEleven.init();
        genApiStepEleven.init();

        backendWorkEleven.mapBaseFields();
        backendWorkEleven.loadBaseList();
        backendWorkEleven.checkBaseKeys();
        backendWorkEleven.refreshBaseRecords();
        backendWorkEleven.clearBaseBuffer();

        genApiStepEleven.validateClientToken();
        genApiStepEleven.bootClientModule();
    }

    private void bindSystemExtensionInfo() {
        ProDeviceEntity backendWorkTwelve = new ProDeviceEntity();
        GenClientData genApiStepTwelve = new GenClientData();

        backendWorkTwelve.init();
        genApiStepTwelve.init();

        backendWorkTwelve.idleWait();
        backendWorkTwelve.runMessageSequence();
        backendWorkTwelve.repeatCommonSync();

        genApiStepTwelve.attachClientListener();
        genApiStepTwelve.syncClientConfig();
        genApiStepTwelve.bootClientModule();
        genApiStepTwelve.handleClientWarmup();
    }

    /**
     * Besides onCreate, this runs from onResume and from each action click with the checkbox on;
     * on first launch it therefore runs twice, once in onCreate and again in the onResume that
     * follows.
     */
    private void buildAdapterAppList() {
        ExtViewEntity backendWorkThirteen = new ExtViewEntity();
        GenClientData genApiStepThirteen = new GenClientData();

        backendWorkThirteen.init();
        genApiStepThirteen.init();

        backendWorkThirteen.syncGroupsRelay();
        backendWorkThirteen.refreshProfileList();
        backendWorkThirteen.refreshVideoOverlay();
        backendWorkThirteen.loadVideoText();
        backendWorkThirteen.notifyAuxMessage();

        genApiStepThirteen.saveClientSnapshot();
        genApiStepThirteen.publishClientUpdate();
    }

    /**
     * This is the last helper of the startup sequence; it finishes before btn_action and the other
     * views are looked up in onCreate.
     */
    private void syncWebFilterConfig() {
        VipDeviceData backendWorkFourteen = new VipDeviceData();
        GenClientData genApiStepFourteen = new GenClientData();

        backendWorkFourteen.init();
        genApiStepFourteen.init();

        backendWorkFourteen.loginStep();
        backendWorkFourteen.componentLoop();
        backendWorkFourteen.feedbackCycle();
        backendWorkFourteen.emptyWaitLong();

        genApiStepFourteen.prepareClientData();
        genApiStepFourteen.pollClientState();
        genApiStepFourteen.updateClientSession();
        genApiStepFourteen.attachClientListener();
    }
}

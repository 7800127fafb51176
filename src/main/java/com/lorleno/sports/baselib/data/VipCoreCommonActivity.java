/*
 * Sets up a screen whose layout and views are all found by resource name at run time, so a missing
 * piece is skipped instead of failing. onCreate runs fourteen setup helpers in a fixed order, then
 * wires an action button and a retry button. The action button reads the input field, checkbox,
 * spinner and radio group, saves type, mode and a timestamp to private preferences, and starts a
 * background delay whose result is posted back to the main thread. onResume reads those saved
 * values back into the status text. Each helper builds its own new objects, calls init on them
 * first, then runs a fixed list of steps.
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

public class VipCoreCommonActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, every findViewById below returns null, and each use of a view is guarded for that.
        int layoutId = getResources().getIdentifier("vip_activity_core_common", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipCoreCommonActivity", "Layout not found: vip_activity_core_common");
        }

        // The scene is null when there is no intent or no "scene" extra, and it is then logged and
        // shown as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("VipCoreCommonActivity", "VipCoreCommonActivity created, scene=" + (scene == null ? "default" : scene));
        // The helpers run one after another on the main thread, and onCreate does not go on until
        // all have returned. createScoreCommonDetail runs again in onResume, so on first launch it
        // runs twice.
        createScoreCommonDetail();
        startAuthLoginData();
        bindStyleContactEntity();
        setupGroupConfigCache();
        refreshDetailMessageEntity();
        attachToolsResultStatus();
        initTeamCameraConfig();
        updateModulePlayerConfig();
        startGridAdapterConfig();
        bindStatusHomeDetail();
        syncHomeHtmlList();
        refreshLayoutWidgetStatus();
        setupBasePrivacyList();
        attachSearchStyleStatus();

        // Each id is looked up by name and is 0 when no id has that name. A 0 id leads to a null
        // view, which later code checks before use.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are never used to find views. They are only compared with the
        // group's checked id to pick mode "A" or "B".
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View pbLoading = (pbLoadingId != 0) ? findViewById(pbLoadingId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // The background thread posts its result through this handler, because views may only be
        // changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array serves as a click counter that the anonymous listeners can change,
        // since captured locals must be effectively final.
        final int[] clickSeq = new int[1];
        // The file name must match the one onResume reads, or the last action would never show up
        // there.
        final SharedPreferences prefs = getSharedPreferences("VipCoreCommonActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // The scene text is short-lived, because onResume runs after onCreate and replaces it
            // with "idle" or the last saved action.
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The spinner offers three fixed strings, and the chosen one is stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final TextView statusCopy = tvStatus;
                final View progressCopy = pbLoading;
                final EditText inputCopy = etInput;
                final CheckBox enableCopy = cbEnable;
                final Spinner typeCopy = spType;
                final RadioGroup modeCopy = rgMode;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: no input field gives "", no
                            // checkbox gives false, and no spinner or no selection gives "none".
                            String inputText = (inputCopy != null) ? inputCopy.getText().toString() : "";
                            boolean enabled = (enableCopy != null) && enableCopy.isChecked();
                            String type = (typeCopy != null && typeCopy.getSelectedItem() != null)
                                ? typeCopy.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no group, or nothing checked, the result is View.NO_ID (-1).
                            // That matches neither radio id, so mode stays "none".
                            int checked = (modeCopy != null) ? modeCopy.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }
                            // The checkbox decides which helper runs on each click:
                            // createScoreCommonDetail when checked, startAuthLoginData otherwise.
                            if (enabled) {
                                createScoreCommonDetail();
                            } else {
                                startAuthLoginData();
                            }
                            if (statusCopy != null) {
                                statusCopy.setText("Action: " + inputText + " enable=" + enabled + " type=" + type
                                    + " mode=" + mode);
                            }
                            if (progressCopy != null) {
                                progressCopy.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk in the
                            // background. A timestamp above 0 is what onResume takes as "an action
                            // happened".
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Each click takes a new number. For example, if clicks 1 and 2 fall
                            // within one delay, the first completion sees 1 != 2 and returns, so
                            // only click 2 resets the text and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay is 200 +
                                        // 0..399, that is 200 to 599 ms.
                                        long delay = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignore) {
                                    }
                                    // If the sleep is interrupted, the exception is ignored and
                                    // the result is still posted, only sooner.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusCopy != null) {
                                                statusCopy.setText("VipCoreCommonActivity ready");
                                            }
                                            if (progressCopy != null) {
                                                progressCopy.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only work done on the main thread during the
                            // click. The sleeping thread runs apart from it.
                            Log.w("VipCoreCommonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView statusCopy = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not change clickSeq. A pending action completion can
                            // therefore still replace "Retry" with "VipCoreCommonActivity ready".
                            startAuthLoginData();
                            if (statusCopy != null) {
                                statusCopy.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipCoreCommonActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs each time the screen returns to the foreground, so createScoreCommonDetail
        // runs on every resume.
        try {
            createScoreCommonDetail();
            SharedPreferences prefs = getSharedPreferences("VipCoreCommonActivity", MODE_PRIVATE);
            // The default 0 means no action has been saved yet, and the text then shows "idle".
            // Otherwise it reads like "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again, because onCreate keeps its views in locals, not
            // in fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipCoreCommonActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, onResume and the action click when the checkbox is checked. Both
     * objects are local, so nothing is kept between calls.
     */
    private void createScoreCommonDetail() {
        CoreTextEntity coreTextEntity = new CoreTextEntity();
        GenClientData genClientData = new GenClientData();
        coreTextEntity.init();
        genClientData.init();
        coreTextEntity.chainStepN();
        coreTextEntity.chainStepA();
        coreTextEntity.chainStepD();
        genClientData.clientStop();
        genClientData.clientClose();
    }

    /**
     * Called from onCreate, from the action click when the checkbox is unchecked, and from retry.
     * Both objects get init before any client or device step.
     */
    private void startAuthLoginData() {
        GenClientData genClientData = new GenClientData();
        VipDeviceData vipDeviceData = new VipDeviceData();
        genClientData.init();
        vipDeviceData.init();
        genClientData.clientBind();
        genClientData.clientOpen();
        genClientData.clientSync();
        genClientData.clientConfig();
        genClientData.clientUpdate();
        vipDeviceData.deviceStep();
        vipDeviceData.listWait();
        vipDeviceData.loginStep();
        vipDeviceData.sensorCycle();
    }

    private void bindStyleContactEntity() {
        VipTextEntity videoData = new VipTextEntity();
        GenClientData genClientData = new GenClientData();
        videoData.init();
        genClientData.init();
        videoData.runAuxMessageCheck();
        videoData.runProAdapterChecks();
        videoData.spinFourTimes();
        genClientData.clientNotify();
        genClientData.clientPoll();
        genClientData.clientStart();
        genClientData.clientRefresh();
    }

    private void setupGroupConfigCache() {
        ProAdapterData authVerifyData = new ProAdapterData();
        GenClientData genClientData = new GenClientData();
        authVerifyData.init();
        genClientData.init();
        authVerifyData.syncSessionState();
        authVerifyData.loadExtensionConfig();
        authVerifyData.refreshTextEntries();
        genClientData.clientInit2();
        genClientData.clientBind();
        genClientData.clientConfig();
    }

    /**
     * Runs six ModLoginEntity steps in a fixed order, then a notify and a reset on the client
     * object.
     */
    private void refreshDetailMessageEntity() {
        ModLoginEntity initData = new ModLoginEntity();
        GenClientData genClientData = new GenClientData();
        initData.init();
        genClientData.init();
        initData.runFileChain();
        initData.warmUpFileData();
        initData.runLoginChain();
        initData.spinPlayerRecursive();
        initData.runAdapterChain();
        initData.runVideoChain();
        genClientData.clientNotify();
        genClientData.clientReset();
    }

    /**
     * Uses ModLoginEntity like refreshDetailMessageEntity, but with a different step order that
     * ends in a load, save and sync on the client.
     */
    private void attachToolsResultStatus() {
        ModLoginEntity authData = new ModLoginEntity();
        GenClientData genClientData = new GenClientData();
        authData.init();
        genClientData.init();
        authData.runFileChain();
        authData.idleSpin();
        authData.spinPlayerRecursive();
        authData.warmUpFileData();
        authData.warmUpDeviceData();
        genClientData.clientLoad();
        genClientData.clientSave();
        genClientData.clientSync();
    }

    private void initTeamCameraConfig() {
        ProAdapterData authVerifyData = new ProAdapterData();
        GenClientData genClientData = new GenClientData();
        authVerifyData.init();
        genClientData.init();
        authVerifyData.applyPluginUpdate();
        authVerifyData.loadGuideRecords();
        authVerifyData.updateExtensionState();
        authVerifyData.removeFileEntry();
        genClientData.clientBind();
        genClientData.clientRefresh();
        genClientData.clientNotify();
        genClientData.clientRelease();
    }

    private void updateModulePlayerConfig() {
        CoreGroupEntity moduleLoginData = new CoreGroupEntity();
        GenClientData genClientData = new GenClientData();
        moduleLoginData.init();
        genClientData.init();
        moduleLoginData.groupAttach();
        moduleLoginData.groupDetach();
        moduleLoginData.groupVerify();
        genClientData.clientConfig();
        genClientData.clientRefresh();
        genClientData.clientFlush();
    }

    private void startGridAdapterConfig() {
        GenClientData genClientData = new GenClientData();
        VipDeviceData initData = new VipDeviceData();
        genClientData.init();
        initData.init();
        genClientData.clientBind();
        genClientData.clientSave();
        genClientData.clientConfig();
        genClientData.clientLoad();
        genClientData.clientTrim();
        initData.baseClientCycle();
        initData.adapterStep();
    }

    private void bindStatusHomeDetail() {
        ExtVideoEntity authLoginData = new ExtVideoEntity();
        GenClientData genClientData = new GenClientData();
        authLoginData.init();
        genClientData.init();
        authLoginData.idleSpinTwo();
        authLoginData.refreshVipDetail();
        authLoginData.pushDeviceStatus();
        authLoginData.idleSpinFour();
        authLoginData.queueTextRefresh();
        genClientData.clientCheck();
        genClientData.clientInit2();
        genClientData.clientNotify();
    }

    private void syncHomeHtmlList() {
        BaseClientData moduleLoginData = new BaseClientData();
        GenClientData genClientData = new GenClientData();
        moduleLoginData.init();
        genClientData.init();
        moduleLoginData.baseRender();
        moduleLoginData.baseParse();
        moduleLoginData.baseSubmit();
        genClientData.clientFetch();
        genClientData.clientSetup();
        genClientData.clientReset();
        genClientData.clientMerge();
    }

    private void refreshLayoutWidgetStatus() {
        ProGuideEntity moduleLoginData = new ProGuideEntity();
        GenClientData genClientData = new GenClientData();
        moduleLoginData.init();
        genClientData.init();
        moduleLoginData.idleFiveB();
        moduleLoginData.runProfilePath();
        moduleLoginData.runVideoPath();
        moduleLoginData.runCommonPath();
        moduleLoginData.runPluginCommon();
        genClientData.clientFetch();
        genClientData.clientMerge();
        genClientData.clientLoad();
    }

    private void setupBasePrivacyList() {
        ProPluginData initData = new ProPluginData();
        GenClientData genClientData = new GenClientData();
        initData.init();
        genClientData.init();
        initData.runViewChain();
        initData.runFeedbackTwice();
        initData.pauseThree();
        initData.runLoginTwice();
        genClientData.clientLoad();
        genClientData.clientStart();
        genClientData.clientRefresh();
        genClientData.clientSetup();
    }

    /**
     * This is the last helper run in onCreate. Its six ProAdapterData steps run before the four
     * client calls.
     */
    private void attachSearchStyleStatus() {
        ProAdapterData firstFilterData = new ProAdapterData();
        GenClientData genClientData = new GenClientData();
        firstFilterData.init();
        genClientData.init();
        firstFilterData.idleWaitB();
        firstFilterData.refreshTextEntries();
        firstFilterData.pollVideoStatus();
        firstFilterData.removeFileEntry();
        firstFilterData.saveFileState();
        firstFilterData.refreshViewState();
        genClientData.clientRefresh();
        genClientData.clientSync();
        genClientData.clientFlush();
        genClientData.clientPoll();
    }
}

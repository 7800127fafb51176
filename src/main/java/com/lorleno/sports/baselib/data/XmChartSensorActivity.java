/*
 * Sets up a screen whose layout and controls are all found by resource name, runs a fixed series
 * of private helper routines, and wires an action button and a retry button. Each helper creates
 * fresh local helper objects, calls init() on both, then runs a fixed call sequence, so no helper
 * state survives between calls or is shared through fields. The action button reads the input
 * controls, records the chosen type, mode and a timestamp in a private SharedPreferences file, and
 * starts a short delayed task that resets the status text. onResume reads that same preferences
 * file back to show the last recorded action.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class XmChartSensorActivity extends Activity {
    /**
     * Runs from onCreate, from every onResume and from the action button when the checkbox is
     * checked, so it can run many times per screen. Each run builds new objects and drops them at
     * return.
     */
    private void initLogPlayerStatus() {
        ProPluginData pluginData = new ProPluginData();
        GenClientData clientData = new GenClientData();
        pluginData.init();
        clientData.init();
        pluginData.runCoreChain();
        pluginData.runBaseChain();
        pluginData.runFeedbackTwice();
        pluginData.runGroupTwice();
        clientData.syncClientState();
        clientData.refreshClientCache();
        clientData.loadClientProfile();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or missing, and on
     * every retry click. It follows the same pattern: both objects get init() before any other
     * call.
     */
    private void applyMediaCacheConfig() {
        ProComponentData componentData = new ProComponentData();
        GenClientData clientData = new GenClientData();
        componentData.init();
        clientData.init();
        componentData.doubleGroupSync();
        componentData.flushFileData();
        componentData.reloadLoginState();
        clientData.updateClientConfig();
        clientData.flushClientData();
    }

    /**
     * Runs only from onCreate, and like the rest of the onCreate-only helpers below it works
     * purely on locals. That means its place in the startup sequence carries no state to the next
     * helper through this class.
     */
    private void setupGridEntityEntity() {
        ModLoginEntity loginEntity = new ModLoginEntity();
        GenClientData clientData = new GenClientData();
        loginEntity.init();
        clientData.init();
        loginEntity.idleSpin();
        loginEntity.warmUpFileData();
        loginEntity.spinPlayerRecursive();
        loginEntity.runExtensionChain();
        clientData.resetClientStatus();
        clientData.reloadClientList();
    }

    private void bindResultAdapterData() {
        ExtVideoEntity videoEntity = new ExtVideoEntity();
        GenClientData clientData = new GenClientData();
        videoEntity.init();
        clientData.init();
        videoEntity.refreshVipDetail();
        videoEntity.refreshTextCycle();
        videoEntity.dispatchTextTasks();
        videoEntity.refreshTextCaches();
        videoEntity.resyncListComponents();
        videoEntity.updateCommonData();
        clientData.loadClientProfile();
        clientData.dispatchClientTasks();
        clientData.prepareClientView();
    }

    private void bindDataAboutCache() {
        ProComponentData componentData = new ProComponentData();
        GenClientData clientData = new GenClientData();
        componentData.init();
        clientData.init();
        componentData.updateVideoState();
        componentData.doubleFileSync();
        componentData.cameraFeedbackSync();
        clientData.checkClientSession();
        clientData.syncClientState();
    }

    private void updateMessageLogList() {
        CoreListEntity listEntity = new CoreListEntity();
        GenClientData clientData = new GenClientData();
        listEntity.init();
        clientData.init();
        listEntity.textMessageChain();
        listEntity.deviceCameraChain();
        listEntity.adapterComponentChain();
        clientData.flushClientData();
        clientData.clearClientQueue();
    }

    private void loadDeviceResultData() {
        CoreLoginEntity loginEntity = new CoreLoginEntity();
        GenClientData clientData = new GenClientData();
        loginEntity.init();
        clientData.init();
        loginEntity.syncExtView();
        loginEntity.syncVipDevice();
        loginEntity.refreshCameraStatus();
        loginEntity.loadExtView();
        loginEntity.syncProComponentData();
        loginEntity.loadAuxPlayer();
        clientData.notifyClientUpdate();
        clientData.restoreClientState();
    }

    private void renderHelperPayData() {
        GenClientData clientData = new GenClientData();
        VipDeviceData deviceData = new VipDeviceData();
        clientData.init();
        deviceData.init();
        clientData.restoreClientState();
        clientData.validateClientData();
        clientData.applyClientSettings();
        clientData.dispatchClientTasks();
        clientData.scheduleClientSync();
        clientData.flushClientData();
        deviceData.waitShort();
        deviceData.dispatchComponent();
        deviceData.viewStep();
        deviceData.fileProfileStep();
    }

    private void processNotifyViewStatus() {
        AppDeviceData deviceData = new AppDeviceData();
        GenClientData clientData = new GenClientData();
        deviceData.init();
        clientData.init();
        deviceData.runGenClientCycle();
        deviceData.runCoreCommonFox();
        deviceData.runCoreLoginDevice();
        deviceData.runBaseExtensionDevice();
        deviceData.runProFeedbackOnce();
        deviceData.runVipDetail();
        clientData.validateClientData();
        clientData.buildClientRequest();
        clientData.processClientResult();
    }

    private void updateCacheMessageEntity() {
        ExtImageData imageData = new ExtImageData();
        GenClientData clientData = new GenClientData();
        imageData.init();
        clientData.init();
        imageData.recurseFeedback();
        imageData.recurseView();
        imageData.runImageStep();
        clientData.resetClientStatus();
        clientData.processClientResult();
        clientData.prepareClientView();
        clientData.notifyClientUpdate();
    }

    private void processXmlFileStatus() {
        CoreLoginEntity loginEntity = new CoreLoginEntity();
        GenClientData clientData = new GenClientData();
        loginEntity.init();
        clientData.init();
        loginEntity.refreshGroupFeedbackTwice();
        loginEntity.syncVipDevice();
        loginEntity.loadExtView();
        loginEntity.waitLongTick();
        clientData.initClientLog();
        clientData.prepareClientView();
        clientData.saveClientRecord();
        clientData.syncClientState();
    }

    private void renderTermsOrderDetail() {
        ProPluginData pluginData = new ProPluginData();
        GenClientData clientData = new GenClientData();
        pluginData.init();
        clientData.init();
        pluginData.pauseOnce();
        pluginData.pauseFive();
        pluginData.runDetailTwice();
        pluginData.runBaseChain();
        clientData.prepareClientView();
        clientData.mergeClientItems();
        clientData.clearClientQueue();
        clientData.notifyClientUpdate();
    }

    private void attachTokenTermsDetail() {
        AuxMessageData messageData = new AuxMessageData();
        GenClientData clientData = new GenClientData();
        messageData.init();
        clientData.init();
        messageData.runCommonSync();
        messageData.runLoginCheck();
        messageData.waitTick2();
        messageData.runGroupSync();
        messageData.waitTick();
        clientData.mergeClientItems();
        clientData.applyClientSettings();
    }

    private void processScoreViewCache() {
        CoreSensorEntity sensorEntity = new CoreSensorEntity();
        GenClientData clientData = new GenClientData();
        sensorEntity.init();
        clientData.init();
        sensorEntity.loadSensorProfile();
        sensorEntity.loadSensorList();
        sensorEntity.syncSensorCommon();
        clientData.checkClientSession();
        clientData.mergeClientItems();
        clientData.clearClientQueue();
        clientData.resetClientStatus();
    }

    private void prepareHtmlTeamData() {
        ProDeviceEntity deviceEntity = new ProDeviceEntity();
        GenClientData clientData = new GenClientData();
        deviceEntity.init();
        clientData.init();
        deviceEntity.runFeedbackDetailSequence();
        deviceEntity.runPlayerSequence();
        deviceEntity.repeatDetailSync();
        deviceEntity.idleSpin();
        deviceEntity.repeatCommonSync();
        clientData.dispatchClientTasks();
        clientData.releaseClientResources();
        clientData.updateClientConfig();
        clientData.resetClientStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用 XML 布局
        int layoutId = getResources().getIdentifier("xm_activity_chart_sensor", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. The content view is then never
        // set, but the activity keeps going, because every later control lookup is guarded by an
        // id check and a null check.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmChartSensorActivity", "Layout not found: xm_activity_chart_sensor");
        }

        // scene stays null when there is no intent or no "scene" extra. The log line and the
        // initial status text then fall back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmChartSensorActivity", "XmChartSensorActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run in this fixed order on the main thread before any control is wired, so
        // their total run time delays the first frame. Because each one holds only locals,
        // reordering them changes only the order of calls on the helper objects.
        this.initLogPlayerStatus();
        this.applyMediaCacheConfig();
        this.setupGridEntityEntity();

        this.bindResultAdapterData();
        this.bindDataAboutCache();
        this.updateMessageLogList();

        this.loadDeviceResultData();
        this.renderHelperPayData();

        this.processNotifyViewStatus();
        this.updateCacheMessageEntity();
        this.processXmlFileStatus();
        this.renderTermsOrderDetail();
        this.attachTokenTermsDetail();
        this.processScoreViewCache();
        this.prepareHtmlTeamData();

        // 按名称查找交互控件
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its id is 0 or findViewById finds nothing. These finals are
        // captured by the click listeners, which null-check them on every use.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pb = pbLoadingId != 0 ? findViewById(pbLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rg = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener classes change a captured final. It
        // holds the sequence number of the latest action click, is touched only on the main
        // thread, and starts at 0.
        final int[] clickSeq = new int[1];
        // This is the same preferences file that onResume reads. The keys last_type, last_mode and
        // last_action_ts link the two.
        final android.content.SharedPreferences sp_prefs = getSharedPreferences("XmChartSensorActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // The spinner gets three fixed entries. When the spinner is missing, clicks report type
        // "none" instead.
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing control gives a neutral value: an empty input,
                            // enabled=false, type "none" or mode "none". The status line therefore
                            // always has all four fields.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null
                                    ? sp.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked. When rg
                            // is missing the value is -1 too.
                            int modeId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // getIdentifier never returns -1, so an unchecked group (modeId -1)
                            // never matches either radio id. For example, with rb_b checked,
                            // modeId equals rbBId and mode becomes "B".
                            if (modeId == rbAId) {
                                mode = "A";
                            } else if (modeId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox only decides which helper runs; both branches go on to
                            // the same status, progress and preferences updates.
                            if (enabled) {
                                initLogPlayerStatus();
                            } else {
                                applyMediaCacheConfig();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled
                                        + " type=" + type + " mode=" + mode);
                            }
                            if (pb != null) {
                                pb.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without blocking the click. last_action_ts
                            // comes from currentTimeMillis and is therefore positive, which is how
                            // onResume tells a recorded click from the 0 default.
                            sp_prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 模拟异步加载完成
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus an int in 0..399, so 200 to 599
                                        // ms. An interrupt ends the sleep early, but the
                                        // completion is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The worker never touches views itself and hands the reset
                                    // back to the main looper, where the views were created.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the newest click may reset the screen. Suppose
                                            // two quick clicks make clickSeq 2: the first worker's
                                            // post sees seq 1 ≠ 2 and returns, so the spinner and
                                            // "ready" text belong to the second click.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("XmChartSensorActivity ready");
                                            }
                                            if (pb != null) {
                                                pb.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catches only errors raised while handling the click itself.
                            // Work that runs later on the worker thread or in the posted runnable
                            // is outside this try.
                            Log.w("XmChartSensorActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not bump clickSeq or hide the progress view. A pending
                            // action completion can therefore still overwrite "Retry" with the
                            // ready text.
                            applyMediaCacheConfig();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmChartSensorActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume also follows onCreate on first launch, so initLogPlayerStatus runs twice
            // when the screen opens.
            initLogPlayerStatus();
            // 展示上次点击信息
            android.content.SharedPreferences sp_prefs = getSharedPreferences("XmChartSensorActivity", MODE_PRIVATE);
            // Before any action click the defaults are 0 and empty strings, and the status shows
            // "idle".
            long lastTs = sp_prefs.getLong("last_action_ts", 0L);
            String lastType = sp_prefs.getString("last_type", "");
            String lastMode = sp_prefs.getString("last_mode", "");
            // The views found in onCreate were locals, so the status view is looked up again by
            // name here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // After a click that chose alpha and A, this shows "last=<millis> type=alpha
                // mode=A".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("XmChartSensorActivity", "onResume action failed: " + e.getMessage());
        }
    }

}

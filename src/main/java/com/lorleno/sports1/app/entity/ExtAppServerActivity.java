/*
 * Screen that sets up a layout found by name at runtime, runs a fixed series of private helper
 * routines, and then wires an action button and a retry button to views that are also found by
 * name. Each helper builds its own pair of entity objects, calls init on both, and then calls a
 * fixed chain of their methods; no helper returns or keeps anything. The action listener and
 * onResume share a private preferences file. The action listener, its background thread and its
 * main-thread callback share a click counter that drops stale status resets. Any resource name
 * that does not resolve gives id 0, and the code then skips the matching view.
 */
package com.lorleno.sports1.app.entity;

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

/**
 * Declares no fields; the only state is onCreate locals captured by the listeners and the
 * preferences file.
 */
public class ExtAppServerActivity extends Activity {

    /**
     * Each call creates new AppTextEntity and XmNotifyEntity objects, so repeated calls from the
     * listeners never reuse objects from an earlier call.
     */
    private void buildGuideFileDetail() {
        AppTextEntity appTextEntity = new AppTextEntity();
        
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        // init runs on both objects before any other method on either.
        appTextEntity.init();

        xmNotifyEntity.init();

        appTextEntity.loadTextContent();
        appTextEntity.refreshTextState();
        appTextEntity.flushNotifyTwo();
        appTextEntity.viewOne();

        xmNotifyEntity.refreshGraphFeed();
        xmNotifyEntity.syncChatModule();
        xmNotifyEntity.refreshBrowser();

    }

    /**
     * Follows the same shape as the other helpers: build two objects, call init on each, then run
     * the first object's chain before the second's.
     */
    private void fetchProfileClientStatus() {
        GenTokenEntity genTokenEntity = new GenTokenEntity();
        
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        genTokenEntity.init();

        xmNotifyEntity.init();

        genTokenEntity.idleStageC();
        genTokenEntity.runTokenStage();
        genTokenEntity.runViewAltStage();
        genTokenEntity.runCameraStage();
        genTokenEntity.runApiAltStage();
        genTokenEntity.runPluginStage();


        xmNotifyEntity.syncProfileStatus();
        xmNotifyEntity.idleWait();
        xmNotifyEntity.refreshAppResult();
        xmNotifyEntity.idleStep();
    }

    /**
     * Like every helper here, it makes its own XmNotifyEntity, so no instance is shared between
     * helpers.
     */
    private void initSettingDbData() {
        BaseDeviceData baseDeviceData = new BaseDeviceData();
        
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        baseDeviceData.init();

        xmNotifyEntity.init();

        baseDeviceData.spinOne();
        baseDeviceData.runInfoOnce();
        baseDeviceData.runSessionOnce();
        baseDeviceData.spinFiveB();
        baseDeviceData.runDeviceOnce();

        xmNotifyEntity.refreshColorTheme();
        xmNotifyEntity.refreshSettingState();
        xmNotifyEntity.refreshGroupMain();
        xmNotifyEntity.syncDeviceInfo();

    }

    private void loadGuideSplashCache() {
        CorePlayerEntity corePlayerEntity = new CorePlayerEntity();
        
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        corePlayerEntity.init();

        xmNotifyEntity.init();

        corePlayerEntity.idleTick();
        corePlayerEntity.idleMedium();
        corePlayerEntity.idleLong();

        xmNotifyEntity.syncProRules();
        xmNotifyEntity.syncPluginStatus();
        xmNotifyEntity.syncPlayerSettings();
        xmNotifyEntity.refreshPlayerBundle();
    }

    private void loadTokenBaseStatus() {
        XmStyleEntity xmStyleEntity = new XmStyleEntity();
        
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        xmStyleEntity.init();

        xmNotifyEntity.init();

        xmStyleEntity.syncVipSession();
        xmStyleEntity.syncAuxData();
        xmStyleEntity.syncGroupBase();

        xmNotifyEntity.syncVipApi();
        xmNotifyEntity.refreshCacheCard();
        xmNotifyEntity.syncVipPlayer();
        xmNotifyEntity.idleStep();
    }

    private void processClientBaseConfig() {
        AuxCameraData auxCameraData = new AuxCameraData();
        
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        auxCameraData.init();

        xmNotifyEntity.init();

        auxCameraData.syncCameraConfig();
        auxCameraData.syncCameraState();
        auxCameraData.refreshCameraCache();
        auxCameraData.refreshCameraPreview();
        auxCameraData.loadCameraSettings();
        auxCameraData.flushCameraBuffer();

        xmNotifyEntity.refreshGenMain();
        xmNotifyEntity.refreshGraphFeed();
        xmNotifyEntity.refreshAppResult();
    }

    private void renderDetailNetworkInfo() {
        ProMainEntity proMainEntity = new ProMainEntity();
        
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        proMainEntity.init();

        xmNotifyEntity.init();

        proMainEntity.mainPrivacyPass();
        proMainEntity.mainIdleC();
        proMainEntity.mainDataStep();

        xmNotifyEntity.refreshChartCache();
        xmNotifyEntity.syncCoreAuth();
        xmNotifyEntity.refreshGenMain();
        xmNotifyEntity.refreshDeviceState();
    }

    private void setupStatusBaseDetail() {
        VipApiData vipApiData = new VipApiData();
        
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        vipApiData.init();

        xmNotifyEntity.init();

        vipApiData.loadApiSession();
        vipApiData.refreshGroupChain();
        vipApiData.loadDeviceInfo();
        vipApiData.verifyAuthChain();
        vipApiData.refreshMapModel();
        vipApiData.fetchModuleInfo();

        xmNotifyEntity.syncVipPlugin();
        xmNotifyEntity.syncGenMain();
        xmNotifyEntity.syncProSetting();

    }

    /**
     * Unlike the other helpers, this one builds and calls init on XmNotifyEntity first, and its
     * chain also runs before the second object's.
     */
    private void startClientBaseEntity() {
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        AppNotifyEntity appNotifyEntity = new AppNotifyEntity();

        xmNotifyEntity.init();

        appNotifyEntity.init();

        xmNotifyEntity.refreshAuxClient();
        xmNotifyEntity.refreshGraphFeed();
        xmNotifyEntity.refreshAppChart();
        xmNotifyEntity.refreshAdapter();
        xmNotifyEntity.syncVipApi();

        appNotifyEntity.chainTextB();
        appNotifyEntity.chainGraphA();
        appNotifyEntity.chainChartA();
        appNotifyEntity.idleFourB();

    }

    private void startFilterImageCache() {
        AuxChatEntity auxChatEntity = new AuxChatEntity();

        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        auxChatEntity.init();

        xmNotifyEntity.init();

        auxChatEntity.pauseShort();
        auxChatEntity.syncChartTwice();
        auxChatEntity.syncModuleTwice();

        xmNotifyEntity.syncMainConfig();
        xmNotifyEntity.refreshGroupMain();
        xmNotifyEntity.syncVipApi();
    }

    private void syncContactPayConfig() {
        ModSystemEntity modSystemEntity = new ModSystemEntity();
        
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();

        modSystemEntity.init();
        
        xmNotifyEntity.init();

        modSystemEntity.runAuthChain();
        modSystemEntity.flushClientStep();
        modSystemEntity.runSessionChainTwice();
        modSystemEntity.pingSplashTwice();

        xmNotifyEntity.refreshAppResult();
        xmNotifyEntity.syncCoreAuth();
        xmNotifyEntity.syncProRules();
        xmNotifyEntity.syncGenMain();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; the activity then logs an error
        // and goes on with no content view.
        int activityId = getResources().getIdentifier("ext_activity_app_server", "layout", getPackageName());

        if (activityId != 0) {
            setContentView(activityId);
        } else {
            Log.e("ExtAppServerActivity", "Layout not found: ext_activity_app_server");
        }
        // A missing intent or a missing "scene" extra leaves scene null, and the log and status
        // text show "default" instead.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        String name = "ExtAppServerActivity";
        Log.d(name, "ExtAppServerActivity created, scene=" + (scene != null ? scene : "default"));

        // These run in this order on the main thread before any listener is attached, and unlike
        // the listener bodies they are not wrapped in try/catch.
        startFilterImageCache();
        buildGuideFileDetail();
        syncContactPayConfig();
        loadTokenBaseStatus();
        fetchProfileClientStatus();
        loadGuideSplashCache();
        renderDetailNetworkInfo();
        startClientBaseEntity();
        initSettingDbData();
        setupStatusBaseDetail();
        processClientBaseConfig();

        // Each id is 0 when the name is not in the package; rbAId and rbBId are used only to
        // compare against the radio group's checked id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is null when its id is 0 or findViewById finds nothing; these locals are never
        // reassigned, so the anonymous listeners can capture them.
        TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread can hand view updates back to the UI
        // thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array because captured locals must be effectively final; its single slot
        // counts action clicks.
        int[] clickSeq = new int[1];
        // The same file and keys are read back in onResume.
        SharedPreferences sp = getSharedPreferences("ExtAppServerActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The spinner always offers these three fixed strings, so the type the listener reads
            // is one of them, or "none" when there is no spinner or no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back when its view is missing: empty text, not
                            // enabled, type "none".
                            String content = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // With no radio group, checkedId is -1.
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // If the checked id equals rbBId, mode is "B"; if nothing is checked
                            // or there is no group, the id is View.NO_ID and mode is "none".
                            String mode = (checkedId == rbAId) ? "A" : ((checkedId == rbBId) ? "B" : "none");
                            // The checkbox picks which helper runs on each click.
                            if (enabled) {
                                startFilterImageCache();
                            } else {
                                buildGuideFileDetail();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + content + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background; the stored timestamp is milliseconds
                            // since the epoch and is what onResume tests against 0.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Simulated background work, then reset the status on the main thread
                            int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps 200 to 599 ms, since the random factor lies in [0, 1)
                                    // and is scaled by 400 and truncated; an interrupt is ignored
                                    // and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Both this check and the increment run on the main
                                            // thread, so the comparison always sees the latest
                                            // click number.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtAppServerActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged; the status text and progress view keep
                            // whatever state they had reached before the exception.
                            Log.w("ExtAppServerActivity", "Action failed: " + e.getMessage());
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
                            // Retry always runs this helper whatever the checkbox says, and it
                            // leaves the progress view, the preferences and the click counter
                            // untouched.
                            buildGuideFileDetail();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtAppServerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so at launch startFilterImageCache runs twice,
        // and the text set here replaces the scene text that onCreate showed.
        try {
            startFilterImageCache();
            SharedPreferences sp = getSharedPreferences("ExtAppServerActivity", MODE_PRIVATE);
            // A stored timestamp of 0, or none at all, means no action has been recorded yet, and
            // the status then reads "idle". Otherwise it reads, for example, "last=<ms> type=beta
            // mode=A".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again here because the onCreate locals are not kept anywhere.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Failures are logged as warnings and the resume goes on, so the status may keep its
            // earlier text.
            Log.w("ExtAppServerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

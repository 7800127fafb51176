/*
 * Hosts a screen whose layout and views are all found by resource name at run time, so each view
 * reference may be null and is checked before use. On creation it reads an optional "scene" extra,
 * runs eleven private helper sequences in a fixed order, then wires an action button and a retry
 * button. The action button reads the input, checkbox, spinner and radio group, shows a summary
 * and a progress view, stores the choice in private preferences, and hides the progress view after
 * a random delay on a worker thread. onResume reads the stored values back into the status text.
 */
package com.lorleno.sports.baselib.entity;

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

public class ExtColorExtensionActivity extends Activity {
    /**
     * Builds a new ProJsonData and CoreMediaEntity on each call and calls init on both before
     * their other methods, so nothing carries over between calls. It runs on create, on every
     * resume, and on an action click with the checkbox ticked.
     */
    private void startModelChartInfo() {
        ProJsonData proJsonData = new ProJsonData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        proJsonData.init();
        coreMediaEntity.init();

        proJsonData.pauseLong();
        proJsonData.runStyleBatch();
        proJsonData.runPrivacyUpdate();
        proJsonData.runVipEditSync();
        proJsonData.runLocationWrite();
        proJsonData.idleOnce();
        
        coreMediaEntity.runMediaStageL();
        coreMediaEntity.runMediaStageM();
    }
    
    /**
     * Uses the same pattern with AuxServerEntity. It is reached from onCreate, from an action
     * click with the checkbox clear, and from every retry click.
     */
    private void loadModuleChartCache() {
        AuxServerEntity auxServerEntity = new AuxServerEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        auxServerEntity.init();
        coreMediaEntity.init();

        auxServerEntity.runTkcAndProbe();
        auxServerEntity.runPbkTwiceContact();
        auxServerEntity.runDdcTwice();
        auxServerEntity.runBncTwiceLog();
        
        coreMediaEntity.runMediaStageV();
        coreMediaEntity.runMediaStageH();
    }
    
    private void applyDbResultEntity() {
        GenJsonEntity genJsonEntity = new GenJsonEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        genJsonEntity.init();
        coreMediaEntity.init();

        genJsonEntity.runHomeChainA();
        genJsonEntity.runTermsChainB();
        genJsonEntity.runGroupChainA();
        
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageR();
    }
    
    private void processMessageSearchDetail() {
        BaseStyleEntity baseStyleEntity = new BaseStyleEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        baseStyleEntity.init();
        coreMediaEntity.init();

        baseStyleEntity.refreshHomeTwice();
        baseStyleEntity.loadProJson();
        baseStyleEntity.warmCacheTwice();
        baseStyleEntity.recurseJson();
        
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.runMediaStageH();
        coreMediaEntity.runMediaStageS();
    }
    
    
    /**
     * This is the one helper that runs its CoreMediaEntity stages before its partner object's
     * steps. The others run the partner's steps first.
     */
    private void startAudioHtmlCache() {
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        VipHomeEntity vipHomeEntity = new VipHomeEntity();
        coreMediaEntity.init();
        vipHomeEntity.init();

        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageR();
        coreMediaEntity.runMediaStageT();
        coreMediaEntity.runMediaStageL();
        
        vipHomeEntity.runFilterStage();
        vipHomeEntity.runManagerChain();
        vipHomeEntity.runBaseSequence();
        vipHomeEntity.runJsonSequence();
    }
    

    private void createAppChatData() {
        ExtCoreEntity extCoreEntity = new ExtCoreEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        extCoreEntity.init();
        coreMediaEntity.init();

        extCoreEntity.runPrimaryPair();
        extCoreEntity.runDoubleA();
        extCoreEntity.runChainFourteen();
        extCoreEntity.runChainFour();
        extCoreEntity.runSingleStep();
        
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageK();
        coreMediaEntity.runMediaStageR();
        coreMediaEntity.pauseMediaC();
    }
    
    private void setupResultMainConfig() {
        ProPrivacyEntity proPrivacyEntity = new ProPrivacyEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        proPrivacyEntity.init();
        coreMediaEntity.init();

        proPrivacyEntity.syncVipLog();
        proPrivacyEntity.spinThrice();
        proPrivacyEntity.refreshHomeEntity();
        
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageT();
        coreMediaEntity.pauseMediaC();
    }
    
    private void initStatusVideoDetail() {
        VipEditData vipEditData = new VipEditData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        vipEditData.init();
        coreMediaEntity.init();

        vipEditData.chainCoreMatchO1();
        vipEditData.runExtCore();
        vipEditData.invokeProbeTwice();
        vipEditData.pauseTwoB();
        vipEditData.chainCoreMatchVct();
        vipEditData.chainAppManagerAel();
        
        coreMediaEntity.runMediaStageT();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageG();
    }
    
    private void fetchPluginConfigConfig() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        auxLocationData.init();
        coreMediaEntity.init();

        auxLocationData.waitThreeCycles();
        auxLocationData.refreshMediaCore();
        auxLocationData.spinTwoCycles();
        auxLocationData.recurseThemeData();
        auxLocationData.waitTwoCycles();
        auxLocationData.refreshJsonData();
        
        coreMediaEntity.runMediaStageO();
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.pauseMediaC();
    }
    
    private void updateChartModuleDetail() {
        ExtMatchData extMatchData = new ExtMatchData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        extMatchData.init();
        coreMediaEntity.init();

        extMatchData.callVipLogOnce();
        extMatchData.callGenContactTwice();
        extMatchData.spinFour2();
        
        coreMediaEntity.pauseMediaC();
        coreMediaEntity.runMediaStageN();
        coreMediaEntity.runMediaStageV();
    }
    
    private void processSensorChartStatus() {
        ProJsonData proJsonData = new ProJsonData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        proJsonData.init();
        coreMediaEntity.init();

        proJsonData.pauseLonger();
        proJsonData.runPrivacyUpdate();
        proJsonData.runJsonBatch();
        proJsonData.waitShortly();
        proJsonData.runVipHomeBatch();
        proJsonData.runContactSync();
        
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageV();
        coreMediaEntity.runMediaStageF();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // getIdentifier returns 0 when the package has no resource of that name and type. A
        // missing layout is therefore only logged, and the null checks below let the rest of
        // onCreate keep running.
        int layoutId = getResources().getIdentifier("ext_activity_color_extension", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtColorExtensionActivity", "Layout not found: ext_activity_color_extension");
        }

        // scene stays null when there is no intent or no such extra. A null scene is shown as
        // "default" both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtColorExtensionActivity", "ExtColorExtensionActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously on the main thread, in this fixed order, before any
        // listener is set.
        startModelChartInfo();
        loadModuleChartCache();
        applyDbResultEntity();
        processMessageSearchDetail();
        startAudioHtmlCache();
        createAppChatData();
        setupResultMainConfig();
        initStatusVideoDetail();
        fetchPluginConfigConfig();
        updateChartModuleDetail();
        processSensorChartStatus();

        // Each id is 0 when no such id resource exists. A 0 id is never passed to findViewById, so
        // the matching view just stays null.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // radioAId and radioBId are never looked up as views. They are only compared with the
        // group's checked id in the click handler.
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressLoading = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // A Handler on the main looper lets the worker thread below hand its view changes back to
        // the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is a one-element array because anonymous classes can capture only final locals. It
        // holds the number of the latest action click and is shared by the click listener and the
        // posted runnables, all of which run on the main thread.
        final int[] clickSeq = new int[1];
        // This is the same private preferences file that onResume reads. The keys written here are
        // last_type, last_mode and last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("ExtColorExtensionActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs after onCreate, so on first start this text is soon replaced by the
            // stored summary or by "idle".
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The spinner offers three fixed choices, and the click handler reads whichever is
            // selected.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: empty input, enabled false,
                            // type "none" and mode "none".
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String selectedType = spType != null && spType.getSelectedItem() != null
                                ? spType.getSelectedItem().toString()
                                : "none";
                            String selectedMode = "none";
                            // NO_ID is -1, so a missing group or an empty selection matches
                            // neither radio id and keeps mode "none". For example, a checked id
                            // equal to radioBId gives mode "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == radioAId) {
                                selectedMode = "A";
                            } else if (checkedId == radioBId) {
                                selectedMode = "B";
                            }

                            // The checkbox picks which helper sequence runs: ticked runs
                            // startModelChartInfo, and clear runs loadModuleChartCache.
                            if (enabled) {
                                startModelChartInfo();
                            } else {
                                loadModuleChartCache();
                            }
                            
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled +
                                    " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(View.VISIBLE);
                            }
                            // apply queues the write and returns without waiting for it to reach
                            // storage. The stored timestamp is what onResume tests against 0 to
                            // tell a stored action from none.
                            prefs.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", selectedMode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            
                            // Each click takes a new number before starting its worker, so earlier
                            // workers can tell that they are no longer the latest.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random() is in [0,1),
                                        // so multiplying by 400 and truncating gives 0 to 399. An
                                        // interrupt only ends the wait early, and the post below
                                        // still happens.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the newest click finishes the UI. If clicks 1
                                            // and 2 are made and worker 1 ends after click 2,
                                            // clickSeq[0] is 2, so worker 1's post returns early
                                            // and leaves the progress view for worker 2 to hide.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtColorExtensionActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The catch covers only work done during the click itself. The worker
                            // thread and the posted runnable run later, outside this try.
                            Log.w("ExtColorExtensionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs the same sequence as an action click with the checkbox
                            // clear. It does not touch preferences or the progress view.
                            loadModuleChartCache();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtColorExtensionActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, including right after onCreate. On
        // first launch startModelChartInfo therefore runs twice: once from onCreate and once here.
        try {
            startModelChartInfo();
            SharedPreferences prefs = getSharedPreferences("ExtColorExtensionActivity", MODE_PRIVATE);
            // A default of 0 means no action was ever stored, which shows "idle". Otherwise, for
            // example, ts 1000, type beta and mode A give "last=1000 type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again here because onCreate's references are local variables.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (statusId != 0) {
                TextView tvStatus = (TextView) findViewById(statusId);
                if (tvStatus != null) {
                    tvStatus.setText(lastTs > 0
                        ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode
                        : "idle");
                }
            }
        } catch (Exception e) {
            Log.w("ExtColorExtensionActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

/*
 * Shows a screen whose layout and widgets are found by resource name at run time. A missing
 * resource leaves a null view, and every later use of a view checks for that. onCreate runs nine
 * helper routines in a fixed order, then wires an action button and a retry button. Each helper
 * builds a fresh entity plus a CoreMediaEntity, calls init on both, and then runs a set sequence
 * of their methods. The action button saves its choices in private SharedPreferences and shows a
 * progress view, which a delayed background thread later hides through a main-thread Handler.
 * onResume reruns one helper and writes the saved choices into the status text.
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

public class ModScoreGridActivity extends Activity {
    /**
     * Every helper here has the same shape: two new objects, init on each, then a fixed sequence
     * of calls. Nothing is kept in fields, so each run starts from new instances and shares no
     * state with earlier runs.
     */
    private void attachLocationDeviceEntity() {
        ModProfileEntity modProfileEntity = new ModProfileEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        modProfileEntity.init();
        coreMediaEntity.init();
        modProfileEntity.runIdleWarmup();
        modProfileEntity.loopForever();
        modProfileEntity.prepareSessionLayer();
        coreMediaEntity.runMediaStageA();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageC();
        coreMediaEntity.runMediaStageS();
    }

    private void initGridAboutList() {
        ModPrivacyEntity modPrivacyEntity = new ModPrivacyEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        modPrivacyEntity.init();
        coreMediaEntity.init();
        modPrivacyEntity.spinLong();
        modPrivacyEntity.runExtSync();
        modPrivacyEntity.runEditSync();
        coreMediaEntity.pauseMediaA();
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageO();
    }

    private void processUtilsDeviceConfig() {
        ProContactEntity proContactEntity = new ProContactEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        proContactEntity.init();
        coreMediaEntity.init();
        proContactEntity.rest();
        proContactEntity.clearVipEdit();
        proContactEntity.syncAppGroup();
        proContactEntity.waitTick();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageJ();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageT();
    }

    /**
     * This is the heaviest helper. loadAppGroup is reached seven times in all: twice through
     * runSyncBatch, once directly and four times through runDoubleBatch.
     */
    private void startAppListData() {
        ModProfileEntity modProfileEntity = new ModProfileEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        modProfileEntity.init();
        coreMediaEntity.init();
        modProfileEntity.runSyncBatch();
        modProfileEntity.loadAppGroup();
        modProfileEntity.runDoubleBatch();
        modProfileEntity.runQuickStart();
        modProfileEntity.runWarmupTask();
        modProfileEntity.runIdleWarmup();
        coreMediaEntity.runMediaStageQ();
        coreMediaEntity.runMediaStageH();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageC();
    }

    private void syncHtmlColorEntity() {
        VipLogEntity vipLogEntity = new VipLogEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        vipLogEntity.init();
        coreMediaEntity.init();
        vipLogEntity.prepareLogBuffer();
        vipLogEntity.syncLogState();
        vipLogEntity.checkLogEntry();
        vipLogEntity.refreshLogCache();
        coreMediaEntity.runMediaStageL();
        coreMediaEntity.pauseMediaA();
    }

    private void syncNotifyInfoInfo() {
        AppTermsData appTermsData = new AppTermsData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appTermsData.init();
        coreMediaEntity.init();
        appTermsData.runStyleCheck();
        appTermsData.runMatchSync();
        appTermsData.runContactCheck();
        appTermsData.pauseDouble();
        appTermsData.runLoginCheck();
        appTermsData.refreshTermsState();
        coreMediaEntity.runMediaStageF();
        coreMediaEntity.runMediaStageD();
    }

    private void updateHtmlGuideInfo() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        auxLocationData.init();
        coreMediaEntity.init();
        auxLocationData.refreshLoginData();
        auxLocationData.refreshMediaCore();
        auxLocationData.refreshJsonEntityChain();
        auxLocationData.loadGenJsonEntity();
        coreMediaEntity.runMediaStageJ();
        coreMediaEntity.runMediaStageN();
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.runMediaStageQ();
    }

    private void updateLogModelInfo() {
        AppGroupData appGroupData = new AppGroupData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appGroupData.init();
        coreMediaEntity.init();
        appGroupData.runBatchSeven();
        appGroupData.runBatchThirteen();
        appGroupData.runBatchNine();
        appGroupData.runBatchTwentyTwo();
        appGroupData.runBatchTwentyFive();
        coreMediaEntity.runMediaStageJ();
        coreMediaEntity.runMediaStageT();
    }

    private void updatePrivacyBaseStatus() {
        ProContactEntity proContactEntity = new ProContactEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        proContactEntity.init();
        coreMediaEntity.init();
        proContactEntity.clearVipEdit();
        proContactEntity.waitTick();
        proContactEntity.settle();
        proContactEntity.syncAppGroup();
        proContactEntity.checkCoreMatch();
        coreMediaEntity.runMediaStageS();
        coreMediaEntity.runMediaStageE();
        coreMediaEntity.runMediaStageL();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getIdentifier returns 0 when no resource has that name. The activity then runs on
        // without a content view, so the view lookups below find nothing.
        int layoutId = getResources().getIdentifier("mod_activity_score_grid", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModScoreGridActivity", "Layout not found: mod_activity_score_grid");
        }
        // The scene extra is optional. A null value stays null here and appears as "default" in
        // both the log line and the status text.
        String str = null;
        if (getIntent() != null) {
            str = getIntent().getStringExtra("scene");
        }
        Log.d("ModScoreGridActivity", "ModScoreGridActivity created, scene=" + (str != null ? str : "default"));
        // All nine helpers run synchronously on the main thread before any listener is wired, and
        // onCreate does not return until they finish.
        processUtilsDeviceConfig();
        syncHtmlColorEntity();
        initGridAboutList();
        attachLocationDeviceEntity();
        updateHtmlGuideInfo();
        startAppListData();
        updatePrivacyBaseStatus();
        syncNotifyInfoInfo();
        updateLogModelInfo();
        // Each id is resolved by name and is 0 when absent. A 0 id leaves the matching view null,
        // or leaves the button unwired.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // These locals are final so the anonymous listeners below can capture them. onResume
        // cannot reach them, so it looks tv_status up again.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Posting through the main Looper lets the worker thread's result reach the views, because
        // Android only allows view changes on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array acts as a mutable counter that the anonymous classes can capture. It
        // is incremented only in onClick and read only in the posted Runnable, and both run on the
        // main thread.
        final int[] clickSeq = new int[1];
        // Mode 0 is Context.MODE_PRIVATE. The file name matches the one read in onResume, so the
        // keys written on each click are what onResume displays.
        final SharedPreferences sp = getSharedPreferences("ModScoreGridActivity", 0);

        if (tv != null) {
            tv.setText(str == null ? "default" : str);
        }
        if (spType != null) {
            // There are three fixed choices, and a spinner starts on position 0, so type is
            // "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Missing widgets fall back to neutral values: an empty name, enable
                            // false and type "none". Exceptions thrown here or by the helpers are
                            // caught and logged as warnings.
                            String name = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // Without a group, or with nothing checked, the id is -1, which
                            // matches neither rbA nor rbB, so mode stays "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checkedId == rbA) mode = "A";
                            else if (checkedId == rbB) mode = "B";

                            // The checkbox decides which helper runs. Unchecked, or no checkbox at
                            // all, takes the syncHtmlColorEntity path, the same one the retry
                            // button uses.
                            if (enable) {
                                processUtilsDeviceConfig();
                            } else {
                                syncHtmlColorEntity();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + name + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without blocking. The stored timestamp is
                            // what onResume later compares with 0 to choose between the "last="
                            // text and "idle".
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            final int seq = ++clickSeq[0];
                            // The thread is started inside the try, but its body runs later on
                            // another thread, so the catch below does not cover it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives 0 to 399
                                        // and the sleep lasts 200 to 599 ms. An interrupt only
                                        // ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Every tap starts its own thread, so with quick repeated taps
                                    // only the latest tap's thread hides the progress view and
                                    // resets the status.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: taps 1 and 2 in quick succession capture
                                            // seq 1 and seq 2. When thread 1 posts, clickSeq[0] is
                                            // already 2, so it returns without touching the views.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ModScoreGridActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ModScoreGridActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Retry leaves clickSeq alone, so a pending action thread can still
                            // replace "Retry" with "ModScoreGridActivity ready" when its delay
                            // ends.
                            syncHtmlColorEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModScoreGridActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on first launch. processUtilsDeviceConfig
        // therefore runs a second time, and the scene label set in onCreate is replaced at once.
        try {
            processUtilsDeviceConfig();
            SharedPreferences sp = getSharedPreferences("ModScoreGridActivity", 0);
            // A timestamp of 0, the default when nothing was saved, means no action has been
            // recorded. After a click with type "beta" and mode "A", the text reads "last=<millis>
            // type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModScoreGridActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

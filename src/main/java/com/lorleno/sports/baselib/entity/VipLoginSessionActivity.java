/*
 * Shows a login-session screen whose layout and views are all found by resource name at runtime,
 * so any missing piece is skipped instead of failing. onCreate runs nine private helpers in a
 * fixed order, then wires a spinner, an action button and a retry button. The action button
 * re-runs one of two helpers depending on the checkbox, shows the form values and saves type, mode
 * and time to SharedPreferences. It then resets the status from a background thread. onResume
 * re-runs one helper and shows the saved values.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Activity for VIP login session functionality.
 */
public class VipLoginSessionActivity extends Activity {

    /**
     * In every helper, both init calls finish before any other method runs on either object. The
     * objects are dropped on return, so each run starts from fresh instances. This one runs from
     * onCreate, from onResume, and from the action button when the checkbox is checked.
     */
    private void syncComponentAdapterDetail() {
        ProJsonData proJsonData = new ProJsonData();
        
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        
        proJsonData.init();
        
        coreMediaEntity.init();
        
        proJsonData.waitOnce();
        proJsonData.runCacheSync();
        proJsonData.runJsonCheck();
        proJsonData.runLocationSync();
        
        coreMediaEntity.runMediaStageA();
        coreMediaEntity.runMediaStageH();
    }

    
    
    /**
     * Runs from onCreate, from the action button when the checkbox is clear, and from every retry
     * click, so it can run many times in one activity lifetime.
     */
    private void refreshFeedbackProfileInfo() {
        AppApiEntity appApiEntity = new AppApiEntity();
        
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        
        appApiEntity.init();
        
        coreMediaEntity.init();
        
        appApiEntity.reportVipLog();
        appApiEntity.updateModProfile();
        appApiEntity.reloadMediaRecursive();
        appApiEntity.refreshVipEdit();
        appApiEntity.pollAppSession();
        appApiEntity.syncBaseApp();
        
        coreMediaEntity.runMediaStageS();
        coreMediaEntity.runMediaStageR();
    }
    
    
    
    private void initHelperSessionList() {
        ModProfileEntity modProfileEntity = new ModProfileEntity();
        
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        
        modProfileEntity.init();
        
        coreMediaEntity.init();
        
        modProfileEntity.loadAppGroup();
        modProfileEntity.runQuickStart();
        modProfileEntity.runProfileTask();
        modProfileEntity.loopForever();
        modProfileEntity.prepareSessionLayer();
        
        coreMediaEntity.runMediaStageH();
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageQ();
    }
    
    
    
    private void buildPrivacyTextData() {
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        
        VipHomeEntity vipHomeEntity = new VipHomeEntity();
        
        coreMediaEntity.init();
        
        vipHomeEntity.init();
        
        coreMediaEntity.runMediaStageS();
        coreMediaEntity.runMediaStageO();
        coreMediaEntity.prepareMedia();
        
        vipHomeEntity.runFilterSequence();
        vipHomeEntity.runManagerSequence();
    }
    
    
    
    private void prepareAuthScoreInfo() {
        GenJsonEntity genJsonEntity = new GenJsonEntity();
        
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        
        genJsonEntity.init();
        
        coreMediaEntity.init();
        
        genJsonEntity.runLocationChainB();
        genJsonEntity.idleStepA();
        genJsonEntity.runAppChainA();
        genJsonEntity.runChainB();
        genJsonEntity.runLogChainD();
        genJsonEntity.runCoreChainC();
        
        coreMediaEntity.loadMedia();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageN();
        coreMediaEntity.finishMedia();
    }
    
    
    
    private void attachGridMessageDetail() {
        AuxLocationData auxLocationData = new AuxLocationData();
        
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        
        auxLocationData.init();
        
        coreMediaEntity.init();
        
        auxLocationData.recurseBaseApp();
        auxLocationData.checkModPrivacy();
        auxLocationData.idleTwoCycles();
        auxLocationData.spinTwoCycles();
        auxLocationData.pauseTwo();
        
        coreMediaEntity.prepareMedia();
        coreMediaEntity.runMediaStageD();
    }
    
    
    
    private void prepareChatTermsList() {
        AppTermsData appTermsData = new AppTermsData();
        
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        
        appTermsData.init();
        
        coreMediaEntity.init();
        
        appTermsData.runAppCheck();
        appTermsData.runContactSetup();
        appTermsData.waitBriefly();
        appTermsData.runPrivacySync();
        
        coreMediaEntity.runMediaStageQ();
        coreMediaEntity.pauseMediaA();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageH();
    }
    
    
    
    private void startSensorSortInfo() {
        AuxLocationData auxLocationData = new AuxLocationData();
        
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        
        auxLocationData.init();
        
        coreMediaEntity.init();
        
        auxLocationData.checkModPrivacy();
        auxLocationData.refreshMatchExtTwice();
        auxLocationData.recurseBaseApp();
        auxLocationData.refreshSessionTwice();
        
        coreMediaEntity.runMediaStageH();
        coreMediaEntity.runMediaStageN();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageE();
    }
    
    
    
    private void updateCoreLogDetail() {
        AppTermsData appTermsData = new AppTermsData();
        
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        
        appTermsData.init();
        
        coreMediaEntity.init();
        
        appTermsData.pauseFour();
        appTermsData.runTermsSync();
        appTermsData.runGroupCheck();
        appTermsData.pauseTriple();
        
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.runMediaStageI();
        coreMediaEntity.runMediaStageM();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The activity then has no content,
        // later findViewById calls find nothing, and the null checks below leave the screen blank
        // instead of crashing.
        int layoutId = getResources().getIdentifier("vip_activity_login_session", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("VipLoginSessionActivity", "Layout not found: vip_activity_login_session");
        }
        // A missing intent or scene extra shows as "default", both in the log and, further down,
        // in the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("VipLoginSessionActivity", "VipLoginSessionActivity created, scene=" + (scene != null ? scene : "default"));

        // These nine run synchronously on the main thread before any view is looked up, so
        // onCreate returns only after all of them finish.
        syncComponentAdapterDetail();
        refreshFeedbackProfileInfo();
        initHelperSessionList();
        buildPrivacyTextData();
        prepareAuthScoreInfo();
        attachGridMessageDetail();
        prepareChatTermsList();
        startSensorSortInfo();
        updateCoreLogDetail();

        // Each id is looked up by name and is 0 when absent, and every use below checks for 0 or a
        // null view. The two button views are fetched only when their listeners are set.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // radioAId and radioBId are only compared with the checked id. getCheckedRadioButtonId
        // gives View.NO_ID (-1) when nothing is checked, so a missing button id of 0 never matches
        // and mode stays "none".
        final int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts expect the named views to be these widget types; a view of another type would
        // throw ClassCastException here, outside any try block.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText et = etId != 0 ? (android.widget.EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Handler on the main looper, so the background thread started by a click hands its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array, so the anonymous listener and runnables can share and change the
        // click counter through a final reference.
        final int[] clickSeq = new int[1];
        // Same preferences file that onResume reads; the action button writes last_type, last_mode
        // and last_action_ts into it.
        final SharedPreferences sp = getSharedPreferences("VipLoginSessionActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text lasts only until onResume, which runs after onCreate and replaces it with
            // the saved action or "idle".
            tv.setText(scene != null ? scene : "default");
        }

        if (spinner != null) {
            // No selection is set, so the spinner starts on its first entry, "alpha". type becomes
            // "none" only when the spinner is absent or has no selected item.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                final TextView tvBind = tv;
                final View progressBind = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to "" for input, false for the flag, "none"
                            // for type and View.NO_ID for the radio selection.
                            String input = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            String type = spinner != null && spinner.getSelectedItem() != null ? spinner.getSelectedItem().toString() : "none";
                            int selectedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // For example, with rb_b checked, selectedId equals radioBId and mode
                            // is "B"; with nothing checked, mode is "none".
                            final String mode = selectedId == radioAId ? "A" : selectedId == radioBId ? "B" : "none";

                            // The checkbox picks which helper runs again: checked runs
                            // syncComponentAdapterDetail, clear runs refreshFeedbackProfileInfo.
                            if (flag) {
                                syncComponentAdapterDetail();
                            } else {
                                refreshFeedbackProfileInfo();
                            }
                            if (tvBind != null) {
                                tvBind.setText("Action: " + input + " enable=" + flag + " type=" + type + " mode=" + mode);
                            }
                            if (progressBind != null) {
                                progressBind.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background. The timestamp is what onResume uses
                            // to tell a saved action (ts > 0) from none.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread. With overlapping clicks, only the
                            // latest click's thread resets the text and hides the progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sleeps 200 to 599 ms, since Math.random() is below 1 and
                                        // the cast adds 0 to 399. An interrupt only cuts the wait
                                        // short; the post still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // For example, clicks 1 and 2 in quick succession
                                            // leave clickSeq[0] at 2, so the post from click 1
                                            // returns here whichever thread finishes first.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvBind != null) {
                                                tvBind.setText("VipLoginSessionActivity ready");
                                            }
                                            if (progressBind != null) {
                                                progressBind.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catch covers only the work done inside onClick; the background
                            // thread and its posted runnable run later, outside it.
                            android.util.Log.w("VipLoginSessionActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                final TextView tvBind = tv;
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always runs refreshFeedbackProfileInfo, whatever the checkbox says.
                            // It neither changes clickSeq nor hides progress, so a pending action
                            // post can still replace "Retry" with the ready text.
                            refreshFeedbackProfileInfo();
                            if (tvBind != null) {
                                tvBind.setText("Retry");
                            }
                        } catch (Exception ex) {
                            android.util.Log.w("VipLoginSessionActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so syncComponentAdapterDetail
        // runs once more each time and the scene text set in onCreate is replaced.
        try {
            syncComponentAdapterDetail();
            SharedPreferences sp = getSharedPreferences("VipLoginSessionActivity", MODE_PRIVATE);
            // 0 is both the default for a missing key and the test value. With no stored action
            // the text is "idle"; otherwise it reads, for example, "last=<millis> type=beta
            // mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its references only in local
            // variables captured by the listeners.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception ex) {
            android.util.Log.w("VipLoginSessionActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}

/*
 * Sets up a screen whose layout and views are resolved by resource name at runtime, tolerating any
 * of them being absent. onCreate calls every private sequence method once in a fixed order; each
 * builds its own helpers and drops them on return, so no state passes between them. The action
 * button runs initSearchFlow or resetSearchState depending on the checkbox, shows a summary and
 * the progress view, and stores type, mode and time in private preferences. A background thread
 * later resets the status on the main thread, and onResume runs initSearchFlow and shows what was
 * stored.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.content.Context;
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

import app.pipeline.StageRunnerD;
import app.pipeline.StageRunnerE;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerG;
import app.pipeline.StageRunnerH;
import app.pipeline.HistoryModule;
import app.pipeline.IndexModule;
import app.pipeline.PageScalerP;
import app.pipeline.AccountModule;

/**
 * No fields are declared; listeners share state only through final locals captured from onCreate.
 */
public class GenTermsSearchActivity extends Activity {

    /**
     * Each sequence pairs a new helper with a new StageRunnerF: the helper's first call, then
     * beginStage, then the remaining calls in written order. Both objects are discarded on return.
     */
    private void initSearchIndex() {
        IndexModule im3 = new IndexModule();
        StageRunnerF sa = new StageRunnerF();
        im3.openIndex();
        sa.beginStage();
        im3.closeIndex();
        im3.mergeIndex();
        im3.queryIndex();
        im3.flushIndex();
        sa.pauseStage();
        sa.unlockStage();
        sa.reportStage();
        sa.rollback();
    }

    private void initFilterBatch() {
        PageScalerP ps2 = new PageScalerP();
        StageRunnerF sa = new StageRunnerF();
        ps2.scaleUp();
        sa.beginStage();
        ps2.scaleDown();
        ps2.scalePage();
        ps2.resetScale();
        sa.openStage();
        sa.dispatchStage();
        sa.rollback();
        sa.unlockStage();
    }

    /**
     * Unlike its siblings, this one builds the StageRunnerF first and calls beginStage before the
     * AccountModule's first call, so here the runner's calls start ahead of the helper's.
     */
    private void initSortBatch() {
        StageRunnerF sa = new StageRunnerF();
        AccountModule am0 = new AccountModule();
        sa.beginStage();
        am0.loadAccount();
        sa.updateStage();
        sa.needStage();
        sa.fetchStage();
        sa.lockStage();
        sa.resumeStage();
        am0.auditAccount();
        am0.closeAccount();
    }

    /**
     * Runs at creation, on every resume and on each action click with the checkbox ticked.
     */
    private void initSearchFlow() {
        HistoryModule hm0 = new HistoryModule();
        StageRunnerF sa = new StageRunnerF();
        hm0.openHistory();
        sa.beginStage();
        hm0.closeHistory();
        hm0.trimHistory();
        hm0.saveHistory();
        hm0.loadHistory();
        hm0.searchHistory();
        sa.flushStage();
        sa.reportStage();
    }

    private void initResultCache() {
        StageRunnerH rb0 = new StageRunnerH();
        StageRunnerF sa = new StageRunnerF();
        rb0.startRun();
        sa.beginStage();
        rb0.stopRun();
        rb0.stepRun();
        rb0.joinRun();
        sa.buildStage();
        sa.indexStage();
        sa.loadStage();
    }

    private void initTermsLookup() {
        StageRunnerE cz0 = new StageRunnerE();
        StageRunnerF sa = new StageRunnerF();
        cz0.initCapture();
        sa.beginStage();
        cz0.readCapture();
        cz0.writeCapture();
        cz0.saveCapture();
        sa.dispatchStage();
        sa.sealStage();
        sa.yieldStage();
        sa.resumeStage();
    }

    private void initSynonymBatch() {
        IndexModule im3 = new IndexModule();
        StageRunnerF sa = new StageRunnerF();
        im3.openIndex();
        sa.beginStage();
        im3.scanIndex();
        im3.compactIndex();
        im3.loadIndex();
        sa.sortStage();
        sa.dispatchStage();
        sa.keyStage();
    }

    private void initHistoryBatch() {
        StageRunnerG rc0 = new StageRunnerG();
        StageRunnerF sa = new StageRunnerF();
        rc0.startRate();
        sa.beginStage();
        rc0.stopRate();
        rc0.resetRate();
        rc0.scaleRate();
        rc0.holdRate();
        rc0.releaseRate();
        sa.finishStage();
        sa.initLayer();
    }

    private void initTagBatch() {
        AccountModule am0 = new AccountModule();
        StageRunnerF sa = new StageRunnerF();
        am0.loadAccount();
        sa.beginStage();
        am0.verifyAccount();
        am0.refreshAccount();
        am0.auditAccount();
        am0.queryAccount();
        am0.exportAccount();
        am0.archiveAccount();
        sa.fetchStage();
        sa.dispatchStage();
        sa.mergeStage();
        sa.keyStage();
    }

    /**
     * Runs at creation, on each retry click, and on an action click whose checkbox is unticked or
     * not found.
     */
    private void resetSearchState() {
        StageRunnerD rw2 = new StageRunnerD();
        StageRunnerF sa = new StageRunnerF();
        rw2.waitSixteen();
        sa.beginStage();
        rw2.waitNine();
        rw2.waitFifteen();
        rw2.waitFourteen();
        rw2.waitTwenty();
        rw2.waitEight();
        sa.dispatchStage();
        sa.initLayer();
        sa.unlockStage();
        sa.finalizeStage();
    }

    private void initRankBatch() {
        HistoryModule hm0 = new HistoryModule();
        StageRunnerF sa = new StageRunnerF();
        hm0.openHistory();
        sa.beginStage();
        hm0.indexHistory();
        hm0.sortHistory();
        hm0.backupHistory();
        hm0.searchHistory();
        hm0.restoreHistory();
        hm0.loadHistory();
        sa.initLayer();
        sa.buildStage();
        sa.logStage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 identifier means no such layout; nothing is inflated, findViewById then returns
        // null, and the null checks below skip every view step.
        int layoutId = getResources().getIdentifier("gen_activity_terms_search", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenTermsSearchActivity", "Layout not found: gen_activity_terms_search");
        }

        // Without a "scene" extra the value stays null, and "default" is logged and shown instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenTermsSearchActivity", "GenTermsSearchActivity created, scene=" + (scene != null ? scene : "default"));
        // All eleven sequences run here before any view work; none is inside a try, so a thrown
        // exception would stop onCreate.
        initSearchFlow();
        resetSearchState();
        initSearchIndex();
        initHistoryBatch();
        initTagBatch();
        initResultCache();
        initRankBatch();
        initSynonymBatch();
        initTermsLookup();
        initSortBatch();
        initFilterBatch();

        // Views are resolved by name; a missing id yields 0 and the view is skipped
        int main_btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int status_tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int input_etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int switch_cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retry_btnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinner_spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radio_groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rb_aId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rb_bId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView statusTv = (status_tvId != 0) ? (TextView) findViewById(status_tvId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText inputField = (input_etId != 0) ? (EditText) findViewById(input_etId) : null;
        final CheckBox switchCb = (switch_cbId != 0) ? (CheckBox) findViewById(switch_cbId) : null;
        final Spinner spinner = (spinner_spId != 0) ? (Spinner) findViewById(spinner_spId) : null;
        final RadioGroup radioGroup = (radio_groupId != 0) ? (RadioGroup) findViewById(radio_groupId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The counter lives in a one-element array so the listeners can update it while the
        // reference stays final. Both the increment in onClick and the check in the posted
        // Runnable run on the main thread.
        final int[] clickSeq = new int[1];
        // onResume opens the same file name, so values saved on click are read back there.
        final SharedPreferences prefs = getSharedPreferences("GenTermsSearchActivity", Context.MODE_PRIVATE);

        if (statusTv != null) {
            // onResume runs right after this and overwrites the scene text with "idle" or the
            // stored summary.
            statusTv.setText(scene != null ? scene : "default");
        }

        if (spinner != null) {
            // Position 0 is selected by default, so type is "alpha" until the user picks another
            // item; "none" comes only from a missing spinner.
            String[] items = new String[] { "alpha", "beta", "gamma" };
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (main_btnId != 0) {
            View mainV = findViewById(main_btnId);
            if (mainV != null) {
                mainV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Exceptions on the main-thread part of the click are logged and the
                        // remaining steps of that click are skipped; the background thread below
                        // is outside this try.
                        try {
                            String text = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = switchCb != null && switchCb.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // An unchecked group yields View.NO_ID (-1), and a missing rb_a or
                            // rb_b id is 0, so neither can match and mode stays "none".
                            int checked = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rb_aId) mode = "A";
                            else if (checked == rb_bId) mode = "B";

                            if (enabled) {
                                initSearchFlow();
                            } else {
                                resetSearchState();
                            }

                            // With empty input, checkbox off, "gamma" and rb_a checked, this shows
                            // "Action:  enable=false type=gamma mode=A".
                            if (statusTv != null) statusTv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            final String saveType = type;
                            final String saveMode = mode;
                            // The save happens on every click, before the delay starts; onResume
                            // treats a last_action_ts above 0 as proof that a click was saved.
                            prefs.edit()
                                .putString("last_type", saveType)
                                .putString("last_mode", saveMode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Short random delay, then restore the ready status on the main thread
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 ms plus 0 to 399 ms, since Math.random()
                                    // stays below 1; if interrupted, the sleep simply ends and the
                                    // post still runs.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A later click raises clickSeq, so an earlier click's
                                            // Runnable finds seq out of date and returns without
                                            // touching the views; only the last click's delay
                                            // hides the progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (statusTv != null) statusTv.setText("GenTermsSearchActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        
                        } catch (Exception e) {
                            Log.w("GenTermsSearchActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retry_btnId != 0) {
            View retryBtnV = findViewById(retry_btnId);
            if (retryBtnV != null) {
                retryBtnV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // This leaves clickSeq and the progress view alone, so a pending
                            // delayed Runnable can still overwrite "Retry" with the ready text.
                            resetSearchState();
                            if (statusTv != null) statusTv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenTermsSearchActivity", "Retry failed: " + e.getMessage());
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
            // On first launch this runs right after onCreate, so initSearchFlow runs twice during
            // start-up.
            initSearchFlow();
            SharedPreferences prefs = getSharedPreferences("GenTermsSearchActivity", Context.MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            int status_tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (status_tvId != 0) ? (TextView) findViewById(status_tvId) : null;
            if (tv != null) {
                // With no saved click, lastTs is 0 and the view shows "idle"; otherwise it shows
                // the raw epoch milliseconds plus the stored type and mode.
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenTermsSearchActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

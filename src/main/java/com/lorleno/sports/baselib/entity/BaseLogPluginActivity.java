/*
 * Android screen that resolves its layout and widgets by name at runtime, runs ten fixed helper
 * sequences when created, and wires an action button and a retry button. Every helper creates two
 * fresh entity objects, calls init on each and then a set series of their methods, so no helper
 * leaves state behind. A click on the action button collects the text, checkbox, spinner and radio
 * choices, runs one of two helpers, shows a summary and a progress view, and records the choice in
 * a preferences file private to this activity. A delayed background thread then posts a status
 * reset to the main thread. onResume repeats one helper and displays the last recorded action from
 * that file.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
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
 * No fields; all working values are locals, resource lookups or entries in the preferences file
 * named after this class.
 */
public class BaseLogPluginActivity extends Activity {

    /**
     * Creates a VipHomeEntity and a CoreMediaEntity, initializes both, then makes four calls on
     * the first and runs media stages N and C. Used at creation, for action clicks with the
     * checkbox ticked, and on every resume.
     */
    private void loadComponentSortData() {
        VipHomeEntity item = new VipHomeEntity();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.pauseStageC();
        item.pauseStageD();
        item.runHomeStep();
        item.runLoginSequence();
        mgr.runMediaStageN();
        mgr.runMediaStageC();
    }

    /**
     * Runs the load, sync and refresh calls on a new CoreCoreData, in that order, then media
     * stages G and J. It runs for clicks with the box clear or absent, and on retry.
     */
    private void initMapPayData() {
        CoreCoreData item = new CoreCoreData();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.loadCoreData();
        item.syncCoreData();
        item.refreshCoreData();
        mgr.runMediaStageG();
        mgr.runMediaStageJ();
    }

    /**
     * After init, four calls on a ModProfileEntity come before pauseMediaB and three media stages.
     * Only onCreate runs it.
     */
    private void updateWebCacheCache() {
        ModProfileEntity item = new ModProfileEntity();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.runFullReload();
        item.loadApiEntry();
        item.runQuickStart();
        item.loadAppGroup();
        mgr.pauseMediaB();
        mgr.runMediaStageN();
        mgr.runMediaStageK();
        mgr.runMediaStageM();
    }

    /**
     * Calls five style methods on a fresh AppStyleEntity in sequence, then media stages M and N.
     */
    private void initTermsContactStatus() {
        AppStyleEntity item = new AppStyleEntity();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.loadStyle();
        item.applyStyle();
        item.refreshStyle();
        item.resetStyle();
        item.syncStyle();
        mgr.runMediaStageM();
        mgr.runMediaStageN();
    }

    /**
     * Makes three calls on a new AuxServerEntity, the first of them named as run twice, then runs
     * four media stages.
     */
    private void renderColorServerDetail() {
        AuxServerEntity item = new AuxServerEntity();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.runC9Twice();
        item.runGqeContact();
        item.runAlExt();
        mgr.runMediaStageL();
        mgr.runMediaStageV();
        mgr.runMediaStageF();
        mgr.runMediaStageE();
    }

    /**
     * Builds and initializes the CoreMediaEntity ahead of the VipHomeEntity; its five calls,
     * starting with pauseMediaC, run before the four item calls.
     */
    private void loadTermsUserConfig() {
        CoreMediaEntity mgr = new CoreMediaEntity();
        VipHomeEntity item = new VipHomeEntity();
        mgr.init();
        item.init();
        mgr.pauseMediaC();
        mgr.runMediaStageM();
        mgr.runMediaStageF();
        mgr.runMediaStageE();
        mgr.runMediaStageK();
        item.runManagerChain();
        item.runFilterStage();
        item.runLocationCheck();
        item.runJsonStage();
    }

    /**
     * Runs six staged calls on a new BaseAppData, then media stage W and pauseMediaC.
     */
    private void updateTeamSettingDetail() {
        BaseAppData item = new BaseAppData();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.runProfileJsonStage();
        item.runVipEditStageB();
        item.runGenJsonContactStage();
        item.runFilterStageTwice();
        item.runCoreSessionStage();
        item.runVipHomeChain();
        mgr.runMediaStageW();
        mgr.pauseMediaC();
    }

    /**
     * Three cycle calls on a new CoreCacheEntity, then four media stages ending with G.
     */
    private void buildSessionLogEntity() {
        CoreCacheEntity item = new CoreCacheEntity();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.runContactCycle();
        item.runLoginCycle();
        item.runProJsonCycle();
        mgr.runMediaStageQ();
        mgr.runMediaStageU();
        mgr.runMediaStageT();
        mgr.runMediaStageG();
    }

    /**
     * Uses the same CoreCacheEntity pairing as the one above with a different series of four item
     * calls and four media stages.
     */
    private void attachNotifyTeamCache() {
        CoreCacheEntity item = new CoreCacheEntity();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.runPrivacyTwo();
        item.runBaseAppCycle();
        item.runExtCoreCycle();
        item.runMatchCycle();
        mgr.runMediaStageP();
        mgr.runMediaStageN();
        mgr.runMediaStageC();
        mgr.runMediaStageJ();
    }

    /**
     * Reuses the AppStyleEntity pairing with another order of five style calls, then four media
     * stages. It is the last helper onCreate runs.
     */
    private void processThemeCoreList() {
        AppStyleEntity item = new AppStyleEntity();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.refreshStyle();
        item.cacheStyle();
        item.prepareStyle();
        item.clearStyle();
        item.applyStyle();
        mgr.runMediaStageO();
        mgr.runMediaStageS();
        mgr.runMediaStageU();
        mgr.runMediaStageH();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set layout
        int layoutId = getResources().getIdentifier("base_activity_log_plugin", "layout", getPackageName());
        // A return of 0 means the package has no layout with this name. setContentView is then
        // skipped, and the widget lookups below find nothing and are passed over by their null
        // checks.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseLogPluginActivity", "Layout not found: base_activity_log_plugin");
        }
        
        // Get scene from intent
        String scene = null;
        // The scene extra is optional. Without it scene stays null, and the label and log show
        // default.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseLogPluginActivity", "BaseLogPluginActivity created, scene=" + (scene != null ? scene : "default"));
        
        // All ten helpers run in order on the main thread before the buttons are wired. They are
        // not inside a try, so a throw from any of them aborts onCreate.
        loadComponentSortData();
        initMapPayData();
        updateWebCacheCache();
        initTermsContactStatus();
        renderColorServerDetail();
        loadTermsUserConfig();
        updateTeamSettingDetail();
        buildSessionLogEntity();
        attachNotifyTeamCache();
        processThemeCoreList();
        
        // Ids are looked up by name. An unknown name yields 0 and leaves its widget null, which
        // every later use checks for.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView tv = idTvStatus != 0 ? findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEtInput != 0 ? findViewById(idEtInput) : null;
        final CheckBox cb = idCbEnable != 0 ? findViewById(idCbEnable) : null;
        final Spinner sp = idSpType != 0 ? findViewById(idSpType) : null;
        final RadioGroup rg = idRgMode != 0 ? findViewById(idRgMode) : null;
        // The delay thread posts the status reset through this Handler so the views are only
        // touched on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A single-element array gives the listener and the posted runnable a counter they can
        // both change. Both run on the main thread, so reads and increments never overlap.
        final int[] clickSeq = new int[1];
        // Private preferences file shared with onResume below. Its name differs from other
        // activities' files, so each keeps its own last action.
        final android.content.SharedPreferences prefs = getSharedPreferences("BaseLogPluginActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and rewrites this label with the saved action or
        // idle, so the scene text is replaced at once.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp != null) {
            // Three fixed entries. Setting the adapter selects alpha, so type only falls back to
            // none when the spinner is absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                // Final copies for capture by the anonymous listener, including the two radio
                // button ids used for the mode comparison.
                final TextView fTv = tv;
                final View fProgress = progress;
                final EditText fEt = et;
                final CheckBox fCb = cb;
                final Spinner fSp = sp;
                final RadioGroup fRg = rg;
                final int fRbA = idRbA;
                final int fRbB = idRbB;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole click body is guarded. Any exception skips the remaining
                        // steps, so the label, progress view and stored values stay as they were,
                        // and a warning is logged.
                        try {
                            // A missing field and an empty field both give an empty string.
                            String text = fEt != null ? fEt.getText().toString() : "";
                            boolean enabled = fCb != null && fCb.isChecked();
                            String type = (fSp != null && fSp.getSelectedItem() != null) ? fSp.getSelectedItem().toString() : "none";
                            int checked = fRg != null ? fRg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Nothing checked, or a missing group, gives -1, matching neither id.
                            if (checked == fRbA) mode = "A"; else if (checked == fRbB) mode = "B";

                            // Ticked runs the helper that onResume also runs. Unticked or no
                            // checkbox runs the one retry uses.
                            if (enabled) {
                                loadComponentSortData();
                            } else {
                                initMapPayData();
                            }

                            // Example: text go, box clear, gamma and rb_b give Action: go
                            // enable=false type=gamma mode=B.
                            if (fTv != null) fTv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (fProgress != null) {
                                fProgress.setVisibility(View.VISIBLE);
                            }

                            // apply commits to memory at once and saves to disk in the background,
                            // so onResume reads the new values. The current time is always above
                            // 0, which marks that an action was stored.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Numbers the click. Only the reset that matches the most recent
                            // number takes effect, so repeated clicks keep the progress visible
                            // until the last one's delay passes.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Delay range is 200 to 599 ms, since Math.random is below 1
                                    // and 400 times it truncates to at most 399. An interrupt cuts
                                    // the sleep short, but the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: after three quick clicks clickSeq is 3, so
                                            // the resets carrying 1 and 2 return here and only the
                                            // third updates the views.
                                            if (seq != clickSeq[0]) return;
                                            if (fTv != null) fTv.setText("BaseLogPluginActivity ready");
                                            if (fProgress != null) {
                                                fProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("BaseLogPluginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                final TextView fTv = tv;
                // Retry reruns the fallback helper and sets the label only. It does not touch the
                // progress view or the counter, so an outstanding action reset can still replace
                // Retry with the ready text.
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initMapPayData();
                            if (fTv != null) fTv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseLogPluginActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after onCreate and on every return to the screen. An exception from the helper or
        // the lookups is logged and the label keeps its previous text.
        try {
            loadComponentSortData();
            android.content.SharedPreferences prefs = getSharedPreferences("BaseLogPluginActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTvStatus != 0 ? findViewById(idTvStatus) : null;
            if (tv != null) {
                // With no stored action, getLong returns the 0 default and the label shows idle.
                // Example: after a click with alpha and no radio checked it reads last= the saved
                // millis, then type=alpha mode=none.
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseLogPluginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

/*
 * Android screen that loads its layout and widgets by resource name at runtime, runs nine fixed
 * helper sequences at creation, and wires an action button and a retry button. Each helper builds
 * two new entity objects, calls init on both and then a fixed series of their methods, keeping
 * nothing afterwards. The action button reads the text field, checkbox, spinner and radio group,
 * runs one of two helpers, shows a summary with a progress view, and saves the choice to a private
 * preferences file. After a short background delay it resets the status on the main thread.
 * onResume reruns one helper and shows the last saved action from that same file, so the file is
 * the only state passed from a click to a later resume.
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
 * Declares no fields; every value it uses lives in locals, in resource lookups or in the
 * preferences file named after the class.
 */
public class BaseGridPluginActivity extends Activity {

    /**
     * Creates a new BaseStyleEntity and CoreMediaEntity, calls init on both, then five methods on
     * the first and media stages H and J on the second. Runs at creation, on an action click with
     * the checkbox ticked, and on every resume.
     */
    private void initClientCameraDetail() {
        BaseStyleEntity item = new BaseStyleEntity();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.loadAuxBase();
        item.refreshHomeTwice();
        item.pauseBriefly();
        item.collectAppGroup();
        item.warmCacheTwice();
        mgr.runMediaStageH();
        mgr.runMediaStageJ();
    }

    /**
     * Same pattern with a ProPrivacyEntity: init on both objects, four calls on it, then media
     * stages L and A. It runs when the checkbox is clear or missing, and it is the only work the
     * retry button does besides setting its label.
     */
    private void updateMediaManagerInfo() {
        ProPrivacyEntity item = new ProPrivacyEntity();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.spinFive();
        item.spinThrice();
        item.spinOnce();
        item.pollJsonTwice();
        mgr.runMediaStageL();
        mgr.runMediaStageA();
    }

    /**
     * Pairs an AppGroupData with a CoreMediaEntity. After init, four batch calls on the data
     * object come before four media calls, with pauseMediaB placed between stages F and S. Only
     * onCreate calls it.
     */
    private void syncPayPlayerCache() {
        AppGroupData item = new AppGroupData();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.runBatchFive();
        item.runBatchThree();
        item.runBatchTwentyFive();
        item.runBatchTwelve();
        mgr.runMediaStageF();
        mgr.pauseMediaB();
        mgr.runMediaStageS();
        mgr.runMediaStageH();
    }

    /**
     * Runs three refresh calls on a new AuxLocationData, then media stages D, H and E. Both
     * objects are dropped on return.
     */
    private void syncModuleHelperData() {
        AuxLocationData item = new AuxLocationData();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.refreshCoreDataTwice();
        item.refreshPrivacyEntityTwice();
        item.refreshContactEntityTwice();
        mgr.runMediaStageD();
        mgr.runMediaStageH();
        mgr.runMediaStageE();
    }

    /**
     * Puts a new XmFilterData through five calls that alternate batch and idle steps, then runs
     * four media stages.
     */
    private void initBrowserGroupCache() {
        XmFilterData item = new XmFilterData();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.runBatchA();
        item.runIdleE();
        item.runBatchStep();
        item.runIdleH();
        item.runSyncStage();
        mgr.runMediaStageQ();
        mgr.runMediaStageT();
        mgr.runMediaStageM();
        mgr.runMediaStageG();
    }

    /**
     * Builds and initializes the CoreMediaEntity first, and runs its four stages before the four
     * VipHomeEntity sequences, the reverse of the order the other helpers use.
     */
    private void attachResultProfileInfo() {
        CoreMediaEntity mgr = new CoreMediaEntity();
        VipHomeEntity item = new VipHomeEntity();
        mgr.init();
        item.init();
        mgr.runMediaStageF();
        mgr.runMediaStageI();
        mgr.runMediaStageR();
        mgr.runMediaStageA();
        item.runPrivacySequence();
        item.runThemeSequence();
        item.runLocationStage();
        item.runHomeSequence();
    }

    /**
     * Runs five VipHomeEntity sequences, then media stage P followed by pauseMediaC.
     */
    private void buildHtmlMatchInfo() {
        VipHomeEntity item = new VipHomeEntity();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.runEditSequence();
        item.runProfileSequence();
        item.runServerSequence();
        item.runHomeSequence();
        item.runCoreEntitySequence();
        mgr.runMediaStageP();
        mgr.pauseMediaC();
    }

    /**
     * Makes five calls on a new XmLoginData, then runs media stages C and F.
     */
    private void updateManagerSessionEntity() {
        XmLoginData item = new XmLoginData();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.syncManagerApi();
        item.loadAppCacheState();
        item.fetchLocationPayload();
        item.pushJsonSnapshot();
        item.runGenJsonDouble();
        mgr.runMediaStageC();
        mgr.runMediaStageF();
    }

    /**
     * Uses the AuxLocationData pairing with a different series: three item calls, then pauseMediaC
     * before stage H. It is the last helper onCreate runs.
     */
    private void createLocationMessageConfig() {
        AuxLocationData item = new AuxLocationData();
        CoreMediaEntity mgr = new CoreMediaEntity();
        item.init();
        mgr.init();
        item.loadGenJsonEntity();
        item.idleTwoCycles();
        item.spinTwoCycles();
        mgr.pauseMediaC();
        mgr.runMediaStageH();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set layout
        int layoutId = getResources().getIdentifier("base_activity_grid_plugin", "layout", getPackageName());
        // getIdentifier returns 0 when the package has no layout of that name. No content view is
        // then set, and the widget lookups below come back empty and are skipped by their null
        // checks.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseGridPluginActivity", "Layout not found: base_activity_grid_plugin");
        }
        
        // Get scene from intent
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseGridPluginActivity", "BaseGridPluginActivity created, scene=" + (scene != null ? scene : "default"));
        
        // The nine helpers run in a fixed order on the main thread before any view is wired. None
        // of them is guarded, so an exception from one ends onCreate before the buttons are set
        // up.
        initClientCameraDetail();
        updateMediaManagerInfo();
        syncPayPlayerCache();
        syncModuleHelperData();
        initBrowserGroupCache();
        attachResultProfileInfo();
        buildHtmlMatchInfo();
        updateManagerSessionEntity();
        createLocationMessageConfig();
        
        // Every id is resolved by name. A missing id returns 0 and its widget stays null, so each
        // later use checks for null instead of failing.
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
        // The background delay thread uses this main-looper Handler to hand the status reset back
        // to the UI thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and runnable increment and read a shared
        // click counter. Both run on the main thread, so no locking is needed.
        final int[] clickSeq = new int[1];
        final android.content.SharedPreferences prefs = getSharedPreferences("BaseGridPluginActivity", MODE_PRIVATE);

        // onResume always follows onCreate, so this scene label is overwritten straight after
        // creation by the saved-action text or by idle.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp != null) {
            // Three fixed choices. Once the adapter is set the spinner selects the first item,
            // alpha, so type is none only when the spinner itself is missing.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                // These final copies are captured by the anonymous listener. The ids of the two
                // radio buttons are copied as well so the mode check can compare against them.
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
                        // Every step of a click sits in this try. A throw from a helper or a
                        // widget skips the later steps, which leaves the label, progress and saved
                        // preferences unchanged, and only a warning is logged.
                        try {
                            String text = fEt != null ? fEt.getText().toString() : "";
                            boolean enabled = fCb != null && fCb.isChecked();
                            String type = (fSp != null && fSp.getSelectedItem() != null) ? fSp.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, so mode
                            // stays "none". With no group, checked is -1 too.
                            int checked = fRg != null ? fRg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Example: with rb_b checked, checked equals fRbB and mode becomes B.
                            if (checked == fRbA) mode = "A"; else if (checked == fRbB) mode = "B";

                            // The checkbox picks the helper. Ticked runs the sequence also used on
                            // resume; clear or missing runs the one the retry button uses.
                            if (enabled) {
                                initClientCameraDetail();
                            } else {
                                updateMediaManagerInfo();
                            }

                            // Example: text hi, box ticked, beta selected and rb_a checked give
                            // Action: hi enable=true type=beta mode=A.
                            if (fTv != null) fTv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (fProgress != null) {
                                fProgress.setVisibility(View.VISIBLE);
                            }

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume reads these values. The epoch
                            // time is always positive, which is how onResume tells a saved action
                            // from none.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Each click takes a new sequence number, and only the reset scheduled
                            // by the latest click may act. A quick second click therefore keeps
                            // the progress showing until its own delay ends.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Waits 200 to 599 ms: Math.random is in [0,1), so multiplying
                                    // by 400 and truncating gives 0 to 399. An interrupt only ends
                                    // the wait early, and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks leave clickSeq at 2, so
                                            // the reset from click 1 returns here and only the one
                                            // from click 2 changes the views.
                                            if (seq != clickSeq[0]) return;
                                            if (fTv != null) fTv.setText("BaseGridPluginActivity ready");
                                            if (fProgress != null) {
                                                fProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("BaseGridPluginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                final TextView fTv = tv;
                // Retry reruns the fallback helper and sets the label. It leaves the progress view
                // and the click counter alone, so a pending reset from an earlier action still
                // arrives and replaces Retry with the ready text.
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            updateMediaManagerInfo();
                            if (fTv != null) fTv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseGridPluginActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and each time the screen returns. A failure in the helper or in the
        // lookup is logged and the status keeps its previous text.
        try {
            initClientCameraDetail();
            android.content.SharedPreferences prefs = getSharedPreferences("BaseGridPluginActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTvStatus != 0 ? findViewById(idTvStatus) : null;
            if (tv != null) {
                // A stored time of 0, the default before any action is saved, shows idle. Example:
                // after a click with beta and rb_a the label reads last= followed by the saved
                // milliseconds, then type=beta mode=A.
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseGridPluginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

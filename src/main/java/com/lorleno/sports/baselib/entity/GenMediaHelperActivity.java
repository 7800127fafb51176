/*
 * Sets up a screen whose layout and views are found by resource name at run time, runs a fixed
 * series of helper routines when it is created, and wires up an action button and a retry button.
 * Each private helper creates new entity objects, calls init on each, and then calls a fixed
 * sequence of their methods. No helper returns anything, so the only visible results are in the
 * views and in one SharedPreferences file. The action button writes the chosen type, mode and a
 * timestamp to that file, and onResume reads the same keys back to build the status text.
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

/**
 * The class has no fields. Its state lives in locals that the listeners set up in onCreate
 * capture, and in the preferences file.
 */
public class GenMediaHelperActivity extends Activity {
    
    /**
     * This runs from onCreate, from the action button when the checkbox is ticked, and from every
     * onResume, so on a first launch it runs twice. The session entity is opened, refreshed and
     * closed in that order before the media stages run.
     */
    private void processProfileInfoCache() {
        AppSessionEntity entity = new AppSessionEntity();
        CoreMediaEntity manager = new CoreMediaEntity();
        // init is called on both objects before any other method on either, and every helper in
        // this class keeps that order.
        entity.init();
        manager.init();
        
        entity.openSession();
        entity.refreshSession();
        entity.closeSession();
        
        manager.runMediaStageN();
        manager.runMediaStageQ();
        manager.runMediaStageE();
    }
    
    
    /**
     * This runs from onCreate, from the action button when the checkbox is clear, and from each
     * retry click.
     */
    private void loadFilterGroupConfig() {
        CoreCacheEntity data = new CoreCacheEntity();
        CoreMediaEntity manager = new CoreMediaEntity();
        data.init();
        manager.init();
        
        data.runExtCoreCycle();
        data.runLoginFiveCycle();
        data.runAppGroupCycle();
        data.runPrivacyTwo();
        
        manager.runMediaStageA();
        manager.runMediaStageE();
    }
    
    
    /**
     * Only onCreate calls this. It ends by pausing the media entity after running its stages.
     */
    private void renderLoginApiInfo() {
        ProContactEntity controller = new ProContactEntity();
        CoreMediaEntity manager = new CoreMediaEntity();
        controller.init();
        manager.init();
        
        controller.resetAppStyle();
        controller.refreshVipEdit();
        controller.collectAuxLocation();
        controller.checkPrivacy();
        controller.clearVipEdit();
        
        manager.runMediaStageC();
        manager.runMediaStageM();
        manager.runMediaStageQ();
        manager.pauseMediaB();
    }
    
    
    /**
     * Only onCreate calls this. It runs the log methods one after another on a single entity
     * before the two media stages.
     */
    private void initScoreSplashEntity() {
        VipLogEntity entity = new VipLogEntity();
        CoreMediaEntity manager = new CoreMediaEntity();
        entity.init();
        manager.init();
        
        entity.collectLogs();
        entity.filterLogs();
        entity.sortLogs();
        entity.mergeLogs();
        entity.trimLogs();
        entity.flushLogs();
        
        manager.runMediaStageD();
        manager.runMediaStageG();
    }
    
    
    /**
     * Only onCreate calls this. It runs the theme steps in order, ending with validateTheme and
     * then saveTheme.
     */
    private void buildCoreEntityCache() {
        GenThemeData data = new GenThemeData();
        CoreMediaEntity manager = new CoreMediaEntity();
        data.init();
        manager.init();
        
        data.loadThemeColors();
        data.loadThemeFonts();
        data.applyTheme();
        data.refreshThemeCache();
        data.validateTheme();
        data.saveTheme();
        
        manager.runMediaStageG();
        manager.runMediaStageH();
    }
    
    
    /**
     * onCreate calls this after updateListPayStatus, so the order these helpers are declared in is
     * not the order they run in.
     */
    private void syncAboutClientData() {
        VipHomeEntity entity = new VipHomeEntity();
        CoreMediaEntity manager = new CoreMediaEntity();
        entity.init();
        manager.init();
        
        entity.runManagerChain();
        entity.runSessionSequence();
        entity.runJsonStage();
        entity.runLoginSequence();
        entity.runManagerStage();
        
        manager.runMediaStageN();
        manager.runMediaStageC();
    }
    
    
    /**
     * This helper and updateListPayStatus are the only ones here that start the media work with
     * resetMediaStage.
     */
    private void refreshDbApiInfo() {
        ProPrivacyEntity service = new ProPrivacyEntity();
        CoreMediaEntity manager = new CoreMediaEntity();
        service.init();
        manager.init();
        
        service.pollJsonTwice();
        service.spinFive();
        service.spinFiveSecond();
        service.spinThrice();
        
        manager.resetMediaStage();
        manager.runMediaStageP();
        manager.runMediaStageR();
        manager.runMediaStageV();
    }
    
    
    /**
     * onCreate calls this before syncAboutClientData and refreshDbApiInfo, even though it is
     * declared after them.
     */
    private void updateListPayStatus() {
        AuxLocationData processor = new AuxLocationData();
        CoreMediaEntity manager = new CoreMediaEntity();
        processor.init();
        manager.init();
        
        processor.refreshSessionTwice();
        processor.refreshExtMatchData();
        processor.refreshJsonEntityChain();
        processor.refreshMediaCore();
        processor.refreshContactEntityTwice();
        
        manager.resetMediaStage();
        manager.runMediaStageS();
        manager.runMediaStageR();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires the super call, and it comes before any view work.
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. In that case no content is set,
        // later findViewById lookups return null, and the null checks below handle that.
        int layoutId = getResources().getIdentifier("gen_activity_media_helper", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenMediaHelperActivity", "Layout not found: gen_activity_media_helper");
        }

        // scene stays null when there is no intent or no "scene" extra. Both the log line and the
        // status view then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenMediaHelperActivity", "GenMediaHelperActivity created, scene=" + (scene == null ? "default" : scene));
        
        // These run synchronously on the main thread, in this order, before any view is looked up.
        // None of them is inside a try, so an exception from one ends onCreate.
        processProfileInfoCache();
        
        loadFilterGroupConfig();
        
        renderLoginApiInfo();
        
        initScoreSplashEntity();
        
        buildCoreEntityCache();
        
        updateListPayStatus();
        
        syncAboutClientData();
        
        refreshDbApiInfo();
        
        // Each id is resolved by name, and a missing one gives 0. Views with a 0 id are set to
        // null below instead of being looked up.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These are final so the listeners can capture them. Any of them may be null, and every
        // use below checks for that.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        
        // Binding the Handler to the main looper lets the background thread hand its work back to
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array works as a counter the anonymous classes can change, because they
        // can only capture final locals. It is read and written only on the main thread, in
        // onClick and in runnables posted to mainHandler.
        final int[] clickSeq = new int[1];
        // The file is named after the activity. onResume opens the same file and reads the keys
        // the action button writes here.
        final SharedPreferences sp_prefs = getSharedPreferences("GenMediaHelperActivity", Activity.MODE_PRIVATE);
        
        // This first text is replaced in onResume, which always runs after onCreate.
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        
        // The spinner offers three fixed items. With no user choice the first is selected, so
        // selectedType reads "alpha".
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // When a view is missing, its reading falls back: text is "", checked
                            // is false, the type is "none" and the radio id is -1.
                            String text = (et != null) ? et.getText().toString() : "";
                            boolean checked = (cb != null) && cb.isChecked();
                            String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            String modeLabel = "none";
                            // checkedId is -1 when no button is checked or the group is missing.
                            // Neither resolved id equals -1, so the mode stays "none", and any
                            // other checked button also leaves it "none".
                            if (checkedId == rbAId) modeLabel = "A";
                            else if (checkedId == rbBId) modeLabel = "B";
                            
                            // The checkbox decides which helper runs: ticked runs
                            // processProfileInfoCache, clear runs loadFilterGroupConfig.
                            if (checked) {
                                processProfileInfoCache();
                            } else {
                                loadFilterGroupConfig();
                            }
                            
                            // For example, input "hi" with the box ticked, "beta" selected and
                            // rb_a checked gives "Action: hi enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + text + " enable=" + checked + " type=" + selectedType + " mode=" + modeLabel);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            
                            // apply updates the in-memory values at once and writes to disk in the
                            // background, so a later onResume in the same process sees the new
                            // values.
                            SharedPreferences.Editor ed = sp_prefs.edit();
                            ed.putString("last_type", selectedType);
                            ed.putString("last_mode", modeLabel);
                            // This is milliseconds since the epoch. Any value above 0 makes
                            // onResume show the last action instead of "idle".
                            ed.putLong("last_action_ts", System.currentTimeMillis());
                            ed.apply();
                            
                            // Each click starts its own thread. After quick repeated clicks, only
                            // the latest click's thread resets the text and hides the progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms: Math.random()*400 lies in [0,
                                    // 400), and the int cast cuts it to 0..399. An interrupt just
                                    // ends the wait early.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // View changes must happen on the main thread, so this thread
                                    // only posts a runnable and never touches tv or progress
                                    // itself.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Say clicks 1 and 2 give seq 1 and 2. When thread 1
                                            // posts, clickSeq[0] is 2, so it returns without
                                            // changing anything, and only thread 2 resets the text
                                            // and the progress.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("GenMediaHelperActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures in the helpers or in reading the views are logged with
                            // their message, and the click is otherwise dropped.
                            Log.w("GenMediaHelperActivity", "Action failed: " + e.getMessage());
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
                            // Retry leaves clickSeq and the progress alone, so a pending action
                            // thread whose seq is still current later overwrites "Retry" with the
                            // ready text.
                            loadFilterGroupConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenMediaHelperActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    
    
    @Override
    protected void onResume() {
        // This runs after onCreate on the first start and again each time the activity comes back
        // to the front.
        super.onResume();
        try {
            processProfileInfoCache();
            
            SharedPreferences sp = getSharedPreferences("GenMediaHelperActivity", Activity.MODE_PRIVATE);
            // The defaults, 0 and empty strings, apply until the action button has been clicked at
            // least once.
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views only in locals, not in
            // fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // With ts 0 the status is "idle". With ts 12345, type "beta" and mode "A" it reads
                // "last=12345 type=beta mode=A".
                String status = ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(status);
            }
        } catch (Exception e) {
            // Any exception from the helper, the preferences or the view lookup is logged here,
            // and it does not propagate out of onResume.
            Log.w("GenMediaHelperActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

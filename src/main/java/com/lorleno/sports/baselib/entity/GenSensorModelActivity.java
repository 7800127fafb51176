/*
 * Runs thirteen helper routines in a fixed order when the screen is created, then wires an action
 * button and a retry button to views found by resource name at run time. Each helper creates new
 * entity objects, calls init on each, and then calls a fixed series of their methods. No helper
 * returns anything or stores what it creates. The action button runs one of two helpers depending
 * on the checkbox, saves the type, mode and time to a preferences file named after the class, and
 * shows progress until a delayed thread posts back to the main thread. onResume reruns one helper
 * and builds the status text from the saved keys.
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
 * The class has no fields. The views and counters are locals captured by the listeners, and the
 * last action is persisted only through SharedPreferences.
 */
public class GenSensorModelActivity extends Activity {
    
    /**
     * This runs from onCreate, from the action button when the checkbox is ticked, and from every
     * onResume, so it runs twice on a first launch. Between two media stages it calls
     * resetMediaStage.
     */
    private void createMainApiData() {
        BaseAppData processor = new BaseAppData();
        CoreMediaEntity manager = new CoreMediaEntity();
        // Both objects get init before any other method on either, and every helper in this class
        // keeps that order.
        processor.init();
        manager.init();
        
        processor.runProfileJsonStage();
        processor.runSessionStage();
        processor.runLocationLoginStage();
        processor.runFilterStage();
        processor.runEmptyLoopB();
        
        manager.runMediaStageF();
        manager.resetMediaStage();
        manager.runMediaStageT();
    }
    
    
    /**
     * This runs from onCreate, from the action button when the checkbox is clear, and from each
     * retry click. The media work starts with resetMediaStage.
     */
    private void createPlayerServerCache() {
        AppGroupData processor = new AppGroupData();
        CoreMediaEntity manager = new CoreMediaEntity();
        processor.init();
        manager.init();
        
        processor.runBatchTwentyOne();
        processor.runBatchThree();
        processor.runBatchTwenty();
        processor.runBatchFive();
        processor.runBatchThirteen();
        
        manager.resetMediaStage();
        manager.runMediaStageP();
        manager.runMediaStageC();
        manager.runMediaStageJ();
    }
    
    
    /**
     * Only onCreate calls this. The profile entity's five steps run before three media stages.
     */
    private void startStatusComponentDetail() {
        ModProfileEntity entity = new ModProfileEntity();
        CoreMediaEntity manager = new CoreMediaEntity();
        entity.init();
        manager.init();
        
        entity.runQuickStart();
        entity.loadAppGroup();
        entity.idleCheck();
        entity.runFullReload();
        entity.prepareSessionLayer();
        
        manager.runMediaStageG();
        manager.runMediaStageU();
        manager.runMediaStageF();
    }
    
    
    /**
     * Only onCreate calls this. The contact entity's steps run in order, ending with
     * verifyPrivacy.
     */
    private void attachStyleGuideConfig() {
        ProContactEntity controller = new ProContactEntity();
        CoreMediaEntity manager = new CoreMediaEntity();
        controller.init();
        manager.init();
        
        controller.applyPrivacy();
        controller.loadAuxLocation();
        controller.applyBaseStyle();
        controller.checkCoreMatch();
        controller.verifyPrivacy();
        
        manager.runMediaStageJ();
        manager.runMediaStageV();
        manager.runMediaStageQ();
    }
    
    
    /**
     * Only onCreate calls this. Its media work is two pause calls and no run stage.
     */
    private void loadProfilePayList() {
        AppManagerEntity service = new AppManagerEntity();
        CoreMediaEntity manager = new CoreMediaEntity();
        service.init();
        manager.init();
        
        service.runSyncTwentyOne();
        service.runSyncEight();
        service.runSyncFive();
        
        manager.pauseMediaB();
        manager.pauseMediaA();
    }
    
    
    /**
     * This uses the same data class as createPlayerServerCache but calls a different set of batch
     * methods on a new instance, and its media work begins with startMediaStage.
     */
    private void setupFileStyleStatus() {
        AppGroupData processor = new AppGroupData();
        CoreMediaEntity manager = new CoreMediaEntity();
        processor.init();
        manager.init();
        
        processor.runBatchTwo();
        processor.runBatchSeven();
        processor.runBatchTwentyOne();
        processor.runBatchFour();
        processor.runBatchEleven();
        processor.runBatchEighteen();
        
        manager.startMediaStage();
        manager.runMediaStageD();
        manager.runMediaStageP();
    }
    
    
    /**
     * Only onCreate calls this. It opens its media work with startMediaStage and then pauseMediaB,
     * before two stages.
     */
    private void fetchTokenApiStatus() {
        GenThemeData data = new GenThemeData();
        CoreMediaEntity manager = new CoreMediaEntity();
        data.init();
        manager.init();
        
        data.resetTheme();
        data.applyTheme();
        data.loadThemeIcons();
        data.syncThemeState();
        data.clearThemeCache();
        
        manager.startMediaStage();
        manager.pauseMediaB();
        manager.runMediaStageH();
        manager.runMediaStageD();
    }
    
    
    /**
     * Unlike the other helpers, this one creates and initialises the media entity first, and all
     * four of its media stages run before the home entity's calls.
     */
    private void setupManagerMessageCache() {
        CoreMediaEntity manager = new CoreMediaEntity();
        VipHomeEntity entity = new VipHomeEntity();
        manager.init();
        entity.init();
        
        manager.runMediaStageF();
        manager.runMediaStageN();
        manager.runMediaStageM();
        manager.runMediaStageO();
        entity.runLocationStage();
        entity.runJsonSequence();
        entity.runLoginSequence();
        entity.runLocationCheck();
    }
    
    
    /**
     * Only onCreate calls this. The terms data's steps begin with pauseOnce, and the media work
     * ends with runMediaStageD.
     */
    private void processImagePayCache() {
        AppTermsData stage = new AppTermsData();
        CoreMediaEntity manager = new CoreMediaEntity();
        stage.init();
        manager.init();
        
        stage.pauseOnce();
        stage.runCoreSync();
        stage.runTermsSync();
        stage.runContactSetup();
        stage.runSessionCheck();
        
        manager.pauseMediaC();
        manager.runMediaStageD();
    }
    
    
    /**
     * Only onCreate calls this. Three entity calls come before three media stages.
     */
    private void initSocketTeamEntity() {
        AuxServerEntity entity = new AuxServerEntity();
        CoreMediaEntity manager = new CoreMediaEntity();
        entity.init();
        manager.init();
        
        entity.runDdcTwice();
        entity.runTkcAndProbe();
        entity.runW0AndLocation();
        
        manager.runMediaStageC();
        manager.runMediaStageR();
        manager.runMediaStageE();
    }
    
    
    /**
     * This uses the same login data class as startHtmlLoginList, but here it runs the style,
     * filter and manager methods, and the media work ends with pauseMediaB.
     */
    private void processFileLoginConfig() {
        XmLoginData data = new XmLoginData();
        CoreMediaEntity manager = new CoreMediaEntity();
        data.init();
        manager.init();
        
        data.refreshStyleTree();
        data.syncFilterDouble();
        data.syncManagerDouble();
        data.pushFilterSettings();
        
        manager.runMediaStageU();
        manager.runMediaStageR();
        manager.runMediaStageO();
        manager.pauseMediaB();
    }
    
    
    /**
     * This uses the same home entity class as setupManagerMessageCache but calls a different
     * sequence on a new instance.
     */
    private void updateSystemVideoConfig() {
        VipHomeEntity entity = new VipHomeEntity();
        CoreMediaEntity manager = new CoreMediaEntity();
        entity.init();
        manager.init();
        
        entity.runFilterStage();
        entity.runHomeChain();
        entity.pauseStageA();
        entity.runLocationCheck();
        entity.runApiSequence();
        
        manager.startMediaStage();
        manager.runMediaStageM();
        manager.pauseMediaB();
        manager.runMediaStageF();
    }
    
    
    /**
     * Only onCreate calls this. It is also the last helper onCreate runs before it looks up views.
     */
    private void startHtmlLoginList() {
        XmLoginData controller = new XmLoginData();
        CoreMediaEntity manager = new CoreMediaEntity();
        controller.init();
        manager.init();
        
        controller.loadAppCacheState();
        controller.flushVipLogs();
        controller.pushStyleCache();
        controller.syncBaseAppDouble();
        controller.syncSessionChain();
        
        manager.runMediaStageQ();
        manager.runMediaStageR();
        manager.pauseMediaC();
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires the super call, and it comes first.
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. Then the activity has no content,
        // and the view lookups below resolve to null.
        int layoutId = getResources().getIdentifier("gen_activity_sensor_model", "layout", getPackageName());

        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenSensorModelActivity", "Layout not found: gen_activity_sensor_model");
        }

        // Without an intent or a "scene" extra, scene stays null and is shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenSensorModelActivity", "GenSensorModelActivity created, scene=" + (scene == null ? "default" : scene));
        
        // The thirteen helpers run synchronously on the main thread, one after another. None is
        // inside a try, so an exception from any of them propagates out of onCreate.
        createMainApiData();
        
        createPlayerServerCache();
        
        startStatusComponentDetail();
        
        attachStyleGuideConfig();
        
        loadProfilePayList();
        
        setupFileStyleStatus();
        
        fetchTokenApiStatus();
        
        setupManagerMessageCache();
        
        processImagePayCache();
        
        initSocketTeamEntity();
        
        processFileLoginConfig();
        
        updateSystemVideoConfig();
        
        startHtmlLoginList();
        
        // Every id is looked up by name and is 0 if no such resource exists.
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

        // Each of these is null when its id was 0 or findViewById found nothing. They are final so
        // the listeners below can capture them.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // The Handler is tied to the main looper so the worker thread can post view updates back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The single slot acts as a counter that the listeners can increment, because captured
        // locals must be final. It is only read or written on the main thread.
        final int[] clickSeq = new int[1];
        // onResume opens the same file by the same name, so it sees what the action button stores
        // here.
        final SharedPreferences sp_prefs = getSharedPreferences("GenSensorModelActivity", Activity.MODE_PRIVATE);
        
        // onResume overwrites this text right after onCreate returns.
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        
        // There are three fixed entries. Position 0 is selected until the user picks another, so
        // an untouched spinner reports "alpha".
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
                            // Missing views fall back to "", false and "none", so the handler
                            // still runs when any of them is absent.
                            String text = (et != null) ? et.getText().toString() : "";
                            boolean checked = (cb != null) && cb.isChecked();
                            String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // View.NO_ID is -1. It is used both when the group is missing and, by
                            // RadioGroup, when nothing is checked.
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String modeLabel = "none";
                            // Only a checked rb_a or rb_b changes the mode. Nothing checked, or
                            // another button checked, keeps "none".
                            if (checkedId == rbAId) modeLabel = "A";
                            else if (checkedId == rbBId) modeLabel = "B";
                            
                            // The checkbox picks the helper: ticked runs createMainApiData, clear
                            // runs createPlayerServerCache.
                            if (checked) {
                                createMainApiData();
                            } else {
                                createPlayerServerCache();
                            }
                            
                            // For example, empty input, box clear, "gamma" and rb_b give "Action:
                            // enable=false type=gamma mode=B", with two spaces after the colon.
                            if (tv != null) tv.setText("Action: " + text + " enable=" + checked + " type=" + selectedType + " mode=" + modeLabel);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply stores the values in memory straight away and writes them to
                            // disk in the background.
                            SharedPreferences.Editor ed = sp_prefs.edit();
                            ed.putString("last_type", selectedType);
                            ed.putString("last_mode", modeLabel);
                            ed.putLong("last_action_ts", System.currentTimeMillis());
                            ed.apply();
                            // A new thread starts for every click. With repeated clicks, only the
                            // latest click's thread hides the progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The wait is between 200 and 599 ms: the int cast truncates
                                    // Math.random()*400 to 0..399. If interrupted, the thread
                                    // simply posts early.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // The thread never touches the views itself. Only the posted
                                    // runnable does, on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Say three quick clicks give seq 1, 2 and 3. The
                                            // runnables for 1 and 2 see clickSeq[0] equal to 3 and
                                            // return, whatever order they arrive in.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("GenSensorModelActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler, including one from a helper, is logged
                            // and the click ends without further change.
                            Log.w("GenSensorModelActivity", "Action failed: " + e.getMessage());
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
                            // Retry does not change clickSeq, so an action thread that is still
                            // pending can replace "Retry" with the ready text once its delay ends.
                            createPlayerServerCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenSensorModelActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    
    @Override
    protected void onResume() {
        // This runs after every onCreate and on each return to the front, so the status always
        // reflects the saved preferences.
        super.onResume();
        try {
            // Together with onCreate's call, this makes createMainApiData run twice on a first
            // launch.
            createMainApiData();
            SharedPreferences sp = getSharedPreferences("GenSensorModelActivity", Activity.MODE_PRIVATE);
            // Before any action click these return 0 and empty strings.
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is found again by name because onCreate keeps it only in a local.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // ts 0 gives "idle". ts 500 with type "alpha" and mode "none" gives "last=500
                // type=alpha mode=none".
                String status = ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(status);
            }
        } catch (Exception e) {
            // Exceptions from the helper, the preferences or the lookup stop here after being
            // logged.
            Log.w("GenSensorModelActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

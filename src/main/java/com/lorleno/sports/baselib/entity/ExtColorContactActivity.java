/*
 * Hosts a screen that, on creation, shows a layout looked up by name, logs the optional "scene"
 * extra and runs fourteen private routines in a fixed order on the main thread. Each routine
 * builds fresh local helper objects, calls init on both and then runs a fixed series of their
 * steps; nothing is kept afterwards. onCreate then finds optional widgets by resource name and
 * attaches two click handlers that read the widgets, rerun one of the routines, update the status
 * text and save the last choice to SharedPreferences. onResume reruns one routine and shows the
 * saved choice, so the click handler and onResume share state only through that preferences file.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Declares no fields: per-screen state lives in onCreate locals captured by the listeners, plus
 * the preferences file named after the activity.
 */
public class ExtColorContactActivity extends Activity {

    /**
     * Every routine below has the same shape: a new helper and a new CoreMediaEntity, init on both
     * before any stage, then the helper's steps followed by the media steps. This one also runs
     * from onResume and from the action button when the checkbox is ticked, so it runs more than
     * once per screen.
     */
    private void createSqlHtmlList() {
        VipHomeEntity homeEntity = new VipHomeEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        homeEntity.init();
        coreMediaEntity.init();
        homeEntity.runThemeSequence();
        homeEntity.runSessionSequence();
        homeEntity.runApiSequence();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageO();
    }

    /**
     * Also run by the action button when the checkbox is clear and by the retry button, with new
     * instances each time, so no step sees results of an earlier call.
     */
    private void setupComponentTokenData() {
        GenContactData genContactData = new GenContactData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        genContactData.init();
        coreMediaEntity.init();
        genContactData.privacyUpdateCycle();
        genContactData.styleLoadCycle();
        genContactData.pauseCycleC();
        genContactData.pauseCycleA();
        genContactData.apiRequestCycle();
        coreMediaEntity.runMediaStageQ();
        coreMediaEntity.runMediaStageI();
    }

    /**
     * Called only from onCreate; three login-data steps, then four media stages in the order
     * shown.
     */
    private void processContactDeviceStatus() {
        XmLoginData xmLoginData = new XmLoginData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        xmLoginData.init();
        coreMediaEntity.init();
        xmLoginData.fetchLocationInfo();
        xmLoginData.refreshManagerSession();
        xmLoginData.pushCoreExtDouble();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageV();
        coreMediaEntity.runMediaStageR();
        coreMediaEntity.runMediaStageD();
    }

    /**
     * Called only from onCreate; repeats apiRequestCycle and pauseCycleC from
     * setupComponentTokenData, but on separate instances.
     */
    private void refreshFontSearchStatus() {
        GenContactData genContactData = new GenContactData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        genContactData.init();
        coreMediaEntity.init();
        genContactData.apiRequestCycle();
        genContactData.checkTermsCycle();
        genContactData.pauseCycleC();
        genContactData.coreRelayCycle();
        coreMediaEntity.runMediaStageI();
        coreMediaEntity.runMediaStageR();
        coreMediaEntity.runMediaStageE();
        coreMediaEntity.runMediaStageM();
    }

    /**
     * Called only from onCreate; its helper runs six steps before four media steps, the longest
     * sequence here.
     */
    private void setupModuleInfoData() {
        CoreMatchData coreMatchData = new CoreMatchData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        coreMatchData.init();
        coreMediaEntity.init();
        coreMatchData.runStageE();
        coreMatchData.pauseShortE();
        coreMatchData.runStageG();
        coreMatchData.runStageI();
        coreMatchData.runStageS();
        coreMatchData.runStageQ();
        coreMediaEntity.pauseMediaA();
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.runMediaStageL();
    }

    /**
     * Called only from onCreate; four log steps run before any media stage.
     */
    private void prepareAppAboutData() {
        VipLogEntity vipLogEntity = new VipLogEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        vipLogEntity.init();
        coreMediaEntity.init();
        vipLogEntity.runLogSetup();
        vipLogEntity.runLogCheck();
        vipLogEntity.runLogSync();
        vipLogEntity.runLogCleanup();
        coreMediaEntity.runMediaStageP();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageQ();
        coreMediaEntity.runMediaStageC();
    }

    /**
     * Called only from onCreate; ends with runMediaCycle after two single stages.
     */
    private void startGroupBrowserList() {
        AppTermsData appTermsData = new AppTermsData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appTermsData.init();
        coreMediaEntity.init();
        appTermsData.runHomeSetup();
        appTermsData.pauseQuad();
        appTermsData.runTermsSetup();
        appTermsData.pauseTriple();
        appTermsData.runCacheSetup();
        coreMediaEntity.runMediaStageP();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaCycle();
    }

    /**
     * Called only from onCreate; three location steps, then runMediaCycle before two single
     * stages.
     */
    private void fetchVideoSessionStatus() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        auxLocationData.init();
        coreMediaEntity.init();
        auxLocationData.refreshSessionAndContact();
        auxLocationData.refreshExtMatchData();
        auxLocationData.refreshContactAndSession();
        coreMediaEntity.runMediaCycle();
        coreMediaEntity.runMediaStageS();
        coreMediaEntity.runMediaStageQ();
    }

    /**
     * Called only from onCreate; five batch steps, then three media stages.
     */
    private void syncHelperHelpCache() {
        AppGroupData appGroupData = new AppGroupData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appGroupData.init();
        coreMediaEntity.init();
        appGroupData.runBatchTwenty();
        appGroupData.runBatchFour();
        appGroupData.runBatchSixteen();
        appGroupData.runBatchFive();
        appGroupData.runBatchEight();
        coreMediaEntity.runMediaStageG();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaStageS();
    }

    /**
     * Called only from onCreate; three match steps, then one media stage and runMediaRoutine.
     */
    private void startModuleResultEntity() {
        ExtMatchData extMatchData = new ExtMatchData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        extMatchData.init();
        coreMediaEntity.init();
        extMatchData.callBaseAppThrice();
        extMatchData.callBaseAppTwiceC();
        extMatchData.callGenJsonTwice();
        coreMediaEntity.runMediaStageU();
        coreMediaEntity.runMediaRoutine();
    }

    /**
     * Called only from onCreate; five contact steps, then pauseMediaB before two media stages.
     */
    private void buildSensorPayList() {
        ProContactEntity proContactEntity = new ProContactEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        proContactEntity.init();
        coreMediaEntity.init();
        proContactEntity.reloadVipLog();
        proContactEntity.scanCoreMatch();
        proContactEntity.updateBaseApp();
        proContactEntity.collectAuxLocation();
        proContactEntity.resetBaseApp();
        coreMediaEntity.pauseMediaB();
        coreMediaEntity.runMediaStageR();
        coreMediaEntity.runMediaStageQ();
    }

    /**
     * Called only from onCreate; three app-data steps, then four media stages.
     */
    private void loadAuthTextInfo() {
        BaseAppData baseAppData = new BaseAppData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        baseAppData.init();
        coreMediaEntity.init();
        baseAppData.runMatchStageTwice();
        baseAppData.runExtMatchStage();
        baseAppData.runProcessLocationStage();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageL();
        coreMediaEntity.runMediaStageP();
        coreMediaEntity.runMediaStageA();
    }

    /**
     * Called only from onCreate; five server steps, then three media stages.
     */
    private void attachThemeToolsList() {
        AuxServerEntity auxServerEntity = new AuxServerEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        auxServerEntity.init();
        coreMediaEntity.init();
        auxServerEntity.runAlExt();
        auxServerEntity.runPbkAndLog();
        auxServerEntity.runTkcAndJson();
        auxServerEntity.runGqeAndEncode();
        auxServerEntity.runC9Twice();
        coreMediaEntity.runMediaStageV();
        coreMediaEntity.runMediaStageJ();
        coreMediaEntity.runMediaStageL();
    }

    /**
     * Called only from onCreate; four api steps, then media stage I, runMediaRoutine and stage E.
     */
    private void createColorSensorData() {
        AppApiEntity appApiEntity = new AppApiEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appApiEntity.init();
        coreMediaEntity.init();
        appApiEntity.reportMediaVip();
        appApiEntity.syncCacheTwice();
        appApiEntity.syncGenJsonTwice();
        appApiEntity.pollAppSession();
        coreMediaEntity.runMediaStageI();
        coreMediaEntity.runMediaRoutine();
        coreMediaEntity.runMediaStageE();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the screen then gets no content
        // view, and the later view lookups return null and are skipped by their null checks.
        int layoutId = getResources().getIdentifier("ext_activity_color_contact", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ExtColorContactActivity", "Layout not found: ext_activity_color_contact");
        }
        String scene = null;
        // getStringExtra yields null when the extra is absent; scene stays null and "default"
        // appears in the log and in the status text.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        android.util.Log.d("ExtColorContactActivity", "ExtColorContactActivity created, scene=" + (scene != null ? scene : "default"));
        // The fourteen routines run synchronously in this order, before any widget is wired, so
        // slow steps delay the first frame.
        createSqlHtmlList();
        setupComponentTokenData();
        processContactDeviceStatus();
        refreshFontSearchStatus();
        setupModuleInfoData();
        prepareAppAboutData();
        startGroupBrowserList();
        fetchVideoSessionStatus();
        syncHelperHelpCache();
        startModuleResultEntity();
        buildSensorPayList();
        loadAuthTextInfo();
        attachThemeToolsList();
        createColorSensorData();
        // 默认 UI 组件绑定：按钮/文本/选择器/开关/输入框/组单选/进度/重试
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // An id of 0 means the name has no resource; the view is then null and each use below
        // checks for null, so any missing widget just turns its feature off.
        final android.widget.TextView tvStatus = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
        final android.view.View progress = progId != 0 ? findViewById(progId) : null;
        final android.widget.EditText editText = etId != 0 ? (android.widget.EditText) findViewById(etId) : null;
        final android.widget.CheckBox checkBox = cbId != 0 ? (android.widget.CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner spinner = spId != 0 ? (android.widget.Spinner) findViewById(spId) : null;
        final android.widget.RadioGroup rg = rgId != 0 ? (android.widget.RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so the worker thread started by a click can post its UI update
        // back to the main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // One-element array serves as a counter the anonymous classes can change, since captured
        // locals must be effectively final; it is incremented in onClick and read in the posted
        // runnable, both on the main thread.
        final int[] clickSeq = new int[1];
        // Same file and keys that onResume reads: last_type, last_mode and last_action_ts.
        final android.content.SharedPreferences sp = getSharedPreferences("ExtColorContactActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and rewrites this view, so the scene text is replaced
        // before the user sees it.
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        // 初始化 Spinner 选项
        if (spinner != null) {
            // A non-empty adapter makes the spinner select position 0, so type reads "alpha" until
            // the user changes it.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(ad);
        }

        if (btnId != 0) {
            android.view.View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            // Empty input when the field is absent; the text is shown as typed,
                            // with no trimming or checks.
                            String input = editText != null ? editText.getText().toString() : "";
                            boolean checked = checkBox != null && checkBox.isChecked();
                            String type = spinner != null && spinner.getSelectedItem() != null ? spinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // leaves mode as "none". A missing group yields -1 too.
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            // The radio ids are 0 when missing and checkedId is -1 when nothing is
                            // checked, so these never match by accident; with rb_b checked, mode
                            // becomes "B".
                            if (checkedId == rbAId) mode = "A"; else if (checkedId == rbBId) mode = "B";

                            // The checkbox picks which routine reruns on each click; both run
                            // synchronously before the UI is touched.
                            if (checked) createSqlHtmlList(); else setupComponentTokenData();

                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + checked + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                            // 记录最后操作
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 模拟耗时并回到主线程更新 UI
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random is in [0,1), so the cast gives 0..399 and the
                                    // pause lasts 200 to 599 ms; an interrupt ends the pause early
                                    // and the update is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // With two quick clicks, seq is 1 and 2; the first
                                            // post sees 1 ≠ 2 and returns, so only the latest
                                            // click resets the text and hides the progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ExtColorContactActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception before the thread starts is logged and the click has
                            // no further effect; a progress view already shown stays visible.
                            android.util.Log.w("ExtColorContactActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            android.view.View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            // Reruns only this routine and sets "Retry"; it does not touch the
                            // progress view, the preferences or the click counter.
                            setupComponentTokenData();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("ExtColorContactActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so this routine
            // runs twice when the screen first opens.
            createSqlHtmlList();
            SharedPreferences sp = getSharedPreferences("ExtColorContactActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, and the status shows "idle";
            // after a click with "beta" and mode A it shows "last=<ms> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up again because the onCreate locals are out of scope here; a missing view
            // skips the update.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            // A failure in the routine or the reads is logged, and the rest of the update is
            // skipped.
            android.util.Log.w("ExtColorContactActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

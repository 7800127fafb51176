/*
 * Shows a pay screen whose layout and widgets are found by resource name at runtime, runs a fixed
 * series of helper routines, and wires an action button and a retry button. Every helper builds
 * fresh data objects, calls init on each, then calls a fixed sequence of their methods, so no
 * state carries between helpers through the activity. Widget references resolved once in onCreate
 * are captured by the click listeners. The action listener shares a tap counter with the delayed
 * main-thread reset it posts, and writes the last type, mode and time to private preferences,
 * which onResume reads back into the status text.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The activity declares no fields; all screen state lives in locals of onCreate that its listeners
 * capture.
 */
public class VipPayModelActivity extends Activity {
    private void attachColorDataList() {
        AuxDetailData mAuxDetailData = new AuxDetailData();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mAuxDetailData.init();
        mVipLayoutData.init();
        mAuxDetailData.runNotifyPass();
        mAuxDetailData.idleSpinFour();
        mAuxDetailData.idleSpinTwo();
        mAuxDetailData.runLayoutPassTwice();
        mVipLayoutData.prepareLayoutPass();
        mVipLayoutData.measureLayout();
        mVipLayoutData.arrangeLayout();
        mVipLayoutData.finishLayoutPass();
    }

    private void attachPlayerHelpData() {
        GenExtensionData mGenExtensionData = new GenExtensionData();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mGenExtensionData.init();
        mVipLayoutData.init();
        mGenExtensionData.recurseSession();
        mGenExtensionData.syncVipLayoutMl();
        mGenExtensionData.idleFour();
        mGenExtensionData.syncVipNotify();
        mVipLayoutData.prepareLayoutPass();
        mVipLayoutData.refreshLayoutCache();
        mVipLayoutData.clearLayoutCache();
    }

    private void bindCoreFileData() {
        BasePluginData mBasePluginData = new BasePluginData();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mBasePluginData.init();
        mVipLayoutData.init();
        mBasePluginData.runCameraSync();
        mBasePluginData.runAboutSync();
        mBasePluginData.runStatusCheck();
        mVipLayoutData.initBaseLayout();
        mVipLayoutData.resetThemeData();
    }

    /**
     * The db session is opened before the sort, load and index steps and closed before any layout
     * call, so the layout steps always run after the session has ended.
     */
    private void buildSortHtmlEntity() {
        ProDbEntity mProDbEntity = new ProDbEntity();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mProDbEntity.init();
        mVipLayoutData.init();
        mProDbEntity.openDbSession();
        mProDbEntity.sortDbRows();
        mProDbEntity.loadHtmlRows();
        mProDbEntity.buildSortIndex();
        mProDbEntity.closeDbSession();
        mVipLayoutData.bindLayoutViews();
        mVipLayoutData.sortLayoutItems();
        mVipLayoutData.renderLayoutHtml();
    }

    private void buildUserChartData() {
        GenApiEntity mGenApiEntity = new GenApiEntity();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mGenApiEntity.init();
        mVipLayoutData.init();
        mGenApiEntity.syncProNotifyTY();
        mGenApiEntity.syncVipLayout();
        mGenApiEntity.idleFive();
        mVipLayoutData.buildLayoutChart();
        mVipLayoutData.syncLayoutState();
        mVipLayoutData.loadLayoutConfig();
    }

    private void fetchApiProfileDetail() {
        AppGridData mAppGridData = new AppGridData();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mAppGridData.init();
        mVipLayoutData.init();
        mAppGridData.recursiveGridRefresh();
        mAppGridData.applyGridFilter();
        mAppGridData.warmUpGrid();
        mAppGridData.resetGridLayout();
        mVipLayoutData.arrangeLayout();
        mVipLayoutData.applyProfileLayout();
    }

    private void fetchMediaLocationList() {
        GenManagerData mGenManagerData = new GenManagerData();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mGenManagerData.init();
        mVipLayoutData.init();
        mGenManagerData.warmUpTwo();
        mGenManagerData.runAboutLoop();
        mGenManagerData.runAboutChain();
        mGenManagerData.runLocationChain();
        mGenManagerData.runWarmupChain();
        mVipLayoutData.refreshLayoutCache();
        mVipLayoutData.loadMediaLayout();
        mVipLayoutData.updateLocationLayout();
    }

    private void loadChatComponentData() {
        ProThemeData mProThemeData = new ProThemeData();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mProThemeData.init();
        mVipLayoutData.init();
        mProThemeData.warmUpPlaceholder();
        mProThemeData.renderBaseAbout();
        mProThemeData.layoutGraphPane();
        mProThemeData.flushTextBuffer();
        mVipLayoutData.applyChartLayout();
        mVipLayoutData.loadChatLayout();
        mVipLayoutData.bindLayoutViews();
    }

    private void loadLocationHelpInfo() {
        CoreResultEntity mCoreResultEntity = new CoreResultEntity();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mCoreResultEntity.init();
        mVipLayoutData.init();
        mCoreResultEntity.loadResultCache();
        mCoreResultEntity.loadResultIndex();
        mCoreResultEntity.reloadProfile();
        mCoreResultEntity.fetchCatalog();
        mCoreResultEntity.openDialog();
        mCoreResultEntity.idleTick();
        mVipLayoutData.applyHelpLayout();
        mVipLayoutData.updateNotifyLayout();
    }

    /**
     * Called from onCreate, from each action tap with the checkbox ticked, and from every
     * onResume. On a first launch it therefore runs twice before the user can tap, and each run
     * starts from new objects.
     */
    private void prepareCoreSystemConfig() {
        XmCommonData mXmCommonData = new XmCommonData();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mXmCommonData.init();
        mVipLayoutData.init();
        mXmCommonData.loadCommonConfig();
        mXmCommonData.prepareSystemConfig();
        mXmCommonData.applyCommonDefaults();
        mXmCommonData.validateCommonConfig();
        mXmCommonData.commitCommonConfig();
        mVipLayoutData.loadLayoutConfig();
        mVipLayoutData.resetLayoutState();
        mVipLayoutData.syncLayoutState();
    }

    private void refreshConfigChartConfig() {
        VipDataEntity mVipDataEntity = new VipDataEntity();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mVipDataEntity.init();
        mVipLayoutData.init();
        mVipDataEntity.dispatchSyncChain();
        mVipDataEntity.commitCommonChain();
        mVipDataEntity.resyncSessionPair();
        mVipDataEntity.scoreSessionSync();
        mVipDataEntity.waitCameraTick();
        mVipLayoutData.refreshConfigLayout();
        mVipLayoutData.resetLayoutState();
        mVipLayoutData.refreshLayoutCache();
        mVipLayoutData.applyChartLayout();
    }

    private void refreshDetailMediaCache() {
        VipAppData mVipAppData = new VipAppData();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mVipAppData.init();
        mVipLayoutData.init();
        mVipAppData.flushChatBuffer();
        mVipAppData.clearBaseEdit();
        mVipAppData.refreshAuxMediaPane();
        mVipAppData.refreshMediaPane();
        mVipLayoutData.cacheDetailLayout();
        mVipLayoutData.refreshMediaLayout();
        mVipLayoutData.invalidateDetailLayout();
        mVipLayoutData.syncLayoutState();
    }

    private void setupNotifyViewConfig() {
        BaseEntityData mBaseEntityData = new BaseEntityData();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mBaseEntityData.init();
        mVipLayoutData.init();
        mBaseEntityData.setupEntityOne();
        mBaseEntityData.setupEntityTwo();
        mBaseEntityData.setupEntityThree();
        mVipLayoutData.applyViewState();
        mVipLayoutData.updateNotifyLayout();
        mVipLayoutData.applyHelpLayout();
        mVipLayoutData.refreshLayoutCache();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is clear, and from the retry
     * button. Each call builds new objects, so repeated taps repeat the same sequence from
     * scratch.
     */
    private void syncMainComponentStatus() {
        ProTextData mProTextData = new ProTextData();
        VipLayoutData mVipLayoutData = new VipLayoutData();
        mProTextData.init();
        mVipLayoutData.init();
        mProTextData.loadServerText();
        mProTextData.loadProfileText();
        mProTextData.loadSystemText();
        mProTextData.loadCacheText();
        mProTextData.loadSplashText();
        mProTextData.loadBaseText();
        mVipLayoutData.applyViewState();
        mVipLayoutData.updateStatusLayout();
        mVipLayoutData.syncComponentLayout();
        mVipLayoutData.prepareLayoutPass();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name and type exists in this package.
        // The screen then has no content view, the code below still runs, and every view lookup is
        // guarded.
        int layoutId = getResources().getIdentifier("vip_activity_pay_model", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("VipPayModelActivity", "Layout not found: vip_activity_pay_model");
        }

        // getStringExtra gives null when the extra is absent. Null is kept here and shown as
        // "default" in both the log and the status view.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("VipPayModelActivity", "VipPayModelActivity created, scene=" + (scene != null ? scene : "default"));

        // These run in this fixed order on the main thread before any listener is attached. An
        // exception from one of them is not caught here and would stop onCreate.
        prepareCoreSystemConfig();
        syncMainComponentStatus();
        attachColorDataList();
        refreshDetailMediaCache();
        bindCoreFileData();
        attachPlayerHelpData();
        fetchApiProfileDetail();
        buildUserChartData();
        setupNotifyViewConfig();
        loadLocationHelpInfo();
        refreshConfigChartConfig();
        buildSortHtmlEntity();
        loadChatComponentData();
        fetchMediaLocationList();

        // Every id is resolved by name, and 0 means absent; each later use checks for it. The two
        // radio ids are never looked up as views, only compared with the group's checked id.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Resolved once and captured by the listeners below. Each is null when its id or view is
        // missing, so every use checks for null first.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox checkView = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spinnerView = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup groupView = groupId != 0 ? (RadioGroup) findViewById(groupId) : null;

        // Bound to the main looper so the thread started for each tap can hand its view updates
        // back to the UI thread, where views must be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter captured as a final
        // local. It is touched only on the main thread: incremented in onClick and read in the
        // posted reset.
        final int[] clickSeq = new int[1];
        // onResume reads this same file name and these keys; MODE_PRIVATE limits the file to this
        // app.
        final android.content.SharedPreferences prefs = getSharedPreferences(
            "VipPayModelActivity", MODE_PRIVATE);

        // populate spinner
        if (spinnerView != null) {
            // Three fixed entries. Once the adapter is set, the spinner selects position 0, so the
            // action reads "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }

        if (statusView != null) {
            // onResume runs after onCreate and rewrites this view, so this scene text is replaced
            // by onResume's text on every start.
            statusView.setText(scene != null ? scene : "default");
        }

        // action button: read the inputs, persist them and run background work
        if (actionId != 0) {
            View actionBtn = findViewById(actionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // gather parameters from the inputs
                            String text = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = checkView != null && checkView.isChecked();
                            // Falls back to "none" when the spinner or its selected item is
                            // absent.
                            String selectedType = spinnerView != null && spinnerView.getSelectedItem() != null
                                    ? spinnerView.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1 is
                            // used when the group is absent. Mode becomes "A" or "B" only when the
                            // value equals the resolved radio id.
                            int modeId = groupView != null ? groupView.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = modeId == rbAId ? "A" : (modeId == rbBId ? "B" : "none");

                            // the checkbox picks which internal routine runs
                            if (enabled) prepareCoreSystemConfig(); else syncMainComponentStatus();

                            if (statusView != null) {
                                statusView.setText("Action: " + text + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }

                            if (progressView != null) progressView.setVisibility(View.VISIBLE);

                            // persist a small event
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // after a random delay, reset the status and hide the progress on the main thread
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms: Math.random() lies in [0,1), and
                                        // multiplying by 400 then truncating gives 0..399. An
                                        // interrupt ends the wait early, and the reset is still
                                        // posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ie) { }
                                    // Each tap starts its own thread, so rapid taps post several
                                    // resets, and only the latest tap's one clears status and
                                    // progress.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread after every earlier tap's
                                            // increment, so a post from an older tap always sees a
                                            // higher counter than its own seq.
                                            if (seq != clickSeq[0]) return;
                                            if (statusView != null) statusView.setText("VipPayModelActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // If the failure happens after the progress view is shown but before
                            // the counter is incremented, no reset is scheduled. The progress then
                            // stays visible until a later tap's reset hides it.
                            android.util.Log.w("VipPayModelActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // retry button: re-run the component sync and reflect status
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves clickSeq unchanged, so a reset still pending from the
                            // last action tap will later replace "Retry" with the ready text and
                            // hide the progress.
                            syncMainComponentStatus();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("VipPayModelActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // refresh config and show the persisted state
        try {
            // On a first start this is the second run of this routine, after the one in onCreate.
            prepareCoreSystemConfig();
            android.content.SharedPreferences prefs = getSharedPreferences(
                "VipPayModelActivity", MODE_PRIVATE);
            // The defaults are 0 for the time and empty strings for type and mode, so a device
            // with no recorded tap shows "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because onCreate's locals are out of scope here. A missing id or
            // view skips the update.
            int stId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView st = stId != 0 ? (TextView) findViewById(stId) : null;
            if (st != null) st.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
        } catch (Exception e) {
            // Any exception from the helper or the preference reads is logged with its message,
            // and the status text is left as it was.
            android.util.Log.w("VipPayModelActivity", "onResume action failed: " + e.getMessage());
        }
    }

}

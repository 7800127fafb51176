/*
 * Builds a screen whose layout and widgets are looked up by resource name, so each widget may be
 * absent and every use is null-checked. Creation runs fifteen private helpers in a fixed order;
 * each helper makes its own new objects, calls init on them first and then runs a set sequence of
 * calls, keeping nothing in fields. The action button reads the input widgets, runs one of two
 * helpers depending on the checkbox, saves the chosen type and mode with a timestamp to
 * preferences, and shows a progress view. A background thread then posts back to the main thread
 * after a short random delay. On resume, the saved values are read back into the status text.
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
 * Keeps no fields; every view reference and the click counter are locals captured by the listeners
 * created in onCreate.
 */
public class VipAudioCacheActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view from the layout if it exists.
        int layoutId = getResources().getIdentifier("vip_activity_audio_cache", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipAudioCacheActivity", "Layout not found: vip_activity_audio_cache");
        }

        // The scene extra is optional; when it is null, both the log line and the status text fall
        // back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipAudioCacheActivity", "VipAudioCacheActivity created, scene=" + (scene != null ? scene : "default"));

		// These helpers run on the main thread before any view is wired up. Each one builds its
		// own instances, so changing their order here changes only the order of the calls, not any
		// state shared through this class.
		loadLoginAppCache();
		fetchGuideAudioInfo();
		initStyleLogList();
		loadDeviceTeamInfo();
		refreshDataGuideStatus();
		buildHomeTermsConfig();
		buildAdapterFilterInfo();
		applyProfileMediaStatus();
		setupSortSettingCache();
		bindTextFileInfo();
		startEditCacheList();
		loadFileUtilsData();
		renderClientApiDetail();
		buildHelpOrderStatus();
		setupDataCommonCache();
		// Ids are resolved by name and are 0 when absent; rbA and rbB are kept only as raw ids to
		// compare against the group's checked id.
		int btnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null either when its id is 0 or when the current layout has no view with
        // that id.
        final TextView tv = tvStatus != 0 ? (TextView) findViewById(tvStatus) : null;
        final View pb = pbLoading != 0 ? findViewById(pbLoading) : null;
        final EditText et = etInput != 0 ? (EditText) findViewById(etInput) : null;
        final CheckBox cb = cbEnable != 0 ? (CheckBox) findViewById(cbEnable) : null;
        final Spinner sp = spType != 0 ? (Spinner) findViewById(spType) : null;
        final RadioGroup rg = rgMode != 0 ? (RadioGroup) findViewById(rgMode) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a captured counter; it is
        // only read and written on the main thread, so it needs no locking.
        final int[] clickSeq = new int[1];
        // Mode 0 is MODE_PRIVATE; onResume opens the same file name to read back what the action
        // button writes here.
        final SharedPreferences sp2 = getSharedPreferences("VipAudioCacheActivity", 0);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // The three entries are fixed, so selectedType in the click handler is "alpha",
            // "beta", "gamma" or "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{
                "alpha", "beta", "gamma"
            });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnAction != 0) {
            View btn = findViewById(btnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String selectedType = "none";
                            if (sp != null && sp.getSelectedItem() != null) selectedType = sp.getSelectedItem().toString();
                            String selectedMode = "none";
                            // With no radio group, View.NO_ID (-1) can match neither rbA nor rbB,
                            // so the mode stays "none"; if rb_b is checked, the mode becomes "B".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbA) selectedMode = "A";
                            else if (checkedId == rbB) selectedMode = "B";
                            // The checkbox picks which helper runs on each click, and that helper
                            // runs synchronously before the status text is updated.
                            if (checked) {
                                loadLoginAppCache();
                            } else {
                                fetchGuideAudioInfo();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + checked + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // apply() writes to disk asynchronously; the timestamp is what
                            // onResume uses to tell a saved action (ts > 0) from no action yet.
                            sp2.edit().putString("last_type", selectedType).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click takes a new sequence number, so only the newest click's
                            // delayed callback updates the UI. Two quick clicks give seq 1 and 2,
                            // and the callback for 1 sees 1 != 2 and returns, leaving the progress
                            // view visible until callback 2 runs.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is between 200 and 599 ms. An interrupt only
                                        // shortens it; the callback is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // Views may only be touched on the main thread, so the result
                                    // is posted to the main-looper handler rather than set from
                                    // the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) {
                                                tv.setText("VipAudioCacheActivity ready");
                                            }
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("VipAudioCacheActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetry != 0) {
            View btn = findViewById(btnRetry);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs the same helper as an unchecked action, but it
                            // does not save preferences or show progress.
                            fetchGuideAudioInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipAudioCacheActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume also runs right after onCreate, so on first start loadLoginAppCache runs twice, and
     * the status text set from the scene is replaced at once by "idle" or the last saved action.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            loadLoginAppCache();
            SharedPreferences sp2 = getSharedPreferences("VipAudioCacheActivity", 0);
            // A stored timestamp of 0 means no action has been saved, and the text shows "idle";
            // otherwise it shows, for example, "last=<millis> type=beta mode=A".
            long ts = sp2.getLong("last_action_ts", 0L);
            String type = sp2.getString("last_type", "");
            String mode = sp2.getString("last_mode", "");
            int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatus != 0 ? (TextView) findViewById(tvStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("VipAudioCacheActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs from onCreate, from every onResume and from the action button when the checkbox is
     * checked; both objects get init before any other call.
     */
    private void loadLoginAppCache() {
        CoreCoreData m = new CoreCoreData();
        CoreMediaEntity d = new CoreMediaEntity();
        m.init();
        d.init();
        m.warmUpCache();
        m.checkLoginState();
        m.restoreSession();
        d.runMediaStageJ();
        d.runMediaStageH();
        d.runMediaStageN();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked and from the retry
     * button.
     */
    private void fetchGuideAudioInfo() {
        CoreCacheEntity i = new CoreCacheEntity();
        CoreMediaEntity p = new CoreMediaEntity();
        i.init();
        p.init();
        i.runMediaCycle();
        i.runAppManagerCycle();
        i.idleLoop3();
        p.runMediaStageC();
        p.runMediaStageT();
        p.runMediaStageV();
    }

    /**
     * Runs once, from onCreate only, with init on both objects before their three calls each.
     */
    private void initStyleLogList() {
        CoreCacheEntity i = new CoreCacheEntity();
        CoreMediaEntity p = new CoreMediaEntity();
        i.init();
        p.init();
        i.idleCycle();
        i.runLoginFourCycle();
        i.runAppManagerCycle();
        p.runMediaStageI();
        p.runMediaStageK();
        p.runMediaStageM();
    }

    /**
     * Runs once, from onCreate; the three calls on m come before the four on d.
     */
    private void loadDeviceTeamInfo() {
        ModPrivacyEntity m = new ModPrivacyEntity();
        CoreMediaEntity d = new CoreMediaEntity();
        m.init();
        d.init();
        m.runSessionCycle();
        m.runStyleCycle();
        m.runExtSync();
        d.runMediaStageH();
        d.pauseMediaC();
        d.runMediaStageA();
        d.runMediaStageU();
    }

    /**
     * Runs once, from onCreate; d finishes all of its calls before l's four calls begin.
     */
    private void refreshDataGuideStatus() {
        CoreMediaEntity d = new CoreMediaEntity();
        VipHomeEntity l = new VipHomeEntity();
        d.init();
        l.init();
        d.pauseMediaB();
        d.pauseMediaC();
        d.runMediaStageK();
        l.pauseStageC();
        l.runLoginSequence();
        l.runEditSequence();
        l.runExtraStage();
    }

    /**
     * Runs once, from onCreate; all four calls on e come before the four on f.
     */
    private void buildHomeTermsConfig() {
        AuxServerEntity e = new AuxServerEntity();
        CoreMediaEntity f = new CoreMediaEntity();
        e.init();
        f.init();
        e.runW0AndLocation();
        e.runPbkTwiceContact();
        e.runPbkAndLog();
        e.runGqeAndEncode();
        f.runMediaStageJ();
        f.pauseMediaC();
        f.runMediaStageI();
        f.runMediaStageU();
    }

    /**
     * Runs once, from onCreate, following the same init-first pattern as the other helpers.
     */
    private void buildAdapterFilterInfo() {
        AppTermsData l = new AppTermsData();
        CoreMediaEntity f = new CoreMediaEntity();
        l.init();
        f.init();
        l.runJsonCheck();
        l.runGroupCheck();
        l.pauseTriple();
        l.runDataSetup();
        f.runMediaStageJ();
        f.runMediaStageV();
        f.runMediaStageA();
    }

    /**
     * Runs once, from onCreate; it makes six calls on m, then three on d.
     */
    private void applyProfileMediaStatus() {
        CoreCoreData m = new CoreCoreData();
        CoreMediaEntity d = new CoreMediaEntity();
        m.init();
        d.init();
        m.resetState();
        m.refreshCache();
        m.syncSettings();
        m.clearBuffers();
        m.prepareIndex();
        m.flushQueue();
        d.runMediaStageH();
        d.runMediaStageQ();
        d.runMediaStageE();
    }

    /**
     * Runs once, from onCreate; it makes five calls on g, then two on f.
     */
    private void setupSortSettingCache() {
        VipLogEntity g = new VipLogEntity();
        CoreMediaEntity f = new CoreMediaEntity();
        g.init();
        f.init();
        g.loadLogEntries();
        g.trimLogs();
        g.exportLogs();
        g.clearLogs();
        g.syncLogs();
        f.runMediaStageV();
        f.runMediaStageM();
    }

    /**
     * Runs once, from onCreate; it makes three calls on l, then two on f.
     */
    private void bindTextFileInfo() {
        GenThemeData l = new GenThemeData();
        CoreMediaEntity f = new CoreMediaEntity();
        l.init();
        f.init();
        l.applyThemeColors();
        l.loadThemeFonts();
        l.saveThemePrefs();
        f.runMediaStageM();
        f.runMediaStageQ();
    }

    /**
     * Runs once, from onCreate; all four calls on g come before the four on f.
     */
    private void startEditCacheList() {
        AppSessionEntity g = new AppSessionEntity();
        CoreMediaEntity f = new CoreMediaEntity();
        g.init();
        f.init();
        g.openSession();
        g.touchSession();
        g.closeSession();
        g.saveSession();
        f.pauseMediaC();
        f.runMediaStageA();
        f.runMediaStageL();
        f.runMediaStageR();
    }

    /**
     * Runs once, from onCreate; it makes three calls on l, then four on f.
     */
    private void loadFileUtilsData() {
        CoreMatchData l = new CoreMatchData();
        CoreMediaEntity f = new CoreMediaEntity();
        l.init();
        f.init();
        l.runStageS();
        l.runStageE();
        l.runStageC();
        f.runMediaStageO();
        f.runMediaStageF();
        f.runMediaStageC();
        f.runMediaStageU();
    }

    /**
     * Runs once, from onCreate; all three calls on e come before the four on f.
     */
    private void renderClientApiDetail() {
        ExtCoreEntity e = new ExtCoreEntity();
        CoreMediaEntity f = new CoreMediaEntity();
        e.init();
        f.init();
        e.runCallPair();
        e.runSingleStep();
        e.runChainSix();
        f.runMediaStageF();
        f.runMediaStageA();
        f.runMediaStageJ();
        f.runMediaStageD();
    }

    /**
     * Runs once, from onCreate; it makes five calls on m, then three on d.
     */
    private void buildHelpOrderStatus() {
        ModProfileEntity m = new ModProfileEntity();
        CoreMediaEntity d = new CoreMediaEntity();
        m.init();
        d.init();
        m.prepareSessionLayer();
        m.loadAppGroup();
        m.idleCheck();
        m.runFullReload();
        m.runQuickStart();
        d.runMediaStageS();
        d.runMediaStageA();
        d.runMediaStageG();
    }

    /**
     * Runs last in onCreate; unlike the other helpers, its calls on the media object come first,
     * before the two on l.
     */
    private void setupDataCommonCache() {
        CoreMediaEntity f = new CoreMediaEntity();
        VipHomeEntity l = new VipHomeEntity();
        f.init();
        l.init();
        f.runMediaStageK();
        f.runMediaStageA();
        f.runMediaStageD();
        f.runMediaStageE();
        l.runLocationStage();
        l.runApiSequence();
    }
}

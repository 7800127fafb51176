/*
 * Activity that looks up its layout and view ids by name at runtime, so any missing resource
 * leaves that view null and the code skips it. onCreate runs nine private helper routines in a
 * fixed order, fills a spinner and wires an action button and a retry button. Each helper builds
 * fresh objects, calls init on both, then makes its other calls, so no helper state carries over
 * between runs. The action click saves type, mode and timestamp to a preference file named after
 * the activity, and onResume reads that file back into the status text. A click counter shared
 * between the click handler and a posted runnable lets only the newest click reset the status.
 */
package com.lorleno.sports.baselib.data;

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

public class GenManagerJsonActivity extends Activity {
    /**
     * Runs from onCreate, from onResume and from the action click when the checkbox is checked, so
     * on first launch it runs at least twice.
     */
    private void renderSettingViewDetail() {
        ExtFeedbackData ctr = new ExtFeedbackData();
        GenClientData bm = new GenClientData();
        ctr.init();
        bm.init();
        ctr.runProfileK();
        ctr.runLoginPair();
        ctr.runModLoginPair();
        ctr.idleJ();
        ctr.runTextH();
        bm.updateClientStatus();
        bm.applyClientSettings();
    }

    /**
     * Runs from onCreate, from the action click when the checkbox is unchecked, and from the retry
     * button.
     */
    private void attachHelpServerStatus() {
        ProAdapterData cfg = new ProAdapterData();
        GenClientData bm = new GenClientData();
        cfg.init();
        bm.init();
        cfg.updateExtensionState();
        cfg.syncSessionState();
        cfg.renderImageStore();
        cfg.idleWaitC();
        bm.prepareClientSession();
        bm.refreshClientState();
        bm.validateClientConfig();
        bm.updateClientStatus();
    }

    private void attachFileAboutList() {
        ExtFileData ext = new ExtFileData();
        GenClientData bm = new GenClientData();
        ext.init();
        bm.init();
        ext.syncViewEntity();
        ext.pauseFiveTicksB();
        ext.pauseTwoTicksC();
        ext.refreshViewSnapshot();
        ext.pauseOneTickC();
        bm.syncClientCache();
        bm.flushClientQueue();
    }

    /**
     * Uses its own ProGuideEntity instance, separate from the one bindHomeEntityStatus creates, so
     * the two share nothing.
     */
    private void setupDeviceScoreDetail() {
        ProGuideEntity mgr = new ProGuideEntity();
        GenClientData bm = new GenClientData();
        mgr.init();
        bm.init();
        mgr.idleFiveC();
        mgr.idleTwo();
        mgr.runTextListPath();
        bm.prepareClientSession();
        bm.computeClientScore();
        bm.persistClientData();
    }

    private void loadChartSystemStatus() {
        AppDeviceData bh = new AppDeviceData();
        GenClientData bm = new GenClientData();
        bh.init();
        bm.init();
        bh.recurseCoreGroup();
        bh.idleTwoDevice();
        bh.runVipDeviceI39();
        bh.runExtFileReset();
        bh.runExtFileFour();
        bm.checkClientHealth();
        bm.syncClientCache();
        bm.clearClientBuffer();
        bm.notifyClientListeners();
    }

    private void renderSortImageData() {
        CoreLoginEntity store = new CoreLoginEntity();
        GenClientData bm = new GenClientData();
        store.init();
        bm.init();
        store.syncExtVideo();
        store.validateLoginState();
        store.refreshGroupFeedback();
        bm.refreshClientState();
        bm.clearClientBuffer();
        bm.loadClientProfile();
        bm.flushClientQueue();
    }

    private void fetchStyleSettingData() {
        VipDeviceData task = new VipDeviceData();
        GenClientData bm = new GenClientData();
        task.init();
        bm.init();
        task.deviceStep();
        task.commonStep();
        task.waitShort();
        task.componentLoop();
        bm.refreshClientState();
        bm.scheduleClientTask();
        bm.prepareClientSession();
        bm.releaseClientResources();
    }

    private void buildBaseTeamDetail() {
        CoreCommonData mod = new CoreCommonData();
        GenClientData bm = new GenClientData();
        mod.init();
        bm.init();
        mod.initCommonEntries();
        mod.syncCommonEntries();
        mod.refreshCommonCache();
        mod.finalizeCommonState();
        bm.applyClientSettings();
        bm.updateClientStatus();
        bm.clearClientBuffer();
        bm.refreshClientState();
    }

    private void bindHomeEntityStatus() {
        ProGuideEntity mgr = new ProGuideEntity();
        GenClientData bm = new GenClientData();
        mgr.init();
        bm.init();
        mgr.runGroupPairs();
        mgr.idleTwo();
        mgr.runCameraPath();
        mgr.runGroupChain();
        mgr.runSensorPairs();
        mgr.runAdapterGroupPath();
        bm.prepareClientSession();
        bm.loadClientProfile();
        bm.resetClientCounters();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; then no content view is set, later
        // findViewById calls find nothing, and the null checks below keep the activity running
        // with an empty screen.
        int layoutId = getResources().getIdentifier("gen_activity_manager_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenManagerJsonActivity", "Layout not found: gen_activity_manager_json");
        }
        // scene is null when there is no intent or no "scene" extra, and it is shown as "default"
        // in the log and the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("GenManagerJsonActivity", "GenManagerJsonActivity created, scene=" + (scene != null ? scene : "default"));
        // All nine helpers run one after another on the main thread before any view is wired, so
        // their time adds to the activity's start-up delay.
        renderSettingViewDetail();
        attachHelpServerStatus();
        attachFileAboutList();
        setupDeviceScoreDetail();
        loadChartSystemStatus();
        renderSortImageData();
        fetchStyleSettingData();
        buildBaseTeamDetail();
        bindHomeEntityStatus();
        // Each id is 0 when the name is not found, and the matching view below then stays null;
        // rb_a and rb_b are only compared, never looked up as views.
        int btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progress_loading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int et_input = getResources().getIdentifier("et_input", "id", getPackageName());
        int cb_enable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int sp_type = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rg_mode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView tv = (tv_status != 0) ? (TextView) findViewById(tv_status) : null;
        View progress = (progress_loading != 0) ? findViewById(progress_loading) : null;
        EditText et = (et_input != 0) ? (EditText) findViewById(et_input) : null;
        CheckBox cb = (cb_enable != 0) ? (CheckBox) findViewById(cb_enable) : null;
        Spinner sp = (sp_type != 0) ? (Spinner) findViewById(sp_type) : null;
        RadioGroup rg = (rg_mode != 0) ? (RadioGroup) findViewById(rg_mode) : null;

        // Bound to the main looper so the background thread below can hand UI updates back to the
        // main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array so the anonymous classes can change a value held by a final
        // reference; it holds the number of the newest action click.
        final int[] clickSeq = new int[1];
        // The same file name that onResume reads, which links the saved click data to the status
        // shown on resume.
        final SharedPreferences prefs = getSharedPreferences("GenManagerJsonActivity", MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // Spinner population with static values
        if (sp != null) {
            // Three fixed entries; the selected entry's text becomes the "type" value on click.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btn_action != 0) {
            View btn = findViewById(btn_action);
            if (btn != null) {
                // Final copies so the anonymous listener can capture the views found above; any of
                // them may be null.
                final EditText et2 = et;
                final CheckBox cb2 = cb;
                final Spinner sp2 = sp;
                final RadioGroup rg2 = rg;
                final TextView tv2 = tv;
                final View progress2 = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = (et2 != null) ? et2.getText().toString() : "";
                            boolean flag = (cb2 != null) && cb2.isChecked();
                            // Falls back to "none" when the spinner is absent or has no selection.
                            String type = (sp2 != null && sp2.getSelectedItem() != null) ? sp2.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives View.NO_ID (-1) when nothing is
                            // checked; if rb_a's name was not found it is 0, so -1 matches neither
                            // id and modeSel stays "none".
                            int m = (rg2 != null) ? rg2.getCheckedRadioButtonId() : View.NO_ID;
                            String modeSel = "none";
                            if (m == rb_a) {
                                modeSel = "A";
                            } else if (m == rb_b) {
                                modeSel = "B";
                            }
                            // The checkbox decides which of the two helper routines this click
                            // runs.
                            if (flag) {
                                renderSettingViewDetail();
                            } else {
                                attachHelpServerStatus();
                            }
                            if (tv2 != null) {
                                tv2.setText("Action: " + input + " enable=" + flag + " type=" + type + " mode=" + modeSel);
                            }
                            if (progress2 != null) {
                                progress2.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background; these three keys are exactly the
                            // ones onResume reads.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", modeSel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Simulated background work, then reset the status on the main thread
                            final int seq = ++clickSeq[0];
                            // The delay is 200 to 599 ms, because Math.random() is below 1, so the
                            // cast gives 0 to 399; an interrupt only shortens the wait, and the
                            // reset is posted anyway.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // goes through mainHandler instead of running on this thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // For example, two quick clicks get seq 1 and 2; when
                                            // click 1's runnable runs, clickSeq[0] is already 2,
                                            // so it returns and only click 2's runnable resets the
                                            // status; the counter is read and written only on the
                                            // main thread.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv2 != null) {
                                                tv2.setText("GenManagerJsonActivity ready");
                                            }
                                            if (progress2 != null) {
                                                progress2.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // On failure nothing is shown on screen; text or progress changes made
                            // before the exception stay as they are.
                            Log.w("GenManagerJsonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry does not change clickSeq, so a reset still pending from an earlier action click
        // can later replace "Retry" with "GenManagerJsonActivity ready".
        if (btn_retry != 0) {
            View btn2 = findViewById(btn_retry);
            if (btn2 != null) {
                final TextView tv2 = tv;
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            attachHelpServerStatus();
                            if (tv2 != null) {
                                tv2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenManagerJsonActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first launch the scene text set in
        // onCreate is replaced here by "idle" or by the last saved action.
        super.onResume();
        try {
            renderSettingViewDetail();
            SharedPreferences prefs = getSharedPreferences("GenManagerJsonActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved in this preference file, and the
            // status then reads "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id is looked up again here because onCreate keeps its views only in local
            // variables.
            int tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tv_status != 0) ? (TextView) findViewById(tv_status) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // A failure in the helper call is logged and skips the status update below it.
            Log.w("GenManagerJsonActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

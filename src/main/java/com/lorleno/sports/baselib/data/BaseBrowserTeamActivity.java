/*
 * Sets up a screen whose layout and views are found by resource name at runtime, so every view
 * reference may be null and each use is guarded. onCreate runs thirteen private helper routines in
 * a fixed order on the main thread, then wires an action button and a retry button. onResume runs
 * one helper again and rewrites the status line from saved preferences. Each helper builds fresh
 * local objects, calls init on them and then a fixed series of their methods, so the activity's
 * own fields carry nothing between runs. The action button stores its last inputs in a private
 * SharedPreferences file that onResume reads back, and it uses a shared click counter with a
 * main-thread Handler so that only the newest delayed update changes the views.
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

public class BaseBrowserTeamActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the app's package has no layout of that name; then no
        // content view is set, the later findViewById calls return null, and the null checks below
        // absorb that.
        final int layoutId = getResources().getIdentifier("base_activity_browser_team", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseBrowserTeamActivity", "Layout not found: base_activity_browser_team");
        }

        // The scene extra is optional: a missing intent or extra leaves scene null, which is
        // logged and shown as "default".
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseBrowserTeamActivity", "BaseBrowserTeamActivity created, scene=" + (scene != null ? scene : "default"));

        // These thirteen calls run synchronously on the main thread before any listener is
        // attached; they are not inside a try, so an exception from any of them leaves onCreate.
        buildTextDbEntity();
        loadReportWidgetDetail();
        renderFontBrowserStatus();
        setupMainNotifyInfo();
        prepareComponentLogStatus();
        attachComponentSystemCache();
        prepareMediaDbCache();
        updateStatusTeamDetail();
        buildSortMediaConfig();
        setupApiModuleEntity();
        renderClientManagerData();
        attachAboutServerStatus();
        initManagerOrderData();

        // Each id is 0 when the resource name is absent, and the matching view variable below is
        // then null.
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinnerType = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadioGroupMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio ids are only compared with the group's checked id, so a missing one never
        // matches and the mode falls back to "none".
        final int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View pb = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = (idEnable != 0) ? (CheckBox) findViewById(idEnable) : null;
        final Spinner sp = (idSpinnerType != 0) ? (Spinner) findViewById(idSpinnerType) : null;
        final RadioGroup rg = (idRadioGroupMode != 0) ? (RadioGroup) findViewById(idRadioGroupMode) : null;

        // The background timer threads post through this handler so that their view updates run on
        // the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and the posted runnables share a mutable
        // counter while the captured reference stays final; it is incremented in onClick and read
        // in posted runnables, both on the main thread.
        final int[] clickSeq = new int[1];
        // The file name and keys match what onResume reads, so the last action is still there
        // after the activity is paused and resumed.
        final SharedPreferences prefs = getSharedPreferences("BaseBrowserTeamActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idAction != 0) {
            final View btn = findViewById(idAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Every input has a fallback: empty text with no field, false with no
                            // checkbox, "none" with no spinner or no selection, and -1 for the
                            // checked id with no radio group, which matches neither radio id.
                            final String input = (et != null) ? et.getText().toString() : "";
                            final boolean enabled = (cb != null) && cb.isChecked();
                            final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            final int rgid = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            // Example: text "hi", box checked, spinner on "beta" and rb_b checked
                            // give enable=true, type=beta and mode=B, so the status reads "Action:
                            // hi enable=true type=beta mode=B".
                            final String mode = (rgid == idRadioA) ? "A" : (rgid == idRadioB) ? "B" : "none";

                            // The checkbox picks which helper runs, and that helper runs on the
                            // main thread before the status text and progress view change.
                            if (enabled) {
                                buildTextDbEntity();
                            } else {
                                loadReportWidgetDetail();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (pb != null) pb.setVisibility(View.VISIBLE);

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a following onResume already sees these
                            // values.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Each click starts its own thread. Quick repeated clicks start
                            // overlapping timers, and only the latest click's one sets the final
                            // text.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random lies in [0, 1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms.
                                        int delay = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks take seq 1 and 2; the
                                            // runnable from click 1 sees clickSeq at 2 and
                                            // returns, so the progress view stays visible until
                                            // the runnable from click 2 hides it.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("BaseBrowserTeamActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown while the click is handled are caught here;
                            // the timer thread and its posted runnable run later, outside this
                            // try.
                            Log.w("BaseBrowserTeamActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            final View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs loadReportWidgetDetail whatever the checkbox
                            // shows, and it leaves the counter, preferences and progress view
                            // alone, so a timer still pending from an earlier action click later
                            // replaces "Retry" with "BaseBrowserTeamActivity ready".
                            loadReportWidgetDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseBrowserTeamActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after the first onCreate, so on launch buildTextDbEntity runs twice
        // and the scene text set in onCreate is replaced at once by "idle" or the saved summary.
        try {
            buildTextDbEntity();
            SharedPreferences prefs = getSharedPreferences("BaseBrowserTeamActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept its view references in
            // locals, not fields.
            final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                // A timestamp of 0 is the default for a key never written and means no action has
                // been saved; otherwise the text is "last=" followed by the epoch milliseconds,
                // then the saved type and mode.
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseBrowserTeamActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from an action click with the box checked; the
     * objects are local, so each call starts from newly built instances and drops them on return.
     */
    private void buildTextDbEntity() {
        ExtImageData data = new ExtImageData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.spinWaitFour();
        data.recurseFeedback();
        data.pauseBriefly();
        data.runPluginPass();
        data.runImageStep();
        clientData.runClientInit();
        clientData.runClientCheck();
        clientData.runClientSync();
    }

    /**
     * Called from onCreate, from an action click with the box unchecked, and from the retry
     * button.
     */
    private void loadReportWidgetDetail() {
        ExtImageData data = new ExtImageData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.recurseFeedback();
        data.idleLoopOnce();
        data.pauseBriefly();
        clientData.runClientStart();
        clientData.runClientPrepare();
        clientData.runClientPoll();
        clientData.runClientNotify();
    }

    /**
     * Like the helpers that follow, this one runs only once, from onCreate: it builds a data
     * object and a GenClientData, calls init on both before anything else, then runs the data
     * object's sequence before the client's.
     */
    private void renderFontBrowserStatus() {
        ProPluginData data = new ProPluginData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.runViewSequence();
        data.pauseThree();
        data.pauseFive();
        data.runDeviceSequence();
        data.pauseOnce();
        clientData.runClientFlush();
        clientData.runClientNotify();
    }

    private void setupMainNotifyInfo() {
        ProPluginData data = new ProPluginData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.pingExtensionChain();
        data.runFeedbackTwice();
        data.recurseList();
        data.pauseFiveBatch();
        clientData.runClientStart();
        clientData.runClientLoad();
    }

    private void prepareComponentLogStatus() {
        ExtFeedbackData data = new ExtFeedbackData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.runProfileYPair();
        data.runModLoginPair();
        data.runFileA();
        data.runComponentT();
        clientData.runClientPrepare();
        clientData.runClientReset();
        clientData.runClientRefresh();
    }

    private void attachComponentSystemCache() {
        ExtViewEntity data = new ExtViewEntity();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.pollComponentTicks();
        data.refreshFileCycle();
        data.loadTextSession();
        data.syncCommonList();
        clientData.runClientPrepare();
        clientData.runClientClear();
    }

    private void prepareMediaDbCache() {
        ProPluginData data = new ProPluginData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.recurseList();
        data.runFeedbackTwice();
        data.runBaseChain();
        clientData.runClientInit();
        clientData.runClientSync();
    }

    private void updateStatusTeamDetail() {
        ProGuideEntity data = new ProGuideEntity();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.idleFiveC();
        data.runFeedbackPath();
        data.runDevicePath();
        data.idleTwo();
        data.runGroupChain();
        clientData.runClientApply();
        clientData.runClientLoad();
        clientData.runClientValidate();
        clientData.runClientFlush();
    }

    private void buildSortMediaConfig() {
        ProAdapterData data = new ProAdapterData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.rebuildComponentData();
        data.loadProfileInfo();
        data.loadExtensionConfig();
        data.refreshTextEntries();
        clientData.runClientReset();
        clientData.runClientFlush();
        clientData.runClientCheck();
        clientData.runClientLoad();
    }

    private void setupApiModuleEntity() {
        ModLoginEntity data = new ModLoginEntity();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.spinGroupRecursive();
        data.runFileChain();
        data.spinOnce();
        data.runVideoChain();
        data.runExtensionChain();
        clientData.runClientBind();
        clientData.runClientFlush();
        clientData.runClientRelease();
    }

    private void renderClientManagerData() {
        ExtFeedbackData data = new ExtFeedbackData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.idleN();
        data.runSensorV();
        data.runDeviceE();
        clientData.runClientNotify();
        clientData.runClientFlush();
    }

    private void attachAboutServerStatus() {
        CoreListEntity data = new CoreListEntity();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.waitThreeCycles();
        data.feedbackLoginChain();
        data.guideAdapterSyncTwice();
        data.profileGuideSyncTwice();
        clientData.runClientSync();
        clientData.runClientRefresh();
        clientData.runClientLoad();
        clientData.runClientUpdate();
    }

    private void initManagerOrderData() {
        AuxMessageData data = new AuxMessageData();
        GenClientData clientData = new GenClientData();
        data.init();
        clientData.init();
        data.runCoreListSync();
        data.runViewSync();
        data.runCommonCheck();
        data.runGuideFeedbackSync();
        data.runFeedbackDeep();
        clientData.runClientBind();
        clientData.runClientFlush();
        clientData.runClientDispatch();
        clientData.runClientFinish();
    }
}

/*
 * Builds a font screen on the same pattern as the profile screen: its layout and views are
 * resolved by name at run time, and nine helper sequences run in a fixed order during creation.
 * Every runFontStep method builds new helper objects on each call, so the class holds no state
 * shared between steps. The action button gathers the input, checkbox, spinner and radio group,
 * reruns step 8 or step 1, shows a summary, stores type, mode and a timestamp in a private
 * preference file, and clears the status after a short random delay. onResume reruns step 8 and
 * replaces the status with the stored values.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.pipeline.ConfigLoader;
import app.pipeline.LayoutEngineJ;
import app.pipeline.LayoutHelper;
import app.pipeline.NetworkHelper;
import app.pipeline.NetworkProbe;
import app.pipeline.OrderModule;
import app.pipeline.StageRunnerE;
import app.pipeline.StageRunnerF;
import app.pipeline.WorkerPool;

/**
 * Declares no fields; listener state lives in final locals captured during onCreate.
 */
public class ProFontComponentActivity extends Activity {

    /**
     * Second step in onCreate, and also rerun by the action button when the checkbox is unchecked
     * or missing and by the retry button. The runner's detach, fetch, init and index run only
     * after the helper's connect-to-flush sequence.
     */
    private void runFontStep1() {
        NetworkHelper networkHelper = new NetworkHelper();
        StageRunnerF stageRunner = new StageRunnerF();

        networkHelper.connect();
        // As in every step of this class, stageRunner.setup() comes second, right after the
        // helper's first call.
        stageRunner.setup();
        networkHelper.send();
        networkHelper.receive();
        networkHelper.retry();
        networkHelper.disconnect();
        networkHelper.ping();
        networkHelper.flush();
        stageRunner.detach();
        stageRunner.fetch();
        stageRunner.init();
        stageRunner.index();
    }

    /**
     * Last of the nine steps in onCreate.
     */
    private void runFontStep2() {
        NetworkProbe networkProbe = new NetworkProbe();
        StageRunnerF stageRunner = new StageRunnerF();

        networkProbe.probe();
        stageRunner.setup();
        networkProbe.measureLatency();
        networkProbe.trace();
        networkProbe.report();
        stageRunner.pause();
        stageRunner.clear();
        stageRunner.track();
        stageRunner.fetch();
    }

    /**
     * Fourth step in onCreate; the runner's enqueue, get and cancel follow finalizeLayout.
     */
    private void runFontStep3() {
        LayoutEngineJ layoutEngine = new LayoutEngineJ();
        StageRunnerF stageRunner = new StageRunnerF();

        layoutEngine.solve();
        stageRunner.setup();
        layoutEngine.relax();
        layoutEngine.route();
        layoutEngine.snap();
        layoutEngine.finalizeLayout();
        stageRunner.enqueue();
        stageRunner.get();
        stageRunner.cancel();
    }

    /**
     * Sixth step in onCreate; all pool calls finish before the runner's render and clear.
     */
    private void runFontStep4() {
        WorkerPool workerPool = new WorkerPool();
        StageRunnerF stageRunner = new StageRunnerF();

        workerPool.shutdownPool();
        stageRunner.setup();
        workerPool.submit();
        workerPool.releaseWorker();
        workerPool.drainQueue();
        workerPool.spawn();
        workerPool.join();
        workerPool.start();
        stageRunner.render();
        stageRunner.clear();
    }

    /**
     * Fifth step in onCreate.
     */
    private void runFontStep5() {
        StageRunnerE stageRunnerE = new StageRunnerE();
        StageRunnerF stageRunner = new StageRunnerF();

        stageRunnerE.prime();
        stageRunner.setup();
        stageRunnerE.shift();
        stageRunnerE.spin();
        stageRunnerE.halt();
        stageRunner.clear();
        stageRunner.attach();
        stageRunner.detach();
        stageRunner.stop();
    }

    /**
     * Seventh step in onCreate.
     */
    private void runFontStep6() {
        LayoutHelper layoutHelper = new LayoutHelper();
        StageRunnerF stageRunner = new StageRunnerF();

        layoutHelper.inflate();
        stageRunner.setup();
        layoutHelper.dock();
        layoutHelper.anchor();
        layoutHelper.pad();
        layoutHelper.fill();
        layoutHelper.wrap();
        stageRunner.init();
        stageRunner.sync();
        stageRunner.detach();
    }

    /**
     * Eighth step in onCreate; its ConfigLoader is separate from the one step 9 builds.
     */
    private void runFontStep7() {
        ConfigLoader configLoader = new ConfigLoader();
        StageRunnerF stageRunner = new StageRunnerF();

        configLoader.parse();
        stageRunner.setup();
        configLoader.validate();
        configLoader.merge();
        configLoader.export();
        configLoader.save();
        stageRunner.ignore();
        stageRunner.get();
        stageRunner.enqueue();
        stageRunner.attach();
    }

    /**
     * First step in onCreate, and rerun by onResume and by the action button when the checkbox is
     * checked, so on first launch it runs twice.
     */
    private void runFontStep8() {
        OrderModule orderModule = new OrderModule();
        StageRunnerF stageRunner = new StageRunnerF();

        orderModule.place();
        stageRunner.setup();
        orderModule.cancel();
        orderModule.pay();
        orderModule.ship();
        orderModule.refund();
        orderModule.audit();
        stageRunner.fetch();
        stageRunner.detach();
        stageRunner.enqueue();
        stageRunner.open();
    }

    /**
     * Third step in onCreate.
     */
    private void runFontStep9() {
        ConfigLoader configLoader = new ConfigLoader();
        StageRunnerF stageRunner = new StageRunnerF();

        configLoader.parse();
        stageRunner.setup();
        configLoader.resetDefaults();
        configLoader.reloadConfig();
        configLoader.watch();
        configLoader.announce();
        stageRunner.refresh();
        stageRunner.merge();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing layout gives 0; the activity then logs and continues without a content view.
        int layoutId = getResources().getIdentifier("pro_activity_font_component", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProFontComponentActivity", "Layout not found: pro_activity_font_component");
        }
        // Null scene is shown and logged as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProFontComponentActivity", "ProFontComponentActivity created, scene=" + (scene != null ? scene : "default"));
        // Order of the nine steps on creation; each uses fresh objects, so moving a call changes
        // only the order of helper calls.
        runFontStep8();
        runFontStep1();
        runFontStep9();
        runFontStep3();
        runFontStep5();
        runFontStep4();
        runFontStep6();
        runFontStep7();
        runFontStep2();
    // Views are looked up by name; a missing id yields 0 and the view is skipped
    int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
    int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
    int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    int etId = getResources().getIdentifier("et_input", "id", getPackageName());
    int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
    int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Casts assume matching widget types; these lookups are not inside a try, so a mismatch
        // escapes onCreate.
        final TextView tvStatus = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = pbId != 0 ? findViewById(pbId) : null;
        final EditText etInput = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Main-thread handler used by the worker thread to post the status reset back to the UI
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Counter in a one-element array so the listeners can change it; each click takes the next
        // number.
        final int[] clickSeq = new int[1];
        final SharedPreferences prefs = getSharedPreferences("ProFontComponentActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // onResume follows onCreate and replaces this scene text.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Setting the adapter selects alpha, so type is none mainly when the spinner is
            // absent.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = (View) findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent views yield an empty string, false and none.
                            String v1 = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int selId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // NO_ID (-1) never equals a resolved id or 0, so no checked button
                            // gives none; checking rb_a gives A.
                            String mode = selId == rbAId ? "A" : (selId == rbBId ? "B" : "none");
                            // Checked box reruns step 8; unchecked or missing reruns step 1.
                            if (enabled) {
                                runFontStep8();
                            } else {
                                runFontStep1();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + v1 + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // Saved in the background; onResume reads the same keys and shows idle
                            // while last_action_ts is still 0.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Reset the status on the main thread after a short random delay
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sleeps 200 to 599 ms; an interrupt only shortens the
                                        // wait.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Skips the reset if another click came later; with
                                            // clicks 3 and 4 close together, only seq 4's reset
                                            // runs.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ProFontComponentActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // A failure skips the rest of the handler, so later updates such as
                            // the saved preferences do not happen.
                            Log.w("ProFontComponentActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retry = (View) findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns step 1 and sets the status to Retry; preferences and progress
                            // stay as they were.
                            runFontStep1();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProFontComponentActivity", "Retry failed: " + e.getMessage());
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
            // Step 8 reruns on every resume, the first one included.
            runFontStep8();
            SharedPreferences prefs = getSharedPreferences("ProFontComponentActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvResume = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvResume != 0 ? (TextView) findViewById(tvResume) : null;
            if (tv != null) {
                // A stored action shows as last=<millis> type=gamma mode=B; none yet shows idle.
                String status = ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle";
                tv.setText(status);
            }
        } catch (Exception e) {
            // Errors are only logged; the status keeps its earlier text.
            Log.w("ProFontComponentActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

/*
 * Shows a screen whose layout and views are found by resource name at runtime, so any of them may
 * be missing and each use is checked for null. onCreate sets the layout and reads an optional
 * "scene" extra, then calls eight private run methods in a fixed order. Each run method builds a
 * fresh helper and a MultiItemType and calls their methods in a set sequence, keeping no result.
 * The action button reads the form controls, saves the chosen type, mode and a timestamp to
 * private SharedPreferences, and starts a delayed reset of the status text. onResume reads those
 * same preferences back into the status view.
 */
package com.lorleno.sports.user.ui.login;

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

import pipeline.BatchRunner;
import app.pipeline.CacheWarmer;
import app.pipeline.ChannelSelector;
import app.pipeline.FileScanner;
import app.pipeline.IconHelper;
import pipeline.MultiItemType;
import pipeline.ReportHelper;
import pipeline.ResourceUtils;
import pipeline.StageRunner;

public class GenGuideSystemActivity extends Activity {

    /**
     * Both objects are locals created on every call and dropped when the method returns. This is
     * reached from onCreate, from the action button when the checkbox is ticked, and from every
     * onResume. The helper is opened before items.begin(), and the items calls come after
     * scanner.close(); keep that order when editing.
     */
    private void runFileScanner() {
        FileScanner scanner = new FileScanner();
        MultiItemType items = new MultiItemType();

        scanner.open();
        items.begin();
        scanner.scan();
        scanner.filter();
        scanner.close();
        items.layout();
        items.detach();
        items.keep();
    }

    /**
     * Same shape as the other run methods: the helper's first step, then items.begin(), then the
     * helper's remaining steps, then the items calls. onCreate runs this one last.
     */
    private void runStageRunner() {
        StageRunner stages = new StageRunner();
        MultiItemType items = new MultiItemType();

        stages.prepare();
        items.begin();
        stages.execute();
        stages.transform();
        stages.publish();
        stages.observe();
        stages.finish();
        items.refresh();
        items.bind();
        items.collapse();
        items.inflate();
    }

    private void runResourceUtils() {
        ResourceUtils resources = new ResourceUtils();
        MultiItemType items = new MultiItemType();

        resources.load();
        items.begin();
        resources.index();
        resources.unpack();
        resources.build();
        resources.cache();
        resources.release();
        items.bindAll();
        items.layout();
        items.validate();
        items.refresh();
    }

    /**
     * batch.start() comes before items.begin(), and submit, process, drain and complete follow in
     * that order before any items call.
     */
    private void runBatchRunner() {
        BatchRunner batch = new BatchRunner();
        MultiItemType items = new MultiItemType();

        batch.start();
        items.begin();
        batch.submit();
        batch.process();
        batch.drain();
        batch.complete();
        items.track();
        items.detach();
        items.highlight();
        items.expand();
    }

    /**
     * Shared by three paths: onCreate, the action button when the checkbox is unticked, and the
     * retry button.
     */
    private void runIconHelper() {
        IconHelper icons = new IconHelper();
        MultiItemType items = new MultiItemType();

        icons.init();
        items.begin();
        icons.loadIcons();
        icons.tint();
        icons.crop();
        icons.scale();
        items.track();
        items.queue();
        items.ensure();
        items.keep();
    }

    private void runChannelSelector() {
        ChannelSelector channels = new ChannelSelector();
        MultiItemType items = new MultiItemType();

        channels.configure();
        items.begin();
        channels.select();
        channels.merge();
        channels.normalize();
        channels.evaluate();
        channels.commit();
        items.group();
        items.wrap();
    }

    private void runReportHelper() {
        ReportHelper report = new ReportHelper();
        MultiItemType items = new MultiItemType();

        report.create();
        items.begin();
        report.append();
        report.summarize();
        report.submit();
        items.hide();
        items.reset();
        items.settle();
        items.refresh();
    }

    /**
     * warmer.warmUp() runs before items.begin(), and notifyReady() is the helper's final call,
     * after put and evict.
     */
    private void runCacheWarmer() {
        CacheWarmer warmer = new CacheWarmer();
        MultiItemType items = new MultiItemType();

        warmer.warmUp();
        items.begin();
        warmer.read();
        warmer.decode();
        warmer.verify();
        warmer.put();
        warmer.evict();
        warmer.notifyReady();
        items.gather();
        items.layout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name and type, so the layout is set
        // only for a non-zero id. Without a content view, every later findViewById returns null,
        // no listeners get attached, and the screen stays inert.
        int layoutId = getResources().getIdentifier("gen_activity_guide_system", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenGuideSystemActivity", "Layout not found: gen_activity_guide_system");
        }

        // scene stays null when there is no intent or the intent has no "scene" extra; the log and
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenGuideSystemActivity", "GenGuideSystemActivity created, scene=" + (scene != null ? scene : "default"));
        // All eight run methods execute synchronously on the main thread, in this order, before
        // any view is wired up.
        runFileScanner();
        runIconHelper();
        runReportHelper();
        runChannelSelector();
        runResourceUtils();
        runBatchRunner();
        runCacheWarmer();
        runStageRunner();

        // Views are looked up by name, so any of them may be missing from the layout
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A lookup is skipped when its id is 0. findViewById can still return null if the id
        // exists but is not in this layout, which is why each later use checks again.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand its
        // UI update back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array, because the anonymous listeners cannot reassign a captured local
        // but can change its contents. It counts action clicks so that only the latest click's
        // delayed callback acts.
        final int[] clickSeq = new int[1];
        // The preference file is named after this activity. The action button writes it, and
        // onResume reads it.
        final SharedPreferences prefs = getSharedPreferences("GenGuideSystemActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs after onCreate and overwrites this text. On a first launch with no
            // saved action, the status ends as "idle" rather than the scene.
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String in = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            // type falls back to "none" when the spinner is absent or has no
                            // selected item.
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // NO_ID is used when the radio group is absent. mode becomes "A" or
                            // "B" only when the checked id equals the resolved rb_a or rb_b id;
                            // otherwise it stays "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The checkbox picks which run method executes; an absent checkbox
                            // counts as unticked.
                            if (enabled) {
                                runFileScanner();
                            } else {
                                runIconHelper();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + in + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }

                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume already sees these values.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Pre-increment gives this click its own number. Example: two quick
                            // clicks get seq 1 and 2. When click 1's callback runs, clickSeq[0] is
                            // already 2, so it returns and leaves the progress view visible until
                            // click 2's callback hides it.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random() is in [0,1),
                                        // so times 400 truncated gives 0 to 399. An interrupt just
                                        // ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of running on this
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("GenGuideSystemActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown earlier in the click is logged as a warning and
                            // the click ends there. If it happens before the thread starts, the
                            // progress view may stay visible.
                            Log.w("GenGuideSystemActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View b = findViewById(btnRetryId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only runIconHelper and marks the status, without
                            // touching preferences or the progress view.
                            runIconHelper();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenGuideSystemActivity", "Retry failed: " + e.getMessage());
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
            // runFileScanner runs on every resume, including the first one right after onCreate.
            runFileScanner();
            SharedPreferences prefs = getSharedPreferences("GenGuideSystemActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved, which selects "idle" below; any
            // saved timestamp is positive.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenGuideSystemActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

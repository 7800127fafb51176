/*
 * Sets up a screen whose layout and views are found by resource name at runtime, then runs eight
 * helper routines, each of which builds a new pipeline object and a StageRunnerF and calls their
 * methods in a fixed order. onCreate wires an action button and a retry button. The action button
 * reads the input field, checkbox, spinner and radio group, shows them in the status text, stores
 * type, mode and a timestamp in a per-activity preferences file, and schedules a delayed reset of
 * the status. onResume reads the stored values back into the status text, or shows "idle" when
 * nothing has been stored. A missing id or view is skipped rather than used.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.pipeline.StageRunnerF;
import app.pipeline.HistoryModule;
import app.pipeline.IndexModule;
import app.pipeline.ChannelLoader;
import app.pipeline.PageScalerP;
import app.pipeline.ReportHelperQ;
import app.pipeline.MetricCounter;

public class ProAboutPlayerActivity extends Activity {

    /**
     * Creates a new IndexModule and StageRunnerF on each call and runs their methods in this
     * order; nothing is kept or returned, so every call starts from fresh objects. It is called
     * from onCreate, from the action click when the checkbox is checked, and from onResume on
     * every resume.
     */
    private void initSettingsPanel() {
        IndexModule item = new IndexModule();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.rebuild();
        item.writeIndex();
        item.verify();
        flow.check();
        flow.halt();
    }

    /**
     * Same pattern with a HistoryModule; called from onCreate, from the action click when the
     * checkbox is unchecked or missing, and from each retry click.
     */
    private void initSyncPanel() {
        HistoryModule item = new HistoryModule();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.open();
        item.record();
        item.drop();
        flow.update();
        flow.validate();
        flow.apply();
        flow.halt();
    }

    /**
     * Runs the IndexModule steps of initSettingsPanel with scan, hash, joinEntries and compact
     * between rebuild and writeIndex; like the routines below, it is called only once from
     * onCreate.
     */
    private void initDataPanel() {
        IndexModule item = new IndexModule();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.rebuild();
        item.scan();
        item.hash();
        item.joinEntries();
        item.compact();
        item.writeIndex();
        flow.join();
        flow.apply();
        flow.handle();
    }

    private void initMediaPanel() {
        ChannelLoader item = new ChannelLoader();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.buffer();
        item.fetch();
        item.close();
        flow.keep();
        flow.execute();
    }

    private void initStoragePanel() {
        PageScalerP item = new PageScalerP();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.measureWidth();
        item.expand();
        item.paginate();
        item.shrink();
        item.fit();
        flow.track();
        flow.gather();
        flow.execute();
    }

    private void initNetworkPanel() {
        MetricCounter item = new MetricCounter();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.accumulate();
        item.exportValues();
        item.count();
        item.resetCounts();
        flow.yieldResult();
        flow.handle();
        flow.queue();
    }

    private void initAuthPanel() {
        ReportHelperQ item = new ReportHelperQ();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.collect();
        item.generate();
        item.render();
        flow.finish();
        flow.advance();
        flow.track();
    }

    /**
     * Uses the same PageScalerP type as initStoragePanel, but measures height instead of width and
     * ends with justify and layoutPages.
     */
    private void initCachePanel() {
        PageScalerP item = new PageScalerP();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.measureHeight();
        item.expand();
        item.justify();
        item.layoutPages();
        flow.update();
        flow.emit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has this name; onCreate then only logs the
        // error and keeps going, relying on the guarded view lookups below.
        int layoutId = getResources().getIdentifier("pro_activity_about_player", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProAboutPlayerActivity", "Layout not found: pro_activity_about_player");
        }

        // The scene extra is optional; with no intent or no extra it is null and "default" is
        // logged and shown instead.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProAboutPlayerActivity", "ProAboutPlayerActivity created, scene=" + (scene != null ? scene : "default"));

        // All eight routines run once, in this order, before any view is looked up or wired.
        initSettingsPanel();
        initSyncPanel();
        initDataPanel();
        initMediaPanel();
        initStoragePanel();
        initNetworkPanel();
        initAuthPanel();
        initCachePanel();

        // Each id is 0 when no resource has that name; a 0 id yields a null view below, and every
        // later use of a view checks for null.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The handler brings the background reset thread back to the UI thread. clickSeq is a
        // one-element array so the anonymous listeners can change the shared counter. The
        // preferences file is named after this activity and is read again in onResume.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        final android.content.SharedPreferences prefs = getSharedPreferences("ProAboutPlayerActivity", MODE_PRIVATE);

        // onResume runs after onCreate and overwrites this text, so the scene value is replaced on
        // the first resume.
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        // The type read on a click is one of these three labels, or "none" when the spinner is
        // missing or has no selection.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // The listener is built only when the button id resolves; these final copies are the
        // values it captures.
        if (actionBtnId != 0) {
            final android.widget.EditText etInputFinal = etInput;
            final android.widget.CheckBox cbEnableFinal = cbEnable;
            final android.widget.Spinner spTypeFinal = spType;
            final android.widget.RadioGroup rgModeFinal = rgMode;
            final android.widget.TextView tvStatusFinal = tvStatus;
            final android.view.View progressFinal = progressLoading;
            final int rbAIdFinal = rbAId;
            final int rbBIdFinal = rbBId;
            final android.view.View.OnClickListener actionListener = new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    try {
                        // Missing views fall back to neutral values: empty input, enabled false
                        // and type "none".
                        String input = etInputFinal != null ? etInputFinal.getText().toString() : "";
                        boolean enabled = cbEnableFinal != null && cbEnableFinal.isChecked();
                        String type = spTypeFinal != null && spTypeFinal.getSelectedItem() != null
                                ? spTypeFinal.getSelectedItem().toString() : "none";
                        // With no group the id is -1. getCheckedRadioButtonId returns -1 when
                        // nothing is checked, so mode is "none" unless the id matches one of the
                        // two buttons.
                        int checkedId = rgModeFinal != null ? rgModeFinal.getCheckedRadioButtonId() : View.NO_ID;
                        String mode = checkedId == rbAIdFinal ? "A" : (checkedId == rbBIdFinal ? "B" : "none");

                        // The checkbox picks which routine runs on this click: initSettingsPanel
                        // when checked, otherwise initSyncPanel.
                        if (enabled) {
                            initSettingsPanel();
                        } else {
                            initSyncPanel();
                        }

                        if (tvStatusFinal != null) tvStatusFinal.setText("Action: " + input
                                + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        if (progressFinal != null) progressFinal.setVisibility(android.view.View.VISIBLE);

                        // apply() writes in the background; onResume reads these three keys. A
                        // nonzero timestamp is how onResume tells that an action has been stored.
                        prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                        // Reset the status on the main thread after a short random delay.
                        final int seq = ++clickSeq[0];
                        // seq tags this click, so only the reset belonging to the latest click may
                        // change the views.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Math.random() is in [0,1), so the sleep lasts 200 to 599 ms; an
                                // interrupt only shortens the wait and the reset is still posted.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The increment and this check both run on the main
                                        // thread. Example: click 1 takes seq 1, and click 2
                                        // arrives before its reset and takes seq 2; click 1's
                                        // reset then sees 2, returns, and only click 2's reset
                                        // runs.
                                        if (seq != clickSeq[0]) return;
                                        if (tvStatusFinal != null) tvStatusFinal.setText("ProAboutPlayerActivity ready");
                                        if (progressFinal != null) progressFinal.setVisibility(android.view.View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Any exception from the routines or views is logged and the click is
                        // dropped; if it is thrown before the increment, no reset is scheduled.
                        Log.w("ProAboutPlayerActivity", "Action failed: " + e.getMessage());
                    }
                }
            };
            android.view.View actionView = findViewById(actionBtnId);
            if (actionView != null) actionView.setOnClickListener(actionListener);
        }
        // Retry never changes clickSeq, so a reset still pending from an earlier action click
        // later replaces "Retry" with the ready text.
        if (retryBtnId != 0) {
            final android.widget.TextView tvStatusFinal = tvStatus;
            final android.view.View.OnClickListener retryListener = new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    try {
                        initSyncPanel();
                        if (tvStatusFinal != null) tvStatusFinal.setText("Retry");
                    } catch (Exception e) {
                        Log.w("ProAboutPlayerActivity", "Retry failed: " + e.getMessage());
                    }
                }
            };
            android.view.View retryView = findViewById(retryBtnId);
            if (retryView != null) retryView.setOnClickListener(retryListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initSettingsPanel runs on every resume. tv_status is looked up again because the views
        // found in onCreate were local to it.
        try {
            initSettingsPanel();
            android.content.SharedPreferences prefs = getSharedPreferences("ProAboutPlayerActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // lastTs stays at its default 0 until an action click stores a timestamp, which shows
            // "idle"; after that, the raw epoch milliseconds appear with the stored type and mode.
            if (tvStatus != null) tvStatus.setText(lastTs > 0
                    ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            // Failures here are logged only, so resuming continues with whatever text the status
            // already had.
            Log.w("ProAboutPlayerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

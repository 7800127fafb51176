/*
 * Sets up a screen whose layout and views are resolved by name at runtime, then runs fifteen
 * helper routines. Each routine pairs a fresh pipeline object with a new StageRunnerF and calls
 * their methods in a fixed order, keeping nothing. onCreate wires an action button, which reads
 * the input, checkbox, spinner and radio group, reports them in the status text, saves type, mode
 * and a timestamp to a per-activity preferences file, and resets the status after a random delay.
 * It also wires a retry button that reruns one routine. onResume runs one routine again and shows
 * the saved values, or "idle" if none were saved.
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

import app.pipeline.StageRunnerC;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerG;
import pipeline.StageSequence;
import app.pipeline.DataRouter;
import app.pipeline.RecordSorter;
import app.pipeline.HistoryModule;
import app.pipeline.CacheIndex;
import app.pipeline.ChannelSelector;
import app.pipeline.OrderModule;
import app.pipeline.NetworkProbe;

public class ProApiMessageActivity extends Activity {

    /**
     * A new NetworkProbe and StageRunnerF are made on each call and their methods run in this
     * order. It runs from onCreate, from an action click with the checkbox checked, and from every
     * onResume.
     */
    private void initRefreshState() {
        NetworkProbe item = new NetworkProbe();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.ping();
        item.measure();
        item.monitor();
        flow.normalize();
        flow.dispatch();
    }

    /**
     * Drives a StageSequence from start to stop on new objects; called from onCreate, from an
     * action click with the checkbox unchecked or missing, and from each retry click.
     */
    private void initDetailView() {
        StageSequence item = new StageSequence();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.start();
        item.append();
        item.advance();
        item.stop();
        flow.gather();
        flow.yieldResult();
        flow.halt();
    }

    /**
     * From here on, each routine runs only once, from onCreate, and neither takes input nor
     * returns anything.
     */
    private void initHeaderView() {
        ChannelSelector item = new ChannelSelector();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.browse();
        item.choose();
        item.keep();
        item.mark();
        item.activate();
        flow.link();
        flow.merge();
        flow.idle();
        flow.yieldResult();
    }

    /**
     * The HistoryModule calls run in the order written here, with undo first and open last.
     */
    private void initListView() {
        HistoryModule item = new HistoryModule();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.undo();
        item.drop();
        item.next();
        item.save();
        item.query();
        item.open();
        flow.gather();
        flow.halt();
        flow.check();
    }

    private void initFooterView() {
        RecordSorter item = new RecordSorter();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.insert();
        item.evaluate();
        item.filter();
        item.weigh();
        item.partition();
        flow.journal();
        flow.apply();
        flow.update();
        flow.advance();
    }

    /**
     * StageRunnerC serves as the item here and in initStatusView, with a separate StageRunnerF as
     * the flow.
     */
    private void initStepsView() {
        StageRunnerC item = new StageRunnerC();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.next();
        item.open();
        item.assemble();
        item.invoke();
        item.commit();
        item.end();
        flow.handle();
        flow.halt();
        flow.link();
        flow.gather();
    }

    /**
     * Shares the StageRunnerC type with initStepsView but runs a shorter chain: assemble, keep,
     * gate and commit.
     */
    private void initStatusView() {
        StageRunnerC item = new StageRunnerC();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.assemble();
        item.keep();
        item.gate();
        item.commit();
        flow.link();
        flow.update();
        flow.load();
    }

    /**
     * StageRunnerG is the item type here and in initCountView, and each call starts from a new
     * instance.
     */
    private void initFilterView() {
        StageRunnerG item = new StageRunnerG();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.arrange();
        item.kick();
        item.queue();
        item.build();
        item.hold();
        item.cycle();
        flow.inspect();
        flow.queue();
        flow.process();
    }

    private void initSortView() {
        CacheIndex item = new CacheIndex();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.index();
        item.lookup();
        item.flush();
        flow.yieldResult();
        flow.halt();
        flow.dispatch();
        flow.track();
    }

    /**
     * The OrderModule steps run first, ending with submit; the four flow steps follow only after
     * they have all run.
     */
    private void initSummaryView() {
        OrderModule item = new OrderModule();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.list();
        item.confirm();
        item.validate();
        item.queue();
        item.submit();
        flow.write();
        flow.load();
        flow.validate();
        flow.sync();
    }

    /**
     * Uses the same RecordSorter type as initFooterView, with a different chain that ends in
     * reverse.
     */
    private void initBadgeView() {
        RecordSorter item = new RecordSorter();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.group();
        item.compare();
        item.unique();
        item.collate();
        item.reverse();
        flow.execute();
        flow.validate();
    }

    /**
     * DataRouter is also used by initToolbarView; each routine creates its own instance, so
     * neither sees the other's calls.
     */
    private void initLayoutView() {
        DataRouter item = new DataRouter();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.route();
        item.inbound();
        item.deliver();
        item.nextHop();
        item.forward();
        flow.idle();
        flow.yieldResult();
        flow.apply();
    }

    private void initCountView() {
        StageRunnerG item = new StageRunnerG();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.cycle();
        item.loop();
        item.iterate();
        item.mark();
        item.proceed();
        item.build();
        flow.keep();
        flow.bind();
        flow.update();
    }

    private void initToolbarView() {
        DataRouter item = new DataRouter();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.gather();
        item.drop();
        item.inbound();
        item.lookup();
        flow.halt();
        flow.inspect();
    }

    /**
     * Like initRefreshState, it uses a NetworkProbe, but it runs trace, jitter, report and measure
     * and never calls ping or monitor.
     */
    private void initMenuView() {
        NetworkProbe item = new NetworkProbe();
        StageRunnerF flow = new StageRunnerF();
        item.prepare();
        flow.begin();
        item.trace();
        item.jitter();
        item.report();
        item.measure();
        flow.journal();
        flow.bind();
        flow.reset();
        flow.emit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the layout name does not resolve, getIdentifier gives 0; the error is logged, no
        // content view is set, and onCreate still goes on to the guarded lookups.
        int layoutId = getResources().getIdentifier("pro_activity_api_message", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProApiMessageActivity", "Layout not found: pro_activity_api_message");
        }

        // With no intent or no scene extra this is null, and "default" is logged and later shown.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProApiMessageActivity", "ProApiMessageActivity created, scene=" + (scene != null ? scene : "default"));

        // All fifteen routines run once before any view is wired. They run in the order listed
        // here, not in declaration order, so initToolbarView runs seventh and initLayoutView runs
        // last.
        initRefreshState();
        initDetailView();
        initHeaderView();
        initListView();
        initFooterView();
        initStepsView();
        initToolbarView();
        initFilterView();
        initCountView();
        initSummaryView();
        initStatusView();
        initMenuView();
        initSortView();
        initBadgeView();
        initLayoutView();

        // A name that matches no resource gives id 0, and the matching view below is left null.
        // Every later use checks for that null, and the buttons check the id.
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

        // The handler posts the delayed reset back to the UI thread. The one-element array gives
        // the listeners and runnables a shared counter they can change. The preferences file is
        // keyed by this activity's name, which onResume uses too.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        final android.content.SharedPreferences prefs = getSharedPreferences("ProApiMessageActivity", MODE_PRIVATE);

        // This shows the scene only briefly, because onResume runs right after onCreate and
        // replaces the text.
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        // A click reads one of these three labels, or "none" when the spinner is absent or has
        // nothing selected.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // The action listener exists only when btn_action resolves; it captures these final copies
        // of the views and ids.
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
                        // Each control that is missing gives a fixed fallback: input is "",
                        // enabled is false and type is "none".
                        String input = etInputFinal != null ? etInputFinal.getText().toString() : "";
                        boolean enabled = cbEnableFinal != null && cbEnableFinal.isChecked();
                        String type = spTypeFinal != null && spTypeFinal.getSelectedItem() != null
                                ? spTypeFinal.getSelectedItem().toString() : "none";
                        // If the group is absent the id is -1. getCheckedRadioButtonId gives -1
                        // when no button is checked. Anything other than the two known ids maps to
                        // "none".
                        int checkedId = rgModeFinal != null ? rgModeFinal.getCheckedRadioButtonId() : View.NO_ID;
                        String mode = checkedId == rbAIdFinal ? "A" : (checkedId == rbBIdFinal ? "B" : "none");

                        // When the checkbox is checked the click reruns initRefreshState; when it
                        // is unchecked or missing it reruns initDetailView.
                        if (enabled) {
                            initRefreshState();
                        } else {
                            initDetailView();
                        }

                        // The status line shows every value read above. For example, input "x",
                        // checked, "beta" and the first radio button give "Action: x enable=true
                        // type=beta mode=A".
                        if (tvStatusFinal != null) tvStatusFinal.setText("Action: " + input
                                + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        if (progressFinal != null) progressFinal.setVisibility(android.view.View.VISIBLE);

                        // These are the three keys onResume reads. apply() queues the write
                        // without blocking, and the current epoch time marks that an action was
                        // stored.
                        prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                        // Reset the status on the main thread after a short random delay.
                        final int seq = ++clickSeq[0];
                        // seq records which click scheduled this reset, so only the newest click's
                        // reset can touch the views.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The wait is 200 plus an int from 0 to 399, so 200 to 599 ms. An
                                // interrupt ends the sleep early and the post still happens.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Clicks and posted runnables both run on the main thread,
                                        // so the counter needs no locking. For example, two quick
                                        // clicks take seq 1 and 2; the first reset then sees 2 and
                                        // returns, so only the second one sets the ready text and
                                        // hides the progress view.
                                        if (seq != clickSeq[0]) return;
                                        if (tvStatusFinal != null) tvStatusFinal.setText("ProApiMessageActivity ready");
                                        if (progressFinal != null) progressFinal.setVisibility(android.view.View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // An exception from a routine or view ends this click with a warning. If
                        // it comes before seq is taken, no reset is scheduled and the progress
                        // view keeps its state.
                        Log.w("ProApiMessageActivity", "Action failed: " + e.getMessage());
                    }
                }
            };
            android.view.View actionView = findViewById(actionBtnId);
            if (actionView != null) actionView.setOnClickListener(actionListener);
        }
        // Retry reruns initDetailView and sets "Retry", but it leaves clickSeq alone. A reset
        // still pending from an action click can therefore replace "Retry" soon after.
        if (retryBtnId != 0) {
            final android.widget.TextView tvStatusFinal = tvStatus;
            final android.view.View.OnClickListener retryListener = new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    try {
                        initDetailView();
                        if (tvStatusFinal != null) tvStatusFinal.setText("Retry");
                    } catch (Exception e) {
                        Log.w("ProApiMessageActivity", "Retry failed: " + e.getMessage());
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
        // initRefreshState runs again on each resume. The status view is found again because the
        // onCreate locals are not reachable here.
        try {
            initRefreshState();
            android.content.SharedPreferences prefs = getSharedPreferences("ProApiMessageActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // Until the first action click stores a timestamp, lastTs is 0 and the text reads
            // "idle". After that it shows the stored epoch milliseconds, type and mode.
            if (tvStatus != null) tvStatus.setText(lastTs > 0
                    ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            // Any failure is logged and the status keeps its earlier text, so a bad resume does
            // not stop the activity.
            Log.w("ProApiMessageActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

/*
 * Sets up a screen whose layout and views are all found by resource name at runtime, so any of
 * them may be absent and each use is guarded by a null check. onCreate runs all sixteen private
 * style helpers in a fixed order, shows the intent's "scene" extra, fills the sp_type spinner and
 * wires the action and retry buttons. The action handler reads the form, calls applyHighlightStyle
 * or applyDefaultStyle, stores the choice and a timestamp in a private preferences file, and posts
 * a delayed reset that only the newest click may apply. onResume reads those preference keys back
 * into the status line.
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

import app.pipeline.AccountModule;
import app.pipeline.CacheIndex;
import app.pipeline.ChannelSelector;
import app.pipeline.ChartStepHelperX;
import app.pipeline.ContentLoader;
import app.pipeline.GraphDrawerH;
import app.pipeline.MetricCounter;
import pipeline.MultiItemType;
import app.pipeline.NetworkHelper;
import app.pipeline.ReportHelperQ;
import app.pipeline.StageRunnerB;
import app.pipeline.StageRunnerH;
import app.pipeline.TaskQueue;

/**
 * Declares no fields: the views, handler, click counter and preferences are locals of onCreate
 * captured by the listeners, so onResume must look up the status view and preferences again.
 */
public class AuxStatusStyleActivity extends Activity {

    /**
     * Every apply helper follows one pattern: it builds a fresh helper object and a MultiItemType
     * as locals, calls their no-argument methods in the written order, ignores any results and
     * drops both objects on return. Here CacheIndex.reset() runs before items.initialize(), and
     * the remaining CacheIndex calls finish before the three item calls.
     */
    private void applyTextStyles() {
        CacheIndex cacheIndex = new CacheIndex();
        MultiItemType items = new MultiItemType();
        cacheIndex.reset();
        items.initialize();
        cacheIndex.refresh();
        cacheIndex.prepare();
        cacheIndex.flush();
        items.configure();
        items.bind();
        items.attach();
    }

    private void applyButtonStyles() {
        ReportHelperQ reportHelper = new ReportHelperQ();
        MultiItemType items = new MultiItemType();
        reportHelper.beginReport();
        items.initialize();
        reportHelper.addSection();
        reportHelper.addRow();
        reportHelper.formatReport();
        reportHelper.exportReport();
        reportHelper.closeReport();
        items.configure();
        items.render();
        items.layout();
        items.measure();
    }

    private void applyIconStyles() {
        AccountModule accountModule = new AccountModule();
        MultiItemType items = new MultiItemType();
        accountModule.login();
        items.initialize();
        accountModule.logout();
        accountModule.refreshToken();
        accountModule.resetPassword();
        accountModule.verifyAccount();
        accountModule.changeEmail();
        accountModule.updateProfile();
        items.update();
        items.track();
        items.attach();
        items.notify_();
    }

    private void applyBorderStyles() {
        AccountModule accountModule = new AccountModule();
        MultiItemType items = new MultiItemType();
        accountModule.login();
        items.initialize();
        accountModule.fetchAccount();
        accountModule.updateProfile();
        accountModule.verifyAccount();
        accountModule.deleteAccount();
        accountModule.logout();
        items.resume();
        items.clear();
        items.render();
        items.update();
    }

    private void applyColorStyles() {
        CacheIndex cacheIndex = new CacheIndex();
        MultiItemType items = new MultiItemType();
        cacheIndex.reset();
        items.initialize();
        cacheIndex.commit();
        cacheIndex.prepare();
        cacheIndex.verify();
        cacheIndex.release();
        items.unregister();
        items.dispatch();
        items.schedule();
        items.register();
    }

    private void applyShapeStyles() {
        TaskQueue taskQueue = new TaskQueue();
        MultiItemType items = new MultiItemType();
        taskQueue.clearQueue();
        items.initialize();
        taskQueue.enqueue();
        taskQueue.dequeue();
        taskQueue.peek();
        taskQueue.cancel();
        taskQueue.pause();
        items.resolve();
        items.validate();
        items.layout();
        items.render();
    }

    /**
     * Unlike the other helpers, calls items.initialize() before the first AccountModule call, and
     * runs three item calls between login and the remaining account calls.
     */
    private void applyFontStyles() {
        MultiItemType items = new MultiItemType();
        AccountModule accountModule = new AccountModule();
        items.initialize();
        accountModule.login();
        items.stop();
        items.fetch();
        items.close();
        accountModule.unlockAccount();
        accountModule.fetchAccount();
        accountModule.lockAccount();
    }

    private void applySpacingStyles() {
        ChartStepHelperX stepHelper = new ChartStepHelperX();
        MultiItemType items = new MultiItemType();
        stepHelper.stepForward();
        items.initialize();
        stepHelper.stepBack();
        stepHelper.stepReset();
        stepHelper.stepNext();
        stepHelper.stepPrev();
        stepHelper.stepCheck();
        stepHelper.stepFinish();
        items.measure();
        items.stop();
        items.close();
    }

    private void applyShadowStyles() {
        StageRunnerB stageRunner = new StageRunnerB();
        MultiItemType items = new MultiItemType();
        stageRunner.processEta();
        items.initialize();
        stageRunner.processZeta();
        stageRunner.processAlpha();
        stageRunner.processDelta();
        stageRunner.processKappa();
        stageRunner.processGamma();
        stageRunner.processBeta();
        items.close();
        items.load();
    }

    private void applyMarginStyles() {
        MetricCounter metricCounter = new MetricCounter();
        MultiItemType items = new MultiItemType();
        metricCounter.increment();
        items.initialize();
        metricCounter.decrement();
        metricCounter.countTotal();
        metricCounter.countErrors();
        metricCounter.countHits();
        metricCounter.countMisses();
        metricCounter.snapshot();
        items.unregister();
        items.notify_();
        items.stop();
        items.animate();
    }

    private void applyPaddingStyles() {
        TaskQueue taskQueue = new TaskQueue();
        MultiItemType items = new MultiItemType();
        taskQueue.clearQueue();
        items.initialize();
        taskQueue.submit();
        taskQueue.drain();
        taskQueue.retry();
        taskQueue.flushQueue();
        taskQueue.shutdown();
        items.start();
        items.resume();
    }

    private void applyAlignStyles() {
        StageRunnerH stageRunner = new StageRunnerH();
        MultiItemType items = new MultiItemType();
        stageRunner.startAlign();
        items.initialize();
        stageRunner.endAlign();
        stageRunner.alignLeft();
        stageRunner.alignRight();
        stageRunner.alignCenter();
        items.resolve();
        items.pause();
        items.reset();
    }

    /**
     * Besides its onCreate call, this runs on every action click with the checkbox unchecked or
     * missing and on every retry click, so it may run many times per activity; each run builds new
     * objects.
     */
    private void applyDefaultStyle() {
        GraphDrawerH graphDrawer = new GraphDrawerH();
        MultiItemType items = new MultiItemType();
        graphDrawer.drawGrid();
        items.initialize();
        graphDrawer.drawEdges();
        graphDrawer.drawNodes();
        graphDrawer.drawLabels();
        graphDrawer.drawLegend();
        items.fetch();
        items.render();
        items.load();
        items.flush();
    }

    /**
     * Runs on three paths: once in onCreate, on every action click with the checkbox checked, and
     * at the start of every onResume.
     */
    private void applyHighlightStyle() {
        ChannelSelector channelSelector = new ChannelSelector();
        MultiItemType items = new MultiItemType();
        channelSelector.selectChannel();
        items.initialize();
        channelSelector.openChannel();
        channelSelector.closeChannel();
        channelSelector.rankChannels();
        items.pause();
        items.track();
        items.configure();
    }

    private void applyOutlineStyles() {
        ContentLoader contentLoader = new ContentLoader();
        MultiItemType items = new MultiItemType();
        contentLoader.loadContent();
        items.initialize();
        contentLoader.parseContent();
        contentLoader.cacheContent();
        contentLoader.renderContent();
        contentLoader.refreshContent();
        contentLoader.clearContent();
        items.finish();
        items.dispatch();
    }

    private void applyAnimationStyles() {
        NetworkHelper networkHelper = new NetworkHelper();
        MultiItemType items = new MultiItemType();
        networkHelper.connect();
        items.initialize();
        networkHelper.disconnect();
        networkHelper.send();
        networkHelper.receive();
        networkHelper.ping();
        networkHelper.download();
        items.animate();
        items.fetch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier yields 0 when no layout of that name exists; then no content view is set,
        // the later findViewById calls find nothing and every view-dependent block below is
        // skipped, while the helper calls still run.
        int layoutId = getResources().getIdentifier("aux_activity_status_style", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxStatusStyleActivity", "Layout not found: aux_activity_status_style");
        }
        // Stays null when there is no intent or no "scene" extra; the log line and the status text
        // then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxStatusStyleActivity", "AuxStatusStyleActivity created, scene=" + (scene != null ? scene : "default"));
        applyHighlightStyle();
        applyDefaultStyle();
        applyMarginStyles();
        applyOutlineStyles();
        applyButtonStyles();
        applyShadowStyles();
        applyFontStyles();
        applyAlignStyles();
        applyPaddingStyles();
        applyAnimationStyles();
        applyColorStyles();
        applyTextStyles();
        applyIconStyles();
        applyShapeStyles();
        applySpacingStyles();
        applyBorderStyles();
        // Views are resolved by name; any of them may be missing from the layout
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 means the name was not found, so findViewById is not called and the view
        // stays null; each later use checks for null.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the reset posted from the worker thread runs on the UI
        // thread, where views may be changed.
        final Handler handler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous classes can increment a value held by a final local;
        // it is read and written only in onClick and in runnables posted to the main looper, both
        // on the main thread.
        final int[] clickSeq = new int[1];
        // File named after the activity; onResume opens the same name and reads back last_type,
        // last_mode and last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("AuxStatusStyleActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume follows onCreate and overwrites this text with "idle" or the last stored
            // action, so the scene value is replaced as soon as onResume runs.
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        View actionBtn = actionBtnId != 0 ? findViewById(actionBtnId) : null;
        if (actionBtn != null) {
            final EditText finalEtInput = etInput;
            final CheckBox finalCbEnable = cbEnable;
            final Spinner finalSpType = spType;
            final RadioGroup finalRgMode = rgMode;
            final TextView finalTvStatus = tvStatus;
            final View finalProgress = progress;
            actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View unusedV) {
                    try {
                        // Missing views fall back to defaults: empty input, enabled false, type
                        // "none"; a spinner with no selected item also gives "none".
                        String input = finalEtInput != null ? finalEtInput.getText().toString() : "";
                        boolean enabled = finalCbEnable != null && finalCbEnable.isChecked();
                        String typeSel = finalSpType != null && finalSpType.getSelectedItem() != null ? finalSpType.getSelectedItem().toString() : "none";
                        String modeSel = "none";
                        // Without a group, checked is View.NO_ID, which matches neither radio id,
                        // so modeSel stays "none"; the same holds when no button is checked.
                        // Example: checked equal to rbBId gives "B".
                        int checked = finalRgMode != null ? finalRgMode.getCheckedRadioButtonId() : View.NO_ID;
                        if (checked == rbAId) modeSel = "A";
                        else if (checked == rbBId) modeSel = "B";
                        if (enabled) applyHighlightStyle();
                        else applyDefaultStyle();
                        // Example: input "run", box checked, spinner on beta and rb_a checked give
                        // "Action: run enable=true type=beta mode=A".
                        if (finalTvStatus != null) finalTvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + typeSel + " mode=" + modeSel);
                        if (finalProgress != null) finalProgress.setVisibility(View.VISIBLE);
                        // apply() saves in the background; the timestamp is wall-clock
                        // milliseconds, and a positive value is what lets onResume tell a recorded
                        // action from none.
                        prefs.edit().putString("last_type", typeSel).putString("last_mode", modeSel)
                                .putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // Each click starts its own thread. Only the latest click's reset is
                        // applied, so an earlier one cannot hide the progress view while a later
                        // click is still waiting.
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Waits 200 to 599 ms: Math.random() lies in [0, 1), so the sum
                                // lies in [200, 600) and the int cast truncates. An interrupt only
                                // ends the wait early; the reset is still posted.
                                try { Thread.sleep((int) (Math.random() * 400 + 200)); } catch (InterruptedException ignored) {}
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: two quick clicks take seq 1 and 2; when the
                                        // first thread's runnable runs, clickSeq[0] is already 2,
                                        // so it returns and only the second one restores the text.
                                        if (seq != clickSeq[0]) return;
                                        if (finalTvStatus != null) finalTvStatus.setText("AuxStatusStyleActivity ready");
                                        if (finalProgress != null) finalProgress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // If the exception comes after the progress view was shown, no thread is
                        // started and this click posts no reset.
                        Log.w("AuxStatusStyleActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        // Retry only reruns applyDefaultStyle and sets "Retry"; it leaves the progress view, the
        // click counter and the preferences untouched, so a pending action reset can still
        // overwrite this text.
        View retryBtn = btnRetryId != 0 ? findViewById(btnRetryId) : null;
        if (retryBtn != null) {
            final TextView finalTvStatus = tvStatus;
            retryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View unusedV) {
                    try {
                        applyDefaultStyle();
                        if (finalTvStatus != null) finalTvStatus.setText("Retry");
                    } catch (Exception e) {
                        Log.w("AuxStatusStyleActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate.
            applyHighlightStyle();
            SharedPreferences prefs = getSharedPreferences("AuxStatusStyleActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because onCreate keeps its views in locals; a missing id or view
            // leaves the text as it was.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // A ts of 0, the default when nothing was saved, shows "idle"; otherwise it shows the
            // raw millisecond value with the last type and mode, for example "last=<millis>
            // type=gamma mode=none".
            if (tvStatus != null) tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            // Failures are logged and do not stop the resume, since super.onResume() has already
            // run before the try.
            Log.w("AuxStatusStyleActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

/*
 * Builds a screen whose layout and widgets are found by resource name at runtime, then runs a
 * fixed chain of private setup routines in the order written in onCreate. Each routine constructs
 * fresh pipeline helper objects and calls their methods in a set order, and nothing is kept in
 * fields. The action button reads the input, checkbox, spinner and radio group, reruns one setup
 * routine chosen by the checkbox, and shows a progress view. It also records the choice in a
 * private preferences file, and a worker thread hides the progress after a random delay. onResume
 * reruns loadGridDefaults and shows the last recorded action from that same file.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.os.Bundle;

import app.pipeline.AccountModule;
import app.pipeline.CacheWarmer;
import app.pipeline.ChartStepHelperX;
import app.pipeline.ConfigLoader;
import app.pipeline.DataRouter;
import app.pipeline.EventBuffer;
import app.pipeline.HistoryModule;
import app.pipeline.IconHelper;
import app.pipeline.PageScalerP;
import app.pipeline.StageRunnerC;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerH;
import app.pipeline.StageScheduler;

/**
 * Declares no fields; shared state lives only in locals captured by the listeners and in the
 * preferences file named after the class.
 */
public class BaseGridConfigActivity extends Activity{

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getIdentifier returns 0 when no layout of that name exists in the package. The screen then
    // gets no content view, so every later findViewById returns null, which is why each view use
    // below is guarded.
    int layoutId = getResources().getIdentifier("base_activity_grid_config", "layout", getPackageName());
    if (layoutId != 0) {
        setContentView(layoutId);
    } else {
        android.util.Log.e("BaseGridConfigActivity", "Layout not found: base_activity_grid_config");
    }

    // getStringExtra gives null when the extra is absent, and null is shown and logged as
    // "default".
    String scene = getIntent() == null ? null : getIntent().getStringExtra("scene");
    android.util.Log.d("BaseGridConfigActivity", "BaseGridConfigActivity created, scene=" + (scene == null ? "default" : scene));

        // These calls sit outside any try, so an exception from one of them leaves onCreate,
        // unlike the same routines called from the listeners and onResume.
        loadGridDefaults();
        reloadGridData();
        applyBaseGridLayout();
        applyPrimaryGridSettings();
        applyEGridSettings();
        applyHGridSettings();
        applyFGridSettings();
        applyWGridSettings();
        applyXGridSettings();
        applyYGridSettings();
        applyYGridStyle();
        applyJGridSettings();
        applyGridTheme();

    // A name missing from the package resolves to 0, which leaves the matching view null below so
    // its feature is skipped.
    int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
    int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
    int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
    int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
    int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

    // Each cast assumes the id names a view of that class; any other view type throws
    // ClassCastException here, outside any try.
    final android.widget.TextView statusView = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
    final android.view.View progressView = progressId != 0 ? findViewById(progressId) : null;
    final android.widget.EditText inputView = inputId != 0 ? (android.widget.EditText) findViewById(inputId) : null;
    final android.widget.CheckBox checkboxView = checkboxId != 0 ? (android.widget.CheckBox) findViewById(checkboxId) : null;
    final android.widget.Spinner spinnerView = spinnerId != 0 ? (android.widget.Spinner) findViewById(spinnerId) : null;
    final android.widget.RadioGroup radioGroupView = radioGroupId != 0 ? (android.widget.RadioGroup) findViewById(radioGroupId) : null;

    // Bound to the main looper so the worker thread below can hand its UI update back to the UI
    // thread.
    final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    // A one-element array gives the anonymous listeners a counter they can change, since captured
    // locals must be effectively final. It is incremented in onClick and read in the posted
    // runnable, and both run on the main thread.
    final int[] clickSeq = new int[1];
    // onResume reads this same file name and these keys; renaming either side breaks the "last="
    // status.
    final android.content.SharedPreferences prefs = getSharedPreferences("BaseGridConfigActivity", Activity.MODE_PRIVATE);

    // This text lasts only briefly, because onResume runs after onCreate and rewrites the status
    // view.
    if (statusView != null) {
        statusView.setText(scene == null ? "default" : scene);
    }

    if (spinnerView != null) {
        // The selected item's toString is what gets stored as last_type.
        String[] items = new String[]{"alpha", "beta", "gamma"};
        android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerView.setAdapter(adapter);
    }

    if (actionId != 0) {
        android.view.View actionButton = findViewById(actionId);
        if (actionButton != null) {
            actionButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    try {
                        // Missing widgets fall back to "", false, "none" and "none", so the click
                        // still completes and records those defaults.
                        String input = inputView == null ? "" : inputView.getText().toString();
                        boolean enabled = checkboxView != null && checkboxView.isChecked();
                        String type = spinnerView == null || spinnerView.getSelectedItem() == null ? "none" : spinnerView.getSelectedItem().toString();
                        String mode = "none";
                        // NO_ID (-1) is returned when nothing is checked. It matches neither radio
                        // id, since a missing one resolves to 0 and a real one is never -1, so
                        // mode stays "none".
                        int selectedId = radioGroupView == null ? android.view.View.NO_ID : radioGroupView.getCheckedRadioButtonId();
                        if (selectedId == rbAId) {
                            mode = "A";
                        } else if (selectedId == rbBId) {
                            mode = "B";
                        }
                        // The checkbox chooses which setup routine reruns on each click: checked
                        // reruns loadGridDefaults, unchecked reruns reloadGridData.
                        if (enabled) {
                            loadGridDefaults();
                        } else {
                            reloadGridData();
                        }
                        if (statusView != null) {
                            statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(android.view.View.VISIBLE);
                        }

                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so a later onResume already sees the new values.
                        prefs.edit()
                            .putString("last_type", type)
                            .putString("last_mode", mode)
                            .putLong("last_action_ts", System.currentTimeMillis())
                            .apply();

                        // 模拟异步操作
                        final int seq = ++clickSeq[0];
                        // The worker sleeps 200 to 599 ms, because Math.random is in [0,1) and
                        // times 400 cast to int gives 0 to 399. An interrupt ends the wait early
                        // but still posts the callback.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(200 + (int)(Math.random() * 400));
                                } catch (InterruptedException ignored) {}

                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the latest click's callback resets the view. For
                                        // example, two quick clicks give seq 1 and 2; the seq-1
                                        // callback sees clickSeq[0] == 2 and returns, so the
                                        // progress stays visible until the seq-2 callback runs.
                                        if (seq != clickSeq[0]) {
                                            return;
                                        }
                                        if (statusView != null) {
                                            statusView.setText("BaseGridConfigActivity ready");
                                        }
                                        if (progressView != null) {
                                            progressView.setVisibility(android.view.View.GONE);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // The exception is logged and swallowed, and steps already done, such as
                        // showing the progress view, stay in effect.
                        android.util.Log.w("BaseGridConfigActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    if (retryId != 0) {
        android.view.View retryButton = findViewById(retryId);
        if (retryButton != null) {
            retryButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    try {
                        // Retry reruns only reloadGridData and leaves the progress view and
                        // preferences untouched.
                        reloadGridData();
                        if (statusView != null) {
                            statusView.setText("Retry");
                        }
                    } catch (Exception e) {
                        android.util.Log.w("BaseGridConfigActivity", "Retry failed: " + e.getMessage());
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
        // onResume also runs right after onCreate, so on first start loadGridDefaults runs twice;
        // any exception here is logged, not thrown.
        loadGridDefaults();
        android.content.SharedPreferences prefs = getSharedPreferences("BaseGridConfigActivity", Activity.MODE_PRIVATE);
        // The default 0 means no action was ever recorded and selects "idle". Otherwise the stored
        // epoch-millisecond time is shown with type and mode.
        long lastActionTs = prefs.getLong("last_action_ts", 0L);
        String lastType = prefs.getString("last_type", "");
        String lastMode = prefs.getString("last_mode", "");
        // Looked up again because the views found in onCreate are locals there.
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        android.widget.TextView statusView = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
        if (statusView != null) {
            statusView.setText(lastActionTs > 0L ? "last=" + lastActionTs + " type=" + lastType + " mode=" + lastMode : "idle");
        }
    } catch (Exception e) {
        android.util.Log.w("BaseGridConfigActivity", "onResume action failed: " + e.getMessage());
    }
}

/**
 * Called only from onCreate. Like every routine below, it constructs new helpers on each call and
 * drops them on return, so the calls run in exactly the order written.
 */
private void applyBaseGridLayout() {
    StageRunnerC runnerC = new StageRunnerC();
    StageRunnerF runnerF = new StageRunnerF();

    runnerC.flushBuffer();
    runnerF.begin();
    runnerC.stepTen();
    runnerC.stepTwelve();
    runnerC.stepFive();
    runnerC.stepFifteen();
    runnerC.stepThree();
    runnerF.enqueue();
    runnerF.flush();
    runnerF.prepare();
    runnerF.advance();
}

/**
 * Called only from onCreate, where it runs second among the apply routines.
 */
private void applyPrimaryGridSettings() {
    PageScalerP p = new PageScalerP();
    StageRunnerF f = new StageRunnerF();

    p.scaleToFit();
    f.begin();
    p.measure();
    p.layoutPages();
    p.applyScale();
    p.refreshPages();
    f.merge();
    f.flush();
}

/**
 * Called only from onCreate, after applyWGridSettings.
 */
private void applyXGridSettings() {
    ChartStepHelperX helper = new ChartStepHelperX();
    StageRunnerF f = new StageRunnerF();

    helper.initChart();
    f.begin();
    helper.addStep();
    helper.sortSteps();
    helper.joinSteps();

    helper.evaluateSteps();
    helper.normalize();
    f.sync();
    f.open();
    f.settle();
    f.verify();
}

/**
 * Called only from onCreate, just before applyXGridSettings.
 */
private void applyWGridSettings() {
    ConfigLoader loader = new ConfigLoader();
    StageRunnerF f = new StageRunnerF();

    loader.load();
    f.begin();
    loader.merge();
    loader.normalize();
    loader.applyDefaults();

    loader.validate();
    loader.commit();
    loader.apply();
    f.skip();
    f.gather();
}

/**
 * Also rerun by the retry button and by the action button when the checkbox is unchecked, so each
 * run starts from newly built helpers.
 */
private void reloadGridData() {
    StageRunnerH h = new StageRunnerH();
    StageRunnerF f = new StageRunnerF();

    h.start();
    f.begin();
    h.warmUp();
    h.execute();
    h.unwind();

    h.next();
    h.done();
    f.signal();
    f.release();
}

/**
 * Called only from onCreate, between the E and F routines.
 */
private void applyHGridSettings() {
    CacheWarmer warmer = new CacheWarmer();
    StageRunnerF f = new StageRunnerF();

    warmer.start();
    f.begin();
    warmer.preload();
    warmer.fill();
    warmer.touchEntries();
    warmer.buildIndex();
    warmer.compact();
    warmer.finish();

    f.evaluate();
    f.reset();
    f.enqueue();
}

/**
 * Called only from onCreate, after applyPrimaryGridSettings.
 */
private void applyEGridSettings() {
    StageScheduler s = new StageScheduler();
    StageRunnerF f = new StageRunnerF();

    s.runStage();
    f.begin();

    s.scheduleNext();
    s.cancelPending();
    s.reschedule();

    f.verify();
    f.gather();
    f.settle();
}

/**
 * Called only from onCreate, after applyHGridSettings.
 */
private void applyFGridSettings() {
    DataRouter router = new DataRouter();
    StageRunnerF f = new StageRunnerF();

    router.noopRoute();
    f.begin();

    router.initRoutes();
    router.resolve();
    router.forward();

    router.transfer();
    router.route();
    f.dispatch();
    f.drain();
}

/**
 * The most frequently run routine: called first in onCreate, on every onResume, and on action
 * clicks when the checkbox is checked.
 */
private void loadGridDefaults() {
    EventBuffer b = new EventBuffer();
    StageRunnerF f = new StageRunnerF();

    b.open();
    f.begin();
    b.drain();

    b.hold();
    b.trim();
    b.write();
    b.grow();

    b.emitAll();
    f.keepAlive();
    f.drain();
    f.flush();
    f.hold();
}

/**
 * Called only from onCreate, directly before applyYGridStyle; each constructs its own helper pair,
 * so no objects pass between them.
 */
private void applyYGridSettings() {
    StageRunnerF f = new StageRunnerF();
    AccountModule a = new AccountModule();

    f.begin();
    a.loadAccount();
    f.pause();

    f.collect();
    f.hold();
    a.syncProfile();
    a.validateSession();
    a.refreshSession();
    a.saveState();
}

/**
 * Called only from onCreate, after applyYGridSettings.
 */
private void applyYGridStyle() {
    StageRunnerF f = new StageRunnerF();
    AccountModule a = new AccountModule();

    f.begin();
    a.loadAccount();
    f.gather();

    f.kick();
    f.merge();
    f.flush();
    f.finish();

    f.clear();
    a.refreshSession();
    a.clearCache();
    a.updateSettings();
    a.closeSession();
}

/**
 * Called only from onCreate, just before applyGridTheme.
 */
private void applyJGridSettings() {
    HistoryModule h = new HistoryModule();
    StageRunnerF f = new StageRunnerF();

    h.loadHistory();
    f.begin();

    h.appendEntry();
    h.sortEntries();
    h.pruneEntries();

    h.saveHistory();
    f.skip();
    f.halt();
    f.commit();
}

/**
 * Called last in the onCreate setup chain, before any view lookups or listeners are set up.
 */
private void applyGridTheme() {
    IconHelper theme = new IconHelper();
    StageRunnerF f = new StageRunnerF();

    theme.loadIcons();
    f.begin();

    theme.tintIcons();
    theme.scaleIcons();
    theme.cacheIcons();

    theme.releaseIcons();
    f.hold();
    f.signal();
    f.update();
}

}

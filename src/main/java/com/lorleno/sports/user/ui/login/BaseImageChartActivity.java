/*
 * Sets up a screen whose layout and widgets are resolved by resource name at runtime, runs a fixed
 * chain of private setup routines from onCreate, and wires an action and a retry button. Each
 * setup routine constructs new pipeline helper objects and calls their methods in a set order,
 * keeping no fields between calls. On an action click the current input, checkbox, spinner and
 * radio choices are read and shown. applyChartJSettings or applyChartRenderSettings reruns
 * depending on the checkbox, and type, mode and time are stored in a private preferences file. A
 * worker thread then hides the progress view after a random delay. onResume reruns
 * applyChartJSettings and shows the last stored action.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.os.Bundle;

import app.pipeline.AccountModule;
import app.pipeline.ChannelLoader;
import app.pipeline.ChannelSelector;
import app.pipeline.ConfigLoader;
import app.pipeline.DataRouter;
import app.pipeline.FileScanner;
import app.pipeline.LayoutEngineJ;
import app.pipeline.NetworkHelper;
import app.pipeline.RecordSorter;
import app.pipeline.StageRunnerD;
import app.pipeline.StageRunnerE;
import app.pipeline.StageRunnerF;
import app.pipeline.TaskQueue;

/**
 * Keeps no fields; listeners share state through captured locals and through the preferences file
 * named after the class.
 */
public class BaseImageChartActivity extends Activity{

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A missing layout name yields 0, so no content view is set and each later view lookup returns
    // null; every use below checks for that.
    int layoutId = getResources().getIdentifier("base_activity_image_chart", "layout", getPackageName());
    if (layoutId != 0) {
        setContentView(layoutId);
    } else {
        android.util.Log.e("BaseImageChartActivity", "Layout not found: base_activity_image_chart");
    }

    // An absent "scene" extra gives null, which is logged and shown as "default".
    String scene = getIntent() == null ? null : getIntent().getStringExtra("scene");
    android.util.Log.d("BaseImageChartActivity", "BaseImageChartActivity created, scene=" + (scene == null ? "default" : scene));

        // These run outside any try, so a failing routine aborts onCreate before any listener is
        // attached. applyChartJSettings and applyChartRenderSettings run here and again later from
        // listeners or onResume.
        applyChartJSettings();
        applyChartRenderSettings();
        applyChartYSettings();
        applyChartXSettings();
        applyChartHSettings();
        applyChartSecondarySettings();
        applyChartTheme();
        applyPrimaryChartSettings();
        applyChartWSettings();
        applyChartFSettings();
        loadChartDefaults();
        applyChartESettings();
        reloadChartData();
        applyChartStyle();

    // Each id resolves to 0 if the name is not in the package, which keeps the matching view null
    // below.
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

    // The casts require each id to name a view of that class; another type throws
    // ClassCastException here, outside any try.
    final android.widget.TextView statusView = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
    final android.view.View progressView = progressId != 0 ? findViewById(progressId) : null;
    final android.widget.EditText inputView = inputId != 0 ? (android.widget.EditText) findViewById(inputId) : null;
    final android.widget.CheckBox checkboxView = checkboxId != 0 ? (android.widget.CheckBox) findViewById(checkboxId) : null;
    final android.widget.Spinner spinnerView = spinnerId != 0 ? (android.widget.Spinner) findViewById(spinnerId) : null;
    final android.widget.RadioGroup radioGroupView = radioGroupId != 0 ? (android.widget.RadioGroup) findViewById(radioGroupId) : null;

    // Posting through this handler moves the worker's result back onto the UI thread, the only
    // thread allowed to touch views.
    final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    // A single-element array holds a click counter the anonymous classes can modify, because
    // captured locals must be effectively final. The increment in onClick and the check in the
    // posted runnable both run on the main thread.
    final int[] clickSeq = new int[1];
    // The file name and keys here must match those read in onResume.
    final android.content.SharedPreferences prefs = getSharedPreferences("BaseImageChartActivity", Activity.MODE_PRIVATE);

    // Short-lived text, because onResume follows onCreate and overwrites the status view.
    if (statusView != null) {
        statusView.setText(scene == null ? "default" : scene);
    }

    if (spinnerView != null) {
        // The chosen item's toString becomes the stored last_type.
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
                        // Absent widgets produce "", false, "none" and "none" instead of failing,
                        // and those defaults are stored as well.
                        String input = inputView == null ? "" : inputView.getText().toString();
                        boolean enabled = checkboxView != null && checkboxView.isChecked();
                        String type = spinnerView == null || spinnerView.getSelectedItem() == null ? "none" : spinnerView.getSelectedItem().toString();
                        String mode = "none";
                        // With nothing checked the group returns NO_ID (-1), which equals neither
                        // resolved radio id nor the 0 given for a missing name, leaving mode
                        // "none".
                        int selectedId = radioGroupView == null ? android.view.View.NO_ID : radioGroupView.getCheckedRadioButtonId();
                        if (selectedId == rbAId) {
                            mode = "A";
                        } else if (selectedId == rbBId) {
                            mode = "B";
                        }
                        // A checked box reruns applyChartJSettings and an unchecked one reruns
                        // applyChartRenderSettings, on every click.
                        if (enabled) {
                            applyChartJSettings();
                        } else {
                            applyChartRenderSettings();
                        }
                        if (statusView != null) {
                            statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(android.view.View.VISIBLE);
                        }

                        // apply() makes the values visible in memory at once and persists them
                        // asynchronously, so onResume can read them even before the disk write
                        // finishes.
                        prefs.edit()
                            .putString("last_type", type)
                            .putString("last_mode", mode)
                            .putLong("last_action_ts", System.currentTimeMillis())
                            .apply();

                        // 模拟异步操作
                        final int seq = ++clickSeq[0];
                        // The sleep lasts 200 to 599 ms: Math.random lies in [0,1), and times 400
                        // cast to int gives 0 to 399. An interrupt shortens the wait but the
                        // callback is still posted.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(200 + (int)(Math.random() * 400));
                                } catch (InterruptedException ignored) {}

                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Stale callbacks are dropped. For example, clicks
                                        // numbered 1 then 2 leave clickSeq[0] at 2, so callback 1
                                        // returns early and only callback 2 hides the progress and
                                        // sets "ready".
                                        if (seq != clickSeq[0]) {
                                            return;
                                        }
                                        if (statusView != null) {
                                            statusView.setText("BaseImageChartActivity ready");
                                        }
                                        if (progressView != null) {
                                            progressView.setVisibility(android.view.View.GONE);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // The exception is only logged; the progress view may already be visible
                        // and is then left that way.
                        android.util.Log.w("BaseImageChartActivity", "Action failed: " + e.getMessage());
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
                        // Retry reruns applyChartRenderSettings only, without touching progress or
                        // preferences.
                        applyChartRenderSettings();
                        if (statusView != null) {
                            statusView.setText("Retry");
                        }
                    } catch (Exception e) {
                        android.util.Log.w("BaseImageChartActivity", "Retry failed: " + e.getMessage());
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
        // onResume runs after onCreate too, so applyChartJSettings runs twice on first start;
        // failures here are logged as warnings instead of thrown.
        applyChartJSettings();
        android.content.SharedPreferences prefs = getSharedPreferences("BaseImageChartActivity", Activity.MODE_PRIVATE);
        // The default 0 marks that no action was ever stored and shows "idle". Otherwise the
        // stored epoch-millisecond time appears with type and mode.
        long lastActionTs = prefs.getLong("last_action_ts", 0L);
        String lastType = prefs.getString("last_type", "");
        String lastMode = prefs.getString("last_mode", "");
        // Resolved again because onCreate kept its views only as locals.
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        android.widget.TextView statusView = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
        if (statusView != null) {
            statusView.setText(lastActionTs > 0L ? "last=" + lastActionTs + " type=" + lastType + " mode=" + lastMode : "idle");
        }
    } catch (Exception e) {
        android.util.Log.w("BaseImageChartActivity", "onResume action failed: " + e.getMessage());
    }
}

/**
 * Runs second in onCreate and again from the retry button and from unchecked action clicks. Like
 * every routine below, it builds new helpers per call and releases them on return.
 */
private void applyChartRenderSettings() {
    FileScanner scanner = new FileScanner();
    StageRunnerF f = new StageRunnerF();

    scanner.openRoot();
    f.begin();
    scanner.collectEntries();
    scanner.hashEntries();

    scanner.filterEntries();
    scanner.scanFiles();
    scanner.close();
    f.verify();
    f.joinAll();
    f.enqueue();
}

/**
 * Called only from onCreate, right after applyChartRenderSettings.
 */
private void applyChartYSettings() {
    FileScanner scanner = new FileScanner();
    StageRunnerF f = new StageRunnerF();

    scanner.openRoot();
    f.begin();
    scanner.scanFiles();

    scanner.skipHidden();
    scanner.collectEntries();
    scanner.close();
    f.open();
    f.drain();
}

/**
 * Called only from onCreate, after applyChartYSettings.
 */
private void applyChartXSettings() {
    StageRunnerE e = new StageRunnerE();
    StageRunnerF f = new StageRunnerF();

    e.prepare();
    f.begin();
    e.initialize();

    e.execute();
    e.join();
    e.finish();
    e.buildReport();

    e.output();
    f.dispatch();
    f.kick();
    f.idle();
    f.halt();
}

/**
 * Called only from onCreate, before applyChartSecondarySettings.
 */
private void applyChartHSettings() {
    ChannelSelector helper = new ChannelSelector();
    StageRunnerF f = new StageRunnerF();

    helper.reset();
    f.begin();
    helper.bindChannels();
    helper.addDefaults();
    helper.keepFavorites();

    helper.query();
    helper.select();
    helper.highlight();
    f.halt();
    f.dispatch();
    f.exchange();
    f.verify();
}

/**
 * Called only from onCreate, after applyPrimaryChartSettings.
 */
private void applyChartWSettings() {
    DataRouter router = new DataRouter();
    StageRunnerF f = new StageRunnerF();

    router.noopRoute();
    f.begin();
    router.route();
    router.mergeRoutes();
    router.mapRoutes();

    f.finish();
    f.emit();
    f.settle();
    f.skip();
}

/**
 * Called only from onCreate, in the eleventh position, so it follows most apply routines.
 */
private void loadChartDefaults() {
    RecordSorter r = new RecordSorter();
    StageRunnerF f = new StageRunnerF();

    r.resetSorter();
    f.begin();
    r.loadRecords();
    r.sortRecords();

    r.publish();
    f.kick();
    f.pause();
    f.tick();
    f.joinAll();
}

/**
 * Called only from onCreate, after applyChartSecondarySettings.
 */
private void applyChartTheme() {
    FileScanner scanner = new FileScanner();
    StageRunnerF f = new StageRunnerF();

    scanner.openRoot();
    f.begin();
    scanner.indexEntries();

    scanner.collectEntries();
    scanner.filterEntries();
    scanner.scanFiles();
    scanner.close();

    f.collect();
    f.finish();
    f.merge();
    f.dispatch();
}

/**
 * Called only once, from onCreate near the end of the chain; retry reruns applyChartRenderSettings
 * instead.
 */
private void reloadChartData() {
    ConfigLoader loader = new ConfigLoader();
    StageRunnerF f = new StageRunnerF();

    loader.load();
    f.begin();
    loader.read();

    loader.reset();
    loader.reload();
    f.reset();
    f.wake();
    f.kick();
}

/**
 * Last routine in the onCreate chain, run before any view lookups.
 */
private void applyChartStyle() {
    ChannelLoader helper = new ChannelLoader();
    StageRunnerF f = new StageRunnerF();

    helper.connect();
    f.begin();
    helper.loadChannels();

    helper.filterChannels();
    helper.cacheChannels();
    f.merge();
    f.skip();
}

/**
 * Called only from onCreate, between loadChartDefaults and reloadChartData.
 */
private void applyChartESettings() {
    LayoutEngineJ engine = new LayoutEngineJ();
    StageRunnerF f = new StageRunnerF();

    engine.beginLayout();
    f.begin();
    engine.measure();

    engine.resolveConstraints();
    engine.position();
    engine.flatten();

    engine.commitLayout();
    f.tick();
    f.merge();
}

/**
 * First routine in onCreate, and rerun on every onResume and on checked action clicks.
 */
private void applyChartJSettings() {
    TaskQueue queue = new TaskQueue();
    StageRunnerF f = new StageRunnerF();

    queue.clearQueue();
    f.begin();
    queue.enqueue();

    queue.validate();
    queue.lock();
    queue.drainQueue();

    f.prepare();
    f.open();
    f.clear();
    f.flush();
}

/**
 * Called only from onCreate, after applyChartHSettings.
 */
private void applyChartSecondarySettings() {
    StageRunnerD d = new StageRunnerD();
    StageRunnerF f = new StageRunnerF();

    d.waitSixteen();
    f.begin();
    d.waitEight();

    d.waitTwentyOne();
    d.waitTen();
    d.waitFifteen();

    d.waitThree();
    f.flush();
    f.check();
}

/**
 * Called only from onCreate, after applyChartWSettings.
 */
private void applyChartFSettings() {
    AccountModule a = new AccountModule();
    StageRunnerF f = new StageRunnerF();

    a.loadAccount();
    f.begin();
    a.updateSettings();

    a.checkStatus();
    a.saveState();
    f.sync();
    f.emit();
    f.kick();
    f.inspect();
}

/**
 * Called only from onCreate, after applyChartTheme.
 */
private void applyPrimaryChartSettings() {
    NetworkHelper h = new NetworkHelper();
    StageRunnerF f = new StageRunnerF();

    h.setUp();
    f.begin();
    h.prepareRequest();

    h.checkConnectivity();
    h.retry();
    h.flushQueue();
    h.release();
    h.shutdown();
    f.advance();
    f.hold();
    f.kick();
}

}

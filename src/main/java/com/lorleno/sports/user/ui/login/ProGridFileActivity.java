/*
 * Builds a screen from a layout and view ids that are looked up by name at run time, then runs
 * sixteen runStep methods in a fixed order and wires an action button and a retry button. Each
 * runStep creates its own pipeline objects and calls them in a set order, and the class has no
 * fields. The only state shared between calls is therefore the click counter captured by the
 * listeners and a private SharedPreferences file. A click reads the inputs, runs one step, shows a
 * summary and saves type, mode and time; after a short random delay on a background thread it
 * posts back to the main thread to reset the display. onResume reads the saved values to show the
 * last action.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.content.Context;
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

import app.pipeline.StageRunnerA;
import app.pipeline.StageRunnerD;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerG;
import app.pipeline.TaskQueue;
import app.pipeline.RecordSorter;
import app.pipeline.CacheWarmer;
import app.pipeline.FileScanner;
import app.pipeline.HistoryModule;
import app.pipeline.LayoutEngineJ;
import app.pipeline.LayoutHelper;
import app.pipeline.NetworkHelper;
import app.pipeline.ChannelLoader;
import app.pipeline.ReportHelperQ;
import app.pipeline.MetricCounter;
import app.pipeline.AccountModule;

/**
 * 网格文件页面
 * 动态加载 pro_activity_grid_file 布局，收集用户输入/选择并更新状态展示。
 * 仅使用 Android 基础组件。
 */
public class ProGridFileActivity extends Activity {

    // 以下 runStep 方法依次调用内部流水线组件
    private void runStepK() {
        // Each call builds a new CacheWarmer and StageRunnerF, so nothing carries over between
        // calls, and no return values are read. The step runs from onCreate, from the action
        // button when the checkbox is checked, and from every onResume, so it can run many times
        // for one activity instance.
        CacheWarmer warmer = new CacheWarmer();
        StageRunnerF runner = new StageRunnerF();
        warmer.startWarmup();
        runner.begin();
        warmer.hydrateEntries();
        warmer.estimateSize();
        warmer.mapKeys();
        warmer.dropStale();
        warmer.queuePrefetch();
        warmer.growCache();
        runner.expireCache();
        runner.buildContext();
    }

    /**
     * Runs from onCreate, from every retry click, and from action clicks where the checkbox is
     * unchecked or missing.
     */
    private void runStepQ() {
        HistoryModule history = new HistoryModule();
        StageRunnerF runner = new StageRunnerF();
        history.openHistory();
        runner.begin();
        history.updateEntries();
        history.groupEntries();
        history.filterEntries();
        history.normalizeEntries();
        history.compactHistory();
        runner.finishStage();
        runner.pauseStage();
        runner.applyDefaults();
        runner.checkState();
    }

    private void runStepL() {
        // Runs once, from onCreate; like most steps here, it makes one helper call before
        // runner.begin(), and the runner's later calls follow all the helper calls.
        ChannelLoader channelLoader = new ChannelLoader();
        StageRunnerF runner = new StageRunnerF();
        channelLoader.prepareChannels();
        runner.begin();
        channelLoader.indexChannels();
        channelLoader.fetchChannels();
        channelLoader.keepFavorites();
        channelLoader.cleanChannels();
        channelLoader.expandGroups();
        channelLoader.loadDefaults();
        runner.expireCache();
        runner.holdStage();
        runner.applyDefaults();
        runner.openSession();
    }

    private void runStepJ() {
        ReportHelperQ report = new ReportHelperQ();
        StageRunnerF runner = new StageRunnerF();
        report.prepareReport();
        runner.begin();
        report.splitSections();
        report.highlightRows();
        report.countRows();
        report.keepTotals();
        report.publishReport();
        runner.trackProgress();
        runner.dispatchEvents();
        runner.writeSnapshot();
    }

    private void runStepF() {
        RecordSorter sorter = new RecordSorter();
        StageRunnerF runner = new StageRunnerF();
        sorter.resetSorter();
        runner.begin();
        sorter.readRecords();
        sorter.tagRecords();
        sorter.groupRecords();
        sorter.mergeRecords();
        sorter.applyOrder();
        runner.evaluateRules();
        runner.initStage();
        runner.commitStage();
    }

    private void runStepP() {
        StageRunnerA stage = new StageRunnerA();
        StageRunnerF runner = new StageRunnerF();
        stage.prepareRun();
        runner.begin();
        stage.holdInputs();
        stage.normalizeInputs();
        stage.linkOutputs();
        stage.joinOutputs();
        stage.runThird();
        runner.buildContext();
        runner.journalStage();
        runner.expireCache();
        runner.lockStage();
    }

    private void runStepC() {
        TaskQueue queue = new TaskQueue();
        StageRunnerF runner = new StageRunnerF();
        queue.clearQueue();
        runner.begin();
        queue.enqueuePending();
        queue.pollNext();
        queue.verifyOrder();
        queue.dispatchTasks();
        queue.inspectQueue();
        runner.resumeStage();
        runner.syncState();
        runner.expireCache();
        runner.openSession();
    }

    private void runStepR() {
        StageRunnerF runner = new StageRunnerF();
        AccountModule account = new AccountModule();
        // Unlike the other steps here, the runner is created first and begin() is the first call,
        // and the AccountModule calls are split around the runner's commit, timeout and metrics
        // calls.
        runner.begin();
        account.loadAccount();
        runner.commitStage();
        runner.handleTimeout();
        runner.emitMetrics();
        account.hydrateProfile();
        account.applySession();
    }

    private void runStepO() {
        StageRunnerD stage = new StageRunnerD();
        StageRunnerF runner = new StageRunnerF();
        stage.waitSixteen();
        runner.begin();
        stage.waitEleven();
        stage.waitEight();
        stage.waitFourteen();
        stage.waitNine();
        runner.commitStage();
        runner.applyDefaults();
        runner.finishStage();
    }

    private void runStepM() {
        LayoutEngineJ engine = new LayoutEngineJ();
        StageRunnerF runner = new StageRunnerF();
        engine.prepareEngine();
        runner.begin();
        engine.gatherNodes();
        engine.keepConstraints();
        engine.resolveConstraints();
        engine.translateNodes();
        engine.justifyRows();
        engine.drawBounds();
        runner.joinWorkers();
        runner.finishStage();
    }

    private void runStepE() {
        FileScanner scanner = new FileScanner();
        StageRunnerF runner = new StageRunnerF();
        scanner.prepareScan();
        runner.begin();
        scanner.listRoots();
        scanner.gatherFiles();
        scanner.checkSizes();
        scanner.dedupeEntries();
        scanner.joinPaths();
        scanner.hashContents();
        runner.lockStage();
        runner.notifyListeners();
        runner.zeroCounters();
        runner.dispatchEvents();
    }

    private void runStepN() {
        StageRunnerG stage = new StageRunnerG();
        StageRunnerF runner = new StageRunnerF();
        stage.openStage();
        runner.begin();
        stage.collectState();
        stage.publishState();
        stage.joinResults();
        stage.archiveResults();
        runner.resumeStage();
        runner.holdStage();
        runner.validateState();
    }

    private void runStepG() {
        LayoutHelper layoutHelper = new LayoutHelper();
        StageRunnerF runner = new StageRunnerF();
        layoutHelper.prepareLayout();
        runner.begin();
        layoutHelper.measureWidth();
        layoutHelper.computeColumns();
        layoutHelper.keepAspect();
        layoutHelper.snapToGrid();
        layoutHelper.queueRelayout();
        runner.buildContext();
        runner.applyDefaults();
        runner.trackProgress();
    }

    private void runStepD() {
        NetworkHelper network = new NetworkHelper();
        StageRunnerF runner = new StageRunnerF();
        network.initClient();
        runner.begin();
        network.detectNetwork();
        network.openConnection();
        network.negotiateProtocol();
        network.resetTimeouts();
        network.refreshRoutes();
        network.closeConnection();
        runner.emitMetrics();
        runner.logProgress();
        runner.evaluateRules();
    }

    private void runStepH() {
        MetricCounter counter = new MetricCounter();
        StageRunnerF runner = new StageRunnerF();
        counter.startCounting();
        runner.begin();
        counter.bumpCounter();
        counter.zeroCounter();
        counter.keepSample();
        counter.joinSamples();
        counter.summarize();
        counter.writeMetrics();
        runner.zeroCounters();
        runner.logProgress();
        runner.trackProgress();
        runner.joinWorkers();
    }

    private void runStepI() {
        StageRunnerG stage = new StageRunnerG();
        StageRunnerF runner = new StageRunnerF();
        stage.openStage();
        runner.begin();
        stage.gatherInputs();
        stage.evaluateInputs();
        stage.recordOutputs();
        stage.queueOutputs();
        stage.finalizeOutputs();
        stage.buildSummary();
        runner.dispatchEvents();
        runner.gatherResults();
        runner.drainPending();
        runner.bindInputs();
    }


    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // super.onCreate has to run before setContentView and any view lookup.
        super.onCreate(savedInstanceState);
        // 动态加载布局
        int layoutId = getResources().getIdentifier("pro_activity_grid_file", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set and only an error is logged, and the rest of onCreate still runs on the strength of
        // the id and null checks further down.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProGridFileActivity", "Layout not found: pro_activity_grid_file");
        }
        // 读取场景参数
        String scene = null;
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent; a null scene appears as
            // "default" both in this log line and in the first status text.
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProGridFileActivity", "ProGridFileActivity created, scene=" + (scene != null ? scene : "default"));

        // All sixteen steps run synchronously on the main thread before any view is bound, so
        // their combined time is spent inside onCreate.
        runStepK();
        runStepQ();
        runStepL();
        runStepJ();
        runStepF();
        runStepP();
        runStepC();
        runStepR();
        runStepO();
        runStepM();
        runStepE();
        runStepN();
        runStepG();
        runStepD();
        runStepH();
        runStepI();

        // 使用动态 ID 绑定控件，未找到时回退为 null
        final int id_btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the name is not in the resources; the lookups below check for 0 before
        // calling findViewById.
        final int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int id_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int id_input = getResources().getIdentifier("et_input", "id", getPackageName());
        final int id_checkbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int id_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int id_spinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int id_radiogroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int id_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int id_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        // findViewById can still return null, for example when no layout was set, so every later
        // use of these views is null-checked. Each cast assumes the named view has that widget
        // type.
        final TextView tv_status = (id_tv_status != 0) ? (TextView) findViewById(id_tv_status) : null;
        final View progress_loading = (id_progress != 0) ? findViewById(id_progress) : null;
        final EditText et_input = (id_input != 0) ? (EditText) findViewById(id_input) : null;
        final CheckBox cb_enable = (id_checkbox != 0) ? (CheckBox) findViewById(id_checkbox) : null;
        final Spinner sp_type = (id_spinner != 0) ? (Spinner) findViewById(id_spinner) : null;
        final RadioGroup rg_mode = (id_radiogroup != 0) ? (RadioGroup) findViewById(id_radiogroup) : null;

        // Bound to the main looper so that the timer thread can hand its view updates back to the
        // UI thread, where views must be changed.
        final Handler handler = new Handler(Looper.getMainLooper());
        // A one-element array, because the anonymous listener can only capture final locals yet
        // must increment the counter. It is read and written only on the main thread, in onClick
        // and in the posted runnable, so it needs no locking.
        final int[] clickSeq = new int[1];
        // onResume reads the same file name. The action button writes the keys last_type,
        // last_mode and last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("ProGridFileActivity", Context.MODE_PRIVATE);

        if (tv_status != null) {
            // This scene text lasts only briefly, because onResume always follows onCreate and
            // replaces it with "idle" or the last saved action.
            tv_status.setText(scene != null ? scene : "default");
        }

        // 初始化 Spinner 示例数据
        if (sp_type != null) {
            // Setting a non-empty adapter selects position 0, so while the spinner exists, type
            // reads "alpha" until the user picks another entry.
            String[] types = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_type.setAdapter(adapter);
        }

        if (id_btn_action != 0) {
            final View btn = findViewById(id_btn_action);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception in the steps below is logged and ends this click early,
                        // which skips the later UI, preference and timer steps.
                        try {
                            // 1) 读取输入与选项，形成状态
                            final String inputStr = (et_input != null) ? et_input.getText().toString() : "";
                            // A missing input or checkbox counts as empty text and unchecked, so
                            // runStepQ runs in that case.
                            final boolean enabled = (cb_enable != null) ? cb_enable.isChecked() : false;
                            final String type = (sp_type != null && sp_type.getSelectedItem() != null)
                                    ? sp_type.getSelectedItem().toString() : "none";
                            // A missing group and a group with nothing checked both give -1.
                            // That matches neither button's id, so it maps to "none".
                            int checkedId = (rg_mode != null) ? rg_mode.getCheckedRadioButtonId() : View.NO_ID;
                            final String mode = (checkedId == id_rb_a) ? "A" : (checkedId == id_rb_b) ? "B" : "none";

                            // 2) 根据勾选状态调用内部步骤
                            if (enabled) {
                                runStepK();
                            } else {
                                runStepQ();
                            }

                            // 3) 更新界面状态
                            if (tv_status != null) {
                                // Example: text "hi", box checked, "beta" picked and the first
                                // radio button checked give "Action: hi enable=true type=beta
                                // mode=A".
                                tv_status.setText("Action: " + inputStr + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress_loading != null) {
                                // Shown on every click; only the newest click's timer hides it
                                // again.
                                progress_loading.setVisibility(View.VISIBLE);
                            }

                            // 4) 本地持久化上次状态
                            prefs.edit()
                                 .putString("last_type", type)
                                 .putString("last_mode", mode)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();

                            // 5) 随机化 200-600ms 延时，并在结束时恢复
                            final int seq = ++clickSeq[0];
                            // The worker thread only sleeps, and all view changes go through
                            // handler. Math.random() lies in [0,1), so the delay is 200 to 599 ms;
                            // for example, 0.5 gives 200 + 200 = 400 ms.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int d = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(d);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only ends the sleep early, and the reset is
                                    // still posted.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Two quick clicks set seq to 1 and then 2. When the
                                            // first timer fires, clickSeq[0] is already 2, so that
                                            // timer returns here and the progress view stays shown
                                            // until the second timer fires.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            // Each click starts its own timer. With quick repeated
                                            // clicks, only the latest click's timer resets the
                                            // status and hides the progress view.
                                            if (tv_status != null) {
                                                tv_status.setText("ProGridFileActivity ready");
                                            }
                                            if (progress_loading != null) {
                                                progress_loading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // getMessage() may be null, and then "null" appears in the log.
                            Log.w("ProGridFileActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // 重试按钮
        if (id_retry != 0) {
            final View retry = findViewById(id_retry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 回退路径：重新执行内部步骤
                            runStepQ();
                            // Retry runs only runStepQ and sets fixed text. It does not touch the
                            // progress view or bump clickSeq, so a pending action timer can still
                            // replace "Retry" with the ready text.
                            if (tv_status != null) {
                                tv_status.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ProGridFileActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新进入时刷新最近一次操作的展示
        try {
            // onResume runs after onCreate and again on each return to the screen, so runStepK
            // runs every time.
            runStepK();
            SharedPreferences prefs = getSharedPreferences("ProGridFileActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, which shows "idle". Otherwise
            // the raw epoch milliseconds are shown, for example "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // The views from onCreate were locals there, so tv_status is looked up by name again
            // here.
            int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv_status = (id_tv_status != 0) ? (TextView) findViewById(id_tv_status) : null;
            if (tv_status != null) {
                tv_status.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception ex) {
            // Any failure in the step, the preference read or the view lookup is only logged, and
            // resuming carries on.
            Log.w("ProGridFileActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}

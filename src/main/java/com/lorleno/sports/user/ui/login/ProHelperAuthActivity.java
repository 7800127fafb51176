/*
 * Runs ten runStep methods in a fixed order while creating a screen, then binds input widgets
 * found by resource name and reacts to an action button and a retry button. Each step builds its
 * own helper and StageRunnerF and keeps nothing. State that outlives a call lives only in the
 * captured click counter and in the preference file named after this class, which the action
 * button writes and onResume reads back. The delayed status reset runs on a worker thread and is
 * posted back to the main looper.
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

import app.pipeline.StageRunnerB;
import app.pipeline.StageRunnerC;
import app.pipeline.StageRunnerE;
import app.pipeline.StageRunnerF;
import app.pipeline.DataRouter;
import app.pipeline.EventBuffer;
import app.pipeline.LayoutEngineJ;
import app.pipeline.CacheIndex;
import app.pipeline.ContentLoader;

/**
 * 辅助授权页面
 * 动态加载 pro_activity_helper_auth 布局，收集用户输入/选择并更新状态展示。
 * 仅使用 Android 基础组件。
 */
public class ProHelperAuthActivity extends Activity {

    // 以下 runStep 方法依次调用内部流水线组件
    private void runStepG() {
        // Runs from onCreate, from action clicks with the checkbox checked, and from every
        // onResume. A new CacheIndex and runner are built on each call, so repeated calls share
        // nothing.
        CacheIndex index = new CacheIndex();
        StageRunnerF runner = new StageRunnerF();
        index.openIndex();
        runner.begin();
        index.buildIndex();
        index.optimizeIndex();
        index.sortEntries();
        index.lookupEntries();
        runner.commitStage();
        runner.checkState();
        runner.updateStatus();
        runner.writeSnapshot();
    }

    private void runStepD() {
        // Runs from onCreate, from each retry click, and from action clicks with the checkbox
        // unchecked or missing.
        ContentLoader loader = new ContentLoader();
        StageRunnerF runner = new StageRunnerF();
        loader.prepareLoad();
        runner.begin();
        loader.enumerateSources();
        loader.validateSources();
        loader.fetchContent();
        loader.assembleContent();
        loader.hydrateContent();
        loader.cacheContent();
        runner.bindInputs();
        runner.validateState();
        runner.flushState();
    }

    private void runStepE() {
        // Like every step in this class, one helper call comes before runner.begin(), and the
        // runner's remaining calls come after all the helper's calls.
        StageRunnerE stage = new StageRunnerE();
        StageRunnerF runner = new StageRunnerF();
        stage.prepareStage();
        runner.begin();
        stage.acquireInputs();
        stage.handleInputs();
        stage.updateState();
        stage.publishState();
        stage.joinState();
        stage.completeStage();
        runner.drainPending();
        runner.gatherResults();
        runner.commitStage();
    }

    private void runStepK() {
        LayoutEngineJ engine = new LayoutEngineJ();
        StageRunnerF runner = new StageRunnerF();
        engine.prepareEngine();
        runner.begin();
        engine.growBounds();
        engine.clipNodes();
        engine.scaleNodes();
        runner.journalStage();
        runner.checkState();
        runner.joinWorkers();
    }

    private void runStepI() {
        StageRunnerB stage = new StageRunnerB();
        StageRunnerF runner = new StageRunnerF();
        stage.processEta();
        runner.begin();
        stage.processBeta();
        stage.processGamma();
        stage.processTheta();
        runner.finishStage();
        runner.collectGarbage();
    }

    private void runStepH() {
        // Uses its own ContentLoader, separate from runStepD's, so no loaded state passes between
        // the two steps through this class.
        ContentLoader loader = new ContentLoader();
        StageRunnerF runner = new StageRunnerF();
        loader.prepareLoad();
        runner.begin();
        loader.yieldContent();
        loader.gatherContent();
        loader.parseContent();
        loader.queueContent();
        runner.initStage();
        runner.validateState();
        runner.indexResults();
    }

    private void runStepJ() {
        StageRunnerC stage = new StageRunnerC();
        StageRunnerF runner = new StageRunnerF();
        stage.flushBuffer();
        runner.begin();
        stage.stepFifteen();
        stage.stepEight();
        stage.stepSix();
        runner.checkState();
        runner.expireCache();
        runner.keepAlive();
    }

    private void runStepC() {
        // Uses a second, independent CacheIndex; it shares the openIndex-then-sortEntries order
        // with runStepG.
        CacheIndex index = new CacheIndex();
        StageRunnerF runner = new StageRunnerF();
        index.openIndex();
        runner.begin();
        index.keyEntries();
        index.mergeEntries();
        index.sortEntries();
        index.hashEntries();
        runner.applyDefaults();
        runner.updateStatus();
    }

    private void runStepF() {
        EventBuffer buffer = new EventBuffer();
        StageRunnerF runner = new StageRunnerF();
        buffer.closeBuffer();
        runner.begin();
        buffer.beginBatch();
        buffer.logEvents();
        buffer.indexEvents();
        buffer.orderEvents();
        buffer.writeEvents();
        buffer.bufferSize();
        runner.holdStage();
        runner.resumeStage();
        runner.markComplete();
    }

    private void runStepL() {
        DataRouter router = new DataRouter();
        StageRunnerF runner = new StageRunnerF();
        router.noopRoute();
        runner.begin();
        router.zoneRoutes();
        router.orderRoutes();
        router.updateRoutes();
        router.applyRoutes();
        router.sealRoutes();
        runner.buildContext();
        runner.flushState();
        runner.syncState();
        runner.lockStage();
    }


    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Must come before setContentView and the later view lookups.
        super.onCreate(savedInstanceState);
        // 动态加载布局
        int layoutId = getResources().getIdentifier("pro_activity_helper_auth", "layout", getPackageName());
        // A layout id of 0 means the name was not found; onCreate goes on without a content view,
        // and the later checks for 0 and null keep the view code from running.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProHelperAuthActivity", "Layout not found: pro_activity_helper_auth");
        }
        // 读取场景参数
        String scene = null;
        if (getIntent() != null) {
            // Absent extras give null, which is shown as "default".
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProHelperAuthActivity", "ProHelperAuthActivity created, scene=" + (scene != null ? scene : "default"));

        // The ten steps run synchronously on the main thread before any widget is bound.
        runStepG();
        runStepD();
        runStepE();
        runStepK();
        runStepI();
        runStepH();
        runStepJ();
        runStepC();
        runStepF();
        runStepL();

        // 使用动态 ID 绑定控件，未找到时回退为 null
        final int id_btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Every id falls back to 0 when its name is missing, and each one is tested against 0
        // before findViewById.
        final int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int id_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int id_input = getResources().getIdentifier("et_input", "id", getPackageName());
        final int id_checkbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int id_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int id_spinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int id_radiogroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int id_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int id_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A null here means the view is missing or no layout was set; each cast expects the
        // matching widget type.
        final TextView tv_status = (id_tv_status != 0) ? (TextView) findViewById(id_tv_status) : null;
        final View progress_loading = (id_progress != 0) ? findViewById(id_progress) : null;
        final EditText et_input = (id_input != 0) ? (EditText) findViewById(id_input) : null;
        final CheckBox cb_enable = (id_checkbox != 0) ? (CheckBox) findViewById(id_checkbox) : null;
        final Spinner sp_type = (id_spinner != 0) ? (Spinner) findViewById(id_spinner) : null;
        final RadioGroup rg_mode = (id_radiogroup != 0) ? (RadioGroup) findViewById(id_radiogroup) : null;

        // Lets the worker thread below hand its UI reset back to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Wrapped in an array so the anonymous listener can increment it; only main-thread code
        // touches it.
        final int[] clickSeq = new int[1];
        // The file name matches the one onResume reads, which is how the last action is carried
        // across pauses.
        final SharedPreferences prefs = getSharedPreferences("ProHelperAuthActivity", Context.MODE_PRIVATE);

        if (tv_status != null) {
            // onResume always runs next and overwrites this with either "idle" or the saved
            // summary.
            tv_status.setText(scene != null ? scene : "default");
        }

        // 初始化 Spinner 示例数据
        if (sp_type != null) {
            // A non-empty adapter starts at position 0, so type is "alpha" until changed.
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
                        // A failure anywhere below is logged and skips the remaining UI, save and
                        // timer steps of this click.
                        try {
                            // 1) 读取输入与选项，形成状态
                            final String inputStr = (et_input != null) ? et_input.getText().toString() : "";
                            // With no checkbox, enabled is false and the click takes the runStepD
                            // branch.
                            final boolean enabled = (cb_enable != null) ? cb_enable.isChecked() : false;
                            final String type = (sp_type != null && sp_type.getSelectedItem() != null)
                                    ? sp_type.getSelectedItem().toString() : "none";
                            // A missing group and nothing checked both give -1, which matches no
                            // id and maps to "none".
                            int checkedId = (rg_mode != null) ? rg_mode.getCheckedRadioButtonId() : View.NO_ID;
                            final String mode = (checkedId == id_rb_a) ? "A" : (checkedId == id_rb_b) ? "B" : "none";

                            // 2) 根据勾选状态调用内部步骤
                            if (enabled) {
                                runStepG();
                            } else {
                                runStepD();
                            }

                            // 3) 更新界面状态
                            if (tv_status != null) {
                                // Example: empty input, box unchecked, "gamma" and no radio
                                // selection give "Action:  enable=false type=gamma mode=none".
                                tv_status.setText("Action: " + inputStr + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress_loading != null) {
                                // Made visible on each click and hidden only by the newest click's
                                // timer.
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
                            // The delay is 200 + floor(random × 400), so 200 to 599 ms; a random
                            // of 0.25 gives 300 ms.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int d = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(d);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The post still happens if the sleep was interrupted.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: clicks numbered 1 and 2; timer 1 sees
                                            // clickSeq[0] == 2 and exits without changing the
                                            // views.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            // With quick repeated clicks, only the latest click's
                                            // timer resets the status.
                                            if (tv_status != null) {
                                                tv_status.setText("ProHelperAuthActivity ready");
                                            }
                                            if (progress_loading != null) {
                                                progress_loading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only the message is logged, and it may be null.
                            Log.w("ProHelperAuthActivity", "Action failed: " + ex.getMessage());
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
                            runStepD();
                            // Retry runs runStepD and sets fixed text. It does not change clickSeq
                            // or the progress view, so an earlier action's timer can still
                            // overwrite this text.
                            if (tv_status != null) {
                                tv_status.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ProHelperAuthActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on the first show and on every return to the screen.
            runStepG();
            SharedPreferences prefs = getSharedPreferences("ProHelperAuthActivity", Context.MODE_PRIVATE);
            // Defaults of 0 and "" cover a file with no saved action; 0 leads to "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // Re-resolved by name because onCreate's view references were locals.
            int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv_status = (id_tv_status != 0) ? (TextView) findViewById(id_tv_status) : null;
            if (tv_status != null) {
                tv_status.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception ex) {
            // Any exception here is logged, and the screen keeps whatever text it had.
            Log.w("ProHelperAuthActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}

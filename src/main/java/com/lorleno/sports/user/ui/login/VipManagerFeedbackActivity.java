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

import app.pipeline.StageRunnerA;
import app.pipeline.StageRunnerD;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerG;
import app.pipeline.GraphDrawerH;
import app.pipeline.LayoutEngineJ;
import app.pipeline.ContentLoader;
import app.pipeline.NetworkHelper;
import app.pipeline.MetricCounter;
import app.pipeline.ConfigLoader;
import app.pipeline.AccountModule;
import app.pipeline.NetworkProbe;

/**
 * Screen whose layout and widgets are all looked up by resource name at runtime, so every widget
 * is optional and each use is null-guarded. Button state is kept in a private preferences file
 * named after the class.
 */
public class VipManagerFeedbackActivity extends Activity {

    /**
     * Each flow builds its own helper instances, which the activity never keeps. The calls run
     * synchronously on the caller's thread, which is the main thread from onCreate, onResume and
     * the click handlers. Every flow except K calls stageTwentySeventh second, right after the
     * first call on its own helper.
     */
    private void runFlowC() {
        NetworkHelper helper = new NetworkHelper();
        StageRunnerF stages = new StageRunnerF();
        helper.assistTwentySecond();
        stages.stageTwentySeventh();
        helper.assistThird();
        helper.assistTenth();
        helper.assistThirtyFifth();
        stages.stageSixth();
        stages.stageTwentyNinth();
        stages.stageThirtyEighth();
        stages.stageTwentySecond();
    }

    private void runFlowD() {
        MetricCounter counter = new MetricCounter();
        StageRunnerF stages = new StageRunnerF();
        counter.countTwentieth();
        stages.stageTwentySeventh();
        counter.countSixteenth();
        counter.countTwentySecond();
        counter.countTwentyFourth();
        counter.countTwentySeventh();
        counter.countFifth();
        stages.stageFirst();
        stages.stageTwentyEighth();
        stages.stageSixth();
    }

    private void runFlowE() {
        LayoutEngineJ engine = new LayoutEngineJ();
        StageRunnerF stages = new StageRunnerF();
        engine.layoutThirtieth();
        stages.stageTwentySeventh();
        engine.layoutTenth();
        engine.layoutThirteenth();
        engine.layoutTwentyFirst();
        engine.layoutTwentyEighth();
        stages.stageSixth();
        stages.stageSixteenth();
        stages.stageTwentyFirst();
    }

    private void runFlowF() {
        ConfigLoader config = new ConfigLoader();
        StageRunnerF stages = new StageRunnerF();
        config.configureTwentyFourth();
        stages.stageTwentySeventh();
        config.configureTwentyNinth();
        config.configureThirtySixth();
        config.configureFourteenth();
        config.configureSecond();
        config.configureThirtyFifth();
        stages.stageNinth();
        stages.stageSixth();
    }

    private void runFlowG() {
        StageRunnerA runner = new StageRunnerA();
        StageRunnerF stages = new StageRunnerF();
        runner.runTwentySecond();
        stages.stageTwentySeventh();
        runner.runFifth();
        runner.runTwelfth();
        runner.runSeventh();
        runner.runTwentyFifth();
        runner.runTenth();
        runner.runTwentyFirst();
        stages.stageTwentySixth();
        stages.stageNinth();
        stages.stageThirteenth();
        stages.stageThirtySecond();
    }

    private void runFlowH() {
        StageRunnerG runner = new StageRunnerG();
        StageRunnerF stages = new StageRunnerF();
        runner.executeFifteenth();
        stages.stageTwentySeventh();
        runner.executeFourteenth();
        runner.executeEleventh();
        runner.executeThird();
        runner.executeSeventeenth();
        runner.executeSixth();
        runner.executeNinth();
        stages.stageEleventh();
        stages.stageFourteenth();
    }

    private void runFlowI() {
        AccountModule account = new AccountModule();
        StageRunnerF stages = new StageRunnerF();
        account.syncEleventh();
        stages.stageTwentySeventh();
        account.syncSecond();
        account.syncNinth();
        account.syncSixth();
        account.syncFifth();
        account.syncThirteenth();
        account.syncSeventh();
        stages.stageFifteenth();
        stages.stageThirtieth();
    }

    private void runFlowJ() {
        NetworkProbe probe = new NetworkProbe();
        StageRunnerF stages = new StageRunnerF();
        probe.probeSixteenth();
        stages.stageTwentySeventh();
        probe.probeThird();
        probe.probeNineteenth();
        probe.probeEighth();
        probe.probeSecond();
        stages.stageFourteenth();
        stages.stageThirtyFirst();
        stages.stageThirtySixth();
        stages.stageNineteenth();
    }

    private void runFlowK() {
        StageRunnerF stages = new StageRunnerF();
        AccountModule account = new AccountModule();
        // Unlike the other flows, this one calls stageTwentySeventh before anything on its helper.
        stages.stageTwentySeventh();
        account.syncEleventh();
        stages.stageTwentySixth();
        stages.stageTwentyThird();
        stages.stageEighth();
        account.syncEighth();
        account.syncFirst();
    }

    private void runFlowL() {
        ContentLoader loader = new ContentLoader();
        StageRunnerF stages = new StageRunnerF();
        loader.fetchTenth();
        stages.stageTwentySeventh();
        loader.fetchSixth();
        loader.fetchFirst();
        loader.fetchNineteenth();
        loader.fetchSecond();
        loader.fetchSeventeenth();
        loader.fetchThird();
        stages.stageSeventh();
        stages.stageFourteenth();
    }

    private void runFlowM() {
        StageRunnerA runner = new StageRunnerA();
        StageRunnerF stages = new StageRunnerF();
        runner.runTwentySecond();
        stages.stageTwentySeventh();
        runner.runSeventh();
        runner.runFourteenth();
        runner.runTwentyFifth();
        stages.stageTwentySecond();
        stages.stageThirtyFifth();
    }

    private void runFlowN() {
        LayoutEngineJ engine = new LayoutEngineJ();
        StageRunnerF stages = new StageRunnerF();
        engine.layoutThirtieth();
        stages.stageTwentySeventh();
        engine.layoutFifteenth();
        engine.layoutSeventeenth();
        engine.layoutThirtyNinth();
        engine.layoutFifth();
        engine.layoutTwentyEighth();
        stages.stageThirtyFourth();
        stages.stageTwentyEighth();
        stages.stageEighth();
    }

    private void runFlowO() {
        StageRunnerD runner = new StageRunnerD();
        StageRunnerF stages = new StageRunnerF();
        runner.waitSixteen();
        stages.stageTwentySeventh();
        runner.waitFifteen();
        runner.waitEight();
        runner.waitTen();
        stages.stageTwentySecond();
        stages.stageTwentyEighth();
        stages.stageTwentyThird();
        stages.stageTwentySixth();
    }

    private void runFlowP() {
        GraphDrawerH drawer = new GraphDrawerH();
        StageRunnerF stages = new StageRunnerF();
        drawer.drawSeventeenth();
        stages.stageTwentySeventh();
        drawer.drawTwentyFirst();
        drawer.drawTwentyThird();
        drawer.drawFourteenth();
        drawer.drawTenth();
        drawer.drawSeventh();
        stages.stageThirtySeventh();
        stages.stageTwentySecond();
        stages.stageTwelfth();
        stages.stageNineteenth();
    }

    private void runFlowQ() {
        NetworkProbe probe = new NetworkProbe();
        StageRunnerF stages = new StageRunnerF();
        probe.probeSixteenth();
        stages.stageTwentySeventh();
        probe.probeEighteenth();
        probe.probeSixth();
        probe.probeEleventh();
        probe.probeNineteenth();
        probe.probeFourth();
        stages.stageThirtyFourth();
        stages.stageEighth();
        stages.stageThird();
        stages.stageThirtyFifth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String layoutName = "vip_activity_manager_feedback";
        // getIdentifier returns 0 when no layout of that name exists. The screen then stays empty,
        // every findViewById below returns null, and no listener is attached.
        int layoutId = getResources().getIdentifier(layoutName, "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipManagerFeedbackActivity", "Layout not found: " + layoutName);
        }
        // The intent extra is optional; a missing "scene" is logged and shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipManagerFeedbackActivity", "VipManagerFeedbackActivity created, scene=" + (scene != null ? scene : "default"));
        // Fifteen flows run in this fixed sequence before any widget is wired, so a slow flow
        // delays the screen and a throwing one aborts the rest of onCreate.
        runFlowL();
        runFlowJ();
        runFlowQ();
        runFlowH();
        runFlowI();
        runFlowC();
        runFlowM();
        runFlowG();
        runFlowP();
        runFlowD();
        runFlowF();
        runFlowE();
        runFlowK();
        runFlowN();
        runFlowO();

        // Each lookup yields 0 when the id does not exist, and 0 is tested below so findViewById
        // is never called with it.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view found under these names must be of the cast type, or the cast throws here,
        // outside any try block.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper so the worker thread below can hand UI updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        // Same file name that onResume reads. Naming it after the activity keeps its keys apart
        // from other screens.
        final SharedPreferences prefs = getSharedPreferences("VipManagerFeedbackActivity", MODE_PRIVATE);

        if (tv != null) {
            // Visible only until onResume, which runs right after onCreate and replaces this text.
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // Fixed choices; the selected string is what gets saved as "last_type".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            // getSelectedItem is null when nothing is selected, which is recorded
                            // as "none".
                            String typeVal = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // This rgId shadows the outer one: here it is the checked button's id,
                            // or -1 when no button is checked. That matches neither rbAId nor
                            // rbBId and keeps "none".
                            int rgId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String modeVal = "none";
                            if (rgId == rbAId) modeVal = "A";
                            else if (rgId == rbBId) modeVal = "B";
                            // The checkbox picks which flow runs: L when checked, J otherwise.
                            if (checked) {
                                runFlowL();
                            } else {
                                runFlowJ();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + checked + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // apply writes asynchronously. The three keys go in one edit so
                            // onResume sees type, mode and time from the same click.
                            prefs.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Random pause of 200 to 599 ms. Math.random is in [0, 1),
                                        // so the cast term spans 0 to 399. An interrupt only ends
                                        // the wait early; the post still follows.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Widgets may only be touched on the main thread, hence the
                                    // post rather than a direct update.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) {
                                                tv.setText("VipManagerFeedbackActivity ready");
                                            }
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged with its message only and the
                            // click ends there.
                            Log.w("VipManagerFeedbackActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always takes flow J, the same as an unchecked action click,
                            // and saves nothing to preferences.
                            runFlowJ();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipManagerFeedbackActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every return to the screen, not only the first.
            runFlowL();
            SharedPreferences p = getSharedPreferences("VipManagerFeedbackActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action was ever saved and shows "idle". The status view is
            // looked up again because the views from onCreate are not kept in fields.
            long ts = p.getLong("last_action_ts", 0L);
            String t = p.getString("last_type", "");
            String m = p.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipManagerFeedbackActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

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
import app.pipeline.StageRunnerB;
import app.pipeline.StageRunnerC;
import app.pipeline.StageRunnerF;
import app.pipeline.StageRunnerH;
import app.pipeline.IconHelper;
import app.pipeline.HistoryModule;
import app.pipeline.IndexModule;
import app.pipeline.ContentLoader;
import app.pipeline.OrderModule;
import app.pipeline.AccountModule;

/**
 * Screen whose layout and widgets are resolved by resource name at runtime, so each widget may be
 * absent and every use is null-guarded. The last action is kept in a private preferences file
 * named after the class.
 */
public class XmSettingBaseActivity extends Activity {

    private void runFlowC() {
        StageRunnerH runner = new StageRunnerH();
        StageRunnerF stages = new StageRunnerF();
        runner.handleTwentieth();
        stages.stageTwentySeventh();
        runner.handleFourteenth();
        runner.handleSecond();
        runner.handleTwentySixth();
        runner.handleThird();
        runner.handleNineteenth();
        runner.handleEighth();
        stages.stageSixteenth();
        stages.stageSixth();
        stages.stageEighth();
    }

    private void runFlowD() {
        HistoryModule history = new HistoryModule();
        StageRunnerF stages = new StageRunnerF();
        history.recordTwentyNinth();
        stages.stageTwentySeventh();
        history.recordEighteenth();
        history.recordFourteenth();
        history.recordTwentieth();
        history.recordThirteenth();
        history.recordThirtyNinth();
        history.recordThirtyFourth();
        stages.stageTwentyFirst();
        stages.stageThirteenth();
    }

    private void runFlowE() {
        StageRunnerC runner = new StageRunnerC();
        StageRunnerF stages = new StageRunnerF();
        runner.applyThirteenth();
        stages.stageTwentySeventh();
        runner.applyFourth();
        runner.applyTwelfth();
        runner.applySecond();
        runner.applySeventh();
        stages.stageThird();
        stages.stageTwentyFourth();
    }

    private void runFlowF() {
        StageRunnerB runner = new StageRunnerB();
        StageRunnerF stages = new StageRunnerF();
        runner.processEta();
        stages.stageTwentySeventh();
        runner.processEpsilon();
        runner.processBeta();
        runner.processZeta();
        stages.stageFifth();
        stages.stageThirtyEighth();
        stages.stageThirtySeventh();
    }

    private void runFlowG() {
        StageRunnerA runner = new StageRunnerA();
        StageRunnerF stages = new StageRunnerF();
        runner.runTwentySecond();
        stages.stageTwentySeventh();
        runner.runTwentyFifth();
        runner.runTwentyFirst();
        runner.runFourteenth();
        stages.stageNinth();
        stages.stageThirtySixth();
    }

    private void runFlowH() {
        IconHelper icons = new IconHelper();
        StageRunnerF stages = new StageRunnerF();
        icons.renderSeventeenth();
        stages.stageTwentySeventh();
        icons.renderSecond();
        icons.renderNineteenth();
        icons.renderNinth();
        icons.renderFirst();
        icons.renderTwentyFifth();
        icons.renderTwentyFirst();
        stages.stageThirtySixth();
        stages.stageTwelfth();
        stages.stageTwentyFirst();
    }

    private void runFlowI() {
        // This flow is the one that calls stageTwentySeventh before its helper.
        StageRunnerF stages = new StageRunnerF();
        AccountModule account = new AccountModule();
        stages.stageTwentySeventh();
        account.syncEleventh();
        stages.stageFifteenth();
        stages.stageTwentyThird();
        stages.stageFourth();
        stages.stageTenth();
        account.syncThirteenth();
        account.syncSixth();
    }

    private void runFlowJ() {
        IndexModule index = new IndexModule();
        StageRunnerF stages = new StageRunnerF();
        index.indexThirtieth();
        stages.stageTwentySeventh();
        index.indexFirst();
        index.indexThirtyThird();
        index.indexThird();
        index.indexThirteenth();
        stages.stageTwelfth();
        stages.stageThirtySecond();
    }

    private void runFlowK() {
        ContentLoader loader = new ContentLoader();
        StageRunnerF stages = new StageRunnerF();
        loader.fetchTenth();
        stages.stageTwentySeventh();
        loader.fetchTwelfth();
        loader.fetchSecond();
        loader.fetchNineteenth();
        loader.fetchTwentieth();
        loader.fetchSixth();
        stages.stageSeventh();
        stages.stageThirtyFirst();
    }

    private void runFlowL() {
        OrderModule orders = new OrderModule();
        StageRunnerF stages = new StageRunnerF();
        orders.orderFifteenth();
        stages.stageTwentySeventh();
        orders.orderFourth();
        orders.orderFifth();
        orders.orderTenth();
        orders.orderFirst();
        stages.stageTwentySixth();
        stages.stageEighteenth();
        stages.stageSeventh();
        stages.stageFourteenth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String layoutName = "xm_activity_setting_base";
        // A result of 0 means no such layout. Nothing is set, every later findViewById returns
        // null, and no listener is attached.
        int layoutId = getResources().getIdentifier(layoutName, "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmSettingBaseActivity", "Layout not found: " + layoutName);
        }
        // "scene" may be absent from the intent; it then reads as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmSettingBaseActivity", "XmSettingBaseActivity created, scene=" + (scene != null ? scene : "default"));
        // These ten flows run in this order on the main thread before any widget is wired; an
        // exception here ends onCreate early.
        runFlowG();
        runFlowC();
        runFlowI();
        runFlowL();
        runFlowJ();
        runFlowH();
        runFlowD();
        runFlowF();
        runFlowK();
        runFlowE();

        // Missing ids come back as 0, which gates each lookup below.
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

        // Views found under these names must match the cast type, or onCreate throws here.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Lets the background thread below post its UI updates to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        // The same file onResume reads back.
        final SharedPreferences prefs = getSharedPreferences("XmSettingBaseActivity", MODE_PRIVATE);

        if (tv != null) {
            // Replaced almost at once by onResume, which always follows onCreate.
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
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
                            // No selection gives a null item, stored as "none".
                            String typeVal = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // Shadows the outer rgId with the checked button's id; -1 when none is
                            // checked, which keeps mode "none".
                            int rgId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String modeVal = "none";
                            if (rgId == rbAId) modeVal = "A";
                            else if (rgId == rbBId) modeVal = "B";
                            // Checked runs flow G, unchecked runs flow C.
                            if (checked) {
                                runFlowG();
                            } else {
                                runFlowC();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + checked + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // One edit stores type, mode and time together; apply commits it in
                            // the background.
                            prefs.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Pause between 200 and 599 ms, since the random term
                                        // covers 0 to 399. An interrupt just shortens it.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The reset must run on the main thread, which owns the views.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) {
                                                tv.setText("XmSettingBaseActivity ready");
                                            }
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("XmSettingBaseActivity", "Action failed: " + e.getMessage());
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
                            // Retry reuses flow C, the unchecked action path, and writes no
                            // preferences.
                            runFlowC();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmSettingBaseActivity", "Retry failed: " + e.getMessage());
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
            // Runs each time the screen returns to the foreground.
            runFlowG();
            SharedPreferences p = getSharedPreferences("XmSettingBaseActivity", MODE_PRIVATE);
            // No saved action leaves the timestamp at 0, shown as "idle".
            long ts = p.getLong("last_action_ts", 0L);
            String t = p.getString("last_type", "");
            String m = p.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("XmSettingBaseActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

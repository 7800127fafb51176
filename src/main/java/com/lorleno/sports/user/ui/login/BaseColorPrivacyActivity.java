/*
 * Sets up a screen whose layout and widgets are resolved by name at runtime, so each may be
 * missing and every use is null-checked. onCreate runs all thirteen private colour helpers in a
 * fixed order, then shows the "scene" extra, fills the spinner and attaches the action and retry
 * listeners. An action click picks applyPrivacyMode or applyDefaultColors by the checkbox, saves
 * type, mode and time to a private preferences file and schedules a delayed status reset that only
 * the latest click applies. onResume reruns applyPrivacyMode and displays what was saved.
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
import app.pipeline.CacheWarmer;
import app.pipeline.IndexModule;
import app.pipeline.MetricCounter;
import pipeline.MultiItemType;
import app.pipeline.NetworkHelper;
import app.pipeline.NetworkProbe;
import app.pipeline.OrderModule;
import app.pipeline.StageRunnerB;
import app.pipeline.StageRunnerE;
import pipeline.UserManager;

/**
 * Keeps no state in fields; everything the listeners need is captured from onCreate locals, and
 * onResume fetches the preferences and status view anew.
 */
public class BaseColorPrivacyActivity extends Activity {

    /**
     * Runs once in onCreate, on action clicks with the checkbox unchecked or missing, and on every
     * retry click; each call constructs a new OrderModule and MultiItemType, calls them in the
     * written order and drops both on return.
     */
    private void applyDefaultColors() {
        OrderModule orderModule = new OrderModule();
        MultiItemType items = new MultiItemType();
        orderModule.openOrder();
        items.initialize();
        orderModule.placeOrder();
        orderModule.queueOrder();
        orderModule.modifyOrder();
        orderModule.confirmOrder();
        orderModule.deliverOrder();
        orderModule.assignOrder();
        items.render();
        items.encode();
        items.attach();
    }

    /**
     * The StageRunnerB steps run in the listed order, with items.initialize() placed after the
     * first step as in the other helpers.
     */
    private void applyAccentColors() {
        StageRunnerB stageRunner = new StageRunnerB();
        MultiItemType items = new MultiItemType();
        stageRunner.processEta();
        items.initialize();
        stageRunner.processAlpha();
        stageRunner.processIota();
        stageRunner.processGamma();
        stageRunner.processLambda();
        stageRunner.processKappa();
        stageRunner.processBeta();
        items.reset();
        items.measure();
        items.init();
    }

    private void applyPrivacyColors() {
        OrderModule orderModule = new OrderModule();
        MultiItemType items = new MultiItemType();
        orderModule.openOrder();
        items.initialize();
        orderModule.cancelOrder();
        orderModule.confirmOrder();
        orderModule.refundOrder();
        orderModule.trackOrder();
        orderModule.holdOrder();
        orderModule.lockOrder();
        items.track();
        items.resume();
    }

    private void applyBackgroundColors() {
        UserManager userManager = new UserManager();
        MultiItemType items = new MultiItemType();
        userManager.loginUser();
        items.initialize();
        userManager.logoutUser();
        userManager.registerUser();
        userManager.updateUser();
        userManager.removeUser();
        items.init();
        items.update();
        items.validate();
        items.schedule();
    }

    private void applyTextColors() {
        StageRunnerE stageRunner = new StageRunnerE();
        MultiItemType items = new MultiItemType();
        stageRunner.startStage();
        items.initialize();
        stageRunner.endStage();
        stageRunner.skipStage();
        stageRunner.retryStage();
        items.sync();
        items.restore();
        items.layout();
        items.save();
    }

    private void applyIconColors() {
        CacheWarmer cacheWarmer = new CacheWarmer();
        MultiItemType items = new MultiItemType();
        cacheWarmer.warmStart();
        items.initialize();
        cacheWarmer.warmFill();
        cacheWarmer.warmEvict();
        cacheWarmer.warmPrefetch();
        items.draw();
        items.resume();
        items.load();
    }

    /**
     * Runs the CacheWarmer calls from warmStart through warmStop before its two item calls;
     * nothing is returned or stored.
     */
    private void applyBorderColors() {
        CacheWarmer cacheWarmer = new CacheWarmer();
        MultiItemType items = new MultiItemType();
        cacheWarmer.warmStart();
        items.initialize();
        cacheWarmer.warmPrefetch();
        cacheWarmer.warmCheck();
        cacheWarmer.warmReset();
        cacheWarmer.warmSync();
        cacheWarmer.warmVerify();
        cacheWarmer.warmStop();
        items.configure();
        items.open();
    }

    private void applyDividerColors() {
        NetworkProbe networkProbe = new NetworkProbe();
        MultiItemType items = new MultiItemType();
        networkProbe.probeHost();
        items.initialize();
        networkProbe.probePort();
        networkProbe.probeLatency();
        networkProbe.probeRoute();
        items.layout();
        items.pause();
        items.attach();
    }

    private void applyShadowColors() {
        AccountModule accountModule = new AccountModule();
        MultiItemType items = new MultiItemType();
        accountModule.login();
        items.initialize();
        accountModule.createAccount();
        accountModule.suspendAccount();
        accountModule.changeEmail();
        accountModule.lockAccount();
        accountModule.logout();
        accountModule.reactivateAccount();
        items.stop();
        items.update();
        items.init();
        items.pause();
    }

    private void applyLinkColors() {
        NetworkHelper networkHelper = new NetworkHelper();
        MultiItemType items = new MultiItemType();
        networkHelper.connect();
        items.initialize();
        networkHelper.upload();
        networkHelper.send();
        networkHelper.fetchHeaders();
        networkHelper.parse();
        networkHelper.close();
        items.encode();
        items.configure();
        items.render();
        items.compress();
    }

    private void applyHintColors() {
        IndexModule indexModule = new IndexModule();
        MultiItemType items = new MultiItemType();
        indexModule.buildIndex();
        items.initialize();
        indexModule.rebuildIndex();
        indexModule.lookupIndex();
        indexModule.dropIndex();
        indexModule.mergeIndex();
        indexModule.splitIndex();
        indexModule.compactIndex();
        items.reset();
        items.open();
        items.fetch();
    }

    private void applyStatusColors() {
        OrderModule orderModule = new OrderModule();
        MultiItemType items = new MultiItemType();
        orderModule.openOrder();
        items.initialize();
        orderModule.holdOrder();
        orderModule.trackOrder();
        orderModule.deliverOrder();
        orderModule.shipOrder();
        orderModule.confirmOrder();
        orderModule.verifyOrder();
        items.close();
        items.clear();
        items.configure();
    }

    /**
     * Runs first in onCreate, on each action click with the checkbox checked and at the top of
     * every onResume, so opening the screen runs it at least twice.
     */
    private void applyPrivacyMode() {
        MetricCounter metricCounter = new MetricCounter();
        MultiItemType items = new MultiItemType();
        metricCounter.increment();
        items.initialize();
        metricCounter.resetCounts();
        metricCounter.flushCounts();
        metricCounter.averageRate();
        metricCounter.peakRate();
        items.encode();
        items.render();
        items.pause();
        items.fetch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means no such layout; the activity then has no content view, so every view
        // lookup below comes back empty and only the helper calls and logging take effect.
        int layoutId = getResources().getIdentifier("base_activity_color_privacy", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseColorPrivacyActivity", "Layout not found: base_activity_color_privacy");
        }
        // Null when the intent is absent or lacks "scene"; the log and status text substitute
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseColorPrivacyActivity", "BaseColorPrivacyActivity created, scene=" + (scene != null ? scene : "default"));
        applyPrivacyMode();
        applyDefaultColors();
        applyStatusColors();
        applyHintColors();
        applyLinkColors();
        applyDividerColors();
        applyAccentColors();
        applyBackgroundColors();
        applyShadowColors();
        applyBorderColors();
        applyPrivacyColors();
        applyTextColors();
        applyIconColors();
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

        // Each view is fetched only when its id resolved to a non-zero value; otherwise it stays
        // null and later code skips it.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Posts to the main thread so the delayed reset may touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Counter in a one-element array so the click listener can bump it; both the increment and
        // the check in the posted runnable happen on the main thread.
        final int[] clickSeq = new int[1];
        // Same file name that onResume reads, so the values saved on a click appear in the status
        // text on the next resume.
        final SharedPreferences prefs = getSharedPreferences("BaseColorPrivacyActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // Replaced soon after by onResume, which writes "idle" or the saved summary.
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // Three fixed choices; whichever is selected is saved as last_type.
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
                        // Absent widgets give defaults: "" for input, false for enabled, "none"
                        // for type, also "none" when the spinner has no selection.
                        String input = finalEtInput != null ? finalEtInput.getText().toString() : "";
                        boolean enabled = finalCbEnable != null && finalCbEnable.isChecked();
                        String typeSel = finalSpType != null && finalSpType.getSelectedItem() != null ? finalSpType.getSelectedItem().toString() : "none";
                        String modeSel = "none";
                        // NO_ID matches neither rbAId nor rbBId, so a missing group or no checked
                        // button leaves modeSel at "none".
                        int checked = finalRgMode != null ? finalRgMode.getCheckedRadioButtonId() : View.NO_ID;
                        if (checked == rbAId) modeSel = "A";
                        else if (checked == rbBId) modeSel = "B";
                        // The checkbox state alone chooses which helper runs on this click.
                        if (enabled) applyPrivacyMode();
                        else applyDefaultColors();
                        // Example: empty input, unchecked box, spinner on alpha, rb_b checked show
                        // "Action:  enable=false type=alpha mode=B".
                        if (finalTvStatus != null) finalTvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + typeSel + " mode=" + modeSel);
                        if (finalProgress != null) finalProgress.setVisibility(View.VISIBLE);
                        // Stored with apply(), which does not block the click; a non-zero
                        // last_action_ts is how onResume knows an action happened.
                        prefs.edit().putString("last_type", typeSel).putString("last_mode", modeSel)
                                .putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // Every click spawns a separate thread, and only the latest click's one
                        // resets the status and hides progress.
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Delay is 200 to 599 ms, since Math.random() * 400 + 200 falls in
                                // [200, 600) and the cast drops the fraction; an interrupt just
                                // posts the reset sooner.
                                try { Thread.sleep((int) (Math.random() * 400 + 200)); } catch (InterruptedException ignored) {}
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: clicks numbered 3 and 4; the runnable for 3
                                        // finds clickSeq[0] == 4 and returns, leaving the text and
                                        // progress to the runnable for 4.
                                        if (seq != clickSeq[0]) return;
                                        if (finalTvStatus != null) finalTvStatus.setText("BaseColorPrivacyActivity ready");
                                        if (finalProgress != null) finalProgress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // An exception here ends the handler before the thread starts, so if
                        // progress was already shown, this click leaves it visible.
                        Log.w("BaseColorPrivacyActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        // Retry reruns applyDefaultColors and writes "Retry"; it neither hides progress nor
        // changes the counter or preferences, so an action reset still pending can replace the
        // text.
        View retryBtn = btnRetryId != 0 ? findViewById(btnRetryId) : null;
        if (retryBtn != null) {
            final TextView finalTvStatus = tvStatus;
            retryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View unusedV) {
                    try {
                        applyDefaultColors();
                        if (finalTvStatus != null) finalTvStatus.setText("Retry");
                    } catch (Exception e) {
                        Log.w("BaseColorPrivacyActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Also runs on the first resume straight after onCreate.
            applyPrivacyMode();
            SharedPreferences prefs = getSharedPreferences("BaseColorPrivacyActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Resolved again here since onCreate keeps the view only in a local.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // With no saved action ts is 0 and the text is "idle"; otherwise the stored
            // millisecond time, type and mode are shown.
            if (tvStatus != null) tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("BaseColorPrivacyActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

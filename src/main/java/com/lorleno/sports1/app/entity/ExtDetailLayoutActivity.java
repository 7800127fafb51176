/*
 * An activity that shows a detail screen from a layout and view ids looked up by name at runtime,
 * so every view is optional and null-checked before use. onCreate reads an optional "scene" extra,
 * runs nine helper routines in a fixed order, then wires a spinner, an action button and a retry
 * button. The action button gathers the form state, shows a summary, saves type, mode and a
 * timestamp to SharedPreferences, and starts a background thread that posts back to the main
 * thread after a random delay. A click counter makes sure only the newest pending completion
 * resets the status line. onResume reads the saved values back and shows the last action or
 * "idle".
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ExtDetailLayoutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Load layout if available
        int layoutId = getResources().getIdentifier("ext_activity_detail_layout", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; the activity then only logs an
        // error and carries on, and every later view lookup is guarded against a missing id or
        // view.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtDetailLayoutActivity", "Layout not found: " + "ext_activity_detail_layout");
        }
        
        // 获取Intent参数
        String scene = null;
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent, and a null scene is shown as
            // "default" in both the log and the status text.
            scene = getIntent().getStringExtra("scene");
        }
        
        Log.d("ExtDetailLayoutActivity", "ExtDetailLayoutActivity created, scene=" + (scene != null ? scene : "default"));

        // Runtime extensions
        setupModuleGroupData();
        initTokenMapDetail();
        initTermsFileCache();
        applyFilterLayoutDetail();
        attachInfoImageStatus();
        buildSensorUserList();
        prepareCameraExtensionEntity();
        buildDataAuthEntity();
        syncAppChatData();

        // View-based extensions
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final android.view.View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // The handler is bound to the main looper so the worker thread started by a click can hand
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is a one-element array because anonymous classes may capture only effectively final
        // locals. The array lets the click listener increment the counter and the posted runnable
        // compare against it. Both run on the main thread, so no locking is used.
        final int[] clickSeq = new int[1];
        // This is the same preferences file and the same keys that onResume reads back.
        final SharedPreferences sp0 = getSharedPreferences("ExtDetailLayoutActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // The spinner offers three fixed choices, so "type" in a click is one of these or
            // "none" when no spinner or selection exists.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            android.view.View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // A missing view falls back to a default, so a click still works
                            // without the input, checkbox or spinner.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // Example: with no radio group, checked is View.NO_ID (-1). A found
                            // radio id is positive and a missing one is 0, so neither matches and
                            // mode stays "none".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // The checkbox state decides which helper routine runs again on each
                            // click.
                            if (enabled) {
                                setupModuleGroupData();
                            } else {
                                initTokenMapDetail();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (pb != null) pb.setVisibility(android.view.View.VISIBLE);

                            // apply() writes asynchronously. onResume treats a stored
                            // last_action_ts above 0 as "an action happened".
                            sp0.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Example: with two quick clicks, the first worker's post sees seq 1
                            // while clickSeq is 2 and returns. Only the second click's post
                            // restores the text and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the delay ranges from 200
                                        // to 599 ms.
                                        int delay = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A stale completion, one superseded by a newer click,
                                            // must not overwrite the newer click's status.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ExtDetailLayoutActivity ready");
                                            if (pb != null) pb.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown while handling the click is logged and
                            // swallowed, so a click never ends the activity.
                            Log.w("ExtDetailLayoutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            android.view.View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry leaves clickSeq and the progress view untouched. A completion
                            // still pending from an earlier click can therefore replace "Retry"
                            // with the ready text.
                            initTokenMapDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtDetailLayoutActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    
    @Override
    protected void onResume() {
        // onResume follows onCreate, so on first launch setupModuleGroupData runs twice and the
        // scene text set in onCreate is replaced here.
        super.onResume();
        try {
            setupModuleGroupData();
            SharedPreferences sp0 = getSharedPreferences("ExtDetailLayoutActivity", MODE_PRIVATE);
            long last = sp0.getLong("last_action_ts", 0L);
            String lastType = sp0.getString("last_type", "");
            String lastMode = sp0.getString("last_mode", "");

            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // Example: before any click has been saved, last is 0 and the status reads "idle".
                // After a click it reads something like "last=<millis> type=beta mode=A".
                tv.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtDetailLayoutActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper routine builds fresh instances of one data class and XmNotifyEntity, calls init
     * on both first, then makes a fixed sequence of calls. No instance outlives the call, so
     * nothing carries over between runs.
     */
    private void setupModuleGroupData() {
        GenBrowserData data = new GenBrowserData();
        XmNotifyEntity notifier = new XmNotifyEntity();
        data.init();
        notifier.init();
        data.openBrowserStage();
        data.loadBrowserStage();
        data.prepareBrowserStage();
        data.runJsonCycle();
        notifier.refreshProLocation();
        notifier.refreshAdapter();
        notifier.refreshVipGraph();
    }

    /**
     * This runs once in onCreate, again on every retry, and on every action click made while the
     * checkbox is clear.
     */
    private void initTokenMapDetail() {
        XmGroupData data = new XmGroupData();
        XmNotifyEntity notifier = new XmNotifyEntity();
        data.init();
        notifier.init();
        data.sleepMedium();
        data.fetchSplash();
        data.showSplash();
        notifier.syncProRules();
        notifier.syncNotifyMap();
        notifier.refreshAdapter();
        notifier.refreshVipHtml();
    }

    /**
     * This uses XmGridEntity like syncAppChatData, but each routine creates its own instance, so
     * no state passes between the two.
     */
    private void initTermsFileCache() {
        XmGridEntity data = new XmGridEntity();
        XmNotifyEntity notifier = new XmNotifyEntity();
        data.init();
        notifier.init();
        data.renderHtml();
        data.refreshView();
        data.checkPrivacy();
        data.openBrowser();
        data.playVip();
        notifier.syncPluginStatus();
        notifier.refreshChartFeed();
        notifier.syncModMap();
        notifier.refreshProLocation();
    }

    /**
     * The only call site is onCreate, so this runs once per activity creation.
     */
    private void applyFilterLayoutDetail() {
        XmComponentEntity data = new XmComponentEntity();
        XmNotifyEntity notifier = new XmNotifyEntity();
        data.init();
        notifier.init();
        data.runText();
        data.refreshChart();
        data.syncPlugins();
        data.runDoubleSync();
        data.syncResult();
        data.syncModule();
        notifier.refreshVipGraph();
        notifier.syncProSetting();
        notifier.syncGenMain();
        notifier.idleSpin();
    }

    /**
     * The only call site is onCreate, so this runs once per activity creation.
     */
    private void attachInfoImageStatus() {
        CoreHtmlEntity data = new CoreHtmlEntity();
        XmNotifyEntity notifier = new XmNotifyEntity();
        data.init();
        notifier.init();
        data.delayBrief();
        data.applySettingsProfile();
        data.waitBriefly();
        notifier.syncProSettingFlow();
        notifier.syncGroupData();
        notifier.syncPlayerSettings();
    }

    /**
     * The only call site is onCreate, so this runs once per activity creation.
     */
    private void buildSensorUserList() {
        AppPrivacyData data = new AppPrivacyData();
        XmNotifyEntity notifier = new XmNotifyEntity();
        data.init();
        notifier.init();
        data.syncPluginOne();
        data.reportPrivacyThree();
        data.applyPolicyFour();
        data.delayThree();
        data.flushPrivacyFive();
        notifier.refreshGraphFeed();
        notifier.refreshChartFeed();
        notifier.refreshVipHtml();
    }

    /**
     * The only call site is onCreate, so this runs once per activity creation.
     */
    private void prepareCameraExtensionEntity() {
        AuxAuthData data = new AuxAuthData();
        XmNotifyEntity notifier = new XmNotifyEntity();
        data.init();
        notifier.init();
        data.idleSpinTwoB();
        data.runSessionRefresh();
        data.runPlayerInit();
        data.runDeviceCheck();
        data.runCacheSync();
        data.runModuleSync();
        notifier.syncModMap();
        notifier.refreshGraphFeed();
        notifier.refreshAppChart();
        notifier.syncProSetting();
    }

    /**
     * The only call site is onCreate, so this runs once per activity creation.
     */
    private void buildDataAuthEntity() {
        AuxMatchData data = new AuxMatchData();
        XmNotifyEntity notifier = new XmNotifyEntity();
        data.init();
        notifier.init();
        data.colorMatchLoad();
        data.collectMatchResults();
        data.deviceMatchSync();
        notifier.refreshAppResult();
        notifier.refreshToken();
    }

    /**
     * This runs last in onCreate's sequence, after the other eight routines, with its own
     * XmGridEntity instance.
     */
    private void syncAppChatData() {
        XmGridEntity data = new XmGridEntity();
        XmNotifyEntity notifier = new XmNotifyEntity();
        data.init();
        notifier.init();
        data.refreshCache();
        data.applyStyle();
        data.spinWait();
        notifier.syncVipSettingState();
        notifier.syncModMap();
        notifier.syncProSetting();
    }

    
}

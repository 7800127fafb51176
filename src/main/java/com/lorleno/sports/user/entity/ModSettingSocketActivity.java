/*
 * An Android activity that binds a layout and its views by resource name, runs a fixed set of
 * helper sequences when it is created, and wires an action button and a retry button. Each private
 * helper creates a new pair of service objects, calls init on both, and then calls a fixed series
 * of their methods, so the activity keeps no service state between calls. An action click reads
 * the input, checkbox, spinner and radio choices, runs one helper, shows a progress view and saves
 * the type, mode and time to private SharedPreferences. It then starts a thread that waits a
 * random time and posts back to the main thread, where a click counter lets only the newest click
 * reset the status. onResume reads the saved values back into the status text.
 */
package com.lorleno.sports.user.entity;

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

public class ModSettingSocketActivity extends Activity {
    private void createHelpWidgetData() {
        AuxListEntity auxService = new AuxListEntity();
        VipLayoutData dataService = new VipLayoutData();
        // Every helper in this class calls init on both objects before any other method on them,
        // and keeps this order.
        auxService.init();
        dataService.init();
        auxService.runSplashStep();
        auxService.runSplashPassTwice();
        auxService.pauseOne();
        auxService.runListPass();
        auxService.runGridPassTwice();
        auxService.runListCycle();
        dataService.noopLayout();
        dataService.clearNetworkData();
        dataService.refreshApiState();
        dataService.loadHtmlView();
    }

    private void fetchMainClientInfo() {
        AuxDetailData auxService = new AuxDetailData();
        VipLayoutData dataService = new VipLayoutData();
        auxService.init();
        dataService.init();
        auxService.idleSpinTwo();
        auxService.runLocationPass();
        auxService.idleSpinFour();
        auxService.runXmPass();
        auxService.runNotifyAltPass();
        dataService.resetAboutState();
        dataService.refreshDetailState();
    }

    private void prepareTextLogCache() {
        ModEditEntity manageService = new ModEditEntity();
        VipLayoutData dataService = new VipLayoutData();
        manageService.init();
        dataService.init();
        manageService.runEditStep();
        manageService.runEditPass();
        manageService.runEditSync();
        manageService.runEditRefresh();
        manageService.runEditCycle();
        manageService.runEditFinish();
        dataService.resetStyleState();
        dataService.resetXmBase();
    }

    private void prepareUserAdapterCache() {
        AuxSqlData auxService = new AuxSqlData();
        VipLayoutData dataService = new VipLayoutData();
        auxService.init();
        dataService.init();
        auxService.syncSqlCommon();
        auxService.syncSqlNotifyPro();
        auxService.idleSqlC();
        auxService.syncSqlTextB();
        dataService.resetLayoutState();
        dataService.prepareAboutData();
    }

    private void renderCacheClientInfo() {
        GenManagerData manageService = new GenManagerData();
        VipLayoutData dataService = new VipLayoutData();
        manageService.init();
        dataService.init();
        manageService.warmUpTwo();
        manageService.runEntityChain();
        manageService.warmUpFive();
        manageService.runWarmupChain();
        manageService.runStageThree();
        dataService.resetAboutState();
        dataService.restoreTeamState();
        dataService.noopLayout();
    }

    private void setupConfigThemeInfo() {
        BaseAboutEntity aboutService = new BaseAboutEntity();
        VipLayoutData dataService = new VipLayoutData();
        aboutService.init();
        dataService.init();
        aboutService.runSystemPair();
        aboutService.runLayoutPair();
        aboutService.runComponentSingle();
        aboutService.runScorePair();
        aboutService.runGridPair();
        dataService.updateManagerData();
        dataService.styleComponentUpdate();
        dataService.updateGridLayout();
        dataService.resetLayoutState();
    }

    private void setupNetworkDeviceDetail() {
        AuxMediaData auxService = new AuxMediaData();
        VipLayoutData dataService = new VipLayoutData();
        auxService.init();
        dataService.init();
        auxService.syncMediaXmHtml();
        auxService.syncMediaExtension();
        auxService.syncMediaBaseEntity();
        auxService.syncMediaAuxChat();
        auxService.syncMediaProLayout();
        dataService.resetXmBase();
        dataService.resetThemeData();
    }

    private void syncMapCameraData() {
        GenManagerData manageService = new GenManagerData();
        VipLayoutData dataService = new VipLayoutData();
        manageService.init();
        dataService.init();
        manageService.runStageThree();
        manageService.warmUpTwo();
        manageService.warmUpSmall();
        manageService.runServerChain();
        manageService.runLayoutChain();
        dataService.restoreTeamState();
        dataService.warmUpCache();
    }

    private void updateOrderMessageData() {
        BaseAboutEntity aboutService = new BaseAboutEntity();
        VipLayoutData dataService = new VipLayoutData();
        aboutService.init();
        dataService.init();
        aboutService.idleOne();
        aboutService.runSplashSingle();
        aboutService.runLocationSingle();
        aboutService.runGridPair();
        aboutService.runLayoutLoopSingle();
        aboutService.idleFiveD();
        dataService.updateStatusData();
        dataService.resetStyleState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists; the activity then runs with
        // no content view, which is why every view lookup below is guarded against 0 ids and null
        // views.
        int layoutId = getResources().getIdentifier("mod_activity_setting_socket", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModSettingSocketActivity", "Layout not found: mod_activity_setting_socket");
        }
        // scene is an optional string extra; when it is absent, both the log line and the status
        // text show "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModSettingSocketActivity", "ModSettingSocketActivity created, scene=" + (scene != null ? scene : "default"));

        // All nine helpers run one after another on the main thread before any view is bound, so
        // their combined cost adds to the time the activity takes to start.
        fetchMainClientInfo();
        prepareTextLogCache();
        prepareUserAdapterCache();
        syncMapCameraData();
        createHelpWidgetData();

        renderCacheClientInfo();
        setupNetworkDeviceDetail();
        updateOrderMessageData();
        setupConfigThemeInfo();

        // Views are resolved by resource name; any of them may be missing from the layout
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These ids are only compared with the checked radio id, not looked up as views; a missing
        // name gives 0, which matches no real view id, so that mode reads as "none".
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The layout has to give these ids to widgets of the cast types, because a cast that fails
        // here is thrown during onCreate, outside any try.
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pb = pbLoadingId != 0 ? findViewById(pbLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter they capture, since
        // captured locals must be effectively final.
        final int[] clickSeq = new int[1];
        // The same preferences file and keys (last_type, last_mode, last_action_ts) are read back
        // in onResume.
        final SharedPreferences sp360 = getSharedPreferences("ModSettingSocketActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // There are three fixed choices, and the selected one is saved as last_type; "none" is
            // saved only when the spinner is missing or returns no selection.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int selId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: with rb_b checked, selId equals rbBId, so the mode is "B";
                            // with nothing checked, getCheckedRadioButtonId returns View.NO_ID, so
                            // the mode is "none".
                            String selMode = selId == rbAId ? "A" : (selId == rbBId ? "B" : "none");

                            // The checkbox chooses which helper the click runs; an unchecked or
                            // missing checkbox leads to prepareTextLogCache.
                            if (enabled) {
                                fetchMainClientInfo();
                            } else {
                                prepareTextLogCache();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            }
                            if (pb != null) pb.setVisibility(View.VISIBLE);

                            // apply() saves in the background without blocking the click; the
                            // timestamp is milliseconds since the epoch, and onResume treats any
                            // value above 0 as a recorded action.
                            sp360.edit()
                                    .putString("last_type", selType)
                                    .putString("last_mode", selMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The counter changes only on the main thread, in this listener and in
                            // the posted runnable, so reads and writes never overlap. Example: two
                            // quick clicks give seq 1 and seq 2, and the first callback sees 1 ≠ 2
                            // and returns, so only the second one resets the status.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so after truncation the wait
                                        // is 200 to 599 ms. An interrupt only ends the wait early,
                                        // and the runnable is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This return drops the callbacks of older clicks, so
                                            // a slow earlier thread cannot hide the progress view
                                            // while a newer action is still pending.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ModSettingSocketActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the synchronous part of the click; errors in
                            // the background thread or in the posted runnable are not caught here.
                            Log.w("ModSettingSocketActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not touch the progress view, the preferences or clickSeq,
                            // so a pending action callback can still replace "Retry" with the
                            // ready text.
                            prepareTextLogCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModSettingSocketActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so at launch fetchMainClientInfo runs twice
            // and the scene text set in onCreate is replaced here.
            fetchMainClientInfo();
            SharedPreferences sp360 = getSharedPreferences("ModSettingSocketActivity", MODE_PRIVATE);
            long ts = sp360.getLong("last_action_ts", 0L);
            String type = sp360.getString("last_type", "");
            String mode = sp360.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // Example: before any click, ts reads the default 0 and the text is "idle"; after
                // a click with beta and A, it shows "last=<millis> type=beta mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModSettingSocketActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

/*
 * Sets up a screen whose layout and views are all resolved by resource name at runtime, so any
 * view may be absent and every use of one is null-guarded. During creation it runs fourteen
 * private helper routines in a fixed order. Each routine creates two fresh helper objects, calls
 * init on both, then calls a fixed sequence of their methods. The action button reads the input,
 * checkbox, spinner and radio group, runs one of two helper routines, stores the choice and a
 * timestamp in a private SharedPreferences file, and schedules a delayed status reset back on the
 * main thread. onResume reads those same preference keys into the status view.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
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

public class CoreTeamGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout is looked up by name; it may be missing
        int layoutId = getResources().getIdentifier("core_activity_team_grid", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set and only an error is logged.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreTeamGridActivity", "Layout not found: core_activity_team_grid");
        }

        // The scene extra may be absent, and a null value is shown as "default" both in the log
        // and in the status text.
        String deviceScene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreTeamGridActivity", "CoreTeamGridActivity created, scene=" + (deviceScene == null ? "default" : deviceScene));
        // These routines run synchronously on the main thread in this order.
        // refreshDetailChartInfo and applyTokenBaseData are also called again later from the
        // buttons and onResume, so they can run several times for one screen.
        refreshDetailChartInfo();
        applyTokenBaseData();
        prepareUtilsXmlEntity();
        processAuthInfoDetail();

        prepareEditMainCache();
        syncPlayerAboutEntity();
        createUserSocketDetail();
        prepareConfigScoreInfo();
        attachOrderHelperConfig();
        attachJsonUserList();
        setupLocationClientCache();
        applyListFilterDetail();
        startLoginLocationData();
        refreshColorLayoutData();

        // Find UI elements by convention (ids optional)
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are only compared against getCheckedRadioButtonId in the click
        // handler. They are not used to look up views.
        final int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each id names a view of that type. A mismatch would throw
        // ClassCastException here, outside any try block, and abort onCreate.
        final TextView status = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText input = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox enableCheck = (idEnable != 0) ? (CheckBox) findViewById(idEnable) : null;
        final Spinner spinner = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup radioGroup = (idRadio != 0) ? (RadioGroup) findViewById(idRadio) : null;

        // This handler lets the background sleep thread post its UI changes back to the main
        // thread, where views may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array is used because anonymous classes can capture only effectively final
        // locals. The array reference is final while its slot is incremented on each click, so it
        // always holds the number of the latest click.
        final int[] clickSeq = new int[1];
        // The file name and the keys written below must match those read in onResume, or the
        // resumed status falls back to "idle".
        final android.content.SharedPreferences prefs = getSharedPreferences("CoreTeamGridActivity", MODE_PRIVATE);

        // initial status text
        if (status != null) status.setText(deviceScene == null ? "default" : deviceScene);

        // populate spinner with sample options
        if (spinner != null) {
            // Only the selected item's text is used later, so the order of these three options has
            // no effect elsewhere.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        // wire action button
        if (idAction != 0) {
            View actionBtn = findViewById(idAction);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each control falls back to a neutral value when its view is absent:
                            // empty text, false, or "none".
                            final String text = (input != null) ? input.getText().toString() : "";
                            final boolean enabled = (enableCheck != null && enableCheck.isChecked());
                            final String selected = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // For example, with no radio group, checked is View.NO_ID (-1), which
                            // matches neither id, so mode stays "none".
                            int checked = (radioGroup != null) ? radioGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == idRadioA) mode = "A";
                            else if (checked == idRadioB) mode = "B";

                            // The checkbox chooses the routine: checked runs
                            // refreshDetailChartInfo, while unchecked or missing runs
                            // applyTokenBaseData. An exception from either routine skips the
                            // status, progress and preference updates below.
                            if (enabled) refreshDetailChartInfo(); else applyTokenBaseData();

                            if (status != null) status.setText("Action: " + text + " enable=" + enabled + " type=" + selected + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist simple user activity to SharedPreferences
                            prefs.edit().putString("last_type", selected).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // reset status after a short random delay
                            final int seq = ++clickSeq[0];
                            // The delay is 200 plus (int)(Math.random()*400), where the second
                            // term is 0 to 399, giving 200 to 599 ms. A draw of 0.75 gives 200 +
                            // 300 = 500 ms.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt is swallowed, so the reset is still posted,
                                    // only sooner.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // The reset is posted rather than run here because this code
                                    // is on the background thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            // Each click starts its own thread. With quick repeated
                                            // clicks, only the latest click's reset hides the
                                            // progress view and restores this text.
                                            if (status != null) status.setText("CoreTeamGridActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only the message is logged. Status and progress keep whatever state
                            // they reached before the failure.
                            Log.w("CoreTeamGridActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // wire retry button
        if (idRetry != 0) {
            // A missing retry view just leaves the button unwired. If applyTokenBaseData throws,
            // the "Retry" text is never set.
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyTokenBaseData();
                            if (status != null) status.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("CoreTeamGridActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /** Shows the last saved action from SharedPreferences in the status view */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume follows onCreate on first launch, so refreshDetailChartInfo runs twice when
            // the screen opens and once more on every later resume.
            refreshDetailChartInfo();
            android.content.SharedPreferences prefs = getSharedPreferences("CoreTeamGridActivity", MODE_PRIVATE);
            // The 0 default means no click has been saved yet, which shows "idle". After a click
            // the text becomes, for example, "last=<millis> type=beta mode=A". On first launch
            // this text replaces the scene text set in onCreate.
            long lastAction = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // Update visible status if present
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (status != null) {
                status.setText(lastAction > 0 ? ("last=" + lastAction + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreTeamGridActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper routine from here down follows one pattern: create two objects, call init on
     * both before anything else, then run the first object's calls followed by the XmNotifyEntity
     * calls. No reference to either object outlives the routine.
     */
    private void refreshColorLayoutData() {
        CoreAdapterEntity cls = new CoreAdapterEntity();
        XmNotifyEntity mod = new XmNotifyEntity();
        cls.init();
        mod.init();
        cls.refreshPlayerEntity();
        cls.refreshMatchData();
        cls.refreshSearch();
        cls.refreshReportBk();
        cls.pauseAdapterI();
        mod.syncVipPlayer();
        mod.refreshChartCache();
        mod.syncPlayerStats();
        mod.syncColorData();
    }

    /**
     * Runs during onCreate only, after applyListFilterDetail and before refreshColorLayoutData.
     */
    private void startLoginLocationData() {
        XmNotifyEntity mod = new XmNotifyEntity();
        AppNotifyEntity app = new AppNotifyEntity();
        mod.init();
        app.init();
        mod.idleTick();
        mod.refreshDeviceState();
        mod.refreshSplash();
        mod.refreshCacheCard();
        app.chainPrivacy();
        app.chainGraphA();
    }

    /**
     * Called once from onCreate, and its objects are not shared with any other routine.
     */
    private void applyListFilterDetail() {
        XmGridEntity s = new XmGridEntity();
        XmNotifyEntity mod = new XmNotifyEntity();
        s.init();
        mod.init();
        s.checkPrivacy();
        s.spinWait();
        s.showView();
        mod.refreshAuxClient();
        mod.syncNotifyCache();
    }

    private void setupLocationClientCache() {
        CoreAdapterEntity cls = new CoreAdapterEntity();
        XmNotifyEntity mod = new XmNotifyEntity();
        cls.init();
        mod.init();
        cls.refreshHomeEntity();
        cls.pauseAdapterH();
        cls.refreshResultData();
        mod.idleStep();
        mod.idleWait();
    }

    /**
     * Three of its XmNotifyEntity calls (syncColorData, syncVipApi and refreshJsonList) are also
     * made by other routines. Each of those calls goes to that routine's own new instance.
     */
    private void attachJsonUserList() {
        XmNotifyEntity mod = new XmNotifyEntity();
        AppNotifyEntity app = new AppNotifyEntity();
        mod.init();
        app.init();
        mod.refreshJsonList();
        mod.syncColorData();
        mod.syncVipApi();
        app.chainJsonA();
        app.chainHtmlB();
        app.chainTextA();
        app.idleFourB();
    }

    /**
     * syncPluginStatus is also called in createUserSocketDetail, on a separate XmNotifyEntity
     * instance.
     */
    private void attachOrderHelperConfig() {
        VipPlayerEntity s = new VipPlayerEntity();
        XmNotifyEntity mod = new XmNotifyEntity();
        s.init();
        mod.init();
        s.runOrderStep();
        s.runHelperStep();
        s.runConfigStep();
        mod.syncPluginStatus();
        mod.syncProSettingFlow();
    }

    private void prepareConfigScoreInfo() {
        AppTextEntity s = new AppTextEntity();
        XmNotifyEntity mod = new XmNotifyEntity();
        s.init();
        mod.init();
        s.bindAdapterFour();
        s.privacyLoopFive();
        s.cacheFour();
        s.privacyFour();
        mod.syncVipSetting();
        mod.syncGenMain();
        mod.refreshVipGraph();
        mod.refreshAdapter();
    }

    /**
     * Makes the longest call sequence among these routines: six calls on ModChatData, then four on
     * XmNotifyEntity.
     */
    private void createUserSocketDetail() {
        ModChatData s = new ModChatData();
        XmNotifyEntity mod = new XmNotifyEntity();
        s.init();
        mod.init();
        s.runResultQuery();
        s.runSplashCycle();
        s.runAdapterCycle();
        s.runResultCycle();
        s.runChartLoad();
        s.runGraphCycle();
        mod.syncPluginStatus();
        mod.syncVipPlayer();
        mod.refreshAppChart();
        mod.syncVipSetting();
    }

    private void syncPlayerAboutEntity() {
        ModSystemEntity s = new ModSystemEntity();
        XmNotifyEntity mod = new XmNotifyEntity();
        s.init();
        mod.init();
        s.pingSplashTwice();
        s.idleStepC();
        s.idleStepA();
        mod.syncColorData();
        mod.idleStep();
        mod.syncChatModule();
        mod.refreshAdapter();
    }

    private void prepareEditMainCache() {
        VipGraphEntity cls = new VipGraphEntity();
        XmNotifyEntity mod = new XmNotifyEntity();
        cls.init();
        mod.init();
        cls.refreshModChatGraph();
        cls.pauseN();
        cls.scanDeviceGraph();
        mod.idleTock();
        mod.refreshChartFeed();
        mod.refreshGraphFeed();
    }

    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked or missing. A throw from any call here reaches those callers' catch blocks, except
     * in onCreate, which has none.
     */
    private void applyTokenBaseData() {
        BaseDeviceData s = new BaseDeviceData();
        XmNotifyEntity mod = new XmNotifyEntity();
        s.init();
        mod.init();
        s.runAuthChain();
        s.runHtmlOnceDev();
        s.runReportOnceDev();
        mod.syncPlayerSettings();
        mod.syncVipApi();
        mod.syncVipGraph();
        mod.syncProRules();
    }

    /**
     * The five run calls on GenColorData happen back to back before any XmNotifyEntity call.
     */
    private void prepareUtilsXmlEntity() {
        GenColorData s = new GenColorData();
        XmNotifyEntity mod = new XmNotifyEntity();
        s.init();
        mod.init();
        s.runUtilsRefresh();
        s.runXmlRefresh();
        s.runColorRefresh();
        s.runDeviceRefresh();
        s.runEntityRefresh();
        mod.idleTock();
        mod.refreshVipGraph();
        mod.idleWait();
    }

    /**
     * Runs once during onCreate, as the fourth routine.
     */
    private void processAuthInfoDetail() {
        AuxCameraData s = new AuxCameraData();
        XmNotifyEntity mod = new XmNotifyEntity();
        s.init();
        mod.init();
        s.runAuthStep();
        s.runInfoStep();
        s.runDetailStep();
        s.runCameraStep();
        mod.syncProSetting();
        mod.syncPlayerInfo();
        mod.refreshChartCache();
    }

    /**
     * Called from onCreate, from every onResume, and from the action button when the checkbox is
     * checked. Like the others, it builds new instances on each call.
     */
    private void refreshDetailChartInfo() {
        CoreAdapterEntity cls = new CoreAdapterEntity();
        XmNotifyEntity mod = new XmNotifyEntity();
        cls.init();
        mod.init();
        cls.refreshDetailEntity();
        cls.loopAdapterHtml();
        cls.pauseAdapterG();
        cls.refreshReportAndVip();
        cls.pauseAdapterB();
        cls.refreshServerData();
        mod.idleStep();
        mod.refreshProLocation();
        mod.refreshChartFeed();
        mod.syncVipPlugin();
    }

}

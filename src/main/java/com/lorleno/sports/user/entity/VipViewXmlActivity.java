/*
 * Sets up a screen whose layout and views are looked up by resource name at run time, runs a fixed
 * series of private helper routines, and wires an action button and a retry button. Each helper
 * builds a fresh VipLayoutData plus one other object, calls init() on both, then runs a fixed list
 * of their methods; the helpers share no fields. The action click reads the input, checkbox,
 * spinner and radio group, and writes the chosen type, mode and a timestamp to shared preferences.
 * After a random delay on a worker thread, it posts a status reset to the main thread. onResume
 * reads those preferences back into the status text.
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

/**
 * All state lives in onCreate's locals and in the shared preferences file named after the class;
 * the class declares no fields.
 */
public class VipViewXmlActivity extends Activity {
    /**
     * Like every helper below, it works only on new local objects, so each call starts from
     * freshly constructed instances. Both init() calls come before any other call, the order each
     * helper keeps.
     */
    private void applyScoreMainConfig() {
        ProAboutEntity proAboutEntity = new ProAboutEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        proAboutEntity.init();
        vipLayoutData.init();
        proAboutEntity.componentChain();
        proAboutEntity.idleTickG();
        proAboutEntity.notifyProChain();
        proAboutEntity.jsonCascade();
        vipLayoutData.releaseDetailData();
        vipLayoutData.renderVipData();
    }

    /**
     * Runs four ProThemeData steps and then four VipLayoutData steps; its ProThemeData calls
     * overlap those of syncOrderHtmlDetail but come in a different order.
     */
    private void bindChartInfoCache() {
        ProThemeData proThemeData = new ProThemeData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        proThemeData.init();
        vipLayoutData.init();
        proThemeData.refreshAllStyles();
        proThemeData.warmUpPlaceholder();
        proThemeData.renderBaseAbout();
        proThemeData.layoutGraphPane();
        vipLayoutData.prepareAboutData();
        vipLayoutData.syncXmBaseState();
        vipLayoutData.loadAboutView();
        vipLayoutData.resetThemeData();
    }

    /**
     * Uses AuxSplashEntity like renderXmlResultInfo does, but on a separate instance of its own.
     */
    private void bindResultStatusConfig() {
        AuxSplashEntity auxSplashEntity = new AuxSplashEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        auxSplashEntity.init();
        vipLayoutData.init();
        auxSplashEntity.syncSplashTools();
        auxSplashEntity.syncSplashAbout();
        auxSplashEntity.syncSplashXm();
        auxSplashEntity.syncSplashLocation();
        auxSplashEntity.syncSplashLayout();
        vipLayoutData.updateManagerData();
        vipLayoutData.idleComponent();
        vipLayoutData.notifyProData();
        vipLayoutData.flushCacheState();
    }

    /**
     * Runs four BasePluginData steps before three VipLayoutData steps; syncGraphCacheData also
     * calls runCameraSync, on its own instance.
     */
    private void buildCacheAuthEntity() {
        BasePluginData basePluginData = new BasePluginData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        basePluginData.init();
        vipLayoutData.init();
        basePluginData.runCameraSync();
        basePluginData.runLayoutSync();
        basePluginData.idleShort();
        basePluginData.runVipDataSync();
        vipLayoutData.applyStyleState();
        vipLayoutData.prepareSession();
        vipLayoutData.updateManagerData();
    }

    /**
     * Uses ModNetworkData like refreshAudioSensorDetail and renderPrivacyAuthStatus, each on a
     * separate instance.
     */
    private void fetchChatPluginStatus() {
        ModNetworkData modNetworkData = new ModNetworkData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        modNetworkData.init();
        vipLayoutData.init();
        modNetworkData.runPluginPairChain();
        modNetworkData.runLayoutChain();
        modNetworkData.runSystemChain();
        vipLayoutData.refreshApiEntity();
        vipLayoutData.syncXmBaseState();
    }

    private void fetchImageChartData() {
        ModScoreEntity modScoreEntity = new ModScoreEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        modScoreEntity.init();
        vipLayoutData.init();
        modScoreEntity.relayBaseAbout();
        modScoreEntity.idleTickE();
        modScoreEntity.baseHtmlProbe();
        modScoreEntity.launchProAbout();
        vipLayoutData.applyLayoutProfile();
        vipLayoutData.loadServerData();
    }

    private void prepareModuleXmlConfig() {
        ProComponentData proComponentData = new ProComponentData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        proComponentData.init();
        vipLayoutData.init();
        proComponentData.flushLogStep();
        proComponentData.spinIdle();
        proComponentData.syncCoreStep();
        vipLayoutData.clearNetworkData();
        vipLayoutData.prepareSession();
    }

    private void refreshAudioSensorDetail() {
        ModNetworkData modNetworkData = new ModNetworkData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        modNetworkData.init();
        vipLayoutData.init();
        modNetworkData.runSensorChain();
        modNetworkData.runNotifyPairChain();
        modNetworkData.runPluginSelfChain();
        modNetworkData.runClientChain();
        modNetworkData.runSessionChain();
        modNetworkData.runStatusPairChain();
        vipLayoutData.reloadStyleLayout();
        vipLayoutData.resetAboutState();
    }

    /**
     * Called from onCreate, from every onResume, and from the action click when the checkbox is
     * ticked, so it may run many times in one activity's life.
     */
    private void renderPrivacyAuthStatus() {
        ModNetworkData modNetworkData = new ModNetworkData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        modNetworkData.init();
        vipLayoutData.init();
        modNetworkData.spinFour();
        modNetworkData.spinFour2();
        modNetworkData.runPluginChain();
        modNetworkData.runLayoutChain();
        modNetworkData.runSessionChain();
        modNetworkData.runHtmlChain();
        vipLayoutData.resetStyleState();
        vipLayoutData.updateStatusData();
        vipLayoutData.flushCacheState();
    }

    private void renderXmlResultInfo() {
        AuxSplashEntity auxSplashEntity = new AuxSplashEntity();
        VipLayoutData vipLayoutData = new VipLayoutData();
        auxSplashEntity.init();
        vipLayoutData.init();
        auxSplashEntity.syncSplashStyle();
        auxSplashEntity.syncSplashHtml();
        auxSplashEntity.recurseSplashServer();
        auxSplashEntity.syncSplashResult();
        vipLayoutData.notifyProData();
        vipLayoutData.clearNetworkData();
        vipLayoutData.resetAboutState();
    }

    /**
     * Called from onCreate, from the action click when the checkbox is clear, and from every retry
     * click.
     */
    private void setupColorScoreConfig() {
        XmCommonData xmCommonData = new XmCommonData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        xmCommonData.init();
        vipLayoutData.init();
        xmCommonData.syncStatusGrid();
        xmCommonData.syncBaseStatus();
        xmCommonData.loadTheme();
        xmCommonData.loadHtmlChain();
        xmCommonData.syncSplashChain();
        vipLayoutData.stopPluginData();
        vipLayoutData.resetThemeData();
        vipLayoutData.resetXmBase();
        vipLayoutData.loadTextData();
    }

    /**
     * Runs six BaseStatusData steps before the two VipLayoutData steps.
     */
    private void syncCacheGridEntity() {
        BaseStatusData baseStatusData = new BaseStatusData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        baseStatusData.init();
        vipLayoutData.init();
        baseStatusData.prepareStatusGrid();
        baseStatusData.syncStatusCache();
        baseStatusData.refreshStatusEntity();
        baseStatusData.applyStatusGrid();
        baseStatusData.loadStatusCache();
        baseStatusData.flushStatusGrid();
        vipLayoutData.loadAboutView();
        vipLayoutData.refreshCacheEntity();
    }

    /**
     * The last helper onCreate runs before it looks up the views.
     */
    private void syncGraphCacheData() {
        BasePluginData basePluginData = new BasePluginData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        basePluginData.init();
        vipLayoutData.init();
        basePluginData.idleLoop();
        basePluginData.runCameraSync();
        basePluginData.runStatusCheck();
        basePluginData.runScoreSync();
        basePluginData.runSessionSync();
        vipLayoutData.applyStyleState();
        vipLayoutData.closeSession();
        vipLayoutData.resetStyleState();
        vipLayoutData.flushCacheState();
    }

    private void syncOrderHtmlDetail() {
        ProThemeData proThemeData = new ProThemeData();
        VipLayoutData vipLayoutData = new VipLayoutData();
        proThemeData.init();
        vipLayoutData.init();
        proThemeData.layoutGraphPane();
        proThemeData.flushTextBuffer();
        proThemeData.renderBaseAbout();
        proThemeData.refreshAllStyles();
        proThemeData.scheduleModScore();
        proThemeData.resetAuxGraph();
        vipLayoutData.syncOrderLayout();
        vipLayoutData.idleComponent();
        vipLayoutData.applyHtmlDetail();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getIdentifier returns 0 when no layout of that name exists; the activity then carries on
        // with no content view, so every later view lookup is guarded against 0 ids and null
        // views.
        int identifier4 = getResources().getIdentifier("vip_activity_view_xml", "layout", getPackageName());
        if (identifier4 != 0) {
            setContentView(identifier4);
        } else {
            Log.e("VipViewXmlActivity", "Layout not found: vip_activity_view_xml");
        }
        // A missing intent and a missing "scene" extra both yield null, which is logged and shown
        // as "default".
        String stringExtra = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        StringBuilder sb = new StringBuilder();
        sb.append("VipViewXmlActivity created, scene=");
        sb.append(stringExtra != null ? stringExtra : "default");
        Log.d("VipViewXmlActivity", sb.toString());
        // The fourteen helpers run in this fixed order on the main thread before any view is
        // wired.
        renderPrivacyAuthStatus();
        setupColorScoreConfig();
        syncCacheGridEntity();
        renderXmlResultInfo();
        syncOrderHtmlDetail();
        applyScoreMainConfig();
        fetchImageChartData();
        buildCacheAuthEntity();
        fetchChatPluginStatus();
        bindChartInfoCache();
        prepareModuleXmlConfig();
        refreshAudioSensorDetail();
        bindResultStatusConfig();
        syncGraphCacheData();
        // Views are resolved by resource name, so any of them may be missing from the layout.
        int identifier = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int identifier3 = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int identifier2 = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Kept final so the click listener can compare the checked radio id against them; a name
        // that is not found gives 0.
        final int identifier5 = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int identifier6 = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = identifier3 != 0 ? findViewById(identifier3) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so the worker thread's result is applied on the thread that
        // owns the views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous listeners can change the count even though the
        // captured local is final; it is read and written only on the main thread.
        final int[] clickSeq = new int[1];
        // Mode 0 is Context.MODE_PRIVATE; onResume opens the same file by the same name to read
        // what the action click stores.
        final SharedPreferences prefs = getSharedPreferences("VipViewXmlActivity", 0);
        if (tv != null) {
            // This text is replaced once onResume runs, which the platform calls after onCreate.
            tv.setText(stringExtra == null ? "default" : stringExtra);
        }
        if (sp != null) {
            // The spinner gets three fixed choices; with no explicit selection it shows the first,
            // so type reads "alpha" until the user changes it.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(arrayAdapter);
        }
        if (identifier != 0) {
            View v = findViewById(identifier);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each control is optional: a missing edit text gives "", a missing
                            // checkbox counts as unticked, and a missing or empty spinner gives
                            // "none".
                            String inp = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            // With no radio group the value is View.NO_ID (-1), which matches
                            // neither radio id, so mode stays "none"; with rb_b checked, mode
                            // becomes "B".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checked == identifier5) {
                                mode = "A";
                            } else if (checked == identifier6) {
                                mode = "B";
                            }

                            // The checkbox picks which helper runs on each click: ticked runs
                            // renderPrivacyAuthStatus, unticked runs setupColorScoreConfig.
                            if (enabled) {
                                renderPrivacyAuthStatus();
                            } else {
                                setupColorScoreConfig();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inp + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes them to
                            // disk in the background; onResume shows "idle" while last_action_ts
                            // is still 0.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click takes the next number, and only the callback whose number
                            // is still the latest may reset the status. Example: two clicks get
                            // seq 1 and 2. If the first delay ends after the second click, its
                            // callback sees 1 != 2 and returns, leaving the progress visible until
                            // click two's callback runs.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 ms plus 0 to 399 ms, so 200 to 599 ms; for
                                    // example, Math.random() of 0.5 gives 200 + 200 = 400 ms. An
                                    // interrupt just ends the sleep early.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) { }
                                    // Views are touched only inside this posted runnable, on the
                                    // main thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("VipViewXmlActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            // This catch only covers work done in onClick itself; anything thrown
                            // on the worker thread or in the posted runnable falls outside it.
                            Log.w("VipViewXmlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (identifier2 != 0) {
            View v2 = findViewById(identifier2);
            if (v2 != null) {
                v2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not change clickSeq or hide the progress, so a pending
                            // action callback can still replace "Retry" with the ready text.
                            setupColorScoreConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipViewXmlActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so this helper
            // runs at least twice at launch.
            renderPrivacyAuthStatus();
            SharedPreferences prefs = getSharedPreferences("VipViewXmlActivity", 0);
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusTv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (statusTv != null) {
                // Example: after an action with type "beta" and mode "A", the text reads "last="
                // plus the stored millis, then " type=beta mode=A". Before any action, the
                // timestamp defaults to 0 and the text reads "idle".
                statusTv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipViewXmlActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

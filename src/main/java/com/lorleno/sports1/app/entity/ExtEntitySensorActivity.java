/*
 * Builds a screen from resources looked up by name, runs a fixed series of helper routines when
 * created, and wires two buttons that read form controls, update a status line and save the last
 * choice. Each helper makes fresh local instances of one service class and an XmNotifyEntity,
 * calls init on both, then calls a set sequence of methods; no helper keeps any state between
 * calls. onCreate runs all eleven helpers in order. The action button runs one of two helpers
 * depending on the checkbox, and retry and onResume each run one. The action button writes type,
 * mode and a timestamp to private preferences, and onResume reads them back, so the two share
 * state only through that preferences file.
 */
package com.lorleno.sports1.app.entity;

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

/**
 * Holds no fields; per-screen state lives in locals captured by the listeners built in onCreate,
 * so a recreated activity starts fresh except for the preferences file.
 */
public class ExtEntitySensorActivity extends Activity {

    /**
     * Reached from onCreate, from the action button when the checkbox is ticked, and from
     * onResume, so on a first launch it runs twice before the screen is shown.
     */
    private void refreshServerMediaList() {
        ProSearchEntity service = new ProSearchEntity();
        XmNotifyEntity config = new XmNotifyEntity();
        service.init();
        config.init();
        service.pauseIdle();
        service.refreshColorPalette();
        service.pollDevices();
        service.checkAuxAuth();
        service.renderCoreHtml();
        config.refreshColorTheme();
        config.syncCoreAuth();
        config.refreshProLocation();
    }

    /**
     * Shared by onCreate, the action button's unticked branch and the retry button; like every
     * helper here, it calls init on both objects before any other method on them.
     */
    private void renderBaseManagerDetail() {
        ProSearchEntity service = new ProSearchEntity();
        XmNotifyEntity config = new XmNotifyEntity();
        service.init();
        config.init();
        service.formatAppText();
        service.locateProfile();
        service.refreshColorPalette();
        service.retryAuxAuth();
        service.pollDevices();
        service.connectAuxClient();
        config.syncGroupData();
        config.syncMainConfig();
        config.syncVipSetting();
    }

    /**
     * This helper and all those after it are reached only from the creation sequence in onCreate,
     * so changes to them affect startup alone.
     */
    private void processPrivacySqlData() {
        GenTokenEntity service = new GenTokenEntity();
        XmNotifyEntity config = new XmNotifyEntity();
        service.init();
        config.init();
        service.runChatStage();
        service.runListStage();
        service.runApiStage();
        service.runJsonStage();
        service.runBrowserAltStage();
        config.syncProRules();
        config.refreshVipHtml();
        config.refreshSplash();
        config.refreshAppResult();
    }

    private void loadPayJsonList() {
        VipApiData service = new VipApiData();
        XmNotifyEntity config = new XmNotifyEntity();
        service.init();
        config.init();
        service.refreshGroupData();
        service.fetchModuleInfo();
        service.pauseI();
        service.verifyAuthChain();
        service.loadModuleData();
        config.syncCoreSetting();
        config.syncCoreAuth();
        config.syncVipPlayer();
    }

    private void updateHomeApiInfo() {
        AuxChatEntity service = new AuxChatEntity();
        XmNotifyEntity config = new XmNotifyEntity();
        service.init();
        config.init();
        service.recurseModuleSync();
        service.syncChartTwice();
        service.syncGroupTwice();
        config.refreshAdapter();
        config.syncMainConfig();
        config.syncCoreInfo();
        config.refreshDeviceState();
    }

    private void prepareHelpLayoutData() {
        ModChatData service = new ModChatData();
        XmNotifyEntity config = new XmNotifyEntity();
        service.init();
        config.init();
        service.pauseLong();
        service.runLocationCycle();
        service.runSettingsCycle();
        service.pauseShort();
        service.runTokenSync();
        config.refreshCacheCard();
        config.refreshAuxClient();
        config.syncProSetting();
    }

    private void syncTokenUtilsCache() {
        CoreInfoEntity service = new CoreInfoEntity();
        XmNotifyEntity config = new XmNotifyEntity();
        service.init();
        config.init();
        service.renderGraph();
        service.compareMatches();
        service.applyDefaults();
        service.issueToken();
        config.refreshDeviceState();
        config.refreshGroupMain();
    }

    private void refreshImageSystemData() {
        GenJsonData service = new GenJsonData();
        XmNotifyEntity config = new XmNotifyEntity();
        service.init();
        config.init();
        service.idlePassOne();
        service.relaySearch();
        service.relayProSetting();
        service.flushAppText();
        service.idlePassTwo();
        service.relayAdapterAlt();
        config.syncGenMain();
        config.refreshVipGraph();
    }

    private void bindSplashSocketList() {
        GenColorData service = new GenColorData();
        XmNotifyEntity config = new XmNotifyEntity();
        service.init();
        config.init();
        service.runHeaderCycle();
        service.runMenuStage();
        service.runPanelSync();
        service.runDeviceRefresh();
        service.runTextCycle();
        config.syncVipPlayer();
        config.syncPlayerStats();
        config.refreshColorTheme();
        config.refreshPlayerBundle();
    }

    private void renderTokenMapCache() {
        BaseDeviceData service = new BaseDeviceData();
        XmNotifyEntity config = new XmNotifyEntity();
        service.init();
        config.init();
        service.runCacheSync();
        service.runAdapterOnce();
        service.runPluginChain();
        service.pauseMedium();
        service.spinFiveB();
        service.runHomeOnce();
        config.syncGenMain();
        config.syncCoreAuth();
    }

    private void initOrderJsonConfig() {
        AppPrivacyData service = new AppPrivacyData();
        XmNotifyEntity config = new XmNotifyEntity();
        service.init();
        config.init();
        service.syncPrivacyState();
        service.notifyChatTwo();
        service.retryConfigOne();
        config.refreshGenMain();
        config.syncPluginStatus();
        config.refreshBrowser();
        config.syncVipSetting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier resolves the layout by name at runtime and returns 0 when no such resource
        // exists; then no content view is set, the view lookups below find nothing, and the null
        // checks let onCreate carry on.
        int layoutId = getResources().getIdentifier("ext_activity_entity_sensor", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtEntitySensorActivity", "Layout not found: ext_activity_entity_sensor");
        }

        // scene stays null when there is no intent or no "scene" extra; both cases fall back to
        // "default" in the log and the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtEntitySensorActivity", "ExtEntitySensorActivity created, scene=" + (scene != null ? scene : "default"));

        // init stages
        refreshServerMediaList();
        renderBaseManagerDetail();
        processPrivacySqlData();
        loadPayJsonList();
        updateHomeApiInfo();
        prepareHelpLayoutData();
        syncTokenUtilsCache();
        refreshImageSystemData();
        bindSplashSocketList();
        renderTokenMapCache();
        initOrderJsonConfig();

        // Each id is looked up by name and is 0 when missing; 0 serves as the "absent" marker in
        // the checks that follow.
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

        // The casts assume each named id belongs to a widget of this type; a mismatch throws
        // ClassCastException here, outside any try block.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Posting to the main looper moves work from each click's background thread back onto the
        // UI thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array acts as a mutable counter that the anonymous classes can capture as
        // a final variable; it numbers action clicks so a delayed reset can tell whether it is
        // still the latest.
        final int[] clickSeq = new int[1];
        // onResume opens the same file name, which is how the last action persists after the user
        // leaves the screen and returns.
        final SharedPreferences prefs = getSharedPreferences("ExtEntitySensorActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            // On first launch this text is shown only briefly, because onResume runs after
            // onCreate and replaces it with either the stored last action or "idle".
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // The entries are fixed; the selected string is what appears in the status text and is
            // stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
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
                            // Missing views fall back to defaults: empty input, unchecked, and
                            // type "none".
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // If rb_a is not found, rbAId is 0; no checked id matches it while
                            // nothing is checked, because NO_ID is -1, so mode becomes "none"
                            // unless the B button is checked.
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            final String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // The checkbox chooses the helper. If the helper throws, the catch
                            // below skips the status text, the progress bar and the save.
                            if (enabled) {
                                refreshServerMediaList();
                            } else {
                                renderBaseManagerDetail();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (pb != null) {
                                pb.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background. The timestamp is in milliseconds
                            // since the epoch, and onResume compares it with 0 to choose between
                            // the stored summary and "idle".
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Each click takes the next sequence number, and the posted reset
                            // returns early if the counter has moved on. For example, clicks 1 and
                            // 2 made 300 ms apart get seq 1 and 2; when click 1's reset runs,
                            // clickSeq[0] is already 2, so only click 2's reset restores the text
                            // and hides the progress bar.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                public void run() {
                                    // The wait is 200 ms plus 0 to 399 ms from the random part, so
                                    // 200 to 599 ms in total; an interrupt just cuts the wait
                                    // short.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException e) { }
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ExtEntitySensorActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("ExtEntitySensorActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only renderBaseManagerDetail and sets the text. It leaves the progress bar,
        // preferences and clickSeq alone, so a pending reset from an earlier action click can
        // still replace "Retry" with the ready message.
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            renderBaseManagerDetail();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ExtEntitySensorActivity", "Retry failed: " + ex.getMessage());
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
            // The view and preferences are looked up again because onCreate holds them only in
            // locals captured by its listeners.
            refreshServerMediaList();
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            SharedPreferences prefs = getSharedPreferences("ExtEntitySensorActivity", Context.MODE_PRIVATE);
            // ts defaults to 0 when nothing has been saved, which selects "idle". After one action
            // with type beta and mode A, the text reads "last=" followed by the stored
            // milliseconds, then " type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("ExtEntitySensorActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}

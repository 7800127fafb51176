/*
 * Activity that, when created, runs ten helper routines in a fixed order and then wires up
 * optional views that it finds by resource name. Each helper builds a fresh data object and an
 * XmNotifyEntity, calls init on both and then calls a fixed sequence of their methods. The action
 * button reads the input text, checkbox, spinner and radio-group choices, runs one of two helpers
 * depending on the checkbox, and shows those choices. It also saves the type, mode and a timestamp
 * to private SharedPreferences and resets the status after a random delay. The retry button reruns
 * applySessionTokenConfig, and onResume reruns syncCacheDbConfig and shows the saved values.
 */
package com.lorleno.sports1.app.entity;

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

public class AuxHomeCoreActivity extends Activity {

    /**
     * Like every helper in this activity, this builds its objects locally and keeps no reference
     * to them after it returns, so the activity itself holds no state from one call to the next.
     */
    private void applyMatchGroupStatus() {
        BaseModuleData baseModuleData = new BaseModuleData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        baseModuleData.init();
        xmNotifyEntity.init();
        baseModuleData.runDetailSync();
        baseModuleData.runTextSync();
        baseModuleData.runSearchSync();
        baseModuleData.runClientSync();
        xmNotifyEntity.syncNotifyState();
        xmNotifyEntity.syncMainConfig();
        xmNotifyEntity.syncVipPlayer();
        xmNotifyEntity.refreshChartFeed();
    }

    private void applySessionTokenConfig() {
        BaseGroupData baseGroupData = new BaseGroupData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        baseGroupData.init();
        xmNotifyEntity.init();
        baseGroupData.syncGroupCache();
        baseGroupData.loadGroupState();
        baseGroupData.refreshGroupList();
        baseGroupData.applyGroupConfig();
        baseGroupData.updateGroupStatus();
        xmNotifyEntity.refreshCacheCard();
        xmNotifyEntity.syncCoreInfo();
    }

    private void attachCameraAdapterList() {
        ProLocationEntity proLocationEntity = new ProLocationEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        proLocationEntity.init();
        xmNotifyEntity.init();
        proLocationEntity.locationInitPass();
        proLocationEntity.modulePass();
        proLocationEntity.locIdleC();
        proLocationEntity.playerPass();
        proLocationEntity.mainDataPass();
        proLocationEntity.viewPass();
        xmNotifyEntity.syncPlayerSettings();
        xmNotifyEntity.syncDeviceInfo();
        xmNotifyEntity.idleSpin();
    }

    private void initAdapterMessageEntity() {
        VipSettingData vipSettingData = new VipSettingData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        vipSettingData.init();
        xmNotifyEntity.init();
        vipSettingData.applyPrivacy();
        vipSettingData.initBaseEntity();
        vipSettingData.applyThemeView();
        vipSettingData.openBrowserSettings();
        xmNotifyEntity.syncPluginStatus();
        xmNotifyEntity.syncVipPlayer();
        xmNotifyEntity.idleStep();
        xmNotifyEntity.syncDeviceInfo();
    }

    private void initDataResultDetail() {
        AuxMatchData auxMatchData = new AuxMatchData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        auxMatchData.init();
        xmNotifyEntity.init();
        auxMatchData.loadMatchCache();
        auxMatchData.loadCoreInfo();
        auxMatchData.refreshMatchStyle();
        auxMatchData.collectMatchResults();
        auxMatchData.clientMatchSync();
        auxMatchData.applyMatchStyle();
        xmNotifyEntity.refreshAdapter();
        xmNotifyEntity.syncCoreInfo();
        xmNotifyEntity.syncDeviceInfo();
        xmNotifyEntity.syncPlayerStats();
    }

    private void loadSettingCacheData() {
        GenJsonData genJsonData = new GenJsonData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        genJsonData.init();
        xmNotifyEntity.init();
        genJsonData.cascadeText();
        genJsonData.relayMap();
        genJsonData.cascadeNotify();
        xmNotifyEntity.refreshNotifyList();
        xmNotifyEntity.syncPluginStatus();
    }

    private void processUtilsSqlStatus() {
        XmCacheEntity xmCacheEntity = new XmCacheEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        xmCacheEntity.init();
        xmNotifyEntity.init();
        xmCacheEntity.runChatChain();
        xmCacheEntity.runTextCycle();
        xmCacheEntity.runAuthCycle();
        xmCacheEntity.runPlayerLink();
        xmNotifyEntity.refreshChartFeed();
        xmNotifyEntity.syncVipSetting();
        xmNotifyEntity.syncProSetting();
        xmNotifyEntity.syncVipApi();
    }

    private void renderOrderManagerData() {
        ProMainEntity proMainEntity = new ProMainEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        proMainEntity.init();
        xmNotifyEntity.init();
        proMainEntity.mainIdleC();
        proMainEntity.privacyLoop();
        proMainEntity.mainPrivacyPass();
        xmNotifyEntity.syncGroupData();
        xmNotifyEntity.refreshDeviceState();
    }

    private void syncCacheDbConfig() {
        AppListData appListData = new AppListData();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        appListData.init();
        xmNotifyEntity.init();
        appListData.refreshTokenChain();
        appListData.startCacheSync();
        appListData.doubleClientChain();
        appListData.loadModuleChain();
        xmNotifyEntity.syncMainConfig();
        xmNotifyEntity.refreshGraphFeed();
        xmNotifyEntity.refreshChartFeed();
        xmNotifyEntity.syncCoreInfo();
    }

    private void updateListLocationData() {
        ProSettingEntity proSettingEntity = new ProSettingEntity();
        XmNotifyEntity xmNotifyEntity = new XmNotifyEntity();
        proSettingEntity.init();
        xmNotifyEntity.init();
        proSettingEntity.applyModUtils();
        proSettingEntity.applyModChat();
        proSettingEntity.loadHomeEntity();
        proSettingEntity.dispatchNotify();
        proSettingEntity.reauthorizeCore();
        proSettingEntity.applyPrivacyState();
        xmNotifyEntity.syncCoreInfo();
        xmNotifyEntity.refreshAppChart();
        xmNotifyEntity.syncProSetting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout with this name exists in the package. In that
        // case no content view is set, every later findViewById returns null, and the null checks
        // below skip all view work.
        int layoutId = getResources().getIdentifier("aux_activity_home_core", "layout", this.getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxHomeCoreActivity", "Layout not found: aux_activity_home_core");
        }
        // scene stays null when there is no intent or no "scene" extra, and it is then shown and
        // logged as "default".
        String scene = null;
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AuxHomeCoreActivity", "AuxHomeCoreActivity created, scene=" + (scene != null ? scene : "default"));
        // These ten calls are not inside a try block, unlike the listener and onResume bodies. An
        // exception from any of them therefore propagates out of onCreate.
        syncCacheDbConfig();
        applySessionTokenConfig();
        initDataResultDetail();
        processUtilsSqlStatus();
        renderOrderManagerData();
        attachCameraAdapterList();
        loadSettingCacheData();
        initAdapterMessageEntity();
        updateListLocationData();
        applyMatchGroupStatus();

        // Each id is resolved by name and is 0 when absent. A 0 id makes the matching view
        // reference below null, or leaves its listener unattached.
        int btnId = getResources().getIdentifier("btn_action", "id", this.getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", this.getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", this.getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", this.getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", this.getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", this.getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", this.getPackageName());
        int groupId = getResources().getIdentifier("rg_mode", "id", this.getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", this.getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", this.getPackageName());
        // A lookup can also return null when the id exists but the current layout lacks that view,
        // so every use of these references is null-checked.
        final TextView tv = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = groupId != 0 ? (RadioGroup) findViewById(groupId) : null;

        // The handler is bound to the main looper so that the delayed reset can touch views from
        // the UI thread after the background sleep.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter that they capture as
        // final. It is only read and written on the main thread, in onClick and in the runnable
        // posted through mainHandler.
        final int[] clickSeq = new int[1];
        // The preference file name and the keys last_type, last_mode and last_action_ts must match
        // what onResume reads.
        final SharedPreferences sp = getSharedPreferences("AuxHomeCoreActivity", Activity.MODE_PRIVATE);

        // onResume runs after onCreate and sets this same view, so on first display this scene
        // text is replaced by either "idle" or the saved values.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        if (spType != null) {
            // The spinner gets three fixed choices, and its first item is selected by default, so
            // type reads "alpha" until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String txt = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // type falls back to "none" only when the spinner is missing or has no
                            // selected item.
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // View.NO_ID (-1) comes back when the group is missing or nothing is
                            // checked, and mode then stays "none". An unresolved rb_a or rb_b id
                            // is 0, which cannot equal -1, so it never matches falsely.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }
                            // A checked box reruns syncCacheDbConfig, and an unchecked or missing
                            // box reruns applySessionTokenConfig.
                            if (enabled) syncCacheDbConfig(); else applySessionTokenConfig();
                            if (tv != null) tv.setText("Action: " + txt + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes asynchronously, and the timestamp becomes the
                            // non-zero marker that onResume uses to choose between showing the
                            // saved values and showing "idle".
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Simulated work: reset the status after a short random delay
                            final int seq = ++clickSeq[0];
                            // The sleep runs on a new thread so the UI thread is not blocked, and
                            // the reset is then posted back to the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus an int from 0 to 399, so 200 to 599
                                    // ms. If the thread is interrupted the sleep ends early and
                                    // the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the newest click's timer resets the status. For
                                            // example, if click 1 takes seq 1 and click 2 takes
                                            // seq 2 before the first timer fires, the first
                                            // runnable sees 1 != 2 and returns, leaving click 2's
                                            // text and progress visible.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("AuxHomeCoreActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click handling is logged with its message and
                            // swallowed, so a failure does not crash the activity.
                            Log.w("AuxHomeCoreActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View r = findViewById(retryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns applySessionTokenConfig, whatever the checkbox
                            // state, and any exception is logged, not rethrown.
                            applySessionTokenConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxHomeCoreActivity", "Retry failed: " + e.getMessage());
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
            syncCacheDbConfig();
            SharedPreferences sp = getSharedPreferences("AuxHomeCoreActivity", Activity.MODE_PRIVATE);
            // A stored timestamp of 0 (the default when nothing has been saved) selects the "idle"
            // text below.
            long ts = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // The status view is looked up again here, since onCreate's references are locals that
            // onResume cannot reach.
            int statusId = getResources().getIdentifier("tv_status", "id", this.getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) {
            Log.w("AuxHomeCoreActivity", "onResume action failed: " + e.getMessage());
        }
    }

}

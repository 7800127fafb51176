/*
 * Sets up an order-list screen: onCreate shows a layout looked up by name, runs nine helper
 * routines in a fixed order, fills a spinner, and wires an action button and a retry button.
 * onResume reads back what the last action click saved in SharedPreferences. Each private helper
 * creates its own local entity and a VipLayoutData, calls init() on both, and then makes a fixed
 * series of calls, so no object outlives one call. The action listener shares a one-element click
 * counter with a background thread. That thread waits briefly and then posts back to the main
 * thread, and only the newest click's callback resets the status text.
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

public class ModOrderListActivity extends Activity {

    /**
     * Both objects are locals, so each call starts from new instances, and init() runs on each of
     * them before any other call.
     */
    private void applySocketConfigList() {
        GenApiEntity api = new GenApiEntity();
        VipLayoutData data = new VipLayoutData();
        api.init();
        data.init();
        api.syncApiState();
        api.syncCoreResultKu();
        api.syncProNotify();
        api.syncXmBase();
        api.syncProNotifyTY();
        api.syncModProfile();
        data.closeSession();
        data.loadTextData();
        data.resetStyleState();
    }

    /**
     * Also runs on every retry click and on action clicks when the checkbox is unchecked.
     */
    private void attachHelperTeamInfo() {
        ModEditEntity edit = new ModEditEntity();
        VipLayoutData data = new VipLayoutData();
        edit.init();
        data.init();
        edit.loadEditDraft();
        edit.validateEditInput();
        edit.applyEditChanges();
        edit.refreshEditView();
        edit.saveEditState();
        edit.clearEditCache();
        data.prepareLayoutData();
        data.refreshLayoutCache();
        data.restoreTeamState();
        data.idleProfile();
    }

    private void attachStatusDeviceStatus() {
        CoreSystemEntity system = new CoreSystemEntity();
        VipLayoutData data = new VipLayoutData();
        system.init();
        data.init();
        system.restartService();
        system.checkSystemState();
        system.noopSystem();
        system.startService();
        system.archiveLogs();
        data.syncProfileLayout();
        data.closeSession();
        data.notifyProData();
    }

    private void createCoreFeedbackStatus() {
        XmClientEntity client = new XmClientEntity();
        VipLayoutData data = new VipLayoutData();
        client.init();
        data.init();
        client.chatChain();
        client.pauseTwo();
        client.loadGraph();
        client.loadLocation();
        client.spinSingle();
        client.loadSession();
        data.updateGridLayout();
        data.measureLayoutData();
        data.applyLayoutProfile();
    }

    private void fetchModuleStyleDetail() {
        GenApiEntity api = new GenApiEntity();
        VipLayoutData data = new VipLayoutData();
        api.init();
        data.init();
        api.syncProNotify();
        api.syncAuxChat();
        api.syncAuxDetail();
        api.syncExtInfo();
        api.syncAppGridL9();
        api.syncCoreResultJlm();
        data.clearNetworkData();
        data.idleProfile();
    }

    /**
     * Runs from onCreate, from onResume and from checked action clicks, so on first launch it runs
     * twice, once in onCreate and once in the onResume that follows.
     */
    private void initFilterChatData() {
        VipListData list = new VipListData();
        VipLayoutData data = new VipLayoutData();
        list.init();
        data.init();
        list.refreshAuxNotify();
        list.refreshCommonData();
        list.updateCoreSystem();
        list.syncLayoutState();
        list.idleVipData();
        data.resetStyleState();
        data.loadTextData();
        data.notifyProData();
    }

    private void prepareOrderLoginInfo() {
        AppSessionData session = new AppSessionData();
        VipLayoutData data = new VipLayoutData();
        session.init();
        data.init();
        session.pauseSessionWorker();
        session.resumeSession();
        session.trackSessionUsage();
        session.startSessionSync();
        session.closeSessionChannel();
        data.updateStatusData();
        data.clearNetworkData();
        data.prepareSession();
        data.refreshApiEntity();
    }

    private void setupHtmlFileDetail() {
        ModEditEntity edit = new ModEditEntity();
        VipLayoutData data = new VipLayoutData();
        edit.init();
        data.init();
        edit.resetEditForm();
        edit.syncEditFields();
        edit.checkEditState();
        data.resetXmBase();
        data.syncProfileState();
        data.restoreTeamState();
    }

    private void syncAdapterSocketDetail() {
        XmCommonData common = new XmCommonData();
        VipLayoutData data = new VipLayoutData();
        common.init();
        data.init();
        common.loadDbChain();
        common.syncGraph();
        common.loadDb();
        common.syncMap();
        common.loadExtInfo();
        data.loadAboutView();
        data.loadTextData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; then no content view is set and
        // every later findViewById yields null, which the null checks below absorb.
        int layoutId = getResources().getIdentifier("mod_activity_order_list", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("ModOrderListActivity", "Layout not found: mod_activity_order_list");
        // A missing intent or a missing "scene" extra leaves scene null, shown as "default" in the
        // log and the status view.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModOrderListActivity", "ModOrderListActivity created, scene=" + (scene != null ? scene : "default"));

        // 业务方法调用区
        initFilterChatData();
        // These run on the main thread, in this order, before any view is looked up.
        attachHelperTeamInfo();
        applySocketConfigList();
        fetchModuleStyleDetail();
        createCoreFeedbackStatus();
        setupHtmlFileDetail();
        syncAdapterSocketDetail();
        prepareOrderLoginInfo();
        attachStatusDeviceStatus();
        
        // 按名称查找控件资源 ID
        int resBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int resTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int resProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int resEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int resCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int resBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int resSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int resRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Only these two ids are compared with the group's checked id; the radio buttons
        // themselves are never looked up.
        int resRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int resRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id resolves to 0, and every use below checks for null first.
        TextView statusView = resTvStatus != 0 ? (TextView) findViewById(resTvStatus) : null;
        View progress = resProgress != 0 ? findViewById(resProgress) : null;
        EditText input = resEtInput != 0 ? (EditText) findViewById(resEtInput) : null;
        CheckBox cb = resCbEnable != 0 ? (CheckBox) findViewById(resCbEnable) : null;
        Spinner sp = resSpType != 0 ? (Spinner) findViewById(resSpType) : null;
        RadioGroup rg = resRgMode != 0 ? (RadioGroup) findViewById(resRgMode) : null;
        // Bound to the main looper so the worker thread can post UI changes back onto the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // An array so the anonymous listener and runnables can change a captured local; all clicks
        // share this one counter.
        int[] clickSeq = new int[1];
        // Same file name onResume reads, so the keys written on click show up there.
        final SharedPreferences sp2 = getSharedPreferences("ModOrderListActivity", MODE_PRIVATE);

        if (statusView != null) statusView.setText(scene == null ? "default" : scene);
        if (sp != null) {
            // Three fixed entries; the selected one's text is what gets saved as last_type.
            ArrayAdapter<String> sa = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(sa);
        }

        // 交互执行区
        if (resBtnAction != 0) {
            View btnAction = findViewById(resBtnAction);
            if (btnAction != null) btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String val = input != null ? input.getText().toString() : "";
                        boolean enabled = cb != null && cb.isChecked();
                        // Falls back to "none" when there is no spinner or nothing is selected.
                        String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                        int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                        // With no group, checkedId is -1 too.
                        String mode = checkedId == resRbA ? "A" : checkedId == resRbB ? "B" : "none";
                        // The checkbox picks which helper runs on this click.
                        if (enabled) initFilterChatData(); else attachHelperTeamInfo();
                        if (statusView != null) statusView.setText("Action: " + val + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // apply() writes in the background; the timestamp is milliseconds since
                        // the epoch and onResume shows it raw.
                        sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // Pre-increment, so the first click gets seq 1; seq stays fixed for this
                        // click's callback.
                        int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Waits 200 to 599 ms, because Math.random() is below 1 and the
                                // cast drops the fraction. An interrupt only ends the wait early.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) { }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A newer click has moved the counter, so stale callbacks
                                        // do nothing. For example, click 1 gets seq 1 and click 2
                                        // gets seq 2; click 1's callback sees 1 != 2 and returns,
                                        // leaving the progress visible until click 2's callback
                                        // runs.
                                        if (seq != clickSeq[0]) return;
                                        if (statusView != null) statusView.setText("ModOrderListActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Failures are logged and not rethrown. The worker thread runs outside
                        // this try once started.
                        Log.w("ModOrderListActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        if (resBtnRetry != 0) {
            View btnRetry = findViewById(resBtnRetry);
            if (btnRetry != null) btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // If the helper throws, the status keeps its old text and only the warning
                        // is logged.
                        attachHelperTeamInfo();
                        if (statusView != null) statusView.setText("Retry");
                    } catch (Exception e) {
                        Log.w("ModOrderListActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            initFilterChatData();
            android.content.SharedPreferences sp = getSharedPreferences("ModOrderListActivity", MODE_PRIVATE);
            // A stored value of 0 means no action was ever saved, and the status shows "idle".
            // Otherwise it reads, for example, "last=1700000000000 type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because the views in onCreate were locals.
            int resTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = resTvStatus != 0 ? (TextView) findViewById(resTvStatus) : null;
            // On first launch this replaces the scene text onCreate set, since onResume follows
            // onCreate.
            if (statusView != null) statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("ModOrderListActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

/*
 * Runs a fixed series of helper routines when the screen is created and again on each resume, then
 * wires an action button and a retry button to views that are looked up by resource name. Every
 * view may be absent, so each use is null-checked. A click on the action button reads the input
 * controls, runs one of two helpers, shows a summary and saves the chosen type and mode to shared
 * preferences. It then starts a short background delay whose result is posted back to the main
 * thread. onResume reads those saved values back and shows them in the status view.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.content.Intent;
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

public class GenMainTokenActivity extends Activity {

    /**
     * Builds two fresh objects and calls init on both before any chain call. Runs from onCreate,
     * from onResume and from an action click with the checkbox ticked, so a normal launch runs it
     * twice.
     */
    private void applyResultContactEntity(){
        AuxChatData api = new AuxChatData();
        VipLayoutData entity = new VipLayoutData();
        api.init();
        entity.init();
        api.runServerChain();
        api.waitFourRounds();
        api.runVipEntityChain();
        api.runStatusChain();
        entity.syncProfileState();
        entity.notifyProData();
        entity.syncXmBaseState();
        entity.reloadStyleLayout();
    }

    /**
     * Runs from onCreate, from an action click with the checkbox clear, and from every retry
     * click.
     */
    private void attachExtensionMapCache(){
        ModScoreEntity chat = new ModScoreEntity();
        VipLayoutData layout = new VipLayoutData();
        chat.init();
        layout.init();
        chat.pollProfileModel();
        chat.flushChatAux();
        chat.initWarmupA();
        chat.pumpAboutLayer();
        layout.refreshStyleState();
        layout.syncXmBaseState();
        layout.resetStyleState();
        layout.updateManagerData();
    }

    private void attachPrivacyCommonCache(){
        CoreSystemEntity core = new CoreSystemEntity();
        VipLayoutData layout = new VipLayoutData();
        core.init();
        layout.init();
        core.noopSystem();
        core.refreshGameState();
        core.dumpState();
        layout.refreshApiEntity();
        layout.refreshStyleState();
        layout.resetStyleState();
    }

    private void buildPlayerAuthList(){
        ProLogData chat = new ProLogData();
        VipLayoutData layout = new VipLayoutData();
        chat.init();
        layout.init();
        chat.jsonLogChain();
        chat.flushLogEntries();
        chat.dbLogChain();
        chat.toolsLogChain();
        chat.widgetLogChain();
        layout.updateManagerData();
        layout.loadHtmlView();
        layout.prepareSession();
    }

    private void prepareCacheReportConfig(){
        VipNotifyEntity proto = new VipNotifyEntity();
        VipLayoutData layout = new VipLayoutData();
        proto.init();
        layout.init();
        proto.renderMediaFrames();
        proto.buildStyleBundle();
        proto.collectLocationUpdates();
        proto.resolveSensorChannel();
        proto.warmUpCache();
        layout.clearDetailState();
        layout.clearCacheState();
        layout.refreshCacheEntity();
        layout.resetXmBase();
    }

    private void prepareLayoutSqlList(){
        BaseEntityData log = new BaseEntityData();
        VipLayoutData entity = new VipLayoutData();
        log.init();
        entity.init();
        log.prepareSqlData();
        log.flushSqlData();
        log.resetSqlData();
        log.loadSqlData();
        entity.flushCacheState();
        entity.updateGridLayout();
        entity.stopPluginData();
        entity.resetStyleState();
    }

    private void startAppFilterCache(){
        VipListData notify = new VipListData();
        VipLayoutData entity = new VipLayoutData();
        notify.init();
        entity.init();
        notify.refreshAuxNotify();
        notify.updateNotifyState();
        notify.refreshVipData();
        notify.updateCoreSystem();
        notify.refreshCommonData();
        notify.loadGridState();
        entity.clearDetailState();
        entity.clearNetworkData();
        entity.noopLayout();
        entity.syncProfileState();
    }

    private void updateDataEditEntity(){
        AuxSqlData notify = new AuxSqlData();
        VipLayoutData entity = new VipLayoutData();
        notify.init();
        entity.init();
        notify.syncSqlCamera();
        notify.idleSqlD();
        notify.syncSqlNotifyAux();
        notify.syncSqlManager();
        entity.restoreComponentState();
        entity.resetThemeData();
        entity.refreshCacheEntity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name, and then no content view is set.
        // The later findViewById calls then find nothing, which is why every view below is
        // null-checked.
        int layoutId = getResources().getIdentifier("gen_activity_main_token", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenMainTokenActivity", "Layout not found: gen_activity_main_token");
        }

        Intent intent = getIntent();
        // The extra may be missing; a null scene shows as "default" in both the log and the status
        // view.
        String scene = intent != null ? intent.getStringExtra("scene") : null;
        Log.d("GenMainTokenActivity", "GenMainTokenActivity created, scene=" + (scene != null ? scene : "default"));

        // The eight helpers run once here, in this order, on the UI thread and before any listener
        // is attached. Each one creates its own objects, so none passes state to the next through
        // this activity.
        applyResultContactEntity();
        attachExtensionMapCache();
        buildPlayerAuthList();
        updateDataEditEntity();
        prepareCacheReportConfig();
        startAppFilterCache();
        prepareLayoutSqlList();
        attachPrivacyCommonCache();

        // A result of 0 means the name is missing; the matching view lookup below is then skipped
        // and the variable stays null.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the checked radio button id; they are never looked
        // up as views.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast requires the view under that id to be of the named widget type.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread below can hand UI updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter while the captured
        // reference stays final. Both the increment and the check run on the main thread.
        final int[] clickSeq = new int[1];
        // onResume reads this same preferences file, so the name must match there.
        final SharedPreferences sp2 = getSharedPreferences("GenMainTokenActivity", MODE_PRIVATE);

        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");

        // With no spinner, or no selected item, the action handler reports the type as "none".
        if (sp != null) {
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to "", false and "none", so a click still
                            // works when parts of the layout are absent.
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, so mode
                            // becomes "none". A missing group gives -1 too.
                            String mode = (checkedId == rbAId) ? "A" : (checkedId == rbBId) ? "B" : "none";

                            // The checkbox alone decides which of the two helpers runs on this
                            // click.
                            if (enabled) {
                                applyResultContactEntity();
                            } else {
                                attachExtensionMapCache();
                            }
                            if (tvStatus != null) tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() writes in the background. A non-zero last_action_ts is what
                            // onResume takes to mean that an action has happened.
                            sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click starts its own thread, so quick repeated clicks queue
                            // several "ready" updates. Only the latest click's one hides the
                            // progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast part is 0 to 399
                                        // and the delay is 200 to 599 ms.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: click 1 takes seq 1 and click 2 takes seq
                                            // 2. When thread 1 posts, clickSeq[0] is already 2, so
                                            // it returns. Thread 2 then sets "ready" and hides the
                                            // progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("GenMainTokenActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown while the click itself is handled end up
                            // here; the posted runnable runs later, outside this try.
                            Log.w("GenMainTokenActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns one helper and sets the status text; it does not touch the progress view or
        // the saved preferences.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            attachExtensionMapCache();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenMainTokenActivity", "Retry failed: " + e.getMessage());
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
            // onResume runs after onCreate, so the text set here replaces the scene text shown at
            // creation.
            applyResultContactEntity();
            SharedPreferences sp2 = getSharedPreferences("GenMainTokenActivity", MODE_PRIVATE);
            // The default of 0 shows "idle" until a first action click has stored a time. Example:
            // after one click with type "beta" and mode "A", the text reads "last=<millis>
            // type=beta mode=A".
            long last = sp2.getLong("last_action_ts", 0L);
            String type = sp2.getString("last_type", "");
            String mode = sp2.getString("last_mode", "");
            // The views from onCreate are locals and not fields, so the status view is looked up
            // again here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) tvStatus.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("GenMainTokenActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

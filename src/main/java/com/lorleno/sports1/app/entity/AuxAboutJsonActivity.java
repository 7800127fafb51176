/*
 * Builds a screen whose layout, view IDs and widgets are all resolved by name at runtime, so every
 * view may be missing and is null-checked before use. onCreate runs twelve helper sequences, each
 * of which creates fresh entity objects, calls init on them first and then calls their methods in
 * a fixed order, then wires an action button and a retry button. The action click reads the input
 * field, checkbox, spinner and radio group, shows a summary, and saves type, mode and a timestamp
 * to the "AuxAboutJsonActivity" preferences file. A worker thread then posts a delayed status
 * reset, guarded by a shared click counter. onResume reads those preferences back into the status
 * view.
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

public class AuxAboutJsonActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; the screen then keeps running
        // without a content view, and every later view lookup is guarded by an ID check and a null
        // check.
        int layoutId = getResources().getIdentifier("aux_activity_about_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxAboutJsonActivity", "Layout not found: aux_activity_about_json");
        }

        // scene stays null when there is no intent or no "scene" extra, and both the log line and
        // the status view then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("AuxAboutJsonActivity", "AuxAboutJsonActivity created, scene=" + (scene != null ? scene : "default"));

        // These run before any view is looked up, and each helper builds its own objects, so no
        // state passes from one helper to the next through this class.
        updateCacheStyleDetail();
        prepareBrowserMessageList();
        bindGraphSortDetail();
        initOrderServerCache();
        bindModuleColorList();
        updateReportAboutCache();
        loadFeedbackHelperConfig();
        loadMediaCameraCache();
        syncComponentWidgetStatus();
        processTeamPlayerDetail();
        syncMediaEntityList();
        attachAppLogCache();

        // Each ID is 0 when the package has no resource of that name; the radio button IDs are
        // only compared, never looked up, so a 0 there simply never matches.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The worker thread started by each click posts through this handler, so the view updates
        // in its runnable run on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous classes a counter they can change, since the
        // locals they capture must be effectively final. It is read and written only on the main
        // thread, from the click handler and the posted runnable.
        final int[] clickSeq = new int[1];
        // This is the same file name that onResume opens, which is how the last action reaches the
        // resume summary.
        final android.content.SharedPreferences prefs = getSharedPreferences("AuxAboutJsonActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // These three fixed strings are the only values that type can take besides "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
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
                            // Absent views fall back to "", false and "none", so the summary is
                            // still built with those defaults.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no radio group, checked is View.NO_ID (-1). A resolved ID is
                            // positive and a missing one is 0, so neither can match -1 and mode
                            // stays "none".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // The checkbox decides which helper sequence runs again on each click.
                            if (enabled) {
                                updateCacheStyleDetail();
                            } else {
                                prepareBrowserMessageList();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background. onResume treats a last_action_ts
                            // above 0 as proof that an action happened.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulated delay, then reset the status on the main thread
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the sleep lasts 200 to
                                        // 599 ms. An interrupt only cuts it short, and the reset
                                        // is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // This sends the reset back to the main thread, because it
                                    // touches views.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // After two quick clicks clickSeq[0] is 2, so the
                                            // runnable carrying seq 1 returns here even if it is
                                            // the last to arrive.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            // Every click starts its own thread. Only the reset of
                                            // the latest click is applied, so an earlier one cannot
                                            // overwrite a newer "Action:" line.
                                            if (tv != null) {
                                                tv.setText("AuxAboutJsonActivity ready");
                                            }
                                            if (progress != null) {
                                                // This undoes the VISIBLE set by the click that is
                                                // still the latest.
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Errors thrown in the click body are only logged. Errors inside the
                            // worker thread run on another thread and are outside this catch.
                            Log.w("AuxAboutJsonActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry does not bump clickSeq, so a pending reset from the latest action click will still
        // replace the "Retry" text with "AuxAboutJsonActivity ready".
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            prepareBrowserMessageList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("AuxAboutJsonActivity", "Retry failed: " + ex.getMessage());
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
            updateCacheStyleDetail();
            android.content.SharedPreferences prefs = getSharedPreferences("AuxAboutJsonActivity", MODE_PRIVATE);
            // When nothing has been saved, the defaults are 0 and "", which gives "idle". After a
            // click with "beta" and "A" it shows "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept its views in locals, not
            // fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                String msg = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tvStatus.setText(msg);
            }
        } catch (Exception ex) {
            Log.w("AuxAboutJsonActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * This runs from onCreate, from onResume and from action clicks with the checkbox ticked, so a
     * first launch runs it twice. Both objects are discarded when it returns.
     */
    private void updateCacheStyleDetail() {
        ModUtilsEntity e = new ModUtilsEntity();
        XmNotifyEntity n = new XmNotifyEntity();
        e.init();
        n.init();
        e.updateUtilsCache();
        e.loadUtilsStyle();
        e.applyUtilsStyle();
        e.buildUtilsDetail();
        e.saveUtilsDetail();
        n.updateNotifyCache();
        n.updateNotifyDetail();
        n.applyNotifyStyle();
    }

    /**
     * This runs from onCreate, from action clicks with the checkbox clear, and from retry.
     */
    private void prepareBrowserMessageList() {
        AppPrivacyData p = new AppPrivacyData();
        XmNotifyEntity n = new XmNotifyEntity();
        p.init();
        n.init();
        p.prepareBrowserPrivacy();
        p.loadPrivacyMessages();
        p.listPrivacyMessages();
        n.prepareNotifyMessages();
        n.updateNotifyServer();
        n.clearNotifyQueue();
    }

    /**
     * Like every helper here, it calls init on both new objects before any other method on them.
     */
    private void bindGraphSortDetail() {
        AppChartEntity c = new AppChartEntity();
        XmNotifyEntity n = new XmNotifyEntity();
        c.init();
        n.init();
        c.bindChartGraph();
        c.sortChartData();
        c.buildChartDetail();
        c.renderChartDetail();
        n.bindNotifyGraph();
        n.sortNotifyItems();
    }

    /**
     * The chart calls finish before the notify calls start, and updateNotifyServer comes last.
     */
    private void initOrderServerCache() {
        AppChartEntity c = new AppChartEntity();
        XmNotifyEntity n = new XmNotifyEntity();
        c.init();
        n.init();
        c.initChartOrders();
        c.loadChartServer();
        c.cacheChartOrders();
        n.checkNotifyState();
        n.refreshNotifyColors();
        n.loadNotifyOrders();
        n.updateNotifyServer();
    }

    /**
     * The server data object's calls come first, then the notify entity's refreshNotifyColors and
     * applyNotifyStyle.
     */
    private void bindModuleColorList() {
        CoreServerData d = new CoreServerData();
        XmNotifyEntity n = new XmNotifyEntity();
        d.init();
        n.init();
        d.bindServerModule();
        d.loadServerColors();
        d.applyServerColors();
        d.listServerModules();
        n.refreshNotifyColors();
        n.applyNotifyStyle();
    }

    /**
     * The plugin report is updated, its about data loaded, then the report is cached, before the
     * notify cache and media steps.
     */
    private void updateReportAboutCache() {
        VipPluginEntity p = new VipPluginEntity();
        XmNotifyEntity n = new XmNotifyEntity();
        p.init();
        n.init();
        p.updatePluginReport();
        p.loadPluginAbout();
        p.cachePluginReport();
        n.reportNotifyStatus();
        n.syncNotifyCache();
        n.cacheNotifyMedia();
    }

    /**
     * The client config is read, applied, validated and then saved, in that order, before the
     * notify entity gets its feedback, helper and config calls.
     */
    private void loadFeedbackHelperConfig() {
        AuxClientData c = new AuxClientData();
        XmNotifyEntity n = new XmNotifyEntity();
        c.init();
        n.init();
        c.loadClientFeedback();
        c.prepareClientHelper();
        c.readClientConfig();
        c.applyClientConfig();
        c.validateClientConfig();
        c.saveClientConfig();
        n.loadNotifyFeedback();
        n.prepareNotifyHelper();
        n.applyNotifyConfig();
    }

    /**
     * clearTextCache runs right after cacheTextMedia on the same object, and finishNotifyUpdate
     * ends the sequence.
     */
    private void loadMediaCameraCache() {
        AppTextEntity t = new AppTextEntity();
        XmNotifyEntity n = new XmNotifyEntity();
        t.init();
        n.init();
        t.loadTextMedia();
        t.prepareTextCamera();
        t.cacheTextMedia();
        t.clearTextCache();
        n.loadNotifyMedia();
        n.cacheNotifyMedia();
        n.syncNotifyMedia();
        n.finishNotifyUpdate();
    }

    /**
     * The chat component and widget are synced before the chat status update.
     */
    private void syncComponentWidgetStatus() {
        ModChatData m = new ModChatData();
        XmNotifyEntity n = new XmNotifyEntity();
        m.init();
        n.init();
        m.syncChatComponent();
        m.syncChatWidget();
        m.updateChatStatus();
        n.syncNotifyComponent();
        n.syncNotifyWidget();
    }

    /**
     * Players are loaded before they are sorted, and both happen before the detail is rendered.
     */
    private void processTeamPlayerDetail() {
        ExtComponentEntity e = new ExtComponentEntity();
        XmNotifyEntity n = new XmNotifyEntity();
        e.init();
        n.init();
        e.processComponentTeam();
        e.loadComponentPlayers();
        e.buildComponentDetail();
        e.sortComponentPlayers();
        e.renderComponentDetail();
        n.processNotifyTeam();
        n.processNotifyPlayer();
        n.finishNotifyUpdate();
    }

    /**
     * The HTML entities are loaded, parsed and built into a list before the notify list is built
     * and published.
     */
    private void syncMediaEntityList() {
        VipHtmlData h = new VipHtmlData();
        XmNotifyEntity n = new XmNotifyEntity();
        h.init();
        n.init();
        h.syncHtmlMedia();
        h.loadHtmlEntities();
        h.parseHtmlEntities();
        h.buildHtmlList();
        n.syncNotifyMedia();
        n.syncNotifyEntities();
        n.buildNotifyList();
        n.publishNotifyList();
    }

    /**
     * The privacy log is attached, loaded, cached, trimmed and flushed in that order, then the
     * privacy state is checked.
     */
    private void attachAppLogCache() {
        AppPrivacyData p = new AppPrivacyData();
        XmNotifyEntity n = new XmNotifyEntity();
        p.init();
        n.init();
        p.attachPrivacyLog();
        p.loadPrivacyLog();
        p.cachePrivacyLog();
        p.trimPrivacyLog();
        p.flushPrivacyLog();
        p.checkPrivacyState();
        n.syncNotifyCache();
        n.clearNotifyQueue();
    }
}

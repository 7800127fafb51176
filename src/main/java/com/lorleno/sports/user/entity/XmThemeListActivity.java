/*
 * Shows a screen whose layout and views are all looked up by resource name at runtime, so any
 * missing layout or view is skipped instead of failing. onCreate runs a fixed series of private
 * helper routines, then wires an action button and a retry button. The action button reads the
 * input, checkbox, spinner and radio group, shows a summary and a progress view, and stores the
 * chosen type, mode and a timestamp in private SharedPreferences. After a random delay a
 * background thread posts back to the main thread to reset the status, but only for the newest
 * click. onResume reads the same preference keys back into the status text.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class XmThemeListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so a missing layout is only
        // logged and the activity stays up with no content view.
        int layoutId = getResources().getIdentifier("xm_activity_theme_list", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else android.util.Log.e("XmThemeListActivity", "Layout not found: xm_activity_theme_list");
        String scene = null;
        // The "scene" extra is optional; a null value is shown and logged as "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        android.util.Log.d("XmThemeListActivity", "XmThemeListActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper builds its own new objects and drops them when it returns, so no state
        // passes between these calls in the code shown here.
        refreshSearchFeedbackList();
        startMapLoginConfig();
        setupGraphEntityInfo();
        attachStatusServerInfo();
        setupNetworkLoginList();
        startComponentWidgetConfig();
        startSensorGroupCache();
        fetchAuthAppInfo();
        createModelInfoStatus();

        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());

        // Each view reference is null when its id is 0 or the view is absent, and every later use
        // checks for null first.
        TextView tvStatus = tvStatusId != 0 ? findViewById(tvStatusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText et = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = getResources().getIdentifier("sp_type", "id", getPackageName()) != 0 ? (android.widget.Spinner) findViewById(getResources().getIdentifier("sp_type", "id", getPackageName())) : null;
        final android.widget.RadioGroup rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName()) != 0 ? (android.widget.RadioGroup) findViewById(getResources().getIdentifier("rg_mode", "id", getPackageName())) : null;
        // These ids are compared with the radio group's checked id. When no button is checked the
        // group reports View.NO_ID (-1), which maps to "none".
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change this counter. It acts as a
        // generation number so that only the most recent click's delayed callback resets the UI.
        final int[] clickSeq = new int[1];
        // The same private preferences file is read back in onResume under the keys last_type,
        // last_mode and last_action_ts.
        final android.content.SharedPreferences prefs = getSharedPreferences("XmThemeListActivity", MODE_PRIVATE);
        final String finalScene = scene;
        if (tvStatus != null) tvStatus.setText(finalScene != null ? finalScene : "default");
        if (spType != null) {
            // The three fixed entries are the only values that can be stored as last_type, apart
            // from "none".
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnId != 0) {
            android.view.View btn = findViewById(btnId);
            if (btn != null) {
                final TextView tv = tvStatus;
                final android.widget.EditText fet = et;
                final android.widget.CheckBox fcb = cb;
                final android.widget.Spinner fspType = spType;
                final android.widget.RadioGroup frgMode = rgMode;
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            String inputVal = fet != null ? fet.getText().toString() : "";
                            boolean enabled = fcb != null && fcb.isChecked();
                            // The value falls back to "none" when the spinner is missing or has no
                            // selected item.
                            String selType = fspType != null && fspType.getSelectedItem() != null ? fspType.getSelectedItem().toString() : "none";
                            int rbId = frgMode != null ? frgMode.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            // Example: if the checked id equals rbBId the mode is "B", and if
                            // nothing is checked (-1) the mode is "none".
                            String selMode = rbId == rbAId ? "A" : rbId == rbBId ? "B" : "none";
                            // The checkbox chooses which helper runs again: the list refresh when
                            // checked, the theme/layout one when not.
                            if (enabled) refreshSearchFeedbackList(); else startMapLoginConfig();
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply() writes in the background. A timestamp above 0 is what
                            // onResume treats as "an action has happened".
                            prefs.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The click runs on the main thread, and the check in the posted
                            // runnable also runs there, so the counter is only read and written on
                            // one thread.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The delay is 200 to 599 ms, because Math.random() is in
                                    // [0,1), which gives 0 to 399 after scaling and casting. An
                                    // interrupt just cuts the wait short, and the post still
                                    // happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ex) { }
                                    mainHandler.post(new Runnable() { @Override public void run() {
                                        // Example: with clicks 1 and 2 in flight, click 1's
                                        // callback sees clickSeq[0] == 2 and returns, so the
                                        // status and progress are reset only by click 2's
                                        // callback.
                                        if (seq != clickSeq[0]) return;
                                        if (tv != null) tv.setText("XmThemeListActivity ready");
                                        if (progress != null) progress.setVisibility(android.view.View.GONE);
                                    }});
                                }
                            }).start();
                        } catch (Exception ex) { android.util.Log.w("XmThemeListActivity", "Action failed: " + ex.getMessage()); }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            android.view.View rbtn = findViewById(btnRetryId);
            if (rbtn != null) {
                final TextView tvRetry = tvStatus;
                // Retry runs the theme/layout helper again and labels the status "Retry"; an
                // exception is logged, not thrown.
                rbtn.setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(android.view.View v) { try { startMapLoginConfig(); if (tvRetry != null) tvRetry.setText("Retry"); } catch (Exception ex) { android.util.Log.w("XmThemeListActivity", "Retry failed: " + ex.getMessage()); } } });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume always follows onCreate, so on first launch the list refresh runs twice.
            refreshSearchFeedbackList();
            android.content.SharedPreferences prefs = getSharedPreferences("XmThemeListActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String lt = prefs.getString("last_type", "");
            String lm = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // Because this runs after onCreate, it replaces the scene text with either the last
            // stored action or "idle" when no timestamp is stored (default 0).
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lt + " mode=" + lm) : "idle");
        } catch (Exception ex) { android.util.Log.w("XmThemeListActivity", "onResume action failed: " + ex.getMessage()); }
    }

    /**
     * Also called by the action button when the checkbox is unchecked, and by the retry button.
     * Both objects are initialised before their other calls; the theme steps all run before the
     * layout steps.
     */
    private void startMapLoginConfig() {
        ProThemeData theme = new ProThemeData();
        VipLayoutData layout = new VipLayoutData();
        theme.init();
        layout.init();
        theme.loadTheme();
        theme.applyTheme();
        theme.saveTheme();
        layout.resetLayout();
        layout.scaleLayout();
        layout.updateLayout();
        layout.finishLayout();
    }

    /**
     * Calls init on both objects first, then runs the whole text sequence before any layout call.
     */
    private void startComponentWidgetConfig() {
        ProTextData text = new ProTextData();
        VipLayoutData layout = new VipLayoutData();
        text.init();
        layout.init();
        text.loadText();
        text.formatText();
        text.measureText();
        text.wrapText();
        text.trimText();
        text.clearText();
        layout.inflateLayout();
        layout.bindLayout();
        layout.updateLayout();
        layout.applyLayout();
    }

    /**
     * The log calls run from open to close before the layout is expanded, collapsed and applied.
     */
    private void setupNetworkLoginList() {
        ProLogData log = new ProLogData();
        VipLayoutData layout = new VipLayoutData();
        log.init();
        layout.init();
        log.openLog();
        log.writeLog();
        log.formatLog();
        log.rotateLog();
        log.flushLog();
        log.closeLog();
        layout.expandLayout();
        layout.collapseLayout();
        layout.applyLayout();
    }

    /**
     * The info object is loaded, parsed and saved before the layout is updated, cleared, applied
     * and invalidated.
     */
    private void setupGraphEntityInfo() {
        ExtInfoEntity info = new ExtInfoEntity();
        VipLayoutData layout = new VipLayoutData();
        info.init();
        layout.init();
        info.loadInfo();
        info.parseInfo();
        info.saveInfo();
        layout.updateLayout();
        layout.clearLayout();
        layout.applyLayout();
        layout.invalidateLayout();
    }

    /**
     * Uses its own BaseHtmlEntity instance, separate from the one in createModelInfoStatus.
     */
    private void startSensorGroupCache() {
        BaseHtmlEntity html = new BaseHtmlEntity();
        VipLayoutData layout = new VipLayoutData();
        html.init();
        layout.init();
        html.loadHtml();
        html.cacheHtml();
        html.clearHtml();
        layout.cacheLayout();
        layout.trimLayout();
    }

    /**
     * The plugin sequence ends with releasePlugins before any layout call is made.
     */
    private void attachStatusServerInfo() {
        ExtPluginEntity plugin = new ExtPluginEntity();
        VipLayoutData layout = new VipLayoutData();
        plugin.init();
        layout.init();
        plugin.loadPlugins();
        plugin.registerPlugins();
        plugin.validatePlugins();
        plugin.syncPluginState();
        plugin.flushPluginCache();
        plugin.releasePlugins();
        layout.measureLayout();
        layout.commitLayout();
    }

    /**
     * This helper has the most callers: onCreate, every onResume, and checked-box action clicks.
     */
    private void refreshSearchFeedbackList() {
        AuxListEntity list = new AuxListEntity();
        VipLayoutData layout = new VipLayoutData();
        list.init();
        layout.init();
        list.loadList();
        list.sortList();
        list.filterList();
        list.clearList();
        layout.prepareLayout();
        layout.finishLayout();
    }

    /**
     * After init on both objects, location steps run from request to clear, followed by align and
     * commit on the layout.
     */
    private void fetchAuthAppInfo() {
        GenLocationData location = new GenLocationData();
        VipLayoutData layout = new VipLayoutData();
        location.init();
        layout.init();
        location.requestLocation();
        location.resolveLocation();
        location.updateLocation();
        location.storeLocation();
        location.clearLocation();
        layout.alignLayout();
        layout.commitLayout();
    }

    /**
     * Builds a fresh BaseHtmlEntity, so nothing from startSensorGroupCache's instance carries
     * over.
     */
    private void createModelInfoStatus() {
        BaseHtmlEntity html = new BaseHtmlEntity();
        VipLayoutData layout = new VipLayoutData();
        html.init();
        layout.init();
        html.parseHtml();
        html.sanitizeHtml();
        html.renderHtml();
        layout.resetLayout();
        layout.commitLayout();
        layout.restoreLayout();
        layout.saveLayout();
    }
}

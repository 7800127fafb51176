/*
 * Shows a detail screen whose layout and views are all looked up by resource name at runtime, so
 * each missing piece just turns its feature off. onCreate runs eight helper routines in a fixed
 * order, then wires the action and retry buttons. The action click reads the form, runs one of two
 * helpers and saves the choice to SharedPreferences. It then starts a short background delay whose
 * result is posted back to the main thread. onResume runs one helper again and reads the same
 * preferences file to show the last saved action on the status text.
 */
package com.lorleno.sports.user.data;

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

public class ExtDeviceDetailActivity extends Activity {

    /**
     * Each helper builds fresh local objects, calls init on both before anything else, then runs a
     * fixed call sequence; nothing is kept in fields, so repeated calls from onResume or the
     * buttons always start from new instances. This one runs from onCreate, from onResume, and
     * from the action button when the checkbox is ticked.
     */
    private void bindSocketViewList() {
        XmApiEntity e = new XmApiEntity();
        XmListEntity entity = new XmListEntity();
        e.init(); entity.init();
        e.runListChain();
        e.runSensorChainB();
        e.runFilterSettingsChain();
        e.runCacheChainA();
        entity.refreshLocations(); 
        entity.flushComponents(); 
        entity.syncApiBatch(); 
        entity.applyConfig(); 
    }

    /**
     * Called only from onCreate, between syncProfileJsonList and processAuthComponentEntity.
     */
    private void fetchOrderXmlInfo() {
        ModXmlEntity e = new ModXmlEntity();
        XmListEntity entity = new XmListEntity();
        e.init(); entity.init();
        e.invokeHelperChain();
        e.invokeListChain();
        e.invokeOddSearchChain();
        entity.dispatchComponent(); 
        entity.relayAux(); 
    }

    private void prepareCacheImageEntity() {
        ProSplashData e = new ProSplashData();
        XmListEntity entity = new XmListEntity();
        e.init(); entity.init();
        e.runAboutSyncTwice();
        e.runSplashSync();
        e.runLocationSync();
        e.runConfigDeviceSync();
        e.pauseShortly(); 
        entity.netSync(); 
        entity.resetManager(); 
        entity.moduleSync(); 
    }

    /**
     * Called only from onCreate.
     */
    private void processAuthComponentEntity() {
        AppTextEntity e = new AppTextEntity();
        XmListEntity entity = new XmListEntity();
        e.init(); entity.init();
        e.prepareTextNodes();
        e.rebuildTextLayout(); 
        e.styleTextNodes(); 
        entity.reloadAbout(); 
        entity.moduleSync(); 
        entity.loginRetry(); 
    }

    private void refreshMapListList() {
        ModNotifyEntity e = new ModNotifyEntity();
        XmListEntity entity = new XmListEntity();
        e.init(); entity.init();
        e.runStylePass();
        e.runEntityPass();
        e.runApiPass();
        e.runNotifyPass();
        entity.applyFilter(); 
        entity.quiet(); 
        entity.probeDevice(); 
    }

    private void renderGuideSearchInfo() {
        ExtCommonData e = new ExtCommonData();
        XmListEntity entity = new XmListEntity();
        e.init(); entity.init();
        e.idleLoop1();
        e.updateProComponent();
        e.refreshModFilter();
        e.refreshVipManager();
        e.loadExtCache();
        e.processVipLogin();
        entity.cacheWarm(); 
        entity.probeDevice(); 
        entity.entityPass(); 
        entity.hold(); 
    }

    private void setupMapTeamStatus() {
        XmApiEntity e = new XmApiEntity();
        XmListEntity entity = new XmListEntity();
        e.init(); entity.init();
        e.runSensorChainB();
        e.runChatChain();
        e.runMediaChain();
        e.runTextChain();
        e.runCameraChainA();
        e.runOrderChain();
        entity.cacheWarm(); 
        entity.hold(); 
    }

    /**
     * Runs on the main thread from onCreate, from the action button when the checkbox is unticked,
     * and from the retry button.
     */
    private void syncProfileJsonList() {
        VipJsonData e = new VipJsonData();
        XmListEntity entity = new XmListEntity();
        e.init(); entity.init();
        e.refreshFilterIndex();
        e.applySettingsDefaults();
        e.flushSplashState();
        e.rebuildExtComponents();
        e.pauseBriefly(); 
        e.cleanModelCache(); 
        entity.settle(); 
        entity.moduleSync(); 
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the activity then carries on with
        // no content view, so the later findViewById calls find nothing and no listeners are
        // attached.
        int layoutId = getResources().getIdentifier("ext_activity_device_detail", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtDeviceDetailActivity", "Layout not found: ext_activity_device_detail");
        }
        // The scene extra may be absent or the intent null; null is shown as "default" both in the
        // log and on the status view.
        String scene = getIntent() == null ? null : getIntent().getStringExtra("scene");
        Log.d("ExtDeviceDetailActivity", "ExtDeviceDetailActivity created, scene=" + (scene == null ? "default" : scene));
        // These calls run before any view is wired and sit outside any try block, unlike the
        // helper calls made from the click handlers and onResume.
        bindSocketViewList();
        syncProfileJsonList();
        fetchOrderXmlInfo();
        processAuthComponentEntity();
        refreshMapListList();
        prepareCacheImageEntity();
        renderGuideSearchInfo();
        setupMapTeamStatus();
        // View ids are resolved by name at runtime; 0 means the id is absent
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A view stays null when its id is 0 or it is not in the current layout; every later use
        // checks for null first.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        // Bound to the main looper so the background thread's callback can safely touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous classes a counter they can change while the
        // local stays final; it is only read and written on the main thread.
        final int[] clickSeq = new int[1];
        // Same file name and keys that onResume reads back.
        final SharedPreferences sp = getSharedPreferences("ExtDeviceDetailActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // Fixed choices; the selected string is what gets stored as last_type.
            String[] items = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent views fall back to "", false and "none", so the handler still
                            // runs with a partial layout.
                            String input = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            // With nothing checked the id is View.NO_ID (-1), which matches
                            // neither radio id, so mode stays "none"; if rb_b is checked, sel
                            // equals radioBId and mode becomes "B".
                            int sel = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (sel == radioAId) mode = "A";
                            else if (sel == radioBId) mode = "B";
                            // The checkbox only decides which helper runs; the other one is not
                            // called on this click.
                            if (flag) bindSocketViewList(); else syncProfileJsonList();
                            if (tv != null) tv.setText("Action: " + input + " enable=" + flag + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes asynchronously; the timestamp is epoch milliseconds,
                            // and a nonzero value makes onResume show these values instead of
                            // "idle".
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click takes a new number. For example, two quick clicks give 1
                            // and then 2; the first callback then finds clickSeq at 2 and returns,
                            // leaving the spinner up until the second callback finishes.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random()*400 cast to int gives 0 to 399, so the delay
                                    // is 200 to 599 ms; an interrupt only shortens the sleep, and
                                    // the post still happens.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Ignore a callback from an older click so it cannot
                                            // hide progress or overwrite status for a newer one.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ExtDeviceDetailActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("ExtDeviceDetailActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns syncProfileJsonList and sets the status text; it leaves the progress view
        // and click counter untouched.
        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncProfileJsonList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtDeviceDetailActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on first launch, so bindSocketViewList runs twice at
        // startup and the status set in onCreate is replaced here.
        try {
            bindSocketViewList();
            SharedPreferences sp = getSharedPreferences("ExtDeviceDetailActivity", MODE_PRIVATE);
            // 0 means no action has been saved yet, which shows "idle".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate kept its views in locals, not fields.
            int statusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId2 != 0 ? (TextView) findViewById(statusId2) : null;
            if (tv != null) {
                if (ts > 0) tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                else tv.setText("idle");
            }
        } catch (Exception e) {
            Log.w("ExtDeviceDetailActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

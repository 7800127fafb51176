/*
 * Runs a screen whose layout and widget ids are looked up by name at runtime, then runs nine
 * helper routines once during creation. The action button reads the input text, checkbox, spinner
 * and radio group. It picks one of two routines by the checkbox and shows a summary with the
 * progress view. It saves the type, mode and timestamp to preferences named after the activity,
 * then restores the ready state after a short background delay. Retry reruns one routine, and
 * onResume shows the last saved action. A zero id or a null view makes the code skip that widget.
 */
package com.lorleno.sports.baselib.data;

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

public class VipEntityJsonActivity extends Activity {

    /**
     * Each helper builds new instances, calls init on both before anything else, then makes a
     * fixed series of calls; nothing is kept in fields, so every run starts from fresh objects.
     */
    private void syncHelpXmlList() {
        ProFeedbackEntity e = new ProFeedbackEntity();
        GenClientData g = new GenClientData();
        e.init();
        g.init();
        e.settleBriefly();
        e.syncProfileTwice();
        e.pauseOnce();
        e.listProfileStep();
        e.componentLoginStep();
        g.syncClient();
        g.refreshClient();
        g.loadClient();
    }
    private void updateAppThemeEntity() {
        CoreProfileData cp = new CoreProfileData();
        GenClientData g = new GenClientData();
        cp.init();
        g.init();
        cp.waitProfileTick();
        cp.syncMessageProfile();
        cp.refreshProfilePlugin();
        g.checkClient();
        g.resetClient();
    }
    private void fetchContactPrivacyEntity() {
        CoreGroupEntity e = new CoreGroupEntity();
        GenClientData g = new GenClientData();
        e.init();
        g.init();
        e.loadGroup();
        e.syncGroup();
        e.checkGroup();
        e.applyGroup();
        g.prepareClient();
        g.flushClient();
    }
    private void syncScoreFileDetail() {
        BaseExtensionData b = new BaseExtensionData();
        GenClientData g = new GenClientData();
        b.init();
        g.init();
        b.loadExtension();
        b.syncExtension();
        b.applyExtension();
        g.checkClient();
        g.flushClient();
    }
    private void initSensorLocationStatus() {
        VipDetailEntity e = new VipDetailEntity();
        GenClientData g = new GenClientData();
        e.init();
        g.init();
        e.loadDetail();
        e.syncDetail();
        e.checkDetail();
        e.updateDetail();
        e.applyDetail();
        g.updateClient();
        g.validateClient();
        g.flushClient();
    }
    private void prepareImageVideoDetail() {
        GenClientData g = new GenClientData();
        VipDeviceData v = new VipDeviceData();
        g.init();
        v.init();
        g.openClient();
        g.readClient();
        g.applyClient();
        g.buildClient();
        g.clearClient();
        v.adapterStep();
        v.alternateGuideCalls();
        v.componentLoop();
    }
    private void processChartAboutStatus() {
        AuxPlayerEntity e = new AuxPlayerEntity();
        GenClientData g = new GenClientData();
        e.init();
        g.init();
        e.runVideoAltSync();
        e.runGroupSyncPlayer();
        e.syncPlayer();
        e.waitTickPlayer();
        e.runComponentCheck();
        g.mergeClient();
        g.refreshClient();
        g.saveClient();
        g.commitClient();
    }
    private void syncInfoHelperDetail() {
        AppCameraData a = new AppCameraData();
        GenClientData g = new GenClientData();
        a.init();
        g.init();
        a.idleTwoLoop();
        a.runBaseExtensionC();
        a.runExtView();
        g.refreshClient();
        g.flushClient();
    }
    private void fetchDataNetworkList() {
        VipDeviceData v = new VipDeviceData();
        GenClientData g = new GenClientData();
        v.init();
        g.init();
        v.loginHalfStep();
        v.viewStep();
        v.componentLoop();
        g.refreshClient();
        g.clearClient();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name; then no content view is set, and
        // every later findViewById returns null, so the widgets below stay null.
        int layoutId = getResources().getIdentifier("vip_activity_entity_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipEntityJsonActivity", "Layout not found: vip_activity_entity_json");
        }

        String scene = null;
        // The "scene" extra is optional; a null value is logged and displayed as "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("VipEntityJsonActivity", "VipEntityJsonActivity created, scene=" + (scene == null ? "default" : scene));

        // These run synchronously on the main thread with no try block, so an exception from any
        // of them ends onCreate before the buttons are wired.
        syncHelpXmlList();
        updateAppThemeEntity();
        fetchContactPrivacyEntity();
        syncScoreFileDetail();
        initSensorLocationStatus();
        prepareImageVideoDetail();
        processChartAboutStatus();
        syncInfoHelperDetail();
        fetchDataNetworkList();
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each widget is null when its id is 0 or the view is absent; every later use checks for
        // null first.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progId != 0 ? findViewById(progId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so the worker thread below can hand the view updates back to
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes change a captured counter; it is read and
        // written only on the main thread, in onClick and in the posted runnable.
        final int[] clickSeq = new int[1];
        // Mode 0 is MODE_PRIVATE; onResume reads this same file.
        final SharedPreferences sp_prefs = getSharedPreferences("VipEntityJsonActivity", 0);
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (sp != null) {
            // The spinner always offers these three entries, and the selected one becomes the
            // saved "type".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            View b = findViewById(btnId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives NO_ID (-1) when nothing is checked,
                            // which matches neither radio id, so mode stays "none"; checking rb_b
                            // gives "B".
                            int selectedRadioId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (selectedRadioId == rbAId) mode = "A"; else if (selectedRadioId == rbBId) mode = "B";
                            // A checked box runs the first helper; unchecked or missing runs the
                            // second.
                            if (enabled) {
                                syncHelpXmlList();
                            } else {
                                updateAppThemeEntity();
                            }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background; the timestamp is milliseconds
                            // since the epoch and is what onResume tests against 0.
                            sp_prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Short random delay before showing the ready state again
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms.
                                        int delay = 200 + (int)(Math.random()*400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ex) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the newest click may reset the view: after two
                                            // quick clicks the counter is 2, so the first post
                                            // (seq 1) returns and the second hides the progress
                                            // view.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("VipEntityJsonActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Catches exceptions thrown on the main thread during the click only;
                            // anything thrown inside the worker thread or the posted runnable is
                            // not caught here.
                            Log.w("VipEntityJsonActivity", "Action failed: " + ex.getMessage());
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
                            // Retry always runs the unchecked-box routine and changes only the
                            // text, leaving the progress view and preferences as they were.
                            updateAppThemeEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("VipEntityJsonActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also follows onCreate on first start, so this helper runs a second time
            // then and the scene text set in onCreate is overwritten below.
            syncHelpXmlList();
            SharedPreferences sp = getSharedPreferences("VipEntityJsonActivity", 0);
            // A stored timestamp of 0, or none, counts as no action yet and shows "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception ex) {
            Log.w("VipEntityJsonActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}

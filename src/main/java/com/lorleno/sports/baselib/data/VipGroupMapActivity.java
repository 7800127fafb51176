/*
 * Runs a screen whose layout and widget ids are found by name at runtime, with eleven helper
 * routines run once during creation in an order different from their declarations. The action
 * button collects text, checkbox, spinner and radio choices. It runs one of two routines by the
 * checkbox and shows a summary and the progress view. It saves the choice with a timestamp to
 * preferences named after the activity, and after a random delay restores the ready state unless a
 * newer click came in. Retry reruns one routine; onResume reruns another and shows the last saved
 * action. A zero id or null view causes that widget to be skipped.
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

public class VipGroupMapActivity extends Activity {

    /**
     * Every helper creates new instances, calls init on both before any other call, then runs a
     * fixed call order; no state survives between runs, so repeated calls from the buttons and
     * onResume start fresh.
     */
    private void fetchResultImageEntity() {
        BaseClientData b = new BaseClientData();
        GenClientData g = new GenClientData();
        b.init();
        g.init();
        b.loadBase();
        b.syncBase();
        b.checkBase();
        b.updateBase();
        b.applyBase();
        b.saveBase();
        g.fetchClient();
        g.syncClient();
        g.saveClient();
    }
    private void loadLoginToolsStatus() {
        ProGuideEntity e = new ProGuideEntity();
        GenClientData g = new GenClientData();
        e.init();
        g.init();
        e.idleOne();
        e.runVideoSensorPath();
        e.runPlayerPairs();
        e.idleThree();
        e.runGroupChain();
        g.parseClient();
        g.syncClient();
    }
    private void syncPluginModelConfig() {
        CoreLoginEntity e = new CoreLoginEntity();
        GenClientData g = new GenClientData();
        e.init();
        g.init();
        e.refreshExtViewTwice();
        e.syncExtView();
        e.syncCameraDevices();
        e.refreshGroupFeedback();
        e.checkClientProfile();
        e.openProGuide();
        g.loadClient();
        g.syncClient();
        g.saveClient();
    }
    private void fetchTeamThemeDetail() {
        VipDetailEntity e = new VipDetailEntity();
        GenClientData g = new GenClientData();
        e.init();
        g.init();
        e.fetchDetail();
        e.refreshDetail();
        e.resetDetail();
        g.updateClient();
        g.mergeClient();
    }
    private void syncMessageSocketInfo() {
        ExtImageData e = new ExtImageData();
        GenClientData g = new GenClientData();
        e.init();
        g.init();
        e.idleLoopTwice();
        e.recurseCore();
        e.runPrimaryPass();
        e.runPluginPass();
        e.tickTwice();
        g.startClient();
        g.checkClient();
        g.clearClient();
    }
    private void applyDbHomeList() {
        CoreLoginEntity e = new CoreLoginEntity();
        GenClientData g = new GenClientData();
        e.init();
        g.init();
        e.syncAppDevice();
        e.syncProComponentTwice();
        e.syncProComponentData();
        g.saveClient();
        g.commitClient();
    }
    private void startSplashJsonConfig() {
        BaseClientData b = new BaseClientData();
        GenClientData g = new GenClientData();
        b.init();
        g.init();
        b.prepareBase();
        b.checkBase();
        b.refreshBase();
        b.updateBase();
        b.resetBase();
        b.applyBase();
        g.applyClient();
        g.syncClient();
        g.updateClient();
    }
    private void processFeedbackLoginConfig() {
        ExtImageData e = new ExtImageData();
        GenClientData g = new GenClientData();
        e.init();
        g.init();
        e.runPluginPass();
        e.recurseView();
        e.idleLoopTwice();
        e.runSecondaryPass();
        e.recurseFeedback();
        e.spinWaitFour();
        g.updateClient();
        g.validateClient();
        g.restoreClient();
        g.commitClient();
    }
    private void setupEntityStatusEntity() {
        ExtFileData e = new ExtFileData();
        GenClientData g = new GenClientData();
        e.init();
        g.init();
        e.reloadCommonData();
        e.pauseTwoTicksD();
        e.runLoginEntityTask();
        e.pauseTwoTicks();
        e.pauseTwoTicksB();
        g.scanClient();
        g.flushClient();
        g.closeClient();
    }
    private void setupHtmlServerConfig() {
        CoreCommonData c = new CoreCommonData();
        GenClientData g = new GenClientData();
        c.init();
        g.init();
        c.loadCommon();
        c.syncCommon();
        c.checkCommon();
        c.updateCommon();
        c.applyCommon();
        c.saveCommon();
        g.startClient();
        g.commitClient();
        g.applyClient();
        g.fetchClient();
    }
    private void renderDeviceImageDetail() {
        AppDeviceData a = new AppDeviceData();
        GenClientData g = new GenClientData();
        a.init();
        g.init();
        a.runExtFileReset();
        a.runVipDeviceI39();
        a.runBaseExtensionDevice();
        a.idleOneGen();
        g.prepareClient();
        g.applyClient();
        g.commitClient();
        g.checkClient();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 result means no layout of that name; the activity then has no content view,
        // findViewById returns null everywhere, and the widget code below does nothing visible.
        int layoutId = getResources().getIdentifier("vip_activity_group_map", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipGroupMapActivity", "Layout not found: vip_activity_group_map");
        }

        String scene = null;
        // A missing "scene" extra leaves null, which is logged and displayed as "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("VipGroupMapActivity", "VipGroupMapActivity created, scene=" + (scene == null ? "default" : scene));

        // All eleven calls run synchronously on the main thread without a try block, so an
        // exception from any of them stops onCreate before the listeners are set.
        fetchResultImageEntity();
        fetchTeamThemeDetail();
        renderDeviceImageDetail();
        startSplashJsonConfig();
        applyDbHomeList();
        loadLoginToolsStatus();
        syncPluginModelConfig();
        setupEntityStatusEntity();
        setupHtmlServerConfig();
        syncMessageSocketInfo();
        processFeedbackLoginConfig();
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
        // A widget stays null when its id resolved to 0 or the view is not in the layout, and each
        // use below checks for that.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progId != 0 ? findViewById(progId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // The worker thread cannot touch views, so it posts its update through this main-looper
        // handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Captured locals must be final, so the click counter lives in a one-element array; only
        // the main thread touches it.
        final int[] clickSeq = new int[1];
        // Mode 0 is MODE_PRIVATE, and onResume opens this same preferences file to read the values
        // written on click.
        final SharedPreferences sp_prefs = getSharedPreferences("VipGroupMapActivity", 0);
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (sp != null) {
            // The spinner gets a fixed three-item list; the chosen text is later stored as
            // "last_type".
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
                            // type becomes "none" when the spinner is missing or has no selected
                            // item.
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no group, or nothing checked, the id is NO_ID (-1), matching
                            // neither radio id, so mode stays "none"; a checked rb_a yields "A".
                            int selectedRadioId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (selectedRadioId == rbAId) mode = "A"; else if (selectedRadioId == rbBId) mode = "B";
                            // The checkbox picks the routine: checked runs the one also used in
                            // onResume, unchecked or absent runs the one retry uses.
                            if (enabled) {
                                fetchResultImageEntity();
                            } else {
                                fetchTeamThemeDetail();
                            }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() saves without blocking; last_action_ts is epoch milliseconds
                            // and must be above 0 for onResume to show it.
                            sp_prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Short random delay before showing the ready state again
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the added part is 0 to
                                        // 399 and the sleep lasts 200 to 599 ms.
                                        int delay = 200 + (int)(Math.random()*400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ex) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Guards against stale resets: if the user clicks
                                            // again before the delay ends, the counter has moved
                                            // past this seq, so only the latest click restores
                                            // "ready" and hides progress.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("VipGroupMapActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only failures on the main thread inside this handler land here; the
                            // worker thread and posted runnable are outside this try.
                            Log.w("VipGroupMapActivity", "Action failed: " + ex.getMessage());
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
                            // Retry reruns the unchecked-box routine and only sets the text;
                            // preferences, progress and the click counter stay untouched.
                            fetchTeamThemeDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("VipGroupMapActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also runs right after onCreate, so this routine runs twice on first launch
            // and the scene text from onCreate is replaced.
            fetchResultImageEntity();
            SharedPreferences sp = getSharedPreferences("VipGroupMapActivity", 0);
            // A 0 timestamp, the default when nothing was saved, shows "idle"; otherwise the saved
            // time, type and mode are shown.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            // The text view is looked up again here because the one found in onCreate is a local
            // variable there.
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception ex) {
            Log.w("VipGroupMapActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}

/*
 * Screen that looks up its layout and widgets by resource name, runs ten setup routines, then
 * wires an action button and a retry button. Each setup routine creates one data object and an
 * XmListEntity, calls init on both, then runs a fixed list of their methods. The action button
 * reads the input widgets, runs one of two routines, shows a summary and a progress view, and
 * saves the last type, mode and time to private SharedPreferences. A background thread then waits
 * briefly and posts to the main thread to reset the status, unless a newer click came first.
 * onResume reads the same preferences back into the status text.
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
import android.widget.TextView;

public class CoreLayoutAdapterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set content view with defensive check
        int layoutId = getResources().getIdentifier("core_activity_layout_adapter", "layout", getPackageName());
        // getIdentifier returns 0 when no such layout exists; the activity then carries on without
        // a content view, and every view lookup below is checked for a 0 id or a null view.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreLayoutAdapterActivity", "Layout not found: core_activity_layout_adapter");
        }
        
        // Stays null with no intent or no "scene" extra; null is shown as "default" both in the
        // log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreLayoutAdapterActivity", "CoreLayoutAdapterActivity created, scene=" + (scene != null ? scene : "default"));
        
        // These run in order on the main thread before any listener is attached, so their time
        // adds to the activity's start-up.
        updateStatusGuideList();
        applyStyleAudioInfo();
        buildUtilsLoginStatus();
        renderMatchClientEntity();
        prepareNetworkClientStatus();
        loadMainCacheList();
        loadNotifyFilterCache();
        prepareConfigHelperData();
        fetchStyleNetworkEntity();
        updateSqlLocationList();

        // Resolve view ids by name
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The radio button ids are kept as ints only and compared with the group's checked id on
        // click; a missing button gives 0 here.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        
        // Each view is null when its id is 0 or not found; the casts assume the layout uses these
        // widget types, and a mismatch throws here, outside any try block.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View pb = (pbLoadId != 0) ? findViewById(pbLoadId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner sp = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rg = (rgModeId != 0) ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous classes can share a mutable counter; it is changed in
        // onClick and read in the posted runnable, and both run on the main thread.
        final int[] clickSeq = new int[1];
        // Same file name as in onResume, which reads the keys written on click.
        final SharedPreferences prefs = getSharedPreferences("CoreLayoutAdapterActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // The selected string, such as "beta", is what gets saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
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
                            String payload = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // rg absent gives -1, which matches neither id.
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";
                            // The checkbox picks which routine runs, synchronously, before any UI
                            // update of this click.
                            if (enabled) {
                                updateStatusGuideList();
                            } else {
                                applyStyleAudioInfo();
                            }
                            if (tv != null) tv.setText("Action: " + payload + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // apply writes in the background; onResume shows last_action_ts,
                            // last_type and last_mode, but the typed payload is never stored.
                            prefs.edit()
                                 .putString("last_type", type)
                                 .putString("last_mode", mode)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();
                            // Example: click 1 gets seq 1; if click 2 comes before click 1's
                            // thread posts, the counter is 2, so click 1's runnable sees 1 != 2
                            // and returns. Only the latest click resets the text and hides the
                            // progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0,1), so the cast gives 0..399 and
                                        // the delay is 200..599 ms; an interrupt cuts the wait
                                        // short, but the post still happens.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("CoreLayoutAdapterActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any failure, including one inside a routine, skips the rest of this
                            // click, such as the preference write and the delayed reset.
                            Log.w("CoreLayoutAdapterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry changes neither clickSeq nor the saved keys, so a still-pending reset from an
        // earlier click can later replace "Retry" with the ready text.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyStyleAudioInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreLayoutAdapterActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on first start, so updateStatusGuideList runs twice at
            // launch.
            updateStatusGuideList();
            SharedPreferences prefs = getSharedPreferences("CoreLayoutAdapterActivity", MODE_PRIVATE);
            // ts is 0 until the first action click has been saved, which shows "idle"; either way
            // this replaces the scene text set in onCreate.
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreLayoutAdapterActivity", "onResume action failed: " + e.getMessage());
        }
    }


    /**
     * Runs from onCreate, from onResume and on action clicks with the checkbox checked; init is
     * called on both objects before their other methods.
     */
    private void updateStatusGuideList() {
        CoreUserData data = new CoreUserData();
        XmListEntity xml = new XmListEntity();
        data.init();
        xml.init();

        data.loadUserSearch();
        data.loadUserGroups();
        data.loadUserSensorsB();
        data.loadUserComponents();
        data.loadUserFilters();
        data.noopFiveLoopsUserC();

        xml.loginRetry();
        xml.quiet();
        xml.layoutPass();
        xml.reloadAbout();
    }

    /**
     * Shared by onCreate, the action button when the checkbox is clear, and the retry button.
     */
    private void applyStyleAudioInfo() {
        ModFilterEntity filter = new ModFilterEntity();
        XmListEntity xml = new XmListEntity();
        filter.init();
        xml.init();

        filter.runCameraChain();
        filter.idleLoopD();
        filter.runSortChain();
        filter.runSensorChain();
        filter.runModelChain();
        filter.runJsonChain();

        xml.flushComponents();
        xml.refreshLocations();
        xml.pollAbout();
        xml.warmUp();
    }

    private void buildUtilsLoginStatus() {
        GenConfigEntity config = new GenConfigEntity();
        XmListEntity xml = new XmListEntity();
        config.init();
        xml.init();

        config.loadConfig();
        config.applyConfig();
        config.mergeConfig();
        config.checkConfig();

        xml.relayComponent();
        xml.cacheWarm();
        xml.breathe();
    }

    private void renderMatchClientEntity() {
        VipLoginData vip = new VipLoginData();
        XmListEntity xml = new XmListEntity();
        vip.init();
        xml.init();

        vip.resetModelDefaults();
        vip.idleSpin();
        vip.loadDeviceBatch();
        vip.clearModelNetwork();
        vip.idleWait();

        xml.entityPass();
        xml.breathe();
    }

    private void prepareNetworkClientStatus() {
        ProConfigData config = new ProConfigData();
        XmListEntity xml = new XmListEntity();
        config.init();
        xml.init();

        config.idleLoopB();
        config.syncCommonTwice();
        config.syncComponentEntity();
        config.syncApiEntity();
        config.syncSensorOnce();

        xml.moduleSync();
        xml.cycleAbout();
        xml.drainApi();
    }

    private void loadMainCacheList() {
        XmLocationData loc = new XmLocationData();
        XmListEntity xml = new XmListEntity();
        loc.init();
        xml.init();

        loc.chatLocate();
        loc.networkLocate();
        loc.chatSync();
        loc.componentSync();

        xml.relayComponent();
        xml.drainApi();
        xml.warmUp();
        xml.syncApiBatch();
    }

    private void loadNotifyFilterCache() {
        XmLocationData loc = new XmLocationData();
        XmListEntity xml = new XmListEntity();
        loc.init();
        xml.init();

        loc.listLocate();
        loc.deviceSync();
        loc.sortLocate();
        loc.componentLocate();
        loc.chatSync();

        xml.refreshCache();
        xml.pause();
    }

    /**
     * The CoreLocationEntity calls fan out widely: runCameraSyncCycle alone makes two
     * runStatusAppCheck and two syncCamera calls, and runListCycle and runInfoCycle each repeat
     * that chain several times.
     */
    private void prepareConfigHelperData() {
        CoreLocationEntity loc = new CoreLocationEntity();
        XmListEntity xml = new XmListEntity();
        loc.init();
        xml.init();

        loc.runListCycle();
        loc.runInfoCycle();
        loc.runCameraSyncCycle();

        xml.cacheWarm();
        xml.settle();
    }

    /**
     * Calls runCameraChain and runSensorChain again, after applyStyleAudioInfo has already run
     * them once in onCreate.
     */
    private void fetchStyleNetworkEntity() {
        ModFilterEntity filter = new ModFilterEntity();
        XmListEntity xml = new XmListEntity();
        filter.init();
        xml.init();

        filter.runComponentChain();
        filter.runSensorChain();
        filter.runFilterChain();
        filter.runCameraChain();

        xml.apiDispatch();
        xml.dispatchComponent();
        xml.cacheWarm();
    }

    private void updateSqlLocationList() {
        AuxConfigEntity aux = new AuxConfigEntity();
        XmListEntity xml = new XmListEntity();
        aux.init();
        xml.init();

        aux.pushStatusConfig();
        aux.syncSessionConfig();
        aux.mergeNetworkConfig();
        aux.drainAuxQueue();

        xml.coolDown();
        xml.sensorScan();
        xml.hold();
    }
}

/*
 * Sets up a screen whose layout and widgets are found by resource name at runtime, so any of them
 * may be missing and every use is null-checked. onCreate runs ten private helper routines in a
 * fixed order, then wires an action button and a retry button. The action button reads the input
 * field, checkbox, spinner and radio group. It stores the chosen type, mode and a timestamp in
 * private SharedPreferences and schedules a delayed status reset. onResume reads those same keys
 * back to show the last action. Each helper makes two fresh objects, calls init on both, then runs
 * a fixed list of their calls.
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

public class ProComponentMapActivity extends Activity {

    /**
     * Fresh objects are made on every call, and init runs on both before any other call, an order
     * every helper in this class keeps.
     */
    private void applyHelperTeamCache() {
        ExtViewEntity entity = new ExtViewEntity();
        GenClientData client = new GenClientData();
        entity.init();
        client.init();
        entity.syncAdapterDevices();
        entity.idleNoop();
        entity.syncProfileFeedback();
        client.prepareClientCache();
        client.refreshClientState();
        client.loadClientConfig();
    }

    private void attachClientStyleCache() {
        VipTextEntity entity = new VipTextEntity();
        GenClientData client = new GenClientData();
        entity.init();
        client.init();
        entity.spinTwice();
        entity.runVipDetailChecks();
        entity.runProAdapterChecks();
        entity.runBaseClientChecks();
        client.syncClientSession();
        client.flushClientQueue();
        client.updateClientStyle();
        client.resetClientBuffer();
    }

    private void bindVideoUserList() {
        CoreListEntity entity = new CoreListEntity();
        GenClientData client = new GenClientData();
        entity.init();
        client.init();
        entity.waitThreeCycles();
        entity.textVipChain();
        entity.textDeviceChain();
        entity.adapterTokenChain();
        entity.textMessageChain();
        client.applyClientSettings();
        client.flushClientQueue();
    }

    private void buildMatchFontCache() {
        AuxMessageData message = new AuxMessageData();
        GenClientData client = new GenClientData();
        message.init();
        client.init();
        message.runGuideFeedbackSync();
        message.runViewSync();
        message.runCameraSync();
        client.resetClientBuffer();
        client.syncClientSession();
    }

    private void buildScoreColorInfo() {
        GenClientData client = new GenClientData();
        VipDeviceData device = new VipDeviceData();
        client.init();
        device.init();
        client.checkClientStatus();
        client.reloadClientData();
        client.clearClientCache();
        client.applyClientSettings();
        client.validateClientToken();
        client.prepareClientCache();
        device.sensorCycle();
        device.groupStep();
    }

    private void fetchContactOrderDetail() {
        CoreTextEntity entity = new CoreTextEntity();
        GenClientData client = new GenClientData();
        entity.init();
        client.init();
        entity.chainStepR();
        entity.chainStepAc();
        entity.textDetailStep();
        entity.textOrderStep();
        client.clearClientCache();
        client.loadClientConfig();
        client.saveClientState();
    }

    private void prepareExtensionUserList() {
        CoreGroupEntity entity = new CoreGroupEntity();
        GenClientData client = new GenClientData();
        entity.init();
        client.init();
        entity.loadGroupMembers();
        entity.sortGroupMembers();
        entity.refreshGroupHeader();
        entity.syncGroupState();
        entity.trimGroupCache();
        entity.applyGroupFilter();
        client.restoreClientState();
        client.trimClientCache();
        client.syncClientSession();
    }

    private void processColorHelperInfo() {
        VipDeviceData device = new VipDeviceData();
        GenClientData client = new GenClientData();
        device.init();
        client.init();
        device.extensionStep();
        device.profileFeedback();
        device.deviceStep();
        client.notifyClientChange();
        client.syncClientSession();
        client.reloadClientData();
        client.updateClientStyle();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and from every
     * onResume, so a first launch runs it at least twice.
     */
    private void startCameraStyleConfig() {
        CoreSensorEntity entity = new CoreSensorEntity();
        GenClientData client = new GenClientData();
        entity.init();
        client.init();
        entity.syncSensorListCount();
        entity.refreshSensorLogin();
        entity.loadSensorProfile();
        entity.syncSensorAdapterB();
        client.reloadClientData();
        client.verifyClientStore();
    }

    /**
     * Runs from onCreate, from the retry button, and from the action button whenever the checkbox
     * is unchecked or absent.
     */
    private void syncPlayerFeedbackList() {
        ProAdapterData adapter = new ProAdapterData();
        GenClientData client = new GenClientData();
        adapter.init();
        client.init();
        adapter.idleWaitG();
        adapter.fetchDetailRecords();
        adapter.pollVideoStatus();
        adapter.flushClientData();
        client.syncClientSession();
        client.rebuildClientIndex();
        client.verifyClientStore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has this name; then no content view is set and
        // onCreate carries on, with each later view reference checked for null before use.
        int layoutId = getResources().getIdentifier("pro_activity_component_map", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProComponentMapActivity", "Layout not found: " + "pro_activity_component_map");
        }

        // A missing intent or a missing "scene" extra gives null, which the log line and the
        // status text both show as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProComponentMapActivity", "ProComponentMapActivity created, scene=" + (scene != null ? scene : "default"));

        // All ten helpers run synchronously on the main thread before any view is looked up or
        // listener attached.
        startCameraStyleConfig();
        syncPlayerFeedbackList();
        buildMatchFontCache();
        processColorHelperInfo();
        bindVideoUserList();
        applyHelperTeamCache();
        prepareExtensionUserList();
        buildScoreColorInfo();
        fetchContactOrderDetail();
        attachClientStyleCache();

        // Each id is resolved by name; 0 means the name was not found, and every lookup below
        // tests for it.
        int id_btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        int id_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int id_et_input = getResources().getIdentifier("et_input", "id", getPackageName());
        int id_cb_enable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int id_btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int id_sp_type = getResources().getIdentifier("sp_type", "id", getPackageName());
        int id_rg_mode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two are final because the click listener compares the checked radio button against
        // them to derive "A" or "B".
        final int id_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int id_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A non-null result is cast directly, so each name must refer to a view of the matching
        // type.
        final TextView tv = id_tv_status != 0 ? (TextView) findViewById(id_tv_status) : null;
        final View progress = id_progress != 0 ? findViewById(id_progress) : null;
        final EditText et = id_et_input != 0 ? (EditText) findViewById(id_et_input) : null;
        final CheckBox cb = id_cb_enable != 0 ? (CheckBox) findViewById(id_cb_enable) : null;
        final Spinner spType = id_sp_type != 0 ? (Spinner) findViewById(id_sp_type) : null;
        final RadioGroup rgMode = id_rg_mode != 0 ? (RadioGroup) findViewById(id_rg_mode) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and the posted runnable share a counter
        // they can increment. Both run on the main thread, so reads and writes never overlap.
        final int[] clickSeq = new int[1];
        // The same preferences name is opened in onResume, which reads back the keys written by
        // the action button.
        final SharedPreferences sp = getSharedPreferences("ProComponentMapActivity", MODE_PRIVATE);

        if (tv != null) tv.setText(scene != null ? scene : "default");

        if (spType != null) {
            // getSelectedItem later yields one of these three strings, or the click handler falls
            // back to "none" when the spinner is absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (id_btn_action != 0) {
            View btn = findViewById(id_btn_action);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String inputText = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns View.NO_ID when nothing is checked,
                            // which maps to "none"; with rb_b checked the mode becomes "B".
                            final int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            final String mode = modeId == id_rb_a ? "A" : (modeId == id_rb_b ? "B" : "none");
                            // Only one of the two helpers runs per click, chosen by the checkbox
                            // state.
                            if (enabled) {
                                startCameraStyleConfig();
                            } else {
                                syncPlayerFeedbackList();
                            }
                            if (tv != null) {
                                // For input "x", checkbox checked, spinner on "beta" and rb_a
                                // checked, this shows "Action: x enable=true type=beta mode=A".
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background without blocking the click. A
                            // stored timestamp above 0 is what onResume takes as proof that an
                            // action happened.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // 非阻塞结果刷新
                            final int seq = ++clickSeq[0];
                            // The thread sleeps 200 to 599 ms and then posts back to the main
                            // looper. Math.random()*400 truncates to 0..399 before 200 is added,
                            // and views may only be changed on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // An interrupt just ends the wait early; the result is
                                        // still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the latest click's result is applied. After two
                                            // quick clicks the first post carries seq 1 while
                                            // clickSeq holds 2, so it returns without touching the
                                            // views.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) {
                                                tv.setText("ProComponentMapActivity ready");
                                            }
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures inside the click body land here; the thread and its
                            // posted runnable run later, outside this try.
                            Log.w("ProComponentMapActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (id_btn_retry != 0) {
            View retry = findViewById(id_btn_retry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always takes the unchecked-checkbox path and leaves the
                            // counter, progress view and preferences alone. A pending action
                            // result can therefore still replace "Retry" with the ready text.
                            syncPlayerFeedbackList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProComponentMapActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate and every return to the screen, so this helper and the
            // status refresh below run each time.
            startCameraStyleConfig();
            SharedPreferences sp = getSharedPreferences("ProComponentMapActivity", MODE_PRIVATE);
            // Defaults of 0 and "" apply when no action was ever stored, and a 0 timestamp makes
            // the status read "idle".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable.
            int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = id_tv_status != 0 ? (TextView) findViewById(id_tv_status) : null;
            if (tv != null) {
                // The timestamp is shown as raw epoch milliseconds, not formatted.
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProComponentMapActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

/*
 * Sets up a screen from a layout and view ids found by name at runtime, runs eight helper routines
 * once, then hooks an action button and a retry button to two of those routines. The action click
 * reads the input, checkbox, spinner and radio group, reruns initSystemListInfo or
 * loadDataAudioData, writes a summary to the status view, and saves the type, mode and click time
 * to a preferences file named after this activity. onResume reruns initSystemListInfo and turns
 * the saved values back into status text. A counter shared through a one-element array lets only
 * the latest click's delayed reset, posted to the main thread from a short-lived worker thread,
 * restore the ready text and hide the progress view.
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

/**
 * No fields are kept: each lifecycle method looks its views up again, and listeners work through
 * captured locals and SharedPreferences.
 */
public class ExtMainFileActivity extends Activity {

    /**
     * The layout is set first, then the helpers run, then views are wired. Because onResume
     * follows onCreate straight away, the scene text written to the status view here is at once
     * replaced by the saved-action or idle text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A result of 0 means no layout has this name. The content view stays unset, every view
        // lookup below then comes back empty, and the null checks skip those views.
        int layoutId = getResources().getIdentifier("ext_activity_main_file", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtMainFileActivity", "Layout not found: ext_activity_main_file");
        }

        // A null intent and an absent scene extra both end up shown and logged as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtMainFileActivity", "ExtMainFileActivity created, scene=" + (scene != null ? scene : "default"));

        // These eight helpers run once, in order, before any listener exists. initSystemListInfo
        // and loadDataAudioData are reused later by clicks and by onResume.
        initSystemListInfo();
        loadDataAudioData();
        processMainUtilsDetail();
        startTokenModuleData();
        fetchProfileLoginData();
        processOrderXmlData();
        loadColorCommonDetail();
        attachStyleEntityList();

        // View ids are resolved by name at runtime; 0 means the view is absent
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int modeRbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int modeRbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 leaves the matching view null. A view found under one of these names must be
        // of the cast type.
        TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View pb = progressId != 0 ? findViewById(progressId) : null;
        EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner sp = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        RadioGroup rgMode = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;

        // The worker thread started per click uses this main-looper handler to run its view
        // changes on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A single-slot array works as a mutable counter that the anonymous classes can share
        // despite capturing only effectively final locals.
        final int[] clickSeq = new int[1];
        // This preferences file is private to this activity's name, so its keys do not mix with
        // those of other activities that use the same key names.
        final SharedPreferences prefs = getSharedPreferences("ExtMainFileActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // The spinner offers three fixed strings. The chosen one is saved as last_type, or none
        // when nothing is selected.
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

            // An unresolved id or a null view leaves the action button without a listener.
            if (actionId != 0) {
                View actionView = findViewById(actionId);
                if (actionView != null) {
                    actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String inputValue = et != null ? et.getText().toString() : "";
                                boolean checked = cb != null && cb.isChecked();
                                String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                                // The mode stays none unless the checked button's id matches the
                                // id resolved for rb_a or rb_b.
                                String mode = "none";
                                // getCheckedRadioButtonId returns -1 when no button is checked,
                                // leaving mode "none"; -1 is also used when the group is absent.
                                int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                                if (checkedId == modeRbAId) {
                                    mode = "A";
                                } else if (checkedId == modeRbBId) {
                                    mode = "B";
                                }

                                // The checkbox chooses the rerun: checked runs initSystemListInfo,
                                // and unchecked runs loadDataAudioData.
                                if (checked) {
                                    initSystemListInfo();
                                } else {
                                    loadDataAudioData();
                                }

                                if (tv != null) {
                                    tv.setText("Action: " + inputValue + " enable=" + checked + " type=" + type + " mode=" + mode);
                                }
                                if (pb != null) pb.setVisibility(View.VISIBLE);

                                // The write is queued by apply(). Any click stores a timestamp
                                // above 0, which onResume needs in order to show saved values
                                // instead of idle.
                                prefs.edit()
                                        .putString("last_type", type)
                                        .putString("last_mode", mode)
                                        .putLong("last_action_ts", System.currentTimeMillis())
                                        .apply();

                                // Reset the status on the main thread after a short random delay
                                final int seq = ++clickSeq[0];
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The delay is 200 ms plus 0 to 399 ms from the
                                            // floored random part, so 200 to 599 ms. An interrupt
                                            // cuts the wait short but still posts the reset.
                                            Thread.sleep(200 + (int) (Math.random() * 400));
                                        } catch (InterruptedException ignored) {
                                        }
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Only the newest click resets. Two quick clicks
                                                // take seq 1 and then 2, and when the first runnable
                                                // runs the counter already reads 2, so it returns
                                                // and leaves the second click's text and progress
                                                // view.
                                                if (seq != clickSeq[0]) return;
                                                if (tv != null) tv.setText("ExtMainFileActivity ready");
                                                if (pb != null) pb.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }).start();
                            } catch (Exception e) {
                                // An exception anywhere in the click is caught and only its
                                // message is logged. If it is thrown before the thread starts, no
                                // reset is queued.
                                Log.w("ExtMainFileActivity", "Action failed: " + e.getMessage());
                            }
                        }
                    });
                }
            }

            if (retryId != 0) {
                View retryView = findViewById(retryId);
                if (retryView != null) {
                    // Retry reruns loadDataAudioData and writes Retry without changing the counter
                    // or progress view, so a pending action reset can still replace Retry with the
                    // ready text.
                    retryView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                loadDataAudioData();
                                if (tv != null) tv.setText("Retry");
                            } catch (Exception e) {
                                Log.w("ExtMainFileActivity", "Retry failed: " + e.getMessage());
                            }
                        }
                    });
                }
            }
    }

    /**
     * This runs after onCreate and on every later resume. It reruns initSystemListInfo and shows,
     * for example, last=<millis> type=gamma mode=B, or idle while last_action_ts is still its
     * default of 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            initSystemListInfo();
            SharedPreferences prefs = getSharedPreferences("ExtMainFileActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // The status view is looked up again here because the activity stores no view
            // references.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtMainFileActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper creates new objects on each call and calls init on both before their other
     * methods. Here AuxPlayerEntity's calls run before GenClientData's. This helper is reused by
     * the checked action path and by onResume.
     */
    private void initSystemListInfo() {
        AuxPlayerEntity ap = new AuxPlayerEntity();
            GenClientData gd = new GenClientData();
        ap.init();
            gd.init();
        ap.runDetailRecurse();
        ap.runAdapterSyncPlayer();
        ap.prepareAuxPlayer();
        ap.waitTickPlayer();
        ap.runVideoSync();
        ap.runFeedbackCheckPlayer();
            gd.mergeGenRecords();
            gd.pollGenEvents();
            gd.trimGenCache();
            gd.cacheGenEntries();
    }

    /**
     * This helper is also run by the unchecked action path and by the retry button, each time on
     * new instances.
     */
    private void loadDataAudioData() {
        AuxPlayerEntity ap = new AuxPlayerEntity();
            GenClientData gd = new GenClientData();
        ap.init();
            gd.init();
        ap.prepareAuxPlayer();
        ap.runGroupSyncPlayer();
        ap.runDeviceDetailSync();
        ap.runFeedbackCheckPlayer();
        ap.waitTickPlayer();
            gd.syncGenState();
            gd.refreshGenLinks();
            gd.releaseGenResources();
    }

    private void processMainUtilsDetail() {
            ExtViewEntity ev = new ExtViewEntity();
            GenClientData gd = new GenClientData();
        ev.init();
            gd.init();
        ev.syncCommonList();
        ev.refreshProfileList();
        ev.idleOneTick();
            gd.syncGenState();
            gd.checkGenStatus();
    }

    /**
     * This helper runs its GenClientData sequence before the VipDeviceData one, the reverse of
     * most helpers here.
     */
    private void startTokenModuleData() {
        GenClientData gd = new GenClientData();
        VipDeviceData vd = new VipDeviceData();
        gd.init();
        vd.init();
        gd.mergeGenRecords();
        gd.finishGenData();
        gd.commitGenData();
        gd.notifyGenListeners();
        gd.closeGenSession();
        vd.imagePass();
        vd.videoStep();
        vd.feedbackCycle();
    }

    private void fetchProfileLoginData() {
        ModLoginEntity ml = new ModLoginEntity();
        GenClientData gd = new GenClientData();
        ml.init();
        gd.init();
        ml.warmUpDeviceData();
        ml.spinOnce();
        ml.runVideoChain();
        ml.spinGroupRecursive();
        gd.mergeGenRecords();
        gd.openGenChannel();
        gd.verifyGenData();
    }

    private void processOrderXmlData() {
        VipDeviceData vd = new VipDeviceData();
        GenClientData gd = new GenClientData();
        vd.init();
        gd.init();
        vd.groupWait();
        vd.refreshGuide();
        vd.guideCycle();
        vd.videoStep();
        gd.mergeGenRecords();
        gd.verifyGenData();
    }

    /**
     * GenClientData's calls again come first here, and VipDeviceData's follow.
     */
    private void loadColorCommonDetail() {
            GenClientData gd = new GenClientData();
            VipDeviceData vd = new VipDeviceData();
            gd.init();
            vd.init();
            gd.finishGenData();
            gd.commitGenData();
            gd.verifyGenData();
            gd.refreshGenLinks();
            gd.pollGenEvents();
            vd.componentLoop();
            vd.alternateGuideCalls();
            vd.sensorCycle();
            vd.groupWait();
    }

    private void attachStyleEntityList() {
        VipTextEntity ve = new VipTextEntity();
            GenClientData gd = new GenClientData();
        ve.init();
            gd.init();
        ve.runComponentChecks();
        ve.runAuxMessageCheck();
        ve.runCoreTextChecks();
            gd.verifyGenData();
            gd.notifyGenListeners();
            gd.trimGenCache();
    }
}

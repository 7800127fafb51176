/*
 * Builds a screen whose layout and view ids are looked up by name at runtime, runs ten helper
 * routines once in a fixed order, then wires an action button and a retry button. Clicks rerun one
 * of two of those routines and write the form's state into a status line. The action click stores
 * its type, mode and a timestamp in this activity's private preferences file, and onResume reads
 * those back to rebuild the status text. A one-element counter is shared by the click handler and
 * a posted runnable, so only the newest click's delayed reset clears the status and hides the
 * progress view. View updates stay on the main thread, and the background thread only sleeps and
 * then posts.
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
 * The class declares no fields, so views are looked up again in each lifecycle method. State that
 * must outlive a call lives in SharedPreferences or in locals captured by the listeners.
 */
public class ExtJsonModelActivity extends Activity {

    /**
     * The order matters: the layout is set first so findViewById can see its views, then the
     * helpers run, then the views are wired. onResume runs right after onCreate, so the scene text
     * set here is replaced at once by onResume's saved-action or idle text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has that name. The content view is then left
        // unset, the view lookups below find nothing, and each later null check skips that view
        // instead of failing.
        int layoutId = getResources().getIdentifier("ext_activity_json_model", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtJsonModelActivity", "Layout not found: ext_activity_json_model");
        }

        // A missing intent and a missing scene extra both give null, which is shown and logged as
        // default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtJsonModelActivity", "ExtJsonModelActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run once here, on the main thread, before any view is wired.
        // refreshConfigHelperList and createHelperModelDetail run again later from clicks and from
        // onResume.
        refreshConfigHelperList();
            createHelperModelDetail();
            createFeedbackLoginList();
        prepareViewClientCache();
        fetchGraphSensorInfo();
        updateClientMainCache();
        createCameraEntityStatus();
            renderMainBaseDetail();
            buildMapHelpConfig();
            prepareCorePluginEntity();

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

        // Each view is null when its id did not resolve. The casts assume that the view under each
        // name has the matching widget type.
        TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View pb = progressId != 0 ? findViewById(progressId) : null;
        EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner sp = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        RadioGroup rgMode = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;

        // This handler is bound to the main looper so the worker thread in the click handler can
        // hand its view changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // An array of length one lets the anonymous listener and runnables, which can only capture
        // effectively final locals, still increment and read one shared click counter.
        final int[] clickSeq = new int[1];
        // This is the same private preferences file that onResume reads, and the keys last_type,
        // last_mode and last_action_ts link the two.
        final SharedPreferences prefs = getSharedPreferences("ExtJsonModelActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // The spinner gets three fixed choices, and the string of its selected item is what the
        // action click records as the type.
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

            // If the button id is missing or its view is null, the action is simply left unwired.
            if (actionId != 0) {
                View actionView = findViewById(actionId);
                if (actionView != null) {
                    actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Missing widgets fall back to defaults: an empty input, enable
                                // false, and type none.
                                String inputValue = et != null ? et.getText().toString() : "";
                                boolean checked = cb != null && cb.isChecked();
                                String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                                String mode = "none";
                                // getCheckedRadioButtonId returns -1 when no button is checked,
                                // leaving mode "none"; -1 is also used when the group is absent.
                                int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                                // Mode becomes A or B only when the checked button's id equals the
                                // one looked up for rb_a or rb_b. Any other checked button keeps
                                // none.
                                if (checkedId == modeRbAId) {
                                    mode = "A";
                                } else if (checkedId == modeRbBId) {
                                    mode = "B";
                                }

                                // The checkbox picks which helper this click reruns: checked
                                // reruns refreshConfigHelperList, and unchecked reruns
                                // createHelperModelDetail.
                                if (checked) {
                                    refreshConfigHelperList();
                                } else {
                                    createHelperModelDetail();
                                }

                                if (tv != null) {
                                    tv.setText("Action: " + inputValue + " enable=" + checked + " type=" + type + " mode=" + mode);
                                }
                                // The progress view stays visible until the delayed reset below
                                // hides it.
                                if (pb != null) pb.setVisibility(View.VISIBLE);

                                // apply() queues the write asynchronously. The time is epoch
                                // milliseconds, so after any click last_action_ts is above 0,
                                // which is how onResume tells a past click from none.
                                prefs.edit()
                                        .putString("last_type", type)
                                        .putString("last_mode", mode)
                                        .putLong("last_action_ts", System.currentTimeMillis())
                                        .apply();

                                // Reset the status on the main thread after a short random delay
                                final int seq = ++clickSeq[0];
                                // Each click starts a new thread that only sleeps. Its view
                                // changes wait for the runnable posted to the main thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Math.random() lies in [0,1), so the cast gives 0 to
                                            // 399 and the delay is 200 to 599 ms. An interrupt
                                            // just ends the sleep early, and the reset is still
                                            // posted.
                                            Thread.sleep(200 + (int) (Math.random() * 400));
                                        } catch (InterruptedException ignored) {
                                        }
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // This drops stale resets. If click 1 takes seq 1
                                                // and click 2 raises the counter to 2 before click
                                                // 1's delay ends, click 1's runnable sees 2 and
                                                // returns. Click 2's status then stays until its own
                                                // reset runs.
                                                if (seq != clickSeq[0]) return;
                                                if (tv != null) tv.setText("ExtJsonModelActivity ready");
                                                if (pb != null) pb.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }).start();
                            } catch (Exception e) {
                                // Any exception from the helpers or widgets ends the click here
                                // with only its message logged. A failure before the thread starts
                                // leaves no reset queued.
                                Log.w("ExtJsonModelActivity", "Action failed: " + e.getMessage());
                            }
                        }
                    });
                }
            }

            if (retryId != 0) {
                View retryView = findViewById(retryId);
                if (retryView != null) {
                    // Retry reruns only createHelperModelDetail and writes Retry. It touches
                    // neither the counter nor the progress view, so a reset still pending from an
                    // earlier action click later overwrites Retry with the ready text.
                    retryView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                createHelperModelDetail();
                                if (tv != null) tv.setText("Retry");
                            } catch (Exception e) {
                                Log.w("ExtJsonModelActivity", "Retry failed: " + e.getMessage());
                            }
                        }
                    });
                }
            }
    }

    /**
     * This runs on every return to the foreground, including right after onCreate. It reruns
     * refreshConfigHelperList, then shows the last saved action, for example last=<millis>
     * type=beta mode=A, or idle when no timestamp exists yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            refreshConfigHelperList();
            SharedPreferences prefs = getSharedPreferences("ExtJsonModelActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // The status view is resolved again because the activity keeps no view fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtJsonModelActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper builds new objects on every call and calls init on both before their other
     * methods, so nothing shown carries over between calls. The first object's calls then run
     * before GenClientData's, in the listed order.
     */
    private void refreshConfigHelperList() {
        BaseClientData bd = new BaseClientData();
            GenClientData gd = new GenClientData();
        bd.init();
            gd.init();
        bd.loadBaseList();
        bd.bindBaseList();
        bd.sortBaseList();
        bd.publishBaseList();
            gd.refreshGenLinks();
            gd.queueGenTask();
            gd.resetGenCache();
    }

    /**
     * The unchecked action path and the retry button also run this helper, so it can run many
     * times per screen, each time from fresh objects.
     */
    private void createHelperModelDetail() {
        ProGuideEntity pg = new ProGuideEntity();
            GenClientData gd = new GenClientData();
        pg.init();
            gd.init();
        pg.idleFiveC();
        pg.runDeviceCheck();
        pg.idleOne();
        pg.warmUpShort();
            gd.syncGenState();
            gd.checkGenStatus();
            gd.releaseGenResources();
    }

    /**
     * This helper and the ones after it are called only from onCreate, so they run once per
     * activity creation.
     */
    private void createFeedbackLoginList() {
        ProDeviceEntity pd = new ProDeviceEntity();
            GenClientData gd = new GenClientData();
        pd.init();
            gd.init();
        pd.runFeedbackSequence();
        pd.repeatDeviceSync();
        pd.repeatLoginCheck();
        pd.runLoginFeedbackSequence();
        pd.runTextSequence();
        pd.runFeedbackDetailSequence();
            gd.applyGenOptions();
            gd.closeGenSession();
    }

    private void prepareViewClientCache() {
            ProAdapterData pa = new ProAdapterData();
            GenClientData gd = new GenClientData();
            pa.init();
            gd.init();
            pa.saveFileState();
            pa.refreshDeviceInfo();
            pa.refreshViewState();
            pa.flushClientData();
            pa.rebuildComponentData();
            pa.refreshTextEntries();
            gd.pollGenEvents();
            gd.refreshGenLinks();
            gd.resetGenCache();
    }

    private void fetchGraphSensorInfo() {
            VipDetailEntity vd = new VipDetailEntity();
            GenClientData gd = new GenClientData();
        vd.init();
            gd.init();
        vd.loadVipDetail();
        vd.refreshVipInfo();
        vd.checkVipStatus();
        vd.syncVipDetail();
        vd.saveVipDetail();
        vd.closeVipDetail();
            gd.openGenChannel();
            gd.checkGenStatus();
            gd.verifyGenData();
    }

    private void updateClientMainCache() {
            CoreLoginEntity cl = new CoreLoginEntity();
            GenClientData gd = new GenClientData();
        cl.init();
            gd.init();
        cl.refreshAuxStatus();
        cl.checkClientProfile();
        cl.syncCameraDevices();
            cl.refreshCoreGroup();
            gd.cacheGenEntries();
            gd.releaseGenResources();
            gd.trimGenCache();
            gd.mergeGenRecords();
    }

    private void createCameraEntityStatus() {
        CoreSensorEntity cs = new CoreSensorEntity();
            GenClientData gd = new GenClientData();
        cs.init();
            gd.init();
        cs.syncSensorFeedback();
        cs.loadSensorListInfo();
        cs.pollSensorClient();
        cs.pollSensorCamera();
        cs.refreshSensorList();
            gd.resetGenCache();
            gd.syncGenState();
            gd.loadGenState();
            gd.closeGenSession();
    }

    private void renderMainBaseDetail() {
        CoreGroupEntity cg = new CoreGroupEntity();
            GenClientData gd = new GenClientData();
        cg.init();
            gd.init();
        cg.loadGroupInfo();
        cg.refreshGroupMembers();
        cg.validateGroup();
        cg.saveGroupState();
        cg.closeGroupSession();
            gd.drainGenQueue();
            gd.notifyGenListeners();
    }

    private void buildMapHelpConfig() {
        BaseExtensionData be = new BaseExtensionData();
        GenClientData gd = new GenClientData();
        be.init();
        gd.init();
        be.initBaseMap();
        be.bindBaseViews();
        be.applyBaseRules();
        be.readBaseSettings();
        be.writeBaseSettings();
        be.clearBaseCache();
        gd.setupGenData();
        gd.finishGenData();
    }

    private void prepareCorePluginEntity() {
        ExtFileData ef = new ExtFileData();
        GenClientData gd = new GenClientData();
        ef.init();
        gd.init();
        ef.syncVipTextBatch();
        ef.syncFeedbackBatch();
        ef.runCameraTask();
        ef.runVipDeviceTask();
        gd.loadGenState();
        gd.syncGenState();
        gd.commitGenData();
    }
}

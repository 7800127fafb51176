/*
 * Sets up a screen that, when created, runs a series of private helpers, each building its own
 * entity or data object plus a GenClientData, calling init on both and then a set sequence of
 * their methods. Layout and widgets are found by resource name, so a missing resource leaves its
 * widget null and skipped. The action button reads the form, runs one of two helpers chosen by the
 * checkbox, saves type, mode and a timestamp to private preferences and, after a short random
 * delay off the main thread, marks the screen ready. onResume reruns one helper and shows the
 * saved values.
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

public class GenClientSortActivity extends Activity {

    /**
     * Called from onCreate, from the action button when the checkbox is ticked, and from every
     * onResume, so it can run many times per screen. Each run starts from newly built objects, and
     * init is called on both before any other call on them, the same order every helper here
     * keeps.
     */
    private void buildSplashMessageCache() {
        BaseClientData baseData = new BaseClientData();
        GenClientData clientData = new GenClientData();
        baseData.init();
        clientData.init();
        baseData.prepareBaseCache();
        baseData.loadBaseRecords();
        baseData.validateBaseState();
        baseData.flushBaseCache();
        clientData.resetClientState();
        clientData.flushClientQueue();
        clientData.loadClientRecords();
        clientData.closeClientSession();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from the retry
     * button. Its ModLoginEntity is separate from the one in updateImageEntityConfig, since every
     * helper keeps its objects in locals and none are stored in fields.
     */
    private void loadCoreBaseConfig() {
        ModLoginEntity entity = new ModLoginEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.runAdapterChain();
        entity.spinGroupRecursive();
        entity.runExtensionChain();
        entity.runFileChain();
        entity.runListChain();
        entity.runVideoChain();
        clientData.initClientLog();
        clientData.reloadClientConfig();
        clientData.releaseClientHandles();
    }

    /**
     * Runs only from onCreate, as does each helper from here through attachDeviceApiDetail; unlike
     * the two above, it is not reachable from any button or from onResume.
     */
    private void setupUserSessionEntity() {
        CoreListEntity entity = new CoreListEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.guideFeedbackSyncTwice();
        entity.componentDeviceChain();
        entity.vipDetailSyncTwice();
        entity.feedbackLoginChain();
        entity.refreshSessionToken();
        clientData.reloadClientConfig();
        clientData.openClientChannel();
        clientData.saveClientPrefs();
    }

    private void refreshExtensionBaseStatus() {
        ExtVideoEntity entity = new ExtVideoEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.pushDeviceStatus();
        entity.recurseFileSync();
        entity.spinOneTick();
        entity.syncFileBundle();
        entity.prepareVideoPlugin();
        clientData.notifyClientChange();
        clientData.verifyClientStatus();
        clientData.initClientLog();
    }

    private void prepareCoreSqlData() {
        ExtViewEntity entity = new ExtViewEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.notifyComponentFeed();
        entity.syncCommonList();
        entity.refreshGuideExtension();
        clientData.resetClientState();
        clientData.queryClientRows();
        clientData.saveClientPrefs();
    }

    private void syncSystemModuleStatus() {
        ProGuideEntity entity = new ProGuideEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.runGroupPairs();
        entity.warmUpShort();
        entity.runVideoSensorPath();
        entity.idleTwo();
        entity.runPluginPath();
        entity.runCommonPath();
        clientData.commitClientUpdates();
        clientData.initClientLog();
    }

    private void buildGraphCoreEntity() {
        ProFeedbackEntity entity = new ProFeedbackEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.textSyncTwice();
        entity.deviceSyncTwice();
        entity.runTextSync();
        entity.settleBriefly();
        entity.pauseBriefly();
        entity.videoStepCycle();
        clientData.loadClientRecords();
        clientData.commitClientCache();
        clientData.syncClientState();
    }

    private void preparePlayerSystemList() {
        ProDeviceEntity entity = new ProDeviceEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.repeatDetailSync();
        entity.runViewHelperSequence();
        entity.runPlayerSequence();
        entity.runViewSequence();
        entity.runMessageSequence();
        clientData.clearClientSession();
        clientData.initClientLog();
    }

    private void updateImageEntityConfig() {
        ModLoginEntity entity = new ModLoginEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.runAdapterChain();
        entity.idleSpin();
        entity.spinGroupRecursive();
        clientData.releaseClientHandles();
        clientData.saveClientPrefs();
    }

    private void attachDeviceApiDetail() {
        ExtVideoEntity entity = new ExtVideoEntity();
        GenClientData clientData = new GenClientData();
        entity.init();
        clientData.init();
        entity.refreshComponentStates();
        entity.recurseFileSync();
        entity.refreshListEntries();
        entity.prepareVideoPlugin();
        entity.finishVideoSetup();
        clientData.syncClientState();
        clientData.flushClientQueue();
        clientData.commitClientCache();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looks the layout up by name at run time; getIdentifier returns 0 when no resource of
        // that name and type exists, which the check below relies on.
        int layoutId = getResources().getIdentifier("gen_activity_client_sort", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Without a content view the screen still goes on: the findViewById calls below then
            // return null, so the null checks skip every widget and no listener is attached.
            Log.e("GenClientSortActivity", "Layout not found: gen_activity_client_sort");
        }
        // scene is null when the activity has no intent or the intent carries no "scene" extra;
        // both cases are logged and shown as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenClientSortActivity", "GenClientSortActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in this order, synchronously on the main thread, before any widget is
        // wired; none of these calls is inside a try block, so an exception from one of them
        // propagates out of onCreate.
        buildSplashMessageCache();
        loadCoreBaseConfig();
        setupUserSessionEntity();
        refreshExtensionBaseStatus();
        prepareCoreSqlData();
        syncSystemModuleStatus();
        buildGraphCoreEntity();
        preparePlayerSystemList();
        updateImageEntityConfig();
        attachDeviceApiDetail();

        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView status = (statusId != 0 ? (TextView) findViewById(statusId) : null);
        final View progress = (progressId != 0 ? findViewById(progressId) : null);
        final EditText etInput = (etInputId != 0 ? (EditText) findViewById(etInputId) : null);
        final CheckBox cbEnable = (cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null);
        final Spinner spType = (spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null);
        final RadioGroup rgMode = (rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null);
        // Bound to the main looper so the delayed callback below touches views on the UI thread;
        // the worker thread itself only sleeps.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array so the anonymous listeners can change the counter; it is only read
        // and written on the main thread, by onClick and by the posted Runnable.
        final int[] clickSeq = new int[1];
        // Same file name and keys as onResume reads, which is how the last action is shown again
        // after the screen resumes.
        final SharedPreferences prefs = getSharedPreferences("GenClientSortActivity", MODE_PRIVATE);

        if (status != null) {
            // onResume runs after onCreate and sets this TextView again, to "idle" or to the saved
            // last action, so the scene text is replaced.
            status.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null && cbEnable.isChecked());
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // With no RadioGroup, or no button checked, checked is -1 and mode
                            // stays "none".
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // A ticked checkbox reruns buildSplashMessageCache and a clear or
                            // absent one reruns loadCoreBaseConfig; an exception from either skips
                            // the status update, the saved preferences and the delayed reset.
                            if (enabled) {
                                buildSplashMessageCache();
                            } else {
                                loadCoreBaseConfig();
                            }

                            if (status != null) {
                                // For input "hi", a ticked box, "gamma" and the first radio button
                                // this reads "Action: hi enable=true type=gamma mode=A".
                                status.setText("Action: " + input + " enable=" + enabled
                                        + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume already sees these values.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click takes the next number; only the callback whose number
                            // still matches the counter clears the loading state.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the delay is 200 to 599 ms;
                                        // with 0.5 it is 400 ms. An interrupt just ends the wait
                                        // early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops stale callbacks: after clicks 1 and 2, click
                                            // 1's callback sees seq 1 against counter 2 and
                                            // returns, leaving the progress view visible until
                                            // click 2's callback runs.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (status != null) {
                                                status.setText("GenClientSortActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any runtime failure in the handler is logged with its message
                            // instead of reaching the framework; the steps after the failing one
                            // are skipped.
                            Log.w("GenClientSortActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry neither bumps clickSeq nor hides the progress view, so a
                            // pending action callback can still overwrite "Retry" with the ready
                            // text.
                            loadCoreBaseConfig();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenClientSortActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so
            // buildSplashMessageCache executes twice during start-up.
            buildSplashMessageCache();
            SharedPreferences prefs = getSharedPreferences("GenClientSortActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings apply before any action has been saved; last stays 0
            // then and the status reads "idle".
            long last = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (statusId != 0 ? (TextView) findViewById(statusId) : null);
            if (status != null) {
                // A saved action shows its raw epoch milliseconds, for example "last=5000
                // type=beta mode=none".
                String msg = (last > 0)
                        ? ("last=" + last + " type=" + lastType + " mode=" + lastMode)
                        : "idle";
                status.setText(msg);
            }
        } catch (Exception e) {
            Log.w("GenClientSortActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

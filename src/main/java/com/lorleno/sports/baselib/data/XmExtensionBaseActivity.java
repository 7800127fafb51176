/*
 * Sets up a screen whose layout and views are all found by resource name at runtime, and skips any
 * that cannot be found instead of failing. Before any view lookup, onCreate runs eleven private
 * helpers in a fixed order. Each helper creates its own data object and a GenClientData, calls
 * init on both, then makes a fixed series of calls on them. The action button reads the form, runs
 * one of two helpers, saves the chosen type, mode and a timestamp to SharedPreferences, and shows
 * a progress view that a background thread hides after a short random delay. onResume runs one
 * helper again and shows the saved values in the status text.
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
 * Extension base activity
 */
public class XmExtensionBaseActivity extends Activity {

    /**
     * If the layout cannot be found, the error is only logged and the activity stays open with no
     * content. Every view handle below is null-checked, so the rest of setup still runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so 0 means "not found" here and
        // for each id below.
        int resId = getResources().getIdentifier("xm_activity_extension_base", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("XmExtensionBaseActivity", "Layout not found: xm_activity_extension_base");
        }
        // Stays null when there is no intent or no "scene" extra, and is then shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmExtensionBaseActivity", "XmExtensionBaseActivity created, scene=" + (scene != null ? scene : "default"));
        // All eleven helpers run in this order before any view is looked up. initChartSqlData and
        // bindDetailInfoList also run again later, from the buttons and from onResume.
        initChartSqlData();
        bindDetailInfoList();
        buildCameraJsonConfig();
        applyDeviceFeedbackStatus();
        buildBrowserAuthList();
        refreshManagerModuleDetail();
        initListCameraCache();
        startLocationConfigEntity();
        fetchMapContactConfig();
        applyExtensionColorData();
        bindThemeListCache();

        // Resource IDs
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // UI handles
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array is used instead of an int because locals captured by the anonymous
        // classes below must be final. The array lets the click handler and the posted task share
        // one counter and change it.
        final int[] clickSeq = new int[1];
        // onResume reads this same preference file by name, so the two names must stay equal.
        final SharedPreferences prefs = getSharedPreferences("XmExtensionBaseActivity", MODE_PRIVATE);

        // Initial data
        if (tv != null) {
            // This text is short-lived, because onResume runs right after onCreate and replaces it
            // with the saved summary or "idle".
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // These are the three fixed choices, and the selected item's text is what gets saved
            // as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // Action button
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If there is no input field this is an empty string, so the status
                            // reads "Action:  enable=..." with nothing after the colon.
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String selected = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                selected = sp.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, so
                            // mode stays "none" unless an id matches. A missing group gives -1.
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // When checked, this runs initChartSqlData, the same helper onResume
                            // runs. When unchecked, it runs bindDetailInfoList, the same helper
                            // the retry button runs.
                            if (checked) {
                                initChartSqlData();
                            } else {
                                bindDetailInfoList();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + checked
                                        + " type=" + selected + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory values at once and writes them to disk
                            // in the background. The timestamp is in milliseconds since the epoch,
                            // and onResume needs it above 0 to show these values instead of
                            // "idle".
                            prefs.edit().putString("last_type", selected).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click takes the next number, so only the newest click's
                            // background task may finish the UI update.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay runs from 200
                                        // to 599 ms. An interrupt only ends the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the update
                                    // is posted to the main looper instead of being done on this
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: clicks one and two get seq 1 and 2. When
                                            // click one's task runs, clickSeq[0] is already 2, so
                                            // it returns and leaves the progress view showing
                                            // until click two's task hides it.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("XmExtensionBaseActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only work done during the click itself. An
                            // exception inside the started thread or the posted task is not caught
                            // here.
                            Log.w("XmExtensionBaseActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reuses the unchecked-branch helper and sets the status to
                            // "Retry". It does not touch the progress view or the saved
                            // preferences.
                            bindDetailInfoList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmExtensionBaseActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Also runs right after onCreate, so on first display the status shows the saved summary or
     * "idle", not the scene.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            initChartSqlData();
            SharedPreferences prefs = getSharedPreferences("XmExtensionBaseActivity", MODE_PRIVATE);
            // The 0 default means no action was ever saved, and it selects the "idle" text below.
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because the handles from onCreate were local variables
            // there.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("XmExtensionBaseActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like each helper below, builds a new object of each type, calls init on both before any
     * other method, then makes a fixed series of calls. It returns nothing and keeps nothing.
     */
    private void applyDeviceFeedbackStatus() {
        ExtViewEntity data = new ExtViewEntity();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.refreshFeedbackBatch();
        data.refreshProfileList();
        data.syncListBatch();
        data.refreshGuideExtension();
        data.updateViewEntity();
        dummy1.refreshClientState();
        dummy1.syncClientCache();
    }

    /**
     * Called once, from onCreate. Its two objects are created fresh and dropped when it returns.
     */
    private void buildCameraJsonConfig() {
        CoreListEntity data = new CoreListEntity();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.waitOneCycle();
        data.waitFourCycles();
        data.clientRecordsSyncTwice();
        data.refreshListEntries();
        data.vipDeviceSyncTwice();
        data.vipDetailSyncTwice();
        dummy1.loadClientConfig();
        dummy1.reloadClientSettings();
    }

    /**
     * Called from onCreate, from every onResume and from each checked action click, so it can run
     * many times in one session.
     */
    private void initChartSqlData() {
        ProComponentData data = new ProComponentData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.resyncLoginState();
        data.listDeviceRefresh();
        data.feedbackVideoSync();
        dummy1.syncClientCache();
        dummy1.validateClientData();
        dummy1.checkClientStatus();
        dummy1.loadClientConfig();
    }

    private void startLocationConfigEntity() {
        ProAdapterData data = new ProAdapterData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.refreshViewState();
        data.rebuildComponentData();
        data.reloadFeedbackRecords();
        dummy1.validateClientData();
        dummy1.buildClientIndex();
        dummy1.resetClientFlags();
    }

    /**
     * Called only from onCreate. The calls on CoreCommonData go load, refresh, then clear, and
     * this order should be kept when editing.
     */
    private void initListCameraCache() {
        CoreCommonData data = new CoreCommonData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.loadCommonData();
        data.refreshCommonData();
        data.clearCommonData();
        dummy1.clearClientCache();
        dummy1.flushClientQueue();
    }

    /**
     * Uses ProComponentData like initChartSqlData but with a different series of calls. Called
     * only from onCreate.
     */
    private void applyExtensionColorData() {
        ProComponentData data = new ProComponentData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.refreshPluginState();
        data.guideGroupSync();
        data.syncLoginState();
        dummy1.loadClientConfig();
        dummy1.updateClientSession();
    }

    /**
     * Makes six calls on ProPluginData before the two GenClientData calls, and is called only from
     * onCreate.
     */
    private void fetchMapContactConfig() {
        ProPluginData data = new ProPluginData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.runLoginTwice();
        data.runViewChain();
        data.pongLoginChain();
        data.runViewSequence();
        data.pingExtensionChain();
        data.pauseThree();
        dummy1.persistClientState();
        dummy1.releaseClientResources();
    }

    /**
     * Called from onCreate, from the retry button and from each unchecked action click.
     */
    private void bindDetailInfoList() {
        ExtFeedbackData data = new ExtFeedbackData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.runCameraP();
        data.idleD();
        data.runExtensionO();
        dummy1.updateClientSession();
        dummy1.validateClientData();
        dummy1.flushClientQueue();
    }

    private void refreshManagerModuleDetail() {
        AuxMessageData data = new AuxMessageData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.runGroupCheck();
        data.runViewSync();
        data.waitTick();
        dummy1.notifyClientUpdate();
        dummy1.updateClientSession();
        dummy1.scheduleClientTask();
    }

    /**
     * Unlike most helpers, calls init on GenClientData first and makes all its GenClientData calls
     * before the VipDeviceData ones.
     */
    private void bindThemeListCache() {
        GenClientData dummy1 = new GenClientData();
        VipDeviceData data = new VipDeviceData();
        dummy1.init();
        data.init();
        dummy1.updateClientSession();
        dummy1.flushClientQueue();
        dummy1.resetClientFlags();
        data.refreshGuide();
        data.listStep();
    }

    /**
     * Follows the same GenClientData-first order as bindThemeListCache, with five GenClientData
     * calls before the two VipDeviceData calls.
     */
    private void buildBrowserAuthList() {
        GenClientData dummy1 = new GenClientData();
        VipDeviceData data = new VipDeviceData();
        dummy1.init();
        data.init();
        dummy1.prepareClientAuth();
        dummy1.syncClientRecords();
        dummy1.checkClientStatus();
        dummy1.buildClientIndex();
        dummy1.releaseClientResources();
        data.sensorCycle();
        data.prefetchProfile();
    }
}

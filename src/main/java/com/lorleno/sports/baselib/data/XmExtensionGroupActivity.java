/*
 * Builds a screen whose layout and views are found by name at runtime, and skips any that are
 * absent. onCreate first runs twelve private helpers in a fixed order. Each helper creates its own
 * data object and a GenClientData, initializes both, then calls a set sequence of their methods.
 * onCreate then fills the status text and spinner and wires an action button and a retry button.
 * The action path reads the form, picks fetchVideoOrderData or setupNetworkGraphDetail by the
 * checkbox, and saves type, mode and time to SharedPreferences. It then shows a progress view that
 * a background thread hides after a random delay, unless a newer click has come in. onResume
 * re-runs fetchVideoOrderData and shows the saved values.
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
 * Extension group activity
 */
public class XmExtensionGroupActivity extends Activity {

    /**
     * If the layout name does not resolve, only an error is logged. Later lookups then return null
     * handles, and each use of a handle checks for that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 from getIdentifier means no resource has that name. The same test guards
        // every id lookup below.
        int resId = getResources().getIdentifier("xm_activity_extension_group", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("XmExtensionGroupActivity", "Layout not found: xm_activity_extension_group");
        }
        // Null unless the intent carries a "scene" string extra, and shown as "default" in that
        // case.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmExtensionGroupActivity", "XmExtensionGroupActivity created, scene=" + (scene != null ? scene : "default"));
        // Runs all twelve helpers in this order before any view is looked up. fetchVideoOrderData
        // and setupNetworkGraphDetail run again later from the buttons and onResume.
        fetchVideoOrderData();
        setupNetworkGraphDetail();
        createVideoListDetail();
        initCameraBrowserData();
        initAuthLoginDetail();
        attachLogSystemInfo();
        loadSettingStatusConfig();
        loadClientSessionInfo();
        setupBrowserFileCache();
        attachModelStyleConfig();
        renderComponentTeamData();
        refreshVideoUtilsInfo();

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
        // Bound to the main looper so the background thread below can hand its UI update back to
        // the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A single-element array holds the click counter, because captured locals must be final,
        // and the array lets both inner classes read and bump the same value.
        final int[] clickSeq = new int[1];
        // The file name must match the one read in onResume, or the saved summary will never be
        // shown.
        final SharedPreferences prefs = getSharedPreferences("XmExtensionGroupActivity", MODE_PRIVATE);

        // Initial data
        if (tv != null) {
            // onResume runs right after onCreate and replaces this text, so the scene is visible
            // only briefly.
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // The fixed choices alpha, beta and gamma; the chosen item's text is saved as
            // last_type.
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
                            // A missing input field gives an empty string, not null, so the status
                            // text can still be built.
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String selected = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                selected = sp.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // Mode stays "none" when getCheckedRadioButtonId returns -1 for no
                            // selection, or when the group is missing and -1 is used.
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // When checked, this runs the same helper as onResume. When unchecked,
                            // it runs the same helper as the retry button.
                            if (checked) {
                                fetchVideoOrderData();
                            } else {
                                setupNetworkGraphDetail();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + checked
                                        + " type=" + selected + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // The keys written here are exactly the ones onResume reads. apply()
                            // returns at once and does the disk write in the background.
                            prefs.edit().putString("last_type", selected).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Pre-increment, so the first click gets 1. The posted task compares
                            // against this number to tell whether it is still the newest click.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The cast truncates Math.random() * 400 to 0 through 399,
                                        // so the wait is 200 to 599 ms. An interrupt just cuts the
                                        // wait short.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The UI is changed only through this post, which runs on the
                                    // main thread after the wait.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: three quick clicks give seq 1, 2 and 3. The
                                            // tasks for 1 and 2 see clickSeq[0] equal to 3 and
                                            // return, and only the task for 3 sets "ready" and
                                            // hides the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("XmExtensionGroupActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures during the click itself land here. Errors in the
                            // started thread or the posted task happen later and are not caught by
                            // this block.
                            Log.w("XmExtensionGroupActivity", "Action failed: " + e.getMessage());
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
                            // Retry runs the unchecked-branch helper and sets the status to
                            // "Retry". It leaves the progress view and saved preferences as they
                            // are.
                            setupNetworkGraphDetail();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmExtensionGroupActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on each return to the screen, so fetchVideoOrderData runs again
     * every time the screen is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            fetchVideoOrderData();
            SharedPreferences prefs = getSharedPreferences("XmExtensionGroupActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, and then the status reads
            // "idle".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is found again here because the onCreate handles were local to that
            // method.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("XmExtensionGroupActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like each helper below, creates fresh objects, calls init on both before anything else, then
     * runs a fixed call series and keeps nothing. Called from onCreate, onResume and each checked
     * action click.
     */
    private void fetchVideoOrderData() {
        ExtFeedbackData data = new ExtFeedbackData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.runSensorY();
        data.idleA();
        data.runTextC();
        data.runTextPair();
        data.idleW();
        data.runCommonPair();
        dummy1.auditClientData();
        dummy1.syncClientRecords();
        dummy1.persistClientState();
    }

    /**
     * Called from onCreate, the retry button and each unchecked action click. Its four
     * ProComponentData calls come before the three GenClientData calls.
     */
    private void setupNetworkGraphDetail() {
        ProComponentData data = new ProComponentData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.imageVideoSync();
        data.listDeviceRefresh();
        data.loadGuideState();
        data.deviceSync();
        dummy1.restoreClientDefaults();
        dummy1.refreshClientState();
        dummy1.syncClientRecords();
    }

    /**
     * Called only from onCreate. The BaseExtensionData calls go load, apply, then save, and this
     * order should be kept when editing.
     */
    private void createVideoListDetail() {
        BaseExtensionData data = new BaseExtensionData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.loadExtensionData();
        data.applyExtensionData();
        data.saveExtensionData();
        dummy1.trimClientHistory();
        dummy1.releaseClientResources();
    }

    /**
     * Called only from onCreate, with three CoreLoginEntity calls followed by three GenClientData
     * calls.
     */
    private void initCameraBrowserData() {
        CoreLoginEntity data = new CoreLoginEntity();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.syncExtView();
        data.loadProPlugin();
        data.loadCoreCommon();
        dummy1.syncClientCache();
        dummy1.reloadClientSettings();
        dummy1.flushClientQueue();
    }

    /**
     * Uses CoreListEntity and shares feedbackWaitChain and refreshListEntries-style list calls
     * with setupBrowserFileCache, each with its own sequence.
     */
    private void attachLogSystemInfo() {
        CoreListEntity data = new CoreListEntity();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.feedbackWaitChain();
        data.refreshListEntries();
        data.deviceCameraChain();
        data.fileSyncTwice();
        dummy1.clearClientCache();
        dummy1.checkClientStatus();
    }

    /**
     * Called only from onCreate. It makes three VipDeviceData calls and then four GenClientData
     * calls.
     */
    private void loadSettingStatusConfig() {
        VipDeviceData data = new VipDeviceData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.clientStep();
        data.emptyWaitLong();
        data.syncFilesTwice();
        dummy1.mergeClientChanges();
        dummy1.validateClientData();
        dummy1.updateClientSession();
        dummy1.loadClientConfig();
    }

    /**
     * Has the longest series in this file: six CoreGroupEntity calls ending in releaseGroup, then
     * four GenClientData calls ending in releaseClientResources.
     */
    private void loadClientSessionInfo() {
        CoreGroupEntity data = new CoreGroupEntity();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.loadGroup();
        data.refreshGroupMembers();
        data.sortGroupMembers();
        data.syncGroupState();
        data.cacheGroup();
        data.releaseGroup();
        dummy1.loadClientConfig();
        dummy1.clearClientCache();
        dummy1.syncClientCache();
        dummy1.releaseClientResources();
    }

    /**
     * Builds its own CoreListEntity separate from the one in attachLogSystemInfo, so the two
     * helpers share no objects.
     */
    private void setupBrowserFileCache() {
        CoreListEntity data = new CoreListEntity();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.profileGuideSyncTwice();
        data.feedbackWaitChain();
        data.sortListEntries();
        data.deviceGuideSyncTwice();
        dummy1.auditClientData();
        dummy1.compactClientStore();
        dummy1.refreshClientState();
        dummy1.mergeClientChanges();
    }

    /**
     * Called only from onCreate, as the last helper. Its four ProAdapterData calls run before four
     * GenClientData calls.
     */
    private void refreshVideoUtilsInfo() {
        ProAdapterData data = new ProAdapterData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.pollVideoStatus();
        data.updateExtensionState();
        data.idleWaitE();
        data.submitFeedback();
        dummy1.mergeClientChanges();
        dummy1.buildClientIndex();
        dummy1.compactClientStore();
        dummy1.auditClientData();
    }

    /**
     * Uses ProGuideEntity for three chained calls, then four GenClientData calls, and is called
     * only from onCreate.
     */
    private void renderComponentTeamData() {
        ProGuideEntity data = new ProGuideEntity();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.runGroupChain();
        data.runGroupPairs();
        data.runListPairs();
        dummy1.loadClientConfig();
        dummy1.mergeClientChanges();
        dummy1.notifyClientUpdate();
        dummy1.syncClientRecords();
    }

    /**
     * Shares idleA and runTextPair with fetchVideoOrderData but runs them on its own new
     * ExtFeedbackData, in its own order.
     */
    private void attachModelStyleConfig() {
        ExtFeedbackData data = new ExtFeedbackData();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.idleA();
        data.runTextPair();
        data.idleD();
        dummy1.refreshClientState();
        dummy1.reloadClientSettings();
        dummy1.auditClientData();
    }

    /**
     * Runs the VipDetailEntity calls in the order load, parse, validate, cache, publish, then four
     * GenClientData calls. Called only from onCreate.
     */
    private void initAuthLoginDetail() {
        VipDetailEntity data = new VipDetailEntity();
        GenClientData dummy1 = new GenClientData();
        data.init();
        dummy1.init();
        data.loadDetail();
        data.parseDetail();
        data.validateDetail();
        data.cacheDetail();
        data.publishDetail();
        dummy1.flushClientQueue();
        dummy1.checkClientStatus();
        dummy1.syncClientRecords();
        dummy1.updateClientSession();
    }
}

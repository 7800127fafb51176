/*
 * An activity screen that finds its layout and widgets by resource name at runtime, runs a fixed
 * series of private helper routines, and wires an action button and a retry button. Each helper
 * creates its own fresh pair of objects, calls init on both, then makes a fixed list of calls, so
 * no state passes from one helper to the next. The action button reads the input widgets and picks
 * one of two helpers based on the checkbox. It then shows status and progress and saves the chosen
 * type, mode and timestamp to private preferences. After a random delay on a background thread it
 * hides the progress. onResume reads those preferences back and shows the last action.
 */
package com.lorleno.sports1.app.entity;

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

public class ExtSocketNotifyActivity extends Activity {

    /**
     * Both objects are created inside this method, so each call from onCreate, the checked action
     * button or onResume starts from newly constructed, newly initialized instances. Both init
     * calls come before any other call on either object.
     */
    private void processJsonLayoutEntity() {
        BaseGroupData groupData = new BaseGroupData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();

        groupData.init();
        notifyEntity.init();

        groupData.loadGroupEntries();
        groupData.parseGroupLayout();
        groupData.refreshGroupView();
        groupData.syncGroupState();
        groupData.flushGroupCache();

        notifyEntity.refreshChartCache();
        notifyEntity.syncPlayerInfo();
    }

    /**
     * Shared by three paths: the startup sequence, the action button when the checkbox is
     * unchecked, and the retry button.
     */
    private void fetchMatchSocketList() {
        CoreServerData serverData = new CoreServerData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();

        serverData.init();
        notifyEntity.init();

        serverData.authenticateServer();
        serverData.parseJson();
        serverData.renderViews();
        serverData.idleSpin();
        serverData.loadSettingData();

        notifyEntity.syncGenMain();
        notifyEntity.refreshVipHtml();
        notifyEntity.syncProRules();
    }

    /**
     * Like the other helpers, it keeps nothing in fields; its effects, if any, stay with the two
     * local objects and whatever those calls reach.
     */
    private void createImageMainDetail() {
        VipApiData apiData = new VipApiData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();

        apiData.init();
        notifyEntity.init();

        apiData.pauseI();
        apiData.pauseK();
        apiData.loadGraphData();
        apiData.loadBaseEntity();

        notifyEntity.syncPluginStatus();
        notifyEntity.idleSpin();
        notifyEntity.refreshAdapter();
    }

    private void buildViewLoginStatus() {
        ModChatData chatData = new ModChatData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();

        chatData.init();
        notifyEntity.init();

        chatData.runApiPoll();
        chatData.runAdapterCycle();
        chatData.runChatCycle();
        chatData.runResultQuery();

        notifyEntity.refreshAdapter();
        notifyEntity.syncVipPlugin();
    }

    private void syncCameraListStatus() {
        GenMainData mainData = new GenMainData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();

        mainData.init();
        notifyEntity.init();

        mainData.relayAuthDetail();
        mainData.idlePassMain();
        mainData.relayPlugin();

        notifyEntity.refreshColorTheme();
        notifyEntity.refreshAppResult();
        notifyEntity.refreshBrowser();
        notifyEntity.idleSpin();
    }

    private void buildInfoCommonCache() {
        VipSqlEntity sqlEntity = new VipSqlEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();

        sqlEntity.init();
        notifyEntity.init();

        sqlEntity.anonymizeRows();
        sqlEntity.refreshQueryView();
        sqlEntity.syncDeviceQuery();
        sqlEntity.executeSqlMain();

        notifyEntity.syncPlayerInfo();
        notifyEntity.refreshVipHtml();
        notifyEntity.refreshAppChart();
    }

    private void updateProfileImageEntity() {
        CoreServerData serverData = new CoreServerData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();

        serverData.init();
        notifyEntity.init();

        serverData.loadMatches();
        serverData.issueToken();
        serverData.loadGraph();
        serverData.applyColors();
        serverData.sendApiRequest();

        notifyEntity.refreshAdapter();
        notifyEntity.idleSpin();
        notifyEntity.refreshSplash();
    }

    private void attachBrowserModuleInfo() {
        VipSessionData sessionData = new VipSessionData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();

        sessionData.init();
        notifyEntity.init();

        sessionData.reconcileDevices();
        sessionData.resumePlayback();
        sessionData.rebindAdapters();
        sessionData.flushDeviceState();
        sessionData.tickOnce();

        notifyEntity.refreshChartFeed();
        notifyEntity.refreshDeviceState();
        notifyEntity.syncVipPlugin();
        notifyEntity.syncProRules();
    }

    private void applyFileAuthList() {
        BaseDeviceData deviceData = new BaseDeviceData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();

        deviceData.init();
        notifyEntity.init();

        deviceData.spinFourC();
        deviceData.runChatOnce();
        deviceData.runExtOnce();
        deviceData.runInfoOnce();
        deviceData.runHomeOnce();

        notifyEntity.idleStep();
        notifyEntity.refreshAppChart();
        notifyEntity.refreshChartCache();
    }

    private void initInfoNotifyEntity() {
        GenTokenEntity tokenEntity = new GenTokenEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();

        tokenEntity.init();
        notifyEntity.init();

        tokenEntity.runSettingStage();
        tokenEntity.runMainStage();
        tokenEntity.runApiAltStage();
        tokenEntity.runAdapterStage();
        tokenEntity.runChartStage();

        notifyEntity.syncProSettingFlow();
        notifyEntity.syncTokenState();
        notifyEntity.syncPluginStatus();
    }

    private void processWidgetSystemData() {
        ModChatData chatData = new ModChatData();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();

        chatData.init();
        notifyEntity.init();

        chatData.runVipApiCycle();
        chatData.runMainDataCycle();
        chatData.runChatCycle();
        chatData.runNotifySync();

        notifyEntity.refreshAppResult();
        notifyEntity.syncDeviceInfo();
        notifyEntity.syncVipSetting();
        notifyEntity.refreshChartFeed();
    }

    private void bindTokenSocketConfig() {
        GenTokenEntity tokenEntity = new GenTokenEntity();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();

        tokenEntity.init();
        notifyEntity.init();

        tokenEntity.runCameraStage();
        tokenEntity.runAdapterStage();
        tokenEntity.runTokenStage();
        tokenEntity.runPluginStage();
        tokenEntity.runViewAltStage();

        notifyEntity.refreshPlayerLinks();
        notifyEntity.refreshAuxClient();
        notifyEntity.syncTokenState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform requires the super call to come first; the Activity may throw if it is
        // skipped.
        super.onCreate(savedInstanceState);


        // getIdentifier returns 0 when no resource has that name and type. On 0 the activity
        // carries on without a content view, so the view lookups below find nothing and every
        // widget branch is skipped by its null check.
        int layoutId = getResources().getIdentifier("ext_activity_socket_notify", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtSocketNotifyActivity", "Layout not found: ext_activity_socket_notify");
        }

        // scene stays null when the intent has no "scene" string extra, and the log line and
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtSocketNotifyActivity", "ExtSocketNotifyActivity created, scene=" + (scene != null ? scene : "default"));

        // All twelve helpers run in this fixed order on the main thread before any widget is
        // looked up or any listener is attached.
        processJsonLayoutEntity();
        fetchMatchSocketList();
        createImageMainDetail();
        buildViewLoginStatus();
        syncCameraListStatus();
        buildInfoCommonCache();
        updateProfileImageEntity();
        attachBrowserModuleInfo();
        applyFileAuthList();
        initInfoNotifyEntity();
        processWidgetSystemData();
        bindTokenSocketConfig();

        // Each id is resolved by name and is 0 when missing. rbAId and rbBId are never used to
        // find views; they are only compared against the radio group's checked id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null if its id is 0 or the view is not in the current layout. The
        // click handlers capture these finals rather than looking them up again.
        final TextView statusRef = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressRef = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputField = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableCheck = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeRadio = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread below can hand its view updates back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array because anonymous classes may only capture final locals. Its single
        // slot holds the mutable click counter shared by the click handler and the posted
        // callbacks.
        final int[] clickSeq = new int[1];
        // The same preferences name is read in onResume, which is how the last action survives
        // until the next resume.
        final SharedPreferences prefs = getSharedPreferences("ExtSocketNotifyActivity", MODE_PRIVATE);


        if (statusRef != null) {
            // On first launch onResume runs after onCreate and replaces this text, so the scene
            // label is only visible until then.
            statusRef.setText(scene == null ? "default" : scene);
        }

        // Three fixed entries. Before the user picks one, the spinner shows "alpha", which is what
        // the action handler then reads as the type.
        if (typeSpinner != null) {
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(spinnerAdapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, enabled false,
                            // type "none".
                            String inputVal = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String selectedType = typeSpinner != null && typeSpinner.getSelectedItem() != null ?
                                    typeSpinner.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // Without a radio group the checked id is treated as -1
                            int checkedId = modeRadio != null ? modeRadio.getCheckedRadioButtonId() : View.NO_ID;
                            // When no button is checked the id is -1. When a radio button id is
                            // missing it is 0 and can never match, so mode stays "none". If both
                            // ids were somehow equal, A wins because it is tested first.
                            if (checkedId == rbAId) selectedMode = "A";
                            else if (checkedId == rbBId) selectedMode = "B";

                            // The checkbox chooses exactly one helper per click: checked runs
                            // processJsonLayoutEntity, unchecked runs fetchMatchSocketList.
                            if (enabled) {
                                processJsonLayoutEntity();
                            } else {
                                fetchMatchSocketList();
                            }

                            if (statusRef != null) {
                                statusRef.setText("Action: " + inputVal + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progressRef != null) {
                                progressRef.setVisibility(View.VISIBLE);
                            }

                            // apply updates the in-memory preferences at once and writes to disk
                            // asynchronously, so a later onResume in the same process reads the
                            // new values.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulate async work
                            final int seq = ++clickSeq[0];
                            // The counter is bumped on the UI thread before the thread starts, and
                            // each thread keeps its own seq value for the check below.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast term is 0 to 399
                                        // and the sleep lasts 200 to 599 ms. An interrupt only
                                        // ends the sleep early; the post still happens.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the newest click's callback acts. For example,
                                            // two quick clicks give seq 1 and 2 with clickSeq[0]
                                            // at 2, so the first callback returns early. The
                                            // progress view then stays visible until the second
                                            // callback hides it, whichever thread finishes first.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusRef != null) {
                                                statusRef.setText("ExtSocketNotifyActivity ready");
                                            }
                                            if (progressRef != null) {
                                                progressRef.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures are only logged. Any status text or progress visibility set
                            // before the exception stays as it was, and no thread is started.
                            Log.w("ExtSocketNotifyActivity", "Action failed: " + e.getMessage());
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
                            // Retry runs only this helper and does not touch progress, preferences
                            // or the click counter, so a pending action callback still resets the
                            // status when it arrives.
                            fetchMatchSocketList();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtSocketNotifyActivity", "Retry failed: " + e.getMessage());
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
            // This helper runs on every resume, including the one right after onCreate, so on
            // first launch it runs twice: once in the startup sequence and once here.
            processJsonLayoutEntity();
            SharedPreferences p = getSharedPreferences("ExtSocketNotifyActivity", MODE_PRIVATE);
            // Defaults apply until the action button has been clicked once: a timestamp of 0 and
            // empty type and mode.
            long lastTs = p.getLong("last_action_ts", 0);
            String lastType = p.getString("last_type", "");
            String lastMode = p.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvId != 0) {
                TextView tv = (TextView) findViewById(tvId);
                if (tv != null) {
                    // A timestamp of 0 means nothing was saved and shows "idle". Otherwise the
                    // text shows the raw milliseconds, for example "last=1700000000000 type=alpha
                    // mode=A".
                    tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
                }
            }
        } catch (Exception e) {
            // Any exception from the helper, the preference reads or the view cast is logged and
            // the resume carries on, leaving the status text unchanged.
            Log.w("ExtSocketNotifyActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

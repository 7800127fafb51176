/*
 * Shows one screen whose layout and views are looked up by resource name at run time, so any of
 * them may be absent and each use is checked for null. onCreate runs ten private routines; each
 * one builds a helper object and an XmNotifyEntity, calls init on both, then makes a fixed series
 * of calls on them. onCreate then wires an action button and a retry button. The action button
 * saves the last type, mode and time to SharedPreferences and shows a progress view, which is
 * cleared on the main thread after a random delay. onResume reads those saved values back into the
 * status text.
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

public class ModHomeScoreActivity extends Activity {

    /**
     * Both objects are new on each call and dropped when it returns, so nothing carries over
     * between runs; the AuxClientData idle and sync calls alternate before the two XmNotifyEntity
     * refreshes.
     */
    private void applyModelLocationConfig() {
        AuxClientData modAuxClientData = new AuxClientData();
        XmNotifyEntity modXmNotifyEntity = new XmNotifyEntity();

        modAuxClientData.init();
        modXmNotifyEntity.init();

        modAuxClientData.idleWait();
        modAuxClientData.syncReportTwice();
        modAuxClientData.idleFour();
        modAuxClientData.syncApiTwice();
        modAuxClientData.idleThree();
        modAuxClientData.syncHtmlApiTwice();
        modXmNotifyEntity.refreshToken();
        modXmNotifyEntity.refreshGenMain();
    }

    /**
     * startPlayer comes before idleMedium and fetchDetails on the same CorePlayerEntity, and the
     * notify entity acts only after those three.
     */
    private void bindProfileBaseStatus() {
        CorePlayerEntity modCorePlayerEntity = new CorePlayerEntity();
        XmNotifyEntity modXmNotifyEntity = new XmNotifyEntity();

        modCorePlayerEntity.init();
        modXmNotifyEntity.init();

        modCorePlayerEntity.startPlayer();
        modCorePlayerEntity.idleMedium();
        modCorePlayerEntity.fetchDetails();
        modXmNotifyEntity.syncVipApi();
        modXmNotifyEntity.idleStep();
    }

    private void fetchNetworkThemeData() {
        XmGroupData modXmGroupData = new XmGroupData();
        XmNotifyEntity modXmNotifyEntity = new XmNotifyEntity();

        modXmGroupData.init();
        modXmNotifyEntity.init();

        modXmGroupData.pauseShort();
        modXmGroupData.linkGrid();
        modXmGroupData.requestVipApi();
        modXmGroupData.showSplash();
        modXmGroupData.authorize();
        modXmNotifyEntity.refreshChartFeed();
        modXmNotifyEntity.refreshGraphFeed();
    }

    /**
     * preparePlayerAdapterConfig also uses BaseGroupData, but each routine builds its own
     * instance, so the loads here do not feed the prepare calls there.
     */
    private void fetchTeamCommonCache() {
        BaseGroupData modBaseGroupData = new BaseGroupData();
        XmNotifyEntity modXmNotifyEntity = new XmNotifyEntity();

        modBaseGroupData.init();
        modXmNotifyEntity.init();

        modBaseGroupData.loadTeamData();
        modBaseGroupData.loadCommonData();
        modBaseGroupData.loadCacheData();
        modXmNotifyEntity.syncPlayerStats();
        modXmNotifyEntity.refreshChartFeed();
        modXmNotifyEntity.refreshSessionCache();
    }

    /**
     * Runs last in onCreate, after the other nine routines.
     */
    private void initDbFileDetail() {
        BaseModuleData modBaseModuleData = new BaseModuleData();
        XmNotifyEntity modXmNotifyEntity = new XmNotifyEntity();

        modBaseModuleData.init();
        modXmNotifyEntity.init();

        modBaseModuleData.runNotifySync();
        modBaseModuleData.runPrivacySync();
        modBaseModuleData.spinWait();
        modBaseModuleData.runChatSync();
        modBaseModuleData.runCameraTick();
        modBaseModuleData.runTextSync();
        modXmNotifyEntity.refreshPlayerBundle();
        modXmNotifyEntity.syncProSetting();
    }

    private void preparePlayerAdapterConfig() {
        BaseGroupData modBaseGroupData = new BaseGroupData();
        XmNotifyEntity modXmNotifyEntity = new XmNotifyEntity();

        modBaseGroupData.init();
        modXmNotifyEntity.init();

        modBaseGroupData.preparePlayerData();
        modBaseGroupData.prepareAdapterData();
        modBaseGroupData.prepareConfigData();
        modBaseGroupData.applyGroupConfig();
        modXmNotifyEntity.idleStep();
        modXmNotifyEntity.refreshPlayerLinks();
    }

    /**
     * Ends with the same refreshToken and refreshGenMain pair as applyModelLocationConfig, after
     * refreshGroupMain, which only this routine calls.
     */
    private void processMatchUserDetail() {
        VipApiData modVipApiData = new VipApiData();
        XmNotifyEntity modXmNotifyEntity = new XmNotifyEntity();

        modVipApiData.init();
        modXmNotifyEntity.init();

        modVipApiData.loadBaseEntity();
        modVipApiData.resetAuthState();
        modVipApiData.loadUserDetail();
        modVipApiData.applyTokenChain();
        modVipApiData.fetchModuleInfo();
        modXmNotifyEntity.refreshGroupMain();
        modXmNotifyEntity.refreshToken();
        modXmNotifyEntity.refreshGenMain();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is ticked,
     * so a cold start runs it twice: once in onCreate and again in the onResume that follows.
     */
    private void renderGroupFeedbackCache() {
        AppNotifyEntity modAppNotifyEntity = new AppNotifyEntity();
        XmNotifyEntity modXmNotifyEntity = new XmNotifyEntity();

        modAppNotifyEntity.init();
        modXmNotifyEntity.init();

        modAppNotifyEntity.chainHtmlB();
        modAppNotifyEntity.chainPrivacy();
        modAppNotifyEntity.chainGraphA();
        modXmNotifyEntity.syncCoreAuth();
        modXmNotifyEntity.refreshAdapter();
        modXmNotifyEntity.refreshChartFeed();
        modXmNotifyEntity.refreshFeedbackCache();
    }

    /**
     * Called from onCreate, from the retry button and from the action button when the checkbox is
     * clear, so its GenTokenEntity stages can run many times in one session.
     */
    private void updateDetailSessionList() {
        GenTokenEntity modGenTokenEntity = new GenTokenEntity();
        XmNotifyEntity modXmNotifyEntity = new XmNotifyEntity();

        modGenTokenEntity.init();
        modXmNotifyEntity.init();

        modGenTokenEntity.runPlayerStage();
        modGenTokenEntity.runChatStage();
        modGenTokenEntity.runPluginStage();
        modGenTokenEntity.idleStageC();
        modGenTokenEntity.idleStageA();
        modGenTokenEntity.runAdapterStage();
        modXmNotifyEntity.refreshSessionCache();
        modXmNotifyEntity.syncGenMain();
        modXmNotifyEntity.syncModMap();
    }

    private void updateSortPrivacyInfo() {
        BaseDeviceData modBaseDeviceData = new BaseDeviceData();
        XmNotifyEntity modXmNotifyEntity = new XmNotifyEntity();

        modBaseDeviceData.init();
        modXmNotifyEntity.init();

        modBaseDeviceData.runMatchOnce();
        modBaseDeviceData.runHtmlOnceDev();
        modBaseDeviceData.runReportTwo();
        modBaseDeviceData.runMainOnce();
        modXmNotifyEntity.syncProSettingFlow();
        modXmNotifyEntity.syncPlayerSettings();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown name, so setContentView is skipped and only an
        // error is logged; the routines and view lookups below still run.
        int layoutId = getResources().getIdentifier("mod_activity_home_score", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModHomeScoreActivity", "Layout not found: mod_activity_home_score");
        }
        // A missing intent and a missing "scene" extra both leave modePayload null, which is shown
        // and logged as "default".
        String modePayload = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ModHomeScoreActivity", "ModHomeScoreActivity created, scene=" + (modePayload != null ? modePayload : "default"));
        // These ten routines run in this fixed order on the main thread before any listener is
        // wired.
        renderGroupFeedbackCache();
        updateDetailSessionList();
        processMatchUserDetail();
        fetchNetworkThemeData();
        fetchTeamCommonCache();
        bindProfileBaseStatus();
        applyModelLocationConfig();
        preparePlayerAdapterConfig();
        updateSortPrivacyInfo();
        initDbFileDetail();
        // Each id stays 0 when the name is absent; modId holds btn_action, metaId tv_status,
        // cacheId progress_loading, inputId et_input, countId cb_enable, countBarId btn_retry,
        // urlSpinnerId sp_type and appSettingsId rg_mode.
        final int modId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int metaId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int cacheId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int countId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int countBarId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int urlSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int appSettingsId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are never looked up as views; the click handler only compares them with
        // the checked id.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView statusText = (metaId != 0) ? (TextView) findViewById(metaId) : null;
        final View progress = (cacheId != 0) ? findViewById(cacheId) : null;
        final EditText input = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = (countId != 0) ? (CheckBox) findViewById(countId) : null;
        final Spinner typeSpinner = (urlSpinnerId != 0) ? (Spinner) findViewById(urlSpinnerId) : null;
        final RadioGroup modeGroup = (appSettingsId != 0) ? (RadioGroup) findViewById(appSettingsId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change the counter, because captured
        // locals must be effectively final; the click handler and the posted runnable both run on
        // the main thread, so only that thread reads or writes it.
        final int[] clickSeq = new int[1];
        // Opened under the activity's name in private mode; onResume opens the same file to read
        // back the keys written here.
        final SharedPreferences sp = getSharedPreferences("ModHomeScoreActivity", MODE_PRIVATE);
        if (statusText != null) {
            // onResume runs after onCreate and writes "idle" or the saved last action into this
            // same view, so this scene text is soon replaced.
            statusText.setText(modePayload != null ? modePayload : "default");
        }
        if (typeSpinner != null) {
            // The spinner offers three fixed strings; the chosen one is stored under last_type, or
            // "none" when there is no spinner or no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (modId != 0) {
            final View btn = findViewById(modId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Example: text "abc", box ticked, second spinner entry and rb_b
                            // checked give the status "Action: abc enable=true type=beta mode=B",
                            // and renderGroupFeedbackCache runs.
                            String text = (input != null) ? input.getText().toString() : "";
                            boolean on = (enable != null) && enable.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            // With no group present checkedId is -1. getCheckedRadioButtonId gives
                            // -1 when nothing is checked, so mode stays "none" then.
                            int checkedId = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";
                            if (on) {
                                renderGroupFeedbackCache();
                            } else {
                                updateDetailSessionList();
                            }
                            if (statusText != null) {
                                statusText.setText("Action: " + text + " enable=" + on + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply queues the write and returns without waiting; last_action_ts
                            // comes from currentTimeMillis and is positive, which is how onResume
                            // tells a saved action from the default of 0.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread. Overlapping clicks each post a
                            // reset, but only the latest click's one hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a whole number from 0 to 399, so
                                        // 200 to 599 ms; an interrupt only cuts the wait short,
                                        // and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two clicks inside the delay get seq 1 and
                                            // 2; click 1's runnable sees clickSeq[0] == 2 and
                                            // returns, leaving click 2's runnable to set "ready"
                                            // and hide the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusText != null) {
                                                statusText.setText("ModHomeScoreActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown in the handler, including one from a routine,
                            // is logged and ends the click; if it is thrown before the thread
                            // starts, no reset is posted.
                            Log.w("ModHomeScoreActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (countBarId != 0) {
            View retry = findViewById(countBarId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves clickSeq alone, so a reset still pending from an
                            // earlier action click later replaces "Retry" with
                            // "ModHomeScoreActivity ready".
                            updateDetailSessionList();
                            if (statusText != null) {
                                statusText.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModHomeScoreActivity", "Retry failed: " + e.getMessage());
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
            // onResume runs on every return to the screen, so renderGroupFeedbackCache runs again
            // each time.
            renderGroupFeedbackCache();
            SharedPreferences prefs = getSharedPreferences("ModHomeScoreActivity", MODE_PRIVATE);
            // With no saved action, ts is 0 and the view shows "idle"; after a click it shows
            // "last=", then the millisecond time, then for example " type=beta mode=B".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // tv_status is looked up again because the view references found in onCreate are
            // locals.
            int id = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusText = (id != 0) ? (TextView) findViewById(id) : null;
            if (statusText != null) {
                statusText.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModHomeScoreActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

/*
 * An Android screen finds its layout and widget IDs by resource name at run time, so any lookup
 * can yield 0 and every widget use is checked for null first. onCreate runs nine helper routines
 * once, then wires an action button and a retry button. An action click reads the input widgets,
 * runs one of two helpers, shows a summary, saves type, mode and a timestamp to a private
 * preferences file, and schedules a delayed status reset that a click counter cancels when a newer
 * click has occurred. onResume reads the same preferences file to show the last saved action, so
 * the click handler and onResume share state only through that file.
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The class holds no fields; the per-screen state lives in onCreate's final locals captured by the
 * listeners and in the preferences file.
 */
public class BasePlayerSqlActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name and type exists; the else branch
        // only logs, so the screen has no content view and the later lookups find none of these
        // widgets.
        int layoutId = getResources().getIdentifier("base_activity_player_sql", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BasePlayerSqlActivity", "Layout not found: base_activity_player_sql");
        }

        // The scene extra is optional; a null value is shown and logged as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BasePlayerSqlActivity", "BasePlayerSqlActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in this fixed order on the UI thread before any listener exists, and
        // none is inside a try, so an exception here ends onCreate.
        applyWidgetVideoData();
        processChatNetworkInfo();
        startEditEntityList();
        buildPrivacyNetworkCache();
        attachFilterFeedbackList();
        fetchChatModelCache();
        startToolsGraphData();
        renderMessageChatData();
        attachSystemOrderList();

        // All ten IDs are resolved once; rbAId and rbBId are never looked up as views and are only
        // compared with the group's checked ID.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume these widget types in the layout; a different type throws
        // ClassCastException here, outside any try.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // The main-looper handler lets the background thread below hand its view updates back to
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous classes a counter they can change, since
        // captured locals must be effectively final; it is only written in onClick and only read
        // in the posted runnable, both on the main thread.
        final int[] clickSeq = new int[1];
        // This is the same file and mode that onResume reads.
        final SharedPreferences sp = getSharedPreferences("BasePlayerSqlActivity", MODE_PRIVATE);

        // onResume runs after onCreate and sets this view again, so the scene text is soon
        // replaced by the saved summary or "idle".
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        // The spinner gets three fixed entries.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            final View actionView = findViewById(actionId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets fall back to "", false, "none" and -1, so a partial
                            // layout still produces a full status line.
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null
                                ? spType.getSelectedItem().toString()
                                : "none";
                            // The mode stays "none" unless the checked button ID equals rb_a or
                            // rb_b. With no group, or with nothing checked, the value is -1.
                            int modeCheck = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // Example: with nothing checked, modeCheck is -1, which matches
                            // neither ID, so mode stays "none".
                            if (modeCheck == rbAId) {
                                mode = "A";
                            } else if (modeCheck == rbBId) {
                                mode = "B";
                            }

                            // The checkbox decides which helper runs, synchronously on the UI
                            // thread and before the status text changes.
                            if (enabled) {
                                applyWidgetVideoData();
                            } else {
                                processChatNetworkInfo();
                            }

                            if (tv != null) {
                                // Example: input "hi", box checked, "beta" selected and rb_a
                                // checked give "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // apply() writes to disk asynchronously, but the in-memory values are
                            // visible at once to onResume's reads.
                            sp.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Simulated work off the main thread, then reset the status on the UI thread
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the added part truncates
                                        // to 0..399 and the delay is 200 to 599 ms; an interrupt
                                        // only shortens the wait, and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks give seq 1 and 2 and leave
                                            // clickSeq[0] at 2; the first callback sees 1 != 2 and
                                            // returns, so only the latest click resets the status
                                            // and hides the progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("BasePlayerSqlActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the UI-thread part of the click; exceptions
                            // inside the started thread or the posted runnable are not caught
                            // here.
                            Log.w("BasePlayerSqlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            final View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not change clickSeq or the progress view, so a reset
                            // still pending from the latest action later overwrites "Retry".
                            processChatNetworkInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BasePlayerSqlActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, including the first one right after onCreate, so this
            // helper runs twice at launch.
            applyWidgetVideoData();
            SharedPreferences sp = getSharedPreferences("BasePlayerSqlActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action has been saved, selects "idle";
            // otherwise, for example, ts 1000, type "beta" and mode "A" show "last=1000 type=beta
            // mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The ID is resolved again because onCreate's locals are out of scope here.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BasePlayerSqlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper builds new instances, calls init() on both before anything else, and then makes
     * a fixed sequence of calls; this activity keeps neither object between calls.
     */
    private void applyWidgetVideoData() {
        GenTeamData teamData = new GenTeamData();
        XmListEntity listEntity = new XmListEntity();
        teamData.init();
        listEntity.init();
        teamData.syncTeam();
        teamData.refreshTeam();
        teamData.loadTeam();
        teamData.applyTeam();
        teamData.flushTeam();
        listEntity.idleTick();
        listEntity.netSync();
        listEntity.settle();
        listEntity.loadConfig();
    }

    /**
     * Besides onCreate, the retry button and an action click with the box unchecked also run this
     * helper.
     */
    private void processChatNetworkInfo() {
        AuxInfoData infoData = new AuxInfoData();
        XmListEntity listEntity = new XmListEntity();
        infoData.init();
        listEntity.init();
        infoData.syncComponentInfo();
        infoData.peekColorInfo();
        infoData.mergeListRows();
        infoData.tickSensorInfo();
        infoData.bindJsonInfo();
        listEntity.filterMod();
        listEntity.cycleAbout();
        listEntity.refreshCache();
    }

    /**
     * Like the other helpers, this one runs only from onCreate.
     */
    private void startEditEntityList() {
        ModHelpEntity helpEntity = new ModHelpEntity();
        XmListEntity listEntity = new XmListEntity();
        helpEntity.init();
        listEntity.init();
        helpEntity.runModelHelpChain();
        helpEntity.runUserTailChain();
        helpEntity.runAboutChain();
        helpEntity.runSplashChain();
        helpEntity.runModuleChain();
        helpEntity.runStyleHelpChain();
        listEntity.resetManager();
        listEntity.groupSync();
        listEntity.moduleSync();
        listEntity.refreshLocations();
    }

    private void buildPrivacyNetworkCache() {
        XmLocationData locationData = new XmLocationData();
        XmListEntity listEntity = new XmListEntity();
        locationData.init();
        listEntity.init();
        locationData.locationSync();
        locationData.refreshLocation();
        locationData.componentSync();
        locationData.chatSync();
        listEntity.applySettings();
        listEntity.quiet();
        listEntity.pushApi();
        listEntity.relayAux();
    }

    private void attachFilterFeedbackList() {
        ProStyleData styleData = new ProStyleData();
        XmListEntity listEntity = new XmListEntity();
        styleData.init();
        listEntity.init();
        styleData.runNotifyStyleSync();
        styleData.runInfoStyleSyncTwice();
        styleData.pauseStyleA();
        listEntity.quiet();
        listEntity.cacheWarm();
        listEntity.sensorPass();
        listEntity.refreshCache();
    }

    private void renderMessageChatData() {
        AuxInfoData infoData = new AuxInfoData();
        XmListEntity listEntity = new XmListEntity();
        infoData.init();
        listEntity.init();
        infoData.recordSettingInfo();
        infoData.pollApiInfo();
        infoData.modXmlInfo();
        listEntity.coolDown();
        listEntity.searchBase();
        listEntity.filterMod();
    }

    private void fetchChatModelCache() {
        GenSearchData searchData = new GenSearchData();
        XmListEntity listEntity = new XmListEntity();
        searchData.init();
        listEntity.init();
        searchData.searchSync();
        searchData.searchLoad();
        searchData.searchRefresh();
        searchData.searchFlush();
        listEntity.dispatchComponent();
        listEntity.searchBase();
        listEntity.dispatchModel();
    }

    private void startToolsGraphData() {
        AuxComponentData componentData = new AuxComponentData();
        XmListEntity listEntity = new XmListEntity();
        componentData.init();
        listEntity.init();
        componentData.fetchApiEntity();
        componentData.releaseCameraResources();
        componentData.aggregateReports();
        listEntity.applyFilter();
        listEntity.breathe();
    }

    /**
     * This helper runs last in onCreate, after renderMessageChatData.
     */
    private void attachSystemOrderList() {
        ProEntityEntity entityEntity = new ProEntityEntity();
        XmListEntity listEntity = new XmListEntity();
        entityEntity.init();
        listEntity.init();
        entityEntity.flushBuffer();
        entityEntity.resetAndSync();
        entityEntity.notifyTwice();
        listEntity.netSync();
        listEntity.applyFilter();
    }
}

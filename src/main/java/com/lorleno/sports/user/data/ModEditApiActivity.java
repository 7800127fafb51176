/*
 * Builds a screen from a layout found by name at runtime, runs a fixed set of helper routines,
 * wires an action button and a retry button, and stores the last action's choices in
 * SharedPreferences. Each helper method creates a new collaborator and a new XmListEntity, calls
 * init on both, then calls a fixed sequence on each; nothing is kept in fields between calls. The
 * action button reads the form, writes the preferences, shows the progress view, and starts a
 * short background delay whose result is posted back to the main thread. onResume reads the same
 * preference keys to show the last stored action.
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

public class ModEditApiActivity extends Activity {
    /**
     * Like every helper below, both objects are created fresh on each call and init is called on
     * both before any other method, so repeated calls from onCreate, onResume or the buttons share
     * no instances through this class.
     */
    private void applySettingApiCache() {
        GenScoreEntity genScoreEntity = new GenScoreEntity();
        XmListEntity xmListEntity = new XmListEntity();

        genScoreEntity.init();
        xmListEntity.init();

        genScoreEntity.prepareScores();
        genScoreEntity.loadScores();
        genScoreEntity.refreshScores();

        xmListEntity.deviceRelay();
        xmListEntity.cacheWarm();
        xmListEntity.breathe();
    }

    /**
     * onCreate, every onResume and the action button when the checkbox is ticked all run this
     * routine, so it can run several times for one visible screen.
     */
    private void buildStatusSqlEntity() {
        BaseOrderData baseOrderData = new BaseOrderData();
        XmListEntity xmListEntity = new XmListEntity();

        baseOrderData.init();
        xmListEntity.init();

        baseOrderData.spinThrice();
        baseOrderData.spinLoginTwice();
        baseOrderData.spinFourTimes();

        xmListEntity.deviceRelay();
        xmListEntity.pollAbout();
    }

    private void createPlayerExtensionInfo() {
        ModXmlEntity modXmlEntity = new ModXmlEntity();
        XmListEntity xmListEntity = new XmListEntity();

        modXmlEntity.init();
        xmListEntity.init();

        modXmlEntity.invokeSettingChain();
        modXmlEntity.invokeUserChain();
        modXmlEntity.invokeCommonChain();
        modXmlEntity.invokeSearchChain();

        xmListEntity.idleTick();
        xmListEntity.refreshLocations();
        xmListEntity.pollAbout();
        xmListEntity.apiDispatch();
    }

    private void fetchMatchGraphInfo() {
        GenConfigEntity genConfigEntity = new GenConfigEntity();
        XmListEntity xmListEntity = new XmListEntity();

        genConfigEntity.init();
        xmListEntity.init();

        genConfigEntity.loadConfig();
        genConfigEntity.applyConfig();
        genConfigEntity.syncConfig();
        genConfigEntity.flushConfig();

        xmListEntity.applySettings();
        xmListEntity.deviceRelay();
        xmListEntity.probeDevice();
        xmListEntity.resetManager();
    }

    private void fetchSqlOrderList() {
        BaseNetworkData baseNetworkData = new BaseNetworkData();
        XmListEntity xmListEntity = new XmListEntity();

        baseNetworkData.init();
        xmListEntity.init();

        baseNetworkData.syncApiEntity();
        baseNetworkData.loadVipJson();
        baseNetworkData.refreshNetworkState();
        baseNetworkData.processEntities();
        baseNetworkData.processOrder();

        xmListEntity.refreshCache();
        xmListEntity.breathe();
        xmListEntity.moduleSync();
    }

    private void loadListMatchList() {
        XmSensorEntity xmSensorEntity = new XmSensorEntity();
        XmListEntity xmListEntity = new XmListEntity();

        xmSensorEntity.init();
        xmListEntity.init();

        xmSensorEntity.runAuxSequence();
        xmSensorEntity.runHelpChain();
        xmSensorEntity.idleExtended();
        xmSensorEntity.runSessionSequence();
        xmSensorEntity.runConfigPair();

        xmListEntity.entityPass();
        xmListEntity.netSync();
        xmListEntity.sensorScan();
    }

    private void setupServerFilterEntity() {
        GenEntityData genEntityData = new GenEntityData();
        XmListEntity xmListEntity = new XmListEntity();

        genEntityData.init();
        xmListEntity.init();

        genEntityData.spinTwice();
        genEntityData.runPf0Location();
        genEntityData.runI7AndSensor();

        xmListEntity.refreshCache();
        xmListEntity.reportFlush();
    }

    /**
     * onCreate, the retry button and the action button when the checkbox is unticked all run this
     * routine.
     */
    private void startListJsonInfo() {
        BaseSearchData baseSearchData = new BaseSearchData();
        XmListEntity xmListEntity = new XmListEntity();

        baseSearchData.init();
        xmListEntity.init();

        baseSearchData.runEntityDouble();
        baseSearchData.sessionPass();
        baseSearchData.idleWait();
        baseSearchData.locateAndSync();

        xmListEntity.applyFilter();
        xmListEntity.pause();
        xmListEntity.searchBase();
        xmListEntity.refreshCache();
    }

    private void syncAdapterHelperConfig() {
        XmAboutData xmAboutData = new XmAboutData();
        XmListEntity xmListEntity = new XmListEntity();

        xmAboutData.init();
        xmListEntity.init();

        xmAboutData.vipChatFlushChain();
        xmAboutData.proFilterChain();
        xmAboutData.xmListRefreshChain();
        xmAboutData.appCameraChain();

        xmListEntity.searchGen();
        xmListEntity.applyFilter();
    }

    private void updateLocationHtmlStatus() {
        AuxInfoData auxInfoData = new AuxInfoData();
        XmListEntity xmListEntity = new XmListEntity();

        auxInfoData.init();
        xmListEntity.init();

        auxInfoData.dispatchChatInfo();
        auxInfoData.resolveSearchInfo();
        auxInfoData.layoutInfoSync();
        auxInfoData.rebuildProStyle();

        xmListEntity.probeDevice();
        xmListEntity.breathe();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the content view is then left
        // unset, and the later id-0 checks and null checks on each view make the rest of onCreate
        // skip that view.
        int layoutResId = getResources().getIdentifier("mod_activity_edit_api", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("ModEditApiActivity", "Layout not found: mod_activity_edit_api");
        }

        // The "scene" extra may be absent, in which case it is null and both the log and the
        // status text show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModEditApiActivity", "ModEditApiActivity created, scene=" + (scene != null ? scene : "default"));

        // These ten calls run one after another on the main thread before any view is wired, and
        // no try block surrounds them here, so an exception from any of them leaves onCreate
        // before the buttons get listeners.
        buildStatusSqlEntity();
        startListJsonInfo();
        setupServerFilterEntity();
        fetchSqlOrderList();
        applySettingApiCache();
        fetchMatchGraphInfo();
        createPlayerExtensionInfo();
        updateLocationHtmlStatus();
        syncAdapterHelperConfig();
        loadListMatchList();

        // Each id is resolved by name and is 0 when the resource does not exist. RB_A_ID and
        // RB_B_ID are never used to find views, only compared with the group's checked id.
        final int BTN_ID = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int STATUS_ID = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int PROGRESS_ID = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int ET_ID = getResources().getIdentifier("et_input", "id", getPackageName());
        final int CB_ID = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int RETRY_ID = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int SP_ID = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int RG_ID = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int RB_A_ID = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int RB_B_ID = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = STATUS_ID != 0 ? (TextView) findViewById(STATUS_ID) : null;
        final View progress = PROGRESS_ID != 0 ? findViewById(PROGRESS_ID) : null;
        final EditText et = ET_ID != 0 ? (EditText) findViewById(ET_ID) : null;
        final CheckBox cb = CB_ID != 0 ? (CheckBox) findViewById(CB_ID) : null;
        final Spinner spType = SP_ID != 0 ? (Spinner) findViewById(SP_ID) : null;
        final RadioGroup rgMode = RG_ID != 0 ? (RadioGroup) findViewById(RG_ID) : null;
        // The worker thread started on each click must not touch views, so it posts its UI update
        // through this handler bound to the main looper.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and runnables change the counter, since
        // captured locals must be effectively final. It is only read and written on the main
        // thread, by the click handler and by the posted runnable.
        final int[] clickSeq = new int[1];
        // This preference file name and its keys are also read in onResume.
        final SharedPreferences prefs = getSharedPreferences("ModEditApiActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner offers three fixed strings, and the selected string is what gets stored
            // as "last_type".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (BTN_ID != 0) {
            View btn = findViewById(BTN_ID);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: an absent EditText gives "", an
                            // absent checkbox gives false, and an absent spinner or one with no
                            // selection gives "none".
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is
                            // checked, so with no group or no checked button mode is "none". A
                            // checked rb_a gives "A", and rb_b gives "B".
                            String mode = modeId == RB_A_ID ? "A" : (modeId == RB_B_ID ? "B" : "none");

                            // The checkbox decides which single helper routine this click runs.
                            if (enabled) {
                                buildStatusSqlEntity();
                            } else {
                                startListJsonInfo();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() commits to memory at once and writes to disk in the
                            // background. The timestamp is what onResume tests to choose between
                            // the stored summary and "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click takes a new sequence number. For example, two quick
                            // clicks give seq 1 and 2; when the first delay ends, clickSeq[0] is
                            // already 2, so that callback returns, and only the second one resets
                            // the status and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast adds 0 to 399 and
                                        // the delay is 200 to 599 ms. An interrupt only shortens
                                        // the wait, and the callback is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the callback from the newest click may change
                                            // the views; earlier ones do nothing.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("ModEditApiActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the code that runs during the click. The
                            // thread's run method executes later on another thread and is outside
                            // it.
                            Log.w("ModEditApiActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry does not change clickSeq or the progress view, so a pending action callback can
        // still replace "Retry" with the ready text when its delay ends.
        if (RETRY_ID != 0) {
            View retryBtn = findViewById(RETRY_ID);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startListJsonInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModEditApiActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate on first start, so this routine runs right after the
            // ten startup calls. The status text set from the scene in onCreate is then replaced
            // by the text below.
            buildStatusSqlEntity();
            SharedPreferences prefs = getSharedPreferences("ModEditApiActivity", MODE_PRIVATE);
            // A stored timestamp of 0, which is also the default when the key is absent, shows
            // "idle". Otherwise the text is built from the saved values, for example
            // "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The id and view are looked up again because onCreate kept them only in local
            // variables.
            int STATUS_ID = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = STATUS_ID != 0 ? (TextView) findViewById(STATUS_ID) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("ModEditApiActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

/*
 * Android screen that loads its layout and views by resource name, runs fourteen fixed helper
 * routines on creation, and wires an action button and a retry button. Each helper routine creates
 * new entity objects, calls init on each, then calls a fixed sequence of their methods. The action
 * button reads the input field, checkbox, spinner and radio group and shows a summary. It stores
 * type, mode and a timestamp in private SharedPreferences, then starts a background delay whose
 * result is posted back to the main thread. A click counter shared between the click handler and
 * the posted task lets only the newest click clear the busy state. onResume reads the stored
 * values back to show the last action or "idle".
 */
package com.lorleno.sports.baselib.entity;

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

public class AppStyleModuleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name, so a missing layout
        // is only logged; that is why every later view lookup checks for id 0 and for null.
        int layoutResId = getResources().getIdentifier("app_activity_style_module", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("AppStyleModuleActivity", "Layout not found: app_activity_style_module");
        }
        // A missing intent or missing "scene" extra leaves scene null, which is shown as "default"
        // both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppStyleModuleActivity", "AppStyleModuleActivity created, scene=" + (scene != null ? scene : "default"));

        // Fourteen routines run once per creation in this order; each builds its own new objects
        // rather than sharing fields of this activity.
        syncExtensionAboutStatus();
        processProfileHtmlInfo();
        updateBrowserJsonInfo();
        applyThemeBrowserInfo();
        prepareMatchDeviceList();
        buildBrowserFileConfig();
        syncChartOrderList();
        initSensorCameraData();
        fetchOrderToolsCache();
        buildReportBrowserDetail();
        createModelCoreData();
        fetchOrderLogDetail();
        processChartDeviceList();
        syncLayoutHelperConfig();

        // Each id is 0 when the name is absent. If rb_a or rb_b is missing its id is 0, which
        // never equals a checked id or -1, so that mode can never be chosen.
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
        // The casts assume the views have these widget types; a view of another type throws
        // ClassCastException here, outside any try block.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread below can hand its UI update back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array because the anonymous classes can only capture effectively final
        // locals; the increment in onClick and the check in the posted task both run on the main
        // thread.
        final int[] clickSeq = new int[1];
        // The file name and the keys written below must match those read in onResume.
        final SharedPreferences prefs = getSharedPreferences("AppStyleModuleActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The selected string, one of these three, becomes the stored "last_type"; with no
            // selection the type is "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to an empty input, unchecked, type "none"
                            // and mode "none", so the handler still runs and stores values.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither option and leaves mode as "none". A missing group
                            // gives -1.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The checkbox chooses which routine runs again on each click; it does
                            // not change anything else in this handler.
                            if (enabled) {
                                syncExtensionAboutStatus();
                            } else {
                                processProfileHtmlInfo();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background; onResume later reads these same
                            // three keys.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Example: two quick clicks give seq 1 and then seq 2; when the first
                            // delay finishes clickSeq[0] is already 2, so its post returns early,
                            // and only the second post resets the text and hides the progress
                            // view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the added part is 0 to
                                        // 399 and the wait is 200 to 599 ms; an interrupt just
                                        // ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("AppStyleModuleActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the synchronous part of the click is covered; anything thrown
                            // inside the worker thread or the posted task is not caught here.
                            Log.w("AppStyleModuleActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only the same routine the action button uses when the
                            // checkbox is unchecked, then sets the status text.
                            processProfileHtmlInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppStyleModuleActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first display the scene text set in
        // onCreate is replaced here.
        super.onResume();
        try {
            syncExtensionAboutStatus();
            SharedPreferences prefs = getSharedPreferences("AppStyleModuleActivity", MODE_PRIVATE);
            // The default 0 means no action was ever stored, which selects "idle"; for example, a
            // stored time of 1700 with type "beta" and mode "A" shows "last=1700 type=beta
            // mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0
                        ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode
                        : "idle");
            }
        } catch (Exception e) {
            Log.w("AppStyleModuleActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs on creation, on every resume and on each action click while the checkbox is checked.
     */
    private void syncExtensionAboutStatus() {
        AppStyleEntity style = new AppStyleEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        style.init();
        m.init();
        style.loadStyleStep();
        style.applyStyleStep();
        style.refreshStyleStep();
        style.resetStyleStep();
        style.saveStyleStep();
        m.runMediaStageT();
        m.runMediaStageR();
    }

    /**
     * Runs on creation, on each unchecked action click and on each retry click.
     */
    private void processProfileHtmlInfo() {
        AppGroupData group = new AppGroupData();
        CoreMediaEntity m = new CoreMediaEntity();
        group.init();
        m.init();
        group.runBatchThree();
        group.runBatchTwentySix();
        group.runBatchNine();
        group.runBatchTwelve();
        group.runBatchEleven();
        m.runMediaStageI();
        m.runMediaStageR();
    }

    /**
     * Calls syncMediaState and runMediaStageI before pauseMediaB on its media object, in that
     * order.
     */
    private void updateBrowserJsonInfo() {
        CoreCacheEntity cache = new CoreCacheEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        cache.init();
        m.init();
        cache.idleLoop3();
        cache.runPrivacyCycle();
        cache.emptyCycle();
        cache.runCoreDataOnce();
        m.syncMediaState();
        m.runMediaStageI();
        m.pauseMediaB();
    }

    private void applyThemeBrowserInfo() {
        CoreCacheEntity cache = new CoreCacheEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        cache.init();
        m.init();
        cache.runLoginCycle();
        cache.runFilterCycle();
        cache.runLoginPassCycle();
        m.runMediaStageU();
        m.runMediaStageQ();
        m.runMediaStageD();
    }

    private void prepareMatchDeviceList() {
        // ExtMatchData is also built in createModelCoreData and syncLayoutHelperConfig, each time
        // as a separate instance with its own init.
        ExtMatchData match = new ExtMatchData();
        CoreMediaEntity m = new CoreMediaEntity();
        match.init();
        m.init();
        match.callCoreCoreOnce();
        match.prepareMatchStep();
        match.spinFive();
        m.runMediaStageQ();
        m.runMediaStageR();
    }

    private void buildBrowserFileConfig() {
        ProContactEntity contact = new ProContactEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        contact.init();
        m.init();
        contact.prepareContactStep();
        contact.clearVipEdit();
        contact.mergeExtMatch();
        contact.triggerPrivacy();
        m.runMediaStageE();
        m.runMediaStageN();
        m.pauseMediaC();
        m.runMediaStageS();
    }

    private void syncChartOrderList() {
        // processChartDeviceList uses GenContactData too, but calls pauseCycleC after its load and
        // update steps, whereas this routine calls it first.
        GenContactData contact = new GenContactData();
        CoreMediaEntity m = new CoreMediaEntity();
        contact.init();
        m.init();
        contact.pauseCycleC();
        contact.groupSyncCycle();
        contact.checkTermsCycle();
        contact.privacyFetchCycle();
        contact.finishContactCycle();
        m.pauseMediaA();
        m.runMediaStageM();
    }

    private void initSensorCameraData() {
        XmLoginData login = new XmLoginData();
        CoreMediaEntity m = new CoreMediaEntity();
        login.init();
        m.init();
        login.syncFilterDouble();
        login.syncGroupApi();
        login.pauseMedium();
        login.waitBriefly();
        login.refreshContactList();
        m.runMediaStageR();
        m.syncMediaState();
        m.runMediaStageP();
        m.pauseMediaC();
    }

    private void fetchOrderToolsCache() {
        // The cache is read before it is written, on the same instance.
        CoreCoreData core = new CoreCoreData();
        CoreMediaEntity m = new CoreMediaEntity();
        core.init();
        m.init();
        core.loadCoreOrder();
        core.fetchCoreTools();
        core.readCoreCache();
        core.writeCoreCache();
        m.runMediaStageS();
        m.syncMediaState();
    }

    private void buildReportBrowserDetail() {
        // Six server steps run on one AuxServerEntity before the two media stages.
        AuxServerEntity server = new AuxServerEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        server.init();
        m.init();
        server.runServerJson();
        server.runServerRepeat();
        server.runServerProbe();
        server.runServerExt();
        server.runServerCache();
        server.runServerEncode();
        m.runMediaStageM();
        m.runMediaStageT();
    }

    private void createModelCoreData() {
        ExtMatchData match = new ExtMatchData();
        CoreMediaEntity m = new CoreMediaEntity();
        match.init();
        m.init();
        match.callGenContactTwice();
        match.callAppSessionOnce();
        match.buildMatchStep();
        match.callAppGroupTwice();
        match.spinOne2();
        m.runMediaStageJ();
        m.runMediaStageL();
        m.runMediaStageQ();
        m.runMediaStageT();
    }

    private void fetchOrderLogDetail() {
        // Three home sequences run in privacy, login, session order before the media calls.
        VipHomeEntity home = new VipHomeEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        home.init();
        m.init();
        home.runPrivacySequence();
        home.runLoginSequence();
        home.runSessionSequence();
        m.pauseMediaA();
        m.runMediaStageG();
        m.runMediaStageE();
    }

    private void processChartDeviceList() {
        GenContactData contact = new GenContactData();
        CoreMediaEntity m = new CoreMediaEntity();
        contact.init();
        m.init();
        contact.dataLoadCycle();
        contact.privacyUpdateCycle();
        contact.pauseCycleC();
        contact.finishContactCycle();
        m.runMediaStageM();
        m.runMediaStageO();
    }

    private void syncLayoutHelperConfig() {
        // Last of the fourteen creation routines; it ends with runMediaStageA on its own media
        // object.
        ExtMatchData match = new ExtMatchData();
        CoreMediaEntity m = new CoreMediaEntity();
        match.init();
        m.init();
        match.callBaseStyleOnce();
        match.callProContactOnce();
        match.callAppGroupOnce();
        match.callAppTermsTwice();
        m.runMediaStageQ();
        m.runMediaStageO();
        m.runMediaStageA();
    }
}

/*
 * Sets up an activity screen whose layout and views are looked up by resource name, runs a fixed
 * series of setup helpers, and wires an action button and a retry button. An action click reads
 * the text input, checkbox, spinner and radio group, calls one of two helpers depending on the
 * checkbox, shows a summary, and saves type, mode and a timestamp to SharedPreferences. It then
 * shows the progress view and, after a short random delay on a worker thread, resets the status on
 * the UI thread. onResume reads those saved values back into the status text. Each helper builds
 * its own fresh pair of objects, so apart from the preferences file no state is shared between
 * helpers or calls.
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

public class VipThemeScoreActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the content view is then left
        // unset, and the later code depends on the id and null checks before it touches any view.
        int layoutResId = getResources().getIdentifier("vip_activity_theme_score", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("VipThemeScoreActivity", "Layout not found: vip_activity_theme_score");
        }
        // A missing intent or missing "scene" extra leaves scene null, which is logged and shown
        // as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("VipThemeScoreActivity", "VipThemeScoreActivity created, scene=" + ((scene != null) ? scene : "default"));
        // These helpers run once per creation in this fixed order; processPlayerConfigConfig and
        // attachApiLocationList are called again later from onResume and the click handlers.
        processPlayerConfigConfig();
        attachApiLocationList();
        startCacheSystemList();
        processTokenComponentInfo();
        fetchClientComponentStatus();
        prepareModelChartDetail();
        buildContactCoreCache();
        processSettingLayoutConfig();
        loadSocketDeviceEntity();
        syncTextCameraConfig();
        buildGroupResultStatus();
        buildEditListStatus();
        attachSearchFontConfig();
        prepareExtensionResultInfo();
        refreshViewTokenList();
        loadEntityFilterList();
        // Each id is 0 when the layout defines no view of that name, and a 0 id leads to a null
        // view reference below.
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idType = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The casts require that views with these ids really are of the cast types, since this
        // code is not inside any try block.
        final TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = (idEnable != 0) ? (CheckBox) findViewById(idEnable) : null;
        final Spinner sp = (idType != 0) ? (Spinner) findViewById(idType) : null;
        final RadioGroup rg = (idMode != 0) ? (RadioGroup) findViewById(idMode) : null;
        // Bound to the main looper, so runnables posted from the worker thread run on the UI
        // thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array gives the anonymous classes a counter they can change, because
        // captured locals must be effectively final; it is only read and written on the main
        // thread, so it needs no locking.
        final int[] clickSeq = new int[1];
        // This is the same private preferences file that onResume reads.
        final SharedPreferences prefs = getSharedPreferences("VipThemeScoreActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume runs right after onCreate and sets the status text again, so this scene
            // text is replaced by "idle" or by the last saved action.
            tv.setText((scene == null) ? "default" : scene);
        }
        if (sp != null) {
            // The spinner has three fixed entries, and the selected entry's string is what gets
            // saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {
                "alpha", "beta", "gamma"
            });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (idAction != 0) {
            final View btnAction = findViewById(idAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input view gives an empty value and a missing checkbox
                            // counts as unchecked, so the handler still runs without those views.
                            String value = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // mid is View.NO_ID when there is no group or nothing is checked, so
                            // mode stays "none". If rb_a has no resource, idRbA is 0, which no
                            // checked id ever equals.
                            int mid = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (mid == idRbA) {
                                mode = "A";
                            } else if (mid == idRbB) {
                                mode = "B";
                            }
                            // The checkbox state decides which of the two helpers runs on each
                            // click.
                            if (enabled) {
                                VipThemeScoreActivity.this.processPlayerConfigConfig();
                            } else {
                                VipThemeScoreActivity.this.attachApiLocationList();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The progress view is shown here and hidden only by the delayed post
                            // below. Repeated clicks start extra worker threads, but only the
                            // latest click's one hides it.
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // later, so a following onResume reads these values even before the
                            // write finishes.
                            prefs.edit()
                                 .putString("last_type", type)
                                 .putString("last_mode", mode)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();
                            // Simulated work off the main thread, then reset the status on the UI thread.
                            final int seq = ++clickSeq[0];
                            // seq holds this click's number. After three clicks, for example, only
                            // the runnable carrying seq 3 matches clickSeq[0].
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms, because Math.random() is
                                        // below 1 and the product is cut to an int of 0 to 399. An
                                        // interrupt only ends the sleep early; the reset is still
                                        // posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A later click has already raised clickSeq[0], so an
                                            // older worker's reset is dropped. This stops it from
                                            // clearing the status or hiding progress while the
                                            // newer work is still pending.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("VipThemeScoreActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception is only logged. Changes already made, such as the
                            // status text, the visible progress view or a saved preference, stay
                            // in place.
                            Log.w("VipThemeScoreActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs attachApiLocationList, whatever the checkbox
                            // state. It does not show progress or save preferences.
                            VipThemeScoreActivity.this.attachApiLocationList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipThemeScoreActivity", "Retry failed: " + e.getMessage());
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
            // onResume runs on the first launch as well, so processPlayerConfigConfig runs at
            // least twice when the activity starts, once from onCreate and once here.
            processPlayerConfigConfig();
            SharedPreferences prefs = getSharedPreferences("VipThemeScoreActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved. The status then reads "idle";
            // otherwise it reads, for example, "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept its references only in
            // local variables.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                String msg = (ts > 0L) ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tv.setText(msg);
            }
        } catch (Exception e) {
            Log.w("VipThemeScoreActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs from onCreate, from every onResume, and from action clicks with the checkbox on. Each
     * call creates new objects and calls init on both before any other step. It then runs the
     * first object's steps followed by the second's.
     */
    private void processPlayerConfigConfig() {
        CoreHtmlEntity n = new CoreHtmlEntity();
        XmNotifyEntity m = new XmNotifyEntity();
        n.init();
        m.init();
        n.loadLocationSnapshot();
        n.warmUpPrimaryCache();
        n.applySettingsProfile();
        n.scheduleRetryTask();
        n.reconcileSessionData();
        m.idleSpin();
        m.refreshVipGraph();
        m.refreshPlayerBundle();
    }

    /**
     * Runs from onCreate, from action clicks with the checkbox off, and from every retry click. It
     * uses the same pattern: new instances, both init calls first, then a fixed order of steps.
     */
    private void attachApiLocationList() {
        ModUtilsEntity d = new ModUtilsEntity();
        XmNotifyEntity m = new XmNotifyEntity();
        d.init();
        m.init();
        d.searchSqlPass();
        d.chartPass();
        d.syncDetailPass();
        d.splashPass();
        d.authPass();
        m.refreshDeviceState();
        m.syncVipGraph();
        m.refreshAppResult();
        m.refreshColorTheme();
    }

    /**
     * Called only once, from onCreate. Both objects are initialized before their steps run in a
     * fixed order.
     */
    private void startCacheSystemList() {
        CoreInfoEntity x = new CoreInfoEntity();
        XmNotifyEntity m = new XmNotifyEntity();
        x.init();
        m.init();
        x.warmClientPool();
        x.issueToken();
        x.stageBuffer();
        x.groupItems();
        m.refreshAuxClient();
        m.refreshNotifyCache();
    }

    private void processTokenComponentInfo() {
        // This ModUtilsEntity is a separate instance from the one in attachApiLocationList, so
        // syncDetailPass runs on a different object in each helper.
        ModUtilsEntity j = new ModUtilsEntity();
        XmNotifyEntity m = new XmNotifyEntity();
        j.init();
        m.init();
        j.splashIdle();
        j.noopStep();
        j.syncDetailPass();
        m.syncPlayerSettings();
        m.idleStep();
        m.refreshChartFeed();
        m.idleTick();
    }

    /**
     * Called only once, from onCreate. The auxiliary connect call comes before the two auth checks
     * in this sequence.
     */
    private void fetchClientComponentStatus() {
        ProSearchEntity d = new ProSearchEntity();
        XmNotifyEntity m = new XmNotifyEntity();
        d.init();
        m.init();
        d.connectAuxClient();
        d.checkAuxAuth();
        d.verifyCoreAuth();
        d.formatAppText();
        d.locateProfile();
        m.syncMainConfig();
        m.refreshAuxClient();
    }

    /**
     * Called once from onCreate. The three group steps run in order on one freshly initialized
     * instance.
     */
    private void prepareModelChartDetail() {
        BaseGroupData data = new BaseGroupData();
        XmNotifyEntity m = new XmNotifyEntity();
        data.init();
        m.init();
        data.prepareGroupModel();
        data.loadGroupChart();
        data.applyGroupDetail();
        m.syncProRules();
        m.syncProSettingFlow();
        m.refreshGraphFeed();
    }

    /**
     * Called once from onCreate. Six AppListData steps run in order, followed by four steps on the
     * second object.
     */
    private void buildContactCoreCache() {
        AppListData h = new AppListData();
        XmNotifyEntity m = new XmNotifyEntity();
        h.init();
        m.init();
        h.flushPlayerChain();
        h.homeChain();
        h.doubleClientChain();
        h.idleRound();
        h.delayRound();
        h.recurseSelf();
        m.syncPlayerInfo();
        m.idleStep();
        m.refreshNotifyCache();
        m.syncMainConfig();
    }

    /**
     * Called once from onCreate. Both objects are initialized first, then the chart steps run
     * before the two steps on y.
     */
    private void processSettingLayoutConfig() {
        XmChartEntity x = new XmChartEntity();
        XmNotifyEntity y = new XmNotifyEntity();
        x.init();
        y.init();
        x.pauseOneTickChart();
        x.runAdapterChartChain();
        x.pauseTwoTicksChart();
        y.syncProRules();
        y.idleWait();
    }

    /**
     * Called once from onCreate. The four session steps run in order before the two steps on the
     * second object.
     */
    private void loadSocketDeviceEntity() {
        VipSessionData g = new VipSessionData();
        XmNotifyEntity m = new XmNotifyEntity();
        g.init();
        m.init();
        g.syncModuleState();
        g.drainDeviceQueue();
        g.scheduleViewRefresh();
        g.notifyServer();
        m.syncVipPlayer();
        m.refreshAdapter();
    }

    /**
     * Called once from onCreate. Four GenColorData steps are followed by four steps on z.
     */
    private void syncTextCameraConfig() {
        GenColorData e = new GenColorData();
        XmNotifyEntity z = new XmNotifyEntity();
        e.init();
        z.init();
        e.syncColorText();
        e.applyCameraColor();
        e.updateColorConfig();
        e.runTextCycle();
        z.syncVipSettingState();
        z.refreshAdapter();
        z.refreshColorTheme();
        z.syncGroupData();
    }

    /**
     * Called once from onCreate. The authorize step comes first among the three XmGroupData calls.
     */
    private void buildGroupResultStatus() {
        XmGroupData c = new XmGroupData();
        XmNotifyEntity m = new XmNotifyEntity();
        c.init();
        m.init();
        c.authorize();
        c.pauseShort();
        c.fetchSplash();
        m.syncVipApi();
        m.idleTick();
    }

    /**
     * Called once from onCreate. Six AuxChatEntity steps run in order, then three steps on the
     * second object.
     */
    private void buildEditListStatus() {
        AuxChatEntity l = new AuxChatEntity();
        XmNotifyEntity m = new XmNotifyEntity();
        l.init();
        m.init();
        l.pauseOne();
        l.runAdapterSync();
        l.runModSystemSync();
        l.syncAdapterTwice();
        l.pauseThree();
        l.runResultSync();
        m.refreshVipHtml();
        m.refreshProLocation();
        m.syncVipSetting();
    }

    /**
     * Called once from onCreate. The three settings steps run before the three steps on the second
     * object.
     */
    private void attachSearchFontConfig() {
        VipSettingData g = new VipSettingData();
        XmNotifyEntity m = new XmNotifyEntity();
        g.init();
        m.init();
        g.applyThemeView();
        g.setupCamera();
        g.mountComponents();
        m.refreshDeviceState();
        m.syncPlayerSettings();
        m.refreshCacheCard();
    }

    /**
     * Called once from onCreate. Five AppDetailData steps run in order, then two steps on the
     * second object.
     */
    private void prepareExtensionResultInfo() {
        AppDetailData f = new AppDetailData();
        XmNotifyEntity m = new XmNotifyEntity();
        f.init();
        m.init();
        f.refreshSettingsSync();
        f.refreshVipSettingsDetail();
        f.syncTextDetail();
        f.idleFour();
        f.refreshCameraDetail();
        m.refreshAdapter();
        m.refreshVipGraph();
    }

    private void refreshViewTokenList() {
        // Called once from onCreate. Its ModSystemEntity is separate from the one in
        // loadEntityFilterList.
        ModSystemEntity h = new ModSystemEntity();
        XmNotifyEntity m = new XmNotifyEntity();
        h.init();
        m.init();
        h.runTokenChain();
        h.runClientChain();
        h.flushClientStep();
        h.pingSplashTwice();
        h.runReportChain();
        h.idleStepB();
        m.refreshSplash();
        m.syncVipSetting();
        m.refreshChartCache();
        m.refreshGroupMain();
    }

    private void loadEntityFilterList() {
        // Called last in onCreate with its own new ModSystemEntity. runReportChain and
        // pingSplashTwice therefore run on two different instances during each creation.
        ModSystemEntity h = new ModSystemEntity();
        XmNotifyEntity m = new XmNotifyEntity();
        h.init();
        m.init();
        h.runReportChain();
        h.flushReportStep();
        h.pingSplashTwice();
        h.idleStepA();
        m.syncNotifyState();
        m.refreshColorTheme();
        m.syncDeviceInfo();
        m.refreshChartFeed();
    }
}

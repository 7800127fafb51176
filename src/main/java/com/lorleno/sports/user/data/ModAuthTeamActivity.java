/*
 * Shows a screen whose layout and views are looked up by resource name at run time, so a name that
 * does not resolve leaves its view null and the code skips it. onCreate runs twelve helper
 * routines, each of which builds fresh helper objects and calls init on both before their other
 * methods. It then wires an action button and a retry button. The action button reads the form
 * controls, saves the chosen type, mode and a timestamp to a private SharedPreferences file, and
 * shows a progress view that a delayed main-thread callback hides. onResume reads the saved values
 * back into the status text.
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

public class ModAuthTeamActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. The activity then carries on with
        // no content view, so the lookups below find nothing, and each use of a view is guarded by
        // a null check.
        int layoutId = getResources().getIdentifier("mod_activity_auth_team", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("ModAuthTeamActivity", "Layout not found: mod_activity_auth_team");

        String scene = null;

        if (getIntent() != null) scene = getIntent().getStringExtra("scene");

        // A missing extra is shown as "default" both here and in the status text.
        Log.d("ModAuthTeamActivity", "ModAuthTeamActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper creates its own new objects, so these calls share no state with one another.
        // renderGraphSearchCache runs again from onResume right after onCreate, and the buttons
        // can also call it and startSearchAuthEntity.
        renderGraphSearchCache();
        startSearchAuthEntity();
        buildChatModuleStatus();
        syncPrivacyVideoList();
        loadViewHomeDetail();
        updateLoginModuleConfig();
        initViewTextList();
        applyAboutHelpConfig();
        initMessageBaseEntity();
        bindFontAudioConfig();
        prepareCoreHtmlCache();
        setupHtmlManagerEntity();

        int idBtnAction    = getResources().getIdentifier("btn_action", "id", getPackageName());

        int idTvStatus     = getResources().getIdentifier("tv_status", "id", getPackageName());

        int idProgress     = getResources().getIdentifier("progress_loading", "id", getPackageName());

        int idEtInput      = getResources().getIdentifier("et_input", "id", getPackageName());

        int idCbEnable     = getResources().getIdentifier("cb_enable", "id", getPackageName());

        int idBtnRetry     = getResources().getIdentifier("btn_retry", "id", getPackageName());

        int idSpType       = getResources().getIdentifier("sp_type", "id", getPackageName());

        int idRgMode       = getResources().getIdentifier("rg_mode", "id", getPackageName());

        int idRbA          = getResources().getIdentifier("rb_a", "id", getPackageName());

        int idRbB          = getResources().getIdentifier("rb_b", "id", getPackageName());

        // When an id resolved to 0, findViewById is not called and the reference stays null.
        TextView tvStatus         = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;

        View progressLoading      = (idProgress != 0) ? findViewById(idProgress) : null;

        EditText etInput          = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;

        CheckBox cbEnable         = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;

        Spinner spType            = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;

        RadioGroup rgMode         = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The one-element array lets the anonymous listeners below increment a counter, because
        // captured locals cannot be reassigned. The counter numbers clicks so that only the latest
        // click's callback changes the screen.
        final int[] clickSeq = new int[1];

        // onResume opens the same file by name to read back what the action button saves here.
        final SharedPreferences sp = getSharedPreferences("ModAuthTeamActivity", MODE_PRIVATE);

        // On a fresh start this text is short-lived, because onResume runs after onCreate and
        // replaces it with the saved summary or "idle".
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");

        if (spType != null) {
            // The spinner offers three fixed strings, and the selected one's text becomes the
            // saved type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spType.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);

            final View btnActionRef = btnAction;

            if (btnActionRef != null) {
                btnActionRef.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = (etInput != null) ? etInput.getText().toString() : "";

                            boolean enabled  = (cbEnable != null) && cbEnable.isChecked();

                            String selType   = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";

                            int checked      = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;

                            // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is
                            // checked. A button name that did not resolve gives an id of 0, so
                            // neither case matches and the mode is "none".
                            String selMode   = (checked == idRbA) ? "A" : (checked == idRbB) ? "B" : "none";

                            // The checkbox decides which of the two helpers the click runs.
                            if (enabled) {
                                renderGraphSearchCache();
                            } else {
                                startSearchAuthEntity();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled +
                                        " type=" + selType + " mode=" + selMode);
                            }

                            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);

                            // apply updates the in-memory values at once and writes to disk in the
                            // background, so a later onResume reads the latest click.
                            sp.edit()
                                    .putString("last_type", selType)
                                    .putString("last_mode", selMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // For example, two quick clicks take seq 1 and then seq 2. When the
                            // first callback runs, clickSeq[0] is already 2, so it returns without
                            // hiding the progress view that the second click still owns.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus 0 to 399, so 200 to 599 ms. An
                                        // interruption is ignored and the post below still
                                        // happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }

                                    // Views may only be changed on the main thread, so the
                                    // background thread hands the update to a handler bound to the
                                    // main looper.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("ModAuthTeamActivity ready");

                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception ex) {
                            // Any exception in the click is logged with its message, so a failed
                            // click does not end the activity.
                            Log.w("ModAuthTeamActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);

            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only this helper and the status text; it leaves the
                            // saved values and the progress view as they are.
                            startSearchAuthEntity();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ModAuthTeamActivity", "Retry failed: " + ex.getMessage());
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
            renderGraphSearchCache();
            SharedPreferences sp = getSharedPreferences("ModAuthTeamActivity", MODE_PRIVATE);
            // A timestamp of 0 means nothing was saved yet, which shows "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate kept its references in locals, not
            // fields.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;

            if (tvStatus != null)
                tvStatus.setText((ts > 0) ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");

        } catch (Exception ex) {
            Log.w("ModAuthTeamActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is ticked.
     * Each call builds new instances and runs init on both before the other calls.
     */
    private void renderGraphSearchCache() {
        ModHelpEntity entity = new ModHelpEntity();
        XmListEntity xmListEntity = new XmListEntity();
        entity.init();
        xmListEntity.init();
        entity.runStyleHelpChain();
        entity.runSplashChain();
        entity.runSearchHelpChain();
        xmListEntity.flushComponents();
        xmListEntity.resetManager();
        xmListEntity.layoutPass();

    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from the retry
     * button.
     */
    private void startSearchAuthEntity() {
        GenDeviceData genDeviceData = new GenDeviceData();
        XmListEntity xmListEntity = new XmListEntity();
        genDeviceData.init();
        xmListEntity.init();
        genDeviceData.loadDeviceProfile();
        genDeviceData.scanDeviceBus();
        genDeviceData.resetDeviceBuffer();
        genDeviceData.closeDeviceChannel();
        xmListEntity.reloadAbout();
        xmListEntity.syncApiBatch();

    }

    /**
     * This helper and all those below it are called only from onCreate. Each does its work on
     * local objects and returns nothing.
     */
    private void buildChatModuleStatus() {
        AppSessionData appSessionData = new AppSessionData();
        XmListEntity xmListEntity = new XmListEntity();
        appSessionData.init();
        xmListEntity.init();
        appSessionData.prepareVipSession();
        appSessionData.prepareSettingsA();
        appSessionData.prepareApiState();
        appSessionData.prepareModelState();
        appSessionData.prepareNotifyState();
        xmListEntity.pollAbout();
        xmListEntity.moduleSync();
        xmListEntity.pushApi();
    }

    /**
     * The five media steps run in a fixed order before the four list steps.
     */
    private void syncPrivacyVideoList() {
        ExtMediaEntity extMediaEntity = new ExtMediaEntity();
        XmListEntity xmListEntity = new XmListEntity();
        extMediaEntity.init();
        xmListEntity.init();
        extMediaEntity.reconcileDevices();
        extMediaEntity.primeSensors();
        extMediaEntity.waitBriefly();
        extMediaEntity.syncDeviceState();
        extMediaEntity.cascadeReplay();
        xmListEntity.sensorPass();
        xmListEntity.applySettings();
        xmListEntity.searchBase();
        xmListEntity.applyFilter();
    }

    /**
     * The chat entity's four relay calls finish before any list call.
     */
    private void loadViewHomeDetail() {
        VipChatEntity vipChatEntity = new VipChatEntity();
        XmListEntity xmListEntity = new XmListEntity();
        vipChatEntity.init();
        xmListEntity.init();
        vipChatEntity.relayGenComponentOnce();
        vipChatEntity.relayStyleOnce();
        vipChatEntity.relayLayoutTwice();
        vipChatEntity.relayOrderThrice();
        xmListEntity.breathe();
        xmListEntity.filterMod();
        xmListEntity.idleTick();
        xmListEntity.sensorScan();
    }

    /**
     * The cache data's four runs come before the list's netSync and resetManager.
     */
    private void updateLoginModuleConfig() {
        ExtCacheData extCacheData = new ExtCacheData();
        XmListEntity xmListEntity = new XmListEntity();
        extCacheData.init();
        xmListEntity.init();
        extCacheData.runAboutCycle();
        extCacheData.runListOnce();
        extCacheData.runStyleOnce();
        extCacheData.runSplashTwice();
        xmListEntity.netSync();
        xmListEntity.resetManager();
    }

    /**
     * The component is initialised, bound and committed in that order, then the list goes through
     * its four calls.
     */
    private void initViewTextList() {
        GenComponentEntity genComponentMode = new GenComponentEntity();
        XmListEntity xmListEntity = new XmListEntity();
        genComponentMode.init();
        xmListEntity.init();
        genComponentMode.initComponentState();
        genComponentMode.bindComponentViews();
        genComponentMode.commitComponentState();
        xmListEntity.pause();
        xmListEntity.layoutPass();
        xmListEntity.settle();
        xmListEntity.cacheWarm();
    }

    /**
     * This helper uses its own AppSettingEntity instance, separate from the one
     * bindFontAudioConfig builds.
     */
    private void applyAboutHelpConfig() {
        AppSettingEntity appSettingEntity = new AppSettingEntity();
        XmListEntity xmListEntity = new XmListEntity();
        appSettingEntity.init();
        xmListEntity.init();
        appSettingEntity.indexSplashAssets();
        appSettingEntity.checkNetworkStatus();
        appSettingEntity.emptyHook();
        xmListEntity.coolDown();
        xmListEntity.probeDevice();
    }

    /**
     * searchBase on the list also appears in syncPrivacyVideoList and bindFontAudioConfig, each
     * time on a new list object.
     */
    private void initMessageBaseEntity() {
        BaseOrderData baseOrderMode = new BaseOrderData();
        XmListEntity xmListEntity = new XmListEntity();
        baseOrderMode.init();
        xmListEntity.init();
        baseOrderMode.spinColorData();
        baseOrderMode.spinAndReportStatus();
        baseOrderMode.spinSessionTwice();
        baseOrderMode.spinCacheSync();
        xmListEntity.searchBase();
        xmListEntity.hold();
        xmListEntity.filterMod();
    }

    /**
     * The five setting calls run before the three list calls, on a new AppSettingEntity separate
     * from applyAboutHelpConfig's.
     */
    private void bindFontAudioConfig() {
        AppSettingEntity appSettingEntity = new AppSettingEntity();
        XmListEntity xmListEntity = new XmListEntity();
        appSettingEntity.init();
        xmListEntity.init();
        appSettingEntity.exportUsageLog();
        appSettingEntity.invalidateSessionKey();
        appSettingEntity.recordCoreReport();
        appSettingEntity.refreshSettingsCache();
        appSettingEntity.resolveRouteTable();
        xmListEntity.deviceRelay();
        xmListEntity.coolDown();
        xmListEntity.searchBase();
    }

    /**
     * The common data's three calls come before the list's pause and drainApi.
     */
    private void prepareCoreHtmlCache() {
        ExtCommonData extCommonData = new ExtCommonData();
        XmListEntity xmListEntity = new XmListEntity();
        extCommonData.init();
        xmListEntity.init();
        extCommonData.loadExtCache();
        extCommonData.idleLoop1b();
        extCommonData.updateProStyle();
        xmListEntity.pause();
        xmListEntity.drainApi();
    }

    /**
     * Last of the onCreate helpers: the five search-data calls run before coolDown and entityPass
     * on the list.
     */
    private void setupHtmlManagerEntity() {
        BaseSearchData baseSearchData = new BaseSearchData();
        XmListEntity xmListEntity = new XmListEntity();
        baseSearchData.init();
        xmListEntity.init();
        baseSearchData.reloadCacheConfig();
        baseSearchData.refreshNetworkState();
        baseSearchData.sessionRefresh();
        baseSearchData.flushOrderQueue();
        baseSearchData.cacheRefresh();
        xmListEntity.coolDown();
        xmListEntity.entityPass();
    }
}

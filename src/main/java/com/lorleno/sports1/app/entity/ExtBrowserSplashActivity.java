/*
 * Shows a screen whose layout and views are all looked up by resource name at runtime. It reads an
 * optional "scene" extra and then runs a fixed series of private helpers. Each helper builds two
 * fresh objects, calls init on both, and calls a fixed sequence of methods on them, keeping
 * nothing afterwards. The action button reads the optional input views, saves the choice to
 * SharedPreferences, and shows progress until a delayed callback on the main thread clears it. A
 * shared click counter lets only the newest click's callback update the screen, and onResume reads
 * the saved values back into the status text.
 */
package com.lorleno.sports1.app.entity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ExtBrowserSplashActivity extends android.app.Activity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. The screen then has no
        // content view, so every later findViewById yields null and each view use below is guarded
        // against that.
        int layoutId = getResources().getIdentifier(
                "ext_activity_browser_splash", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ExtBrowserSplashActivity", "Layout not found: ext_activity_browser_splash");
        }
        // The scene falls back to "default" both when there is no intent and when the extra is
        // absent. It is only shown until onResume replaces the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        if (scene == null) scene = "default";
        android.util.Log.d("ExtBrowserSplashActivity", "ExtBrowserSplashActivity created, scene=" + scene);

        // These helpers run synchronously on the main thread, in this order, before any listener
        // is attached. The second group follows only after all of the first group have returned.
        attachCameraGroupCache();
        syncModuleTextConfig();
        loadCacheFileList();
        syncSessionBrowserCache();
        updateCacheSplashCache();
        updateClientPrivacyConfig();
        bindGridColorConfig();
        renderCommonOrderCache();

        buildManagerGraphData();
        refreshEntitySortDetail();
        fetchFilterDbCache();
        createAppWebCache();
        prepareDeviceCacheData();

        // Resolve view ids by name
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the resource is missing, and the view is then treated as absent.
        // idRadioA and idRadioB are never turned into views; they are only compared against the
        // checked id in the click handler.
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the named id belongs to a view of that type in the inflated layout.
        final TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = (idCheck != 0) ? (CheckBox) findViewById(idCheck) : null;
        final Spinner sp = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rg = (idRadioGroup != 0) ? (RadioGroup) findViewById(idRadioGroup) : null;

        // The handler posts to the main looper, so code queued from the background thread may
        // touch views.
        final Handler hHandler = new Handler(Looper.getMainLooper());
        // A one-element array acts as a mutable counter the anonymous classes can share. It is
        // only incremented in onClick and only read in the posted runnable, both of which run on
        // the main thread.
        final int[] clickSeq = new int[1];

        // onResume opens this same preference file, so the keys written here are what it displays.
        final SharedPreferences prefs = getSharedPreferences("ExtBrowserSplashActivity", MODE_PRIVATE);

        if (tv != null) tv.setText(scene);
        if (sp != null) {
            // The spinner always offers these three fixed strings; the selected one's toString
            // becomes last_type.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(arrayAdapter);
        }
        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) {
                // capture immutable references for inner class
                final TextView tvRef = tv;
                final View progressRef = progress;
                final EditText etRef = et;
                final CheckBox cbRef = cb;
                final Spinner spRef = sp;
                final RadioGroup rgRef = rg;

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // With no EditText, input is the empty string, and flag is false
                            // without a CheckBox.
                            String input = (etRef != null) ? etRef.getText().toString() : "";
                            boolean flag = (cbRef != null) && cbRef.isChecked();
                            String type = "none";
                            if (spRef != null && spRef.getSelectedItem() != null) {
                                type = spRef.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // NO_ID is -1, which matches neither radio id even when one lookup
                            // returned 0. So mode stays "none" when no button is checked or no
                            // group exists, and becomes "B" when checkedId equals idRadioB.
                            int checkedId = (rgRef != null) ? rgRef.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == idRadioA) mode = "A";
                            else if (checkedId == idRadioB) mode = "B";

                            // The checkbox decides which single helper runs again on each click.
                            if (flag) {
                                attachCameraGroupCache();
                            } else {
                                syncModuleTextConfig();
                            }
                            if (tvRef != null) {
                                tvRef.setText("Action: " + input + " enable=" + flag + " type=" + type + " mode=" + mode);
                            }
                            // The progress view stays visible until the callback belonging to the
                            // newest click hides it.
                            if (progressRef != null) progressRef.setVisibility(View.VISIBLE);

                            // Save last action
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulated async finish
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 + (0..399) ms, that is 200 to 599 ms,
                                        // because the cast truncates a value in [0, 400).
                                        Thread.sleep(200 + (int)(Math.random()*400));
                                    } catch (InterruptedException ignored) {}
                                    hHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A stale callback leaves the screen as the newer
                                            // click set it.
                                            if (seq != clickSeq[0]) return;
                                            if (tvRef != null) {
                                                tvRef.setText("ExtBrowserSplashActivity ready");
                                            }
                                            if (progressRef != null) progressRef.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catch covers only failures inside onClick on the main thread.
                            // Exceptions in the background thread or the posted runnable are not
                            // caught here.
                            android.util.Log.w("ExtBrowserSplashActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                final TextView tvRef = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns one helper and sets the status text. It leaves the
                            // progress view, the preferences and the click counter untouched.
                            syncModuleTextConfig();
                            if (tvRef != null) tvRef.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("ExtBrowserSplashActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also runs right after onCreate, so on first start this helper runs twice,
            // each time with new instances.
            attachCameraGroupCache();

            SharedPreferences prefs = getSharedPreferences("ExtBrowserSplashActivity", MODE_PRIVATE);
            // A default of 0 means no action has been saved yet, which selects the "idle" text.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again here because the activity keeps no view fields. A
            // missing id or layout simply skips the update.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            android.util.Log.w("ExtBrowserSplashActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Runs once from onCreate after the first group of helpers. It follows the same pattern as
     * every helper in this file: a new instance of one type plus a new XmNotifyEntity, init on
     * both first, then the fixed calls.
     */
    private void buildManagerGraphData() {
        CorePlayerEntity e6 = new CorePlayerEntity();
        XmNotifyEntity e7 = new XmNotifyEntity();
        e6.init();
        e7.init();
        e6.applySystemModule();
        e6.idleShort();
        e6.confirmAuth();
        e6.preparePlayer();
        e7.refreshSplash();
        e7.idleTock();
        e7.idleTick();
        e7.refreshAppChart();
    }

    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is ticked.
     * Because its objects are locals, no state carries over between these runs.
     */
    private void attachCameraGroupCache() {
        AppPrivacyData d0 = new AppPrivacyData();
        XmNotifyEntity e0 = new XmNotifyEntity();
        d0.init();
        e0.init();
        d0.pollDeviceSelf();
        d0.flushAuxTwo();
        d0.delayThree();
        d0.commitColorThree();
        d0.syncPluginOne();
        e0.syncMainConfig();
        e0.refreshPlayerLinks();
        e0.syncCoreAuth();
    }

    /**
     * Runs once from onCreate, after updateClientPrivacyConfig and before renderCommonOrderCache.
     */
    private void bindGridColorConfig() {
        ExtComponentEntity e5 = new ExtComponentEntity();
        XmNotifyEntity e6 = new XmNotifyEntity();
        e5.init();
        e6.init();
        e5.relayDevice();
        e5.prepareChat();
        e5.flushPairs();
        e5.retryForever();
        e5.idleWait();
        e5.reloadAuthState();
        e6.syncPlayerStats();
        e6.idleWait();
        e6.syncColorData();
        e6.refreshGridConfig();
    }

    /**
     * The last helper onCreate runs before it resolves view ids.
     */
    private void prepareDeviceCacheData() {
        ModSystemEntity e2 = new ModSystemEntity();
        XmNotifyEntity e3 = new XmNotifyEntity();
        e2.init();
        e3.init();
        e2.pingSplashTwice();
        e2.runTokenChain();
        e2.flushReportStep();
        e3.syncVipPlayer();
        e3.syncDeviceInfo();
        e3.syncMainConfig();
    }

    /**
     * Runs once from onCreate, between fetchFilterDbCache and prepareDeviceCacheData.
     */
    private void createAppWebCache() {
        BaseBaseEntity e4 = new BaseBaseEntity();
        XmNotifyEntity e5 = new XmNotifyEntity();
        e4.init();
        e5.init();
        e4.spinThree();
        e4.runReportRecursive();
        e4.runModUtils();
        e4.runTokenTwice();
        e4.runGroupTwice();
        e4.runDeviceCheck();
        e5.syncModMap();
        e5.refreshChartFeed();
        e5.refreshSplash();
    }

    /**
     * Runs once from onCreate, right after refreshEntitySortDetail.
     */
    private void fetchFilterDbCache() {
        BaseModuleData d1 = new BaseModuleData();
        XmNotifyEntity e1 = new XmNotifyEntity();
        d1.init();
        e1.init();
        d1.runTextSync();
        d1.runNotifySync();
        d1.pauseShort();
        d1.runStyleSync();
        d1.runCameraTick();
        d1.idleWait();
        e1.syncPlayerInfo();
        e1.syncVipPlugin();
    }

    /**
     * The final helper of the first group in onCreate, run just before buildManagerGraphData.
     */
    private void renderCommonOrderCache() {
        CoreAdapterEntity e8 = new CoreAdapterEntity();
        XmNotifyEntity e9 = new XmNotifyEntity();
        e8.init();
        e9.init();
        e8.refreshReportAndVip();
        e8.refreshPluginNet();
        e8.pauseAdapterC();
        e8.refreshPlayerAndPrivacy();
        e9.syncModMap();
        e9.idleWait();
    }

    /**
     * Runs once from onCreate as the third helper, before syncSessionBrowserCache.
     */
    private void loadCacheFileList() {
        VipPlayerEntity e1 = new VipPlayerEntity();
        XmNotifyEntity e2 = new XmNotifyEntity();
        e1.init();
        e2.init();
        e1.loadPlayerCache();
        e1.syncPlayerState();
        e1.refreshVipList();
        e1.flushPlayerData();
        e2.refreshToken();
        e2.syncMainConfig();
        e2.refreshVipHtml();
        e2.refreshPlayerBundle();
    }

    /**
     * Runs once from onCreate, right after buildManagerGraphData.
     */
    private void refreshEntitySortDetail() {
        XmChartEntity e0 = new XmChartEntity();
        XmNotifyEntity e1 = new XmNotifyEntity();
        e0.init();
        e1.init();
        e0.runDetailChartCycle();
        e0.pauseTwoTicksChart();
        e0.runGroupChartCycle();
        e0.runRecursiveChatCycle();
        e1.syncChatModule();
        e1.refreshAuxClient();
        e1.refreshDeviceState();
        e1.syncVipGraph();
    }


    /**
     * Runs once from onCreate, after updateCacheSplashCache.
     */
    private void updateClientPrivacyConfig() {
        GenColorData d2 = new GenColorData();
        XmNotifyEntity e2 = new XmNotifyEntity();
        d2.init();
        e2.init();
        d2.applyColorTheme();
        d2.loadColorData();
        d2.runDeviceRefresh();
        d2.mergeColorSet();
        d2.resetColorState();
        d2.syncColorConfig();
        e2.refreshVipGraph();
        e2.syncPrivacyState();
    }

    /**
     * Runs once from onCreate, after loadCacheFileList.
     */
    private void syncSessionBrowserCache() {
        ModChatData d3 = new ModChatData();
        XmNotifyEntity e3 = new XmNotifyEntity();
        d3.init();
        e3.init();
        d3.runHtmlCycle();
        d3.runApiPoll();
        d3.runTokenSync();
        e3.refreshChartFeed();
        e3.syncMainConfig();
        e3.refreshColorTheme();
    }

    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * unticked. Each call constructs and initialises its own pair of objects.
     */
    private void syncModuleTextConfig() {
        ModUtilsEntity e0 = new ModUtilsEntity();
        XmNotifyEntity e1 = new XmNotifyEntity();
        e0.init();
        e1.init();
        e0.syncPlayerPass();
        e0.cachePassOnce();
        e0.runSqlPass();
        e0.sqlPass();
        e1.refreshGroupMain();
        e1.idleWait();
        e1.refreshAppResult();
    }

    /**
     * Runs once from onCreate, after syncSessionBrowserCache and before updateClientPrivacyConfig.
     */
    private void updateCacheSplashCache() {
        AppListData d0 = new AppListData();
        XmNotifyEntity e0 = new XmNotifyEntity();
        d0.init();
        e0.init();
        d0.flushPlayerChain();
        d0.loadMainData();
        d0.loadModuleChain();
        d0.idleRound();
        e0.syncGroupData();
        e0.refreshAdapter();
    }

}

/*
 * Shows a detail screen whose layout and views are looked up by resource name at runtime, runs
 * twelve setup helpers, and wires an action button and a retry button. Each helper creates a fresh
 * pair of entity objects, calls init on both, then a fixed list of methods, and drops them. The
 * action button reads the form, calls one of two helpers depending on the checkbox, and shows a
 * summary and a progress view. It also saves type, mode and a timestamp to private preferences and
 * starts a background delay whose completion is posted to the main thread; a click counter lets
 * only the latest click hide the progress view. onResume reruns one helper and shows the last
 * saved action.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.content.Context;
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

public class BaseDetailWidgetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so the 0 check chooses between
        // setting the layout and logging an error; the view lookups below are guarded for that
        // case.
        int layoutId = getResources().getIdentifier("base_activity_detail_widget", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseDetailWidgetActivity", "Layout not found: base_activity_detail_widget");
        }

        // The scene extra may be absent; a null scene is logged and shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseDetailWidgetActivity", "BaseDetailWidgetActivity created, scene=" + (scene != null ? scene : "default"));
        // All twelve helpers run synchronously on the main thread in this order, so the view
        // lookups and listener wiring below start only after the last one returns.
        initNetworkServerStatus();
        refreshLogEntityEntity();
        buildBaseMediaStatus();
        syncScoreComponentList();
        prepareWidgetMessageInfo();
        syncAdapterDeviceDetail();
        bindNotifyGroupCache();
        processFeedbackMainStatus();
        createNotifySplashCache();
        renderLogTokenDetail();
        createMatchCoreList();
        renderChartCacheEntity();

        // Each missing id comes back as 0, and the matching view variable below then stays null;
        // every later use checks for null rather than failing.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the radio group's checked id to map the selection
        // to "A" or "B".
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView statusText = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText inputText = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableCheck = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Android views may only be changed on the main thread, so the background thread started
        // per click hands its view updates to this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous classes, which can capture only final locals, can
        // still increment it; it holds the number of the most recent click.
        final int[] clickSeq = new int[1];
        // Same preferences name and keys as read in onResume, so both places must change together.
        final SharedPreferences prefs = getSharedPreferences("BaseDetailWidgetActivity", Context.MODE_PRIVATE);

        if (statusText != null) {
            // onResume runs after onCreate and overwrites this text, so the scene text is shown
            // only until then.
            statusText.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // Three fixed choices; with an adapter set, the spinner selects the first item, so
            // type reads "alpha" unless the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: empty input, disabled, type
                            // "none".
                            String input = inputText != null ? inputText.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                ? typeSpinner.getSelectedItem().toString() : "none";
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: with no radio button checked, getCheckedRadioButtonId
                            // returns View.NO_ID (-1), which matches neither id, so mode is
                            // "none".
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // The chosen helper runs synchronously inside the click; if it throws,
                            // the catch below logs it and the status text, preferences and delay
                            // thread are all skipped.
                            if (enabled) {
                                BaseDetailWidgetActivity.this.initNetworkServerStatus();
                            } else {
                                BaseDetailWidgetActivity.this.refreshLogEntityEntity();
                            }
                            if (statusText != null) {
                                statusText.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background without blocking the click, so
                            // onResume may read values saved here on a later resume.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Pre-increment gives this click its own number, captured in seq for
                            // the staleness check after the delay.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the delay is 200 to 599
                                        // ms; for example 0.5 gives 200 + 200 = 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // An interrupt only falls through the catch, so the completion
                                    // is still posted.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: click 1 gets seq 1 and click 2 arrives
                                            // before it completes, setting clickSeq[0] to 2; click
                                            // 1's runnable then returns here, and the progress
                                            // view stays visible until click 2's runnable hides
                                            // it.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusText != null) {
                                                statusText.setText("BaseDetailWidgetActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // A null exception message is concatenated as the text "null".
                            Log.w("BaseDetailWidgetActivity", "Action failed: " + e.getMessage());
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
                            // Retry always calls refreshLogEntityEntity whatever the checkbox
                            // says, and leaves the progress view, preferences and click counter
                            // untouched.
                            BaseDetailWidgetActivity.this.refreshLogEntityEntity();
                            if (statusText != null) {
                                statusText.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseDetailWidgetActivity", "Retry failed: " + e.getMessage());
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
            // On first start onCreate has already called this helper, so it runs twice before the
            // screen is shown, and once more on each later resume.
            initNetworkServerStatus();
            SharedPreferences prefs = getSharedPreferences("BaseDetailWidgetActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 means no action was ever saved, which selects the "idle" text
            // instead of the last type and mode.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The views found in onCreate are locals there and are not kept, so the status view is
            // looked up again here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusText = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (statusText != null) {
                statusText.setText(lastTs > 0
                    ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode
                    : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseDetailWidgetActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is
     * checked; init runs on both objects before their other calls.
     */
    private void initNetworkServerStatus() {
        AuxSplashEntity other1 = new AuxSplashEntity();
        VipLayoutData other2 = new VipLayoutData();
        other1.init();
        other2.init();

        other1.syncSplashCache();
        other1.syncSplashApp();
        other1.idleSplashB();
        other1.syncSplashManager();

        other2.reloadProfileAbout();
        other2.applyLayoutProfile();
        other2.refreshLayoutState();
        other2.styleComponentUpdate();

    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked, and from retry,
     * so its calls run once per such event on fresh objects.
     */
    private void refreshLogEntityEntity() {
        AppSessionData other1 = new AppSessionData();
        VipLayoutData other2 = new VipLayoutData();
        other1.init();
        other2.init();

        other1.acknowledgeSessionMessages();
        other1.commitSessionData();
        other1.sleepSessionShort();
        other1.pruneSessionEntries();
        other1.rotateSessionKeys();

        other2.resetThemeData();
        other2.styleRefresh();
        other2.stopPluginData();

    }

    /**
     * Runs the three server-data calls, then the four layout-data calls, each on a new object
     * dropped on return.
     */
    private void buildBaseMediaStatus() {
        ProServerData other1 = new ProServerData();
        VipLayoutData other2 = new VipLayoutData();
        other1.init();
        other2.init();

        other1.loadAuxList();
        other1.idleTwo();
        other1.loadXmBase();

        other2.notifyProData();
        other2.prepareAboutData();
        other2.loadServerData();
        other2.syncProfileState();

    }

    /**
     * Runs four calls on a new ProDbEntity and then four on a new VipLayoutData, ending with
     * closeSession on that instance.
     */
    private void syncScoreComponentList() {
        ProDbEntity other1 = new ProDbEntity();
        VipLayoutData other2 = new VipLayoutData();
        other1.init();
        other2.init();

        other1.syncSplashBase();
        other1.idleSpinTick();
        other1.syncProfileChain();
        other1.replaySplashRows();

        other2.stopPluginData();
        other2.prepareAboutData();
        other2.syncProfileState();
        other2.closeSession();

    }

    private void prepareWidgetMessageInfo() {
        XmBaseData other1 = new XmBaseData();
        VipLayoutData other2 = new VipLayoutData();
        other1.init();
        other2.init();

        other1.themeExtensionChain();
        other1.pluginBatchChain();
        other1.pollPluginChain();

        other2.reloadProfileAbout();
        other2.flushCacheState();
        other2.syncProfileLayout();
        other2.loadHtmlView();

    }

    private void syncAdapterDeviceDetail() {
        XmBaseData other1 = new XmBaseData();
        VipLayoutData other2 = new VipLayoutData();
        other1.init();
        other2.init();

        other1.notifyChain();
        other1.syncTeamChain();
        other1.spinIdle();

        other2.noopLayout();
        other2.loadServerData();
        other2.resetThemeData();
        other2.loadAboutView();

    }

    private void bindNotifyGroupCache() {
        ProNotifyData other1 = new ProNotifyData();
        VipLayoutData other2 = new VipLayoutData();
        other1.init();
        other2.init();

        other1.loadVipApp();
        other1.loadVipLayout();
        other1.loadModScore();
        other1.idleFour();
        other1.loadApiList();
        other1.loadLocationAlt();

        other2.clearNetworkData();
        other2.idleComponent();
        other2.refreshApiState();

    }

    /**
     * Same create, init, call pattern as the other helpers, with four style calls before the two
     * layout calls.
     */
    private void processFeedbackMainStatus() {
        CoreStyleEntity mainEntity = new CoreStyleEntity();
        VipLayoutData componentEntity = new VipLayoutData();
        mainEntity.init();
        componentEntity.init();

        mainEntity.bindStyles();
        mainEntity.validateStyles();
        mainEntity.saveStyles();
        mainEntity.applyPadding();

        componentEntity.reloadProfileAbout();
        componentEntity.updateGridLayout();

    }

    private void createNotifySplashCache() {
        ModEditEntity other1 = new ModEditEntity();
        VipLayoutData other2 = new VipLayoutData();
        other1.init();
        other2.init();

        other1.loadEditState();
        other1.applyEditState();
        other1.saveEditState();

        other2.updateStatusData();
        other2.styleRefresh();
        other2.loadTextData();
        other2.idleProfile();

    }

    /**
     * Runs the four AuxListEntity chains in order before restoreComponentState and stopPluginData.
     */
    private void renderLogTokenDetail() {
        AuxListEntity other1 = new AuxListEntity();
        VipLayoutData other2 = new VipLayoutData();
        other1.init();
        other2.init();

        other1.runLocationChain();
        other1.runHtmlChain();
        other1.runEditRecursive();
        other1.runListChain();

        other2.restoreComponentState();
        other2.stopPluginData();

    }

    private void createMatchCoreList() {
        GenApiEntity other1 = new GenApiEntity();
        VipLayoutData other2 = new VipLayoutData();
        other1.init();
        other2.init();

        other1.syncExtInfo();
        other1.syncExtInfoTwice();
        other1.syncAppGridPw();
        other1.syncXmCommon();
        other1.syncAppGridL9();

        other2.prepareLayoutList();
        other2.refreshApiEntity();
        other2.idleComponent();

    }

    /**
     * Last helper run in onCreate; its calls all execute on the main thread, so the listener
     * wiring that follows waits for warmUpTwo, recurseForever and warmUpSmall to return.
     */
    private void renderChartCacheEntity() {
        GenManagerData other1 = new GenManagerData();
        VipLayoutData other2 = new VipLayoutData();
        other1.init();
        other2.init();

        other1.warmUpTwo();
        other1.recurseForever();
        other1.warmUpSmall();

        other2.flushSessionData();
        other2.flushCacheState();

    }
}

/*
 * Android screen that, on creation, inflates a layout found by name at runtime, runs fifteen
 * private helper sequences, then wires an action button and a retry button to views that may be
 * absent. Each helper builds two fresh objects, one of them always a VipLayoutData, calls init on
 * both and then a fixed list of their methods, so helpers share no objects with each other. The
 * action button reads the form, reruns one helper, saves the choices to private SharedPreferences
 * and starts a delayed background thread that resets the status on the main thread. onResume
 * reruns the first helper and shows the saved choices.
 */
package com.lorleno.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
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

public class AuxHomeDeviceActivity extends Activity {
    /**
     * Also run from onResume and from the action button when the checkbox is ticked, so it may run
     * many times per activity instance; it creates new objects each time, so no state carries over
     * between runs through this method.
     */
    private void syncMatchTermsStatus() {
        AuxChatData instance = new AuxChatData();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.runPluginChain();
        instance.runHtmlChain();
        instance.runGraphChain();
        instance.runNotifyChainC();
        activity.idleComponent();
        activity.syncXmBaseState();
    }

    /**
     * Shared by onCreate, by the action button when the checkbox is clear, and by the retry
     * button.
     */
    private void refreshImageServerInfo() {
        CoreStyleEntity instance = new CoreStyleEntity();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.animateStyles();
        instance.cacheStyles();
        instance.applyShadows();
        activity.releaseDetailData();
        activity.resetDetailState();
    }

    private void syncScoreMatchStatus() {
        ModComponentEntity instance = new ModComponentEntity();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.waitShort();
        instance.runAboutSequence();
        instance.runProfileShortSequence();
        instance.runSessionSequence();
        instance.runProfileSequence();
        instance.runBootSequence();
        activity.notifyProData();
        activity.styleRefresh();
    }

    private void setupSearchGuideConfig() {
        BaseEditData instance = new BaseEditData();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.prepareEditData();
        instance.applyEditFilter();
        instance.saveEditDraft();
        instance.validateEditInput();
        instance.commitEditChanges();
        instance.resetEditFields();
        activity.loadAboutView();
        activity.reloadStyleLayout();
        activity.syncProfileLayout();
    }

    private void startModuleGuideInfo() {
        ExtPluginEntity instance = new ExtPluginEntity();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.pluginStepS();
        instance.pluginStepG();
        instance.pluginStepU();
        instance.pluginStepF();
        instance.pluginStepE();
        activity.clearNetworkData();
        activity.resetThemeData();
    }

    /**
     * Calls only shallow AuxGraphData methods: two pause loops that return at once,
     * runSessionRecursive (one checkSessionLimit call) and runDetailChain (a pause, then one
     * syncAuxSplash).
     */
    private void syncResultPluginInfo() {
        AuxGraphData instance = new AuxGraphData();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.pauseFourAlt();
        instance.pauseFour();
        instance.runSessionRecursive();
        instance.runDetailChain();
        activity.loadHtmlView();
        activity.loadTextData();
    }

    private void startInfoPluginInfo() {
        XmClientEntity instance = new XmClientEntity();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.refreshComponent();
        instance.loadGraph();
        instance.chatChain();
        instance.loadHtml();
        instance.loadVipCache();
        instance.loadLog();
        activity.styleRefresh();
        activity.closeSession();
    }

    private void fetchStyleBrowserInfo() {
        VipCacheEntity instance = new VipCacheEntity();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.refreshXmBase();
        instance.refreshGenApi();
        instance.refreshGenManagerPair();
        activity.resetStyleState();
        activity.prepareAboutData();
    }

    private void fetchDataHelperList() {
        VipNotifyEntity instance = new VipNotifyEntity();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.flushPendingTasks();
        instance.warmUpCache();
        instance.processSessionQueue();
        instance.buildStyleBundle();
        activity.refreshVipState();
        activity.prepareSession();
        activity.clearNetworkData();
    }

    private void initImageCameraConfig() {
        BaseAboutEntity instance = new BaseAboutEntity();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.runXmJsonPair();
        instance.runLayoutLoopSingle();
        instance.runHtmlSingle();
        instance.runResultPair();
        activity.clearNetworkData();
        activity.loadTextData();
        activity.refreshAboutState();
    }

    private void syncEditMainInfo() {
        GenLocationData instance = new GenLocationData();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.syncVipData();
        instance.runProAboutTwice();
        instance.runBaseHtml();
        activity.refreshApiEntity();
        activity.refreshAboutState();
        activity.loadServerData();
        activity.renderVipData();
    }

    private void bindSortComponentEntity() {
        ProComponentData instance = new ProComponentData();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.refreshCacheChain();
        instance.flushResultChain();
        instance.notifyResultChain();
        instance.replayScoreUpdates();
        instance.syncGridPair();
        instance.refreshGraphChain();
        activity.prepareAboutData();
        activity.reloadStyleLayout();
        activity.refreshApiState();
        activity.updateManagerData();
    }

    private void createDetailGridConfig() {
        AppGridData instance = new AppGridData();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.flushGridCache();
        instance.syncGridSelection();
        instance.refreshGridState();
        instance.warmUpGrid();
        activity.reloadProfileAbout();
        activity.prepareSession();
        activity.flushCacheState();
        activity.clearDetailState();
    }

    private void loadVideoListDetail() {
        ExtPluginEntity instance = new ExtPluginEntity();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.pluginStepF();
        instance.pluginStepS();
        instance.pluginStepE();
        activity.clearNetworkData();
        activity.loadHtmlView();
    }

    /**
     * runServerWatch is the heaviest call here: through runClientPassTwice it reaches runApiChain
     * four times, on top of the direct runApiChain call made earlier.
     */
    private void loadSortHelperStatus() {
        AuxGraphData instance = new AuxGraphData();
        VipLayoutData activity = new VipLayoutData();
        instance.init();
        activity.init();
        instance.runApiChain();
        instance.pauseTwoAlt();
        instance.runServerWatch();
        instance.runLayoutRecursive();
        activity.updateGridLayout();
        activity.idleProfile();
        activity.syncProfileState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Resources res = getResources();
        // getIdentifier resolves the layout by name and returns 0 when no such resource exists. In
        // that case the error is logged and onCreate carries on without a content view, so the
        // view lookups below find nothing and the null checks skip those views.
        int layoutId = res.getIdentifier("aux_activity_home_device", "layout", getPackageName());

        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxHomeDeviceActivity", "Layout not found: aux_activity_home_device");
        }

        // The scene extra is optional; when the intent or the extra is missing, scene stays null
        // and is shown as "default" in both the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxHomeDeviceActivity", "AuxHomeDeviceActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously on the main thread in this order, outside any try block,
        // so an exception from one ends onCreate; syncEditMainInfo runs before
        // initImageCameraConfig, unlike their order in the class.
        syncMatchTermsStatus();

        refreshImageServerInfo();

        syncScoreMatchStatus();

        setupSearchGuideConfig();

        startModuleGuideInfo();

        syncResultPluginInfo();

        startInfoPluginInfo();

        fetchStyleBrowserInfo();

        fetchDataHelperList();

        syncEditMainInfo();

        initImageCameraConfig();

        bindSortComponentEntity();

        createDetailGridConfig();

        loadVideoListDetail();

        loadSortHelperStatus();

        // Each id is looked up by name and is 0 when missing; the view fields below stay null for
        // a 0 id, and every later use of them checks for null.
        final int btnActionId = res.getIdentifier("btn_action", "id", getPackageName());
        final int statusId = res.getIdentifier("tv_status", "id", getPackageName());
        final int progressId = res.getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = res.getIdentifier("et_input", "id", getPackageName());
        final int enableId = res.getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = res.getIdentifier("btn_retry", "id", getPackageName());
        final int typeId = res.getIdentifier("sp_type", "id", getPackageName());
        final int modeId = res.getIdentifier("rg_mode", "id", getPackageName());
        // The radio button ids are kept only to compare against the group's checked id; a 0 id
        // from a missing resource matches no checked button, so the mode reads "none".
        final int rbAId = res.getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = res.getIdentifier("rb_b", "id", getPackageName());

        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSelect = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeSelect = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        // Lets the worker threads started by the action button post work back to the main thread,
        // where the views may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-slot array lets the anonymous listener bump a counter that is captured as final.
        // It is only written in onClick and read in the posted runnable, both on the main thread,
        // so the compare needs no lock.
        final int[] clickSeq = new int[1];
        final SharedPreferences prefs = getSharedPreferences("AuxHomeDeviceActivity", MODE_PRIVATE);

        if (status != null) {
            // onResume runs right after onCreate and overwrites this text with either "idle" or
            // the saved action, so the scene shows only until then.
            status.setText(scene == null ? "default" : scene);
        }
        if (typeSelect != null) {
            // Three fixed entries; the selected entry's string is what the action button reports
            // and saves as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSelect.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The try covers only code run during onClick itself: exceptions in the
                        // worker thread or the posted runnable are not caught here, while a
                        // failure here is only logged as a warning.
                        try {
                            // Missing views fall back to defaults: empty input, enabled false and
                            // type "none". The mode comes from View.NO_ID, which matches neither
                            // radio id and so becomes "none".
                            String inputText = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String typeText = typeSelect != null && typeSelect.getSelectedItem() != null
                                    ? typeSelect.getSelectedItem().toString() : "none";
                            int modeChecked = modeSelect != null ? modeSelect.getCheckedRadioButtonId() : View.NO_ID;
                            String modeText = modeChecked == rbAId ? "A"
                                    : (modeChecked == rbBId ? "B" : "none");

                            // The checkbox picks which helper runs, and that helper runs on the
                            // main thread before the status text is updated.
                            if (enabled) {
                                syncMatchTermsStatus();
                            } else {
                                refreshImageServerInfo();
                            }

                            if (status != null) {
                                status.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeText + " mode=" + modeText);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without blocking the click. onResume reads
                            // these same three keys, and a last_action_ts from
                            // System.currentTimeMillis() is what makes it show the saved action
                            // instead of "idle".
                            prefs.edit()
                                    .putString("last_type", typeText)
                                    .putString("last_mode", modeText)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts a new thread. Rapid clicks overlap, and only the
                            // latest click's thread leaves "ready" shown with progress hidden.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay is 200 to 599
                                        // ms; an interrupt just cuts the wait short, and the post
                                        // still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Worked case: two quick clicks set clickSeq to 1 then
                                            // 2. Whichever thread finishes first, the runnable
                                            // holding seq 1 sees 1 != 2 and returns, so only seq 2
                                            // resets the views.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (status != null) {
                                                status.setText("AuxHomeDeviceActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AuxHomeDeviceActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves progress and clickSeq alone, so if an action thread is
                            // still pending, its posted runnable later replaces "Retry" with the
                            // ready text and hides the progress view.
                            refreshImageServerInfo();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxHomeDeviceActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so at launch
            // this helper runs twice.
            syncMatchTermsStatus();
            SharedPreferences prefs = getSharedPreferences("AuxHomeDeviceActivity", MODE_PRIVATE);
            // A default of 0 means no action has been saved yet, which shows "idle"; the type and
            // mode default to empty strings but are only shown when a timestamp exists.
            long last = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate keeps it only as a local
            // captured by its listeners.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                if (last > 0) {
                    status.setText("last=" + last + " type=" + lastType + " mode=" + lastMode);
                } else {
                    status.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("AuxHomeDeviceActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

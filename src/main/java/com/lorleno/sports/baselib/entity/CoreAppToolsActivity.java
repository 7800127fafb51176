/*
 * Screen activity that finds its layout and widgets by resource name at runtime, so every missing
 * resource is skipped and no lookup is assumed to succeed. On creation it runs a fixed batch of
 * private routines. Each builds one helper entity and one CoreMediaEntity, calls init on both,
 * then runs a set order of their steps. It then wires an action button and a retry button. The
 * action button records the last spinner type, mode and time in SharedPreferences, and onResume
 * reads those keys back to fill the status view.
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

public class CoreAppToolsActivity extends Activity {

    /**
     * Uses new instances on every call, so no entity state carries over between calls; init runs
     * on both before any step. It runs from onCreate, again from onResume, and from the action
     * button when the checkbox is checked.
     */
    private void updateSettingViewData() {
        XmLoginData e = new XmLoginData();
        CoreMediaEntity m = new CoreMediaEntity();
        e.init();
        m.init();
        e.pushFilterSettings();
        e.loadGenJson();
        e.pushJsonSnapshot();
        e.pushCoreMediaDouble();
        e.syncTermsBundle();
        m.runMediaStageF();
        m.runMediaStageA();
        m.runMediaStageE();
        m.runMediaStageP();
    }

    /**
     * Also reached from the action button when the checkbox is unchecked or missing, and from
     * every retry click, so it can run many times per activity instance.
     */
    private void applyPlayerUserDetail() {
        VipHomeEntity e = new VipHomeEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        e.init();
        m.init();
        e.runApiSequence();
        e.runBaseSequence();
        e.runPrivacySequence();
        e.runManagerStage();
        m.runMediaStageA();
        m.runMediaStageN();
    }

    /**
     * Runs only once, from onCreate. Both entities are created and initialized before any of their
     * steps run.
     */
    private void startMainResultInfo() {
        AuxServerEntity e = new AuxServerEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        e.init();
        m.init();
        e.runC9Twice();
        e.runTkcAndQuery();
        e.runQ27AndCache();
        m.runMediaStageE();
        m.runMediaStageO();
        m.runMediaStageP();
    }

    /**
     * Only onCreate calls this. The ProPrivacyEntity steps finish before any CoreMediaEntity stage
     * starts.
     */
    private void processAboutComponentEntity() {
        ProPrivacyEntity e = new ProPrivacyEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        e.init();
        m.init();
        e.spinThrice();
        e.syncFilterTwice();
        e.spinOnce();
        m.runMediaStageG();
        m.runMediaStageU();
        m.runMediaStageF();
        m.runMediaExtraStage();
    }

    /**
     * Called a single time during onCreate, following the same init-then-steps order as its
     * siblings.
     */
    private void syncPrivacyUserData() {
        AppApiEntity e = new AppApiEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        e.init();
        m.init();
        e.syncProContact();
        e.syncBaseAppTwice();
        e.reportMediaVip();
        m.runMediaStageR();
        m.runMediaStageI();
    }

    /**
     * Runs once from onCreate, building a ProPrivacyEntity just like processAboutComponentEntity
     * but with a different step order.
     */
    private void loadXmlFeedbackInfo() {
        ProPrivacyEntity e = new ProPrivacyEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        e.init();
        m.init();
        e.refreshCacheThenSession();
        e.spinFive();
        e.syncFilterTwice();
        m.runMediaStageN();
        m.runMediaStageO();
        m.runMediaStageJ();
    }

    /**
     * Runs once from onCreate, building an XmLoginData like updateSettingViewData but running a
     * different set of its steps.
     */
    private void updateSortNotifyDetail() {
        XmLoginData e = new XmLoginData();
        CoreMediaEntity m = new CoreMediaEntity();
        e.init();
        m.init();
        e.pushFilterSettings();
        e.refreshHeroCache();
        e.loadGenJson();
        e.syncFilterDouble();
        m.runMediaStageL();
        m.runMediaStageH();
        m.runMediaStageD();
    }

    /**
     * Runs only from onCreate; the five AppApiEntity steps all come before the three media stages.
     */
    private void startListContactData() {
        AppApiEntity e = new AppApiEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        e.init();
        m.init();
        e.syncGenJsonTwice();
        e.syncSessionGenJson();
        e.syncBaseApp();
        e.refreshMedia();
        e.updateModProfile();
        m.runMediaStageC();
        m.runMediaStageA();
        m.runMediaStageN();
    }

    /**
     * Called once from onCreate. Pause and run steps on the VipHomeEntity are mixed in a fixed
     * order, then the media entity gets its own mixed sequence.
     */
    private void applyExtensionThemeCache() {
        VipHomeEntity v = new VipHomeEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        v.init();
        m.init();
        v.pauseStageA();
        v.pauseStageC();
        v.runBaseSequence();
        v.pauseStageD();
        v.runPrivacySequence();
        v.runFilterStage();
        m.runMediaFinalStage();
        m.runMediaStageT();
        m.pauseMediaA();
        m.runMediaStageV();
    }

    /**
     * Runs once from onCreate with a GenJsonEntity; its four chain steps precede the four media
     * stages.
     */
    private void attachMessageServerCache() {
        GenJsonEntity j = new GenJsonEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        j.init();
        m.init();
        j.runFilterChainA();
        j.runLocationChainA();
        j.runGroupChainA();
        j.runMediaChainB();
        m.runMediaStageA();
        m.runMediaStageT();
        m.runMediaStageL();
        m.runMediaStageE();
    }

    /**
     * Only onCreate calls this, with a BaseStyleEntity whose three steps come before three media
     * stages.
     */
    private void fetchMapChartInfo() {
        BaseStyleEntity b = new BaseStyleEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        b.init();
        m.init();
        b.flushCoreCache();
        b.loadAuxBase();
        b.syncExtCore();
        m.runMediaStageL();
        m.runMediaStageE();
        m.runMediaStageO();
    }

    /**
     * Order reversed from the other routines: the media entity is initialized first and its stages
     * run before any VipHomeEntity step.
     */
    private void refreshMediaDbDetail() {
        CoreMediaEntity m = new CoreMediaEntity();
        VipHomeEntity v = new VipHomeEntity();
        m.init();
        v.init();
        m.runMediaStageT();
        m.runMediaStageA();
        m.runMediaStageH();
        v.pauseStageB();
        v.runLocationStage();
        v.runCoreEntitySequence();
        v.runVipFinalStage();
    }

    /**
     * Runs once from onCreate; six BaseAppData steps, then media stages with a pause between them.
     */
    private void buildLocationReportDetail() {
        BaseAppData a = new BaseAppData();
        CoreMediaEntity m = new CoreMediaEntity();
        a.init();
        m.init();
        a.runExtCoreStage();
        a.runEmptyLoopB();
        a.runLocationStage();
        a.runStyleExtStage();
        a.runGroupStage();
        a.runCoreLocationStage();
        m.runMediaStageE();
        m.pauseMediaB();
        m.runMediaFinalStage();
    }

    /**
     * Last routine in the onCreate batch; its four GenContactData cycles run before the media
     * stages.
     */
    private void initDetailResultCache() {
        GenContactData g = new GenContactData();
        CoreMediaEntity m = new CoreMediaEntity();
        g.init();
        m.init();
        g.apiRequestCycle();
        g.coreSyncCycle();
        g.styleApplyCycle();
        g.dataLoadCycle();
        m.runMediaStageN();
        m.runMediaStageU();
        m.runMediaStageA();
        m.pauseMediaC();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. The activity then stays
        // without a content view, and the lookups below guard against zero ids and null views.
        int layoutId = getResources().getIdentifier("core_activity_app_tools", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreAppToolsActivity", "Layout not found: core_activity_app_tools");
        }

        // Stays null when there is no intent or no "scene" extra; both the log line and the status
        // view then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreAppToolsActivity", "CoreAppToolsActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs on the main thread, in this order, before any widget is looked up, so these
        // routines never see the views.
        updateSettingViewData();
        applyPlayerUserDetail();
        startMainResultInfo();
        processAboutComponentEntity();
        syncPrivacyUserData();
        loadXmlFeedbackInfo();
        updateSortNotifyDetail();
        startListContactData();
        applyExtensionThemeCache();
        attachMessageServerCache();
        fetchMapChartInfo();
        refreshMediaDbDetail();
        buildLocationReportDetail();
        initDetailResultCache();

        // Ids of 0 mean the resource is absent. rbAId and rbBId are final because the click
        // listener compares against them.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView statusView = null;
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        if (tvStatusId != 0) {
            statusView = (TextView) findViewById(tvStatusId);
        }
        View progressView = null;
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        if (progressId != 0) {
            progressView = findViewById(progressId);
        }
        // Anonymous classes can only capture final locals, and the lookup temporaries are
        // reassigned, so final copies are taken for the listeners.
        final TextView capturedStatus = statusView;
        final View capturedProgress = progressView;
        EditText editTextTmp = null;
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        if (inputId != 0) {
            editTextTmp = (EditText) findViewById(inputId);
        }
        final EditText capturedInput = editTextTmp;
        CheckBox enableView = null;
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        if (cbId != 0) {
            enableView = (CheckBox) findViewById(cbId);
        }
        final CheckBox capturedEnable = enableView;
        Spinner typeView = null;
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        if (spTypeId != 0) {
            typeView = (Spinner) findViewById(spTypeId);
        }
        final Spinner capturedType = typeView;
        RadioGroup modeView = null;
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        if (rgModeId != 0) {
            modeView = (RadioGroup) findViewById(rgModeId);
        }
        final RadioGroup capturedMode = modeView;
        // mainHandler brings the worker thread's result back to the UI thread. clickSeq is a
        // one-element array so the listener and the posted runnable can share a counter that
        // changes, since captured locals must be final.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        // Same preference file name as onResume, which reads the last_type, last_mode and
        // last_action_ts keys written by the action button.
        final SharedPreferences prefs = getSharedPreferences("CoreAppToolsActivity", MODE_PRIVATE);
        if (capturedStatus != null) {
            capturedStatus.setText(scene == null ? "default" : scene);
        }
        if (capturedType != null) {
            // Three fixed choices; the selected item's text becomes the "type" value recorded on
            // each action click.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            capturedType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnView = findViewById(btnActionId);
            if (btnView != null) {
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a default: "" text, enabled false,
                            // type "none", and View.NO_ID as the checked id. Example: input "hi",
                            // checkbox off, spinner on "beta", rb_b checked gives status "Action:
                            // hi enable=false type=beta mode=B" and runs applyPlayerUserDetail.
                            final String text = capturedInput != null ? capturedInput.getText().toString() : "";
                            final boolean enabled = capturedEnable != null && capturedEnable.isChecked();
                            final String type = (capturedType != null && capturedType.getSelectedItem() != null) ? capturedType.getSelectedItem().toString() : "none";
                            final int modeSel = capturedMode != null ? capturedMode.getCheckedRadioButtonId() : View.NO_ID;
                            String modeTmp = "none";
                            // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is
                            // checked, which matches neither id, so mode stays "none".
                            if (modeSel == rbAId) {
                                modeTmp = "A";
                            } else if (modeSel == rbBId) {
                                modeTmp = "B";
                            }
                            final String mode = modeTmp;
                            // The checkbox picks which routine runs; an absent checkbox counts as
                            // unchecked.
                            if (enabled) {
                                updateSettingViewData();
                            } else {
                                applyPlayerUserDetail();
                            }
                            if (capturedStatus != null) {
                                capturedStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (capturedProgress != null) {
                                capturedProgress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background. A nonzero timestamp is what
                            // onResume treats as proof that an action happened.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Simulated work: wait 200-600 ms off the main thread, then reset the status view
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0..399 and
                                        // the delay falls in 200..599 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ie) {
                                    }
                                    // Each click starts its own thread, so with quick repeated
                                    // clicks only the latest click's thread resets the status and
                                    // hides the progress. An interrupted sleep still falls through
                                    // to this post.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // clickSeq is written in onClick and read here, and
                                            // both run on the main thread, so the comparison needs
                                            // no locking.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (capturedStatus != null) {
                                                capturedStatus.setText("CoreAppToolsActivity ready");
                                            }
                                            if (capturedProgress != null) {
                                                capturedProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any failure in reading widgets, the routine or the preference write
                            // is only logged with its message; the click is not retried.
                            Log.w("CoreAppToolsActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry ignores the checkbox and other inputs, always runs applyPlayerUserDetail, and
        // neither writes preferences nor shows the progress view.
        if (btnRetryId != 0) {
            View retryView = findViewById(btnRetryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyPlayerUserDetail();
                            if (capturedStatus != null) {
                                capturedStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("CoreAppToolsActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate on first launch, so updateSettingViewData runs twice at
        // startup and the scene text set in onCreate is replaced here.
        super.onResume();
        try {
            updateSettingViewData();
            SharedPreferences prefs = getSharedPreferences("CoreAppToolsActivity", MODE_PRIVATE);
            // The 0 default means no action has been recorded yet, which leads to the "idle" text.
            // After an action with type gamma and mode A, the status reads "last=<millis>
            // type=gamma mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because onCreate kept the view only in locals, not in a field.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = null;
            if (tvStatusId != 0) {
                statusView = (TextView) findViewById(tvStatusId);
            }
            if (statusView != null) {
                if (ts > 0L) {
                    statusView.setText("last=" + ts + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception ex) {
            Log.w("CoreAppToolsActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}

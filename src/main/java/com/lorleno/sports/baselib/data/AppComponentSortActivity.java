/*
 * An Android screen that, on creation, loads its layout and runs ten setup helpers. Each helper
 * builds two objects from this package, calls init on both, then runs a fixed sequence of calls.
 * Views are found by resource name at runtime. A missing layout or view disables only the code
 * that depends on it. The action button reads the input widgets, runs one helper chosen by the
 * checkbox, and saves the chosen type, mode and a timestamp to SharedPreferences. It then starts a
 * worker thread that, after a random delay, resets the status on the main thread. Only the newest
 * click's worker does this. onResume shows the last saved action.
 */
package com.lorleno.sports.baselib.data;

import android.view.View;

public class AppComponentSortActivity extends android.app.Activity {

    /**
     * Every helper follows the same pattern: obj1's calls all run before obj2's. This helper also
     * runs from onResume and from action clicks while the checkbox is checked, with new objects
     * each time.
     */
    private void setupFileUserStatus() {
        VipDeviceData obj1 = new VipDeviceData();
        GenClientData obj2 = new GenClientData();
        obj1.init();
        obj2.init();
        obj1.waitShort();
        obj1.baseClientSensor();
        obj1.viewStep();
        obj2.runClientOpen();
        obj2.runClientClear();
    }

    /**
     * Besides onCreate, this runs on action clicks while the checkbox is unchecked and on every
     * Retry click.
     */
    private void bindComponentClientData() {
        CoreCommonData obj1 = new CoreCommonData();
        GenClientData obj2 = new GenClientData();
        obj1.init();
        obj2.init();
        obj1.runCommonPrepare();
        obj1.runCommonBind();
        obj1.runCommonLoad();
        obj1.runCommonReset();
        obj1.runCommonFlush();
        obj2.runClientRefresh();
        obj2.runClientUpdate();
    }

    private void createAuthAppDetail() {
        CoreGroupEntity obj1 = new CoreGroupEntity();
        GenClientData obj2 = new GenClientData();
        obj1.init();
        obj2.init();
        obj1.runGroupPrepare();
        obj1.runGroupBind();
        obj1.runGroupLoad();
        obj1.runGroupReset();
        obj1.runGroupFlush();
        obj1.runGroupCheck();
        obj2.runClientPrepare();
        obj2.runClientBind();
        obj2.runClientLoad();
        obj2.runClientReset();
    }

    private void setupListColorData() {
        CoreProfileData obj1 = new CoreProfileData();
        GenClientData obj2 = new GenClientData();
        obj1.init();
        obj2.init();
        obj1.refreshProfilePlugin();
        obj1.idleProfileFour();
        obj1.refreshProfileSync();
        obj1.syncProfileVideo();
        obj1.waitProfileOne();
        obj1.loadProfileGenClient();
        obj2.runClientRestore();
        obj2.runClientCheck();
        obj2.runClientClose();
        obj2.runClientPrepare();
    }

    /**
     * ExtImageData is also driven by loadViewTextData, with a different set of calls.
     */
    private void processGraphFeedbackList() {
        ExtImageData obj1 = new ExtImageData();
        GenClientData obj2 = new GenClientData();
        obj1.init();
        obj2.init();
        obj1.recurseCore();
        obj1.recurseFeedback();
        obj1.idleLoopOnce();
        obj2.runClientSync();
        obj2.runClientValidate();
        obj2.runClientReset();
    }

    private void prepareFileOrderEntity() {
        BaseExtensionData obj1 = new BaseExtensionData();
        GenClientData obj2 = new GenClientData();
        obj1.init();
        obj2.init();
        obj1.runExtensionBind();
        obj1.runExtensionLoad();
        obj1.runExtensionReset();
        obj1.runExtensionFlush();
        obj1.runExtensionRefresh();
        obj1.runExtensionCheck();
        obj2.runClientValidate();
        obj2.runClientPrepare();
    }

    private void renderInfoModelEntity() {
        CoreTextEntity obj1 = new CoreTextEntity();
        GenClientData obj2 = new GenClientData();
        obj1.init();
        obj2.init();
        obj1.chainStepZ();
        obj1.chainStepR();
        obj1.chainStepB();
        obj1.chainStepC();
        obj1.chainStepQ();
        obj2.runClientClear();
        obj2.runClientRefresh();
        obj2.runClientFlush();
        obj2.runClientApply();
    }

    private void createCoreMediaConfig() {
        ProPluginData obj1 = new ProPluginData();
        GenClientData obj2 = new GenClientData();
        obj1.init();
        obj2.init();
        obj1.runCoreChain();
        obj1.runBaseChain();
        obj1.runViewChain();
        obj1.runCameraChain();
        obj1.runViewSequence();
        obj2.runClientFlush();
        obj2.runClientSync();
        obj2.runClientBind();
        obj2.runClientCheck();
    }

    private void fetchCacheSystemStatus() {
        CoreLoginEntity obj1 = new CoreLoginEntity();
        GenClientData obj2 = new GenClientData();
        obj1.init();
        obj2.init();
        obj1.refreshExtViewTwice();
        obj1.runLoginRefresh();
        obj1.syncCoreGroupTick();
        obj1.syncCameraGroup();
        obj1.refreshGroupFeedbackTwice();
        obj2.runClientPoll();
        obj2.runClientApply();
        obj2.runClientCheck();
    }

    private void loadViewTextData() {
        ExtImageData obj1 = new ExtImageData();
        GenClientData obj2 = new GenClientData();
        obj1.init();
        obj2.init();
        obj1.pauseBriefly();
        obj1.runPluginPass();
        obj1.idleLoopTwice();
        obj1.tickTwice();
        obj2.runClientFlush();
        obj2.runClientClear();
        obj2.runClientRestore();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run before the activity does its own work.
        super.onCreate(savedInstanceState);

        // Resolve layout resource by name; report if missing instead of crashing
        int layoutId = getResources().getIdentifier("app_activity_component_sort", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. Without a content view, every
        // findViewById below returns null, so each widget branch is skipped.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AppComponentSortActivity", "Layout not found: app_activity_component_sort");
        }

        // Read optional scene extra
        String scene = null;
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent, and both the log and tvStatus
            // then show "default".
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("AppComponentSortActivity", "AppComponentSortActivity created, scene=" + (scene != null ? scene : "default"));

        // These run in this order on the main thread, with no try around them. An exception from
        // any of them leaves onCreate before the views are wired.
        this.setupFileUserStatus();
        this.bindComponentClientData();
        this.createAuthAppDetail();
        this.setupListColorData();
        this.processGraphFeedbackList();
        this.prepareFileOrderEntity();
        this.renderInfoModelEntity();
        this.createCoreMediaConfig();
        this.fetchCacheSystemStatus();
        this.loadViewTextData();

        // Resolve view ids by name at runtime
        int btnActionId = this.getResources().getIdentifier("btn_action", "id", this.getPackageName());
        int tvStatusId = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
        int progressId = this.getResources().getIdentifier("progress_loading", "id", this.getPackageName());
        int etInputId = this.getResources().getIdentifier("et_input", "id", this.getPackageName());
        int cbEnableId = this.getResources().getIdentifier("cb_enable", "id", this.getPackageName());
        int btnRetryId = this.getResources().getIdentifier("btn_retry", "id", this.getPackageName());
        int spTypeId = this.getResources().getIdentifier("sp_type", "id", this.getPackageName());
        int rgModeId = this.getResources().getIdentifier("rg_mode", "id", this.getPackageName());
        int rbAId = this.getResources().getIdentifier("rb_a", "id", this.getPackageName());
        int rbBId = this.getResources().getIdentifier("rb_b", "id", this.getPackageName());

        // These casts assume each found view has the expected widget type. A view of another type
        // with the same name would throw ClassCastException here.
        android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progressBar = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText et = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;

        // Views may only be changed on the main thread, so the worker thread posts its update
        // through this handler.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array serves as a mutable counter that the anonymous classes can capture.
        // Both the increment and the check run on the main thread.
        final int[] clickSeq = new int[1];

        // This is the same preferences file that onResume reads.
        final android.content.SharedPreferences prefs = this.getSharedPreferences("AppComponentSortActivity", android.content.Context.MODE_PRIVATE);

        // show the scene and populate spinner options when present
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The spinner starts on its first entry, so getSelectedItem yields "alpha" until the
            // user picks another.
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // gather current UI state for persistence
                            String inputText = et != null ? et.getText().toString() : "";
                            // Each missing widget falls back to a fixed value: an empty string,
                            // false, "none", or View.NO_ID for the radio group.
                            boolean enabled = cb != null ? cb.isChecked() : false;
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int sel = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // No checked button gives NO_ID, which matches neither radio id, so
                            // the mode stays "none".
                            if (sel == rbAId) mode = "A";
                            else if (sel == rbBId) mode = "B";

                            // call action methods depending on enabled flag
                            if (enabled) {
                                setupFileUserStatus();
                            } else {
                                bindComponentClientData();
                            }

                            // update UI
                            if (tvStatus != null) tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progressBar != null) progressBar.setVisibility(android.view.View.VISIBLE);

                            // persist simple state so the activity remembers last action
                            prefs.edit()
                                 .putString("last_type", type)
                                 .putString("last_mode", mode)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();

                            // simulate background work and return results to UI
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0,1), so the cast gives 0–399 and the
                                    // sleep lasts 200–599 ms. An interrupt cuts the sleep short,
                                    // and the post still follows.
                                    try {
                                        // small delay to emulate work
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If clicks 1 and 2 overlap, click 1's post sees
                                            // clickSeq[0] == 2 and returns. Only click 2 hides the
                                            // progress bar and shows "ready".
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("AppComponentSortActivity ready");
                                            if (progressBar != null) progressBar.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catch covers only the listener's own code on the main thread.
                            // Errors inside the worker thread or the posted runnable are not
                            // caught here.
                            android.util.Log.w("AppComponentSortActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // retry -> rebind client data
                            bindComponentClientData();
                            // Retry leaves clickSeq and the progress bar untouched, so a worker
                            // still pending from an action click can later replace "Retry" with
                            // "ready".
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("AppComponentSortActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate on every start and on each return to the screen, so it
        // replaces the status text that onCreate set.
        super.onResume();
        // restore some minimal state on resume
        try {
            // keep a lightweight user status prepared and report last-known action
            this.setupFileUserStatus();

            android.content.SharedPreferences prefs = this.getSharedPreferences("AppComponentSortActivity", android.content.Context.MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved, and the status shows "idle".
            // Otherwise it shows the raw millisecond value.
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again here because onCreate keeps its views only in local
            // variables.
            int tvId = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
            android.widget.TextView tvStatus = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            android.util.Log.w("AppComponentSortActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}

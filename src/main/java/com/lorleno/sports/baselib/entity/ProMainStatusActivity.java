/*
 * Activity that loads its layout by resource name, runs a fixed batch of thirteen private helper
 * routines when created, and wires an action button and a retry button to the input widgets it can
 * find. Every view is looked up by name at runtime, and each step is skipped when the id resolves
 * to 0 or the view is null. The action click saves the chosen type, mode and a timestamp to a
 * private preferences file, and onResume reads them back to build the status text. A click counter
 * shared with a background thread makes sure only the latest click's delayed callback resets the
 * status text and the spinner.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ProMainStatusActivity extends Activity {
    /**
     * Also runs from onResume and from the action click when the checkbox is checked. Like every
     * helper below, it builds two new objects per call, so nothing carries over between calls, and
     * it calls init on both before any other method.
     */
    private void applyStatusSearchList() {
                ExtMatchData demoManager01 = new ExtMatchData();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.spinThree();
                demoManager01.callBaseAppThrice();
                demoManager01.callCoreCoreOnce();
                demoManager01.runMatchStage();
                demoManager01.spinFive3();
                demoManager02.runMediaStageI();
                demoManager02.runMediaStageH();

    }

    /**
     * Also runs from the action click when the checkbox is unchecked, and from the retry click.
     */
    private void fetchHomeAboutCache() {
                ProPrivacyEntity demoManager01 = new ProPrivacyEntity();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.syncEditData();
                demoManager01.spinFiveThird();
                demoManager01.pollJsonTwice();
                demoManager01.refreshSessionTwice();
                demoManager01.spinFiveSecond();
                demoManager02.pauseMediaA();
                demoManager02.runMediaStageF();
                demoManager02.runMediaStageM();
                demoManager02.runMediaStageC();

    }

    /**
     * This helper and the ten after it run only once, from onCreate.
     */
    private void loadDataDetailCache() {
                AppSessionEntity demoManager01 = new AppSessionEntity();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.runSessionStageA();
                demoManager01.runSessionStageB();
                demoManager01.runSessionStageC();
                demoManager01.runSessionStageD();
                demoManager02.runMediaStageS();
                demoManager02.runMediaStageT();
                demoManager02.runMediaStageG();
                demoManager02.runMediaStageP();

    }

    private void renderMediaNotifyConfig() {
                VipHomeEntity demoManager01 = new VipHomeEntity();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.runCoreSequence();
                demoManager01.runManagerChain();
                demoManager01.pauseStageC();
                demoManager02.runMediaStageV();
                demoManager02.runMediaStageC();
                demoManager02.runMediaStageN();

    }

    private void updateSplashEntityInfo() {
                AppApiEntity demoManager01 = new AppApiEntity();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.syncBaseAppTwice();
                demoManager01.loadAppData();
                demoManager01.reportVipLog();
                demoManager01.idleCheck();
                demoManager02.runMediaStageG();
                demoManager02.runMediaStageC();
                demoManager02.runMediaStageJ();

    }

    private void renderFeedbackTermsConfig() {
                XmFilterData demoManager01 = new XmFilterData();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.runBatchB();
                demoManager01.runStageC();
                demoManager01.runContactChain();
                demoManager01.runVipStage();
                demoManager01.runIdleF();
                demoManager02.runMediaStageS();
                demoManager02.runMediaStageP();
                demoManager02.runMediaStageE();

    }

    private void buildDeviceDataConfig() {
                ModProfileEntity demoManager01 = new ModProfileEntity();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.loadAppGroup();
                demoManager01.prepareCacheLayer();
                demoManager01.idleCheck();
                demoManager01.runProfileStageA();
                demoManager01.runProfileStageB();
                demoManager02.runMediaStageA();
                demoManager02.runMediaStageT();

    }

    private void setupManagerPluginData() {
                ProJsonData demoManager01 = new ProJsonData();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.runVipSaveBatch();
                demoManager01.idleBriefly();
                demoManager01.runMatchBatch();
                demoManager02.runMediaStageD();
                demoManager02.runMediaStageH();

    }

    private void renderTeamToolsInfo() {
                ModPrivacyEntity demoManager01 = new ModPrivacyEntity();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.runSessionCycle();
                demoManager01.runTermsCheck();
                demoManager01.runSessionCheck();
                demoManager02.runMediaStageM();
                demoManager02.runMediaStageL();

    }

    private void updateHtmlThemeCache() {
                CoreMatchData demoManager01 = new CoreMatchData();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.runStageL();
                demoManager01.pauseShortC();
                demoManager01.pauseShortB();
                demoManager02.runMediaStageN();
                demoManager02.runMediaStageO();
                demoManager02.pauseMediaA();

    }

    private void renderMediaFilterData() {
                AuxServerEntity demoManager01 = new AuxServerEntity();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.runServerContact();
                demoManager01.runServerEncode();
                demoManager01.runServerCache();
                demoManager01.runServerJson();
                demoManager01.runServerQuery();
                demoManager01.runServerChain();
                demoManager02.runMediaStageP();
                demoManager02.pauseMediaA();
                demoManager02.pauseMediaB();

    }

    private void updateBaseFileList() {
                GenContactData demoManager01 = new GenContactData();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.runContactCycle();
                demoManager01.pauseCycleB();
                demoManager01.pauseCycleC();
                demoManager02.runMediaStageB();
                demoManager02.runMediaStageJ();
                demoManager02.runMediaStageK();

    }

    private void attachMatchMapDetail() {
                GenContactData demoManager01 = new GenContactData();
                CoreMediaEntity demoManager02 = new CoreMediaEntity();
                demoManager01.init();
                demoManager02.init();
                demoManager01.jsonPayloadCycle();
                demoManager01.pauseCycleC();
                demoManager01.logFlushCycle();
                demoManager02.runMediaStageU();
                demoManager02.runMediaStageG();
                demoManager02.runMediaStageR();
                demoManager02.runMediaStageQ();

    }

    /**
     * Runs the helpers before any view is wired, so nothing below depends on their results.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout with this name. In that case the
        // activity keeps going with no content view, and the later id and null checks skip all the
        // widget wiring.
        int layoutId = getResources().getIdentifier(
                "pro_activity_main_status",
                "layout",
                getPackageName()
        );
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ProMainStatusActivity", "Layout not found: pro_activity_main_status");
        }

        // getStringExtra gives null when the extra is absent, and a null scene is shown and logged
        // as "default".
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ProMainStatusActivity",
                "ProMainStatusActivity created, scene=" + (scene == null ? "default" : scene));
        // The helpers run in this fixed order on the main thread. They are outside any try block,
        // so an exception from one of them is not caught here.
        applyStatusSearchList();
        fetchHomeAboutCache();
        loadDataDetailCache();
        renderMediaNotifyConfig();
        updateSplashEntityInfo();
        renderFeedbackTermsConfig();
        buildDeviceDataConfig();
        setupManagerPluginData();
        renderTeamToolsInfo();
        updateHtmlThemeCache();
        renderMediaFilterData();
        updateBaseFileList();
        attachMatchMapDetail();

        // Each lookup gives 0 when the name is missing. Missing radio button ids stay 0 and then
        // simply never match a checked id.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A found id whose view is of a different widget class would throw ClassCastException at
        // these casts.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = (loadingId != 0) ? findViewById(loadingId) : null;
        final android.widget.EditText et = (inputId != 0) ? (android.widget.EditText) findViewById(inputId) : null;
        final android.widget.CheckBox cb = (enableId != 0) ? (android.widget.CheckBox) findViewById(enableId) : null;
        final android.widget.Spinner spType = (spinnerId != 0) ? (android.widget.Spinner) findViewById(spinnerId) : null;
        final android.widget.RadioGroup rgMode = (radioGroupId != 0) ? (android.widget.RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so the worker thread below can hand UI updates back to the
        // thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Kept in a one-element array so the anonymous listener can increment a value captured as
        // final. It counts action clicks.
        final int[] clickSeq = new int[1];
        // Uses the same file name that onResume reads, which is how the last action survives until
        // the next resume.
        final android.content.SharedPreferences sp = getSharedPreferences("ProMainStatusActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The selected string here is what gets saved as last_type. With no spinner, the type
            // falls back to "none".
            String[] items = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            android.view.View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Any exception from the widget reads, the helper call or the preference
                        // write is logged as a warning instead of escaping onClick.
                        try {
                            String inputVal = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // Without a radio group the checked id counts as -1, as if nothing were checked
                            int id = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, so mode
                            // stays "none". For example, a checked id equal to rb_b's id gives
                            // "B".
                            if (id == radioAId) mode = "A";
                            else if (id == radioBId) mode = "B";

                            // The checkbox state picks which of the two helpers runs on this
                            // click.
                            if (enabled) {
                                applyStatusSearchList();
                            } else {
                                fetchHomeAboutCache();
                            }
                            if (tv != null) {
                                // For example, input "x" with the box checked, "beta" chosen and
                                // rb_a checked shows "Action: x enable=true type=beta mode=A".
                                tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The spinner stays visible until the delayed callback of the latest
                            // click hides it.
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                            // apply() writes asynchronously. The timestamp is epoch milliseconds,
                            // and onResume treats a value above 0 as proof that an action has
                            // happened.
                            sp.edit()
                              .putString("last_type", type)
                              .putString("last_mode", mode)
                              .putLong("last_action_ts", System.currentTimeMillis())
                              .apply();

                            // Each click captures its own sequence number. For example, if two
                            // quick clicks take it to 1 and then 2, the first worker's callback
                            // sees 1 != 2 and returns, so only the second one resets the UI.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives 0..399 and
                                        // the delay is 200..599 ms. An interrupt just cuts the
                                        // wait short, and the callback is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}

                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The increment in onClick and this read both run on
                                            // the main thread, so the counter needs no locking.
                                            if (seq != clickSeq[0]) return;
                                            // Replaces the "Action: ..." text that was set on
                                            // click.
                                            if (tv != null) tv.setText("ProMainStatusActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception ex) {
                            android.util.Log.w("ProMainStatusActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry does not touch the click counter or the spinner, so a still-pending action
        // callback can later overwrite "Retry" with the ready text.
        if (retryId != 0) {
            android.view.View r = findViewById(retryId);
            if (r != null) {
                r.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            fetchHomeAboutCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("ProMainStatusActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * On first launch this follows onCreate, so applyStatusSearchList runs twice and the scene
     * text set in onCreate is replaced here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            applyStatusSearchList();
            android.content.SharedPreferences sp = getSharedPreferences("ProMainStatusActivity", MODE_PRIVATE);
            // The defaults of 0 and "" apply until the first action click saves values. A
            // timestamp of 0 shows "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");

            // The view is looked up again because the references found in onCreate are local to
            // that method.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // After a click, this shows something like "last=<millis> type=beta mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            android.util.Log.w("ProMainStatusActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}

/*
 * Builds a screen whose layout and widgets are found by resource name at run time, so any widget
 * may be missing and each use is guarded by a zero-id or null check. onCreate runs eight private
 * routines in a fixed order. Each routine makes a helper object and an XmListEntity, calls init on
 * both, then makes a fixed chain of calls whose results are dropped. The action button reads the
 * form, runs one of two routines, saves type, mode and a timestamp to preferences, and shows
 * progress until a delayed reset. onResume reads those saved values back into the status text.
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

public class AppGridAudioActivity extends Activity {
    /**
     * Both objects are initialised before any other call on them. The text entity's three calls
     * then run before the list entity's four. Nothing is returned or kept, and only onCreate calls
     * this.
     */
    private void applyPrivacyMatchDetail() {
        AppTextEntity entity = new AppTextEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();
        entity.formatPlainText();
        entity.normalizeTextInput();
        entity.sessionFilterSync();
        entity1.applyConfig();
        entity1.publishReport();
        entity1.auxSync();
        entity1.cycleAbout();
        
    }
    /**
     * Same pattern with CorePluginData: four calls on the data object, then three on the list
     * entity, and nothing is kept. Only onCreate calls this.
     */
    private void prepareAudioThemeData() {
        CorePluginData data = new CorePluginData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.refreshBaseOrders();
        data.refreshXmSensorEntries();
        data.refreshXmLocations();
        data.spinWaitFive();
        entity.syncApiBatch();
        entity.pollAbout();
        entity.loadConfig();
        
    }
    /**
     * Three calls on the component entity, then four on the list entity, on fresh objects. Only
     * onCreate calls this.
     */
    private void prepareHomeClientConfig() {
        ExtComponentEntity entity = new ExtComponentEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();
        entity.syncCorePlugin3();
        entity.syncCoreGroup();
        entity.syncXmLocation4();
        entity1.entityPass();
        entity1.pollAbout();
        entity1.breathe();
        entity1.reportFlush();
        
    }
    /**
     * Six calls on the info data object, then four on the list entity. Only onCreate calls this.
     */
    private void processPlayerHelperConfig() {
        AuxInfoData data = new AuxInfoData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.peekColorInfo();
        data.layoutInfoSync();
        data.rebuildProStyle();
        data.searchGenInfo();
        data.modelInfoSweep();
        data.clearStyleInfo();
        entity.auxSync();
        entity.cycleAbout();
        entity.entityPass();
        entity.quiet();
        
    }
    /**
     * Three calls on the network data object, then three on the list entity. Only onCreate calls
     * this.
     */
    private void renderReportClientEntity() {
        ProNetworkData data = new ProNetworkData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.spinDelayC();
        data.syncConfigState();
        data.spinDelayD();
        entity.probeDevice();
        entity.reportFlush();
        entity.cacheWarm();
        
    }
    /**
     * Called from onCreate, from the action button when the checkbox is ticked, and from every
     * onResume, so on a first start it runs twice in a row. Each run builds new objects, so no
     * state carries over between runs.
     */
    private void setupStyleThemeConfig() {
        ExtMediaEntity entity = new ExtMediaEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();
        entity.dispatchSensors();
        entity.settleOrders();
        entity.flushPipeline();
        entity.cascadeReplay();
        entity.primeSensors();
        entity1.pollAbout();
        entity1.syncApiBatch();
        entity1.deviceRelay();
        entity1.coolDown();
        
    }
    /**
     * Called from onCreate, from the action button when the checkbox is unticked or missing, and
     * from the retry button.
     */
    private void syncLocationBrowserConfig() {
        ProStyleData data = new ProStyleData();
        XmListEntity entity = new XmListEntity();
        data.init();
        entity.init();
        data.runGroupStyleSelf();
        data.runInfoStyleSyncTwice();
        data.runStyleStep();
        data.runStyleInfoSelf();
        data.pauseStyleA();
        data.runNotifyStyleSync();
        entity.settle();
        entity.cycleAbout();
        entity.breathe();
        
    }
    /**
     * Runs load, validate and commit on the config entity in that order, then four list-entity
     * calls. Only onCreate calls this.
     */
    private void syncTokenAuthData() {
        GenConfigEntity entity = new GenConfigEntity();
        XmListEntity entity1 = new XmListEntity();
        entity.init();
        entity1.init();
        entity.loadGenConfig();
        entity.validateGenConfig();
        entity.commitGenConfig();
        entity1.relayComponent();
        entity1.sensorPass();
        entity1.moduleSync();
        entity1.deviceRelay();
        
    }

    /**
     * Besides tagging log lines, this names the SharedPreferences file, so renaming it makes
     * earlier saved actions unreadable.
     */
    private static final String TAG = "AppGridAudioActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. That case is only logged, and
        // setup below carries on.
        int layoutId = getResources().getIdentifier("app_activity_grid_audio", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: app_activity_grid_audio");
        }

        // Stays null when there is no intent or no "scene" extra, and "default" is shown instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "AppGridAudioActivity created, scene=" + (scene != null ? scene : "default"));

        // All eight routines run synchronously on the main thread before any widget is wired up.
        this.setupStyleThemeConfig();
        this.syncLocationBrowserConfig();
        this.syncTokenAuthData();
        this.processPlayerHelperConfig();
        this.prepareAudioThemeData();
        this.applyPrivacyMatchDetail();
        this.prepareHomeClientConfig();
        this.renderReportClientEntity();

        // Each id is 0 when no resource has that name. The matching view is then left null, and
        // radio ids stay 0, which are only compared against the checked id.
        int id_btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        int id_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int id_et_input = getResources().getIdentifier("et_input", "id", getPackageName());
        int id_cb_enable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int id_btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int id_sp_type = getResources().getIdentifier("sp_type", "id", getPackageName());
        int id_rg_mode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int id_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int id_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv_status = (id_tv_status != 0) ? (TextView)findViewById(id_tv_status) : null;
        final View progress = (id_progress != 0) ? findViewById(id_progress) : null;
        final EditText et_input = (id_et_input != 0) ? (EditText)findViewById(id_et_input) : null;
        final CheckBox cb_enable = (id_cb_enable != 0) ? (CheckBox)findViewById(id_cb_enable) : null;
        final Spinner sp_type = (id_sp_type != 0) ? (Spinner)findViewById(id_sp_type) : null;
        final RadioGroup rg_mode = (id_rg_mode != 0) ? (RadioGroup)findViewById(id_rg_mode) : null;

        // Bound to the main looper so the worker thread below can hand the UI reset back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-slot array, because anonymous classes can only capture effectively final locals.
        // The reference is final while its slot counts clicks for this activity instance.
        final int[] clickSeq = new int[1];
        final SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);

        // This text lasts only until onResume, which runs right after onCreate and replaces it
        // with the saved summary or "idle".
        if (tv_status != null) {
            tv_status.setText(scene != null ? scene : "default");
        }

        // The spinner selects its first entry by default, so type reads "alpha" until the user
        // picks another.
        if (sp_type != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_type.setAdapter(adapter);
        }

        if (id_btn_action != 0) {
            View btn_action = findViewById(id_btn_action);
            if (btn_action != null) {
                // Copied into final locals so the listener can capture them.
                final EditText capturedInput = et_input;
                final CheckBox capturedEnable = cb_enable;
                final Spinner capturedType = sp_type;
                final RadioGroup capturedMode = rg_mode;
                final TextView capturedStatus = tv_status;
                final View capturedProgress = progress;

                btn_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a value. With no input field,
                            // input is "". With no checkbox, enable is false. With no spinner,
                            // type is "none".
                            String input = (capturedInput != null) ? capturedInput.getText().toString() : "";
                            boolean enable = (capturedEnable != null && capturedEnable.isChecked());
                            String type = (capturedType != null && capturedType.getSelectedItem() != null) ? capturedType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int checked = (capturedMode != null) ? capturedMode.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and
                            // checked is -1 when the group is absent. Either way the mode stays
                            // "none" unless it equals one of the resolved button ids.
                            if (checked == id_rb_a) {
                                mode = "A";
                            } else if (checked == id_rb_b) {
                                mode = "B";
                            }

                            // The checkbox picks which routine runs. A missing checkbox takes the
                            // else branch.
                            if (enable) {
                                setupStyleThemeConfig();
                            } else {
                                syncLocationBrowserConfig();
                            }

                            if (capturedStatus != null) {
                                capturedStatus.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }

                            if (capturedProgress != null) {
                                capturedProgress.setVisibility(View.VISIBLE);
                            }

                            // apply writes in the background. onResume later reads these three
                            // keys, and the timestamp is wall-clock milliseconds.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Wait a short random time off the main thread, then reset the status on the UI thread
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the sleep lasts 200 to 599 ms. An interrupt only
                                        // ends the wait early, and the reset is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {
                                    }

                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the newest click's reset applies. For two quick
                                            // clicks, seq 1 and seq 2 are taken and clickSeq[0]
                                            // becomes 2. The first callback sees 1 ≠ 2 and
                                            // returns, so the status and progress stay until the
                                            // second callback clears them.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (capturedStatus != null) {
                                                capturedStatus.setText("AppGridAudioActivity ready");
                                            }
                                            if (capturedProgress != null) {
                                                capturedProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The handler never lets an exception escape. Steps after the one that
                            // failed are skipped, for example the preference write and the delayed
                            // reset.
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (id_btn_retry != 0) {
            View btn_retry = findViewById(id_btn_retry);
            if (btn_retry != null) {
                final TextView capturedStatus = tv_status;
                btn_retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The routine runs before the status update, so if it throws, the text
                            // is left unchanged and only a warning is logged.
                            syncLocationBrowserConfig();
                            if (capturedStatus != null) {
                                capturedStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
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
            setupStyleThemeConfig();
            SharedPreferences pref = getSharedPreferences(TAG, MODE_PRIVATE);
            // 0 means no action was saved, since a click always stores the current time, which is
            // above 0.
            long ts = pref.getLong("last_action_ts", 0);
            String type = pref.getString("last_type", "");
            String mode = pref.getString("last_mode", "");
            // Looked up again because the views found in onCreate were locals, not fields.
            int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv_status = (id_tv_status != 0) ? (TextView)findViewById(id_tv_status) : null;
            if (tv_status != null) {
                // After a click with type "beta" and mode "A", this shows "last=<millis> type=beta
                // mode=A". With nothing saved, it shows "idle".
                tv_status.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            // Any failure here, including one from the routine at the top, is logged and the
            // resume goes on.
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }
}

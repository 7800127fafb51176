/*
 * Shows a screen whose layout and widget ids are resolved by name at runtime, and leaves out any
 * feature whose resource is missing. onCreate reads an optional "scene" extra, runs nine private
 * helper routines, and wires an action button and a retry button. The action handler collects the
 * input text, checkbox state, spinner item and radio choice, and runs bindCoreEditCache or
 * syncDetailSplashStatus depending on the checkbox. It saves type, mode and time to private
 * preferences and starts a delayed thread whose main-thread callback resets the status unless a
 * newer click replaced it. onResume runs bindCoreEditCache and shows the saved action, and each
 * helper inits new objects before calling their other methods.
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

public class ExtUserLayoutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout missing under this name gives 0. Then no content view is set, each findViewById
        // below returns null, and the null checks skip that UI.
        int layoutId = getResources().getIdentifier("ext_activity_user_layout", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtUserLayoutActivity", "Layout not found: ext_activity_user_layout");
        }
        // Without the "scene" extra, the log and the status view both show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtUserLayoutActivity", "ExtUserLayoutActivity created, scene=" + (scene != null ? scene : "default"));

        // Nine helpers run on the main thread in this order, each on new local objects. Note that
        // syncToolsPluginStatus runs before refreshLoginComponentStatus even though it is declared
        // after it.
        bindCoreEditCache();
        syncDetailSplashStatus();
        prepareUserUtilsEntity();
        refreshProfileFileInfo();
        buildCoreResultCache();
        syncToolsPluginStatus();
        refreshLoginComponentStatus();
        setupStyleSystemData();
        updateSessionServerData();

        // View ids are resolved by name at runtime; a missing id yields 0.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // A missing radio name gives 0. An empty or missing group gives -1, so neither case
        // matches.
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // These views are looked up only when the id is nonzero, and can still be null if the
        // layout lacks them.
        TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progressView = progressId != 0 ? findViewById(progressId) : null;
        EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox enableBox = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        Spinner typeSpinner = typeSpinnerId != 0 ? (Spinner) findViewById(typeSpinnerId) : null;
        RadioGroup modeGroup = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;
        // The handler posts the callback from the worker thread back to the UI thread, where the
        // views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The counter lives in an array so the anonymous listeners can change it, and it is only
        // touched on the main thread.
        final int[] clickSeq = new int[1];
        // This preference file is shared with onResume, which reads the same three keys.
        final SharedPreferences prefs = getSharedPreferences("ExtUserLayoutActivity", MODE_PRIVATE);
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // The spinner starts at position 0, so type is "alpha" until another choice is made.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (actionId != 0) {
            View actionButton = findViewById(actionId);
            if (actionButton != null) {
                final EditText inputField = inputView;
                final CheckBox enableCheck = enableBox;
                final Spinner typeSelect = typeSpinner;
                final RadioGroup modeSelect = modeGroup;
                final TextView statusText = statusView;
                final View loadingView = progressView;
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputValue = inputField != null ? inputField.getText().toString() : "";
                            // A missing checkbox counts as false, so the click runs
                            // syncDetailSplashStatus.
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String type = "none";
                            if (typeSelect != null && typeSelect.getSelectedItem() != null) {
                                type = typeSelect.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // -1 without a group or with nothing checked; only a match with rb_a
                            // or rb_b changes mode from "none".
                            int checkedId = modeSelect != null ? modeSelect.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == radioAId) {
                                mode = "A";
                            } else if (checkedId == radioBId) {
                                mode = "B";
                            }
                            // Only the checkbox decides which helper runs. Type, mode and input
                            // text are just shown and saved.
                            if (enabled) {
                                bindCoreEditCache();
                            } else {
                                syncDetailSplashStatus();
                            }
                            if (statusText != null) {
                                // Example: empty input, box unchecked, "gamma" selected and rb_a
                                // checked give "Action:  enable=false type=gamma mode=A".
                                statusText.setText("Action: " + inputValue + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (loadingView != null) {
                                loadingView.setVisibility(View.VISIBLE);
                            }
                            // The writes are applied asynchronously. last_action_ts is in
                            // milliseconds, and a positive value switches onResume away from
                            // "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click takes the next number. The callback below acts only if no
                            // later click has raised the counter, so after clicks 3 and 4 only
                            // callback 4 resets the status.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is (int) of a value in [0, 400), which is 0 to
                                        // 399, plus 200, giving 200 to 599 ms.
                                        // InterruptedException just ends the wait.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException e) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This callback is stale, so the later click's
                                            // callback will update the status and progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusText != null) {
                                                statusText.setText("ExtUserLayoutActivity ready");
                                            }
                                            if (loadingView != null) {
                                                loadingView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The try covers only the work done in onClick. The sleep and the
                            // posted update run later, outside it.
                            Log.w("ExtUserLayoutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs syncDetailSplashStatus, the same as an unchecked action click, and sets
        // "Retry". It does not show or hide the progress view.
        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                final TextView statusText = statusView;
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncDetailSplashStatus();
                            if (statusText != null) {
                                statusText.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtUserLayoutActivity", "Retry failed: " + e.getMessage());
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
            // On first launch this follows onCreate, so bindCoreEditCache runs twice. The status
            // text set below replaces the scene text.
            bindCoreEditCache();
            SharedPreferences prefs = getSharedPreferences("ExtUserLayoutActivity", MODE_PRIVATE);
            // The default of 0 means no saved click and gives "idle". Otherwise it shows
            // "last=<milliseconds> type=... mode=...".
            long lastActionTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id and view are resolved again because onCreate kept them only as locals.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(lastActionTs > 0 ? ("last=" + lastActionTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtUserLayoutActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, onResume and checked action clicks. It runs three AppGroupData batches
     * and then two media stages, after both inits.
     */
    private void bindCoreEditCache() {
        AppGroupData data = new AppGroupData();
        CoreMediaEntity media = new CoreMediaEntity();
        data.init();
        media.init();
        data.runBatchTwentyFive();
        data.runBatchFive();
        data.runBatchTwentyTwo();
        media.runMediaStageR();
        media.runMediaStageQ();
    }

    /**
     * Called from onCreate, unchecked action clicks and retry. It runs five VipLogEntity calls in
     * order, then two media stages.
     */
    private void syncDetailSplashStatus() {
        VipLogEntity entity = new VipLogEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        entity.init();
        media.init();
        entity.runLogCycle();
        entity.runLogBatch();
        entity.runLogCheck();
        entity.runLogSync();
        entity.runLogFlush();
        media.runMediaStageC();
        media.runMediaStageD();
    }

    /**
     * Both objects are initialized before any style or media call is made.
     */
    private void prepareUserUtilsEntity() {
        AppStyleEntity entity = new AppStyleEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        entity.init();
        media.init();
        entity.applyStyleBase();
        entity.applyStyleTheme();
        entity.applyStyleLayout();
        media.runMediaStageD();
        media.pauseMediaB();
        media.pauseMediaC();
    }

    /**
     * The numbered sync steps run in the listed order, not in numeric order.
     */
    private void refreshProfileFileInfo() {
        AppManagerEntity entity = new AppManagerEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        entity.init();
        media.init();
        entity.runSyncThree();
        entity.runSyncFour();
        entity.runSyncFourteen();
        entity.runSyncOne();
        entity.runSyncFive();
        entity.runSyncEighteen();
        media.runMediaStageB();
        media.runMediaStageC();
    }

    /**
     * Here the media object is created and initialized before the VipHomeEntity, and its stages
     * all run before the home calls.
     */
    private void buildCoreResultCache() {
        CoreMediaEntity media = new CoreMediaEntity();
        VipHomeEntity home = new VipHomeEntity();
        media.init();
        home.init();
        media.runMediaStageG();
        media.runMediaStageT();
        media.runMediaStageE();
        media.runMediaStageC();
        media.pauseMediaA();
        home.pauseStageA();
        home.runServerSequence();
        home.runHomeSequence();
    }

    /**
     * Declared here but called after syncToolsPluginStatus in onCreate.
     */
    private void refreshLoginComponentStatus() {
        AppSessionEntity entity = new AppSessionEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        entity.init();
        media.init();
        entity.runSessionCheck();
        entity.runSessionRefresh();
        entity.runSessionSync();
        media.runMediaStageV();
        media.runMediaStageP();
        media.runMediaStageI();
    }

    /**
     * Uses a new AppStyleEntity with its own init, apart from the instances in
     * prepareUserUtilsEntity and updateSessionServerData.
     */
    private void syncToolsPluginStatus() {
        AppStyleEntity entity = new AppStyleEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        entity.init();
        media.init();
        entity.loadStyleTools();
        entity.applyStyleTheme();
        entity.loadStylePlugin();
        media.runMediaStageL();
        media.runMediaStageG();
        media.runMediaStageN();
        media.runMediaStageR();
    }

    /**
     * The five BaseStyleEntity calls run in order after both inits, and are followed by four media
     * stages.
     */
    private void setupStyleSystemData() {
        BaseStyleEntity entity = new BaseStyleEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        entity.init();
        media.init();
        entity.resolveJsonChain();
        entity.syncExtCore();
        entity.syncCoreCache();
        entity.idleWait();
        entity.primeContacts();
        media.runMediaStageT();
        media.runMediaStageU();
        media.runMediaStageR();
        media.runMediaStageI();
    }

    /**
     * The last helper run from onCreate. It uses another new AppStyleEntity, then three media
     * calls.
     */
    private void updateSessionServerData() {
        AppStyleEntity entity = new AppStyleEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        entity.init();
        media.init();
        entity.syncStyleSession();
        entity.loadStylePlugin();
        entity.syncStyleServer();
        entity.refreshStyleCache();
        entity.refreshStyleImages();
        entity.refreshStyleData();
        media.runMediaStageS();
        media.pauseMediaA();
        media.runMediaStageE();
    }

}

/*
 * Shows a screen whose layout and widgets are found by resource name at run time, so a missing
 * resource leaves fewer views instead of failing. onCreate runs nine private helpers in a fixed
 * order, and each builds its own local entity objects, calls init on both and then calls a fixed
 * list of their methods. bindMainBaseCache and updateBrowserHomeConfig are the two the action
 * button chooses between, by the check box. The click also stores type, mode and a timestamp in
 * preferences, and a per-click sequence number makes sure only the newest click's delayed callback
 * resets the view. onResume reruns bindMainBaseCache and shows the stored values.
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

public class AppResultTextActivity extends Activity {

    /**
     * Each helper's objects are local, so nothing created here survives the call or is shared with
     * the other helpers.
     */
    private void applyClientThemeCache() {
        VipEditData vipEditData = new VipEditData();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        vipEditData.init();
        coreAppMessage.init();
        vipEditData.runAppGroupMy();
        vipEditData.chainAppSessionRc();
        vipEditData.chainAppManagerAel();
        vipEditData.runBaseStyle();
        coreAppMessage.pauseMediaA();
        coreAppMessage.runMediaStageQ();
        coreAppMessage.runMediaStageR();
        coreAppMessage.runMediaStageI();
    }

    private void bindDetailSocketData() {
        GenThemeData appUserCache = new GenThemeData();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        appUserCache.init();
        coreAppMessage.init();
        appUserCache.loadTheme();
        appUserCache.parseTheme();
        appUserCache.applyTheme();
        appUserCache.cacheTheme();
        appUserCache.refreshTheme();
        coreAppMessage.pauseMediaC();
        coreAppMessage.runMediaFlush();
        coreAppMessage.runMediaStageS();
        coreAppMessage.runMediaStageN();
    }

    private void bindExtensionAudioCache() {
        GenThemeData appUserCache = new GenThemeData();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        appUserCache.init();
        coreAppMessage.init();
        appUserCache.prepareTheme();
        appUserCache.refreshTheme();
        appUserCache.resolveTheme();
        appUserCache.loadTheme();
        appUserCache.mergeTheme();
        appUserCache.validateTheme();
        coreAppMessage.runMediaStageI();
        coreAppMessage.runMediaStageH();
        coreAppMessage.runMediaStageG();
    }

    /**
     * Runs in onCreate, on every onResume and on action clicks made with the check box ticked, so
     * a new BaseAppData is built on each of those calls.
     */
    private void bindMainBaseCache() {
        BaseAppData member = new BaseAppData();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        member.init();
        coreAppMessage.init();
        member.runVipLogStage();
        member.runPrivacyMatchStage();
        member.runVipEditGenStage();
        member.runStyleExtStage();
        coreAppMessage.runMediaStageP();
        coreAppMessage.runMediaStageF();
    }

    /**
     * Unlike the other helpers, CoreMediaEntity is created and initialised first here, and its
     * methods run before the VipHomeEntity ones.
     */
    private void createAboutFontConfig() {
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        VipHomeEntity appServer = new VipHomeEntity();
        coreAppMessage.init();
        appServer.init();
        coreAppMessage.runMediaStageH();
        coreAppMessage.runMediaStageS();
        coreAppMessage.runMediaStageJ();
        appServer.runCoreEntitySequence();
        appServer.runEditSequence();
        appServer.pauseStageC();
        appServer.runServerSequence();
    }

    private void renderSearchDataCache() {
        GenThemeData appUserCache = new GenThemeData();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        appUserCache.init();
        coreAppMessage.init();
        appUserCache.applyTheme();
        appUserCache.resetTheme();
        appUserCache.syncTheme();
        appUserCache.cacheTheme();
        appUserCache.buildTheme();
        appUserCache.publishTheme();
        coreAppMessage.runMediaStageR();
        coreAppMessage.pauseMediaC();
        coreAppMessage.runMediaStageH();
    }

    private void startTeamVideoStatus() {
        VipHomeEntity appConfigure = new VipHomeEntity();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        appConfigure.init();
        coreAppMessage.init();
        appConfigure.runJsonStage();
        appConfigure.runCoreSequence();
        appConfigure.runManagerSequence();
        appConfigure.runLocationCheck();
        coreAppMessage.runMediaStageO();
        coreAppMessage.runMediaStageR();
        coreAppMessage.runMediaStageQ();
        coreAppMessage.runMediaFlush();
    }

    private void syncThemeToolsStatus() {
        ModProfileEntity extAppStyle = new ModProfileEntity();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        extAppStyle.init();
        coreAppMessage.init();
        extAppStyle.runFullReload();
        extAppStyle.runQuickStart();
        extAppStyle.loopForever();
        extAppStyle.runProfileStep();
        coreAppMessage.runMediaStageD();
        coreAppMessage.runMediaFlush();
        coreAppMessage.runMediaStageJ();
        coreAppMessage.pauseMediaB();
    }

    /**
     * Runs in onCreate, on the retry button and on action clicks made with the check box clear.
     */
    private void updateBrowserHomeConfig() {
        AuxServerEntity appFolder = new AuxServerEntity();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        appFolder.init();
        coreAppMessage.init();
        appFolder.runPbkAndLog();
        appFolder.runAlExt();
        appFolder.runTkcAndQuery();
        appFolder.runBncEdit();
        coreAppMessage.runMediaStageH();
        coreAppMessage.runMediaStageT();
        coreAppMessage.runMediaStageM();
        coreAppMessage.runMediaStageQ();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A result of 0 means no layout has this name; the miss is only logged, and the null
        // checks on each widget below keep the rest of onCreate working.
        int layoutId = getResources().getIdentifier("app_activity_result_text", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppResultTextActivity", "Layout not found: app_activity_result_text");
        }

        // scene is null without an intent or without a "scene" extra, and "default" is used in its
        // place.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppResultTextActivity", "AppResultTextActivity created, scene=" + (scene != null ? scene : "default"));

        // All nine helpers complete on the main thread before any listener is set.
        bindMainBaseCache();
        updateBrowserHomeConfig();
        startTeamVideoStatus();
        applyClientThemeCache();
        syncThemeToolsStatus();
        bindDetailSocketData();
        createAboutFontConfig();
        bindExtensionAudioCache();
        renderSearchDataCache();

        // Each name that has no id resource yields 0, and a 0 id is never passed to findViewById.
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idTitle = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared against the checked radio id; a missing name gives 0,
        // which never matches View.NO_ID, the value an unchecked group returns.
        final int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvTitle = idTitle != 0 ? (TextView) findViewById(idTitle) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText input = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox check = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner spinner = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup radioGroup = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;

        // The handler lets the worker thread hand its view changes back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Holds the number of the newest action click in an array slot, because the anonymous
        // listeners can only capture final locals.
        final int[] clickSeq = new int[1];
        // This preference name must match the one read in onResume for the saved state to appear
        // there.
        final SharedPreferences sp = getSharedPreferences("AppResultTextActivity", MODE_PRIVATE);

        if (tvTitle != null) {
            // onResume runs next and replaces this text, so the scene name is visible only
            // briefly.
            tvTitle.setText(scene != null ? scene : "default");
        }

        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets give "", false and "none", and a missing radio group
                            // gives View.NO_ID, which leaves mode at "none".
                            String val = input != null ? input.getText().toString() : "";
                            boolean enabled = check != null && check.isChecked();
                            String type = spinner != null && spinner.getSelectedItem() != null
                                    ? spinner.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == idRadioA) {
                                mode = "A";
                            } else if (checkedId == idRadioB) {
                                mode = "B";
                            }

                            // The check box selects the helper for this click: ticked runs
                            // bindMainBaseCache, clear runs updateBrowserHomeConfig.
                            if (enabled) {
                                bindMainBaseCache();
                            } else {
                                updateBrowserHomeConfig();
                            }

                            if (tvTitle != null) {
                                tvTitle.setText("Action: " + val + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // Saved with apply, which writes asynchronously; a later onResume
                            // shows these values, and a last_action_ts of 0 means no click has
                            // been saved yet.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The sequence number is taken before the thread starts, so the
                            // callback can tell whether a newer click has happened. Example:
                            // clicks 1, 2 and 3 in quick succession leave the counter at 3, and
                            // only the third callback changes the view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sleeps 200 to 599 ms, since the random part is cast down
                                        // to 0 to 399; an interrupt is ignored and the post still
                                        // follows.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvTitle != null) {
                                                tvTitle.setText("AppResultTextActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // An exception from any step is logged with its message and not
                            // rethrown, so later steps of that click do not run.
                            Log.w("AppResultTextActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only updateBrowserHomeConfig and sets the title;
                            // progress and saved preferences are left alone.
                            updateBrowserHomeConfig();
                            if (tvTitle != null) {
                                tvTitle.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("AppResultTextActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every return to the screen, including right after onCreate, so
            // bindMainBaseCache runs twice when the activity first opens.
            bindMainBaseCache();
            SharedPreferences sp = getSharedPreferences("AppResultTextActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int idTitle = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvTitle = idTitle != 0 ? (TextView) findViewById(idTitle) : null;
            if (tvTitle != null) {
                // Example: after a click with "gamma" and rb_b checked, the text becomes
                // "last=<millis> type=gamma mode=B"; with no saved click it is "idle".
                tvTitle.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("AppResultTextActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}

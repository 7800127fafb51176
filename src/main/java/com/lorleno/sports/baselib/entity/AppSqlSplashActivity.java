/*
 * Shows one screen whose layout and widgets are looked up by resource name, so any piece missing
 * from the resources is skipped rather than failing. On creation it runs a fixed series of private
 * helpers and wires an action button and a retry button. The action button reads the form and
 * shows a busy state. It saves type, mode and time to a private preferences file and clears the
 * busy state after a short random delay on a background thread. A click counter shared with the
 * posted callback makes sure only the latest click ends the busy state. onResume reads the same
 * preferences back into the status text.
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

/**
 * Holds no fields; widget references live as final locals captured by the listeners built in
 * onCreate.
 */
public class AppSqlSplashActivity extends Activity {

    /**
     * Of the objects used here, only AppStyleEntity's code is in view. Its init is empty, and
     * runStyleC and runStyleA both pass through runStyleL, so this helper alone runs runStyleE
     * eight times.
     */
    private void attachTextConfigData() {
        AppStyleEntity coreEntity = new AppStyleEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreEntity.init();
        mediaEntity.init();
        coreEntity.runStyleG();
        coreEntity.runStyleC();
        coreEntity.runStyleA();
        mediaEntity.runMediaStageL();
        mediaEntity.pauseMediaC();
        mediaEntity.runMediaStageH();
    }

    /**
     * Like the other helpers, it builds two fresh objects, calls init on both, runs a fixed
     * sequence and keeps nothing afterwards.
     */
    private void buildConfigAboutInfo() {
        VipHomeEntity coreEntity = new VipHomeEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreEntity.init();
        mediaEntity.init();
        coreEntity.runGroupSequence();
        coreEntity.runCoreSequence();
        coreEntity.runCoreEntitySequence();
        mediaEntity.runMediaStageV();
        mediaEntity.runMediaStageT();
        mediaEntity.runMediaStageF();
        mediaEntity.runMediaStageE();
    }

    /**
     * Called from three places: onCreate, the action button when the checkbox is off, and the
     * retry button.
     */
    private void buildMediaSessionCache() {
        GenThemeData coreEntity = new GenThemeData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreEntity.init();
        mediaEntity.init();
        coreEntity.loadThemePalette();
        coreEntity.applyThemeStyle();
        coreEntity.refreshThemeCache();
        coreEntity.updateThemeLayout();
        coreEntity.resetThemeState();
        mediaEntity.runMediaStageN();
        mediaEntity.runMediaStageA();
    }

    private void createContactEntityInfo() {
        ProContactEntity coreEntity = new ProContactEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreEntity.init();
        mediaEntity.init();
        coreEntity.loadAuxLocation();
        coreEntity.resetAppStyle();
        coreEntity.checkPrivacyRules();
        coreEntity.applyBaseStyle();
        mediaEntity.prepareMediaSource();
        mediaEntity.runMediaStageV();
        mediaEntity.runMediaStageI();
        mediaEntity.releaseMediaResources();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is on, and again from every
     * onResume.
     */
    private void createHtmlPrivacyStatus() {
        GenJsonEntity coreEntity = new GenJsonEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreEntity.init();
        mediaEntity.init();
        coreEntity.runMatchChainB();
        coreEntity.runChainB();
        coreEntity.runLocationChainA();
        coreEntity.runCacheChainA();
        mediaEntity.runMediaStageG();
        mediaEntity.runMediaStageE();
        mediaEntity.releaseMediaResources();
    }

    private void fetchColorFilterInfo() {
        CoreMatchData coreEntity = new CoreMatchData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreEntity.init();
        mediaEntity.init();
        coreEntity.runStageF();
        coreEntity.runStageJ();
        coreEntity.runStageC();
        coreEntity.pauseShortA();
        mediaEntity.runMediaStageE();
        mediaEntity.runMediaStageG();
        mediaEntity.runMediaStageH();
    }

    private void loadScoreHtmlList() {
        AppManagerEntity coreEntity = new AppManagerEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreEntity.init();
        mediaEntity.init();
        coreEntity.runSyncEight();
        coreEntity.runSyncEleven();
        coreEntity.runSyncTwentyFour();
        coreEntity.runSyncFifteen();
        coreEntity.runSyncSeventeen();
        mediaEntity.runMediaStageJ();
        mediaEntity.runMediaStageP();
        mediaEntity.runMediaStageA();
    }

    private void processImageTeamStatus() {
        CoreCacheEntity coreEntity = new CoreCacheEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreEntity.init();
        mediaEntity.init();
        coreEntity.idleCycle();
        coreEntity.runBaseAppCycle();
        coreEntity.runMediaCycle();
        coreEntity.runLoginThreeCycle();
        coreEntity.runAppGroupCycle();
        coreEntity.runCoreDataCycle();
        mediaEntity.runMediaStageA();
        mediaEntity.runMediaStageR();
        mediaEntity.releaseMediaResources();
    }

    private void renderWebGridInfo() {
        VipHomeEntity coreEntity = new VipHomeEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreEntity.init();
        mediaEntity.init();
        coreEntity.runCoreEntitySequence();
        coreEntity.pauseStageB();
        coreEntity.runJsonStage();
        coreEntity.runPrivacySequence();
        coreEntity.pauseStageC();
        mediaEntity.runMediaStageC();
        mediaEntity.runMediaStageH();
    }

    /**
     * The only helper that creates and initialises the media object before the other one.
     */
    private void setupListServerEntity() {
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        VipHomeEntity coreEntity = new VipHomeEntity();
        mediaEntity.init();
        coreEntity.init();
        mediaEntity.runMediaStageV();
        mediaEntity.runMediaStageH();
        mediaEntity.runMediaStageO();
        mediaEntity.runMediaStageU();
        coreEntity.pauseStageB();
        coreEntity.pauseStageC();
        coreEntity.runManagerSequence();
    }

    private void syncPayChartEntity() {
        XmFilterData coreEntity = new XmFilterData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        coreEntity.init();
        mediaEntity.init();
        coreEntity.runCoreStage();
        coreEntity.runCoreChain();
        coreEntity.runSyncStage();
        coreEntity.runRecursiveJson();
        mediaEntity.runMediaStageJ();
        mediaEntity.runMediaStageR();
        mediaEntity.pauseMediaC();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. The screen is then left without
        // content, and the view lookups below find nothing, so each null check skips its step.
        int layoutResId = getResources().getIdentifier("app_activity_sql_splash", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("AppSqlSplashActivity", "Layout not found: app_activity_sql_splash");
        }

        // The extra is optional; a missing intent or extra falls back to the label "default" in
        // the log and status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppSqlSplashActivity", "AppSqlSplashActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs on the main thread outside any try block, so an exception from any helper
        // propagates out of onCreate and the listeners below are never attached.
        createHtmlPrivacyStatus();
        buildMediaSessionCache();
        loadScoreHtmlList();
        renderWebGridInfo();
        setupListServerEntity();
        buildConfigAboutInfo();
        createContactEntityInfo();
        fetchColorFilterInfo();
        syncPayChartEntity();
        processImageTeamStatus();
        attachTextConfigData();

        // Each id is 0 when the resources have no view of that name; a 0 id never reaches
        // findViewById.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A null reference stands for a missing widget, and every later use checks for null first.
        final TextView tv = statusTextId != 0 ? (TextView) findViewById(statusTextId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so the background thread can hand view updates back to the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array so the final reference can be captured by the anonymous classes
        // while its content still changes. It is only touched in onClick and in the posted
        // callback, both on the main thread, so no locking is needed.
        final int[] clickSeq = new int[1];

        // Same file and keys as in onResume, which reads back what the action button stores here.
        final SharedPreferences sp = getSharedPreferences("AppSqlSplashActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and rewrites this field, so the scene text is
        // replaced as soon as the screen first resumes.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            // NO_ID stands for both a missing group and no checked button; it then
                            // matches neither rb_a nor rb_b and the mode becomes "none". If rb_b
                            // is checked, mode is "B".
                            int sel = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = sel == radioAId ? "A" : (sel == radioBId ? "B" : "none");

                            // The checkbox picks one of two helpers; an absent checkbox counts as
                            // unchecked.
                            if (enabled) {
                                createHtmlPrivacyStatus();
                            } else {
                                buildMediaSessionCache();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply commits to memory at once and writes to disk in the
                            // background; the millisecond timestamp is what onResume tests against
                            // 0.
                            sp.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Each click takes the next number; the callback compares it with the
                            // latest value to tell whether a newer click came after it.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random gives [0, 1), so the cast delay runs from
                                        // 200 to 599 ms; an interrupt only shortens the wait and
                                        // the post still happens.
                                        Thread.sleep((int) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // With clicks numbered 1 and 2, click 1's callback
                                            // finds 2 stored and returns, so only click 2's
                                            // callback clears the busy state.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("AppSqlSplashActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AppSqlSplashActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retry = findViewById(retryBtnId);
            if (retry != null) {
                // Retry neither bumps the click counter nor hides the progress view, so a pending
                // action callback can still replace the "Retry" text with the ready text.
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            buildMediaSessionCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppSqlSplashActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first launch and on every return to the screen, each time running
        // createHtmlPrivacyStatus again.
        super.onResume();
        try {
            createHtmlPrivacyStatus();

            SharedPreferences sp = getSharedPreferences("AppSqlSplashActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when no action has been saved, shows "idle".
            // Otherwise the text reads as in "last=1000 type=beta mode=A" for a stored time of
            // 1000.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusTextId != 0 ? (TextView) findViewById(statusTextId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppSqlSplashActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

/*
 * Shows a screen whose layout and views are looked up by resource name at run time, and any piece
 * that is missing is skipped, not treated as a failure. onCreate runs eleven helper methods in a
 * fixed order and then wires an action button and a retry button. The action handler reads the
 * form, runs one of two helpers, stores the choice in SharedPreferences and starts a short delayed
 * reset. onResume reads those stored values back into the status text. Each helper makes a new
 * data object and a new VipLayoutData, calls init on both, and then runs a fixed method sequence
 * on each.
 */
package com.lorleno.sports.user.entity;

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

public class ExtVideoGraphActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. In that case the screen gets no
        // content view, later findViewById calls find nothing, and every view below stays null.
        int layoutId = getResources().getIdentifier("ext_activity_video_graph", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtVideoGraphActivity", "Layout not found: ext_activity_video_graph");
        }
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtVideoGraphActivity", "ExtVideoGraphActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run once per creation, before any view is wired. renderCacheProfileConfig
        // runs again in onResume, so a first launch runs it twice.
        renderCacheProfileConfig();
        applyVideoSortCache();
        renderBaseMainCache();
        syncVideoModuleStatus();
        createUtilsCoreData();
        setupVideoSystemStatus();
        bindPluginUserData();
        fetchHomeSessionDetail();
        setupTeamDetailDetail();
        createSessionSocketInfo();
        syncViewTokenDetail();

        // Each id is 0 when the name does not exist in the package resources. The view lookups
        // below test for 0 before calling findViewById.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter that a final local
        // captures. Each action click raises it, and only the callback that holds the newest value
        // resets the UI.
        final int[] clickSeq = new int[1];
        final SharedPreferences sp = getSharedPreferences("ExtVideoGraphActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume always runs after onCreate, so this scene text is soon replaced by
            // onResume's "last=..." or "idle" text.
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // When a view is absent, the fallbacks are: empty input, enabled
                            // false, type "none", checked id -1.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns View.NO_ID (-1) when no button is
                            // checked, so mode stays "none". Example: if the checked id equals
                            // rbBId, mode becomes "B".
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // The checkbox decides which helper a click runs: checked runs
                            // renderCacheProfileConfig, and unchecked or missing runs
                            // applyVideoSortCache.
                            if (enabled) {
                                renderCacheProfileConfig();
                            } else {
                                applyVideoSortCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background. onResume reads last_action_ts, and
                            // its default of 0 there means no action has been saved yet.
                            sp.edit().putString("last_type", selectedType).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // This click's number is captured so the delayed callback can tell
                            // whether a later click has come in since.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms, because Math.random is below 1
                                    // and the cast truncates: a random value of 0.5 gives 400 ms.
                                    // If the thread is interrupted it skips the rest of the sleep
                                    // and posts at once.
                                    try {Thread.sleep(200 + (int) (Math.random() * 400));} catch (InterruptedException e) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // goes through the main-looper Handler and not this worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            // This overwrites the "Action: ..." text, so that text
                                            // is visible only during the delay. With rapid clicks,
                                            // only the latest click's thread resets the status.
                                            if (tv != null) tv.setText("ExtVideoGraphActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ExtVideoGraphActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not touch clickSeq or the progress view. A pending action
                            // callback can still replace "Retry" with the ready text and hide the
                            // progress view.
                            applyVideoSortCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtVideoGraphActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs on every return to the screen, after onCreate the first time. It looks up tv_status
     * again by name because the view locals from onCreate are out of scope here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            renderCacheProfileConfig();
            SharedPreferences sp = getSharedPreferences("ExtVideoGraphActivity", MODE_PRIVATE);
            long last = sp.getLong("last_action_ts", 0L);
            String lt = sp.getString("last_type", "");
            String lm = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // Example: after an action with type "beta" and mode "A", the text reads
                // "last=<millis> type=beta mode=A". With no saved action, last is 0 and the text
                // is "idle".
                tv.setText(last > 0 ? "last=" + last + " type=" + lt + " mode=" + lm : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtVideoGraphActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like each of the ten helpers after it, this calls init on both new objects before any other
     * method. It then runs all of d1's sequence before d2's, and the activity keeps no reference
     * to either object after it returns.
     */
    private void renderCacheProfileConfig() {
        GenManagerData d1 = new GenManagerData();
        VipLayoutData d2 = new VipLayoutData();
        d1.init();
        d2.init();
        d1.runThemeChain();
        d1.warmUpOne();
        d1.runLayoutChain();
        d1.warmUpFive();
        d1.runStageThree();
        d1.runManagerSync();
        d2.loadAboutView();
        d2.syncProfileLayout();
        d2.clearNetworkData();
        d2.restoreComponentState();
    }
    private void applyVideoSortCache() {
        ExtInfoEntity d1 = new ExtInfoEntity();
        VipLayoutData d2 = new VipLayoutData();
        d1.init();
        d2.init();
        d1.chainStepThree();
        d1.chainStartC();
        d1.chainStepTwoB();
        d2.refreshStyleState();
        d2.refreshApiEntity();
        d2.updateGridLayout();
    }
    private void renderBaseMainCache() {
        XmCommonData d1 = new XmCommonData();
        VipLayoutData d2 = new VipLayoutData();
        d1.init();
        d2.init();
        d1.loadAuxSplash();
        d1.loadUtils();
        d1.loadDbChain();
        d1.syncSplash();
        d2.resetAboutState();
        d2.refreshApiEntity();
        d2.refreshCacheEntity();
    }
    private void syncVideoModuleStatus() {
        ProTextData d1 = new ProTextData();
        VipLayoutData d2 = new VipLayoutData();
        d1.init();
        d2.init();
        d1.loadTeamText();
        d1.loadSystemText();
        d1.loadModText2();
        d1.loadServerText();
        d1.loadNotifyText();
        d2.refreshCacheEntity();
        d2.applyStyleState();
        d2.restoreTeamState();
        d2.clearNetworkData();
    }
    private void createUtilsCoreData() {
        XmCommonData d1 = new XmCommonData();
        VipLayoutData d2 = new VipLayoutData();
        d1.init();
        d2.init();
        d1.loadDbChain();
        d1.reloadServerStatus();
        d1.loadAuxSplash();
        d1.spinThreeAlt();
        d2.resetThemeData();
        d2.resetXmBase();
        d2.loadAboutView();
    }
    private void setupVideoSystemStatus() {
        BaseStatusData d1 = new BaseStatusData();
        VipLayoutData d2 = new VipLayoutData();
        d1.init();
        d2.init();
        d1.refreshStatus();
        d1.applyStatus();
        d1.syncStatus();
        d2.refreshStyleState();
        d2.applyLayoutState();
        d2.prepareAboutData();
    }
    private void bindPluginUserData() {
        GenLocationData d1 = new GenLocationData();
        VipLayoutData d2 = new VipLayoutData();
        d1.init();
        d2.init();
        d1.recurseLocation();
        d1.runStatusTwice();
        d1.runVipOnce();
        d2.releaseDetailData();
        d2.flushSessionData();
    }
    private void fetchHomeSessionDetail() {
        VipListData d1 = new VipListData();
        VipLayoutData d2 = new VipLayoutData();
        d1.init();
        d2.init();
        d1.idleVipData();
        d1.syncLayoutState();
        d1.refreshVipData();
        d2.resetAboutState();
        d2.restoreComponentState();
        d2.syncXmBaseState();
        d2.updateStatusData();
    }
    private void setupTeamDetailDetail() {
        BaseHtmlEntity d1 = new BaseHtmlEntity();
        VipLayoutData d2 = new VipLayoutData();
        d1.init();
        d2.init();
        d1.runProfileSync();
        d1.runClientSync();
        d1.pauseBriefly();
        d1.runPrimaryPipeline();
        d1.idleTicks();
        d1.runProLogSync();
        d2.prepareAboutData();
        d2.restoreComponentState();
        d2.syncProfileState();
        d2.loadServerData();
    }
    private void createSessionSocketInfo() {
        XmJsonEntity d1 = new XmJsonEntity();
        VipLayoutData d2 = new VipLayoutData();
        d1.init();
        d2.init();
        d1.fetchLayoutMenu();
        d1.chainBaseStatus();
        d1.triggerScoreBatch();
        d1.chainTextStore();
        d2.idleProfile();
        d2.applyStyleState();
    }
    private void syncViewTokenDetail() {
        XmMapData d1 = new XmMapData();
        VipLayoutData d2 = new VipLayoutData();
        d1.init();
        d2.init();
        d1.chainServerNt();
        d1.chainProfileV6();
        d1.chainTextKa();
        d1.noopTilePass();
        d1.chainLocationMe();
        d1.chainGridUd2();
        d2.resetAboutState();
        d2.prepareSession();
        d2.flushCacheState();
    }
}

/*
 * Splash-style screen that inflates a layout and finds its widgets by resource name, so any
 * missing resource just leaves that part inert. onCreate runs a fixed series of private helpers.
 * Each helper builds a new CoreMediaEntity plus one other new object, calls init on both, then
 * calls a set sequence of their methods. The action button reads the input, checkbox, spinner and
 * radio group, shows a summary, saves type, mode and time to a private preferences file, and hides
 * the progress view after a random delay. onResume reads those saved values back and replaces the
 * status text with them.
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

public class BaseStatusSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are resolved by name at runtime
        int layoutId = getResources().getIdentifier("base_activity_status_splash", "layout", getPackageName());
        // When the layout is not found no content view is set, so later findViewById calls return
        // null; every view use below is null-checked, so the screen stays blank instead of
        // failing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseStatusSplashActivity", "Layout not found: base_activity_status_splash");
        }
        // The scene extra is optional; when the intent or the extra is missing, both the log line
        // and the status text fall back to "default".
        String extra = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseStatusSplashActivity", "BaseStatusSplashActivity created, scene=" + (extra != null ? extra : "default"));

        // These run synchronously on the main thread, in this order, before any widget is looked
        // up or wired; createImageFeedbackCache and initViewTextEntity run again later from the
        // buttons and from onResume.
        createImageFeedbackCache();
        initViewTextEntity();
        attachHelperFontEntity();
        refreshPlayerSessionDetail();
        loadBrowserNetworkData();
        preparePrivacyContactList();
        fetchSessionSplashCache();
        processPluginSettingData();
        loadStyleMediaStatus();
        processAuthPrivacyStatus();
        initDevicePluginInfo();
        setupTermsSqlConfig();
        buildSessionGridConfig();
        prepareSettingMatchData();
        loadMapMessageDetail();

        // getIdentifier returns 0 for an unknown name, which is why each id is checked before
        // findViewById; rb_a and rb_b are only compared against the checked radio id, never looked
        // up as views.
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

        // The casts require the layout to declare each id with the matching widget type, otherwise
        // onCreate throws outside any try block; the views are final locals so the click listeners
        // and posted runnables can capture them.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array used as a counter the anonymous listeners can change; it is only
        // touched on the main thread, from onClick and from runnables posted to the main looper,
        // so it needs no locking.
        final int[] clickSeq = new int[1];
        // Same preferences file and keys that onResume reads, so a click here shows up on the
        // status line after the next resume.
        final SharedPreferences sp = getSharedPreferences("BaseStatusSplashActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(extra != null ? extra : "default");
        }

        if (spType != null) {
            // Fixed three-entry adapter; with nothing chosen the spinner selects its first entry,
            // so the action reads "alpha" until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input has a fallback when its view is absent: empty text,
                            // disabled, and type "none".
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives View.NO_ID (-1) when nothing is
                            // checked, which matches neither id, so mode stays "none"; with rb_b
                            // checked it becomes "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) mode = "A"; else if (checkedId == rbBId) mode = "B";

                            // The checkbox decides which helper re-runs; unchecked or missing
                            // means initViewTextEntity.
                            if (enabled) {
                                createImageFeedbackCache();
                            } else {
                                initViewTextEntity();
                            }

                            if (tv != null) {
                                // Example: text "hi", box checked, "beta" and rb_b give "Action:
                                // hi enable=true type=beta mode=B".
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // Only type, mode and the click time are saved, not the text or
                            // checkbox; apply writes in the background, and onResume treats a
                            // saved time above 0 as proof an action happened.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Pre-increment gives the first click seq 1; each click takes a new
                            // number, which the delayed runnable compares against later.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Waits 200 to 599 ms, since Math.random() * 400 lies in [0,
                                    // 400) and the cast truncates it to 0..399; an interrupt only
                                    // cuts the wait short.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the result
                                    // is posted to the main looper instead of applied on this
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops stale completions: after clicks 1 and 2, click
                                            // 1's runnable sees the counter at 2 and returns, so
                                            // only the latest click resets the text and hides the
                                            // progress view.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("BaseStatusSplashActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only failures raised on the main thread while building the
                            // action; the background thread and the posted runnable run outside
                            // this try.
                            Log.w("BaseStatusSplashActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry leaves the counter and progress view alone, so a pending
                            // action completion will still overwrite "Retry" with the ready text.
                            initViewTextEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseStatusSplashActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the scene text set there is replaced at once
        // by "idle" or by the saved values.
        try {
            createImageFeedbackCache();
            SharedPreferences sp = getSharedPreferences("BaseStatusSplashActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // onCreate's view references are locals, so the status view has to be looked up again
            // here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // The default of 0 means no action was ever saved, giving "idle"; otherwise the
                // text reads like "last=<millis> type=beta mode=B".
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("BaseStatusSplashActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Run from onCreate, from Retry, and from the action button when the box is unchecked; every
     * call builds fresh instances instead of reusing earlier ones.
     */
    private void initViewTextEntity() {
        GenThemeData plugin = new GenThemeData();
        CoreMediaEntity helper = new CoreMediaEntity();
        plugin.init();
        helper.init();
        plugin.loadThemeViews();
        plugin.applyThemeText();
        plugin.syncThemeColors();
        plugin.refreshThemeLayout();
        plugin.prepareThemeFonts();
        plugin.finishThemeSetup();
        helper.syncMediaState();
        helper.prepareMediaPlayer();
        helper.checkMediaStatus();
        helper.updateMediaIndex();
    }

    /**
     * Run first in onCreate, again on every onResume, and from the action button when the box is
     * checked, so it runs at least twice before the screen is first shown.
     */
    private void createImageFeedbackCache() {
        BaseAppData core = new BaseAppData();
        CoreMediaEntity helper = new CoreMediaEntity();
        core.init();
        helper.init();
        core.runCoreCoreStage();
        core.runVipEditGenStage();
        core.runFilterStage();
        core.runSessionAppStage();
        core.runProfileJsonStage();
        helper.loadMediaCache();
        helper.flushMediaQueue();
    }

    /**
     * This helper and all the helpers below it are called only from onCreate, once per creation.
     */
    private void attachHelperFontEntity() {
        GenThemeData plugin = new GenThemeData();
        CoreMediaEntity helper = new CoreMediaEntity();
        plugin.init();
        helper.init();
        plugin.attachThemeHelper();
        plugin.prepareThemeFonts();
        plugin.cacheThemeFonts();
        plugin.releaseThemeHelper();
        helper.resetMediaCursor();
        helper.attachMediaFont();
        helper.releaseMediaBuffer();
    }

    private void refreshPlayerSessionDetail() {
        BaseAppData core = new BaseAppData();
        CoreMediaEntity helper = new CoreMediaEntity();
        core.init();
        helper.init();
        core.runContactPrivacyStage();
        core.runFilterStageTwice();
        core.runLoginCacheStage();
        core.runEmptyLoopA();
        helper.updateMediaIndex();
        helper.reloadMediaSession();
        helper.releaseMediaBuffer();
        helper.loadMediaCache();
    }

    private void loadBrowserNetworkData() {
        CoreMatchData matchPlugin = new CoreMatchData();
        CoreMediaEntity helper = new CoreMediaEntity();
        matchPlugin.init();
        helper.init();
        matchPlugin.syncMatchList();
        matchPlugin.openMatchBrowser();
        matchPlugin.loadMatchNetwork();
        matchPlugin.parseMatchData();
        matchPlugin.storeMatchData();
        matchPlugin.closeMatchBrowser();
        helper.syncMediaState();
        helper.fetchMediaNetwork();
    }

    /**
     * Calls into BaseStyleEntity, whose syncCoreCacheOnce chain calls syncContacts twice more, so
     * contacts are synced three times in this helper.
     */
    private void preparePrivacyContactList() {
        BaseStyleEntity styles = new BaseStyleEntity();
        CoreMediaEntity helper = new CoreMediaEntity();
        styles.init();
        helper.init();
        styles.syncContacts();
        styles.refreshHomeTwice();
        styles.syncCoreCacheOnce();
        styles.flushCoreCache();
        styles.collectAppGroup();
        helper.clearMediaContacts();
        helper.saveMediaSettings();
    }

    private void fetchSessionSplashCache() {
        CoreMatchData matchPlugin = new CoreMatchData();
        CoreMediaEntity helper = new CoreMediaEntity();
        matchPlugin.init();
        helper.init();
        matchPlugin.fetchMatchSession();
        matchPlugin.readMatchSplash();
        matchPlugin.mergeMatchCache();
        matchPlugin.commitMatchCache();
        matchPlugin.syncMatchList();
        helper.restoreMediaSplash();
        helper.scanMediaItems();
        helper.validateMediaPlugin();
    }

    private void processPluginSettingData() {
        VipLogEntity analytics = new VipLogEntity();
        CoreMediaEntity helper = new CoreMediaEntity();
        analytics.init();
        helper.init();
        analytics.openLogPlugin();
        analytics.readLogSettings();
        analytics.writeLogSettings();
        analytics.flushLogBuffer();
        analytics.trimLogEntries();
        analytics.closeLogPlugin();
        helper.resetMediaCursor();
        helper.prepareMediaPlayer();
        helper.clearMediaContacts();
        helper.flushMediaQueue();
    }

    private void loadStyleMediaStatus() {
        AppApiEntity media = new AppApiEntity();
        CoreMediaEntity helper = new CoreMediaEntity();
        media.init();
        helper.init();
        media.idleTick();
        media.reportVipLog();
        media.reportMediaVip();
        media.updateAuxLocation();
        helper.applyMediaStyle();
        helper.validateMediaPlugin();
        helper.syncMediaState();
    }

    private void processAuthPrivacyStatus() {
        BaseAppData core = new BaseAppData();
        CoreMediaEntity helper = new CoreMediaEntity();
        core.init();
        helper.init();
        core.runGroupStage();
        core.runContactStage();
        core.runVipHomeStage();
        core.runStyleExtStage();
        core.runHomeMediaStage();
        core.runMatchFilterStage();
        helper.updateMediaIndex();
        helper.verifyMediaAuth();
        helper.trimMediaHistory();
        helper.closeMediaStream();
    }

    private void initDevicePluginInfo() {
        VipHomeEntity themePlugin = new VipHomeEntity();
        CoreMediaEntity helper = new CoreMediaEntity();
        themePlugin.init();
        helper.init();
        themePlugin.runApiSequence();
        themePlugin.pauseStageA();
        themePlugin.runLocationCheck();
        themePlugin.runManagerSequence();
        themePlugin.runCoreSequence();
        helper.checkMediaStatus();
        helper.prepareMediaPlayer();
        helper.markMediaRead();
        helper.scanMediaItems();
    }

    private void setupTermsSqlConfig() {
        VipEditData sqlPlugin = new VipEditData();
        CoreMediaEntity helper = new CoreMediaEntity();
        sqlPlugin.init();
        helper.init();
        sqlPlugin.runAuxServerC9();
        sqlPlugin.runAppGroupMy();
        sqlPlugin.runBaseStyle();
        sqlPlugin.chainAppSessionRc();
        helper.resetMediaCursor();
        helper.saveMediaSettings();
    }

    /**
     * Repeats the pauseStageA and runManagerSequence calls of initDevicePluginInfo, but on
     * separate new instances.
     */
    private void buildSessionGridConfig() {
        VipHomeEntity themePlugin = new VipHomeEntity();
        CoreMediaEntity helper = new CoreMediaEntity();
        themePlugin.init();
        helper.init();
        themePlugin.runSessionSequence();
        themePlugin.pauseStageA();
        themePlugin.runManagerSequence();
        helper.checkMediaStatus();
        helper.resetMediaCursor();
    }

    private void prepareSettingMatchData() {
        ExtCoreEntity extPlugin = new ExtCoreEntity();
        CoreMediaEntity helper = new CoreMediaEntity();
        extPlugin.init();
        helper.init();
        extPlugin.runChainFourteen();
        extPlugin.runChainTen();
        extPlugin.spinThreeAlt();
        extPlugin.runTertiaryChain();
        extPlugin.runChainEleven();
        extPlugin.runChainFour();
        helper.checkMediaStatus();
        helper.resetMediaCursor();
    }

    /**
     * Uses VipLogEntity like processPluginSettingData and also calls flushLogBuffer, but with the
     * map and message calls, on its own instance.
     */
    private void loadMapMessageDetail() {
        VipLogEntity analytics = new VipLogEntity();
        CoreMediaEntity helper = new CoreMediaEntity();
        analytics.init();
        helper.init();
        analytics.openLogMap();
        analytics.flushLogBuffer();
        analytics.readLogMessages();
        analytics.formatLogDetail();
        analytics.closeLogMap();
        helper.markMediaRead();
        helper.releaseMediaBuffer();
    }
}

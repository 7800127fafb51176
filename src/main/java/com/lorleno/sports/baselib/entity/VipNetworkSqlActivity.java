/*
 * An Android screen that inflates a layout found by name at runtime, shows the launching intent's
 * "scene" extra, and wires an action button and a retry button. onCreate runs thirteen private
 * helpers in a fixed order. Each helper creates two new local objects, calls init() on both before
 * anything else, then makes a fixed series of calls and keeps nothing. The action button reads the
 * input views, runs one of two helpers, stores the chosen type, mode and a timestamp in shared
 * preferences, and shows a progress view that a delayed background thread later hides. onResume
 * reads those stored values back into the status text.
 */
package com.lorleno.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class VipNetworkSqlActivity extends Activity {

    /**
     * Both objects are new on each call, so no state carries over between runs. Every contact call
     * comes before the media calls. Besides onCreate, this runs from the action button when the
     * checkbox is checked and from every onResume.
     */
    private void attachProfileFeedbackDetail() {
        ProContactEntity contact = new ProContactEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        contact.init();
        media.init();
        contact.loadContactList();
        contact.validateContactInfo();
        contact.saveContactDraft();
        media.checkMediaStatus();
        media.flushMediaQueue();
    }

    /**
     * Besides onCreate, this is the helper used by the action button when the checkbox is
     * unchecked or absent, and by the retry button. It therefore runs more often than any helper
     * except the one above.
     */
    private void applyImageBrowserInfo() {
        CoreMatchData match = new CoreMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        match.init();
        media.init();
        match.loadMatchList();
        match.parseMatchDetail();
        match.refreshMatchScore();
        match.syncMatchState();
        match.sortMatchList();
        match.cacheMatchData();
        media.prepareMediaSource();
        media.updateMediaIndex();
        media.bindMediaView();
        media.resetMediaQueue();
    }

    /**
     * init() is called on both objects before any other call, the same order every helper here
     * follows.
     */
    private void updateGraphChartConfig() {
        AppTermsData terms = new AppTermsData();
        CoreMediaEntity media = new CoreMediaEntity();
        terms.init();
        media.init();
        terms.loadTermsData();
        terms.buildTermsChart();
        terms.updateTermsConfig();
        media.initMediaPlayer();
        media.trimMediaCache();
        media.updateMediaProgress();
    }

    /**
     * The match steps all finish before any media step starts; the two objects never exchange data
     * inside this method.
     */
    private void fetchMatchLogData() {
        CoreMatchData match = new CoreMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        match.init();
        media.init();
        match.fetchMatchLog();
        match.syncMatchState();
        match.filterMatchEvents();
        match.clearMatchCache();
        media.bindMediaView();
        media.loadMediaInfo();
        media.fetchMediaList();
        media.prepareMediaSource();
    }

    /**
     * Only runs once, from onCreate. The media stream calls run open before close within this
     * sequence.
     */
    private void attachEntityDeviceCache() {
        CoreCoreData core = new CoreCoreData();
        CoreMediaEntity media = new CoreMediaEntity();
        core.init();
        media.init();
        core.loadCoreSnapshot();
        core.refreshCoreIndex();
        core.syncCoreState();
        core.pollCoreQueue();
        core.flushCoreBuffer();
        core.commitCoreRecords();
        media.openMediaStream();
        media.closeMediaStream();
        media.flushMediaQueue();
        media.refreshMediaCache();
    }

    /**
     * Only runs once, from onCreate, with a fresh app object, so its cache calls act on an object
     * created a few lines earlier.
     */
    private void prepareCacheSensorInfo() {
        BaseAppData app = new BaseAppData();
        CoreMediaEntity media = new CoreMediaEntity();
        app.init();
        media.init();
        app.initAppSensors();
        app.readAppCache();
        app.prepareAppCache();
        app.saveAppPreferences();
        app.loadAppConfig();
        app.clearAppCache();
        media.openMediaStream();
        media.reloadMediaSource();
        media.bindMediaView();
        media.scanMediaFiles();
    }

    private void refreshGridCacheDetail() {
        VipLogEntity log = new VipLogEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        log.init();
        media.init();
        log.readVipLogBatch();
        log.trimVipLog();
        log.indexVipLog();
        log.mergeVipLog();
        log.fetchVipLog();
        log.archiveVipLog();
        media.refreshMediaCache();
        media.initMediaPlayer();
        media.loadMediaInfo();
    }

    private void refreshMessageReportData() {
        ModProfileEntity profile = new ModProfileEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        profile.init();
        media.init();
        profile.loadProfileMessages();
        profile.buildProfileReport();
        profile.refreshProfileIndex();
        media.updateMediaProgress();
        media.resetMediaQueue();
    }

    private void initEntityStatusData() {
        BaseAppData app = new BaseAppData();
        CoreMediaEntity media = new CoreMediaEntity();
        app.init();
        media.init();
        app.loadAppConfig();
        app.refreshAppState();
        app.checkAppVersion();
        app.syncAppSettings();
        app.saveAppPreferences();
        app.updateAppStatus();
        media.parseMediaMeta();
        media.finishMediaLoad();
    }

    private void refreshTermsSearchDetail() {
        ProPrivacyEntity privacy = new ProPrivacyEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        privacy.init();
        media.init();
        privacy.loadPrivacyTerms();
        privacy.searchPrivacyTerms();
        privacy.parsePrivacyPolicy();
        privacy.updatePrivacyConsent();
        privacy.savePrivacySettings();
        media.parseMediaMeta();
        media.checkMediaStatus();
        media.closeMediaStream();
    }

    private void buildNetworkCommonData() {
        CoreCoreData core = new CoreCoreData();
        CoreMediaEntity media = new CoreMediaEntity();
        core.init();
        media.init();
        core.bindCoreHandle();
        core.initCoreCache();
        core.scanCoreNodes();
        core.commitCoreRecords();
        core.resolveCoreRoute();
        core.dispatchCoreEvent();
        media.bindMediaView();
        media.scanMediaFiles();
        media.trimMediaCache();
        media.saveMediaState();
    }

    private void refreshStyleBaseInfo() {
        BaseAppData app = new BaseAppData();
        CoreMediaEntity media = new CoreMediaEntity();
        app.init();
        media.init();
        app.applyAppTheme();
        app.loadAppStyles();
        app.refreshAppState();
        app.loadAppConfig();
        app.resetAppLayout();
        media.syncMediaState();
        media.reloadMediaSource();
        media.prepareMediaSource();
        media.flushMediaQueue();
    }

    private void applyChatChartData() {
        VipHomeEntity home = new VipHomeEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        home.init();
        media.init();
        home.loadHomeData();
        home.refreshHomeState();
        home.syncHomeCache();
        media.loadMediaInfo();
        media.refreshMediaCache();
        media.syncMediaState();
        media.clearMediaBuffer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. In that case the content
        // view is never set and findViewById below finds nothing, so the null checks further down
        // keep the screen from touching missing views.
        int layoutId = getResources().getIdentifier("vip_activity_network_sql", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipNetworkSqlActivity", "Layout not found: vip_activity_network_sql");
        }

        // scene stays null when there is no intent or no "scene" extra, and is then shown and
        // logged as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipNetworkSqlActivity", "VipNetworkSqlActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run synchronously on the main thread, in this order, before any view is
        // looked up. A slow helper therefore delays the first frame.
        attachProfileFeedbackDetail();

        applyImageBrowserInfo();

        updateGraphChartConfig();

        fetchMatchLogData();

        attachEntityDeviceCache();

        prepareCacheSensorInfo();

        refreshGridCacheDetail();

        refreshMessageReportData();

        initEntityStatusData();

        refreshTermsSearchDetail();

        buildNetworkCommonData();

        refreshStyleBaseInfo();

        applyChatChartData();

        // Each id is resolved by name and is 0 if missing. rbAId and rbBId are only compared
        // against the radio group's checked id, never looked up as views.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id is 0 or no such view is in the layout. They are final so
        // the anonymous listeners below can capture them.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started on each click can hand its UI
        // changes back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array serves as a mutable counter the anonymous classes can capture. It is
        // only read and written on the main thread, in the click handler and in the posted
        // runnable.
        final int[] clickSeq = new int[1];
        // Mode 0 is private access. The file name matches the one onResume reads, which is how the
        // last action survives leaving and returning to the screen.
        final SharedPreferences sp = getSharedPreferences("VipNetworkSqlActivity", 0);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // With these three fixed items, typeVal in the click handler is "alpha", "beta" or
            // "gamma", or "none" when there is no spinner.
            String[] items = new String[] {"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: empty text, enabled false, type
                            // "none". A click with none of these views present still runs.
                            String inputText = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String typeVal = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String modeVal = "none";
                            // Without a RadioGroup, checked is -1. With a group but no selected
                            // button, getCheckedRadioButtonId gives -1 and modeVal stays "none".
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // If the user checked the rb_b button, checked equals rbBId and
                            // modeVal becomes "B". Any other id, including -1, leaves "none".
                            if (checked == rbAId) modeVal = "A"; else if (checked == rbBId) modeVal = "B";

                            // The checkbox picks which helper runs. Its state and the other inputs
                            // do not change the text or preferences written below.
                            if (enabled) {
                                attachProfileFeedbackDetail();
                            } else {
                                applyImageBrowserInfo();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes asynchronously. The timestamp is what onResume tests
                            // to choose between showing the last action and "idle".
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click bumps the shared counter, and seq keeps this click's
                            // number for the delayed callback to compare against.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random() is below 1, so
                                        // the cast term runs from 0 to 399. An interrupt just ends
                                        // the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the latest click resets the screen. For
                                            // example, after two quick clicks the first callback
                                            // sees seq 1 against a counter of 2 and returns, so
                                            // the progress view stays visible until the second
                                            // click's callback.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("VipNetworkSqlActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the synchronous part of the click. Anything
                            // thrown inside the worker thread or the posted runnable is not caught
                            // here.
                            Log.w("VipNetworkSqlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            final View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns one helper and sets the status text. It leaves the
                            // progress view, the click counter and the stored preferences as they
                            // are.
                            applyImageBrowserInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipNetworkSqlActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so on launch this helper runs twice, once
            // from each method.
            attachProfileFeedbackDetail();

            SharedPreferences sp = getSharedPreferences("VipNetworkSqlActivity", 0);
            // The default of 0 means no action has been stored yet, and the status then reads
            // "idle". Because this runs after onCreate, it replaces the scene text set there on
            // first launch.
            long ts = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // After a click with type "beta" and mode "A", this shows "last=" with the stored
                // millisecond timestamp, then " type=beta mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            // A failure in the helper or the view lookup is only logged, so resuming the screen
            // continues without the status update.
            Log.w("VipNetworkSqlActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

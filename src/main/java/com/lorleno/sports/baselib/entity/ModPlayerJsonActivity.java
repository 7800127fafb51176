/*
 * Runs a screen that first drives a fixed set of helper objects and then wires a few optional
 * controls to those same helpers. Each private helper builds a fresh domain object plus a fresh
 * CoreMediaEntity, calls init on both, runs a set sequence of calls, and keeps nothing afterwards.
 * onCreate finds the layout and views by resource name, and any piece that is missing is skipped.
 * The action button records its last type, mode and time in SharedPreferences, which onResume
 * reads back into the status text. A background thread resets the status text, guarded by a click
 * counter so that only the newest click's reset applies.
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

public class ModPlayerJsonActivity extends Activity {

    /**
     * Creates an ExtMatchData and a CoreMediaEntity as locals, calls init on both, then runs five
     * match calls before two media calls. Every helper below follows this pattern of init first
     * and media calls last. Both objects are dropped on return, so no state carries from one run
     * to the next through this class.
     */
    private void bindHtmlLocationStatus() {
        ExtMatchData genGenModCoreX = new ExtMatchData();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.callMatchPrepare();
        genGenModCoreX.callMatchRefresh();
        genGenModCoreX.callMatchBind();
        genGenModCoreX.callMatchLoad();
        genGenModCoreX.callMatchFlush();

        genModCoreY.runMediaPrepare();
        genModCoreY.runMediaLoad();
    }

    /**
     * Runs the profile calls in the order refresh, load, bind, then three media calls. It is
     * reached once, from onCreate.
     */
    private void initWidgetBaseList() {
        ModProfileEntity genGenModCoreX = new ModProfileEntity();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.refreshProfile();
        genGenModCoreX.loadProfile();
        genGenModCoreX.bindProfile();

        genModCoreY.runMediaBind();
        genModCoreY.runMediaRefresh();
        genModCoreY.runMediaFlush();
    }

    /**
     * Runs five theme calls, from loadTheme through syncTheme, on a new GenThemeData, then a media
     * sync and a media check.
     */
    private void loadSessionCacheStatus() {
        GenThemeData genGenModCoreX = new GenThemeData();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.loadTheme();
        genGenModCoreX.applyTheme();
        genGenModCoreX.refreshTheme();
        genGenModCoreX.checkTheme();
        genGenModCoreX.syncTheme();

        genModCoreY.runMediaSync();
        genModCoreY.runMediaCheck();
    }

    /**
     * Uses a separate ExtMatchData instance from bindHtmlLocationStatus with a different call
     * order (sync, query, apply, refresh, check). The two helpers share no object.
     */
    private void loadWidgetJsonStatus() {
        ExtMatchData genGenModCoreX = new ExtMatchData();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.callMatchSync();
        genGenModCoreX.callMatchQuery();
        genGenModCoreX.callMatchApply();
        genGenModCoreX.callMatchRefresh();
        genGenModCoreX.callMatchCheck();

        genModCoreY.runMediaQuery();
        genModCoreY.runMediaMerge();
    }

    /**
     * Runs load, apply and refresh on a new AppStyleEntity, followed by a media check and a media
     * merge.
     */
    private void processDataFilterList() {
        AppStyleEntity genGenModCoreX = new AppStyleEntity();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.loadStyle();
        genGenModCoreX.applyStyle();
        genGenModCoreX.refreshStyle();

        genModCoreY.runMediaCheck();
        genModCoreY.runMediaMerge();
    }

    /**
     * This is one of three helpers built on AppApiEntity, and each builds its own instance. This
     * one runs prepare, call, check, then a media poll and a media drain.
     */
    private void processDataManagerInfo() {
        AppApiEntity genGenModCoreX = new AppApiEntity();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.prepareApi();
        genGenModCoreX.callApi();
        genGenModCoreX.checkApi();

        genModCoreY.runMediaPoll();
        genModCoreY.runMediaDrain();
    }

    /**
     * Runs the terms calls as load, check, apply, then a media drain and a media reset.
     */
    private void processModelDbList() {
        AppTermsData genGenModCoreX = new AppTermsData();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.loadTerms();
        genGenModCoreX.checkTerms();
        genGenModCoreX.applyTerms();

        genModCoreY.runMediaDrain();
        genModCoreY.runMediaReset();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button. Each call builds new VipEditData and CoreMediaEntity objects, so repeated
     * clicks never reuse an instance.
     */
    private void processSystemJsonCache() {
        VipEditData genGenModCoreX = new VipEditData();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.loadEdit();
        genGenModCoreX.applyEdit();
        genGenModCoreX.checkEdit();

        genModCoreY.runMediaBind();
        genModCoreY.runMediaApply();
    }

    /**
     * Runs six AppApiEntity calls in sequence, ending with flushApi and then resetApi, and
     * afterwards a media update and commit.
     */
    private void refreshHomeModuleInfo() {
        AppApiEntity genGenModCoreX = new AppApiEntity();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.loadApi();
        genGenModCoreX.refreshApi();
        genGenModCoreX.bindApi();
        genGenModCoreX.syncApi();
        genGenModCoreX.flushApi();
        genGenModCoreX.resetApi();

        genModCoreY.runMediaUpdate();
        genModCoreY.runMediaCommit();
    }

    /**
     * Runs load, check, refresh and trim on a new CoreCacheEntity, then three media calls ending
     * in runMediaCommit.
     */
    private void renderPaySqlConfig() {
        CoreCacheEntity genGenModCoreX = new CoreCacheEntity();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.loadCache();
        genGenModCoreX.checkCache();
        genGenModCoreX.refreshCache();
        genGenModCoreX.trimCache();

        genModCoreY.runMediaScan();
        genModCoreY.runMediaTrim();
        genModCoreY.runMediaCommit();
    }

    /**
     * The API calls are bracketed by openApi first and closeApi last, with call, query, apply and
     * merge in between.
     */
    private void setupFeedbackImageConfig() {
        AppApiEntity genGenModCoreX = new AppApiEntity();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.openApi();
        genGenModCoreX.callApi();
        genGenModCoreX.queryApi();
        genGenModCoreX.applyApi();
        genGenModCoreX.mergeApi();
        genGenModCoreX.closeApi();

        genModCoreY.runMediaQuery();
        genModCoreY.runMediaFlush();
        genModCoreY.runMediaScan();
    }

    /**
     * Runs the login sequence from prepareLogin to finishLogin on a new XmLoginData, then four
     * media calls ending with runMediaUpdate.
     */
    private void startServerConfigCache() {
        XmLoginData genGenModCoreX = new XmLoginData();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.prepareLogin();
        genGenModCoreX.checkLogin();
        genGenModCoreX.refreshLogin();
        genGenModCoreX.syncLogin();
        genGenModCoreX.finishLogin();

        genModCoreY.runMediaPoll();
        genModCoreY.runMediaVerify();
        genModCoreY.runMediaReset();
        genModCoreY.runMediaUpdate();
    }

    /**
     * loadAppTerms sits between the apply and refresh style calls on the same BaseStyleEntity.
     */
    private void syncLogManagerStatus() {
        BaseStyleEntity genGenModCoreX = new BaseStyleEntity();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.prepareBaseStyle();
        genGenModCoreX.applyBaseStyle();
        genGenModCoreX.loadAppTerms();
        genGenModCoreX.refreshBaseStyle();
        genGenModCoreX.checkBaseStyle();

        genModCoreY.runMediaPoll();
        genModCoreY.runMediaCycle();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked.
     * Android calls onResume after onCreate, so a first launch runs this helper twice.
     */
    private void syncSqlAppCache() {
        ProPrivacyEntity genGenModCoreX = new ProPrivacyEntity();
        CoreMediaEntity genModCoreY = new CoreMediaEntity();
        genGenModCoreX.init();
        genModCoreY.init();
        genGenModCoreX.loadPrivacy();
        genGenModCoreX.checkPrivacy();
        genGenModCoreX.applyPrivacy();
        genGenModCoreX.syncPrivacy();

        genModCoreY.runMediaFlush();
        genModCoreY.runMediaLoad();
        genModCoreY.runMediaVerify();
        genModCoreY.runMediaRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. In that case the activity carries
        // on without a content view, so the view lookups below find nothing and each null check
        // skips its control.
        int layoutId = getResources().getIdentifier("mod_activity_player_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModPlayerJsonActivity", "Layout not found: mod_activity_player_json");
        }

        // scene stays null when there is no intent or no "scene" extra. Both the log line and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModPlayerJsonActivity", "ModPlayerJsonActivity created, scene=" + (scene != null ? scene : "default"));

        // All fourteen helpers run once each, in this fixed order, on the main thread, before any
        // listener is attached.
        syncSqlAppCache();
        processSystemJsonCache();
        processDataFilterList();
        initWidgetBaseList();
        renderPaySqlConfig();
        processModelDbList();
        loadWidgetJsonStatus();
        processDataManagerInfo();
        loadSessionCacheStatus();
        refreshHomeModuleInfo();
        syncLogManagerStatus();
        setupFeedbackImageConfig();
        startServerConfigCache();
        bindHtmlLocationStatus();

            // look up optional views by resource name
            int aBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
            // Each id is 0 when the layout has no view by that name. rbA and rbB are never fetched
            // as views. They are only compared with the checked id inside the click handler.
            int aTxtId = getResources().getIdentifier("tv_status", "id", getPackageName());
            int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
            int etId = getResources().getIdentifier("et_input", "id", getPackageName());
            int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
            int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
            int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
            int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
            int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
            int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

            // A view is fetched only when its id resolved. The action and retry buttons are looked
            // up later, inside their own blocks.
            TextView statusView = (aTxtId != 0) ? findViewById(aTxtId) : null;
            View progressView = (pbId != 0) ? findViewById(pbId) : null;
            EditText inputView = (etId != 0) ? findViewById(etId) : null;
            CheckBox enabledCb = (cbId != 0) ? findViewById(cbId) : null;
            Spinner typeSpinner = (spId != 0) ? findViewById(spId) : null;
            RadioGroup modeGroup = (rgId != 0) ? findViewById(rgId) : null;
            // The worker thread started by a click uses this handler to move the status reset back
            // onto the UI thread.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // The counter is a one-element array so the anonymous classes below can change it. It
            // is read and written only in onClick and in the posted runnable, and both run on the
            // main thread.
            final int[] clickSeq = new int[1];
            // This is the same preferences file and the same keys that onResume reads.
            final SharedPreferences prefs = getSharedPreferences("ModPlayerJsonActivity", MODE_PRIVATE);

            if (statusView != null) statusView.setText(scene == null ? "default" : scene);
            // populate spinner
            if (typeSpinner != null) {
                // The spinner offers three fixed entries. With an adapter set, the spinner starts
                // on the first entry, so the type reads "alpha" until the user changes it.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                typeSpinner.setAdapter(adapter);
            }

            if (aBtnId != 0) {
                View btn = findViewById(aBtnId);
                if (btn != null) {
                    // These final copies let the anonymous listener capture the views. Any of them
                    // may be null.
                    final EditText et = inputView;
                    final CheckBox cb = enabledCb;
                    final Spinner sp = typeSpinner;
                    final RadioGroup rg = modeGroup;
                    final TextView tv = statusView;
                    final View pb = progressView;
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An exception anywhere in the handler is caught and logged as a
                            // warning, so a failed click leaves the screen as it was at the point
                            // of failure. A checked box runs syncSqlAppCache, and an unchecked one
                            // runs processSystemJsonCache.
                            try {
                                // When a control is missing, its value falls back: the text
                                // becomes "", the checkbox counts as unchecked, and the type
                                // becomes "none".
                                String val = (et != null) ? et.getText().toString() : "";
                                boolean checked = (cb != null && cb.isChecked());
                                String sel = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                                String modeSel = "none";
                                // getCheckedRadioButtonId returns -1 when nothing is checked, and
                                // sel2 is -1 when there is no group. Only a match against rb_a or
                                // rb_b changes modeSel from "none".
                                int sel2 = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                                // For example, if rb_b is the checked button, sel2 equals rbB and
                                // modeSel becomes "B".
                                if (rbA != 0 && sel2 == rbA) modeSel = "A"; else if (rbB != 0 && sel2 == rbB) modeSel = "B";

                                // simple differentiated behavior
                                if (checked) syncSqlAppCache(); else processSystemJsonCache();

                                // For example, input "x" with the box checked, type "beta" and
                                // mode A gives "Action: x enable=true type=beta mode=A". Just
                                // after this, the last type, the last mode and the click time in
                                // milliseconds are saved to preferences.
                                if (tv != null) tv.setText("Action: " + val + " enable=" + checked + " type=" + sel + " mode=" + modeSel);
                                // The progress view stays visible until a matching reset runs on
                                // the main thread.
                                if (pb != null) pb.setVisibility(View.VISIBLE);

                                // persist last-run info
                                prefs.edit().putString("last_type", sel).putString("last_mode", modeSel).putLong("last_action_ts", System.currentTimeMillis()).apply();

                                // reset the status after a short random delay on a background thread
                                final int seq = ++clickSeq[0];
                                // Math.random() returns a value in [0, 1), so the delay is 200 to
                                // 599 ms. For example, 0.5 gives 200 + 200 = 400 ms.
                                Thread th = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An interrupt cuts the sleep short but still lets the
                                        // reset be posted.
                                        try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // seq holds the counter value at the time of its own
                                                // click. For example, after clicks 1 and 2, the
                                                // first reset sees 1 against 2 and returns.
                                                if (seq != clickSeq[0]) return;
                                                if (tv != null) tv.setText("ModPlayerJsonActivity ready");
                                                if (pb != null) pb.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                });
                                // Each click starts its own thread, so quick repeated clicks queue
                                // several resets, and only the latest click's one hides the
                                // progress view.
                                th.start();
                            } catch (Exception e) {
                                Log.w("ModPlayerJsonActivity", "Action failed: " + e.getMessage());
                            }
                        }
                    });
                }
            }

            // The retry button is wired only when both its id and its view exist.
            if (retryId != 0) {
                View retry = findViewById(retryId);
                if (retry != null) {
                    final TextView tv = statusView;
                    retry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Retry always runs processSystemJsonCache, whatever the checkbox
                                // state. It leaves the progress view and the preferences
                                // untouched.
                                processSystemJsonCache();
                                if (tv != null) tv.setText("Retry");
                            } catch (Exception e) {
                                Log.w("ModPlayerJsonActivity", "Retry failed: " + e.getMessage());
                            }
                        }
                    });
                }
            }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on each return to the foreground, and calls syncSqlAppCache
        // every time.
        super.onResume();
        try {
            syncSqlAppCache();
            SharedPreferences prefs = getSharedPreferences("ModPlayerJsonActivity", MODE_PRIVATE);
            // A stored time of 0, which is also the default when nothing is stored, means no
            // action has been recorded, so the status shows "idle".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps its views only in local
            // variables.
            int aTxtId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (aTxtId != 0) ? findViewById(aTxtId) : null;
            if (statusView != null) {
                // For example, after a click with type "beta" and mode "A", this shows
                // "last=<epoch ms> type=beta mode=A".
                if (ts > 0) statusView.setText("last=" + ts + " type=" + type + " mode=" + mode);
                else statusView.setText("idle");
            }
        } catch (Exception e) {
            Log.w("ModPlayerJsonActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

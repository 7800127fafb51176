/*
 * Runs an Android screen that loads its layout and views by resource name, runs a fixed series of
 * helper routines on data and media objects, and wires an action button and a retry button. Each
 * helper builds fresh objects, calls init on both, then makes a fixed sequence of calls. The
 * action button reads the input widgets and runs one of two helpers depending on the checkbox. It
 * saves the chosen type, mode and a timestamp to SharedPreferences and shows a progress view that
 * a background thread hides later. onResume reads those saved values back into the status text.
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
 * Has no fields, so view references live only as final locals in onCreate, captured by the click
 * listeners, and onResume must look its view up again.
 */
public class XmFilterTermsActivity extends Activity {

    /**
     * The helpers below share one shape: new instances on every call, init on both objects first,
     * then the data calls, then the media calls. No instance is reused across calls.
     */
    private void applyVideoTextData() {
        CoreMatchData data = new CoreMatchData();
        CoreMediaEntity media = new CoreMediaEntity();

        data.init();
        media.init();

        data.runStageG();
        data.pauseShortB();
        data.pauseShortC();

        media.prepareMediaBuffer();
        media.runMediaStageC();
        media.runMediaStageN();
        media.runMediaStageS();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is checked, and from every
     * onResume, so it runs at least twice before the screen first shows.
     */
    private void attachViewManagerData() {
        ExtMatchData data = new ExtMatchData();
        CoreMediaEntity media = new CoreMediaEntity();

        data.init();
        media.init();

        data.callCoreCacheOnce();
        data.callBaseStyleOnce();
        data.callAppTermsOnce();
        data.spinThree();
        data.callBaseStyleThrice();
        data.spinOne2();

        media.runMediaStageT();
        media.runMediaStageV();
        media.runMediaStageR();
        media.pauseMediaA();
    }

    private void buildConfigVideoDetail() {
        ExtMatchData data = new ExtMatchData();
        CoreMediaEntity media = new CoreMediaEntity();

        data.init();
        media.init();

        data.callBaseAppThrice();
        data.callAppSessionOnce();
        data.callGenContactTwice();
        data.callCoreMediaOnce();
        data.callGenJsonTwice();
        data.callAppTermsTwice();

        media.runMediaStageH();
        media.runMediaStageC();
        media.runMediaStageQ();
    }

    private void createGroupPrivacyList() {
        XmFilterData data = new XmFilterData();
        CoreMediaEntity media = new CoreMediaEntity();

        data.init();
        media.init();

        data.runMatchChain();
        data.runCoreChain();

        data.runStageC();
        data.runIdleF();
        data.runMatchStage();

        media.configureMediaSource();
        media.runMediaStageT();
        media.pauseMediaB();
        media.runMediaStageC();
    }

    private void loadLoginUtilsInfo() {
        XmFilterData data = new XmFilterData();
        CoreMediaEntity media = new CoreMediaEntity();

        data.init();
        media.init();

        data.runIdleH();

        data.runBatchB();
        data.runHomeApiStage();
        data.runIdleD();
        data.runRecursivePrivacy();

        media.runMediaStageQ();
        media.runMediaStageT();
        media.runMediaStageD();
        media.configureMediaSource();
    }

    private void setupChartBrowserList() {
        AppGroupData data = new AppGroupData();
        CoreMediaEntity media = new CoreMediaEntity();

        data.init();
        media.init();

        data.runBatchThree();
        data.runBatchTwentyOne();
        data.runBatchTwentyThree();

        data.runBatchFive();

        media.runMediaStageQ();
        media.runMediaStageI();
        media.pauseMediaC();
        media.runMediaStageU();
    }

    private void setupExtensionSettingInfo() {
        CoreMatchData data = new CoreMatchData();
        CoreMediaEntity media = new CoreMediaEntity();

        data.init();
        media.init();

        data.pauseShortB();
        data.runStageB();

        data.runStageG();
        data.runStageD();
        data.runStageC();

        media.runMediaStageT();
        media.runMediaStageJ();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button.
     */
    private void startGraphEntityConfig() {
        ExtMatchData data = new ExtMatchData();
        CoreMediaEntity media = new CoreMediaEntity();

        data.init();
        media.init();

        data.callAppTermsTwice();
        data.callBaseAppTwiceC();
        data.callXmLoginTwice();
        data.callBaseAppTwice();

        media.runMediaStageA();
        media.configureMediaSource();
    }

    private void updateSqlHelperDetail() {
        AppStyleEntity style = new AppStyleEntity();
        CoreMediaEntity media = new CoreMediaEntity();

        style.init();
        media.init();

        style.loadStyleOne();
        style.loadStyleTwo();
        style.loadStyleThree();
        style.loadStyleFour();
        style.loadStyleFive();

        media.runMediaStageU();
        media.runMediaStageP();
        media.runMediaStageD();
        media.runMediaStageH();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; the content view is then never
        // set, so later findViewById calls find nothing and the null guards leave the screen
        // without working widgets.
        int layoutId = getResources().getIdentifier("xm_activity_filter_terms", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmFilterTermsActivity", "Layout not found: xm_activity_filter_terms");
        }

        // scene stays null when there is no intent or no "scene" extra, and both the log and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmFilterTermsActivity", "XmFilterTermsActivity created, scene=" + (scene == null ? "default" : scene));

        // These nine helpers run on the main thread in this fixed order before any view is bound.
        attachViewManagerData();
        startGraphEntityConfig();
        setupChartBrowserList();
        applyVideoTextData();
        setupExtensionSettingInfo();
        loadLoginUtilsInfo();
        createGroupPrivacyList();
        buildConfigVideoDetail();
        updateSqlHelperDetail();

        // View ids are looked up by name; 0 means the view is absent from the layout
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named view has this type; a different type throws
        // ClassCastException here, outside any try block.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper so the background thread started on each click can post its
        // view changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes increment a counter that is captured as
        // final; it numbers action clicks so that only the latest one resets the UI.
        final int[] clickSeq = new int[1];
        // Mode 0 is MODE_PRIVATE, and onResume opens a file with the same name to read these
        // values back.
        final SharedPreferences sp0 = getSharedPreferences("XmFilterTermsActivity", 0);

        // Shows the scene on creation, but the onResume that follows replaces this text with
        // "idle" or the last saved action.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (sp != null) {
            // The item the user selects is turned into a string and becomes the saved "type"
            // value.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adp);
        }

        if (btnId != 0) {
            View b = findViewById(btnId);
            if (b != null) {
                final Handler h = mainHandler;
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing view falls back to a default: an empty input, enabled
                            // false, type "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int modeId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // A radio group with nothing checked returns -1, which matches neither
                            // id, so mode is "none"; the same happens if the checked button is
                            // neither rb_a nor rb_b.
                            String mode = modeId == rbAId ? "A" : (modeId == rbBId ? "B" : "none");

                            if (enabled) {
                                attachViewManagerData();
                            } else {
                                startGraphEntityConfig();
                            }
                            // The status shows every value read above, for example "Action: hi
                            // enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes in the background; a nonzero last_action_ts is what
                            // makes onResume show these values instead of "idle".
                            sp0.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click captures its own number. For example, two quick clicks
                            // get seq 1 and 2; when the first thread's post runs, clickSeq is
                            // already 2, so it returns and the progress view stays until the
                            // second post runs.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The delay ranges from 200 to 599 ms, because Math.random()
                                    // is in [0,1), so the cast product runs from 0 to 399. An
                                    // interrupt only shortens the wait.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignore) {}
                                    // Views are changed only inside this posted runnable, which
                                    // runs on the main thread.
                                    h.post(new Runnable() { @Override public void run() {
                                        if (seq != clickSeq[0]) return;
                                        if (tv != null) tv.setText("XmFilterTermsActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }});
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only the work done synchronously in onClick; an exception in
                            // the background thread or in the posted runnable does not reach this
                            // handler.
                            Log.w("XmFilterTermsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View rb = findViewById(btnRetryId);
            if (rb != null) {
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Always runs startGraphEntityConfig, whatever the checkbox says, and
                            // leaves the progress view and clickSeq alone, so a pending reset from
                            // an earlier click still applies.
                            startGraphEntityConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) { Log.w("XmFilterTermsActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            attachViewManagerData();
            // Opens the same preferences file that the action button writes to.
            SharedPreferences sp = getSharedPreferences("XmFilterTermsActivity", 0);
            // A value of 0 means no action has been saved yet, which selects the "idle" text
            // below.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // For example, after a click that saved type "beta" and mode "A", the text reads
            // "last=<millis> type=beta mode=A".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("XmFilterTermsActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

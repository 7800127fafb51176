/*
 * Builds a screen whose layout and widgets are looked up by resource name at run time, so every
 * widget is optional and each use is guarded by a zero-id or null check. onCreate first runs a
 * fixed series of private routines, each pairing one helper object with a CoreMediaEntity, and
 * then wires an action button and a retry button. The action button reads the input, checkbox,
 * spinner and radio group, reruns one of two routines, saves type, mode and a timestamp to a
 * private preferences file, and resets the status after a random delay. onResume reruns one
 * routine and shows the saved values from that same file.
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

public class AppTermsTeamActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when this package has no resource of that name and type, so a
        // missing layout only logs an error; the activity then has no content, every later
        // findViewById returns null, and the null checks below absorb that.
        int layoutId = getResources().getIdentifier("app_activity_terms_team", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppTermsTeamActivity", "Layout not found: app_activity_terms_team");
        }

        String scene = null;
        // scene stays null when the launching intent carries no "scene" extra; the log and the
        // status text both fall back to "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AppTermsTeamActivity", "AppTermsTeamActivity created, scene=" + (scene != null ? scene : "default"));

        // These routines run in this fixed order on every creation. renderResultMatchConfig also
        // runs in onResume and from a checked action click, so a first launch executes it twice
        // before the user does anything.
        renderResultMatchConfig();
        createGroupDetailDetail();

        setupThemeServerDetail();

        buildContactDataEntity();

        syncAdapterMainList();

        bindModelJsonData();

        syncManagerGroupList();

        buildSortEditEntity();

        createOrderWebList();

        startModelGroupCache();

        loadInfoXmlInfo();

        // A zero id means the layout's package has no view of that name; the checks below skip
        // findViewById for zero ids, so a missing widget simply becomes a null reference.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Bound to the main looper so the background thread below can hand its UI update back to
        // the UI thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous listeners can change a counter captured through a
        // final local; it is incremented in onClick and read in the posted runnable, both on the
        // main thread, so it needs no locking.
        final int[] clickSeq = new int[1];
        // The file is named after the activity; onResume opens the same name to read back the keys
        // the action button writes.
        final SharedPreferences sp_prefs = getSharedPreferences("AppTermsTeamActivity", MODE_PRIVATE);

        // This text is short-lived: onResume runs right after onCreate and replaces it with either
        // "idle" or the saved last action.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp != null) {
            // The spinner gets three fixed entries; a spinner with a non-empty adapter selects
            // position 0, so chosenType is normally "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A runtime exception from the widgets or the rerun routine is caught and
                        // logged, which also skips the status text, preference write and delayed
                        // reset that follow the failing step.
                        try {
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String chosenType = "none";
                            if (sp != null && sp.getSelectedItem()!=null) chosenType = sp.getSelectedItem().toString();
                            String chosenMode = "none";
                            // With no radio group rsel is -1, as when no button is checked, so
                            // mode stays "none".
                            int rsel = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (rsel == rbAId) chosenMode = "A"; else if (rsel == rbBId) chosenMode = "B";

                            // The routine runs synchronously on the UI thread before the status
                            // changes, so a slow routine delays the visible feedback of the click.
                            if (checked) {
                                AppTermsTeamActivity.this.renderResultMatchConfig();
                            } else {
                                AppTermsTeamActivity.this.createGroupDetailDetail();
                            }

                            // For input "abc", box checked, "beta" selected and rb_b checked, the
                            // text is "Action: abc enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + checked + " type=" + chosenType + " mode=" + chosenMode);
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // persist simple prefs
                            sp_prefs.edit().putString("last_type", chosenType).putString("last_mode", chosenMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click takes a new sequence number; only the callback whose
                            // number still equals the latest one may reset the UI.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() { public void run() {
                                // The delay is 200 plus a value truncated from [0, 400), so 200 to
                                // 599 ms; an interrupt only ends the wait early, and the post
                                // still happens.
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() { public void run() {
                                    // With two clicks 100 ms apart, callback 1 sees clickSeq[0] ==
                                    // 2 and returns, so "ready" appears and the progress view
                                    // hides only after callback 2, and an older click never hides
                                    // the progress of a newer one.
                                    if (seq != clickSeq[0]) return;
                                    if (tv != null) tv.setText("AppTermsTeamActivity ready");
                                    if (pb != null) pb.setVisibility(View.GONE);
                                }});
                            }}).start();
                        } catch (Exception e) {
                            Log.w("AppTermsTeamActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnR = findViewById(btnRetryId);
            if (btnR != null) btnR.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
                // Retry changes neither clickSeq nor the progress view, so a pending action
                // callback still replaces "Retry" with the ready text if no newer click has come.
                try { AppTermsTeamActivity.this.createGroupDetailDetail(); if (tv != null) tv.setText("Retry"); } catch (Exception e) { Log.w("AppTermsTeamActivity", "Retry failed: " + e.getMessage()); }
            }});
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume follows every onCreate and every return to the foreground, so this routine
            // runs each time the screen is shown.
            renderResultMatchConfig();
            SharedPreferences sp = getSharedPreferences("AppTermsTeamActivity", MODE_PRIVATE);
            // The default 0 means no action was ever saved and gives "idle"; otherwise the raw
            // millisecond timestamp is shown with the saved type and mode.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(ts>0? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("AppTermsTeamActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Builds a fresh ProPrivacyEntity and CoreMediaEntity on every call, runs init on each, then
     * the helper's fixed sequence followed by the media object's; nothing is kept in fields, so
     * each run starts from newly constructed objects.
     */
    private void renderResultMatchConfig() {
        ProPrivacyEntity helper = new ProPrivacyEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.refreshCacheThenSession();
        helper.spinFiveSecond();
        helper.pollJsonTwice();
        helper.spinFive();

        media.runMediaStageL();
        media.pauseMediaA();
    }

    /**
     * Same pattern with an XmLoginData helper; this is the routine that an unchecked action click
     * and the retry button rerun.
     */
    private void createGroupDetailDetail() {
        XmLoginData helper = new XmLoginData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.pushStyleCache();
        helper.syncJsonSettings();
        helper.syncManagerDouble();

        media.runMediaStageQ();
        media.runMediaStageL();
        media.runMediaStageE();
    }

    private void setupThemeServerDetail() {
        ExtMatchData helper = new ExtMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.callAuxServerOnce();
        helper.callBaseAppTwiceB();
        helper.callExtStep();
        helper.callAppGroupOnce();

        media.runMediaStageN();
        media.runMediaStageU();
        media.runMediaStageP();
        media.runMediaStageE();
    }

    private void buildContactDataEntity() {
        GenContactData helper = new GenContactData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.coreRelayCycle();
        helper.apiRequestCycle();
        helper.checkTermsCycle();

        media.runMediaStageD();
        media.runMediaStageN();
        media.runMediaStageP();
        media.runMediaStageT();
    }

    private void syncAdapterMainList() {
        CoreMatchData helper = new CoreMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.pauseShortC();
        helper.runStageN();
        helper.runStageI();
        helper.pauseShortD();

        media.runMediaSubStage();
        media.runMediaStageS();
        media.runMediaStageR();
    }

    private void bindModelJsonData() {
        GenThemeData helper = new GenThemeData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.applyThemeStep();
        helper.loadThemeStep();
        helper.syncThemeStep();
        helper.refreshThemeStep();

        media.runMediaStageJ();
        media.runMediaStageP();
        media.runMediaExtraStage();
        media.pauseMediaC();
    }

    /**
     * Unlike the other routines it runs the CoreMediaEntity stages before the VipHomeEntity
     * sequences, and the second object here is not a helper entity but VipHomeEntity.
     */
    private void syncManagerGroupList() {
        CoreMediaEntity media = new CoreMediaEntity();
        VipHomeEntity app = new VipHomeEntity();
        media.init();
        app.init();

        media.runMediaStageT();
        media.runMediaStageV();
        media.runMediaStageS();
        media.runMediaStageM();
        media.runMediaStageO();
        media.runMediaStageL();

        app.runPrivacySequence();
        app.runHomeSequence();
    }

    private void buildSortEditEntity() {
        GenJsonEntity helper = new GenJsonEntity();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.runAppChainB();
        helper.runContactStepA();
        helper.runTermsChainA();
        helper.runCacheChainA();
        helper.idleStepD();
        helper.runServerChainA();

        media.runMediaStageI();
        media.runMediaStageE();
    }

    /**
     * Uses its own GenContactData instance, separate from the one in buildContactDataEntity, so no
     * state passes between the two even though both call apiRequestCycle.
     */
    private void createOrderWebList() {
        GenContactData helper = new GenContactData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.loginSyncCycle();
        helper.pauseCycleC();
        helper.apiRequestCycle();
        helper.privacyNotifyCycle();
        helper.coreSyncCycle();
        helper.privacyFetchCycle();

        media.runMediaStageG();
        media.pauseMediaB();
    }

    private void startModelGroupCache() {
        CoreMatchData helper = new CoreMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.runStageE();
        helper.runStageR();
        helper.runStageP();
        helper.runStageO();
        helper.runStageL();

        media.runMediaStageT();
        media.runMediaStageP();
    }

    /**
     * Last startup routine; all of them return before any listener is attached, so neither button
     * can trigger a routine until this one has finished.
     */
    private void loadInfoXmlInfo() {
        ExtMatchData helper = new ExtMatchData();
        CoreMediaEntity media = new CoreMediaEntity();
        helper.init();
        media.init();

        helper.callAppTermsOnce();
        helper.spinFour2();
        helper.callXmLoginTwice();
        helper.callBaseAppTwice();
        helper.callAuxServerOnce();
        helper.spinFive();

        media.runMediaStageH();
        media.runMediaStageJ();
        media.runMediaStageD();
    }
}

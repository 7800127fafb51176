/*
 * Builds a screen whose layout and widgets are found by resource name at run time, then runs a
 * fixed series of private helpers, each of which drives a fresh data object and a fresh
 * CoreMediaEntity through a set call order. The action button reads the text field, checkbox,
 * spinner and radio group, runs one of two helpers depending on the checkbox, shows a summary and
 * the progress view, and stores type, mode and time in a private preferences file. A background
 * thread then waits a random delay and posts back to the main thread to reset the status, but only
 * if no later click has happened since. onResume reads the same preferences file back into the
 * status text, and the retry button reruns one helper.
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

public class AuxLocationGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name; then no content
        // view is set, every later findViewById returns null, and the null checks below leave the
        // screen untouched.
        final int layoutId = getResources().getIdentifier("aux_activity_location_grid", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxLocationGridActivity", "Layout not found: aux_activity_location_grid");
        }

        // scene stays null when there is no intent or no "scene" extra; both the log and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxLocationGridActivity", "AuxLocationGridActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run once, in this order, before any view lookup; each creates its own new
        // objects, so nothing they build is kept on the activity.
        renderGraphMatchInfo();
        setupAppUserStatus();
        createUserServerInfo();
        applyTextBrowserList();
        bindScoreGridEntity();
        startApiStatusData();
        refreshComponentTextDetail();
        applyVideoMapEntity();
        updateThemeNetworkStatus();
        prepareTeamPlayerConfig();
        initDeviceGuideInfo();
        processStyleViewCache();
        bindSensorNetworkCache();
        attachLoginMessageDetail();
        initEntityHomeEntity();

        // Each id resolves to 0 when missing, and the matching view is then treated as absent
        // instead of causing a failure.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts sit outside any try block, so a view of another widget type under one of these
        // ids throws ClassCastException during onCreate.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Views may only be changed on the UI thread, so the worker thread hands its result back
        // through this main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change the counter, since they can only
        // capture effectively final locals; it is touched only from the click handler and posted
        // runnables, which both run on the main thread.
        final int[] clickSeq = new int[1];
        // onResume reads this same file name and keys back, so the names must stay in step in both
        // places.
        final SharedPreferences sp = getSharedPreferences("AuxLocationGridActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and rewrites this view, so the scene name stays
        // visible only until then.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // setup spinner adapter (simple in-memory list)
        if (spType != null) {
            // The selected entry's string is what is stored as last_type; with no spinner or no
            // selection "none" is used instead.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // gather input state
                            String text = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            String selType = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no group or no checked button this is View.NO_ID (-1), which
                            // matches neither id, so mode stays "none".
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // decide which simple function to call based on the checkbox
                            if (flag) {
                                // Exactly one of the two helpers runs per click:
                                // renderGraphMatchInfo when the box is checked, otherwise
                                // setupAppUserStatus.
                                renderGraphMatchInfo();
                            } else {
                                setupAppUserStatus();
                            }

                            if (tv != null) tv.setText("Action: " + text + " enable=" + flag + " type=" + selType + " mode=" + mode);
                            // The progress view stays visible until the delayed callback for the
                            // most recent click hides it.
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                            // persist last action, shown again in onResume
                            sp.edit().putString("last_type", selType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Pre-increment gives every click a new number; for example, clicks 1
                            // and 2 in quick succession start two threads, but the callback
                            // carrying 1 sees clickSeq[0] == 2 and returns, so only click 2 resets
                            // the text and hides progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the int cast gives 0 to
                                        // 399 and the sleep lasts 200 to 599 ms; for example, 0.5
                                        // gives 200 + 200 = 400 ms. An interrupt only ends the
                                        // wait early, and the callback is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread after the delay and drops
                                            // the update when another click has raised the counter
                                            // in the meantime.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("AuxLocationGridActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception thrown anywhere in the handler, including inside a
                            // helper, is logged with its message and ends the click; the
                            // preferences write and thread start after that point are then
                            // skipped.
                            Log.w("AuxLocationGridActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            if (r != null) {
                r.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry leaves progress, preferences and the click counter alone, so a
                            // callback still pending from an earlier action can later overwrite
                            // "Retry" with the ready text.
                            setupAppUserStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxLocationGridActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs at first start, right after onCreate, so renderGraphMatchInfo
            // runs twice on launch.
            renderGraphMatchInfo();
            // restore last action status from SharedPreferences
            SharedPreferences sp = getSharedPreferences("AuxLocationGridActivity", MODE_PRIVATE);
            // A stored time of 0 (the default) means no action was ever recorded and the text
            // shows "idle"; otherwise it is the millisecond timestamp written by the action
            // button. The view is looked up again because onCreate keeps its views only in locals.
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("AuxLocationGridActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper follows one pattern: create a data object and a CoreMediaEntity, call init on
     * both before any other call, then make the listed calls in order; both objects are dropped on
     * return.
     */
    private void renderGraphMatchInfo() {
        ProPrivacyEntity obj = new ProPrivacyEntity();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.loadPrivacy();
        obj.savePrivacy();
        obj.refreshPrivacy();
        // runMediaStageG is also called from initDeviceGuideInfo, each time on a separate
        // CoreMediaEntity.
        extra.runMediaStageG();
        extra.cacheMedia();
        extra.resetMedia();
    }

    private void applyVideoMapEntity() {
        VipEditData obj = new VipEditData();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.loadEdit();
        obj.saveEdit();
        obj.refreshEdit();
        obj.resetEdit();
        obj.updateEdit();
        extra.updateMedia();
        extra.clearMedia();
        extra.syncMedia();
        extra.prepareMedia();
    }

    /**
     * Uses XmLoginData as refreshComponentTextDetail does, but each helper creates its own
     * instance, so the two share no object.
     */
    private void startApiStatusData() {
        XmLoginData obj = new XmLoginData();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.clearLogin();
        obj.syncLogin();
        obj.prepareLogin();
        extra.computeMedia();
        extra.startMedia();
        extra.parseMedia();
    }

    private void attachLoginMessageDetail() {
        AppGroupData obj = new AppGroupData();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.loadGroup();
        obj.saveGroup();
        obj.refreshGroup();
        obj.resetGroup();
        obj.updateGroup();
        obj.clearGroup();
        extra.validateMedia();
        extra.applyMedia();
        extra.clearMedia();
    }

    private void createUserServerInfo() {
        GenThemeData obj = new GenThemeData();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.saveTheme();
        obj.syncTheme();
        obj.resetTheme();
        obj.updateTheme();
        obj.prepareTheme();
        obj.validateTheme();
        extra.refreshMedia();
        extra.restoreMedia();
        extra.applyMedia();
        extra.startMedia();
    }

    private void initEntityHomeEntity() {
        AppTermsData obj = new AppTermsData();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.loadTerms();
        obj.saveTerms();
        obj.refreshTerms();
        obj.resetTerms();
        obj.updateTerms();
        obj.clearTerms();
        extra.validateMedia();
        extra.notifyMedia();
    }

    private void refreshComponentTextDetail() {
        XmLoginData obj = new XmLoginData();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.loadLogin();
        obj.saveLogin();
        obj.refreshLogin();
        obj.resetLogin();
        obj.updateLogin();
        extra.prepareMedia();
        extra.clearMedia();
    }

    private void applyTextBrowserList() {
        GenThemeData obj = new GenThemeData();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.loadTheme();
        obj.saveTheme();
        obj.refreshTheme();
        obj.resetTheme();
        obj.updateTheme();
        obj.clearTheme();
        extra.loadMedia();
        extra.saveMedia();
        extra.refreshMedia();
        extra.resetMedia();
    }

    private void processStyleViewCache() {
        AppSessionEntity obj = new AppSessionEntity();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.loadSession();
        obj.saveSession();
        obj.refreshSession();
        extra.parseMedia();
        extra.syncMedia();
        extra.fetchMedia();
    }

    private void bindSensorNetworkCache() {
        ProJsonData obj = new ProJsonData();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.loadJson();
        obj.saveJson();
        obj.refreshJson();
        extra.syncMedia();
        extra.checkMedia();
        extra.notifyMedia();
        extra.releaseMedia();
    }

    private void bindScoreGridEntity() {
        AppApiEntity obj = new AppApiEntity();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.loadApi();
        obj.saveApi();
        obj.refreshApi();
        obj.resetApi();
        obj.updateApi();
        obj.clearApi();
        extra.buildMedia();
        extra.syncMedia();
    }

    private void updateThemeNetworkStatus() {
        ModProfileEntity obj = new ModProfileEntity();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.loadProfile();
        obj.saveProfile();
        obj.refreshProfile();
        obj.resetProfile();
        obj.updateProfile();
        obj.clearProfile();
        extra.refreshMedia();
        extra.fetchMedia();
        extra.resetMedia();
    }

    /**
     * Besides startup, this helper also runs from the action button when the box is unchecked and
     * from the retry button, so it can run many times over the activity's life.
     */
    private void setupAppUserStatus() {
        AuxLocationData obj = new AuxLocationData();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.updateLocation();
        obj.clearLocation();
        obj.syncLocation();
        extra.stopMedia();
        extra.refreshMedia();
        extra.updateMedia();
        extra.loadMedia();
    }

    /**
     * Works on a new AuxLocationData, separate from the one setupAppUserStatus uses.
     */
    private void prepareTeamPlayerConfig() {
        AuxLocationData obj = new AuxLocationData();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.loadLocation();
        obj.saveLocation();
        obj.refreshLocation();
        obj.resetLocation();
        extra.startMedia();
        extra.mergeMedia();
    }

    /**
     * The last of the startup helpers, called just before processStyleViewCache.
     */
    private void initDeviceGuideInfo() {
        CoreCoreData obj = new CoreCoreData();
        CoreMediaEntity extra = new CoreMediaEntity();
        obj.init();
        extra.init();
        obj.loadCore();
        obj.saveCore();
        obj.refreshCore();
        extra.runMediaStageG();
        extra.restoreMedia();
        extra.stopMedia();
    }
}

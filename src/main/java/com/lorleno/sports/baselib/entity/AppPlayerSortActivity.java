/*
 * Builds a screen whose layout and widgets are found by resource name at run time, so a missing
 * resource leaves the activity running with fewer views instead of failing. onCreate runs twelve
 * private helpers in a fixed order, and each builds two local entity objects, calls init on both,
 * then calls a fixed series of their methods. The action button reads the input, check box,
 * spinner and radio group, then runs one helper chosen by the check box. It shows the choices,
 * saves type, mode and a timestamp to preferences, and hides the progress view after a random
 * delay. onResume shows what was last saved.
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

public class AppPlayerSortActivity extends Activity {

    /**
     * Both objects are local, so each call starts from freshly constructed instances and nothing
     * from an earlier run is carried over.
     */
    private void applyGridThemeList() {
        ModProfileEntity extAppStyle = new ModProfileEntity();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        // init is called on both objects before any of their other methods, the order every helper
        // in this class keeps.
        extAppStyle.init();
        coreAppMessage.init();
        extAppStyle.prepareCacheLayer();
        extAppStyle.runSyncBatch();
        extAppStyle.runFullReload();
        extAppStyle.loadProJson();
        coreAppMessage.runMediaStageQ();
        coreAppMessage.runMediaStageE();
        coreAppMessage.runMediaStageA();
    }

    private void applyUserFilterConfig() {
        ModPrivacyEntity appUserGroup = new ModPrivacyEntity();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        appUserGroup.init();
        coreAppMessage.init();
        appUserGroup.runSessionCycle();
        appUserGroup.runPrivacyCycle();
        appUserGroup.runStyleCycle();
        appUserGroup.runCoreCycle();
        coreAppMessage.runMediaStageF();
        coreAppMessage.runMediaStageH();
        coreAppMessage.runMediaStageS();
        coreAppMessage.pauseMediaB();
    }

    private void buildColorProfileStatus() {
        ProJsonData proJsonData = new ProJsonData();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        proJsonData.init();
        coreAppMessage.init();
        proJsonData.idleOnce();
        proJsonData.waitBriefly();
        proJsonData.runTermsSync();
        proJsonData.runThemeBatch();
        proJsonData.runLocationSync();
        coreAppMessage.runMediaStageC();
        coreAppMessage.runMediaStageQ();
        coreAppMessage.runMediaFlush();
        coreAppMessage.runMediaStageR();
    }

    /**
     * Called from onCreate, from the retry button and from each action click made with the check
     * box clear, so a new CoreMatchData and CoreMediaEntity pair is built each time.
     */
    private void createHelpSortCache() {
        CoreMatchData coreDataRotation = new CoreMatchData();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        coreDataRotation.init();
        coreAppMessage.init();
        coreDataRotation.runStageQ();
        coreDataRotation.runStageK();
        coreDataRotation.runStageS();
        coreDataRotation.runStageM();
        coreDataRotation.runStageO();
        coreAppMessage.runMediaStageE();
        coreAppMessage.runMediaStageT();
    }

    private void createLayoutHomeData() {
        ExtMatchData extMatchData = new ExtMatchData();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        extMatchData.init();
        coreAppMessage.init();
        extMatchData.callVipLogTwice();
        extMatchData.spinFive3();
        extMatchData.callAppTermsOnce();
        extMatchData.spinFive();
        extMatchData.callExtMatchStep();
        coreAppMessage.runMediaStageQ();
        coreAppMessage.pauseMediaB();
        coreAppMessage.runMediaStageP();
        coreAppMessage.runMediaStageN();
    }

    private void loadClientGridDetail() {
        XmLoginData xmLoginData = new XmLoginData();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        xmLoginData.init();
        coreAppMessage.init();
        xmLoginData.runTermsDoubleSync();
        xmLoginData.initPrivacyModules();
        xmLoginData.runPrivacyDouble();
        xmLoginData.pushStyleCache();
        coreAppMessage.runMediaStageG();
        coreAppMessage.runMediaCycle();
        coreAppMessage.runMediaStageS();
        coreAppMessage.runMediaStageC();
    }

    private void loadToolsApiList() {
        AppStyleEntity userDataMeting = new AppStyleEntity();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        userDataMeting.init();
        coreAppMessage.init();
        userDataMeting.prepareStyle();
        userDataMeting.loadStyle();
        userDataMeting.applyStyle();
        userDataMeting.refreshStyle();
        userDataMeting.commitStyle();
        coreAppMessage.runMediaStageU();
        coreAppMessage.runMediaStageI();
        coreAppMessage.runMediaStageH();
    }

    private void refreshChatInfoInfo() {
        VipLogEntity vipLogEntity = new VipLogEntity();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        vipLogEntity.init();
        coreAppMessage.init();
        vipLogEntity.openLog();
        vipLogEntity.readLog();
        vipLogEntity.writeLog();
        vipLogEntity.flushLog();
        vipLogEntity.trimLog();
        vipLogEntity.closeLog();
        coreAppMessage.runMediaStageP();
        coreAppMessage.runMediaStageL();
        coreAppMessage.runMediaStageM();
    }

    /**
     * Runs in onCreate, again on every onResume and on each action click made with the check box
     * ticked, so it can run several times per visit to the screen.
     */
    private void refreshFeedbackMessageInfo() {
        VipHomeEntity appConfigure = new VipHomeEntity();
        CoreMediaEntity rawServer = new CoreMediaEntity();
        appConfigure.init();
        rawServer.init();
        appConfigure.runJsonSequence();
        appConfigure.runMatchSequence();
        appConfigure.runPrivacySequence();
        appConfigure.runLocationCheck();
        rawServer.runMediaStageV();
        rawServer.runMediaStageU();
        rawServer.pauseMediaA();
    }

    private void startDetailViewDetail() {
        CoreMatchData coreDataRotation = new CoreMatchData();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        coreDataRotation.init();
        coreAppMessage.init();
        coreDataRotation.pauseShortD();
        coreDataRotation.runStageD();
        coreDataRotation.runStageS();
        coreAppMessage.pauseMediaC();
        coreAppMessage.runMediaStageV();
        coreAppMessage.runMediaFlush();
    }

    private void startUserResultData() {
        ExtMatchData extMatchData = new ExtMatchData();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        extMatchData.init();
        coreAppMessage.init();
        extMatchData.spinFive2();
        extMatchData.callCoreCacheOnce();
        extMatchData.callProContactOnce();
        coreAppMessage.runMediaStageS();
        coreAppMessage.runMediaStageI();
        coreAppMessage.runMediaStageH();
    }

    private void syncTeamMainEntity() {
        ExtMatchData extMatchData = new ExtMatchData();
        CoreMediaEntity coreAppMessage = new CoreMediaEntity();
        extMatchData.init();
        coreAppMessage.init();
        extMatchData.callGenContactTwice();
        extMatchData.spinOne2();
        extMatchData.callAppGroupOnce();
        extMatchData.callCoreCoreThrice();
        extMatchData.callExtDataStep();
        coreAppMessage.runMediaStageG();
        coreAppMessage.runMediaStageU();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name, and the zero check chooses between
        // showing the layout and only logging the miss; the activity is not finished either way,
        // and each widget below is null-checked before use.
        int layoutId = getResources().getIdentifier("app_activity_player_sort", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppPlayerSortActivity", "Layout not found: app_activity_player_sort");
        }

        // scene stays null when there is no intent or no "scene" extra; the log line and the title
        // then use "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppPlayerSortActivity", "AppPlayerSortActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run here on the main thread, in this order, before any listener is attached,
        // so they complete before a click can trigger another helper call.
        refreshFeedbackMessageInfo();
        createHelpSortCache();
        startDetailViewDetail();
        loadClientGridDetail();
        syncTeamMainEntity();
        applyUserFilterConfig();
        applyGridThemeList();
        createLayoutHomeData();
        buildColorProfileStatus();
        refreshChatInfoInfo();
        startUserResultData();
        loadToolsApiList();

        // Each id is 0 when no resource of that name exists, and a 0 id means its view is never
        // searched for.
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idTitle = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio ids are only compared with the checked id in the click handler; if a name
        // is missing its value is 0, which cannot equal View.NO_ID (-1), so that mode cannot be
        // chosen through an unchecked group.
        final int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the named views have these widget types; lookups that are skipped leave
        // null, and every later use checks for null.
        final TextView tvTitle = idTitle != 0 ? (TextView) findViewById(idTitle) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText input = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox check = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner spinner = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup radioGroup = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;

        // Posts back to the main thread, because the worker thread started per click must not
        // change views itself.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a counter they capture as
        // final; it holds the number of the latest action click.
        final int[] clickSeq = new int[1];
        // The same preference name is read in onResume, so the keys written by the click handler
        // are what that method displays.
        final SharedPreferences sp = getSharedPreferences("AppPlayerSortActivity", MODE_PRIVATE);

        if (tvTitle != null) {
            // onResume runs after onCreate and replaces this text with the saved state or "idle",
            // so the scene name shows only until then.
            tvTitle.setText(scene != null ? scene : "default");
        }

        // With this three-entry adapter the selected item is normally one of these strings; "none"
        // is used only when the spinner is missing or has no selection.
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
                            // Missing widgets fall back to "", false, "none" and View.NO_ID, so
                            // the status text is still built with every field present.
                            String val = input != null ? input.getText().toString() : "";
                            boolean enabled = check != null && check.isChecked();
                            String type = spinner != null && spinner.getSelectedItem() != null
                                    ? spinner.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // Example: with rb_b checked, checkedId equals idRadioB and mode
                            // becomes "B"; with nothing checked the group returns View.NO_ID and
                            // mode stays "none".
                            int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == idRadioA) {
                                mode = "A";
                            } else if (checkedId == idRadioB) {
                                mode = "B";
                            }

                            // The check box picks exactly one helper per click: ticked runs
                            // refreshFeedbackMessageInfo, clear runs createHelpSortCache.
                            if (enabled) {
                                refreshFeedbackMessageInfo();
                            } else {
                                createHelpSortCache();
                            }

                            if (tvTitle != null) {
                                tvTitle.setText("Action: " + val + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes the three values asynchronously; onResume reads
                            // last_action_ts back and treats 0 as no click yet.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click takes the next sequence number. Example: two quick clicks
                            // get 1 and 2 and leave the counter at 2, so the first delayed
                            // callback returns early and only the second restores the title and
                            // hides progress.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The wait is 200 ms plus 0 to 399 ms, so 200 to 599 ms;
                                        // an interrupt only shortens it, and the post below still
                                        // happens.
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
                                                tvTitle.setText("AppPlayerSortActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception from the steps above is logged with its message and
                            // swallowed, so the steps after the one that threw are skipped for
                            // that click.
                            Log.w("AppPlayerSortActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only reruns createHelpSortCache and sets the title; it leaves the click counter,
        // preferences and progress view unchanged.
        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            createHelpSortCache();
                            if (tvTitle != null) {
                                tvTitle.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("AppPlayerSortActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // tv_status is looked up again because no view is kept in a field between callbacks.
        super.onResume();
        try {
            refreshFeedbackMessageInfo();
            SharedPreferences sp = getSharedPreferences("AppPlayerSortActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int idTitle = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvTitle = idTitle != 0 ? (TextView) findViewById(idTitle) : null;
            if (tvTitle != null) {
                // Example: after a click with spinner "beta" and rb_a checked, the title reads
                // "last=<millis> type=beta mode=A"; before any click ts is 0 and it reads "idle".
                tvTitle.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("AppPlayerSortActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}

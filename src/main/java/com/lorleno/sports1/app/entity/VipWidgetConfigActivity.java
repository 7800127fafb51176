/*
 * Sets up a configuration screen whose layout and views are looked up by resource name at runtime.
 * It then wires an action button, a retry button and a status line to the other inputs. onCreate
 * runs nine private helpers in a fixed order. The action button reads the text field, checkbox,
 * spinner and radio group, saves the chosen type, mode and a timestamp to this activity's
 * SharedPreferences, and starts a delayed thread that resets the status on the main thread.
 * onResume reads those saved values back into the status text.
 */
package com.lorleno.sports1.app.entity;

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
 * Declares no fields, so state between calls lives only in SharedPreferences and in the locals
 * that the click listeners built in onCreate capture.
 */
public class VipWidgetConfigActivity extends Activity {
    /**
     * Each of the nine helpers works the same way: it builds two new objects, calls init() on both
     * before anything else, runs the first object's calls and then the XmNotifyEntity calls. Both
     * objects are dropped on return, so no state carries from one run to the next.
     */
    private void applyColorSqlList() {
        CorePlayerEntity corePlayerEntity = new CorePlayerEntity();
        XmNotifyEntity xMNotifyEntity = new XmNotifyEntity();
        corePlayerEntity.init();
        xMNotifyEntity.init();
        corePlayerEntity.preparePlayer();
        corePlayerEntity.refreshPlayerState();
        corePlayerEntity.syncPlayerQueue();
        corePlayerEntity.updatePlayerProgress();
        xMNotifyEntity.syncNotifyState();
        xMNotifyEntity.refreshNotifyBadge();
        xMNotifyEntity.loadNotifyQueue();
    }

    private void attachAdapterTokenCache() {
        XmStyleEntity aDNStyleEntity = new XmStyleEntity();
        XmNotifyEntity xMNotifyEntity = new XmNotifyEntity();
        aDNStyleEntity.init();
        xMNotifyEntity.init();
        aDNStyleEntity.applyStyle();
        aDNStyleEntity.refreshStyleCache();
        aDNStyleEntity.loadStyleTokens();
        xMNotifyEntity.prepareNotifyChannel();
        xMNotifyEntity.updateNotifyStyle();
        xMNotifyEntity.bindNotifyAdapter();
        xMNotifyEntity.flushNotifyCache();
    }

    private void buildReportHtmlEntity() {
        AppNotifyEntity appNotifyEntity = new AppNotifyEntity();
        XmNotifyEntity xMNotifyEntity = new XmNotifyEntity();
        appNotifyEntity.init();
        xMNotifyEntity.init();
        appNotifyEntity.prepareNotification();
        appNotifyEntity.buildNotificationHtml();
        appNotifyEntity.updateNotificationReport();
        appNotifyEntity.dispatchNotification();
        xMNotifyEntity.loadNotifyQueue();
        xMNotifyEntity.buildNotifyReport();
        xMNotifyEntity.checkNotifyHtml();
    }

    private void initMatchLogList() {
        XmViewEntity xMViewEntity = new XmViewEntity();
        XmNotifyEntity xMNotifyEntity = new XmNotifyEntity();
        xMViewEntity.init();
        xMNotifyEntity.init();
        xMViewEntity.initViewList();
        xMViewEntity.loadViewLog();
        xMViewEntity.bindViewMatch();
        xMViewEntity.refreshViewState();
        xMViewEntity.layoutView();
        xMNotifyEntity.initNotifyTheme();
        xMNotifyEntity.scanNotifyLog();
        xMNotifyEntity.markNotifyRead();
        xMNotifyEntity.clearNotifyStatus();
    }

    /**
     * Also runs as the action button's branch when the checkbox is off, and it is the only helper
     * the retry button calls. It can therefore run many times on one screen, each time with new
     * objects.
     */
    private void prepareVideoAboutStatus() {
        AppTextEntity appTextEntity = new AppTextEntity();
        XmNotifyEntity xMNotifyEntity = new XmNotifyEntity();
        appTextEntity.init();
        xMNotifyEntity.init();
        appTextEntity.prepareText();
        appTextEntity.formatVideoText();
        appTextEntity.updateTextStatus();
        xMNotifyEntity.applyNotifyTheme();
        xMNotifyEntity.clearNotifyStatus();
    }

    private void processContactReportStatus() {
        AuxMatchData auxMatchData = new AuxMatchData();
        XmNotifyEntity xMNotifyEntity = new XmNotifyEntity();
        auxMatchData.init();
        xMNotifyEntity.init();
        auxMatchData.loadMatchContacts();
        auxMatchData.prepareMatchReport();
        auxMatchData.syncMatchStatus();
        auxMatchData.refreshMatchScores();
        auxMatchData.updateMatchList();
        auxMatchData.finishMatchReport();
        xMNotifyEntity.prepareNotifyChannel();
        xMNotifyEntity.queueNotifyContact();
        xMNotifyEntity.syncNotifyState();
    }

    /**
     * All of this runs synchronously on the main thread during onCreate. The five XmCacheEntity
     * calls fan out inside that class; runResultCycle alone reaches
     * ProSettingEntity.buildHtmlToken 64 times.
     */
    private void refreshSystemDbStatus() {
        XmCacheEntity xMCacheEntity = new XmCacheEntity();
        XmNotifyEntity xMNotifyEntity = new XmNotifyEntity();
        xMCacheEntity.init();
        xMNotifyEntity.init();
        xMCacheEntity.runProCycle();
        xMCacheEntity.runPluginCycle();
        xMCacheEntity.runChatChain();
        xMCacheEntity.runResultCycle();
        xMCacheEntity.runSettingCycle();
        xMNotifyEntity.syncNotifyState();
        xMNotifyEntity.resetNotifyDb();
        xMNotifyEntity.trimNotifyDb();
        xMNotifyEntity.refreshGenState();
    }

    /**
     * Runs from onCreate, from every action click with the box ticked and from every onResume, so
     * a normal launch runs it twice: once in onCreate, then again in onResume.
     */
    private void setupExtensionThemeList() {
        XmGroupData xMGroupData = new XmGroupData();
        XmNotifyEntity xMNotifyEntity = new XmNotifyEntity();
        xMGroupData.init();
        xMNotifyEntity.init();
        xMGroupData.syncDevice();
        xMGroupData.loadGroupTheme();
        xMGroupData.applyGroupExtension();
        xMGroupData.refreshGroupList();
        xMGroupData.updateGroupState();
        xMNotifyEntity.initNotifyTheme();
        xMNotifyEntity.applyNotifyTheme();
        xMNotifyEntity.mergeNotifyList();
    }

    private void startLogMessageInfo() {
        CoreAuthEntity coreAuthEntity = new CoreAuthEntity();
        XmNotifyEntity xMNotifyEntity = new XmNotifyEntity();
        coreAuthEntity.init();
        xMNotifyEntity.init();
        coreAuthEntity.prepareAuth();
        coreAuthEntity.checkAuthToken();
        coreAuthEntity.logAuthMessage();
        xMNotifyEntity.postNotifyMessage();
        xMNotifyEntity.logNotifyInfo();
        xMNotifyEntity.initNotifyTheme();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getIdentifier returns 0 when no resource has that name. setContentView is then skipped
        // and the activity has no layout, so every findViewById below returns null and every
        // view-dependent step is skipped.
        int identifier = getResources().getIdentifier("vip_activity_widget_config", "layout", getPackageName());
        if (identifier != 0) {
            setContentView(identifier);
        } else {
            Log.e("VipWidgetConfigActivity", "Layout not found: vip_activity_widget_config");
        }
        // scene is null when there is no intent or the extra is absent. Both the log line and the
        // status text put "default" in its place.
        String string = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipWidgetConfigActivity", "VipWidgetConfigActivity created, scene=" + (string != null ? string : "default"));
        // The nine helpers run in this order before any view lookup, so the views are wired only
        // after all of them return. Nothing here catches an exception from them, so one would end
        // onCreate.
        setupExtensionThemeList();
        prepareVideoAboutStatus();
        applyColorSqlList();
        buildReportHtmlEntity();
        attachAdapterTokenCache();
        refreshSystemDbStatus();
        processContactReportStatus();
        initMatchLogList();
        startLogMessageInfo();
        // Views are resolved by name; any of them may be missing from the layout.
        int identifier2 = getResources().getIdentifier("btn_action", "id", getPackageName());
        int identifier3 = getResources().getIdentifier("tv_status", "id", getPackageName());
        int identifier4 = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int identifier5 = getResources().getIdentifier("et_input", "id", getPackageName());
        int identifier6 = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int identifier7 = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int identifier8 = getResources().getIdentifier("sp_type", "id", getPackageName());
        int identifier9 = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int identifier10 = getResources().getIdentifier("rb_a", "id", getPackageName());
        int identifier11 = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A zero id leaves the view null without a lookup, and a known id that is not in this
        // layout also gives null. A view of another class than the cast would throw
        // ClassCastException here.
        TextView textView = identifier3 != 0 ? (TextView) findViewById(identifier3) : null;
        View findViewById = identifier4 != 0 ? findViewById(identifier4) : null;
        EditText editText = identifier5 != 0 ? (EditText) findViewById(identifier5) : null;
        CheckBox checkBox = identifier6 != 0 ? (CheckBox) findViewById(identifier6) : null;
        Spinner spinner = identifier8 != 0 ? (Spinner) findViewById(identifier8) : null;
        RadioGroup radioGroup = identifier9 != 0 ? (RadioGroup) findViewById(identifier9) : null;
        // The worker thread started on each click has no looper of its own, so it sends its view
        // updates through this main-thread handler.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array serves as a mutable counter because locals captured by the anonymous
        // classes must be effectively final. Only the main thread touches it, in onClick and in
        // the posted Runnable.
        int[] clickSeq = new int[1];
        // Mode 0 is Context.MODE_PRIVATE. onResume opens the same file name and reads the three
        // keys the action button writes.
        SharedPreferences sharedPreferences = getSharedPreferences("VipWidgetConfigActivity", 0);
        if (textView != null) {
            if (string == null) {
                string = "default";
            }
            // This text is short-lived: onResume runs right after onCreate and replaces it with
            // "idle" or the last saved action.
            textView.setText(string);
        }
        if (spinner != null) {
            // The spinner offers exactly three fixed entries. The action button reports the
            // selected one as the type, or "none" when there is no spinner or no selection.
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(arrayAdapter);
        }
        if (identifier2 != 0) {
            View findViewById2 = findViewById(identifier2);
            if (findViewById2 != null) {
                // These are copies of the views for the listener to capture. Each copy is null
                // when its view is absent, and every use below checks for that.
                EditText editText2 = editText;
                CheckBox checkBox2 = checkBox;
                Spinner spinner2 = spinner;
                RadioGroup radioGroup2 = radioGroup;
                TextView textView2 = textView;
                View progressView = findViewById;
                findViewById2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The try covers only the work done inside this call. The sleeping thread
                        // and the Runnable it posts run later, outside it.
                        try {
                            EditText editText = editText2;
                            String obj = editText != null ? editText.getText().toString() : "";
                            CheckBox checkBox = checkBox2;
                            boolean z = checkBox != null && checkBox.isChecked();
                            // "none" is both the spinner fallback and the starting mode. The type
                            // is read into its own variable before str is reassigned, so a missing
                            // spinner still reports type=none even when mode becomes A or B.
                            String str = "none";
                            Spinner spinner = spinner2;
                            String obj2 = spinner != null && spinner.getSelectedItem() != null ? spinner2.getSelectedItem().toString() : str;
                            RadioGroup radioGroup = radioGroup2;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, so the
                            // mode stays "none". A missing group gives -1 too.
                            int checkedRadioButtonId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : View.NO_ID;
                            // Mode is A or B only when the checked id equals the id found for rb_a
                            // or rb_b; any other checked button leaves "none". Example: text "x",
                            // box ticked, spinner on beta and rb_b checked give "Action: x
                            // enable=true type=beta mode=B".
                            if (checkedRadioButtonId == identifier10) {
                                str = "A";
                            } else if (checkedRadioButtonId == identifier11) {
                                str = "B";
                            }
                            // Exactly one helper runs per click, chosen by the checkbox:
                            // setupExtensionThemeList when ticked, prepareVideoAboutStatus
                            // otherwise.
                            if (z) {
                                setupExtensionThemeList();
                            } else {
                                prepareVideoAboutStatus();
                            }
                            TextView textView = textView2;
                            if (textView != null) {
                                textView.setText("Action: " + obj + " enable=" + z + " type=" + obj2 + " mode=" + str);
                            }
                            View view2 = progressView;
                            if (view2 != null) {
                                view2.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, and onResume reads these keys. The saved type is
                            // the spinner text or "none"; the saved mode is A, B or "none".
                            sharedPreferences.edit().putString("last_type", obj2).putString("last_mode", str).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Clicks are numbered 1, 2, 3 and so on. Example: two quick clicks
                            // save seq 1 and 2, so when the first thread posts, its check finds 1
                            // != 2 and it returns without touching the views.
                            int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sleeps 200 to 599 ms: Math.random() lies in [0, 1), so
                                        // the cast product runs from 0 to 399. An interrupt cuts
                                        // the sleep short, but the post below still happens.
                                        Thread.sleep(200 + ((int) (Math.random() * 400.0d)));
                                    } catch (InterruptedException unused) {
                                    }
                                    // Views may only be changed on the main thread, so the worker
                                    // does nothing but post this Runnable to the main looper.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            TextView textView = textView2;
                                            if (textView != null) {
                                                textView.setText("VipWidgetConfigActivity ready");
                                            }
                                            View view = progressView;
                                            if (view != null) {
                                                // 8 is View.GONE. Each click starts its own thread,
                                                // and only the latest click's one hides the
                                                // progress view and resets the text.
                                                view.setVisibility(8);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // A failure is logged and the rest of the click is dropped. Steps that
                            // ran before the throw, such as the saved preferences, stay done.
                            Log.w("VipWidgetConfigActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (identifier7 != 0) {
            View findViewById3 = findViewById(identifier7);
            if (findViewById3 != null) {
                final TextView textView3 = textView;
                findViewById3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Retry leaves the progress view, the click counter and the saved
                            // preferences alone. A pending action thread whose seq is still
                            // current can therefore overwrite "Retry" with the ready text.
                            prepareVideoAboutStatus();
                            TextView textView = textView3;
                            if (textView != null) {
                                textView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipWidgetConfigActivity", "Retry failed: " + e.getMessage());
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
            // onResume runs right after onCreate and on every return to the foreground, so this
            // helper runs once more each time.
            setupExtensionThemeList();
            SharedPreferences sharedPreferences = getSharedPreferences("VipWidgetConfigActivity", 0);
            // When no action has ever been saved, the timestamp takes its default of 0 and the
            // status shows "idle". Otherwise it reads, for example, "last=<millis> type=beta
            // mode=A" from the values the last click saved.
            long j = sharedPreferences.getLong("last_action_ts", 0);
            String string = sharedPreferences.getString("last_type", "");
            String string2 = sharedPreferences.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps it only in locals, not in
            // a field.
            int identifier = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView textView = identifier != 0 ? (TextView) findViewById(identifier) : null;
            if (textView != null) {
                textView.setText(j > 0 ? "last=" + j + " type=" + string + " mode=" + string2 : "idle");
            }
        } catch (Exception e) {
            Log.w("VipWidgetConfigActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

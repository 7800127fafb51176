/*
 * Screen activity that, on creation, sets a layout found by name, runs a fixed series of private
 * helper routines, then wires an action button and a retry button to widgets that are also found
 * by name at runtime. Each helper builds fresh objects, calls init on them, then a set sequence of
 * their methods, and keeps no state in the activity. The action button reads the input, checkbox,
 * spinner and radio group, runs one of two helpers depending on the checkbox, shows a progress
 * view and saves the choice to SharedPreferences. A background thread then restores a ready
 * status. onResume reads the saved values back into the status text.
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

public class GenAdapterBrowserActivity extends Activity {
    
    /**
     * Each helper below has the same shape: one new object of some type and one new
     * CoreMediaEntity, init on both, then fixed calls. The objects are locals, so nothing carries
     * over between runs. This one also runs from the action button when the checkbox is checked,
     * and from every onResume.
     */
    private void applyApiHtmlStatus() {
        XmFilterData entity2 = new XmFilterData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.runRecursivePrivacy();
        entity2.runSessionStage();
        entity2.runIdleG();

        mediaEntity.runMediaStageD();
        mediaEntity.runMediaStageV();
        mediaEntity.runMediaStageS();
        mediaEntity.pauseMediaB();
    }
    /**
     * Also runs from the action button when the checkbox is clear, and from the retry button.
     */
    private void bindContactTermsInfo() {
        XmLoginData entity2 = new XmLoginData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.refreshGenContacts();
        entity2.pushCoreMediaDouble();
        entity2.fetchLocationInfo();
        entity2.loadGenJson();
        entity2.fetchLocationPayload();
        entity2.syncJsonSettings();

        mediaEntity.runMediaStageQ();
        mediaEntity.runMediaStageO();
        mediaEntity.runMediaStageE();
    }
    private void bindEditProfileConfig() {
        ProJsonData entity2 = new ProJsonData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.runPrimarySync();
        entity2.runStyleSync();
        entity2.runSecondarySync();
        entity2.runSessionSync();
        entity2.runEditBatch();
        entity2.runTermsSync();

        mediaEntity.runMediaStageN();
        mediaEntity.runMediaStageF();
        mediaEntity.runMediaStageU();
        mediaEntity.runMediaStageI();
    }

    private void bindLayoutJsonData() {
        ProPrivacyEntity entity2 = new ProPrivacyEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.refreshSessionTwice();
        entity2.syncFilterTwice();
        entity2.refreshHomeEntity();
        entity2.refreshCacheThenSession();
        entity2.syncVipLog();
        entity2.spinFiveSecond();

        mediaEntity.runMediaStageD();
        mediaEntity.runMediaStageJ();
        mediaEntity.runMediaStageR();

    }

    private void buildAdapterSqlStatus() {
        VipLogEntity entity2 = new VipLogEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.runLogStageA();
        entity2.runLogStageB();
        entity2.runLogStageC();
        entity2.runLogStageD();

        mediaEntity.runMediaStageO();
        mediaEntity.pauseMediaC();
    }

    private void fetchHomeLayoutCache() {
        VipEditData entity2 = new VipEditData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.runXmLoginNs();
        entity2.runBaseStyleM3();
        entity2.runBaseStyle();

        mediaEntity.runMediaStageK();
        mediaEntity.pauseMediaB();
    }
    private void fetchLogAboutList() {
        AppGroupData entity2 = new AppGroupData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.runBatchTwelve();
        entity2.runBatchTwenty();
        entity2.runBatchFive();
        entity2.runBatchSeven();
        entity2.runBatchFifteen();
        
        mediaEntity.runMediaStageM();
        mediaEntity.runMediaStageI();
    }
    private void fetchServerCommonList() {
        CoreCoreData entity2 = new CoreCoreData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.runCoreStageA();
        entity2.runCoreStageB();
        entity2.runCoreStageC();
        entity2.runCoreStageD();
        entity2.runCoreStageE();

        mediaEntity.pauseMediaC();
        mediaEntity.runMediaStageH();
        mediaEntity.runMediaStageR();
        mediaEntity.runMediaStageQ();
    }

    private void fetchWebThemeStatus() {
        AppApiEntity entity2 = new AppApiEntity();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.reportVipLog();
        entity2.syncBaseApp();
        entity2.reloadMediaRecursive();

        mediaEntity.runMediaStageJ();
        mediaEntity.runMediaStageO();
    }

    private void initContactProfileCache() {
        XmFilterData entity2 = new XmFilterData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.runExtractStage();
        entity2.runIdleH();
        entity2.runContactChain();

        mediaEntity.pauseMediaC();
        mediaEntity.runMediaStageF();
        mediaEntity.runMediaStageG();
        mediaEntity.pauseMediaA();
    }
    private void prepareImageListStatus() {
        CoreCoreData entity2 = new CoreCoreData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.runCoreStageC();
        entity2.runCoreStageF();
        entity2.runCoreStageG();

        mediaEntity.runMediaStageT();
        mediaEntity.runMediaStageM();
        
    }

    /**
     * Unlike the other helpers, this one creates and inits the CoreMediaEntity first and runs all
     * of its calls before those of the second object.
     */
    private void processDeviceEditDetail() {
        
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        VipHomeEntity entity2 = new VipHomeEntity();

        mediaEntity.init();
        entity2.init();

        mediaEntity.runMediaStageT();
        mediaEntity.pauseMediaA();
        mediaEntity.runMediaStageR();
        mediaEntity.runMediaStageI();
        mediaEntity.runMediaStageG();
        mediaEntity.runMediaStageE();

        entity2.runLoginSequence();
        entity2.runBaseSequence();
        
    }
    private void renderPayStatusDetail() {
        XmFilterData entity2 = new XmFilterData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.runVipStage();
        entity2.runExtractStage();
        entity2.runIdleG();

        mediaEntity.runMediaStageJ();
        mediaEntity.runMediaStageG();
        mediaEntity.runMediaStageR();
        mediaEntity.runMediaStageS();
        
    }
    private void startComponentLayoutInfo() {
        VipEditData entity2 = new VipEditData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.chainAppGroupVg();
        entity2.chainAppManagerAel();
        entity2.chainModPrivacyB();
        entity2.chainCoreCacheOpz();
        entity2.runAuxServerTk();

        mediaEntity.pauseMediaB();
        mediaEntity.runMediaStageI();
    }

    private void updateDbClientInfo() {
        CoreMatchData entity2 = new CoreMatchData();
        CoreMediaEntity mediaEntity = new CoreMediaEntity();
        
        entity2.init();
        mediaEntity.init();

        entity2.runStageD();
        entity2.runStageG();
        entity2.pauseShortC();
        entity2.runStageE();

        mediaEntity.runMediaStageG();
        mediaEntity.runMediaStageA();
        mediaEntity.runMediaStageD();
        
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists; the activity then has no
        // content view and only logs an error instead of throwing.
        int layout = getResources().getIdentifier("gen_activity_adapter_browser", "layout", getPackageName());
        if (layout != 0) {
            setContentView(layout);
        } else {
            Log.e("GenAdapterBrowserActivity", "Layout not found: gen_activity_adapter_browser");
        }

        // scene stays null when there is no intent or no such extra; null appears as "default" in
        // the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenAdapterBrowserActivity", "GenAdapterBrowserActivity created, scene=" + (scene != null ? scene : "default"));

        // The fifteen helpers run synchronously on the main thread, in this order, before any view
        // is looked up.
        this.applyApiHtmlStatus();
        this.bindContactTermsInfo();
        this.processDeviceEditDetail();
        this.fetchLogAboutList();
        this.renderPayStatusDetail();
        this.fetchHomeLayoutCache();
        this.bindEditProfileConfig();
        this.fetchWebThemeStatus();
        this.updateDbClientInfo();
        this.prepareImageListStatus();
        this.buildAdapterSqlStatus();
        this.fetchServerCommonList();
        this.initContactProfileCache();
        this.startComponentLayoutInfo();
        this.bindLayoutJsonData();

        // Each id is resolved by name, and 0 marks a missing one. The matching view is then left
        // null, and every later use checks for null, so the layout may omit any of these widgets.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = (radioGroupId != 0) ? (RadioGroup) findViewById(radioGroupId) : null;
        // A Handler on the main looper lets the background thread in the click handler pass its UI
        // updates back to the main thread, where views may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array, so the anonymous listeners can change the counter even though
        // captured locals must be effectively final; it holds the number of the latest click.
        final int[] clickSeq = new int[1];
        final SharedPreferences sp = getSharedPreferences("GenAdapterBrowserActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text is replaced almost at once, because onResume runs right after onCreate and
            // writes the status view again.
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner always offers the same three fixed choices; the selected text is what
            // gets saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a default: empty text, unchecked,
                            // type "none" and mode -1.
                            String txt = (et != null) ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when no button is checked; any id
                            // other than rb_a or rb_b leaves modeName as "none".
                            int mode = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String modeName = "none";
                            if (mode == rbAId) modeName = "A";
                            else if (mode == rbBId) modeName = "B";

                            if (checked) GenAdapterBrowserActivity.this.applyApiHtmlStatus();
                            else GenAdapterBrowserActivity.this.bindContactTermsInfo();

                            if (tv != null) tv.setText("Action: " + txt + " enable=" + checked + " type=" + type + " mode=" + modeName);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes the values in the background. last_action_ts is what
                            // onResume tests to tell a past action from none.
                            sp.edit().putString("last_type", type).putString("last_mode", modeName).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulated delay before the status returns to ready
                            final int seq = ++clickSeq[0];
                            // Each click takes the next sequence number before its thread starts,
                            // so a later click makes any earlier pending reset out of date.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the sleep lasts 200 to
                                        // 599 ms. An interrupt only cuts the wait short and is
                                        // ignored, so the post below still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the latest click resets the status. If clicks 1
                                            // and 2 come close together, the runnable for seq 1
                                            // sees clickSeq[0] == 2 and returns, and the progress
                                            // view stays visible until seq 2 finishes.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("GenAdapterBrowserActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Errors from the widgets, the helpers or the preference write are
                            // logged and swallowed, so any updates that already ran before the
                            // failure stay in place.
                            Log.w("GenAdapterBrowserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same helper as an unchecked action, but shows no progress
                            // and saves no preferences.
                            GenAdapterBrowserActivity.this.bindContactTermsInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenAdapterBrowserActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so
        // applyApiHtmlStatus runs again each time.
        try {
            this.applyApiHtmlStatus();
            SharedPreferences sp = getSharedPreferences("GenAdapterBrowserActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved, which shows "idle"; otherwise the
            // saved timestamp is shown as raw milliseconds, together with the saved type and mode.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is looked up again here because the references found in onCreate are
            // locals of that method.
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception e) {
            Log.w("GenAdapterBrowserActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

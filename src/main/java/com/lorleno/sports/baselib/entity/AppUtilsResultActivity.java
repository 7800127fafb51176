/*
 * Shows a result screen whose layout and widgets are looked up by resource name at runtime, so a
 * missing view is skipped instead of crashing. onCreate reads an optional "scene" extra, runs ten
 * private helper routines in a fixed order, then wires an action button and a retry button. The
 * action button reads the input field, checkbox, spinner and radio group, runs one of two helpers,
 * saves the chosen type, mode and time to private SharedPreferences, and shows a progress view
 * until a delayed background thread posts back to the main thread. onResume reruns one helper and
 * shows the saved values from those preferences.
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

public class AppUtilsResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package; then no
        // content view is set and only an error is logged, and every view lookup below is guarded
        // against null.
        int layoutId = getResources().getIdentifier("app_activity_utils_result", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppUtilsResultActivity", "Layout not found: app_activity_utils_result");
        }

        // scene stays null when there is no intent or no "scene" extra; the log line and the
        // status text then both fall back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("AppUtilsResultActivity", "AppUtilsResultActivity created, scene=" + (scene != null ? scene : "default"));
        
        // These ten helpers run synchronously on the main thread, in this order, before any
        // listener is attached; each builds its own fresh objects, so no state carries over from
        // one to the next.
        fetchChartProfileEntity();
        updateMainCommonCache();
        bindSessionServerList();
        buildImageMatchList();
        renderCameraSplashList();
        renderEditSensorCache();
        updateBaseExtensionEntity();
        processChatCameraEntity();
        attachTeamGroupInfo();
        applyXmlServerData();

        // 增强交互容错：为可能缺失的UI元素做安全绑定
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

        // A view is null when its id was not found or the layout lacks it; the casts assume views
        // with these names are of the stated widget types, otherwise a ClassCastException is
        // thrown here, outside any try block.
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;

        // Handler on the main looper lets the background thread hand its UI update back to the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array so the anonymous listeners can change a counter captured through this
        // final local; it is read and written only on the main thread, in onClick and in runnables
        // posted to mainHandler.
        final int[] clickSeq = new int[1];
        // Same preferences file name that onResume reads, so values saved on each action click
        // show up there.
        final SharedPreferences sp = getSharedPreferences("AppUtilsResultActivity", MODE_PRIVATE);

        // This text is normally replaced soon after by onResume, which follows onCreate and writes
        // either the saved values or "idle".
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // Fixed choices; the selected one becomes the "type" string in the action click and is
            // saved under last_type.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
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
                            // Each missing widget yields a default: empty input, enabled false,
                            // type "none" and mode "none"; for example with no radio group
                            // checkedId is View.NO_ID, which equals neither radio id, so mode is
                            // "none".
                            String in = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = (checkedId == rbAId) ? "A" : (checkedId == rbBId) ? "B" : "none";

                            // A checked box reruns the same helper that onResume runs; an
                            // unchecked one runs the same helper as the retry button.
                            if (enabled) {
                                fetchChartProfileEntity();
                            } else {
                                updateMainCommonCache();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + in + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The preferences write below uses apply, which updates memory at once
                            // and disk in the background; a last_action_ts above 0 is what makes
                            // onResume show these values instead of "idle".
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // 持久化最近一次操作，供 onResume 恢复
                            sp.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 模拟异步完成
                            final int seq = ++clickSeq[0];
                            // The seq taken just above marks this click; after sleeping 200 to 599
                            // ms (200 plus 0 to 399) the thread posts to the main thread, and the
                            // posted code acts only if no later click has raised clickSeq. For
                            // example, two quick clicks give seq 1 and 2; if the first thread
                            // finishes last, 1 differs from 2 and its update is dropped, so the
                            // progress view stays until the second click's update.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // An interrupt only cuts the wait short; the update is
                                        // still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) return;
                                            if (tvStatus != null) tvStatus.setText("AppUtilsResultActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown during the click itself land here; the
                            // background thread and the posted runnable run later, outside this
                            // try.
                            Log.w("AppUtilsResultActivity", "Action failed: " + e.getMessage());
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
                            // Retry touches neither clickSeq nor the progress view, so a pending
                            // action completion can still overwrite "Retry" and hide the progress
                            // afterwards.
                            updateMainCommonCache();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppUtilsResultActivity", "Retry failed: " + e.getMessage());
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
            // On first start this is the second run of this helper, since onCreate already ran it.
            fetchChartProfileEntity();
            final SharedPreferences sp = getSharedPreferences("AppUtilsResultActivity", MODE_PRIVATE);
            // 0 is the default when no action was saved yet and selects "idle"; otherwise the text
            // reads like "last=<millis> type=beta mode=A".
            final long lastTs = sp.getLong("last_action_ts", 0L);
            final String lastType = sp.getString("last_type", "");
            final String lastMode = sp.getString("last_mode", "");

            // The view is looked up again because onCreate keeps its views only in locals, not
            // fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppUtilsResultActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper below builds a fresh pair of objects, calls init on both, then runs their stage
     * methods in the order written; the objects are local and dropped on return, so every call
     * starts from new instances.
     */
    private void fetchChartProfileEntity() {
        CoreCoreData coreCoreData = new CoreCoreData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        coreCoreData.init();
        coreMediaEntity.init();
        coreCoreData.runCoreStageA();
        coreCoreData.runCoreStageB();
        coreCoreData.runCoreStageC();
        coreCoreData.runCoreStageD();
        coreMediaEntity.runMediaStageP();
        coreMediaEntity.runMediaStageD();
    }

    /**
     * Runs AuxLocationData's deepest chains (refreshSessionTwice, refreshMatchExtTwice,
     * refreshExtMatchData, recurseBaseApp) and then two media stages; this is the work behind the
     * unchecked action and the retry button.
     */
    private void updateMainCommonCache() {
        AuxLocationData auxLocationData = new AuxLocationData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        auxLocationData.init();
        coreMediaEntity.init();
        auxLocationData.refreshSessionTwice();
        auxLocationData.refreshMatchExtTwice();
        auxLocationData.refreshExtMatchData();
        auxLocationData.recurseBaseApp();
        coreMediaEntity.runMediaStageI();
        coreMediaEntity.runMediaStageG();
    }

    /**
     * Match stages run in the written order K, L, J, N, F, followed by four media stages.
     */
    private void bindSessionServerList() {
        CoreMatchData coreMatchData = new CoreMatchData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        coreMatchData.init();
        coreMediaEntity.init();
        coreMatchData.runStageK();
        coreMatchData.runStageL();
        coreMatchData.runStageJ();
        coreMatchData.runStageN();
        coreMatchData.runStageF();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageF();
        coreMediaEntity.runMediaStageO();
    }

    private void buildImageMatchList() {
        XmFilterData xmFilterData = new XmFilterData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        xmFilterData.init();
        coreMediaEntity.init();
        xmFilterData.runApiStage();
        xmFilterData.runBatchB();
        xmFilterData.runHomeApiStage();
        xmFilterData.runExtractStage();
        xmFilterData.runVipStage();
        coreMediaEntity.runMediaStageR();
        coreMediaEntity.runMediaStageT();
        coreMediaEntity.runMediaStageF();
    }

    /**
     * Uses its own AppGroupData and CoreMediaEntity; renderEditSensorCache builds separate
     * instances, so runBatchEighteen and runMediaStageD run once in each on different objects.
     */
    private void renderCameraSplashList() {
        AppGroupData appGroupData = new AppGroupData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appGroupData.init();
        coreMediaEntity.init();
        appGroupData.runBatchSix();
        appGroupData.runBatchTwentySix();
        appGroupData.runBatchFifteen();
        appGroupData.runBatchEighteen();
        appGroupData.runBatchTwelve();
        appGroupData.runBatchSeven();
        coreMediaEntity.runMediaStageL();
        coreMediaEntity.runMediaStageA();
        coreMediaEntity.runMediaStageD();
    }

    private void renderEditSensorCache() {
        AppGroupData appGroupData = new AppGroupData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appGroupData.init();
        coreMediaEntity.init();
        appGroupData.runBatchOne();
        appGroupData.runBatchThirteen();
        appGroupData.runBatchFourteen();
        appGroupData.runBatchEighteen();
        coreMediaEntity.runMediaStageN();
        coreMediaEntity.runMediaStageD();
        coreMediaEntity.runMediaStageC();
    }

    private void updateBaseExtensionEntity() {
        ProPrivacyEntity proPrivacyEntity = new ProPrivacyEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        proPrivacyEntity.init();
        coreMediaEntity.init();
        proPrivacyEntity.refreshSessionTwice();
        proPrivacyEntity.syncMatchTwice();
        proPrivacyEntity.pollJsonTwice();
        proPrivacyEntity.syncFilterTwice();
        coreMediaEntity.runMediaStageF();
        coreMediaEntity.runMediaStageG();
    }

    private void processChatCameraEntity() {
        AppManagerEntity appManagerEntity = new AppManagerEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appManagerEntity.init();
        coreMediaEntity.init();
        appManagerEntity.runSyncFifteen();
        appManagerEntity.runSyncEighteen();
        appManagerEntity.runSyncTwentySix();
        appManagerEntity.runSyncSixteen();
        appManagerEntity.runSyncSeven();
        coreMediaEntity.runMediaStageT();
        coreMediaEntity.runMediaStageI();
    }

    private void attachTeamGroupInfo() {
        XmLoginData xmLoginData = new XmLoginData();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        xmLoginData.init();
        coreMediaEntity.init();
        xmLoginData.loadAppCacheState();
        xmLoginData.syncTermsBundle();
        xmLoginData.pushJsonSnapshot();
        xmLoginData.initPrivacyModules();
        xmLoginData.pushCoreMediaDouble();
        coreMediaEntity.runMediaStageL();
        // pauseMediaC sits between stages L and M on the same media object, so it affects only
        // this instance.
        coreMediaEntity.pauseMediaC();
        coreMediaEntity.runMediaStageM();
        coreMediaEntity.runMediaStageJ();
    }

    private void applyXmlServerData() {
        AppSessionEntity appSessionEntity = new AppSessionEntity();
        CoreMediaEntity coreMediaEntity = new CoreMediaEntity();
        appSessionEntity.init();
        coreMediaEntity.init();
        appSessionEntity.runSessionStageA();
        appSessionEntity.runSessionStageB();
        appSessionEntity.runSessionStageC();
        appSessionEntity.runSessionStageD();
        appSessionEntity.runSessionStageE();
        coreMediaEntity.runMediaStageF();
        coreMediaEntity.runMediaStageC();
        // pauseMediaB is the last call, made after stages F and C on this helper's own media
        // object.
        coreMediaEntity.pauseMediaB();
    }
}

/*
 * Runs a screen that, on creation, calls a fixed sequence of fourteen private helpers, then wires
 * optional views that it finds by resource name. Each helper builds fresh local worker objects and
 * calls their steps in a set order. The action button reads the input, checkbox, spinner and radio
 * group and reruns one of two helpers. It also stores the chosen type and mode with a timestamp in
 * private preferences and shows a progress view, which a delayed main-thread post later hides.
 * onResume reruns one helper and reads those preferences back into the status text, so the last
 * click reaches later resumes only through the preferences file.
 */
package com.lorleno.sports.baselib.data;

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

/**
 * Each private helper below follows one pattern: create a local worker and a GenClientData, call
 * init on both first, then run their steps in a fixed order. Nothing is kept in fields, so
 * repeated calls always start from new objects.
 */
public class ExtGuideContactActivity extends Activity {
    private void applyGroupCoreInfo() {
        {
            ProGuideEntity proGuideEntity = new ProGuideEntity();
            GenClientData genClientData = new GenClientData();
            proGuideEntity.init();
            genClientData.init();
            proGuideEntity.runProfilePath();
            proGuideEntity.runAdapterPairs();
            proGuideEntity.runDevicePath();
            proGuideEntity.runVideoChain();
            genClientData.syncClientState();
            genClientData.flushClientCache();
        }
    }

    private void bindApiLoginEntity() {
        {
            AuxMessageData auxMessageData = new AuxMessageData();
            GenClientData genClientData = new GenClientData();
            auxMessageData.init();
            genClientData.init();
            auxMessageData.runGuideSync();
            auxMessageData.runDeviceGroupSync();
            auxMessageData.runExtFileSync();
            auxMessageData.idleTick();
            auxMessageData.runAdapterSync();
            auxMessageData.runExtensionSync();
            genClientData.refreshClientSession();
            genClientData.validateClientData();
            genClientData.notifyClientChange();
        }
    }

    private void fetchCacheSettingDetail() {
        {
            ProDeviceEntity proDeviceEntity = new ProDeviceEntity();
            GenClientData genClientData = new GenClientData();
            proDeviceEntity.init();
            genClientData.init();
            proDeviceEntity.runLoginFeedbackSequence();
            proDeviceEntity.repeatDeviceSync();
            proDeviceEntity.runListSequence();
            proDeviceEntity.runCameraSequence();
            proDeviceEntity.runFeedbackSequence();
            proDeviceEntity.idleSpin();
            genClientData.loadClientConfig();
            genClientData.resetClientFlags();
            genClientData.updateClientStatus();
            genClientData.validateClientData();
        }
    }

    /**
     * Called from onCreate, by the action button when the checkbox is unticked or absent, and by
     * the retry button.
     */
    private void loadDetailXmlConfig() {
        {
            CoreTextEntity coreTextEntity = new CoreTextEntity();
            GenClientData genClientData = new GenClientData();
            coreTextEntity.init();
            genClientData.init();
            coreTextEntity.chainStepAk();
            coreTextEntity.chainStepM();
            coreTextEntity.runTextRelay();
            coreTextEntity.chainStepI();
            genClientData.prepareClientRequest();
            genClientData.loadClientConfig();
        }
    }

    private void prepareClientLogInfo() {
        {
            CoreGroupEntity coreGroupEntity = new CoreGroupEntity();
            GenClientData genClientData = new GenClientData();
            coreGroupEntity.init();
            genClientData.init();
            coreGroupEntity.runGroupSetup();
            coreGroupEntity.runGroupSync();
            coreGroupEntity.runGroupRefresh();
            coreGroupEntity.runGroupCleanup();
            genClientData.releaseClientResources();
            genClientData.checkClientHealth();
        }
    }

    private void prepareLayoutSessionEntity() {
        {
            CoreListEntity coreListEntity = new CoreListEntity();
            GenClientData genClientData = new GenClientData();
            coreListEntity.init();
            genClientData.init();
            coreListEntity.adapterComponentChain();
            coreListEntity.cameraSyncChain();
            coreListEntity.guideFeedbackSyncTwice();
            coreListEntity.guideAdapterSyncTwice();
            genClientData.restoreClientState();
            genClientData.loadClientConfig();
            genClientData.updateClientStatus();
        }
    }

    private void processServerCommonList() {
        {
            AuxPlayerEntity auxPlayerEntity = new AuxPlayerEntity();
            GenClientData genClientData = new GenClientData();
            auxPlayerEntity.init();
            genClientData.init();
            auxPlayerEntity.runPlayerSetup();
            auxPlayerEntity.runPlayerSync();
            auxPlayerEntity.runVideoAltSync();
            auxPlayerEntity.runDetailRecurse();
            genClientData.scheduleClientTask();
            genClientData.dispatchClientEvent();
            genClientData.clearClientQueue();
        }
    }

    /**
     * Called from three places: onCreate, the action button when the checkbox is ticked, and every
     * onResume. On a first launch it therefore runs once in onCreate and again in onResume.
     */
    private void renderGuideSettingData() {
        {
            CoreTextEntity coreTextEntity = new CoreTextEntity();
            GenClientData genClientData = new GenClientData();
            coreTextEntity.init();
            genClientData.init();
            coreTextEntity.chainStepAk();
            coreTextEntity.chainStepY();
            coreTextEntity.chainStepAh();
            coreTextEntity.runTextDispatch();
            coreTextEntity.chainStepL();
            coreTextEntity.chainStepX();
            genClientData.scheduleClientTask();
            genClientData.bindClientListener();
            genClientData.notifyClientChange();
            genClientData.releaseClientResources();
        }
    }

    private void setupCoreStyleDetail() {
        {
            ProAdapterData proAdapterData = new ProAdapterData();
            GenClientData genClientData = new GenClientData();
            proAdapterData.init();
            genClientData.init();
            proAdapterData.saveFileState();
            proAdapterData.retryLoginCheck();
            proAdapterData.refreshTextEntries();
            proAdapterData.updateExtensionState();
            genClientData.initClientBuffer();
            genClientData.scheduleClientTask();
            genClientData.prepareClientRequest();
            genClientData.commitClientChanges();
        }
    }

    private void setupGraphFilterInfo() {
        {
            VipDeviceData vipDeviceData = new VipDeviceData();
            GenClientData genClientData = new GenClientData();
            vipDeviceData.init();
            genClientData.init();
            vipDeviceData.groupStep();
            vipDeviceData.listWait();
            vipDeviceData.imagePass();
            genClientData.loadClientConfig();
            genClientData.prepareClientRequest();
        }
    }

    private void setupVideoEntityEntity() {
        {
            BaseClientData baseClientData = new BaseClientData();
            GenClientData genClientData = new GenClientData();
            baseClientData.init();
            genClientData.init();
            baseClientData.runBaseSetup();
            baseClientData.runBaseSync();
            baseClientData.runBaseRefresh();
            baseClientData.runBaseCleanup();
            genClientData.clearClientQueue();
            genClientData.updateClientStatus();
        }
    }

    /**
     * Unlike the other helpers, this one inits GenClientData first and runs all its GenClientData
     * steps, from startClientSync through loadClientConfig, before any VipDeviceData step.
     */
    private void updateContactFeedbackEntity() {
        {
            GenClientData genClientData = new GenClientData();
            VipDeviceData vipDeviceData = new VipDeviceData();
            genClientData.init();
            vipDeviceData.init();
            genClientData.startClientSync();
            genClientData.clearClientQueue();
            genClientData.releaseClientResources();
            genClientData.finishClientSync();
            genClientData.prepareClientRequest();
            genClientData.loadClientConfig();
            vipDeviceData.componentLoop();
            vipDeviceData.listWait();
            vipDeviceData.dispatchComponent();
            vipDeviceData.viewStep();
        }
    }

    private void updateGridSocketStatus() {
        {
            ProPluginData proPluginData = new ProPluginData();
            GenClientData genClientData = new GenClientData();
            proPluginData.init();
            genClientData.init();
            proPluginData.runBaseChain();
            proPluginData.runViewChain();
            proPluginData.recurseList();
            proPluginData.pingExtensionChain();
            genClientData.updateClientStatus();
            genClientData.flushClientCache();
        }
    }

    private void updateWebDbStatus() {
        {
            AuxMessageData auxMessageData = new AuxMessageData();
            GenClientData genClientData = new GenClientData();
            auxMessageData.init();
            genClientData.init();
            auxMessageData.runViewSync();
            auxMessageData.runFileSync();
            auxMessageData.runPlayerSync();
            auxMessageData.runGuideSync();
            auxMessageData.runExtFileSync();
            genClientData.initClientBuffer();
            genClientData.resetClientFlags();
            genClientData.dispatchClientEvent();
        }
    }

    /**
     * The layout is set before any findViewById below, and the helpers run before any view is
     * touched, so a helper that throws aborts creation before the buttons are wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {        super.onCreate(savedInstanceState);

        // Layout and views are resolved by resource name at runtime.
        int layoutId = getResources().getIdentifier("ext_activity_guide_contact", "layout", getPackageName());        if (layoutId != 0) setContentView(layoutId);        else Log.e("ExtGuideContactActivity", "Layout not found: ext_activity_guide_contact");
        // scene is optional: a missing intent or extra leaves it null, which the log and the
        // status text show as "default".
        String scene = null;        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ExtGuideContactActivity", "ExtGuideContactActivity created, scene=" + (scene != null ? scene : "default"));
        // The sequence begins with renderGuideSettingData and loadDetailXmlConfig, the same two
        // helpers the action button chooses between.
        renderGuideSettingData();        loadDetailXmlConfig();        setupCoreStyleDetail();        prepareClientLogInfo();        processServerCommonList();        setupGraphFilterInfo();        bindApiLoginEntity();        applyGroupCoreInfo();        prepareLayoutSessionEntity();        updateGridSocketStatus();        updateContactFeedbackEntity();        updateWebDbStatus();        setupVideoEntityEntity();        fetchCacheSettingDetail();
        // getIdentifier returns 0 when the name is not among the package's resources, so any of
        // these ids may be 0, and each lookup below checks for that first.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each view is null when its id is 0 or absent from the layout, and every use checks for
        // null, so the layout may omit any of them. clickSeq is a one-slot array because the
        // anonymous classes can capture only effectively final locals yet must share a changing
        // counter. It is written in onClick and read in the posted runnable, both on the main
        // thread.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;        final View progress = progressId != 0 ? findViewById(progressId) : null;        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;        final CheckBox cb = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;        final Handler mainHandler = new Handler(Looper.getMainLooper());        final int[] clickSeq = new int[1];        final SharedPreferences sp0 = getSharedPreferences("ExtGuideContactActivity", MODE_PRIVATE);        if (tv != null) tv.setText(scene != null ? scene : "default");
        // The spinner gets three fixed choices, and getSelectedItem returns "alpha" until another
        // is picked.
        if (sp != null) {                String[] opts = new String[]{"alpha", "beta", "gamma"};                android.widget.ArrayAdapter ad = new android.widget.ArrayAdapter(this, android.R.layout.simple_spinner_item, opts);                ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);                sp.setAdapter(ad);            }
        // The report uses whatever views exist: a missing input gives "", a missing checkbox gives
        // false, and no spinner selection gives type "none". Mode is "A" or "B" only when the
        // checked radio id equals rb_a's or rb_b's id; otherwise it is "none", and no checked
        // button yields -1.
        if (btnId != 0) {            View btn = findViewById(btnId);            if (btn != null) {                btn.setOnClickListener(new View.OnClickListener() {                    @Override public void onClick(View v) {                        try {                            String inStr = et != null ? et.getText().toString() : "";                            boolean opt = cb != null && cb.isChecked();                            String type = "none";                            if (sp != null && sp.getSelectedItem() != null) type = sp.getSelectedItem().toString();                            String mode = "none";                            int id = rg != null ? rg.getCheckedRadioButtonId() : -1; if (id == rbAId) mode = "A"; else if (id == rbBId) mode = "B";

                            // The checkbox picks which helper reruns: ticked runs
                            // renderGuideSettingData, unticked or missing runs
                            // loadDetailXmlConfig.
                            if (opt) renderGuideSettingData(); else loadDetailXmlConfig();
                            // With input "x", the box ticked, "beta" selected and rb_a checked,
                            // the text reads "Action: x enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + inStr + " enable=" + opt + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply writes asynchronously. last_action_ts holds wall-clock millis,
                            // which onResume tests against 0 to choose between the summary and
                            // "idle".
                            sp0.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click takes a new number, and only the background task whose
                            // number still matches the counter may clear the progress view.
                            final int seq = ++clickSeq[0];
                            // The thread sleeps 200 to 599 ms (200 plus an offset of 0 to 399),
                            // then posts back to the main thread, where views may be touched. For
                            // example, two quick clicks leave clickSeq at 2, so click 1's post
                            // returns early and only click 2's post sets "ready" and hides the
                            // progress view. An interrupt only cuts the sleep short.
                            new Thread(new Runnable() { @Override public void run() { try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) { } mainHandler.post(new Runnable() { @Override public void run() { if (seq != clickSeq[0]) return; if (tv != null) tv.setText("ExtGuideContactActivity ready"); if (progress != null) progress.setVisibility(View.GONE); } }); } }).start();
                        } catch (Exception e) { Log.w("ExtGuideContactActivity", "Action failed: " + e.getMessage()); }
                    }
                });            }        }
        // Retry reruns only loadDetailXmlConfig and sets "Retry". It neither touches the progress
        // view nor bumps clickSeq, so a pending action post can still replace this text with
        // "ready".
        if (retryId != 0) {            View btn = findViewById(retryId);            if (btn != null) {                btn.setOnClickListener(new View.OnClickListener() {                    @Override public void onClick(View v) {                        try {                            loadDetailXmlConfig();                            if (tv != null) tv.setText("Retry");                        } catch (Exception e) { Log.w("ExtGuideContactActivity", "Retry failed: " + e.getMessage()); }                    }                });            }        }
    }

    /**
     * Runs after onCreate on first launch and on each return to the screen, so its status text
     * replaces the scene name that onCreate wrote.
     */
    @Override protected void onResume() {        super.onResume();
        // Stored values come back with defaults 0 and "". A timestamp of 0 means no action was
        // ever saved and shows "idle"; otherwise the text reads, for example, "last=<millis>
        // type=gamma mode=B". The status view is looked up again because the onCreate locals are
        // out of scope. Any exception, including one from renderGuideSettingData, is logged and
        // swallowed.
        try {                renderGuideSettingData();                SharedPreferences sp0 = getSharedPreferences("ExtGuideContactActivity", MODE_PRIVATE);                long ts = sp0.getLong("last_action_ts", 0L);                String t = sp0.getString("last_type", "");                String m = sp0.getString("last_mode", "");                int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());                TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;                if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");            } catch (Exception e) { Log.w("ExtGuideContactActivity", "onResume action failed: " + e.getMessage()); }    }}

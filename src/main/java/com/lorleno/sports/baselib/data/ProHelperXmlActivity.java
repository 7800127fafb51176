/*
 * Runs a screen that shows the pro_activity_helper_xml layout, which it finds by name at runtime.
 * At creation it runs eleven private step methods. Each step builds new helper objects, calls
 * init() on them, then calls a fixed series of their methods. It then wires an action button and a
 * retry button that rerun some of those steps and update a status text. Widgets live only in
 * locals captured by the listeners. The action click and onResume share state through a
 * preferences file named after the class.
 */
package com.lorleno.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;

public class ProHelperXmlActivity extends Activity {
    /**
     * Creates a new ProPluginData and GenClientData on every call and calls init() on both before
     * any other method. The instances are dropped on return, so no call reuses objects from an
     * earlier one. Only onCreate calls this method.
     */
    private void bindViewSplashDetail() {
        ProPluginData pluginData = new ProPluginData();
        GenClientData clientData = new GenClientData();
        pluginData.init();
        clientData.init();
        pluginData.pongLoginChain();
        pluginData.pauseFiveBatch();
        pluginData.runGroupTwice();
        pluginData.pauseFive();
        pluginData.runCoreChain();
        pluginData.runFeedbackChain();
        clientData.runClientCycle();
        clientData.runClientPass();
    }

    /**
     * Follows the same create, init, run shape, using VipDeviceData for the first object. Only
     * onCreate calls it, as its last step.
     */
    private void processAboutLoginData() {
        VipDeviceData deviceData = new VipDeviceData();
        GenClientData clientData = new GenClientData();
        deviceData.init();
        clientData.init();
        deviceData.profileAlternate();
        deviceData.fileProfileStep();
        deviceData.recursiveCheck();
        deviceData.emptyWaitLong();
        clientData.runClientSync();
        clientData.runClientRefresh();
    }

    /**
     * Uses ProDeviceEntity as the first object, then makes four GenClientData calls. Only onCreate
     * calls it.
     */
    private void buildDbReportCache() {
        ProDeviceEntity deviceEntity = new ProDeviceEntity();
        GenClientData clientData = new GenClientData();
        deviceEntity.init();
        clientData.init();
        deviceEntity.repeatCommonSync();
        deviceEntity.runComponentSequence();
        deviceEntity.idleWait();
        clientData.runClientUpdate();
        clientData.runClientFlush();
        clientData.runClientRefresh();
        clientData.runClientReset();
    }

    /**
     * Only onCreate reaches this step. It calls runGroupTwice and runFeedbackChain in a different
     * order from bindViewSplashDetail.
     */
    private void syncHtmlServerStatus() {
        ProPluginData pluginData = new ProPluginData();
        GenClientData clientData = new GenClientData();
        pluginData.init();
        clientData.init();
        pluginData.runFeedbackChain();
        pluginData.runGroupTwice();
        pluginData.runLoginTwice();
        clientData.runClientPrepare();
        clientData.runClientVerify();
        clientData.runClientCheck();
        clientData.runClientFlush();
    }

    /**
     * Has three callers: onCreate, an action click with the checkbox unchecked, and every retry
     * click. Its steps can therefore run many times during one activity instance.
     */
    private void fetchAuthImageEntity() {
        CoreTextEntity textEntity = new CoreTextEntity();
        GenClientData clientData = new GenClientData();
        textEntity.init();
        clientData.init();
        textEntity.chainStepL();
        textEntity.chainStepN();
        textEntity.chainStepAb();
        clientData.runClientLoad();
        clientData.runClientStore();
        clientData.runClientRefresh();
        clientData.runClientScan();
    }

    /**
     * Only onCreate calls this method. VipDetailEntity gets six calls before the three
     * GenClientData calls.
     */
    private void renderBaseGridList() {
        VipDetailEntity detailEntity = new VipDetailEntity();
        GenClientData clientData = new GenClientData();
        detailEntity.init();
        clientData.init();
        detailEntity.runDetailSync();
        detailEntity.runDetailCheck();
        detailEntity.runDetailCycle();
        detailEntity.runDetailPass();
        detailEntity.runDetailRefresh();
        detailEntity.runDetailUpdate();
        clientData.runClientPrepare();
        clientData.runClientMerge();
        clientData.runClientApply();
    }

    /**
     * Has three callers: onCreate, each onResume and an action click with the checkbox checked. On
     * first launch it therefore runs twice, because onResume follows onCreate.
     */
    private void buildUserFileStatus() {
        VipDetailEntity detailEntity = new VipDetailEntity();
        GenClientData clientData = new GenClientData();
        detailEntity.init();
        clientData.init();
        detailEntity.runDetailFlush();
        detailEntity.runDetailReset();
        detailEntity.runDetailPrepare();
        detailEntity.runDetailVerify();
        clientData.runClientSync();
        clientData.runClientScan();
        clientData.runClientCommit();
    }

    /**
     * Only onCreate calls this method. It uses a VipTextEntity and then four GenClientData calls.
     */
    private void startHelperCoreCache() {
        VipTextEntity vipTextEntity = new VipTextEntity();
        GenClientData clientData = new GenClientData();
        vipTextEntity.init();
        clientData.init();
        vipTextEntity.runVipDetailChecks();
        vipTextEntity.runComponentChecks();
        vipTextEntity.runBaseClientChecks();
        clientData.runClientPrepare();
        clientData.runClientPoll();
        clientData.runClientCommit();
        clientData.runClientVerify();
    }

    /**
     * Only onCreate calls this method.
     */
    private void updateFilterTokenDetail() {
        ProPluginData pluginData = new ProPluginData();
        GenClientData clientData = new GenClientData();
        pluginData.init();
        clientData.init();
        pluginData.runLoginTwice();
        pluginData.runGroupTwice();
        pluginData.runCameraChain();
        pluginData.pauseFive();
        clientData.runClientNotify();
        clientData.runClientPoll();
    }

    /**
     * Only onCreate calls this method. It uses a fresh VipDetailEntity, not the one from
     * renderBaseGridList.
     */
    private void processHomeEntityConfig() {
        VipDetailEntity detailEntity = new VipDetailEntity();
        GenClientData clientData = new GenClientData();
        detailEntity.init();
        clientData.init();
        detailEntity.runDetailLoad();
        detailEntity.runDetailStore();
        detailEntity.runDetailScan();
        detailEntity.runDetailMerge();
        clientData.runClientPoll();
        clientData.runClientPass();
    }

    /**
     * Only onCreate calls this method. ExtFileData gets six calls before the three GenClientData
     * calls.
     */
    private void prepareSocketListCache() {
        ExtFileData fileData = new ExtFileData();
        GenClientData clientData = new GenClientData();
        fileData.init();
        clientData.init();
        fileData.syncFeedbackOnce();
        fileData.dispatchViewEntity();
        fileData.syncDeviceEntity();
        fileData.pauseTwoTicks();
        fileData.pauseFiveTicksC();
        fileData.syncVideoBatch();
        clientData.runClientCheck();
        clientData.runClientFlush();
        clientData.runClientTrim();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getIdentifier returns 0 when no layout has this name. In that case the activity logs an
        // error and continues with no content view. Later lookups then find no widgets, and every
        // widget use checks for null.
        super.onCreate(savedInstanceState);
        int layoutId = getResources().getIdentifier("pro_activity_helper_xml", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ProHelperXmlActivity", "Layout not found: pro_activity_helper_xml");
        }
        // A missing intent and a missing scene extra both give null. The log and the status text
        // show null as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ProHelperXmlActivity", "ProHelperXmlActivity created, scene=" + (scene != null ? scene : "default"));
        // All eleven steps run one after another on the main thread, before any widget is looked
        // up.
        buildUserFileStatus();
        fetchAuthImageEntity();
        startHelperCoreCache();
        renderBaseGridList();
        syncHtmlServerStatus();
        prepareSocketListCache();
        bindViewSplashDetail();
        updateFilterTokenDetail();
        processHomeEntityConfig();
        buildDbReportCache();
        processAboutLoginData();
        // Each id is 0 when its name is absent from resources. The lookups below turn 0 straight
        // into a null widget without calling findViewById.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());
        final android.widget.TextView tv = (idStatus != 0) ? (android.widget.TextView) findViewById(idStatus) : null;
        final android.view.View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final android.widget.EditText et = (idInput != 0) ? (android.widget.EditText) findViewById(idInput) : null;
        final android.widget.CheckBox cb = (idCb != 0) ? (android.widget.CheckBox) findViewById(idCb) : null;
        final android.widget.Spinner spType = (idSpinner != 0) ? (android.widget.Spinner) findViewById(idSpinner) : null;
        final android.widget.RadioGroup rgMode = (idRadioGroup != 0) ? (android.widget.RadioGroup) findViewById(idRadioGroup) : null;
        // The handler is tied to the main looper so the worker thread below can pass its UI
        // changes back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter held by a final local.
        // It numbers the action clicks so that only the latest click's delayed completion is
        // applied.
        final int[] clickSeq = new int[1];
        // The action click writes last_type, last_mode and last_action_ts to this file, and
        // onResume reads them back.
        final android.content.SharedPreferences sp = getSharedPreferences("ProHelperXmlActivity", MODE_PRIVATE);
        if (tv != null) {
            // On first launch this scene text is replaced almost at once, because onResume runs
            // after onCreate and writes its own status.
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The list is fixed at three entries. The chosen entry's text becomes the type that
            // each action click saves.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (idAction != 0) {
            android.view.View btnAction = findViewById(idAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean flag = (cb != null) && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, and -1
                            // is also used when the group is absent. Neither case matches a found
                            // radio id, so mode stays "none".
                            int rid = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (rid == idRadioA) {
                                mode = "A";
                            } else if (rid == idRadioB) {
                                mode = "B";
                            }
                            // A checked box reruns buildUserFileStatus and an unchecked box reruns
                            // fetchAuthImageEntity. If either throws, the status, progress,
                            // preference and thread steps below are skipped and the exception is
                            // only logged.
                            if (flag) {
                                buildUserFileStatus();
                            } else {
                                fetchAuthImageEntity();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + flag + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() updates the in-memory values at once and writes to disk in
                            // the background. onResume tests the saved millisecond timestamp
                            // against 0.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The pre-increment gives the first click the number 1. This click's
                            // number is captured so it can be compared after the delay.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() returns a value from 0 up to but not
                                        // including 1, so the delay is 200 to 599 ms. For example,
                                        // 0.5 gives 200 + 200 = 400 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        // If the sleep is interrupted, the exception is ignored
                                        // and the post below still runs, just earlier.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Stale completions are dropped here. Suppose click 1
                                            // and click 2 come 100 ms apart. Click 1's post sees
                                            // clickSeq[0] == 2 and returns, so only click 2 shows
                                            // the ready text and hides the progress.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("ProHelperXmlActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("ProHelperXmlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (idRetry != 0) {
            android.view.View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                // Retry does not change clickSeq and does not touch the progress widget. A pending
                // action completion therefore still replaces "Retry" with the ready text
                // afterwards.
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            fetchAuthImageEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("ProHelperXmlActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception, whether from the step below or from the lookups, is logged, and the
        // status text then stays as it was.
        try {
            // 每次回到页面时刷新一次动作
            buildUserFileStatus();
            // 重新读取上一次动作信息作为状态显示
            android.content.SharedPreferences sp = getSharedPreferences("ProHelperXmlActivity", MODE_PRIVATE);
            // A default of 0 means no action click has ever been saved, so the status shows idle.
            // After a click with beta and A, it shows the saved milliseconds with type=beta
            // mode=A.
            long last = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The id is looked up again because onCreate kept its widgets only in locals captured
            // by its listeners.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = (idStatus != 0) ? (android.widget.TextView) findViewById(idStatus) : null;
            if (tv != null) {
                tv.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("ProHelperXmlActivity", "onResume action failed: " + e.getMessage());
        }
    }

}

/*
 * Screen whose layout and widgets are looked up by resource name at run time, so each missing
 * resource is tolerated rather than fatal. onCreate runs eight setup helpers, then wires an action
 * button and a retry button. The action button reads the input widgets, reruns one helper, saves
 * the chosen type and mode, and shows a loading state. A background thread clears that state after
 * a short random delay. onResume reruns one helper and shows the last saved action. Each helper
 * builds new entity objects and calls them in a fixed order.
 */
package com.lorleno.sports1.app.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class VipImageAboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has this name. In that case no content view is
        // set, and every findViewById below can return null, which is why each view is
        // null-checked.
        int layoutId = getResources().getIdentifier("vip_activity_image_about", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("VipImageAboutActivity", "Layout not found: " + "vip_activity_image_about");
        }

        // The scene extra is optional; a missing intent or extra falls back to "default" in both
        // the log and the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("VipImageAboutActivity", "VipImageAboutActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs once per creation, before any view is wired. Two of these helpers run again later,
        // from the buttons and from onResume.
        fetchSensorClientConfig();
        attachClientImageList();
        applyAuthCacheConfig();
        setupWidgetScoreEntity();
        initTeamOrderCache();
        attachClientTeamList();
        applyWebInfoConfig();
        startSensorSearchCache();

        // Each id is 0 when its name is absent from the resources, and the matching view reference
        // below is then left null rather than looked up.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These ids are compared with the group's checked id. A missing name gives 0, which cannot
        // match -1 from an unchecked group.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View pbLoading = (loadingId != 0) ? findViewById(loadingId) : null;
        final EditText etInput = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = (typeId != 0) ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = (modeId != 0) ? (RadioGroup) findViewById(modeId) : null;
        // The worker thread started on each click must not touch views, so it posts its result to
        // the main looper through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment a counter they can only
        // capture as a final reference. Both the click handler and the posted runnable run on the
        // main thread.
        final int[] clickSeq = new int[1];
        // Uses the same private preferences file that onResume reads back.
        final SharedPreferences sp = getSharedPreferences("VipImageAboutActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText((scene != null) ? scene : "default");
        }

        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btnAction = findViewById(btnId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, enabled false,
                            // and type "none".
                            String inputText = (etInput != null) ? etInput.getText().toString() : "";
                            boolean isEnabled = cbEnable != null && cbEnable.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";

                            String modeValue = "none";
                            // Without a mode group the checked id counts as -1
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // With no button checked, getCheckedRadioButtonId gives -1 and matches
                            // neither id, so the mode stays "none".
                            if (checkedId == rbAId) {
                                modeValue = "A";
                            } else if (checkedId == rbBId) {
                                modeValue = "B";
                            }

                            // The checkbox decides which helper reruns: fetchSensorClientConfig
                            // when ticked, attachClientImageList otherwise.
                            if (isEnabled) {
                                fetchSensorClientConfig();
                            } else {
                                attachClientImageList();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText(
                                        "Action: " + inputText + " " +
                                                "enable=" + isEnabled + " " +
                                                "type=" + selectedType + " " +
                                                "mode=" + modeValue
                                );
                            }

                            if (pbLoading != null) {
                                pbLoading.setVisibility(View.VISIBLE);
                            }

                            // apply writes asynchronously. Only the type, the mode and the click
                            // time are kept; the input text and the checkbox state are not saved.
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Tags this click with a sequence number. If a user clicks twice
                            // quickly, the clicks get seq 1 and 2. The first worker's post then
                            // sees 1 ≠ 2 and returns, so only the latest click shows "ready" and
                            // hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random gives a value in [0,1); times 400 and cast
                                        // to int that is 0 to 399, so the wait is 200 to 599 ms.
                                        // An interrupt cuts the wait short but the post still
                                        // happens.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ie) {
                                    }

                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("VipImageAboutActivity ready");
                                            }
                                            if (pbLoading != null) {
                                                pbLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            // Any exception in the handler is only logged; the loading view may
                            // stay visible if the failure came after it was shown.
                            android.util.Log.w("VipImageAboutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 设置重试按钮点击事件
        if (retryId != 0) {
            // Retry reruns attachClientImageList and sets the status text. It leaves the progress
            // view and the click sequence untouched, so a pending worker can still overwrite
            // "Retry" with "ready".
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            attachClientImageList();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("VipImageAboutActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the scene text set there is replaced at once
        // by the saved state or by "idle".
        try {
            fetchSensorClientConfig();
            SharedPreferences sp = getSharedPreferences("VipImageAboutActivity", MODE_PRIVATE);
            // ts defaults to 0 when no action has been saved, which selects "idle". After a click
            // saving beta and A at time T, the text reads "last=T type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");

            // The view is looked up again because onCreate kept its references only in local
            // variables.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("VipImageAboutActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs at creation, on every resume, and on action clicks with the checkbox ticked. Both
     * objects get init before any other call, and the entity's calls run before the player's.
     */
    private void fetchSensorClientConfig() {
        AppListData entity = new AppListData();
        XmNotifyEntity player = new XmNotifyEntity();

        entity.init();
        player.init();
        entity.delayRound();
        entity.doubleClientChain();
        entity.loadMainData();
        entity.fetchClientChain();
        entity.privacyChain();
        player.refreshChartCache();
        player.syncVipPlayer();
    }

    /**
     * Runs at creation, on every retry, and on action clicks with the checkbox unticked, each time
     * on new objects.
     */
    private void attachClientImageList() {
        CoreAdapterEntity entity = new CoreAdapterEntity();
        XmNotifyEntity player = new XmNotifyEntity();

        entity.init();
        player.init();
        entity.refreshColorData();
        entity.refreshServerData();
        entity.pauseAdapterD();
        player.refreshAdapter();
        player.refreshToken();
        player.refreshPlayerLinks();
    }

    private void applyAuthCacheConfig() {
        GenBrowserData entity = new GenBrowserData();
        XmNotifyEntity player = new XmNotifyEntity();

        entity.init();
        player.init();
        entity.prepareBrowser();
        entity.runDeviceCycle();
        entity.finishBrowserCycle();
        player.syncDeviceInfo();
        player.syncChatModule();
    }

    /**
     * Runs only once, from onCreate. The six detail calls go through a single AppDetailData
     * instance in this order before the three player calls.
     */
    private void setupWidgetScoreEntity() {
        AppDetailData entity = new AppDetailData();
        XmNotifyEntity player = new XmNotifyEntity();

        entity.init();
        player.init();
        entity.syncTextDetail();
        entity.idleEight();
        entity.refreshPluginDetail();
        entity.refreshAdapterDetail();
        entity.refreshXmViewDetail();
        entity.reloadDetailPlayer();
        player.syncGroupData();
        player.syncColorData();
        player.syncNotifyState();
    }

    private void initTeamOrderCache() {
        BaseBaseEntity entity = new BaseBaseEntity();
        XmNotifyEntity player = new XmNotifyEntity();

        entity.init();
        player.init();
        entity.runResultOnce();
        entity.runAuthOnce();
        entity.runHtmlOnce();
        player.refreshAppChart();
        player.refreshGraphFeed();
        player.refreshColorTheme();
        player.refreshNotifyQueue();
    }

    /**
     * The player's idleWait sits between its other sync calls, so the order here is fixed by the
     * listed sequence alone.
     */
    private void attachClientTeamList() {
        AuxClientData entity = new AuxClientData();
        XmNotifyEntity player = new XmNotifyEntity();

        entity.init();
        player.init();
        entity.runNotifySync();
        entity.idleWait();
        entity.syncReportTwice();
        entity.runChatChain();
        player.syncVipSettingState();
        player.idleWait();
        player.syncGenMain();
        player.syncDeviceInfo();
    }

    private void applyWebInfoConfig() {
        ExtDeviceData entity = new ExtDeviceData();
        XmNotifyEntity player = new XmNotifyEntity();

        entity.init();
        player.init();
        entity.listSyncTwice();
        entity.idleThree();
        entity.syncDeviceState();
        entity.authDeviceSync();
        entity.graphSync();
        entity.cacheListSync();
        player.syncProRules();
        player.syncMainConfig();
        player.idleSpin();
        player.refreshVipGraph();
    }

    /**
     * Runs last among the onCreate helpers. refreshChart follows syncClient and syncHome on the
     * same component instance.
     */
    private void startSensorSearchCache() {
        XmComponentEntity entity = new XmComponentEntity();
        XmNotifyEntity player = new XmNotifyEntity();

        entity.init();
        player.init();
        entity.syncClient();
        entity.syncHome();
        entity.refreshChart();
        player.syncProSettingFlow();
        player.syncGenMain();
        player.syncNotifyState();
        player.syncProSetting();
    }
}

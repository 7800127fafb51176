/*
 * An Android screen that finds its layout and widgets by resource name at runtime, so a missing
 * resource leaves a zero id or null widget and the matching step is skipped. onCreate runs nine
 * helper routines in a fixed order, fills a spinner, and wires an action button and a retry
 * button. The action button reads the form, runs one of two helpers depending on the checkbox,
 * saves the choices to private preferences, and shows a progress view. A background thread hides
 * that view after a random delay, and a shared click counter lets only the latest click's callback
 * do so. onResume reads the saved choices back onto the status text.
 */
package com.lorleno.sports.user.data;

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
 * XmChatGridActivity
 *
 * 可选场景参数(intent extra "scene")
 */
public class XmChatGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 按名称查找布局
        int layoutId = getResources().getIdentifier("xm_activity_chat_grid", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Without the layout the activity keeps running with no content view instead of
            // failing.
            Log.e("XmChatGridActivity", "Layout not found: xm_activity_chat_grid");
        }
        // 场景参数
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmChatGridActivity", "XmChatGridActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper builds its own fresh objects, so nothing carries over between these calls
        // through this class.
        fetchCommonMapInfo();
        buildSettingLoginEntity();
        fetchSearchBaseCache();
        attachCommonToolsList();
        updateJsonGraphData();
        loadDetailHelperData();
        setupAuthHtmlEntity();
        syncFontWidgetConfig();
        initJsonThemeInfo();

        // 交互控件（按名称查找，找不到时为0）
        int btnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named resource is the matching widget type; a different type would
        // throw ClassCastException here in onCreate.
        final TextView tv = tvStatus != 0 ? (TextView) findViewById(tvStatus) : null;
        final View pb = progress != 0 ? findViewById(progress) : null;
        final EditText et = etInput != 0 ? (EditText) findViewById(etInput) : null;
        final CheckBox cb = cbEnable != 0 ? (CheckBox) findViewById(cbEnable) : null;
        final Spinner spinner = spType != 0 ? (Spinner) findViewById(spType) : null;
        final RadioGroup rg = rgMode != 0 ? (RadioGroup) findViewById(rgMode) : null;
        // Final copies are needed because the anonymous listener below captures them.
        final int idA = rbA;
        final int idB = rbB;
        // Bound to the main looper so that work posted from the background thread updates views on
        // the UI thread.
        final Handler h = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener increment a counter it captures; it
        // counts action clicks for this activity instance.
        final int[] clickSeq = new int[1];
        // Uses the same file name that onResume reads.
        final SharedPreferences sp = getSharedPreferences("XmChatGridActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // 给Spinner填充固定选项
        if (spinner != null) {
            // The three fixed strings are the only values getSelectedItem can return here.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        // 绑定基础交互（按钮+提示）
        if (btnAction != 0) {
            View btn = findViewById(btnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to "", false and "none", so the status
                            // line is always complete.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null)
                                    ? spinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // NO_ID covers both a missing group and a group with nothing checked,
                            // and neither matches a found button id, so mode stays "none".
                            int id = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (id == idA) mode = "A";
                            else if (id == idB) mode = "B";

                            // A checked box runs fetchCommonMapInfo; an unchecked one runs
                            // buildSettingLoginEntity.
                            if (enable) {
                                fetchCommonMapInfo();
                            } else {
                                buildSettingLoginEntity();
                            }
                            // For example, input "hi", box checked, "beta" selected and the first
                            // radio checked gives "Action: hi enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // 记录到本地，onResume时显示
                            sp.edit().putString("last_type", type)
                                     .putString("last_mode", mode)
                                     .putLong("last_action_ts", System.currentTimeMillis())
                                     .apply();

                            // 模拟耗时操作（200..600ms）
                            final int seq = ++clickSeq[0];
                            // The click first takes the next sequence number. The thread then
                            // sleeps and posts the reset back to the main thread; exceptions
                            // inside it fall outside the surrounding try.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the added part is 0..399
                                        // and the delay is 200..599 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ie) { /* no-op */ }
                                    // An interrupted sleep still reaches this post, only sooner.
                                    h.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Skips stale callbacks. For example, clicks 1 and 2
                                            // within the delay leave the counter at 2, so callback
                                            // 1 returns and the progress view stays visible until
                                            // callback 2 hides it.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("XmChatGridActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the synchronous part of the click is logged with
                            // its message and does not reach the activity.
                            Log.w("XmChatGridActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 重试按钮
        if (btnRetry != 0) {
            // Retry only reruns buildSettingLoginEntity and sets the status text; it leaves the
            // progress view and the click counter alone.
            View retry = findViewById(btnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            buildSettingLoginEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmChatGridActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so on first launch fetchCommonMapInfo runs twice and the
        // scene text set in onCreate is replaced below.
        super.onResume();
        try {
            fetchCommonMapInfo();

            // 显示上次记录
            SharedPreferences sp = getSharedPreferences("XmChatGridActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved, which selects "idle".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate kept its widgets only in locals.
            int resId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = resId != 0 ? (TextView) findViewById(resId) : null;
            if (tv != null) {
                // For example, a saved action with type "beta" and mode "A" shows "last=<millis>
                // type=beta mode=A".
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("XmChatGridActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Also called from onResume and from a click with the box checked. It creates a config object
     * and a list object, calls init on both before anything else, then runs three config steps and
     * two list steps.
     */
    private void fetchCommonMapInfo() {
        GenConfigEntity configEntity = new GenConfigEntity();
        XmListEntity listEntity = new XmListEntity();
        configEntity.init();
        listEntity.init();
        configEntity.startConfigChain();
        configEntity.groupConfigEntries();
        configEntity.applyConfigDefaults();
        listEntity.syncApiBatch();
        listEntity.flushComponents();
    }

    /**
     * Called only from onCreate. After initialising both new objects, it runs five session steps
     * and then two list steps.
     */
    private void attachCommonToolsList() {
        VipSessionData sessionData = new VipSessionData();
        XmListEntity listEntity = new XmListEntity();
        sessionData.init();
        listEntity.init();
        sessionData.defineSessionTheme();
        sessionData.selectSession();
        sessionData.runSessionCore();
        sessionData.throttleSession();
        sessionData.handleSessionFailure();
        listEntity.applyConfig();
        listEntity.breathe();
    }

    /**
     * Shared by onCreate, an unchecked action click and the retry button. It runs the model steps
     * after both objects are initialised, then four list steps.
     */
    private void buildSettingLoginEntity() {
        ProModelData modelData = new ProModelData();
        XmListEntity listEntity = new XmListEntity();
        modelData.init();
        listEntity.init();
        modelData.resolveModelRefs();
        modelData.pruneModelRecords();
        modelData.fetchModelDefaults();
        modelData.spinModelWait();
        listEntity.quiet();
        listEntity.sensorPass();
        listEntity.hold();
        listEntity.applyConfig();
    }

    /**
     * Runs six common-entity steps, then four list steps, on objects that are discarded on return.
     */
    private void fetchSearchBaseCache() {
        ExtCommonEntity commonEntity = new ExtCommonEntity();
        XmListEntity listEntity = new XmListEntity();
        commonEntity.init();
        listEntity.init();
        commonEntity.syncCorePlugin2();
        commonEntity.syncGenStyleTwice();
        commonEntity.resetVipJson();
        commonEntity.idleLoop1();
        commonEntity.idleLoop5();
        commonEntity.idleLoop2();
        listEntity.coolDown();
        listEntity.refreshLocations();
        listEntity.cycleAbout();
        listEntity.idleTick();
    }

    /**
     * Runs the three sensor steps before the list steps, and syncApiBatch comes after pushApi.
     */
    private void setupAuthHtmlEntity() {
        XmSensorEntity sensorEntity = new XmSensorEntity();
        XmListEntity listEntity = new XmListEntity();
        sensorEntity.init();
        listEntity.init();
        sensorEntity.runStatusChain();
        sensorEntity.runSessionSequence();
        sensorEntity.runStatusCheck();
        listEntity.pushApi();
        listEntity.syncApiBatch();
        listEntity.searchGen();
        listEntity.breathe();
    }

    /**
     * Both objects are initialised first, then three colour steps run, then three list steps.
     */
    private void loadDetailHelperData() {
        ExtColorData colorData = new ExtColorData();
        XmListEntity listEntity = new XmListEntity();
        colorData.init();
        listEntity.init();
        colorData.runSortExtSync();
        colorData.runLoginVipSync();
        colorData.runVipJsonSync();
        listEntity.moduleSync();
        listEntity.breathe();
        listEntity.reloadAbout();
    }

    /**
     * Runs six API chains in a fixed order, then four list steps.
     */
    private void syncFontWidgetConfig() {
        XmApiEntity apiEntity = new XmApiEntity();
        XmListEntity listEntity = new XmListEntity();
        apiEntity.init();
        listEntity.init();
        apiEntity.runTextChain();
        apiEntity.runCacheStoreChain();
        apiEntity.runFilterSettingsChain();
        apiEntity.runSensorChainA();
        apiEntity.runLoginChain();
        apiEntity.runCameraChainB();
        listEntity.cacheWarm();
        listEntity.searchBase();
        listEntity.quiet();
        listEntity.entityPass();
    }

    /**
     * Uses a new config object, separate from the one in fetchCommonMapInfo, and runs six config
     * steps before the two list steps.
     */
    private void initJsonThemeInfo() {
        GenConfigEntity configEntity = new GenConfigEntity();
        XmListEntity listEntity = new XmListEntity();
        configEntity.init();
        listEntity.init();
        configEntity.renderConfigResult();
        configEntity.archiveConfig();
        configEntity.validateConfigValues();
        configEntity.emitConfigValues();
        configEntity.tagConfigEntries();
        configEntity.evaluateConfigModel();
        listEntity.deviceRelay();
        listEntity.loadConfig();
    }

    /**
     * Runs three notify passes, then three list steps, on freshly initialised objects.
     */
    private void updateJsonGraphData() {
        ModNotifyEntity notifyEntity = new ModNotifyEntity();
        XmListEntity listEntity = new XmListEntity();
        notifyEntity.init();
        listEntity.init();
        notifyEntity.runApiPass();
        notifyEntity.runModelSearchPass();
        notifyEntity.runCameraInfoPass();
        listEntity.idleTick();
        listEntity.cacheWarm();
        listEntity.pushApi();
    }
}

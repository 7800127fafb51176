/*
 * Runs a fixed series of worker routines when the screen is created, then wires a small form whose
 * controls are all found by resource name at runtime. Each of the thirteen private helpers builds
 * its own fresh worker object and a fresh GenClientData, calls init on both, runs a fixed list of
 * step calls on the worker and then flush calls on the cache; none of them keeps anything in this
 * activity. onCreate calls every helper once. The action button reruns one of two helpers, records
 * the choice in SharedPreferences and shows progress until a delayed background thread clears it,
 * and onResume shows what was recorded.
 */
package com.lorleno.sports.baselib.data;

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
 * The activity has no fields; all per-screen state lives in locals of onCreate that the listeners
 * capture.
 */
public class CoreJsonUserActivity extends Activity {

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked and from the retry
     * button, so it can run many times per screen; each run works on new objects and nothing
     * carries over through this class.
     */
    private void startAuthStatusCache() {
        ProPluginData obj = new ProPluginData();
        GenClientData cache = new GenClientData();
        // Both objects get init before any step or flush, the order every helper here follows; the
        // steps then run strictly in sequence on the calling thread, which is the main thread for
        // every caller in this activity.
        obj.init();
        cache.init();
        obj.runDeviceSequence();
        obj.runViewSequence();
        obj.runLoginTwice();
        obj.pauseFive();
        obj.pauseOnce();
        cache.flushClientState();
        cache.flushVideoGrid();
        cache.flushAuthStatus();
    }

    /**
     * Runs from onCreate, from onResume and from the action button when the checkbox is checked;
     * onResume follows onCreate on first launch, so a fresh start runs it twice before any click.
     */
    private void fetchGridMainList() {
        AuxPlayerEntity obj = new AuxPlayerEntity();
        GenClientData cache = new GenClientData();
        obj.init();
        cache.init();
        obj.idleTickPlayer();
        obj.runDeviceIdle();
        obj.runTickSequence();
        obj.runDetailRecurse();
        cache.flushGridData();
        cache.flushGridSecond();
    }

    /**
     * Called only from onCreate, like every helper here except startAuthStatusCache and
     * fetchGridMainList.
     */
    private void bindTokenWidgetData() {
        CoreTextEntity obj = new CoreTextEntity();
        GenClientData cache = new GenClientData();
        obj.init();
        cache.init();
        obj.chainStepS();
        obj.chainStepJ();
        obj.chainStepU();
        obj.chainStepE();
        cache.flushTokenData();
        cache.flushCacheB();
    }

    private void refreshTokenXmlEntity() {
        ProPluginData obj = new ProPluginData();
        GenClientData cache = new GenClientData();
        obj.init();
        cache.init();
        obj.runDetailTwice();
        obj.runViewSequence();
        obj.pauseFiveBatch();
        obj.runLoginTwice();
        cache.flushTokenXml();
        cache.flushCacheA();
        cache.flushTokenXmlSecond();
    }

    private void updateImageMapEntity() {
        CoreGroupEntity obj = new CoreGroupEntity();
        GenClientData cache = new GenClientData();
        obj.init();
        cache.init();
        obj.groupStepOne();
        obj.groupStepTwo();
        obj.groupStepThree();
        obj.groupStepFour();
        obj.groupStepFive();
        obj.groupStepSix();
        cache.flushPluginData();
        cache.flushImageMap();
        cache.flushCacheB();
        cache.flushAdapterSecond();
    }

    private void applyNetworkChartCache() {
        ProFeedbackEntity obj = new ProFeedbackEntity();
        GenClientData cache = new GenClientData();
        obj.init();
        cache.init();
        obj.deviceSyncTwice();
        obj.loopCameraCapture();
        obj.commonDataStep();
        obj.processFileTwice();
        obj.adapterPlayerStep();
        obj.feedbackRoundTrip();
        cache.flushCacheA();
        cache.flushCacheB();
        cache.flushCacheC();
    }

    private void refreshDetailNotifyDetail() {
        ExtImageData obj = new ExtImageData();
        GenClientData cache = new GenClientData();
        obj.init();
        cache.init();
        obj.tickTwice();
        obj.runPrimaryPass();
        obj.runPluginPass();
        cache.flushDetailData();
        cache.flushVideoGrid();
    }

    private void startAdapterMatchDetail() {
        ProAdapterData obj = new ProAdapterData();
        GenClientData cache = new GenClientData();
        obj.init();
        cache.init();
        obj.retryLoginCheck();
        obj.pauseBriefly();
        obj.submitFeedback();
        cache.flushAdapterMatch();
        cache.flushCacheC();
        cache.flushPluginData();
        cache.flushAdapterSecond();
    }

    private void processVideoGridCache() {
        ProAdapterData obj = new ProAdapterData();
        GenClientData cache = new GenClientData();
        obj.init();
        cache.init();
        obj.saveFileState();
        obj.refreshDeviceInfo();
        obj.idleWaitE();
        obj.fetchVideoRecords();
        cache.flushPluginData();
        cache.flushVideoGrid();
        cache.flushVideoSecond();
    }

    private void createChartFileData() {
        AuxMessageData obj = new AuxMessageData();
        GenClientData cache = new GenClientData();
        obj.init();
        cache.init();
        obj.runLoginCheck();
        obj.runCommonSync();
        obj.runFileSync();
        obj.idleTick();
        cache.flushChartData();
        cache.flushChartSecond();
        cache.flushChartThird();
    }

    private void createMapSortDetail() {
        CoreSensorEntity obj = new CoreSensorEntity();
        GenClientData cache = new GenClientData();
        obj.init();
        cache.init();
        obj.runSensorStep();
        obj.runSensorCycle();
        obj.runSensorCheck();
        cache.flushMapSort();
        cache.flushChartSecond();
        cache.flushDetailData();
        cache.flushCacheA();
    }

    private void renderExtensionNetworkList() {
        AuxPlayerEntity obj = new AuxPlayerEntity();
        GenClientData cache = new GenClientData();
        obj.init();
        cache.init();
        obj.runDeviceDetailSync();
        obj.idleTickPlayer();
        obj.runVideoAltSync();
        cache.flushCacheC();
        cache.flushClientState();
    }

    private void initPluginLogInfo() {
        ModLoginEntity obj = new ModLoginEntity();
        GenClientData cache = new GenClientData();
        obj.init();
        cache.init();
        obj.warmUpDeviceData();
        obj.runLoginChain();
        obj.runExtensionChain();
        obj.idleSpin();
        obj.runAdapterChain();
        obj.runListChain();
        cache.flushPluginData();
        cache.flushCacheB();
        cache.flushChartSecond();
        cache.flushPluginSecond();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name is packaged; the activity then
        // carries on with no content view, so every later findViewById yields null, and each view
        // use below is null-guarded.
        int layoutId = getResources().getIdentifier("core_activity_json_user", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreJsonUserActivity", "Layout not found: core_activity_json_user");
        }

        // Stays null without an intent or without a scene extra, and then the log shows default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreJsonUserActivity", "CoreJsonUserActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously in this order before any view is looked up, so the form is
        // not wired until all thirteen return; an exception from any of them is not caught here
        // and propagates out of onCreate.
        fetchGridMainList();

        startAuthStatusCache();

        renderExtensionNetworkList();

        bindTokenWidgetData();

        refreshDetailNotifyDetail();

        refreshTokenXmlEntity();

        updateImageMapEntity();

        processVideoGridCache();

        initPluginLogInfo();

        createChartFileData();

        createMapSortDetail();

        applyNetworkChartCache();

        startAdapterMatchDetail();

        // Each id is 0 when no resource of that name exists; the two button ids are used only to
        // attach listeners, and rb_a and rb_b are only compared with the checked radio id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id is 0 or findViewById finds nothing; the listeners test for
        // null before every use.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Lets the delay thread hand its UI reset back to the main thread, where views may be
        // touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter held in a final local;
        // it is read and written only on the main thread, by click handlers and by runnables
        // posted to mainHandler.
        final int[] clickSeq = new int[1];
        // The same private preferences file that onResume reads, named after the activity.
        final SharedPreferences prefs = getSharedPreferences("CoreJsonUserActivity", MODE_PRIVATE);

        if (tv != null) {
            // Shows the scene name, but onResume runs right after onCreate and replaces this text
            // whenever the view exists.
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // Three fixed entries; the chosen entry's text becomes type and last_type, e.g.
            // picking beta stores beta.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View v = findViewById(btnActionId);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View vv) {
                        try {
                            // Missing controls fall back to defaults: empty input, enabled false,
                            // and type none when there is no spinner or no selection.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // selId is -1 both with no radio group and when nothing is checked, so
                            // mode stays "none".
                            int selId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            // Matches the checked id against the two looked-up ids, e.g. rb_b
                            // checked gives mode B.
                            if (selId == rbAId) mode = "A";
                            else if (selId == rbBId) mode = "B";

                            // The checkbox chooses the helper, and it runs here on the main thread
                            // before any text or progress change.
                            if (enabled) {
                                fetchGridMainList();
                            } else {
                                startAuthStatusCache();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply writes in the background without blocking the click; the
                            // timestamp is milliseconds since the epoch, and onResume treats 0 as
                            // never clicked.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread that sleeps 200 +
                            // (int)(Math.random() * 400) ms. Math.random() is in [0, 1), so the
                            // delay runs from 200 to 599 ms; at 0.5 it is 400 ms. Quick repeated
                            // clicks overlap, and only the latest click's thread sets the status.
                            final int seq = ++clickSeq[0];
                            // A new thread per click, never joined or cancelled; it only sleeps,
                            // then hands the reset to the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupted sleep ends early but still posts, so the
                                    // reset just comes sooner.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Compares the click number captured when the thread
                                            // started with the counter when the runnable runs,
                                            // e.g. after clicks 1 and 2 the first thread sees 1
                                            // against 2 and leaves the screen alone.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tv != null) {
                                                tv.setText("CoreJsonUserActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the reads, the chosen helper or the prefs edit
                            // ends the click here with a warning, and the steps after the failing
                            // one are skipped.
                            Log.w("CoreJsonUserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns startAuthStatusCache and sets Retry without bumping clickSeq, so a delay
        // thread still pending from an action click later replaces Retry with the ready text and
        // hides the progress.
        if (btnRetryId != 0) {
            View v = findViewById(btnRetryId);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View vv) {
                        try {
                            startAuthStatusCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreJsonUserActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the foreground; it looks tv_status up again
     * because onCreate keeps its views only in locals.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            fetchGridMainList();
            SharedPreferences prefs = getSharedPreferences("CoreJsonUserActivity", MODE_PRIVATE);
            // ts stays 0 until the first click saves last_action_ts, and the status then reads
            // idle; otherwise it reads, e.g., last=<ms> type=beta mode=A.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            // A failure in fetchGridMainList skips the status update entirely.
            Log.w("CoreJsonUserActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

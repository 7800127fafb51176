/*
 * Shows a screen whose layout and views are all looked up by resource name at runtime, so any view
 * may be missing and each use is null-guarded. Creation runs fourteen fixed call sequences on
 * newly built pipeline helpers. It then fills the status text and the type spinner and wires an
 * action button and a retry button. The action handler reads the form, runs one sequence, and
 * saves the chosen type and mode with a timestamp in private preferences. After a random delay it
 * resets the status unless a newer click came in, and resuming runs a sequence again and shows the
 * saved values.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.pipeline.AccountModule;
import app.pipeline.CacheWarmer;
import app.pipeline.ChannelLoader;
import app.pipeline.DataRouter;
import pipeline.GraphDrawer;
import pipeline.LayoutEngine;
import app.pipeline.MetricCounter;
import app.pipeline.OrderModule;
import pipeline.PageScaler;
import app.pipeline.RecordSorter;
import pipeline.ReportHelper;
import pipeline.StageRunner;
import app.pipeline.WorkerPool;

public class VipChartSqlActivity extends Activity {

	
	/**
	 * Each runSequence method builds its own helper and StageRunner, so no state carries over
	 * between sequences or between calls. In every sequence the helper's first call comes before
	 * stageRunner.begin and the rest come after it.
	 */
	private void runSequenceC() {
		WorkerPool workerPool = new WorkerPool();
		StageRunner stageRunner = new StageRunner();
		
		workerPool.shutdownPool();
		stageRunner.begin();
		workerPool.spawnWorkers();
		workerPool.countWorkers();
		workerPool.awaitWorkers();
		workerPool.interruptWorkers();
		workerPool.yieldWorkers();
		stageRunner.prepare();
		stageRunner.commit();
		stageRunner.flush();
		stageRunner.finish();
	}

	private void runSequenceD() {
		GraphDrawer graphDrawer = new GraphDrawer();
		StageRunner stageRunner = new StageRunner();
		
		graphDrawer.initCanvas();
		stageRunner.begin();
		graphDrawer.drawAxis();
		graphDrawer.drawSeries();
		graphDrawer.clearCanvas();
		stageRunner.commit();
		stageRunner.reset();
		stageRunner.sync();
	}

	/**
	 * Runs from onCreate, from onResume, and from the action button when the checkbox is checked.
	 */
	private void runSequenceE() {
		LayoutEngine layoutEngine = new LayoutEngine();
		StageRunner stageRunner = new StageRunner();
		
		layoutEngine.prepareLayout();
		stageRunner.begin();
		layoutEngine.measure();
		layoutEngine.computeBounds();
		layoutEngine.arrange();
		layoutEngine.place();
		layoutEngine.expand();
		layoutEngine.layoutChildren();
		stageRunner.load();
		stageRunner.check();
		stageRunner.publish();
		stageRunner.reset();
	}

	private void runSequenceF() {
		PageScaler pageScaler = new PageScaler();
		StageRunner stageRunner = new StageRunner();
		
		pageScaler.prepareScale();
		stageRunner.begin();
		pageScaler.loadPage();
		pageScaler.fitWidth();
		pageScaler.offsetPage();
		pageScaler.downscale();
		pageScaler.queryScale();
		stageRunner.refresh();
		stageRunner.validate();
		stageRunner.reset();
	}
	
	/**
	 * Uses RecordSorter like runSequenceP but on a separate instance, and each starts with
	 * resetSorter.
	 */
	private void runSequenceG() {
		RecordSorter recordSorter = new RecordSorter();
		StageRunner stageRunner = new StageRunner();
		
		recordSorter.resetSorter();
		stageRunner.begin();
		recordSorter.sortAscending();
		recordSorter.sortDescending();
		recordSorter.loadRecords();
		recordSorter.insertRecord();
		recordSorter.normalizeRecords();
		recordSorter.heapify();
		stageRunner.report();
		stageRunner.sync();
	}

	private void runSequenceH() {
		DataRouter dataRouter = new DataRouter();
		StageRunner stageRunner = new StageRunner();
		
		dataRouter.noopRoute();
		stageRunner.begin();
		dataRouter.addRoute();
		dataRouter.applyRoutes();
		dataRouter.joinRoutes();
		dataRouter.ensureRoute();
		stageRunner.release();
		stageRunner.collect();
		stageRunner.record();
	}

	private void runSequenceI() {
		CacheWarmer cacheWarmer = new CacheWarmer();
		StageRunner stageRunner = new StageRunner();
		
		cacheWarmer.startWarmup();
		stageRunner.begin();
		cacheWarmer.evictStale();
		cacheWarmer.notifyWarm();
		cacheWarmer.buildCache();
		cacheWarmer.fillCache();
		stageRunner.flush();
		stageRunner.refresh();
		stageRunner.clear();
		stageRunner.update();
	}

	private void runSequenceJ() {
		ChannelLoader channelLoader = new ChannelLoader();
		StageRunner stageRunner = new StageRunner();
		
		channelLoader.openChannel();
		stageRunner.begin();
		channelLoader.joinChannel();
		channelLoader.fetchChannels();
		channelLoader.cacheChannels();
		channelLoader.groupChannels();
		channelLoader.closeChannel();
		stageRunner.dispatch();
		stageRunner.store();
		stageRunner.commit();
		stageRunner.collect();
	}

	private void runSequenceK() {
		ReportHelper reportHelper = new ReportHelper();
		StageRunner stageRunner = new StageRunner();
		
		reportHelper.queryReport();
		stageRunner.begin();
		reportHelper.summarize();
		reportHelper.highlight();
		reportHelper.compileReport();
		reportHelper.notifyReport();
		stageRunner.sync();
		stageRunner.observe();
	}

	/**
	 * The action button runs this sequence when the checkbox is off or missing, and the retry
	 * button always runs it.
	 */
	private void runSequenceL() {
		OrderModule orderModule = new OrderModule();
		StageRunner stageRunner = new StageRunner();
		
		orderModule.openOrder();
		stageRunner.begin();
		orderModule.reserveStock();
		orderModule.calculateTotal();
		orderModule.issueInvoice();
		orderModule.generateReceipt();
		orderModule.trackOrder();
		orderModule.settleOrder();
		stageRunner.validate();
		stageRunner.commit();
		stageRunner.join();
	}

	/**
	 * Shares MetricCounter with runSequenceN on a separate instance, and both start with
	 * startCounting.
	 */
	private void runSequenceM() {
		MetricCounter metricCounter = new MetricCounter();
		StageRunner stageRunner = new StageRunner();
		
		metricCounter.startCounting();
		stageRunner.begin();
		metricCounter.countWrites();
		metricCounter.countLoads();
		metricCounter.collectMetrics();
		stageRunner.gather();
		stageRunner.execute();
		stageRunner.evaluate();
		stageRunner.observe();
	}

	private void runSequenceN() {
		MetricCounter metricCounter = new MetricCounter();
		StageRunner stageRunner = new StageRunner();
		
		metricCounter.startCounting();
		stageRunner.begin();
		metricCounter.collectMetrics();
		metricCounter.keepSnapshot();
		metricCounter.flushMetrics();
		metricCounter.bumpCounter();
		metricCounter.compareMetrics();
		metricCounter.publishMetrics();
		stageRunner.initialize();
		stageRunner.resume();
		stageRunner.update();
	}

	private void runSequenceO() {
		AccountModule accountModule = new AccountModule();
		StageRunner stageRunner = new StageRunner();
		
		accountModule.loadAccount();
		stageRunner.begin();
		accountModule.normalizeAccount();
		accountModule.decodeProfile();
		accountModule.grantAccess();
		accountModule.joinGroups();
		accountModule.auditAccount();
		accountModule.finalizeAccount();
		stageRunner.resume();
		stageRunner.build();
		stageRunner.validate();
		stageRunner.fetch();
	}

	private void runSequenceP() {
		RecordSorter recordSorter = new RecordSorter();
		StageRunner stageRunner = new StageRunner();
		
		recordSorter.resetSorter();
		stageRunner.begin();
		recordSorter.mergeRecords();
		recordSorter.reverseRecords();
		recordSorter.limitRecords();
		recordSorter.markRecords();
		stageRunner.drain();
		stageRunner.cleanup();
		stageRunner.refresh();
		stageRunner.enqueue();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The layout is resolved by name, and getIdentifier returns 0 when no such resource
		// exists. In that case no content view is set, so the later view lookups find nothing and
		// the null checks skip them.
		int layoutId = getResources().getIdentifier("vip_activity_chart_sql", "layout", getPackageName());
		if (layoutId != 0) {
		    setContentView(layoutId);
		} else {
		    // Fallback: 记录错误但不崩溃
		    Log.e("VipChartSqlActivity", "Layout not found: vip_activity_chart_sql");
		}
        // The scene comes from the launching intent's "scene" extra and stays null when absent; a
        // null scene is logged and shown as default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipChartSqlActivity", "VipChartSqlActivity created, scene=" + (scene != null ? scene : "default"));
		// These fourteen sequences run in this fixed order on the main thread, before any view is
		// wired.
		runSequenceE();
		runSequenceL();
		runSequenceM();
		runSequenceK();
		runSequenceD();
		runSequenceP();
		runSequenceG();
		runSequenceF();
		runSequenceO();
		runSequenceH();
		runSequenceI();
		runSequenceC();
		runSequenceN();
		runSequenceJ();
        // Every view ID is looked up by name. An ID of 0 means the name is unknown, and the
        // matching view stays null or its listener is never set.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? (View) findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final String sceneFinal = scene;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // A handler on the main looper lets the background thread in the click handler hand UI
        // updates back to the main thread, the only thread allowed to touch views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // A one-element array lets the anonymous classes increment a counter they capture. It is
        // only read and written on the main thread: in onClick and in the posted runnable.
        final int[] clickSeq = new int[1];
        // Same preferences file that onResume reads, named after the class.
        final android.content.SharedPreferences sp = getSharedPreferences("VipChartSqlActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // This text is replaced in onResume, which the lifecycle runs after onCreate.
            tvStatus.setText(sceneFinal == null ? "default" : sceneFinal);
        }
        if (spType != null) {
            // Three fixed choices, and the selected item's text is what gets saved as last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
			View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field gives an empty string, so the status line can
                            // still be built.
                            final String inputText = etInput != null ? etInput.getText().toString() : "";
                            final boolean enabled = cbEnable != null && cbEnable.isChecked();
                            // Falls back to none when the spinner is missing or nothing is
                            // selected.
                            final String selectedType = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            final int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            final String selectedMode;
                            // The checked ID is matched against the two radio IDs, for example
                            // rb_b checked gives mode B. NO_ID is -1 and an unknown radio ID is 0,
                            // so a missing group never matches and the mode falls to none.
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            } else {
                                selectedMode = "none";
                            }
                            // The checkbox picks which sequence runs: checked runs E, unchecked or
                            // missing runs L.
                            if (enabled) {
                                runSequenceE();
                            } else {
                                runSequenceL();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled +
                                        " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes to disk in the background. The timestamp stored here is
                            // what onResume compares with 0 to choose between showing the saved
                            // values and idle.
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click takes a new sequence number, and the delayed callback
                            // compares it with the current counter so only the latest click clears
                            // the status. Example: clicks 1 and 2 come in quick succession. The
                            // first callback sees counter 2 and returns, and the second resets the
                            // view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a whole number from 0 to 399, so
                                        // 200 to 599 ms. An interrupt just ends the wait early,
                                        // and the post still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the reset
                                    // is posted there rather than done on this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (tvStatus != null) {
                                                tvStatus.setText("VipChartSqlActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the handler is logged with its message only. Steps
                            // already done, such as the sequence run or the status text, are not
                            // undone.
                            Log.w("VipChartSqlActivity", "Action failed: " + ex.getMessage());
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
							// Retry runs sequence L whatever the checkbox says. It does not touch
							// the progress view or the saved preferences.
							runSequenceL();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("VipChartSqlActivity", "Retry failed: " + ex.getMessage());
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
			// Runs on every resume, including the first one after onCreate, so sequence E runs
			// twice at startup.
			runSequenceE();
            android.content.SharedPreferences sp = getSharedPreferences("VipChartSqlActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when nothing was ever saved, shows idle. Otherwise the
            // last saved type, mode and raw millisecond time are shown.
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because the view found in onCreate is local to that method.
            TextView tvStatus = null;
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvStatusId != 0) {
                tvStatus = (TextView) findViewById(tvStatusId);
            }
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception ex) {
            // Failures here are only logged, and the status stays as it was.
            Log.w("VipChartSqlActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}

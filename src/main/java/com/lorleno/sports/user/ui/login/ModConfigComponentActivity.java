/*
 * Builds a form screen whose layout and widgets are all found by name at run time, so a missing
 * resource is logged or skipped rather than failing. onCreate runs all fifteen load...Section
 * helpers in a fixed order, then wires an action button and a retry button. An action click reads
 * the form, runs one of two sections, stores the choice in SharedPreferences and shows a loading
 * view until a delayed worker thread posts a reset back to the UI thread. onResume runs a section
 * again and shows the stored choice, or idle when none was saved.
 */
package com.lorleno.sports.user.ui.login;

import android.app.Activity;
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

import app.pipeline.AccountModule;
import app.pipeline.ContentLoader;
import app.pipeline.DelayStage;
import app.pipeline.EventTracker;
import app.pipeline.FileScanner;
import app.pipeline.IndexModule;
import app.pipeline.LayoutHelper;
import app.pipeline.MetricCounter;
import app.pipeline.OrderModule;
import app.pipeline.QueueModule;
import app.pipeline.RecordSorter;
import app.pipeline.SessionRunner;
import app.pipeline.StageRunner;

/**
 * ModConfigComponentActivity - 基础 Activity
 *
 * 功能：
 * - 加载布局并初始化 UI
 * - 基础事件绑定与动作触发
 */
public class ModConfigComponentActivity extends Activity {

    /**
     * Each section builds one pipeline object and one SessionRunner, both new on every call and
     * dropped at return, so the activity keeps nothing between runs. Here the session is started
     * right after the StageRunner's initialize, and its own calls follow the whole StageRunner
     * sequence; onCreate calls this section twelfth and nothing else calls it.
     */
    private void loadAuthSection() {
        StageRunner a = new StageRunner();
        SessionRunner f = new SessionRunner();
        a.initialize();
        f.startSession();
        a.begin();
        a.advance();
        a.proceed();
        a.collect();
        a.release();
        f.attach();
        f.bindView();
        f.render();
    }

    /**
     * RecordSorter variant: resetSorter runs before startSession, then the four record steps, then
     * the session's measure, attach, refresh and resetState. Only onCreate calls it, sixth.
     */
    private void loadNetworkSection() {
        RecordSorter a = new RecordSorter();
        SessionRunner f = new SessionRunner();
        a.resetSorter();
        f.startSession();
        a.sortRecords();
        a.mergeRecords();
        a.dedupeRecords();
        a.limitRecords();
        f.measure();
        f.attach();
        f.refresh();
        f.resetState();
    }

    /**
     * OrderModule variant, run only from onCreate, tenth.
     */
    private void loadCacheSection() {
        OrderModule a = new OrderModule();
        SessionRunner f = new SessionRunner();
        a.placeOrder();
        f.startSession();
        a.confirmOrder();
        a.trackOrder();
        a.cancelOrder();
        a.settleOrder();
        f.validate();
        f.attach();
        f.publish();
    }

    /**
     * ContentLoader variant, run from three places: onCreate (second), every retry click, and
     * action clicks with the checkbox off. A change here reaches all three paths.
     */
    private void loadSyncSection() {
        ContentLoader a = new ContentLoader();
        SessionRunner f = new SessionRunner();
        a.openSource();
        f.startSession();
        a.fetchPage();
        a.parsePage();
        a.cacheResult();
        a.releaseSource();
        f.drain();
        f.bindView();
        f.apply();
        f.refresh();
    }

    /**
     * LayoutHelper variant that ends with the session's unbind and stop; onCreate runs it ninth.
     */
    private void loadPaymentSection() {
        LayoutHelper a = new LayoutHelper();
        SessionRunner f = new SessionRunner();
        a.inflateRoot();
        f.startSession();
        a.attachChildren();
        a.layoutColumns();
        a.measureRows();
        a.applyPadding();
        a.resolveGravity();
        f.unbind();
        f.stop();
    }

    /**
     * Unlike every other section, the SessionRunner is started before the partner's first call,
     * AccountModule.loadSession. It is the last section onCreate runs.
     */
    private void loadAnalyticsSection() {
        SessionRunner f = new SessionRunner();
        AccountModule a = new AccountModule();
        f.startSession();
        a.loadSession();
        f.prepare();
        f.commit();
        f.publish();
        f.inspect();
        a.resolveRoles();
        a.checkExpiry();
    }

    /**
     * The DelayStage sits in d instead of a. Its four calls return in sequence before any session
     * call after startSession; onCreate runs this thirteenth.
     */
    private void loadMediaSection() {
        DelayStage d = new DelayStage();
        SessionRunner f = new SessionRunner();
        d.schedule();
        f.startSession();
        d.delay();
        d.resume();
        d.cancel();
        f.load();
        f.render();
        f.lock();
        f.finalizeItem();
    }

    /**
     * FileScanner variant: the directory is opened, scanned and closed before the session's mark,
     * finalizeItem and measure. onCreate runs it eighth.
     */
    private void loadProfileSection() {
        FileScanner a = new FileScanner();
        SessionRunner f = new SessionRunner();
        a.openDirectory();
        f.startSession();
        a.scanEntries();
        a.skipHidden();
        a.closeDirectory();
        f.mark();
        f.finalizeItem();
        f.measure();
    }

    /**
     * AccountModule token sequence, run from three places: first in onCreate, on every onResume,
     * and on action clicks with the checkbox ticked. The eight account calls all finish before the
     * session's render, bindView, compute and attach.
     */
    private void loadScheduleSection() {
        AccountModule a = new AccountModule();
        SessionRunner f = new SessionRunner();
        a.loadSession();
        f.startSession();
        a.readToken();
        a.checkExpiry();
        a.refreshToken();
        a.storeToken();
        a.validateUser();
        a.syncProfile();
        f.render();
        f.bindView();
        f.compute();
        f.attach();
    }

    /**
     * One of three LayoutHelper sections, with payment and badge; each opens with inflateRoot on
     * its own new helper, so none shares layout state with another. onCreate runs it fourth.
     */
    private void loadFeedSection() {
        LayoutHelper a = new LayoutHelper();
        SessionRunner f = new SessionRunner();
        a.inflateRoot();
        f.startSession();
        a.setMargins();
        a.stretchRows();
        a.alignItems();
        a.wrapContent();
        f.flush();
        f.lock();
    }

    /**
     * QueueModule variant, run only from onCreate, third.
     */
    private void loadNotificationSection() {
        QueueModule a = new QueueModule();
        SessionRunner f = new SessionRunner();
        a.openQueue();
        f.startSession();
        a.pushItem();
        a.popItem();
        a.peekItem();
        a.drainQueue();
        a.closeQueue();
        f.bindView();
        f.commit();
        f.dispatch();
    }

    /**
     * EventTracker variant, run only from onCreate, eleventh.
     */
    private void loadSearchSection() {
        EventTracker a = new EventTracker();
        SessionRunner f = new SessionRunner();
        a.startTracking();
        f.startSession();
        a.trackEvent();
        a.snapshotEvents();
        a.resetEvents();
        f.prepare();
        f.stop();
        f.close();
    }

    /**
     * MetricCounter variant, run only from onCreate, fourteenth.
     */
    private void loadMessageSection() {
        MetricCounter a = new MetricCounter();
        SessionRunner f = new SessionRunner();
        a.startCounting();
        f.startSession();
        a.countEvents();
        a.snapshotCounts();
        a.resetCounts();
        f.compute();
        f.publish();
        f.buildIndex();
    }

    /**
     * IndexModule variant, run only from onCreate, fifth.
     */
    private void loadSettingsSection() {
        IndexModule a = new IndexModule();
        SessionRunner f = new SessionRunner();
        a.openIndex();
        f.startSession();
        a.addEntry();
        a.removeEntry();
        a.rebuildIndex();
        a.lookupEntry();
        a.sortEntries();
        a.compactIndex();
        f.index();
        f.load();
    }

    /**
     * LayoutHelper variant, run only from onCreate, seventh.
     */
    private void loadBadgeSection() {
        LayoutHelper a = new LayoutHelper();
        SessionRunner f = new SessionRunner();
        a.inflateRoot();
        f.startSession();
        a.attachChildren();
        a.setMargins();
        a.centerContent();
        f.prepare();
        f.dispatch();
        f.render();
        f.unbind();
    }

    /**
     * Sets up the screen in order: content view, the fifteen sections, then the widget wiring.
     * Every resource is looked up with getIdentifier, so a layout without some of the ten ids
     * still opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Activity lifecycle requires this call; without it the framework throws.
        super.onCreate(savedInstanceState);

        // 初始化布局
        int layoutId = getResources().getIdentifier("mod_activity_config_component", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists. Then only an error is
        // logged, no content view is set, and the view lookups below find nothing, so their null
        // checks skip every widget.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModConfigComponentActivity", "Layout not found: mod_activity_config_component");
        }

        // scene is an optional string extra; a null from either no intent or no extra shows and
        // logs as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModConfigComponentActivity", "ModConfigComponentActivity created, scene=" + (scene != null ? scene : "default"));
        // All fifteen sections run one after another on the UI thread before any widget is wired,
        // in an order unlike their declaration order.
        loadScheduleSection();
        loadSyncSection();
        loadNotificationSection();
        loadFeedSection();
        loadSettingsSection();
        loadNetworkSection();
        loadBadgeSection();
        loadProfileSection();
        loadPaymentSection();
        loadCacheSection();
        loadSearchSection();
        loadAuthSection();
        loadMediaSection();
        loadMessageSection();
        loadAnalyticsSection();

        // Each id is 0 when the layout lacks that name. radioAId and radioBId are never looked up
        // as views; they are only compared with the checked radio id.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A 0 id skips the lookup and leaves null. The casts require each named view to be the
        // matching widget type.
        TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View loading = loadingId != 0 ? findViewById(loadingId) : null;
        EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox checkbox = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        RadioGroup radioGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Bound to the main looper, so runnables posted from worker threads run on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes change a counter held by a final local.
        // Every click shares it, and it is read and written only on the UI thread.
        final int[] clickSeq = new int[1];
        // Private preferences file named after the activity; onResume reads the same file and
        // keys.
        final android.content.SharedPreferences prefs = getSharedPreferences("ModConfigComponentActivity", MODE_PRIVATE);

        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }

        // Three fixed choices; the selected one becomes the stored last_type.
        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        // A listener is attached only when both the id and the view exist.
        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                // Final copies let the anonymous listener capture the views; any of them may be
                // null.
                final EditText inputRef = input;
                final CheckBox checkRef = checkbox;
                final Spinner spinnerRef = spinner;
                final RadioGroup radioRef = radioGroup;
                final TextView statusRef = status;
                final View loadingRef = loading;
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to an empty input, unchecked, type "none"
                            // and radio id -1.
                            String inputText = inputRef != null ? inputRef.getText().toString() : "";
                            boolean checked = checkRef != null && checkRef.isChecked();
                            String selectedType = (spinnerRef != null && spinnerRef.getSelectedItem() != null)
                                    ? spinnerRef.getSelectedItem().toString()
                                    : "none";
                            int selectedId = radioRef != null ? radioRef.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // A is tested before B. If rb_b is checked, selectedId equals radioBId
                            // and mode is B; with nothing checked, -1 matches neither id and mode
                            // stays none.
                            if (selectedId == radioAId) {
                                mode = "A";
                            } else if (selectedId == radioBId) {
                                mode = "B";
                            }

                            // The checkbox picks the section: ticked runs the schedule section,
                            // unticked the sync section.
                            if (checked) {
                                loadScheduleSection();
                            } else {
                                loadSyncSection();
                            }

                            if (statusRef != null) {
                                statusRef.setText("Action: " + inputText + " enable=" + checked + " type=" + selectedType + " mode=" + mode);
                            }
                            if (loadingRef != null) {
                                loadingRef.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background and returns at once. onResume later
                            // shows these three values; the timestamp is milliseconds since the
                            // epoch.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The sleep lasts 200 to 599 ms; for example, a random value of 0.5
                            // gives 400 ms. Views may only be touched on the UI thread, so the
                            // reset is posted to mainHandler. An interrupt cuts the wait short but
                            // still posts. Each click starts its own thread, and only the latest
                            // click's one hides the loading view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A later click has raised clickSeq, so this reset is
                                            // stale and stops. For example, after clicks 1 and 2,
                                            // clickSeq is 2 and the reset carrying seq 1 returns
                                            // here.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (statusRef != null) {
                                                statusRef.setText("ModConfigComponentActivity ready");
                                            }
                                            if (loadingRef != null) {
                                                loadingRef.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading widgets, running a section, saving or
                            // starting the thread ends up here; it is logged and the click goes no
                            // further.
                            Log.w("ModConfigComponentActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns the sync section and sets the status to Retry. It leaves clickSeq and the
        // loading view alone, so a pending reset from an earlier action can still replace this
        // text.
        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                final TextView statusRef = status;
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            loadSyncSection();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModConfigComponentActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Required by the Activity lifecycle, like super.onCreate.
        super.onResume();
        try {
            // onResume also follows onCreate on first start, so the schedule section runs twice at
            // launch.
            loadScheduleSection();
            android.content.SharedPreferences prefs = getSharedPreferences("ModConfigComponentActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default when no action was ever saved and shows idle.
            // Otherwise the status reads, for example, last=<millis> type=beta mode=A.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // The status view is looked up again because onCreate held it only in locals.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any failure here is logged, and the status may keep its earlier text.
            Log.w("ModConfigComponentActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

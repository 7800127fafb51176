/*
 * Shows a page whose layout and widgets are found by resource name at run time, so any of them may
 * be missing and each use is null-guarded. Creation runs all thirteen private helpers once, in a
 * fixed order. Each helper builds fresh objects and calls their methods in a set sequence. The
 * action button reads the form, reruns one helper, shows a summary and saves type, mode and time
 * to preferences. It then starts a delayed background thread whose result is posted back to the
 * main thread and filtered by a shared click counter. onResume reruns a helper and replaces the
 * status text with the saved values.
 */
package com.lorleno.sports.user.entity;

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
 * AuxFeedbackChatActivity
 *
 * Auxiliary page backed by layout/aux_activity_feedback_chat.
 */
public class AuxFeedbackChatActivity extends Activity {

    /**
     * Like every helper here, it creates new instances on each call, keeps none in a field, and
     * calls init on both objects before any other method on them.
     */
    private void attachModelComponentConfig() {
        AuxMediaData d = new AuxMediaData(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.syncMediaServer(); d.syncMediaProDb(); d.syncMediaNetwork(); d.syncMediaGenApi(); d.syncMediaWidgetXm(); d.syncMediaBaseEntity(); l.prepareSession(); l.renderVipData(); l.styleRefresh(); l.syncXmBaseState();
    }

    /**
     * Runs in onCreate, again on every onResume, and from the action button when the checkbox is
     * ticked. On first launch it therefore runs twice before the user can act.
     */
    private void createEntityModelCache() {
        ProDbEntity d = new ProDbEntity(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.syncManagerBatch(); d.replaySplashRows(); d.syncSplashBase(); l.loadServerData(); l.syncProfileLayout();
    }

    private void createLayoutSettingDetail() {
        AuxSplashEntity d = new AuxSplashEntity(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.syncSplashAboutBase(); d.idleSplashC(); d.syncSplashGrid(); d.syncSplashServer(); l.idleComponent(); l.restoreComponentState(); l.loadHtmlView(); l.reloadStyleLayout();
    }

    private void initClientDbCache() {
        XmClientEntity d = new XmClientEntity(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.loadBaseData(); d.loadLog(); d.loadLocation(); d.reloadServer(); l.syncProfileLayout(); l.refreshCacheEntity();
    }

    private void initStatusBrowserData() {
        ModNetworkData d = new ModNetworkData(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.spinFour2(); d.runPluginPairChain(); d.runStatusPairChain(); d.runPluginSelfChain(); d.runSplashChain(); d.runNotifyChain(); l.idleComponent(); l.stopPluginData();
    }

    private void loadBaseAdapterInfo() {
        AuxDetailData d = new AuxDetailData(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.runLocationPass(); d.idleSpinFour(); d.runNotifyAltPass(); d.runXmPass(); d.idleSpinTwo(); d.runCachePassTwice(); l.warmUpCache(); l.restoreTeamState(); l.reloadStyleLayout(); l.resetXmBase();
    }

    private void processScoreTextDetail() {
        ProTextData d = new ProTextData(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.loadScoreText(); d.loadEditText(); d.loadAboutText(); d.loadCacheText(); d.idleFive5(); l.styleRefresh(); l.syncLayoutState();
    }

    private void refreshSocketEntityList() {
        ExtPluginEntity d = new ExtPluginEntity(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.pluginLoopA(); d.pluginStepV(); d.pluginStepS(); l.reloadStyleLayout(); l.refreshStyleState(); l.closeSession(); l.restoreComponentState();
    }

    private void renderGroupChartCache() {
        ModNetworkData d = new ModNetworkData(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.runDbChain(); d.runTextChain(); d.runBaseChain(); d.runSplashChain(); d.runGroupChain(); l.refreshApiState(); l.flushSessionData(); l.idleComponent(); l.refreshStyleState();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is unticked, and from the
     * retry button.
     */
    private void syncGroupCommonInfo() {
        BaseEntityData d = new BaseEntityData(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.syncEntityData(); d.loadEntityCache(); d.refreshEntityState(); d.applyEntityConfig(); l.flushCacheState(); l.resetStyleState(); l.resetLayoutCache();
    }

    private void syncModuleDbData() {
        ProServerData d = new ProServerData(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.loadMapBatch(); d.idleOne2(); d.loadSqlBatch(); d.loadHtml(); d.loadInfoBatch(); l.resetAboutState(); l.idleProfile(); l.syncProfileLayout();
    }

    private void updateChartViewConfig() {
        XmMapData d = new XmMapData(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.noopLayerPass(); d.chainProfileV6(); d.chainTextKa(); d.chainTextBa(); d.chainComponentZ2(); l.refreshApiState(); l.loadServerData(); l.loadTextData();
    }

    private void updateOrderScoreCache() {
        ProLogData d = new ProLogData(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.notifyLogChain(); d.baseLogChain(); d.idleLog(); d.notifyLogRunner(); l.resetStyleState(); l.refreshStyleState(); l.stopPluginData(); l.restoreComponentState();
    }

    /**
     * onCreate
     *
     * Inflates the layout by name and wires the action and retry buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, before the content view is set.
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. In that case the failure is
        // only logged and creation carries on with no content view, relying on the null checks
        // below.
        int layoutId = getResources().getIdentifier("aux_activity_feedback_chat", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxFeedbackChatActivity", "Layout not found: aux_activity_feedback_chat");
        }

        // With no intent or no "scene" extra, scene stays null and is shown and logged as
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxFeedbackChatActivity", "AuxFeedbackChatActivity created, scene=" + (scene != null ? scene : "default"));

        // All thirteen helpers run synchronously on the main thread before any view is looked up,
        // so their total cost delays the first frame.
        createEntityModelCache();
        syncGroupCommonInfo();
        createLayoutSettingDetail();
        updateChartViewConfig();
        attachModelComponentConfig();
        syncModuleDbData();
        initStatusBrowserData();
        loadBaseAdapterInfo();
        initClientDbCache();

        processScoreTextDetail();
        updateOrderScoreCache();
        renderGroupChartCache();
        refreshSocketEntityList();

        // Every id is resolved by name; a 0 result means that view is absent and its variable
        // below becomes null.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView status = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View progress = (pbId != 0) ? findViewById(pbId) : null;
        final EditText input = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox enable = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner type = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup mode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so the loader thread can hand its result back to the thread
        // that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners change a counter captured from this
        // method. It is only read and written on the main thread, in onClick and in the posted
        // runnable.
        final int[] clickSeq = new int[1];
        // Same file name as the one onResume reads, so values saved by a click show up on the next
        // resume.
        final SharedPreferences sp = getSharedPreferences("AuxFeedbackChatActivity", MODE_PRIVATE);

        if (status != null) {
            // This text is short-lived, because onResume runs after onCreate and overwrites it
            // with "idle" or the last saved action.
            status.setText(scene == null ? "default" : scene);
        }

        if (type != null) {
            // Three fixed entries; the text of the selected one becomes typeVal on click.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field gives an empty value, and a missing checkbox
                            // counts as unticked.
                            String value = input != null ? input.getText().toString() : "";
                            boolean checked = enable != null && enable.isChecked();
                            String typeVal = (type != null && type.getSelectedItem() != null)
                                    ? type.getSelectedItem().toString() : "none";
                            String modeVal = "none";
                            // A missing group, or a group with nothing checked, yields View.NO_ID
                            // (-1), which matches neither button id and leaves "none". Example:
                            // rb_b checked gives "B".
                            int checkedId = mode != null ? mode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                modeVal = "A";
                            } else if (checkedId == rbBId) {
                                modeVal = "B";
                            }

                            // The checkbox chooses which helper reruns, before any UI change, so
                            // an exception in it skips the rest of this handler.
                            if (checked) {
                                createEntityModelCache();
                            } else {
                                syncGroupCommonInfo();
                            }

                            if (status != null) {
                                // Example: input "hi", ticked, "beta", rb_b gives "Action: hi
                                // enable=true type=beta mode=B".
                                status.setText("Action: " + value + " enable=" + checked
                                        + " type=" + typeVal
                                        + " mode=" + modeVal);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply writes asynchronously. A nonzero last_action_ts is what makes
                            // onResume show these values instead of "idle".
                            sp.edit()
                                    .putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Every click starts a new thread. Overlapping clicks each post a
                            // reset, and only the latest click's one sets "ready" and hides the
                            // progress view.
                            final int seq = ++clickSeq[0];
                            // The thread is not kept or cancelled. It outlives the activity if the
                            // page closes first, and its posted runnable still runs.
                            Thread loader = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay is 200 plus 0
                                        // to 399.99, truncated to 200..599 ms.
                                        int delay = (int) (200 + Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: two quick clicks raise clickSeq to 2. The
                                            // first thread's runnable holds seq 1 and returns
                                            // without touching the views.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (status != null) {
                                            status.setText("AuxFeedbackChatActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            });
                            loader.start();
                        } catch (Exception e) {
                            Log.w("AuxFeedbackChatActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns the helper and sets fixed text only. It neither saves
                            // preferences nor changes the progress view or the click counter.
                            syncGroupCommonInfo();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxFeedbackChatActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first show and again each time the page returns to the
        // foreground.
        super.onResume();
        try {
            createEntityModelCache();
            // Re-read on each resume, so it reflects the latest click even though apply writes in
            // the background.
            android.content.SharedPreferences sp = getSharedPreferences("AuxFeedbackChatActivity", MODE_PRIVATE);
            // A default of 0 marks "no action saved yet". Example: a saved beta/B click shows
            // "last=<millis> type=beta mode=B"; otherwise the text is "idle".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views only in local
            // variables.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView status = (tvId != 0) ? (android.widget.TextView) findViewById(tvId) : null;
            if (status != null) {
                status.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // A failure in the helper or in the view lookup is logged, and the resume itself still
            // completes.
            Log.w("AuxFeedbackChatActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

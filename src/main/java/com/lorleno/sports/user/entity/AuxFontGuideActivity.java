/*
 * Shows a page whose layout and widgets are resolved by resource name at run time, so each may be
 * absent and every use is null-guarded. Creation runs all eight private helpers once in a fixed
 * order. Each helper builds fresh objects and calls their methods in a set sequence. The action
 * button reads the form, reruns one helper chosen by the checkbox, shows a summary and saves type,
 * mode and time to preferences. It then starts a delayed background thread whose result a shared
 * click counter filters on the main thread. onResume reruns a helper and shows the saved values.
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
 * AuxFontGuideActivity
 *
 * Auxiliary page backed by layout/aux_activity_font_guide.
 */
public class AuxFontGuideActivity extends Activity {

    /**
     * Every helper builds new instances per call, keeps none in a field, and calls init on both
     * objects before their other methods.
     */
    private void applyViewDbInfo() {
        BaseCameraEntity d = new BaseCameraEntity(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.idleThreeB(); d.runLocationCamera(); d.idleFourB(); l.loadServerData(); l.loadHtmlView(); l.refreshApiEntity(); l.applyLayoutEntity();
    }

    private void createListServerConfig() {
        AuxMediaData d = new AuxMediaData(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.syncMediaServer(); d.syncMediaXmHtml(); d.syncMediaWidget(); d.syncMediaSession(); d.syncMediaVipApp(); d.syncMediaManager(); l.updateManagerData(); l.syncProfileState(); l.clearDetailState();
    }

    /**
     * Reached from onCreate, from the unticked action path and from the retry button.
     */
    private void fetchClientManagerDetail() {
        ModEditEntity d = new ModEditEntity(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.loadEditState(); d.syncEditData(); d.applyEditConfig(); d.refreshEditView(); d.saveEditCache(); d.clearEditState(); l.clearDetailState(); l.applyStyleState();
    }

    private void fetchMainMediaInfo() {
        CoreResultEntity d = new CoreResultEntity(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.fetchCatalog(); d.emptyOp(); d.mergeSegments(); d.parseJson(); d.saveEdits(); l.syncProfileLayout(); l.idleComponent(); l.restoreTeamState();
    }

    private void loadBaseAudioCache() {
        VipDataEntity d = new VipDataEntity(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.runPrimaryBatch(); d.repeatProfileCue(); d.pauseBriefly(); d.idleWaitFive(); d.startServerTools(); d.relayLayoutPair(); l.clearDetailState(); l.idleProfile(); l.syncLayoutState();
    }

    /**
     * Runs in onCreate, again on every onResume, and from the action button when the checkbox is
     * ticked, so first launch runs it twice.
     */
    private void setupOrderLocationDetail() {
        AuxGraphData d = new AuxGraphData(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.runAboutPassTwice(); d.pauseTwo(); d.runSessionRecursive(); l.prepareLayoutState(); l.flushCacheState();
    }

    private void syncMapTeamConfig() {
        ExtUtilsEntity d = new ExtUtilsEntity(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.runMapSync(); d.idleSpin(); d.runMapRefresh(); d.runRecursiveLoop(); d.runLocationSync(); d.runGraphSync(); l.loadServerData(); l.refreshServerState(); l.refreshApiEntity();
    }

    private void updateResultPayCache() {
        AuxSplashEntity d = new AuxSplashEntity(); VipLayoutData l = new VipLayoutData(); d.init(); l.init(); d.idleSplashC(); d.idleSplashA(); d.syncSplashNotifyPro(); d.syncSplashAboutPro(); d.syncSplashLocation(); d.idleSplashD(); l.clearNetworkData(); l.restoreComponentState(); l.resetStyleState();
    }

    /**
     * onCreate
     *
     * Inflates the layout by name and wires the action and retry buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to precede setting the content view.
        super.onCreate(savedInstanceState);

        // A 0 result means no such layout exists. The failure is only logged, and creation
        // continues without a content view.
        int layoutId = getResources().getIdentifier("aux_activity_font_guide", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxFontGuideActivity", "Layout not found: aux_activity_font_guide");
        }

        // Absent intent or extra leaves scene null, displayed and logged as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxFontGuideActivity", "AuxFontGuideActivity created, scene=" + (scene != null ? scene : "default"));

        // The eight helpers run synchronously on the main thread before any view lookup, so they
        // delay the first frame.
        setupOrderLocationDetail();
        fetchClientManagerDetail();
        applyViewDbInfo();
        fetchMainMediaInfo();
        createListServerConfig();
        updateResultPayCache();
        loadBaseAudioCache();
        syncMapTeamConfig();

        // A 0 id means the view is missing, and its variable below becomes null.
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
        // Tied to the main looper so the loader thread's result is applied on the thread that owns
        // the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the listeners update a counter captured from this method. It is
        // touched only on the main thread.
        final int[] clickSeq = new int[1];
        // Shared by file name with onResume, which reads the values written here.
        final SharedPreferences sp = getSharedPreferences("AuxFontGuideActivity", MODE_PRIVATE);

        if (status != null) {
            // onResume follows onCreate and overwrites this text, so the scene is visible only
            // briefly.
            status.setText(scene == null ? "default" : scene);
        }

        if (type != null) {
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
                            String value = input != null ? input.getText().toString() : "";
                            boolean checked = enable != null && enable.isChecked();
                            // No spinner or no selection gives "none"; otherwise one of the three
                            // fixed entries.
                            String typeVal = (type != null && type.getSelectedItem() != null)
                                    ? type.getSelectedItem().toString() : "none";
                            String modeVal = "none";
                            // A missing group or no checked button yields View.NO_ID (-1), which
                            // matches neither button id, so modeVal stays "none".
                            int checkedId = mode != null ? mode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                modeVal = "A";
                            } else if (checkedId == rbBId) {
                                modeVal = "B";
                            }

                            // A failure in the chosen helper skips everything below in this
                            // handler.
                            if (checked) {
                                setupOrderLocationDetail();
                            } else {
                                fetchClientManagerDetail();
                            }

                            if (status != null) {
                                // Example: input "x", unticked, "gamma", rb_a gives "Action: x
                                // enable=false type=gamma mode=A".
                                status.setText("Action: " + value + " enable=" + checked
                                        + " type=" + typeVal
                                        + " mode=" + modeVal);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply writes asynchronously. A nonzero last_action_ts makes onResume
                            // show these values.
                            sp.edit()
                                    .putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click gets the next sequence number. Only the runnable carrying
                            // the current value updates the views, so with overlapping clicks only
                            // the latest one ends the loading state.
                            final int seq = ++clickSeq[0];
                            Thread loader = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), giving a delay of 200..599
                                        // ms after truncation.
                                        int delay = (int) (200 + Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: clicks 1 and 2 close together leave
                                            // clickSeq at 2, so click 1's runnable returns here.
                                            if (seq != clickSeq[0]) {
                                                return;
                                            }
                                            if (status != null) {
                                            status.setText("AuxFontGuideActivity ready");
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
                            Log.w("AuxFontGuideActivity", "Action failed: " + e.getMessage());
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
                            // Retry reruns the helper and sets fixed text, without saving
                            // preferences or changing the progress view or the counter.
                            fetchClientManagerDetail();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxFontGuideActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Called after onCreate on first show and on every return to the foreground.
        super.onResume();
        try {
            setupOrderLocationDetail();
            android.content.SharedPreferences sp = getSharedPreferences("AuxFontGuideActivity", MODE_PRIVATE);
            // 0 means no action has been saved, which shows "idle". Otherwise the text becomes
            // "last=<millis> type=... mode=...".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up again because onCreate holds its views only in locals.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView status = (tvId != 0) ? (android.widget.TextView) findViewById(tvId) : null;
            if (status != null) {
                status.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Failures are logged and do not stop the resume.
            Log.w("AuxFontGuideActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

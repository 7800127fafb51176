/*
 * Shows a status screen whose layout and widgets are looked up by resource name at runtime, so any
 * missing resource leaves its view null and the step that uses it is skipped. onCreate runs eight
 * private helper routines in a fixed order, binds the views, fills the spinner and wires an action
 * button and a retry button. The action button reads the form, reruns one helper, saves the choice
 * to a private preferences file and starts a short background delay whose result is posted back to
 * the main thread. onResume reads that preferences file back to show the last saved action.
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

public class ModTokenAboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set,
        // every later findViewById returns null, and the null checks below skip each widget.
        int layoutId = getResources().getIdentifier("mod_activity_token_about", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModTokenAboutActivity", "Layout not found: mod_activity_token_about");
        }

        // The scene extra is optional; with no intent or no extra it stays null and is shown as
        // "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModTokenAboutActivity", "ModTokenAboutActivity created, scene=" + (scene != null ? scene : "default"));

        // These eight helpers run synchronously on the main thread before any view is bound, each
        // on fresh local objects that are dropped when it returns.
        loadPrivacyFilterInfo();
        fetchAudioWebConfig();
        loadLocationNetworkEntity();
        startMediaDbStatus();
        syncNotifyGridInfo();
        initPlayerDeviceDetail();
        buildTeamBrowserCache();
        updateSystemGroupList();

        // === IDs resolution ===
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int editId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are not bound to views; the click handler compares them with the checked
        // radio id, and a missing name gives 0.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // === View binding ===
        TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = editId != 0 ? (EditText) findViewById(editId) : null;
        CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        RadioGroup rg = groupId != 0 ? (RadioGroup) findViewById(groupId) : null;

        // The background thread started by a click posts through this handler so the views are
        // only touched on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array is a counter the anonymous listeners can change, since captured
        // locals must be effectively final; each click bumps it and only the latest click's
        // completion is applied.
        final int[] clickSeq = new int[1];
        // onResume reopens the same preferences file by name to show what the last click saved.
        final SharedPreferences sp0 = getSharedPreferences("ModTokenAboutActivity", MODE_PRIVATE);

        // === Default view setup ===
        if (tv != null) tv.setText((scene != null ? scene : "default"));

        if (sp != null) {
            // These three entries, plus "none" when there is no spinner or selection, are the only
            // values that can be saved as last_type.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                // Final copies let the anonymous listener capture the views; any of them may be
                // null, and each use is guarded.
                final EditText fet = et;
                final CheckBox fcb = cb;
                final Spinner fsp = sp;
                final RadioGroup frg = rg;
                final TextView ftv = tv;
                final View fprog = progress;

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String rawText = fet != null ? fet.getText().toString() : "";
                            boolean isOn = (fcb != null && fcb.isChecked());
                            String opt = (fsp != null && fsp.getSelectedItem() != null) ? fsp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no radio group, or nothing checked, id is View.NO_ID (-1),
                            // which matches no resolved id, so mode stays "none"; if rb_a is
                            // missing, rbAId is 0 and never matches.
                            int id = frg != null ? frg.getCheckedRadioButtonId() : View.NO_ID;
                            int ida = rbAId;
                            int idb = rbBId;
                            if (id == ida) {
                                mode = "A";
                            } else if (id == idb) {
                                mode = "B";
                            } else {
                                mode = "none";
                            }
                            // The checkbox picks which helper reruns on the main thread: checked
                            // runs loadPrivacyFilterInfo, unchecked runs fetchAudioWebConfig.
                            if (isOn) loadPrivacyFilterInfo(); else fetchAudioWebConfig();
                            // With input "x", the box checked, "beta" selected and rb_b checked,
                            // the status reads "Action: x enable=true type=beta mode=B".
                            if (ftv != null) ftv.setText("Action: " + rawText + " enable=" + isOn + " type=" + opt + " mode=" + mode);
                            if (fprog != null) fprog.setVisibility(View.VISIBLE);
                            // persist
                            sp0.edit().putString("last_type", opt).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // async done
                            final int seq = ++clickSeq[0];
                            // The sleep lasts 200 + (int)(Math.random()*400) ms, so 200 to 599 ms,
                            // and runs off the main thread so the UI stays responsive.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Drops a stale completion: after clicks 1 and 2, the
                                            // first thread sees clickSeq[0] == 2 and returns, so
                                            // only the latest click resets the text and hides the
                                            // progress view.
                                            if (seq != clickSeq[0]) return;
                                            if (ftv != null) ftv.setText("ModTokenAboutActivity ready");
                                            if (fprog != null) fprog.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only failures raised while the click itself runs are caught here;
                            // the background thread and the posted runnable run later, outside
                            // this try.
                            Log.w("ModTokenAboutActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns fetchAudioWebConfig and sets the status to "Retry"; it leaves the progress
        // view and the click counter alone, so a pending action completion can still overwrite
        // that text.
        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                final TextView ftv = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fetchAudioWebConfig();
                            if (ftv != null) ftv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ModTokenAboutActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume follows onCreate on every start, so it replaces the scene text set there with
     * "idle" or the last saved action, and loadPrivacyFilterInfo runs a second time on first
     * launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            loadPrivacyFilterInfo();
            SharedPreferences sp0 = getSharedPreferences("ModTokenAboutActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default when nothing was saved, so the status then shows
            // "idle".
            long ts = sp0.getLong("last_action_ts", 0L);
            String type = sp0.getString("last_type", "");
            String mode = sp0.getString("last_mode", "");

            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception ex) {
            Log.w("ModTokenAboutActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Builds two local helper objects, calls init on each before anything else, then runs a fixed
     * call sequence and returns nothing; onResume and any action click with the box checked also
     * run it.
     */
    private void loadPrivacyFilterInfo() {
        AuxLocationData aux1 = new AuxLocationData();
        CoreMediaEntity m = new CoreMediaEntity();
        aux1.init();
        m.init();
        aux1.spinTwoCycles();
        aux1.recurseBaseApp();
        aux1.refreshPrivacyEntityTwice();
        aux1.refreshSessionTwice();
        aux1.idleTwoCycles();
        m.runMediaStageV();
        m.runMediaStageN();
        m.runMediaStageJ();
        m.runMediaStageU();
    }

    /**
     * Follows the same pattern as the other helpers: fresh objects, init first, then a fixed
     * series of calls; only onCreate calls it.
     */
    private void buildTeamBrowserCache() {
        AppTermsData aux1 = new AppTermsData();
        CoreMediaEntity m = new CoreMediaEntity();
        aux1.init();
        m.init();
        aux1.runMatchInit();
        aux1.runJsonCheck();
        aux1.pauseFour();
        aux1.runMatchCheck();
        m.pauseMediaA();
        m.runMediaStageP();
        m.runMediaStageR();
    }

    /**
     * Called from onCreate, from an action click with the box unchecked and from every retry
     * click, each time on new objects.
     */
    private void fetchAudioWebConfig() {
        AppTermsData aux1 = new AppTermsData();
        CoreMediaEntity m = new CoreMediaEntity();
        aux1.init();
        m.init();
        aux1.runCoreSync();
        aux1.runHomeCheck();
        aux1.runAppCheck();
        m.runMediaStageA();
        m.runMediaStageO();
    }

    /**
     * runMediaStageA is called on the same media instance after releaseMediaResources, so this
     * order is part of the sequence.
     */
    private void initPlayerDeviceDetail() {
        ProJsonData aux2 = new ProJsonData();
        CoreMediaEntity m = new CoreMediaEntity();
        aux2.init();
        m.init();
        aux2.runVipHomeBatch();
        aux2.runVipLocationSync();
        aux2.runLocationWrite();
        aux2.runVipEditSync();
        m.runMediaStageO();
        m.releaseMediaResources();
        m.runMediaStageA();
    }

    private void loadLocationNetworkEntity() {
        XmFilterData aux2 = new XmFilterData();
        CoreMediaEntity m = new CoreMediaEntity();
        aux2.init();
        m.init();
        aux2.runVipStage();
        aux2.runStageIdle();
        aux2.runIdleG();
        aux2.runBatchB();
        aux2.runBatchA();
        aux2.runMatchChain();
        m.pauseMediaA();
        m.runMediaStageN();
    }

    private void startMediaDbStatus() {
        AppApiEntity aux2 = new AppApiEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        aux2.init();
        m.init();
        aux2.idleCheck();
        aux2.syncSessionGenJson();
        aux2.updateTerms();
        aux2.loadAppData();
        aux2.updateExtMatch();
        m.runMediaStageN();
        m.runMediaStageF();
        m.runMediaStageQ();
    }

    private void syncNotifyGridInfo() {
        AuxLocationData aux2 = new AuxLocationData();
        CoreMediaEntity m = new CoreMediaEntity();
        aux2.init();
        m.init();
        aux2.loadGenJsonEntity();
        aux2.refreshBaseAppData();
        aux2.recurseThemeData();
        aux2.waitTwoCycles();
        m.runMediaStageN();
        m.runMediaStageV();
        m.pauseMediaA();
    }

    /**
     * Runs six numbered sync calls on one AppManagerEntity in the listed order, then two media
     * calls; it is the last helper onCreate runs.
     */
    private void updateSystemGroupList() {
        AppManagerEntity aux2 = new AppManagerEntity();
        CoreMediaEntity m = new CoreMediaEntity();
        aux2.init();
        m.init();
        aux2.runSyncTwentyTwo();
        aux2.runSyncSeven();
        aux2.runSyncThirteen();
        aux2.runSyncTwentyFour();
        aux2.runSyncEleven();
        aux2.runSyncThree();
        m.runMediaStageP();
        m.refreshMediaStatus();
    }
}

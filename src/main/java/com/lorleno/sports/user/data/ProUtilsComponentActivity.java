/*
 * Sets up a screen whose layout and views are all found by resource name at runtime, so any of
 * them may be missing and each later use checks for null. onCreate runs ten helper routines in a
 * fixed order. Each routine builds two new objects and calls their methods in sequence. onCreate
 * then wires an action button and a retry button. An action click reads the input, checkbox,
 * spinner and radio group, saves type, mode and a timestamp to a private preferences file, and
 * shows a progress view that a delayed background thread hides again. onResume reads those saved
 * values back into the status text.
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

public class ProUtilsComponentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The activity then logs an error
        // and carries on without a content view instead of finishing.
        int layoutResId = getResources().getIdentifier("pro_activity_utils_component", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("ProUtilsComponentActivity", "Layout not found: pro_activity_utils_component");
        }
        // scene stays null when there is no intent or no "scene" extra. The log and the status
        // text then show "default".
        String scene = null;
        if (null != getIntent()) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProUtilsComponentActivity", "ProUtilsComponentActivity created, scene=" + (scene != null ? scene : "default"));
        // These routines run on the main thread before any listener is wired. Each builds its own
        // objects, so this class passes no state between them.
        processPluginExtensionCache();
        processFileMessageStatus();
        refreshUserLoginStatus();
        createTokenConfigList();
        syncProfileComponentCache();
        processHomeCoreList();
        attachHelpGuideList();
        updateDataAdapterInfo();
        setupPrivacyLogEntity();
        setupNotifyServerConfig();
        // Each lookup gives 0 for a name that is absent. The ternaries below then skip
        // findViewById and leave the view null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are never looked up as views. Their ids are only compared with the group's
        // checked id in the action handler.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView tv = tvStatusId != 0 ? findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = etInputId != 0 ? findViewById(etInputId) : null;
        CheckBox cb = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        Spinner spType = spTypeId != 0 ? findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? findViewById(rgModeId) : null;
        // Lets the worker thread started by each action click post its reset back to the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array, so the anonymous listener can change a counter captured from an
        // effectively final local. Only the main thread reads or writes it, both in the listener
        // and in the posted runnable.
        final int[] clickSeq = new int[1];
        // The same preferences file and the same three keys are read back in onResume.
        final SharedPreferences sp = getSharedPreferences("ProUtilsComponentActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(scene != null ? scene : "default");
        // The adapter has three fixed entries and the spinner starts on "alpha", so
        // getSelectedItem has a value whenever the spinner exists.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha","beta","gamma"});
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
                            String text = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            // type falls back to "none" when the spinner is absent or nothing is
                            // selected.
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // mode is "A" or "B" only when the checked id matches rb_a or rb_b. It
                            // is "none" when nothing is checked (NO_ID) or the group is absent.
                            String mode = checked == rbAId ? "A" : (checked == rbBId ? "B" : "none");
                            // The checkbox picks which of two routines runs again on this click.
                            if (enable) {
                                processPluginExtensionCache();
                            } else {
                                processFileMessageStatus();
                            }
                            String msg = "Action: " + text + " enable=" + enable + " type=" + type + " mode=" + mode;
                            if (tv != null) tv.setText(msg);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume sees these values even before
                            // the write ends.
                            sp.edit()
                                  .putString("last_type", type)
                                  .putString("last_mode", mode)
                                  .putLong("last_action_ts", System.currentTimeMillis())
                                  .apply();
                            // Each click takes the next number. If clicks one and two come in
                            // quick succession they get seq 1 and 2, and only the post carrying 2
                            // resets the text and hides the progress view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        // Waits between 200 and 599 ms, because Math.random() is
                                        // in [0,1) and times 400 cast to int gives 0 to 399. If
                                        // interrupted, it still posts the reset.
                                        Thread.sleep(200 + (int)(Math.random()*400));
                                    }catch(InterruptedException ignored){ }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A post from an older click returns here once a newer
                                            // click has raised clickSeq. This keeps a stale thread
                                            // from hiding the progress view that a later click
                                            // showed.
                                            if (seq != clickSeq[0]) return;
                                            if (tv != null) tv.setText("ProUtilsComponentActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from the views, a routine or the preferences editor is
                            // logged and the click is dropped. The worker thread starts only if
                            // every step before it succeeded.
                            Log.w("ProUtilsComponentActivity", "Action failed: " + e.getMessage());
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
                            // Runs only the file-message routine again and sets the text. It
                            // leaves the progress view and the saved preferences untouched.
                            processFileMessageStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProUtilsComponentActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate, so on launch this routine runs twice: once in
            // onCreate and once here.
            processPluginExtensionCache();
            SharedPreferences sp = getSharedPreferences("ProUtilsComponentActivity", MODE_PRIVATE);
            // last is 0 until an action has been saved, and the text then reads "idle". Otherwise
            // it reads, for example, "last=<millis> type=alpha mode=A". Because this runs after
            // onCreate, it replaces the scene text set there.
            long last = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // tv_status is looked up again because onCreate keeps its views only in locals.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvId != 0 ? findViewById(tvId) : null;
            if (tvStatus != null) {
                String restored = last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle";
                tvStatus.setText(restored);
            }
        } catch (Exception e) {
            // A failure here is logged and the resume goes on, so the status text may keep its
            // earlier value.
            Log.w("ProUtilsComponentActivity", "onResume action failed: " + e.getMessage());
        }
    }
    /**
     * Called from onCreate, from onResume and from each action click with the checkbox ticked.
     * init runs on both objects before any other method, and nothing is returned or kept.
     */
    private void processPluginExtensionCache() {
        GenEntityData data = new GenEntityData();
        XmListEntity list = new XmListEntity();
        data.init();
        list.init();
        data.loadEntity();
        data.parseEntity();
        data.validateEntity();
        data.storeEntity();
        list.syncItems();
        list.cacheItems();
        list.validateItems();
        list.flushItems();
    }
    /**
     * Also called by each action click with the checkbox clear and by each retry click.
     */
    private void processFileMessageStatus() {
        ExtMediaEntity media = new ExtMediaEntity();
        XmListEntity list = new XmListEntity();
        media.init();
        list.init();
        media.openMedia();
        media.decodeMedia();
        media.scaleMedia();
        media.cacheMedia();
        media.saveMedia();
        media.closeMedia();
        list.mergeItems();
        list.trimItems();
    }
    /**
     * Runs only once, from onCreate.
     */
    private void refreshUserLoginStatus() {
        ExtMediaEntity media = new ExtMediaEntity();
        XmListEntity list = new XmListEntity();
        media.init();
        list.init();
        media.prepareMedia();
        media.refreshMedia();
        media.releaseMedia();
        list.resetItems();
        list.notifyItemsChanged();
    }
    /**
     * Runs only once, from onCreate.
     */
    private void createTokenConfigList() {
        XmLocationData data = new XmLocationData();
        XmListEntity list = new XmListEntity();
        data.init();
        list.init();
        data.loadLocation();
        data.resolveLocation();
        data.saveLocation();
        list.sortItems();
        list.filterItems();
    }
    /**
     * Runs only once, from onCreate.
     */
    private void syncProfileComponentCache() {
        ModHelpEntity help = new ModHelpEntity();
        XmListEntity list = new XmListEntity();
        help.init();
        list.init();
        help.loadHelp();
        help.parseHelp();
        help.indexHelp();
        help.cacheHelp();
        help.syncHelp();
        help.clearHelp();
        list.restoreItems();
        list.updateItems();
    }
    /**
     * Runs only once, from onCreate.
     */
    private void processHomeCoreList() {
        GenSearchData data = new GenSearchData();
        XmListEntity list = new XmListEntity();
        data.init();
        list.init();
        data.buildQuery();
        data.runSearch();
        data.sortResults();
        data.cacheResults();
        list.refreshItems();
        list.notifyItemsChanged();
    }
    /**
     * Runs only once, from onCreate.
     */
    private void attachHelpGuideList() {
        ProLayoutEntity layout = new ProLayoutEntity();
        XmListEntity list = new XmListEntity();
        layout.init();
        list.init();
        layout.measureLayout();
        layout.arrangeLayout();
        layout.applyLayout();
        list.loadItems();
        list.bindItems();
    }
    /**
     * Runs only once, from onCreate.
     */
    private void updateDataAdapterInfo() {
        AppStatusEntity status = new AppStatusEntity();
        XmListEntity list = new XmListEntity();
        status.init();
        list.init();
        status.readStatus();
        status.checkStatus();
        status.reportStatus();
        list.updateItems();
        list.reloadItems();
        list.syncItems();
        list.releaseItems();
    }
    /**
     * Runs only once, from onCreate.
     */
    private void setupPrivacyLogEntity() {
        ModFilterEntity filter = new ModFilterEntity();
        XmListEntity list = new XmListEntity();
        filter.init();
        list.init();
        filter.prepareFilter();
        filter.addFilterRule();
        filter.applyFilter();
        filter.logFilter();
        filter.resetFilter();
        list.countItems();
        list.clearItems();
    }
    /**
     * Runs only once, from onCreate, as the last of the ten routines.
     */
    private void setupNotifyServerConfig() {
        ProComponentData data = new ProComponentData();
        XmListEntity list = new XmListEntity();
        data.init();
        list.init();
        data.createComponent();
        data.configureComponent();
        data.bindComponent();
        data.startComponent();
        data.stopComponent();
        list.refreshItems();
        list.groupItems();
        list.syncItems();
        list.publishItems();
    }
}

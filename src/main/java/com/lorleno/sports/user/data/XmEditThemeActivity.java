/*
 * Runs one screen that resolves its layout and widgets by name at run time and skips any that are
 * absent. On create it runs eight private setup routines in a fixed order, then fills the status
 * text and spinner and wires an action button and a retry button. An action reads the form, reruns
 * one of two routines depending on the checkbox, stores the chosen type and mode with a timestamp
 * in private preferences, and shows a busy indicator. A background thread hides the indicator
 * again through the main looper. onResume reruns one routine and reports the stored action.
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

public class XmEditThemeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 id means the layout name was not found; only an error is logged, and each later
        // lookup is guarded against a 0 id or a null view.
        int layoutId = getResources().getIdentifier("xm_activity_edit_theme", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmEditThemeActivity", "Layout not found: xm_activity_edit_theme");
        }

        // The "scene" extra is optional and is used only for logging and the initial status text;
        // when it is absent, "default" is shown.
        String _scene = null;
        if (getIntent() != null) {
            _scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmEditThemeActivity", "XmEditThemeActivity created, scene=" + (_scene != null ? _scene : "default"));
        // These eight routines always run in this order on create. The first is also run by
        // onResume and by checked actions, and the second by unchecked actions and retry.
        applyPrivacyOrderList();
attachPrivacyHelpInfo();
updateSqlCacheCache();
syncMediaMessageList();
fetchThemeSortDetail();
prepareAppLoginEntity();
updateCameraAppData();
processCameraHtmlEntity();

        // Each name that cannot be resolved gives 0. rb_a and rb_b are only compared with the
        // group's checked id to derive the mode.
        int _idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int _idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int _idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int _idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int _idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int _idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int _idSp = getResources().getIdentifier("sp_type", "id", getPackageName());
        int _idRg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int _idRa = getResources().getIdentifier("rb_a", "id", getPackageName());
        int _idRb = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView tv = (_idStatus != 0) ? (TextView) findViewById(_idStatus) : null;
        View progress = (_idProgress != 0) ? findViewById(_idProgress) : null;
        EditText et = (_idEt != 0) ? (EditText) findViewById(_idEt) : null;
        CheckBox cb = (_idCb != 0) ? (CheckBox) findViewById(_idCb) : null;
        Spinner sp = (_idSp != 0) ? (Spinner) findViewById(_idSp) : null;
        RadioGroup rg = (_idRg != 0) ? (RadioGroup) findViewById(_idRg) : null;

        // The click counter is a one-element array so the anonymous classes can increment a
        // captured value. Both the click listener and the posted runnable run on the main thread,
        // so the counter needs no locking.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int[] clickSeq = new int[1];
        final SharedPreferences prefs = getSharedPreferences("XmEditThemeActivity", android.content.Context.MODE_PRIVATE);

        if (tv != null) tv.setText(_scene != null ? _scene : "default");

        if (sp != null) {
            // There are three fixed spinner labels; the selected one is recorded as the action's
            // type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // These are effectively final aliases, so the listeners can capture views that may be
        // null.
        final EditText etFinal = et;
        final CheckBox cbFinal = cb;
        final Spinner spFinal = sp;
        final RadioGroup rgFinal = rg;
        final TextView tvFinal = tv;
        final View progressFinal = progress;

        if (_idBtnAction != 0) {
            View btn = findViewById(_idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing widget falls back to empty text, false, "none" or NO_ID
                            // respectively.
                            String input = (etFinal != null) ? etFinal.getText().toString() : "";
                            boolean enabled = (cbFinal != null && cbFinal.isChecked());
                            String type = (spFinal != null && spFinal.getSelectedItem() != null) ? spFinal.getSelectedItem().toString() : "none";
                            int sel = (rgFinal != null) ? rgFinal.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // NO_ID is -1 and never equals a resolved id or the 0 from a failed
                            // lookup, so with no selection the mode stays "none".
                            if (sel == _idRa) mode = "A";
                            else if (sel == _idRb) mode = "B";
                            // A checked box reruns the routine that onResume also uses; an
                            // unchecked box reruns the one shared with retry.
                            if (enabled) {
                                applyPrivacyOrderList();
                            } else {
                                attachPrivacyHelpInfo();
                            }
                            // Example: empty input, box cleared, "gamma" and rb_a give "Action:
                            // enable=false type=gamma mode=A".
                            if (tvFinal != null) tvFinal.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progressFinal != null) progressFinal.setVisibility(View.VISIBLE);
                            // The stored keys are what onResume reads; the input text and the
                            // checkbox are not persisted. apply() commits asynchronously.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The pre-increment makes the first click seq 1. Only the callback
                            // whose seq still equals the counter may reset the view.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 + (0..399) ms, so 200 to 599 ms. An
                                    // interrupt ends the wait early, and the reset is still
                                    // posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A newer click has raised the counter, so this older
                                            // callback leaves the text and progress for the newer
                                            // one to reset.
                                            if (seq != clickSeq[0]) return;
                                            if (tvFinal != null) tvFinal.setText("XmEditThemeActivity ready");
                                            if (progressFinal != null) progressFinal.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from the routines or the widgets are logged, not
                            // rethrown, so later clicks still run.
                            Log.w("XmEditThemeActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (_idBtnRetry != 0) {
            View btnRetry = findViewById(_idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only this routine and sets the text; it writes no
                            // preferences and shows no progress.
                            attachPrivacyHelpInfo();
                            if (tvFinal != null) tvFinal.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmEditThemeActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    /**
     * Creates new instances on every call and calls init on each before the other methods. It runs
     * on create, on resume and on checked actions, so it runs twice in a row when the screen first
     * appears.
     */
    private void applyPrivacyOrderList() {
    CoreModuleEntity moduleEntity = new CoreModuleEntity();
    XmListEntity listEntity = new XmListEntity();
    moduleEntity.init();
    listEntity.init();
    moduleEntity.refreshModuleFilters();
    moduleEntity.refreshGenStyles();
    moduleEntity.spinWaitThree();
    moduleEntity.refreshXmSensors();
    moduleEntity.refreshVipChats();
    listEntity.warmUp();
    listEntity.moduleSync();
    listEntity.groupSync();
    listEntity.cacheWarm();
}

/**
 * Shared by onCreate, unchecked actions and retry; each call starts from new instances.
 */
private void attachPrivacyHelpInfo() {
    CoreUserData data = new CoreUserData();
    XmListEntity entity = new XmListEntity();
    data.init();
    entity.init();
    data.loadUserConfigB();
    data.loadUserConfig();
    data.loadUserSearchB();
    data.loadUserComponentInfo();
    entity.refreshLocations();
    entity.idleTick();
    entity.searchBase();
}

/**
 * The remaining routines run only once, from onCreate, each with freshly created objects that are
 * dropped on return.
 */
private void fetchThemeSortDetail() {
    ModFilterEntity filterEntity = new ModFilterEntity();
    XmListEntity listEntity = new XmListEntity();
    filterEntity.init();
    listEntity.init();
    filterEntity.runFilterChain();
    filterEntity.runSortChain();
    filterEntity.runEntityChain();
    filterEntity.runModChain();
    filterEntity.runAuxCacheChain();
    filterEntity.runCacheChain();
    listEntity.layoutPass();
    listEntity.searchBase();
}

private void prepareAppLoginEntity() {
    BaseSearchData data = new BaseSearchData();
    XmListEntity entity = new XmListEntity();
    data.init();
    entity.init();
    data.configRefresh();
    data.loadAuxInfo();
    data.refreshSensorData();
    data.cacheAuxValues();
    data.componentRefresh();
    entity.breathe();
    entity.dispatchComponent();
    entity.applySettings();
    entity.sensorScan();
}

/**
 * This is the last routine in onCreate's sequence.
 */
private void processCameraHtmlEntity() {
    AppSessionData data = new AppSessionData();
    XmListEntity entity = new XmListEntity();
    data.init();
    entity.init();
    data.prepareComponentState();
    data.idleStep();
    data.prepareGroupSettings();
    data.prepareNotifyState();
    data.prepareNotifyQueue();
    entity.netSync();
    entity.moduleSync();
    entity.cacheWarm();
}

private void syncMediaMessageList() {
    XmApiEntity apiEntity = new XmApiEntity();
    XmListEntity listEntity = new XmListEntity();
    apiEntity.init();
    listEntity.init();
    apiEntity.runSensorOrderChain();
    apiEntity.runSensorStoreChain();
    apiEntity.runFilterChainB();
    listEntity.deviceRelay();
    listEntity.netSync();
    listEntity.applyConfig();
    listEntity.moduleSync();
}

private void updateCameraAppData() {
    ModNotifyEntity notifyEntity = new ModNotifyEntity();
    XmListEntity listEntity = new XmListEntity();
    notifyEntity.init();
    listEntity.init();
    notifyEntity.emptyLoopPass();
    notifyEntity.runLocationPass();
    notifyEntity.runCacheStorePass();
    notifyEntity.runCachePass();
    notifyEntity.runConfigPass();
    listEntity.pushApi();
    listEntity.refreshLocations();
}

private void updateSqlCacheCache() {
    GenComponentEntity componentEntity = new GenComponentEntity();
    XmListEntity listEntity = new XmListEntity();
    componentEntity.init();
    listEntity.init();
    componentEntity.prepareComponents();
    componentEntity.loadComponents();
    componentEntity.updateComponents();
    componentEntity.flushComponents();
    listEntity.netSync();
    listEntity.cacheWarm();
}


    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from the routine or the lookups is logged so that resume still completes.
        try {
            applyPrivacyOrderList();
            SharedPreferences prefs = getSharedPreferences("XmEditThemeActivity", android.content.Context.MODE_PRIVATE);
            // A timestamp of 0, the default before any recorded action, shows "idle". Otherwise
            // the last click appears as "last=<epoch millis> type=... mode=...".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // onCreate kept the status view only in a local, so it is resolved again here.
            int _idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (_idStatus != 0) ? (TextView) findViewById(_idStatus) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("XmEditThemeActivity", "onResume action failed: " + e.getMessage());
        }
    }

}

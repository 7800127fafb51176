/*
 * Hosts a screen whose layout and views are looked up by resource name at runtime, so any missing
 * resource just leaves that part out instead of failing. onCreate runs nine private helper
 * routines in a fixed order. It then wires an action button and a retry button that rerun some of
 * those helpers. The action button records the last selection in SharedPreferences and shows a
 * progress view, which a delayed main-thread callback hides again. onResume reads those saved
 * values back into the status text.
 */
package com.lorleno.sports.baselib.data;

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

public class ExtEntityMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists, so the screen is left
        // without content and only an error is logged; every later findViewById then returns null,
        // which the null checks below absorb.
        int __layoutId = getResources().getIdentifier("ext_activity_entity_message", "layout", getPackageName());
        if (__layoutId != 0) {
            setContentView(__layoutId);
        } else {
            android.util.Log.e("ExtEntityMessageActivity", "Layout not found: ext_activity_entity_message");
        }
        // A missing intent or a missing "scene" extra both leave scene null, shown as "default" in
        // the log and status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ExtEntityMessageActivity", "ExtEntityMessageActivity created, scene=" + (scene == null ? "default" : scene));

        // Each helper builds its own fresh objects, so nothing carries over between these nine
        // calls except whatever those classes share internally; the order here is the order their
        // init and load calls run.
        createThemePlayerInfo();

        initPayResultDetail();

        prepareTokenMediaData();

        startModelHtmlCache();

        setupTextXmlCache();

        syncDataTermsInfo();

        applyLayoutScoreList();

        renderPrivacyFileStatus();

        bindSearchXmlData();


        // minimal UI binding by resource name
        int __idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int __idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int __idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int __idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int __idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int __idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int __idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int __idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int __idRa = getResources().getIdentifier("rb_a", "id", getPackageName());
        int __idRb = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = (__idTv != 0) ? (TextView) findViewById(__idTv) : null;
        final View progress = (__idProgress != 0) ? findViewById(__idProgress) : null;
        final EditText input = (__idInput != 0) ? (EditText) findViewById(__idInput) : null;
        final CheckBox check = (__idCheck != 0) ? (CheckBox) findViewById(__idCheck) : null;
        final Spinner spinner = (__idSpinner != 0) ? (Spinner) findViewById(__idSpinner) : null;
        final RadioGroup rg = (__idRadio != 0) ? (RadioGroup) findViewById(__idRadio) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener and the posted Runnable both read and
        // increment the same counter, which a captured final int could not.
        final int[] clickSeq = new int[1];
        // The same preference file name is opened again in onResume, which is how the values
        // written on click reach the resume display.
        final SharedPreferences sp = getSharedPreferences("ExtEntityMessageActivity", MODE_PRIVATE);

        if (tv != null) {
            // On first launch onResume runs right after onCreate and replaces this text with
            // "idle" or the last saved action.
            tv.setText(scene == null ? "default" : scene);
        }
        if (spinner != null) {
            ArrayAdapter<String> arr = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            arr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(arr);
        }

        if (__idBtn != 0) {
            android.view.View __view = findViewById(__idBtn);
            if (__view != null) {
                View.OnClickListener __listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // With no input, checkbox or selection the values fall back to "",
                            // false and "none", so the status line and saved preferences always
                            // get a string.
                            String txt = (input != null) ? input.getText().toString() : "";
                            boolean checked = (check != null) && check.isChecked();
                            String sel = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // If the group is missing, rid is View.NO_ID and matches neither
                            // button id, so mode stays "none"; likewise when nothing is checked.
                            int rid = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (rid == __idRa) {
                                mode = "A";
                            } else if (rid == __idRb) {
                                mode = "B";
                            }
                            // The checkbox only chooses which helper reruns: checked reruns
                            // createThemePlayerInfo, unchecked reruns initPayResultDetail.
                            if (checked) {
                        createThemePlayerInfo();
                            } else {
                        initPayResultDetail();
                            }
                            if (tv != null) tv.setText("Action: " + txt + " enable=" + checked + " type=" + sel + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply() queues the write and returns at once; the timestamp in
                            // milliseconds is what onResume tests against 0 to tell whether any
                            // click has been recorded.
                            sp.edit()
                              .putString("last_type", sel)
                              .putString("last_mode", mode)
                              .putLong("last_action_ts", System.currentTimeMillis())
                              .apply();
                            // Each click bumps the shared counter and keeps its own copy, so only
                            // the most recent click's callback may change the UI.
                            final int seq = ++clickSeq[0];
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random() is in [0, 1), so the delay runs from 200 up to
                                    // 599 ms; an interrupt just cuts the wait short.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignore) {}
                                    mainHandler.post(new Runnable() { @Override public void run() {
                                        // If the button was pressed again during the delay,
                                        // clickSeq has moved on and this older callback returns;
                                        // for example clicks 1 and 2 give seq 1 and 2, and only
                                        // seq 2 hides the progress view.
                                        if (seq != clickSeq[0]) return;
                                        if (tv != null) tv.setText("ExtEntityMessageActivity ready");
                                        if (progress != null) progress.setVisibility(android.view.View.GONE);
                                    }});
                                }
                            }).start();
                } catch (Exception e) {
                    // Any exception from the helpers or the view reads lands here; by then the
                    // status text and preferences may be partly updated and no background thread
                    // has started.
                    android.util.Log.w("ExtEntityMessageActivity", "Action failed: " + e.getMessage());
                }
                    }
                };
                __view.setOnClickListener(__listener);
            }
        }
        if (__idRetry != 0) {
            View rv = findViewById(__idRetry);
            if (rv != null) {
                rv.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Retry reruns only initPayResultDetail, the same helper an unchecked
                            // action click runs.
                            initPayResultDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("ExtEntityMessageActivity", "Retry failed: " + e.getMessage());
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
            // createThemePlayerInfo runs on every resume, so on first launch it runs twice: once
            // from onCreate and once here.
            createThemePlayerInfo();
            SharedPreferences sp = getSharedPreferences("ExtEntityMessageActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int __idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (__idTv != 0) ? (TextView) findViewById(__idTv) : null;
            if (tv != null) {
                // A stored timestamp of 0 (the default when no click was saved) shows "idle";
                // otherwise, e.g. after choosing beta with mode A, it shows "last=<millis>
                // type=beta mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("ExtEntityMessageActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like the other eight helpers, this makes one instance of a named class plus one
     * GenClientData, calls init on both before anything else, then runs a fixed call sequence on
     * each; the instances are dropped when the method returns.
     */
    private void createThemePlayerInfo() {
        CoreCommonData __instance = new CoreCommonData();
        GenClientData __instance2 = new GenClientData();
        __instance.init();
        __instance2.init();
        __instance.loadThemeInfo();
        __instance.checkThemeState();
        __instance.refreshThemeCache();
        __instance.bindThemeViews();
        __instance.syncThemeInfo();
        __instance2.prepareGenState();
        __instance2.flushGenCache();
        __instance2.loadGenConfig();
        __instance2.syncGenConfig();
    }

    /**
     * Besides onCreate, this runs on an unchecked action click and on every retry click.
     */
    private void initPayResultDetail() {
        CoreListEntity __instance = new CoreListEntity();
        GenClientData __instance2 = new GenClientData();
        __instance.init();
        __instance2.init();
        __instance.loadPayEntity();
        __instance.checkPayEntity();
        __instance.refreshPayEntity();
        __instance.bindPayEntity();
        __instance.syncPayEntity();
        __instance2.resetGenState();
        __instance2.syncGenConfig();
        __instance2.applyGenState();
        __instance2.flushGenCache();
    }

    private void prepareTokenMediaData() {
        BaseExtensionData __instance = new BaseExtensionData();
        GenClientData __instance2 = new GenClientData();
        __instance.init();
        __instance2.init();
        __instance.loadMediaToken();
        __instance.checkMediaToken();
        __instance.refreshMediaToken();
        __instance.parseMediaData();
        __instance.syncMediaData();
        __instance.flushMediaData();
        __instance2.prepareGenState();
        __instance2.loadGenMedia();
        __instance2.syncGenMedia();
    }

    private void startModelHtmlCache() {
        ProPluginData __instance = new ProPluginData();
        GenClientData __instance2 = new GenClientData();
        __instance.init();
        __instance2.init();
        __instance.loadPluginCache();
        __instance.checkPluginCache();
        __instance.refreshPluginCache();
        __instance.syncPluginCache();
        __instance2.flushGenCache();
        __instance2.prepareGenHtml();
        __instance2.resetGenState();
    }
    private void setupTextXmlCache() {
        ProAdapterData __instance = new ProAdapterData();
        GenClientData __instance2 = new GenClientData();
        __instance.init();
        __instance2.init();
        __instance.loadAdapterText();
        __instance.checkAdapterText();
        __instance.parseAdapterXml();
        __instance.refreshAdapterCache();
        __instance.syncAdapterCache();
        __instance2.loadGenXml();
        __instance2.syncGenXml();
    }
    private void syncDataTermsInfo() {
        ExtFileData __instance = new ExtFileData();
        GenClientData __instance2 = new GenClientData();
        __instance.init();
        __instance2.init();
        __instance.loadTermsData();
        __instance.checkTermsData();
        __instance.refreshTermsData();
        __instance.parseTermsData();
        __instance.syncTermsData();
        __instance2.applyGenState();
        __instance2.syncClientState();
        __instance2.resetGenTerms();
        __instance2.syncGenMedia();
    }

    private void applyLayoutScoreList() {
        AuxPlayerEntity __instance = new AuxPlayerEntity();
        GenClientData __instance2 = new GenClientData();
        __instance.init();
        __instance2.init();
        __instance.loadPlayerState();
        __instance.refreshPlayerState();
        __instance.bindPlayerState();
        __instance.checkPlayerState();
        __instance.syncPlayerState();
        __instance2.loadClientState();
        __instance2.syncClientState();
    }
    private void renderPrivacyFileStatus() {
        BaseClientData __instance = new BaseClientData();
        GenClientData __instance2 = new GenClientData();
        __instance.init();
        __instance2.init();
        __instance.loadPrivacyStatus();
        __instance.checkPrivacyStatus();
        __instance.refreshPrivacyStatus();
        __instance.parsePrivacyFile();
        __instance.syncPrivacyFile();
        __instance2.prepareGenPrivacy();
        __instance2.releaseClientCache();
        __instance2.flushGenPrivacy();
    }
    private void bindSearchXmlData() {
        ProFeedbackEntity __instance = new ProFeedbackEntity();
        GenClientData __instance2 = new GenClientData();
        __instance.init();
        __instance2.init();
        __instance.loadSearchData();
        __instance.checkSearchData();
        __instance.parseSearchXml();
        __instance.bindSearchData();
        __instance2.prepareClientCache();
        __instance2.releaseClientCache();
    }

}

/*
 * Screen that inflates a layout found by resource name, runs a fixed series of data helper
 * routines, and wires optional controls whose ids are also looked up by name. Each private helper
 * builds its own pair of objects, calls init on both, then calls their methods in a set order, so
 * no helper shares objects with another. The action button collects the form values, runs one of
 * two helpers, saves the chosen type and mode with a timestamp to private preferences, and
 * schedules a delayed status reset. onResume later reads those saved values back into the status
 * text.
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

public class ProXmlFontActivity extends Activity {

    /**
     * Runs on create, on every resume, and from the action button when the checkbox is ticked, so
     * each call builds and initialises a new pair of objects.
     */
    private void buildTextWidgetDetail() {
        ProAdapterData dataOrganizer = new ProAdapterData();
        GenClientData dataHelper = new GenClientData();
        dataOrganizer.init();
        dataHelper.init();
        dataOrganizer.fetchDetailRecords();
        dataOrganizer.pollVideoStatus();
        dataOrganizer.idleWaitC();
        dataOrganizer.retryLoginCheck();
        dataOrganizer.syncSessionState();
        dataOrganizer.idleWaitG();
        dataHelper.syncClientConfig();
        dataHelper.refreshClientSession();
    }

    /**
     * Shared by creation, by the action button with the checkbox unticked, and by the retry
     * button; init is called on both objects before any other method.
     */
    private void refreshDeviceBrowserEntity() {
        ModLoginEntity entityChecks = new ModLoginEntity();
        GenClientData dataHelper = new GenClientData();
        entityChecks.init();
        dataHelper.init();
        entityChecks.warmUpDeviceData();
        entityChecks.runFileChain();
        entityChecks.runLoginChain();
        entityChecks.runAdapterChain();
        dataHelper.loadClientProfile();
        dataHelper.pollClientStatus();
        dataHelper.updateClientCache();
        dataHelper.checkClientState();
    }

    private void processWebCacheList() {
        CoreSensorEntity entityHelper = new CoreSensorEntity();
        GenClientData dataHelper = new GenClientData();
        entityHelper.init();
        dataHelper.init();
        entityHelper.loadSensorList();
        entityHelper.loadSensorListInfo();
        entityHelper.syncSensorAdapter();
        dataHelper.prepareClientData();
        dataHelper.flushClientQueue();
        dataHelper.resetClientTimer();
        dataHelper.syncClientConfig();
    }

    private void buildNotifyInfoEntity() {
        CoreSensorEntity entityController = new CoreSensorEntity();
        GenClientData dataHelper = new GenClientData();
        entityController.init();
        dataHelper.init();
        entityController.loadSensorLogin();
        entityController.pollSensorClient();
        entityController.loadSensorProfile();
        entityController.refreshSensorList();
        entityController.syncSensorListCount();
        entityController.refreshSensorGroup();
        dataHelper.buildClientRequest();
        dataHelper.validateClientInput();
        dataHelper.releaseClientResources();
    }

    private void createSortGuideData() {
        ModLoginEntity _trackList = new ModLoginEntity();
        GenClientData dataHelper = new GenClientData();
        _trackList.init();
        dataHelper.init();
        _trackList.runVideoChain();
        _trackList.runListChain();
        _trackList.runExtensionChain();
        _trackList.warmUpDeviceData();
        _trackList.runAdapterChain();
        _trackList.runLoginChain();
        dataHelper.sortClientEntries();
        dataHelper.mergeClientEntries();
        dataHelper.trimClientEntries();
    }

    private void loadHelperAdapterData() {
        VipTextEntity _renderer = new VipTextEntity();
        GenClientData dataHelper = new GenClientData();
        _renderer.init();
        dataHelper.init();
        _renderer.spinTwice();
        _renderer.runProAdapterChecks();
        _renderer.runBaseClientChecks();
        dataHelper.prepareClientData();
        dataHelper.checkClientState();
        dataHelper.notifyClientListeners();
    }

    private void loadAboutImageData() {
        ExtFeedbackData dataCreator = new ExtFeedbackData();
        GenClientData dataHelper = new GenClientData();
        dataCreator.init();
        dataHelper.init();
        dataCreator.runExtensionO();
        dataCreator.runCameraP();
        dataCreator.runSensorB();
        dataHelper.pollClientStatus();
        dataHelper.flushClientQueue();
        dataHelper.releaseClientResources();
    }

    private void processManagerSplashCache() {
        CoreTextEntity _pkJump = new CoreTextEntity();
        GenClientData dataHelper = new GenClientData();
        _pkJump.init();
        dataHelper.init();
        _pkJump.runTextChain();
        _pkJump.chainStepT();
        _pkJump.chainStepW();
        _pkJump.chainStepS();
        dataHelper.syncClientConfig();
        dataHelper.resetClientTimer();
        dataHelper.scheduleClientTask();
        dataHelper.cancelClientTask();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set, the controls looked up below are normally absent, and their setup is skipped.
        int layoutId = getResources().getIdentifier("pro_activity_xml_font", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProXmlFontActivity", "Layout not found: pro_activity_xml_font");
        }

        // A missing intent or extra leaves scene null, which is logged and displayed as default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProXmlFontActivity", "ProXmlFontActivity created, scene=" + (scene != null ? scene : "default"));

        // These eight helpers run before any control is wired, each with its own fresh objects, so
        // none of them receives objects from an earlier one.
        buildTextWidgetDetail();
        refreshDeviceBrowserEntity();
        processWebCacheList();
        buildNotifyInfoEntity();
        createSortGuideData();
        loadHelperAdapterData();
        loadAboutImageData();
        processManagerSplashCache();

        // Views are resolved by name; a missing id yields 0 and the view is skipped
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Declared final because the click listener below captures them to identify which radio
        // button is checked.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        // Bound to the main looper so that work posted from the background thread can touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listeners increment and read a shared click
        // counter; it is touched only on the main thread, in onClick and in the posted runnable.
        final int[] clickSeq = new int[1];
        final SharedPreferences sp = getSharedPreferences("ProXmlFontActivity", MODE_PRIVATE);

        // Shows the scene or default. onResume runs after onCreate and replaces this text whenever
        // the status view exists.
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // The three fixed entries are the values the action handler can report as type; without a
        // spinner it reports none.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        final View btnAction = actionId != 0 ? findViewById(actionId) : null;
        if (btnAction != null) {
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each missing control falls back to a neutral value: empty text,
                        // unticked, type none, mode none.
                        String inputText = etInput == null ? "" : etInput.getText().toString();
                        boolean enabled = cbEnable != null && cbEnable.isChecked();
                        String typeVal = spType != null && spType.getSelectedItem() != null
                                ? spType.getSelectedItem().toString() : "none";
                        String modeVal = "none";
                        // With no radio group, NO_ID is compared. A checked id that matches
                        // neither rb_a nor rb_b also leaves mode as none.
                        int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                        if (checkedId == rbAId) {
                            modeVal = "A";
                        } else if (checkedId == rbBId) {
                            modeVal = "B";
                        }

                        // The checkbox selects the helper: ticked runs buildTextWidgetDetail,
                        // unticked runs refreshDeviceBrowserEntity.
                        if (enabled) {
                            buildTextWidgetDetail();
                        } else {
                            refreshDeviceBrowserEntity();
                        }

                        if (tvStatus != null) {
                            tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.VISIBLE);
                        }
                        // apply writes asynchronously. These three keys are the ones onResume
                        // reads, and last_action_ts marks that an action has happened at least
                        // once.
                        sp.edit()
                                .putString("last_type", typeVal)
                                .putString("last_mode", modeVal)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                        // Pre-increment gives this click its own number; two quick clicks get 1
                        // and 2, and the counter ends at 2.
                        final int seq = ++clickSeq[0];
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random() times 400 truncates to 0 through 399, so the
                                    // wait is 200 to 599 milliseconds. An interrupt ends the wait
                                    // early, and the reset is still posted.
                                    int delay = 200 + ((int) (Math.random() * 400));
                                    Thread.sleep(delay);
                                } catch (InterruptedException ignored) {
                                }
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the latest click resets the status. In the
                                        // two-click case the first callback compares 1 against 2
                                        // and returns, so the progress view stays shown until the
                                        // second callback hides it.
                                        if (seq != clickSeq[0]) {
                                            return;
                                        }
                                        if (tvStatus != null) {
                                            tvStatus.setText("ProXmlFontActivity ready");
                                        }
                                        if (progress != null) {
                                            progress.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Exceptions from the helpers or controls are logged with their message
                        // and not rethrown, so a failed click leaves the screen in whatever state
                        // it reached.
                        Log.w("ProXmlFontActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        // Retry does not touch the progress view or the click counter, so a pending action
        // callback can still overwrite Retry with the ready text.
        final View btnRetry = retryId != 0 ? findViewById(retryId) : null;
        if (btnRetry != null) {
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        refreshDeviceBrowserEntity();
                        if (tvStatus != null) {
                            tvStatus.setText("Retry");
                        }
                    } catch (Exception e) {
                        Log.w("ProXmlFontActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Repeats buildTextWidgetDetail on every resume, then shows the last saved action. A timestamp
     * of 0, the default when nothing was saved, shows idle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            buildTextWidgetDetail();
            SharedPreferences sp = getSharedPreferences("ProXmlFontActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                // Example: after an action with type beta and mode A, the text reads last=
                // followed by the epoch milliseconds, then type=beta mode=A.
                tvStatus.setText(ts > 0
                        ? "last=" + ts + " type=" + type + " mode=" + mode
                        : "idle");
            }
        } catch (Exception e) {
            Log.w("ProXmlFontActivity", "onResume action failed: " + e.getMessage());
        }
    }
}

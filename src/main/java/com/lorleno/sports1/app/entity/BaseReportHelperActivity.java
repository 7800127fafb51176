/*
 * An Android screen that loads its layout and widgets by name at run time, shows the intent's
 * "scene" extra in a status view, and connects an action button and a retry button. Each of the
 * nine helpers builds two new entity objects, initialises both, and then makes a fixed series of
 * calls, with no state kept on the activity. onCreate runs every helper once.
 * startSettingGuideData also runs on ticked action clicks and in onResume, and
 * setupVideoHelperConfig runs on unticked clicks and on retry. An action click writes type, mode
 * and a timestamp to a private preferences file that onResume reads to rebuild the status line.
 */
package com.lorleno.sports1.app.entity;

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

public class BaseReportHelperActivity extends Activity {
  /**
   * New VipHtmlData and XmNotifyEntity instances are created on every call and both are
   * initialised first. The five html calls run before the four notify calls.
   */
  private void buildDataInfoDetail() {
    VipHtmlData htmlData = new VipHtmlData();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    htmlData.init();
    notifyEntity.init();
    htmlData.parseHtml();
    htmlData.stripTags();
    htmlData.extractLinks();
    htmlData.sanitizeContent();
    htmlData.renderPreview();
    notifyEntity.normalizeText();
    notifyEntity.encodePayload();
    notifyEntity.scheduleReminder();
    notifyEntity.decodePayload();
  }

  /**
   * Unlike the other helpers, here the XmNotifyEntity is created and initialised first, and its
   * five calls come before the two AppNotifyEntity calls.
   */
  private void applyAuthSplashStatus() {
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    AppNotifyEntity appNotifyEntity = new AppNotifyEntity();
    notifyEntity.init();
    appNotifyEntity.init();
    notifyEntity.dispatchEvent();
    notifyEntity.sortItems();
    notifyEntity.cancelReminder();
    notifyEntity.registerListener();
    notifyEntity.releaseResources();
    appNotifyEntity.updateBadge();
    appNotifyEntity.dismissAll();
  }

  /**
   * Same build, init and then call sequence with a VipPluginEntity. The plugin calls run in load,
   * check, enable, update, unload order before the notify calls.
   */
  private void buildDataAudioCache() {
    VipPluginEntity pluginEntity = new VipPluginEntity();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    pluginEntity.init();
    notifyEntity.init();
    pluginEntity.loadPlugins();
    pluginEntity.checkCompatibility();
    pluginEntity.enablePlugins();
    pluginEntity.updatePlugins();
    pluginEntity.unloadUnused();
    notifyEntity.applyChanges();
    notifyEntity.sortItems();
    notifyEntity.computeBadgeCount();
    notifyEntity.trimHistory();
  }

  /**
   * Called from onCreate, from every unticked action click and from every retry tap.
   */
  private void setupVideoHelperConfig() {
    AuxMatchData matchData = new AuxMatchData();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    matchData.init();
    notifyEntity.init();
    matchData.loadMatches();
    matchData.updateMatchScores();
    matchData.sortMatches();
    matchData.cacheMatches();
    notifyEntity.publishUpdate();
    notifyEntity.markAsRead();
  }

  /**
   * Called from onCreate, from every ticked action click and from every onResume, so it runs twice
   * during a normal launch.
   */
  private void startSettingGuideData() {
    VipSessionData sessionData = new VipSessionData();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    sessionData.init();
    notifyEntity.init();
    sessionData.startSession();
    sessionData.updateSessionTime();
    sessionData.checkVipStatus();
    sessionData.saveSessionState();
    sessionData.endSession();
    notifyEntity.sortItems();
    notifyEntity.trimHistory();
    notifyEntity.collectStatistics();
  }

  /**
   * Report calls run collect, aggregate, format, save, queue in that order, followed by four
   * notify calls.
   */
  private void initSessionVideoInfo() {
    AuxReportData reportData = new AuxReportData();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    reportData.init();
    notifyEntity.init();
    reportData.collectReport();
    reportData.aggregateData();
    reportData.formatReport();
    reportData.saveReport();
    reportData.queueReport();
    notifyEntity.prepareContent();
    notifyEntity.formatTimestamp();
    notifyEntity.sortItems();
    notifyEntity.refreshData();
  }

  /**
   * Token calls run load, generate, rotate, hash, clear in that order on a new instance, followed
   * by four notify calls.
   */
  private void createDeviceDataInfo() {
    GenTokenEntity tokenEntity = new GenTokenEntity();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    tokenEntity.init();
    notifyEntity.init();
    tokenEntity.loadToken();
    tokenEntity.generateToken();
    tokenEntity.rotateToken();
    tokenEntity.hashToken();
    tokenEntity.clearToken();
    notifyEntity.computeBadgeCount();
    notifyEntity.parseResponse();
    notifyEntity.checkPermission();
    notifyEntity.normalizeText();
  }

  private void prepareClientPluginEntity() {
    BaseSplashEntity splashEntity = new BaseSplashEntity();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    splashEntity.init();
    notifyEntity.init();
    splashEntity.loadSplash();
    splashEntity.checkSplashExpiry();
    splashEntity.prepareSplashImage();
    splashEntity.recordSplashShown();
    notifyEntity.decodePayload();
    notifyEntity.collectStatistics();
  }

  /**
   * The sql object's calls run from openDatabase to closeDatabase inside this one call, and the
   * four notify calls follow.
   */
  private void syncSystemToolsEntity() {
    VipSqlEntity sqlEntity = new VipSqlEntity();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    sqlEntity.init();
    notifyEntity.init();
    sqlEntity.openDatabase();
    sqlEntity.createTables();
    sqlEntity.migrateSchema();
    sqlEntity.vacuumDatabase();
    sqlEntity.closeDatabase();
    notifyEntity.publishUpdate();
    notifyEntity.syncState();
    notifyEntity.loadChannels();
    notifyEntity.validateInput();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A return of 0 means the layout resource is missing. The activity then keeps running without
    // a content view, and every findViewById below returns null.
    int layoutId = getResources().getIdentifier("base_activity_report_helper", "layout", getPackageName());
    if (layoutId != 0) {
      setContentView(layoutId);
    } else {
      Log.e("BaseReportHelperActivity", "Layout not found: base_activity_report_helper");
    }

    // scene stays null when there is no intent extra, and it is shown as "default" in both the log
    // and the status view.
    String scene = null;
    if (getIntent() != null) {
      scene = getIntent().getStringExtra("scene");
    }
    Log.d("BaseReportHelperActivity", "BaseReportHelperActivity created, scene=" + (scene != null ? scene : "default"));

    // The helpers run in this order, which differs from their declaration order, synchronously on
    // the main thread and outside any try block. An exception here ends onCreate before any
    // listener is set.
    startSettingGuideData();
    setupVideoHelperConfig();
    buildDataAudioCache();
    buildDataInfoDetail();
    initSessionVideoInfo();
    applyAuthSplashStatus();
    syncSystemToolsEntity();
    prepareClientPluginEntity();
    createDeviceDataInfo();

    // Each id comes from a name lookup, and 0 means the resource is absent. The widgets below stay
    // null for those ids and their features are skipped.
    int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
    int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
    int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
    int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
    int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

    // These casts run outside a try block, so each id that resolves must name a view of exactly
    // the cast type.
    final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
    final View progress = (progressId != 0) ? findViewById(progressId) : null;
    final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
    final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
    final Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
    final RadioGroup rgMode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
    // The worker thread below cannot touch views, so it posts its UI reset through this
    // main-thread handler.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The counter lives in a one-element array because anonymous classes can only capture final
    // locals. It is only incremented in onClick and only read in the posted runnable, both on the
    // main thread.
    final int[] clickSeq = new int[1];
    // onResume opens the same file name to read back what the last action click stored.
    final android.content.SharedPreferences prefs = getSharedPreferences("BaseReportHelperActivity", MODE_PRIVATE);

    if (tv != null) {
      // onResume runs right after onCreate and overwrites this with "idle" or the last saved
      // action, so the scene text is replaced almost at once.
      tv.setText(scene == null ? "default" : scene);
    }

    if (spType != null) {
      // Three fixed entries mean the spinner usually has a selected item, so a type of "none"
      // normally comes only from a missing spinner.
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
          android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spType.setAdapter(adapter);
    }

    if (actionBtnId != 0) {
      final View actionBtn = findViewById(actionBtnId);
      if (actionBtn != null) {
        actionBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              String value = (et != null) ? et.getText().toString() : "";
              boolean enabled = (cb != null && cb.isChecked());
              String type = (spType != null && spType.getSelectedItem() != null)
                  ? spType.getSelectedItem().toString() : "none";
              String mode = "none";
              // View.NO_ID and an unchecked group both give -1, which leaves mode as "none".
              // Checking rb_a makes id equal rbAId and sets mode to "A".
              int id = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
              if (id == rbAId) {
                mode = "A";
              } else if (id == rbBId) {
                mode = "B";
              }
              // Ticked runs startSettingGuideData; unticked runs setupVideoHelperConfig.
              if (enabled) {
              startSettingGuideData();
              } else {
              setupVideoHelperConfig();
              }
              if (tv != null) {
                tv.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
              }
              if (progress != null) {
                progress.setVisibility(View.VISIBLE);
              }
              long ts = System.currentTimeMillis();
              // apply changes the in-memory values at once and saves to disk asynchronously, so a
              // quick onResume still reads these values.
              prefs.edit().putString("last_type", type)
                  .putString("last_mode", mode)
                  .putLong("last_action_ts", ts)
                  .apply();
              // Each click takes the next number and keeps it. If a later click has bumped the
              // counter before this worker's callback runs, the callback returns without touching
              // the UI. For example, after clicks 1 and 2, only callback 2 hides the progress
              // view.
              final int seq = ++clickSeq[0];
              new Thread(new Runnable() {
                @Override
                public void run() {
                  try {
                    // Random delay of 200 to 599 ms: Math.random() in [0, 1), times 400 truncates
                    // to 0..399, plus 200. An interrupt ends the wait early and the reset is
                    // posted anyway.
                    Thread.sleep(200 + (int)(Math.random() * 400));
                  } catch (InterruptedException ignored) {
                  }
                  mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                      // A stale callback exits here so it cannot hide the progress view that a
                      // newer click has just shown.
                      if (seq != clickSeq[0]) {
                        return;
                      }
                      if (tv != null) {
                        tv.setText("BaseReportHelperActivity ready");
                      }
                      if (progress != null) {
                        progress.setVisibility(View.GONE);
                      }
                    }
                  });
                }
              }).start();
            } catch (Exception e) {
              // Only catches main-thread exceptions from this click. Anything thrown later on the
              // worker thread or in the posted runnable is outside this block.
              Log.w("BaseReportHelperActivity", "Action failed: " + e.getMessage());
            }
          }
        });
      }
    }

    if (retryId != 0) {
      View retryBtn = findViewById(retryId);
      if (retryBtn != null) {
        retryBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // Retry only reruns the helper and sets the text. It shows no progress, bumps no
              // counter and saves nothing.
              setupVideoHelperConfig();
              if (tv != null) {
                tv.setText("Retry");
              }
            } catch (Exception e) {
              Log.w("BaseReportHelperActivity", "Retry failed: " + e.getMessage());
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
      // This runs on the first resume as well, straight after onCreate has already called the same
      // helper.
      startSettingGuideData();
      android.content.SharedPreferences prefs = getSharedPreferences("BaseReportHelperActivity", MODE_PRIVATE);
      // A timestamp of 0, the default when nothing was saved, shows "idle". Otherwise the text
      // reads like "last=<millis> type=gamma mode=B".
      long ts = prefs.getLong("last_action_ts", 0L);
      String type = prefs.getString("last_type", "");
      String mode = prefs.getString("last_mode", "");
      // The view is looked up again by name because onCreate kept it only in a local variable.
      int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
      TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
      if (tv != null) {
        tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
      }
    } catch (Exception e) {
      Log.w("BaseReportHelperActivity", "onResume action failed: " + e.getMessage());
    }
  }
}

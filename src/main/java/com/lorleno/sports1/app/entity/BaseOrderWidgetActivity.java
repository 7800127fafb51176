/*
 * An Android screen that loads its layout and widgets by resource name, shows the launch intent's
 * "scene" extra, and connects an action button and a retry button. The nine private helpers each
 * create a new pair of entity objects, call init on both, and then make a fixed series of calls.
 * The activity keeps no fields, so nothing passes from one helper to another through it. onCreate
 * runs all nine helpers once. An action click runs one of two helpers, chosen by the checkbox,
 * while retry and onResume each run one. An action click also saves type, mode and a timestamp to
 * private preferences, and onResume reads them back into the status text.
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

public class BaseOrderWidgetActivity extends Activity {
  /**
   * Both objects are local, so every call starts from new instances. init runs on each before any
   * other call on either, and all the color calls come before the two notify calls.
   */
  private void refreshPrivacyDbEntity() {
    GenColorData colorData = new GenColorData();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    colorData.init();
    notifyEntity.init();
    colorData.generatePalette();
    colorData.adjustContrast();
    colorData.applyTheme();
    notifyEntity.restoreState();
    notifyEntity.flushQueue();
  }

  /**
   * Same pattern with an AuxAuthData: six calls in the listed order, ending with clearSession, and
   * then three notify calls. onResume and ticked action clicks also call this helper, so it runs
   * more often than any other.
   */
  private void buildChatConfigList() {
    AuxAuthData authData = new AuxAuthData();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    authData.init();
    notifyEntity.init();
    authData.loadCredentials();
    authData.validateToken();
    authData.refreshToken();
    authData.saveSession();
    authData.checkExpiry();
    authData.clearSession();
    notifyEntity.refreshData();
    notifyEntity.updateStatus();
    notifyEntity.applyChanges();
  }

  /**
   * A second auth sequence on new instances, so nothing left by buildChatConfigList carries over
   * through these locals.
   */
  private void processFileComponentCache() {
    AuxAuthData authData = new AuxAuthData();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    authData.init();
    notifyEntity.init();
    authData.restoreSession();
    authData.verifySignature();
    authData.updateAuthState();
    authData.validateToken();
    authData.syncAccount();
    authData.saveSession();
    notifyEntity.syncState();
    notifyEntity.mergeRecords();
  }

  private void processMatchDbList() {
    AuxChatEntity chatEntity = new AuxChatEntity();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    chatEntity.init();
    notifyEntity.init();
    chatEntity.loadMessages();
    chatEntity.markMessagesRead();
    chatEntity.trimMessages();
    notifyEntity.sortItems();
    notifyEntity.filterItems();
  }

  private void updateHelperConfigInfo() {
    AppNotifyEntity appNotifyEntity = new AppNotifyEntity();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    appNotifyEntity.init();
    notifyEntity.init();
    appNotifyEntity.createChannel();
    appNotifyEntity.buildNotification();
    appNotifyEntity.setPriority();
    appNotifyEntity.attachIntent();
    appNotifyEntity.showNotification();
    appNotifyEntity.updateBadge();
    notifyEntity.scheduleReminder();
    notifyEntity.cancelReminder();
  }

  private void updateAppLocationInfo() {
    XmGroupData groupData = new XmGroupData();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    groupData.init();
    notifyEntity.init();
    groupData.loadGroups();
    groupData.sortGroups();
    groupData.updateMembers();
    groupData.removeInactive();
    groupData.saveGroups();
    notifyEntity.prepareContent();
    notifyEntity.trimHistory();
    notifyEntity.clearCache();
  }

  private void applySortListConfig() {
    CorePlayerEntity playerEntity = new CorePlayerEntity();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    playerEntity.init();
    notifyEntity.init();
    playerEntity.loadPlayer();
    playerEntity.updateScore();
    playerEntity.refreshStats();
    playerEntity.sortPlayers();
    playerEntity.clearPlayerCache();
    notifyEntity.loadSettings();
    notifyEntity.saveSettings();
    notifyEntity.resetState();
    notifyEntity.clearCache();
  }

  private void initMatchVideoInfo() {
    GenTokenEntity tokenEntity = new GenTokenEntity();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    tokenEntity.init();
    notifyEntity.init();
    tokenEntity.generateToken();
    tokenEntity.storeToken();
    tokenEntity.loadToken();
    tokenEntity.validateFormat();
    notifyEntity.validateInput();
    notifyEntity.checkPermission();
    notifyEntity.buildMessage();
  }

  private void fetchPlayerSplashConfig() {
    AuxClientData clientData = new AuxClientData();
    XmNotifyEntity notifyEntity = new XmNotifyEntity();
    clientData.init();
    notifyEntity.init();
    clientData.initClient();
    clientData.loadConfig();
    clientData.applyConfig();
    clientData.checkConnection();
    clientData.updateHeaders();
    clientData.resetClient();
    notifyEntity.validateInput();
    notifyEntity.syncState();
    notifyEntity.resetState();
    notifyEntity.prepareContent();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getIdentifier resolves the layout by name at run time and returns 0 when no such resource
    // exists. In that case no content view is set and every later findViewById returns null, so
    // each widget feature below is skipped.
    int layoutId = getResources().getIdentifier("base_activity_order_widget", "layout", getPackageName());
    if (layoutId != 0) {
      setContentView(layoutId);
    } else {
      Log.e("BaseOrderWidgetActivity", "Layout not found: base_activity_order_widget");
    }

    // scene stays null when the intent lacks the extra, and both the log line and the status text
    // then fall back to "default".
    String scene = null;
    if (getIntent() != null) {
      scene = getIntent().getStringExtra("scene");
    }
    Log.d("BaseOrderWidgetActivity", "BaseOrderWidgetActivity created, scene=" + (scene != null ? scene : "default"));

    // All nine helpers run one after another on the main thread, outside any try block. An
    // exception from one ends onCreate before the buttons get listeners.
    buildChatConfigList();
    refreshPrivacyDbEntity();
    updateHelperConfigInfo();
    processMatchDbList();
    processFileComponentCache();
    updateAppLocationInfo();
    applySortListConfig();
    initMatchVideoInfo();
    fetchPlayerSplashConfig();

    // Each widget is looked up by name. An id of 0 means the resource is absent, and the matching
    // view below is then null.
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

    // The casts run outside any try block, so each id that resolves must name a view of the cast
    // type.
    final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
    final View progress = (progressId != 0) ? findViewById(progressId) : null;
    final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
    final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
    final Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
    final RadioGroup rgMode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
    // Lets the worker thread started by a click hand the UI reset back to the main thread, where
    // views may be changed.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // A one-element array serves as a mutable counter that the anonymous listeners can capture,
    // because captured locals must be final. It is written in the click handler and read in the
    // posted runnable, both on the main thread.
    final int[] clickSeq = new int[1];
    // onResume opens the same file name, which is how the last action is still there on the next
    // resume or after a restart.
    final android.content.SharedPreferences prefs = getSharedPreferences("BaseOrderWidgetActivity", MODE_PRIVATE);

    if (tv != null) {
      // This text shows only briefly. onResume runs right after onCreate and replaces it with
      // "idle" or the last saved action.
      tv.setText(scene == null ? "default" : scene);
    }

    if (spType != null) {
      // Because the spinner has three fixed entries it normally has a selection, so the "none"
      // type fallback applies only when the spinner view is missing.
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
              // View.NO_ID is -1, and getCheckedRadioButtonId also returns -1 when nothing is
              // checked. With no group or no checked button, mode stays "none"; checking rb_b
              // makes id equal rbBId and sets mode to "B".
              int id = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
              if (id == rbAId) {
                mode = "A";
              } else if (id == rbBId) {
                mode = "B";
              }
              // Ticked runs buildChatConfigList; unticked runs refreshPrivacyDbEntity.
              if (enabled) {
              buildChatConfigList();
              } else {
              refreshPrivacyDbEntity();
              }
              if (tv != null) {
                tv.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
              }
              if (progress != null) {
                progress.setVisibility(View.VISIBLE);
              }
              long ts = System.currentTimeMillis();
              // apply updates the in-memory preferences at once and writes to disk in the
              // background, so onResume sees these values even before the write finishes.
              prefs.edit().putString("last_type", type)
                  .putString("last_mode", mode)
                  .putLong("last_action_ts", ts)
                  .apply();
              // Each click increments the counter and keeps its own number, and only the runnable
              // whose number still matches may reset the UI. After two quick clicks (seq 1, then
              // 2), the first callback returns early and the progress view stays visible until the
              // second one runs.
              final int seq = ++clickSeq[0];
              new Thread(new Runnable() {
                @Override
                public void run() {
                  try {
                    // Waits a random 200 to 599 ms: Math.random() is in [0, 1), times 400
                    // truncates to 0..399, plus 200. An interrupt only cuts the wait short, and
                    // the reset is still posted.
                    Thread.sleep(200 + (int)(Math.random() * 400));
                  } catch (InterruptedException ignored) {
                  }
                  mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                      if (seq != clickSeq[0]) {
                        return;
                      }
                      if (tv != null) {
                        tv.setText("BaseOrderWidgetActivity ready");
                      }
                      if (progress != null) {
                        progress.setVisibility(View.GONE);
                      }
                    }
                  });
                }
              }).start();
            } catch (Exception e) {
              // Only exceptions raised on the main thread during the click reach this catch. The
              // worker thread and the posted runnable run outside it.
              Log.w("BaseOrderWidgetActivity", "Action failed: " + e.getMessage());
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
              // Runs the same helper as an unticked action click, but leaves the progress view,
              // the counter and the preferences alone.
              refreshPrivacyDbEntity();
              if (tv != null) {
                tv.setText("Retry");
              }
            } catch (Exception e) {
              Log.w("BaseOrderWidgetActivity", "Retry failed: " + e.getMessage());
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
      // onResume also runs on first launch, so buildChatConfigList executes twice at startup: once
      // in onCreate and once here.
      buildChatConfigList();
      android.content.SharedPreferences prefs = getSharedPreferences("BaseOrderWidgetActivity", MODE_PRIVATE);
      // The default of 0 means no action has been saved and the status shows "idle". A saved click
      // time is positive and gives text such as "last=<millis> type=beta mode=A".
      long ts = prefs.getLong("last_action_ts", 0L);
      String type = prefs.getString("last_type", "");
      String mode = prefs.getString("last_mode", "");
      // The status view is looked up again because the onCreate locals are not kept in fields.
      int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
      TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
      if (tv != null) {
        tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
      }
    } catch (Exception e) {
      Log.w("BaseOrderWidgetActivity", "onResume action failed: " + e.getMessage());
    }
  }
}

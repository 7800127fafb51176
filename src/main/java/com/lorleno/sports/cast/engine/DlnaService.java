/*
 * Runs a DLNA device search on start commands and watches two system broadcasts while it exists. A
 * volume receiver sends the local music volume to the cast target whenever DlnaCastManager reports
 * playback. A network receiver stops the search when Wi-Fi drops and keeps searchOnStart up to
 * date, which decides whether a start command searches. onCreate registers both receivers;
 * onDestroy unregisters them and cancels the search. onBind returns null, so the service is driven
 * by starting and stopping it.
 */
package com.lorleno.sports.cast.engine;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;

import androidx.annotation.Nullable;

import logging.Logger;

public class DlnaService extends Service {

    private VolumeChangeReceiver volumeReceiver;
    private BroadcastReceiver netWorkReceiver;
    /**
     * Starts as true so the first start command searches. A Wi-Fi loss sets it to false, and a
     * CONNECTED broadcast sets it back to true.
     */
    private boolean searchOnStart = true;

    private static class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.media.VOLUME_CHANGED_ACTION".equalsIgnoreCase(action)) {
                // A missing extra gives -1, which never equals STREAM_MUSIC, so broadcasts without
                // a stream type are ignored.
                int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                if (AudioManager.STREAM_MUSIC != streamType) {
                    return;
                }
                // 获取当前音量
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager == null) return;
                // 当前设备在投屏状态下，才触发
                if (DlnaCastManager.getInstance().isPlaying()) {
                    // 同步远程设备音量。
                    int current = audioManager.getStreamVolume(streamType);
                    DlnaCastManager.getInstance().setVolume(current);
                }
            }
        }
    }

    /**
     * 绑定本地广播
     */
    private void registerVolumeReceiver() {
        // Returns early if a receiver already exists, so the same broadcast is not registered
        // twice.
        if (volumeReceiver != null) return;
        volumeReceiver = new VolumeChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
    }

    /**
     * 绑定本地广播
     */
    private void registerNetworkReceiver() {
        if (netWorkReceiver != null) return;
        netWorkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    // 网络变化
                    int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
                    if (state == WifiManager.WIFI_STATE_DISABLED) {
                        Logger.log("0xDLNA/search0", "wifi=WIFI_STATE_DISABLED");
                        // 停止搜索
                        if (searchOnStart) {
                            DlnaCastManager.getInstance().stopSearch();
                        }
                        // 只在首次断开时停止搜索
                        searchOnStart = false;
                    } else if (state == WifiManager.WIFI_STATE_ENABLED) {
                        Logger.log("0xDLNA/search0", "wifi=WIFI_STATE_ENABLED");
                    }
                }
                if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (networkInfo == null) {
                        return;
                    }
                    // 网络断了，停止搜索
                    if (NetworkInfo.State.DISCONNECTED.equals(networkInfo.getState())) {
                        Logger.log("0xDLNA/search0", "wifi=DISCONNECTED");
                        // 停止搜索
                        if (searchOnStart) {
                            DlnaCastManager.getInstance().stopSearch();
                        }
                        // 只在首次断开时停止搜索
                        searchOnStart = false;
                    } else if (NetworkInfo.State.CONNECTED.equals(networkInfo.getState())) {
                        Logger.log("0xDLNA/search0", "wifi=CONNECTED");
                        // 网络恢复，允许启动时搜索
                        searchOnStart = true;
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);// 这个是网络变化了
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);// 这个是wifi状态变化了
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");// 本质上是网络链接状态的变化
        registerReceiver(netWorkReceiver, filter);
    }

    /**
     * 解绑本地广播
     */
    private void unregisterVolumeReceiver() {
        if (volumeReceiver == null) return;
        unregisterReceiver(volumeReceiver);
    }

    /**
     * 解绑本地广播
     */
    private void unregisterNetworkReceiver() {
        if (netWorkReceiver == null) return;
        unregisterReceiver(netWorkReceiver);
        // Clearing the field lets registerNetworkReceiver register again later.
        netWorkReceiver = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 监听网络变化
        registerNetworkReceiver();
        // 监听音量变化
        registerVolumeReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播
        unregisterNetworkReceiver();
        unregisterVolumeReceiver();
        // 取消DLNA搜索
        DlnaCastManager.getInstance().cancelSearch();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a Wi-Fi loss, start commands skip the search until a CONNECTED broadcast sets the
        // flag again.
        if (searchOnStart) {
            // 开始搜索
            DlnaCastManager.getInstance().search();
        }
        return super.onStartCommand(intent, flags, startId);
    }

}

/*
 * Keeps a cast target's volume in step with the device while the service exists. Each
 * volume-change broadcast, received while DlnaCastManager reports playback, sends the local music
 * volume to the manager. Start commands add nothing to Service's default handling. onBind returns
 * null, so the service is only started and stopped. onDestroy unregisters the receivers whose
 * fields are set.
 */
package com.lorleno.sports.cast.engine;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class LeboDlnaService extends Service {

    private VolumeChangeReceiver volumeReceiver;

    private BroadcastReceiver networkReceiver;

    private boolean autoSearch = true;

    private static class VolumeChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.media.VOLUME_CHANGED_ACTION".equalsIgnoreCase(action)) {
                // 获取当前音量
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager == null) {
                    return;
                }
                // 当前设备在投屏状态下，才触发
                if (DlnaCastManager.getInstance().isPlaying()) {
                    // Broadcasts are not filtered by stream type, so a change to any stream
                    // resends the current music-stream volume.
                    int streamType = AudioManager.STREAM_MUSIC;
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
        // Returns early if a receiver already exists, so repeated onCreate paths do not register
        // it twice.
        if (volumeReceiver != null) {
            return;
        }
        volumeReceiver = new VolumeChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
    }

    /**
     * 解绑本地广播
     */
    private void unregisterVolumeReceiver() {
        if (volumeReceiver == null) {
            return;
        }
        unregisterReceiver(volumeReceiver);
    }

    /**
     * 解绑本地广播
     */
    private void unregisterNetworkReceiver() {
        if (networkReceiver == null) {
            return;
        }
        // The field is cleared after unregistering, so a later call returns early instead of
        // unregistering again.
        unregisterReceiver(networkReceiver);
        networkReceiver = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 监听音量变化
        registerVolumeReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播
        unregisterNetworkReceiver();
        unregisterVolumeReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // No search or other work happens here; the result is whatever Service.onStartCommand
        // returns by default.
        return super.onStartCommand(intent, flags, startId);
    }
}

package com.lorleno.sports.common.manager;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * While started, tells its listener once a second how fast the app is receiving data (KB/s), so
 * the live room can pick or advise a definition that the network carries.
 */
public class ProgressTimer {

    public interface ProgressListener {
        void onUpdate(long currentPosition);
    }

    private static final long PERIOD_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressListener listener;
    private long lastBytes = -1;
    private long lastTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long bytes = TrafficStats.getUidRxBytes(Process.myUid());
            long now = System.currentTimeMillis();
            if (lastBytes >= 0 && bytes >= lastBytes && now > lastTime && listener != null) {
                listener.onUpdate((bytes - lastBytes) * 1000 / 1024 / (now - lastTime));
            }
            lastBytes = bytes;
            lastTime = now;
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void start() {
        stop();
        lastBytes = -1;
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}

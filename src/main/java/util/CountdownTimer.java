package util;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown on the main thread that can be set up before it starts: onTick every interval until
 * millisInFuture has passed, then onFinish. getState is 0 while idle (not started, cancelled or
 * finished) and 1 while counting.
 */
public class CountdownTimer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long millisInFuture;
    private long countDownInterval = 1000L;
    private long stopAt;
    private int state = STATE_IDLE;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopAt - System.currentTimeMillis();
            if (left <= 0) {
                state = STATE_IDLE;
                onFinish();
            } else {
                onTick(left);
                handler.postDelayed(this, Math.min(left, countDownInterval));
            }
        }
    };

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    public int getState() {
        return state;
    }

    public void start() {
        handler.removeCallbacks(tick);
        stopAt = System.currentTimeMillis() + millisInFuture;
        state = STATE_RUNNING;
        handler.postDelayed(tick, Math.min(millisInFuture, countDownInterval));
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        state = STATE_IDLE;
    }

    protected void onTick(long millisUntilFinished) {
    }

    protected void onFinish() {
    }
}

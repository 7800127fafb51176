/*
 * Wraps a broadcast receiver for the screen-on, screen-off and user-present broadcasts and
 * forwards each one to an optional ScreenListener. The constructor only builds the intent filter,
 * so nothing is received until register is called, and unregister stops delivery for the same
 * context. Registration and unregistration errors are printed instead of thrown, so unregistering
 * twice or before registering does not crash.
 */
package screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听手机屏幕开/关状态的广播接收者
 */
public class ScreenStateReceiver {

    private Context context; // 上下文

    private IntentFilter filter;

    /**
     * May be null or set at any time. onReceive reads it on each broadcast, so a listener set
     * after register still gets later events.
     */
    private ScreenListener listener;

    public ScreenStateReceiver(Context context) {
        this.context = context;
        filter = new IntentFilter();
        // 开屏
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // 灭屏
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // 解锁
        filter.addAction(Intent.ACTION_USER_PRESENT);
    }

    public void setListener(ScreenListener listener) {
        this.listener = listener;
    }


    public void register() {
        try {
            if (context != null) {
                context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void unregister() {
        if (context != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kept in a field so register and unregister pass the same receiver instance, which
     * unregisterReceiver requires.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                if (listener != null) {
                    listener.onScreenOn();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (listener != null) {
                    listener.onScreenOff();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                if (listener != null) {
                    listener.onUserPresent();
                }
            }
        }
    };
}

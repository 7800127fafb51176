/*
 * Forwards a click to onSingleClick only if at least 500 ms have passed since the last forwarded
 * click. The timestamp is static, so all instances share it.
 */
package app.click;

import android.view.View;

/**
 * * 防抖点击监听器
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 500) {
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View view);
}

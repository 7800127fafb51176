/*
 * Forwards a click to onMultiClick only when at least 500 ms have passed since the last forwarded
 * click.
 */
package app.core.prefs;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * 500毫秒内不能连续点击
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * This field is static, so the window is shared by every instance: a click on one view blocks
     * clicks on any other view for 500 ms.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    /**
     * 重写点击
     *
     * @param v View
     */
    public abstract void onMultiClick(View v);
}

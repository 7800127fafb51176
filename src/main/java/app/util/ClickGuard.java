/*
 * Treats calls less than 600 ms apart as fast clicks; the stamp updates even on fast calls, so
 * steady tapping keeps reporting fast.
 */
package app.util;

public class ClickGuard {

    //上次点击的时间
    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        //两次点击间隔小于600ms视为快速点击
        boolean isFast = (time - lastClickTime) < 600;
        lastClickTime = time;
        return isFast;
    }
}

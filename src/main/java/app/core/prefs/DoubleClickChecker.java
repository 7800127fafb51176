/*
 * Detects a second click on the same id within one second, using static state shared by every
 * caller.
 */
package app.core.prefs;

import logging.Logger;

public class DoubleClickChecker {
    private static long lastClickTime;                  // 上一次的点击时间
    private static long intervalMillis = 1000;          // 两次点击之间连续点击至少应该间隔的时间
    private static long lastClickId = -1;               // 上一次点击事件对应的标识Id(如果没有对应标识直接用id就好了，不用该方法)

    /**
     * 判断两次快速点击
     *
     * @param id:         操作标识：保证操作的是同一个控件
     * @return:
     */
    public static boolean isFastDoubleClick(int id) {
        return checkFastDoubleClick(id, intervalMillis);
    }

    /**
     * 判断两次快速点击（可自定义点击时间）
     *
     * @param id:           操作标识：保证操作的是同一个控件
     * @param intervalTime: 认为是快速点击的间隔时间
     * @return:
     */
    private static boolean checkFastDoubleClick(int id, long intervalTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click counts as a double click only when the id matches the previous one, a previous
        // click exists, and fewer than intervalTime ms have passed. Example: id 5 at t=1000 and
        // then id 5 at t=1800 returns true.
        if ((lastClickId == id) && (lastClickTime > 0) && (timeD < intervalTime)) {
                Logger.debug("isFastDoubleClick", "isFastDoubleClick");
                return true;
            }

        // Any click that is not a double click, a different id included, becomes the new
        // reference. A detected double click does not update the reference, so further rapid
        // clicks are still measured from the earlier one.
        lastClickId = id;
        lastClickTime = time;
        return false;
    }
}

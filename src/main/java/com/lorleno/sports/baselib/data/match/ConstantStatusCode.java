package com.lorleno.sports.baselib.data.match;

import android.text.TextUtils;

/**
 * Match status texts. Status 1 is not started, 2 running, 3 finished, 4 postponed, 5 cancelled;
 * a running match shows the minute played ("45'"), or "中场" at half time (status code 3). A
 * video can play while the match has not finished, been postponed or cancelled.
 */
public class ConstantStatusCode {

    public static String getSCString(long matchTime, int status, int statusCode, int secondsPlayed, int sportType) {
        switch (status) {
            case 1:
                return "未";
            case 2:
                return statusCode == 3 ? "中场" : (secondsPlayed / 60 + 1) + "'";
            case 3:
                return "完";
            case 4:
                return "推迟";
            case 5:
                return "取消";
            default:
                return "";
        }
    }

    /** Whether a match is over: finished, postponed or cancelled (status 3 to 5). */
    public static boolean isFinish(int status, int statusCode) {
        return status >= 3 && status <= 5;
    }

    /** Football status code 7: the penalty shoot-out. */
    public static boolean isPenalties(int statusCode) {
        return statusCode == 7;
    }

    /** Football (sport 1) status codes 5 and 6: extra time. */
    public static boolean isOverTime(int sportId, int statusCode) {
        return sportId == 1 && (statusCode == 5 || statusCode == 6);
    }

    private static final String[] NO_VIDEO = {"完", "完场", "推迟", "延期", "取消", "腰斩", "中断"};

    public static boolean isCanPlayVideo(String statusDesc) {
        if (TextUtils.isEmpty(statusDesc)) {
            return true;
        }
        for (String status : NO_VIDEO) {
            if (statusDesc.contains(status)) {
                return false;
            }
        }
        return true;
    }
}

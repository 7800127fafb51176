package com.lorleno.sports.baselib.data.live.data;

/**
 * Video quality of a live stream by its type code: 1 标清, 2 高清, 3 超清, 4 蓝光.
 */
public class VideoType {

    private static final String[] NAMES = {"", "标清", "高清", "超清", "蓝光"};

    /** The quality name, "" for an unknown code. */
    public static String name(int type) {
        return type > 0 && type < NAMES.length ? NAMES[type] : "";
    }
}

package com.lorleno.sports.qmty3.model;

/** The state of an e-sports match, with the server's status code. */
public enum MatchStatus {
    UN_START(1, "未开始"),
    MATCHING(2, "进行中"),
    FINISH(3, "已结束"),
    CANCEL(4, "已取消");

    public final int code;
    public final String desc;

    MatchStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The state of a status code; an unknown code counts as not started. */
    public static MatchStatus typeOfValue(int code) {
        for (MatchStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UN_START;
    }
}

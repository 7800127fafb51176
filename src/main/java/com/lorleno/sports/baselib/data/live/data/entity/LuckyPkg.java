package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class LuckyPkg implements Serializable {
    private String amount;
    private String nickname;
    private long duration;
    private String time;
    private long targetTime;

    public String getAmount() {
        return amount;
    }

    public String getNickname() {
        return nickname;
    }

    public long getDuration() {
        return duration;
    }

    public String getTime() {
        return time;
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }
}

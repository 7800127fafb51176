package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class EventData implements Serializable {
    public int code;
    public String msg;

    public EventData(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

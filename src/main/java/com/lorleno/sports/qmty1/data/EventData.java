package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class EventData implements Serializable {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

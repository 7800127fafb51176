package com.lorleno.sports.baselib.data.event;

import android.content.Intent;

import java.io.Serializable;

/** A screen's onActivityResult, passed on to the fragments that observe it. */
public class OnActivityResultEvent implements Serializable {
    private int requestCode;
    private int resultCode;
    private transient Intent data;

    public OnActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }
}

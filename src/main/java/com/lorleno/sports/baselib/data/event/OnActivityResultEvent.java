package com.lorleno.sports.baselib.data.event;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class OnActivityResultEvent implements Serializable {
    private int requestCode;

    public int getRequestCode() {
        return requestCode;
    }
}

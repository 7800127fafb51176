package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class ChatTxtColor implements Serializable {

    public static class ColorList implements Serializable {
    }
}

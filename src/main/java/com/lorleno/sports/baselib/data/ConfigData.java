package com.lorleno.sports.baselib.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class ConfigData implements Serializable {
    public String value;
}

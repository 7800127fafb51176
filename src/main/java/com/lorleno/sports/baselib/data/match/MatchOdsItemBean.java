package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MatchOdsItemBean implements Serializable {
    private String active;
    private String ovalue;
    public String ovalue0Slash;
    private String valueForType1;
    private String valueForType2;
    private String value0ForType2;
    private String value0ForType1;
    private String ovalue0;

    public String getActive() {
        return active;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getOvalue0() {
        return ovalue0;
    }
}

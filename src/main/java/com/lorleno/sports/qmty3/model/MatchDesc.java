package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class MatchDesc {
    private String desc0;
    private String desc1;
    private String desc2;
    private String desc3;

    public String getDesc0() {
        return desc0;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getDesc3() {
        return desc3;
    }
}

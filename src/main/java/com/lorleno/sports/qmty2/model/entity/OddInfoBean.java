package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class OddInfoBean {
    private String ovalue;
    private String ovalueNum;
    private String typeId;
    private String valueForType1;
    private String valueForType2;
    private String valueForTypeX;

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalueNum() {
        return ovalueNum;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }
}

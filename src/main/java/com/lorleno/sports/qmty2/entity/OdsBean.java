package com.lorleno.sports.qmty2.entity;

/** Gson bean; holds only the members its callers use. */
public class OdsBean {
    private float ovalue0Num;
    private float ovalueNum;
    private int typeId;
    private String value0ForType1;
    private String value0ForType2;
    private String value0ForTypeX;
    private String valueForType1;
    private String valueForType2;
    private String valueForTypeX;

    public float getOvalue0Num() {
        return ovalue0Num;
    }

    public float getOvalueNum() {
        return ovalueNum;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }

    public String getValue0ForTypeX() {
        return value0ForTypeX;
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

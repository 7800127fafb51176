package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class MatchIntegralStage {
    private int id;
    private String nameEn;
    private String nameZh;
    private String partId;
    private String partNameEn;
    private String partNameZh;

    public int getId() {
        return id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameZh() {
        return nameZh;
    }

    public String getPartId() {
        return partId;
    }

    public String getPartNameEn() {
        return partNameEn;
    }

    public String getPartNameZh() {
        return partNameZh;
    }
}

package com.lorleno.sports.baselib.api.data;

/** A region (confederation) of a world ranking and how many teams it ranks; cnName is its shown name. */
public class SelectItem {
    public String confederation;
    public int size;
    public String cnName;

    public String getConfederation() {
        return confederation;
    }

    public int getSize() {
        return size;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }
}

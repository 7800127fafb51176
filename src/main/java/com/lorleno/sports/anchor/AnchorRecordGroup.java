package com.lorleno.sports.anchor;

import java.io.Serializable;
import java.util.List;

/**
 * An anchor's recorded lives of one day: the date and its records.
 */
public class AnchorRecordGroup implements Serializable {

    private String date;
    private List<AnchorRecordBean> list;

    public String getDate() {
        return date;
    }

    public List<AnchorRecordBean> getList() {
        return list;
    }
}

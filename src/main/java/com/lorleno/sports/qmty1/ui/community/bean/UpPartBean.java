package com.lorleno.sports.qmty1.ui.community.bean;

import java.io.Serializable;

public class UpPartBean implements Serializable {
    public String etag;
    public int partNumber;

    public String getEtag() {
        return etag;
    }

    public int getPartNumber() {
        return partNumber;
    }
}

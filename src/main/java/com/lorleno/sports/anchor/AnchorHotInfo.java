package com.lorleno.sports.anchor;

import java.io.Serializable;
import java.util.List;

/**
 * A tournament's hot matches with their anchors.
 */
public class AnchorHotInfo implements Serializable {

    private List<AnchorHotInfoItem> list;

    public List<AnchorHotInfoItem> getList() {
        return list;
    }
}

package com.lorleno.sports.baselib.data.live.data.entity;

import com.lorleno.sports.anchor.AnchorInfo;

import java.io.Serializable;
import java.util.List;

/** One page of live anchors. */
public class AnchorResponse implements Serializable {
    private List<AnchorInfo> list;

    public List<AnchorInfo> getList() {
        return list;
    }
}

package com.lorleno.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.List;

/** The VIP levels on sale. */
public class VipConfig implements Serializable {
    private List<VipData> list;

    public List<VipData> getList() {
        return list;
    }
}

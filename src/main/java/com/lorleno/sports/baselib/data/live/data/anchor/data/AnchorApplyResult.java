package com.lorleno.sports.baselib.data.live.data.anchor.data;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class AnchorApplyResult implements Serializable {
    private String reason;
    private String type;
    private String remark;

    public String getReason() {
        return reason;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }
}

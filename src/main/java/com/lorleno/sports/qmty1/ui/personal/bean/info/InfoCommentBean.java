package com.lorleno.sports.qmty1.ui.personal.bean.info;

import java.io.Serializable;

public class InfoCommentBean implements Serializable {
    public String commenId;
    public boolean isLike;

    public String getCommenId() {
        return commenId;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }
}

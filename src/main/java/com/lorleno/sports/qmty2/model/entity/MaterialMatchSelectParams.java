package com.lorleno.sports.qmty2.model.entity;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class MaterialMatchSelectParams implements Serializable {
    private boolean publish;

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }
}

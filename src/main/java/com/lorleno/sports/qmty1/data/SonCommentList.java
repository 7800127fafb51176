package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class SonCommentList implements Serializable {
    public CommitBean parent;
    public CommitBeanList sonComments;

    public CommitBean getParent() {
        return parent;
    }

    public CommitBeanList getSonComments() {
        return sonComments;
    }
}

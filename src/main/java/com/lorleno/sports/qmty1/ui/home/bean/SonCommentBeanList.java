package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

public class SonCommentBeanList implements Serializable {
    public CommentBean sonComments;

    public CommentBean getSonComments() {
        return sonComments;
    }
}

package com.lorleno.sports.qmty1.ui.community.bean;

import java.io.Serializable;

public class DeleteTopicDetial implements Serializable {
    public String topicId;
    public int type;

    public String getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }
    public DeleteTopicDetial(int type, String topicId) {
        this.type = type;
        this.topicId = topicId;
    }
}

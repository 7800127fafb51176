package com.lorleno.sports.qmty1.ui.personal.bean.community;

import com.lorleno.sports.qmty1.data.CommitBean;
import com.lorleno.sports.qmty1.data.CommunityPost;
import java.io.Serializable;

public class ReportAuthorReason implements Serializable {
    public String content;
    public CommitBean entity;
    public String id;
    public String reason;
    public CommunityPost topic;

    public String getContent() {
        return content;
    }

    public CommitBean getEntity() {
        return entity;
    }

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public CommunityPost getTopic() {
        return topic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEntity(CommitBean entity) {
        this.entity = entity;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}

package com.lorleno.sports.user.data;

import java.io.Serializable;

/**
 * One system message of the "my messages" page.
 */
public class MySystemMessageInfo implements Serializable {
    private String content;
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}

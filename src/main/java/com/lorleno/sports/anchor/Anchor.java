package com.lorleno.sports.anchor;

import java.io.Serializable;

/**
 * An anchor online in a room list: who, and the avatar.
 */
public class Anchor implements Serializable {

    private String anchorId;
    private String nickname;
    private String headImageUrl;

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}

package com.lorleno.sports.user.data;

/**
 * An anchor's live room details; the profile screens read the room notice.
 */
public class LiveDetailEntityV2 {
    private String systemDesc;

    public String getSystemDesc() {
        return systemDesc;
    }
}

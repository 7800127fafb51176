package com.lorleno.sports.baselib.data.live;

import java.io.Serializable;

/** Gson bean; holds only the members its callers use. */
public class ChatUserInfo implements Serializable {
    private boolean banDevice;
    private String nickname;
    private boolean banIP;
    private boolean mute;
    private boolean roomAdmin;
    private String userId;
    private boolean muteForever;
    private boolean muteGlobal;
    private boolean kickOut;
    private boolean superAdmin;

    public boolean isBanDevice() {
        return banDevice;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isBanIP() {
        return banIP;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isRoomAdmin() {
        return roomAdmin;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isMuteForever() {
        return muteForever;
    }

    public boolean isMuteGlobal() {
        return muteGlobal;
    }

    public boolean isKickOut() {
        return kickOut;
    }

    public boolean isSuperAdmin() {
        return superAdmin;
    }
}

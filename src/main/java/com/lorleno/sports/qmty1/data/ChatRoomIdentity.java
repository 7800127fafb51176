package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

/** The user's rights in a live room's chat, as the chat rights request returns them. */
public class ChatRoomIdentity implements Serializable {
    private boolean superAdmin;
    private boolean globalAdmin;
    private boolean roomAdmin;

    public boolean isSuperAdmin() {
        return superAdmin;
    }

    public boolean isGlobalAdmin() {
        return globalAdmin;
    }

    public boolean isRoomAdmin() {
        return roomAdmin;
    }
}

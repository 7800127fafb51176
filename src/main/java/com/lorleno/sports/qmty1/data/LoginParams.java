package com.lorleno.sports.qmty1.data;

import java.io.Serializable;

public class LoginParams implements Serializable {
    public String anchorId;
    public int channelType;

    public String getAnchorId() {
        return anchorId;
    }

    public int getChannelType() {
        return channelType;
    }
}

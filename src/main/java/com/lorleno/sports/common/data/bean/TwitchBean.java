package com.lorleno.sports.common.data.bean;

import java.io.Serializable;

/** One Twitch line of an e-sports match's live video: its address and its resolution label. */
public class TwitchBean implements Serializable {
    public String url;
    public String resolution;
}

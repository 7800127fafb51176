package com.lorleno.sports.qmty1.ui.community.bean;

import java.io.Serializable;

/** Tells the autoplay helper that it plays the videos of community post rows. */
public class CommunityPlayInfo implements Serializable {
}

package com.lorleno.sports.qmty1.ui.community.bean;

import java.io.Serializable;

/** Tells the autoplay helper that it plays the video news list and keeps each video's position. */
public class InfoPlayInfoCache implements Serializable {
}

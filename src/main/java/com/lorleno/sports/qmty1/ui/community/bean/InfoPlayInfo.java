package com.lorleno.sports.qmty1.ui.community.bean;

import java.io.Serializable;

/** Tells the autoplay helper that it plays the videos of news rows. */
public class InfoPlayInfo implements Serializable {
}

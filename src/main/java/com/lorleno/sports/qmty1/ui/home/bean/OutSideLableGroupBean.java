package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

/** A group of tags in the tag group picker. */
public class OutSideLableGroupBean implements Serializable {
}

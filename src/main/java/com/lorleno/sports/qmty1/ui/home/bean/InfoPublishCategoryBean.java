package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

/** A category an article or video can be published in. */
public class InfoPublishCategoryBean implements Serializable {
}

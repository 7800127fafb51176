package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;

/** The tags that start with one letter, in the A-Z tag picker. */
public class OutSideIndexLableLetterBean implements Serializable {
}

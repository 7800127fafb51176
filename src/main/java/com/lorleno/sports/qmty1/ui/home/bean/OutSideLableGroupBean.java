package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/** The tag groups of the tag group picker, as the server sends them: each a title and its tags. */
public class OutSideLableGroupBean implements Serializable {
    public List<OutSideIndexListLableLetterBean> list;
}

package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/** The tags of the A-Z tag picker, as the server sends them: one group a first letter. */
public class OutSideIndexLableLetterBean implements Serializable {
    public List<OutSideIndexListLableLetterBean> list;
}

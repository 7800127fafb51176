package com.lorleno.sports.qmty1.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class OutSideIndexListLableLetterBean implements Serializable {
    public List<IndexLableLetterBean> list;
    public String title;

    public List<IndexLableLetterBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Contract for a changeable collection of CusDataBean entries that callers fill, empty and read
 * back as a list.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import com.lorleno.sports.baselib.api.entity.CusDataBean;

import java.util.List;

public interface CusDataSource {
    void addCusData(CusDataBean cusDataBean);

    void removeCusData(CusDataBean cusDataBean);

    void clearData();

    List<CusDataBean> getData();

    boolean hasData();
}

/*
 * No-op CusDataSource that ignores every write and always reports that it holds no data.
 */
package com.lorleno.sports.qmty.ui.detail.fragment;

import com.lorleno.sports.baselib.api.entity.CusDataBean;

import java.util.List;

public class EmptyCusDataSource implements CusDataSource {
    @Override
    public void addCusData(CusDataBean cusDataBean) {

    }

    @Override
    public void removeCusData(CusDataBean cusDataBean) {

    }

    @Override
    public void clearData() {

    }

    @Override
    public List<CusDataBean> getData() {
        // Returns null rather than an empty list, so callers need to check hasData() or null
        // before iterating.
        return null;
    }

    @Override
    public boolean hasData() {
        return false;
    }
}

package com.lorleno.sports.qmty3.model;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MatchIntegralData {
    private List<List<Object>> pvpLineList;
    private List<MatchIntegralPromotion> pvpList;

    public List<List<Object>> getPvpLineList() {
        return pvpLineList;
    }

    public List<MatchIntegralPromotion> getPvpList() {
        return pvpList;
    }

    public void setPvpList(List<MatchIntegralPromotion> pvpList) {
        this.pvpList = pvpList;
    }
}

package com.lorleno.sports.qmty2.model.entity;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MaterialPublishMatchViewModel {
    private MatchInfoBean match;
    private OddInfoBean playOdd;
    private String playType;
    private List<MaterialOddViewModel> selectOdd;

    public MatchInfoBean getMatch() {
        return match;
    }

    public OddInfoBean getPlayOdd() {
        return playOdd;
    }

    public String getPlayType() {
        return playType;
    }

    public List<MaterialOddViewModel> getSelectOdd() {
        return selectOdd;
    }

    public void setSelectOdd(List<MaterialOddViewModel> selectOdd) {
        this.selectOdd = selectOdd;
    }
}

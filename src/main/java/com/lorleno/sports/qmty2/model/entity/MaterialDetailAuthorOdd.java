package com.lorleno.sports.qmty2.model.entity;

import com.lorleno.sports.baselib.data.match.MatchOdsBean;
import com.lorleno.sports.qmty2.entity.OdsBean;

/** Gson bean; holds only the members its callers use. */
public class MaterialDetailAuthorOdd {
    private String bothOds;
    private String bothPtResult;
    private String ods;
    private String prophecyResult;
    private String ptResult;
    private String result;

    public String getBothOds() {
        return bothOds;
    }

    public String getBothPtResult() {
        return bothPtResult;
    }

    public String getOds() {
        return ods;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getPtResult() {
        return ptResult;
    }

    public String getResult() {
        return result;
    }
}

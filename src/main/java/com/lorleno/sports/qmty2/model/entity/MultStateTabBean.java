package com.lorleno.sports.qmty2.model.entity;

/** Gson bean; holds only the members its callers use. */
public class MultStateTabBean {
    private ProphecyOdsVOBean prophecyOdsVOBean;
    private String prophecyResult;
    private String ptResult;
    private String result;

    public ProphecyOdsVOBean getProphecyOdsVOBean() {
        return prophecyOdsVOBean;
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

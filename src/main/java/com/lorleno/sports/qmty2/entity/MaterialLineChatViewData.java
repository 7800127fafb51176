package com.lorleno.sports.qmty2.entity;

import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class MaterialLineChatViewData {
    private List<String> dateList;
    private List<String> responseList;
    private String type;
    private List<String> winList;

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setResponseList(List<String> responseList) {
        this.responseList = responseList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWinList(List<String> winList) {
        this.winList = winList;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public List<String> getResponseList() {
        return responseList;
    }

    public List<String> getWinList() {
        return winList;
    }
}

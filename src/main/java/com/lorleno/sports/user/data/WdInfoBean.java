/*
 * Holds monthly draw quota figures and a level read by Gson, all strings except adWNum, with
 * getters, setters and a field-by-field toString. The fields are public, so code can also set them
 * directly without the setters.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class WdInfoBean {

    @SerializedName("drawQuotaMonth")
    public String drawQuotaMonth;
    @SerializedName("drawTimesMonth")
    public String drawTimesMonth;
    @SerializedName("level")
    public String level;
    /**
     * The field and key are adWAmount, while the accessors are getWdAmount and setWdAmount and
     * toString labels it wdAmount. The JSON key comes only from the annotation value, so that
     * value must stay adWAmount for the key to keep binding.
     */
    @SerializedName("adWAmount")
    public String adWAmount;
    /**
     * adWNum is an int, so an absent key reads as 0, unlike the string fields, which read as null.
     */
    @SerializedName("adWNum")
    public int adWNum;
    @SerializedName("drawRemainingQuotaMonth")
    public String drawRemainingQuotaMonth;

    public String getDrawQuotaMonth() {
        return drawQuotaMonth;
    }

    public String getDrawRemainingQuotaMonth() {
        return drawRemainingQuotaMonth;
    }

    public String getDrawTimesMonth() {
        return drawTimesMonth;
    }

    public String getLevel() {
        return level;
    }

    public String getWdAmount() {
        return adWAmount;
    }

    public int getWdNum() {
        return adWNum;
    }

    public void setDrawQuotaMonth(String drawQuotaMonth) {
        this.drawQuotaMonth = drawQuotaMonth;
    }

    public void setDrawRemainingQuotaMonth(String drawRemainingQuotaMonth) {
        this.drawRemainingQuotaMonth = drawRemainingQuotaMonth;
    }

    public void setDrawTimesMonth(String drawTimesMonth) {
        this.drawTimesMonth = drawTimesMonth;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setWdAmount(String adWAmount) {
        this.adWAmount = adWAmount;
    }

    public void setWdNum(int adWNum) {
        this.adWNum = adWNum;
    }

    @Override
    public String toString() {
        return "WdInfoBean{" +
                "drawQuotaMonth='" + drawQuotaMonth + '\'' +
                ", drawTimesMonth='" + drawTimesMonth + '\'' +
                ", level='" + level + '\'' +
                ", wdAmount='" + adWAmount + '\'' +
                ", wdNum=" + adWNum +
                ", drawRemainingQuotaMonth='" + drawRemainingQuotaMonth + '\'' +
                '}';
    }
}

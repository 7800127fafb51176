/*
 * Gson model pairing an event type with an integer selection flag, compared by value.
 */
package com.lorleno.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SettingData {
    @SerializedName("eventType")
    private int eventType;
    @SerializedName("isSelect")
    private int isSelect;

    public SettingData() {
    }

    public SettingData(int eventType, int isSelect) {
        this.eventType = eventType;
        this.isSelect = isSelect;
    }

    /**
     * equals and hashCode both use exactly eventType and isSelect, so equal objects hash alike.
     * Changing either field through a setter after adding the object to a hash set or using it as
     * a map key makes it unfindable there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // SettingData.
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        SettingData that = (SettingData) o;
        return eventType == that.eventType && isSelect == that.isSelect;
    }

    public int getEventType() {
        return eventType;
    }

    public int getIsSelect() {
        return isSelect;
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventType, isSelect);
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public String toString() {
        return "SettingData{" + "eventType=" + eventType + ", isSelect=" + isSelect + '}';
    }
}

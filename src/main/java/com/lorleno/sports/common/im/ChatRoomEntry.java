/*
 * Value object for one tracked chat room, with Gson names roomId and showImType. The getters
 * normalize: an empty or "null" room id reads as "", and an empty or "null" show type reads as
 * "1". equals and hashCode compare the stored fields.
 */
package com.lorleno.sports.common.im;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ChatRoomEntry {
    @SerializedName("roomId")
    private String roomId;

    @SerializedName("showImType")
    private String showImType;

    public ChatRoomEntry(String roomId, String showImType) {
        this.roomId = roomId;
        this.showImType = showImType;
     }

    public String getRoomId() {
        if (TextUtils.isEmpty(this.roomId) || "null".equalsIgnoreCase(this.roomId)){
            return "";
        }
        return roomId;
    }

    public String getShowImType() {
        // Unlike getRoomId, this writes the default "1" back into the field, so equals and
        // hashCode see "1" from then on.
        if (TextUtils.isEmpty(this.showImType) || "null".equalsIgnoreCase(this.showImType)){
            showImType = "1";
        }
        return showImType;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatRoomEntry entry = (ChatRoomEntry) o;
        return Objects.equals(roomId, entry.roomId) && Objects.equals(showImType, entry.showImType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(roomId, showImType);
    }

}

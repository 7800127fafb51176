/*
 * Carries the answer about a nickname change as read by Gson: a prompt text and a flag that
 * reports whether the nickname was updated.
 */
package com.lorleno.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class UserNameAlterData {
    @SerializedName("updateNicknamePrompt")
    private String updateNicknamePrompt;
    @SerializedName("updatedNickname")
    private boolean updatedNickname;

    public String getUpdateNicknamePrompt() {
        return updateNicknamePrompt;
    }

    public boolean isUpdatedNickname() {
        return updatedNickname;
    }

    public void setUpdateNicknamePrompt(String updateNicknamePrompt) {
        this.updateNicknamePrompt = updateNicknamePrompt;
    }

    public void setUpdatedNickname(boolean updatedNickname) {
        this.updatedNickname = updatedNickname;
    }
}

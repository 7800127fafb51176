package com.lorleno.sports.user.data;

/**
 * The KEY_UpdateUserInfo bus event: which profile field changed (1 nickname, 2 mobile, 4 avatar,
 * 6 password, 7 description) and its new value.
 */
public class UpdateUserInfo {
    private final int type;
    private final String mobile;
    private final String areaNo;
    private final String nickname;
    private final String avatar;
    private final String desc;

    public UpdateUserInfo(int type, String mobile, String areaNo, String nickname, String avatar, String desc) {
        this.type = type;
        this.mobile = mobile;
        this.areaNo = areaNo;
        this.nickname = nickname;
        this.avatar = avatar;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }
}

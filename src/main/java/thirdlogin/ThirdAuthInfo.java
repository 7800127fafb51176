package thirdlogin;

/**
 * What a third-party sign-in hands back: the authorisation code, the user's open id on that
 * platform, and the avatar and nickname it shares.
 */
public class ThirdAuthInfo {
    private final String code;
    private final String openId;
    private final String headImg;
    private final String nickName;

    public ThirdAuthInfo(String code, String openId, String headImg, String nickName) {
        this.code = code;
        this.openId = openId;
        this.headImg = headImg;
        this.nickName = nickName;
    }

    public String getCode() {
        return code;
    }

    public String getOpenId() {
        return openId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }
}

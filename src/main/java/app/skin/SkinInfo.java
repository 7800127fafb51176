/*
 * Plain data record for one skin entry, which SkinManager turns to and from JSON to save the
 * chosen skin. isOpen starts true and isDefault and isLocal start false; toString prints all
 * fields except those last two.
 */
package app.skin;

public class SkinInfo {
    public int skinId;
    public String skinName;
    public String skinSwitch;
    public String showName;
    public String skinType;
    public String skinUrl;
    /**
     * SkinManager flips this to switch the skin off or on and then saves the whole record again.
     */
    public boolean isOpen = true;
    public int clientType;
    public String createdDate;
    public String createdBy;
    public String lastModifiedDate;
    public String lastModifiedBy;
    public boolean isDefault = false;
    public boolean isLocal = false;

    @Override
    public String toString() {
        return "SkinInfo{" +
                "id=" + skinId +
                ", skinName='" + skinName + '\'' +
                ", skinSwitch='" + skinSwitch + '\'' +
                ", showName='" + showName + '\'' +
                ", skinType='" + skinType + '\'' +
                ", skinUrl='" + skinUrl + '\'' +
                ", isOpen=" + isOpen +
                ", clientType=" + clientType +
                ", createdDate='" + createdDate + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", lastModifiedDate='" + lastModifiedDate + '\'' +
                ", lastModifiedBy='" + lastModifiedBy + '\'' +
                '}';
    }
}

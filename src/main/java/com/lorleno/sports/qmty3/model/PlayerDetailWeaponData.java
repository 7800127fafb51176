package com.lorleno.sports.qmty3.model;

/** Gson bean; holds only the members its callers use. */
public class PlayerDetailWeaponData {
    private int itemType;
    public String killCount;
    public String killRate;
    public String weaponLogo;
    public String weaponName;

    public int getItemType() {
        return itemType;
    }
}

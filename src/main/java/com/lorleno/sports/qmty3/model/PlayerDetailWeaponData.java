package com.lorleno.sports.qmty3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Gson bean; holds only the members its callers use. */
public class PlayerDetailWeaponData implements MultiItemEntity {
    private int itemType;
    public String killCount;
    public String killRate;
    public String weaponLogo;
    public String weaponName;

    public PlayerDetailWeaponData() {
    }

    public PlayerDetailWeaponData(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

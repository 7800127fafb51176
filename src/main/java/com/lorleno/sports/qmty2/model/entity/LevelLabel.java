package com.lorleno.sports.qmty2.model.entity;

import res.DrawableRes;

/** The level badge of an author, by the server's code ("1" is the highest); other codes are none. */
public enum LevelLabel {
    FIRST("1", "金牌专家", DrawableRes.ic_rank_first),
    SECOND("2", "银牌专家", DrawableRes.ic_rank_second),
    THIRD("3", "铜牌专家", DrawableRes.ic_rank_third),
    NORMAL("", "专家", DrawableRes.ic_rank_other);

    private final String code;
    private final String name;
    private final int icon;

    LevelLabel(String code, String name, int icon) {
        this.code = code;
        this.name = name;
        this.icon = icon;
    }

    public static LevelLabel getLevel(String code) {
        for (LevelLabel label : values()) {
            if (label.code.equals(code)) {
                return label;
            }
        }
        return NORMAL;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}

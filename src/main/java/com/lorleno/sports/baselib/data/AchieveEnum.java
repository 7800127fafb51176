/*
 * Maps numeric achievement codes to constants with display text, and uses INVALID as the fallback
 * for codes it does not know.
 */
package com.lorleno.sports.baselib.data;

public enum AchieveEnum {
    INVALID(0, ""),
    FIRST_BLOOD(1, "一血"),
    TEN_KILL(2, "十杀"),
    FIRST_TOWER(3, "一塔"),
    FIRST_ROSHAN(4, "首肉山"),
    SMALL_WIN(5, "小局胜利"),
    WHOLE_WIN(6, "全场胜利"),
    FIRST_ROUND_WIN(7, "首轮胜利"),
    SIXTEEN_ROUND_WIN(8, "16轮胜利"),
    FIRST_FIVE_ROUND(9, "先赢5轮"),
    FIRST_TEN_ROUND(10, "先赢10轮"),
    FIVE_KILL(11, "五杀"),
    FIRST_NASHOR(12, "首大龙"),
    FIRST_SMALL_DRAGON(13, "首小龙"),
    FIRST_TYRANT(14, "首暴君"),
    FIRST_DOMINATE(15, "首主宰");

    public int code;
    public String desc;

    AchieveEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Linear scan over values(). Codes are distinct, so at most one constant matches, and an
     * unknown code such as 99 yields INVALID's description rather than null.
     */
    public static String getDesc(int code) {
        AchieveEnum[] enums = AchieveEnum.values();
        for (AchieveEnum achieveEnum : enums) {
            if (achieveEnum.code == code)
                return achieveEnum.desc;
        }
        return INVALID.desc;
    }

    /**
     * Same scan, but it returns the constant: 12 gives FIRST_NASHOR and 99 gives INVALID, so
     * callers never receive null.
     */
    public static AchieveEnum typeOfValue(int code) {
        AchieveEnum[] enums = AchieveEnum.values();
        for (AchieveEnum achieveEnum : enums) {
            if (achieveEnum.code == code)
                return achieveEnum;
        }
        return INVALID;
    }

}

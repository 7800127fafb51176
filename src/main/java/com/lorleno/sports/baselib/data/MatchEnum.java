package com.lorleno.sports.baselib.data;

/**
 * Match kinds with their code and title: the e-sports games (codes as the server's match type and
 * sport: CS 101, LOL 102, KOG 103, DOTA2 104, beside football 1 and basketball 2),
 * the football tabs, the sport tabs and the home/away filters of the match library.
 */
public enum MatchEnum {
    DOTA(104, "DOTA2"),
    CS(101, "CS"),
    LOL(102, "英雄联盟"),
    KOG(103, "王者荣耀"),
    ALL_FOOTBALL(0, "全部"),
    HOT_FOOTBALL(5, "热门"),
    SEARCH(-1, "搜索"),
    TENNIS_BALL(3, "网球"),
    BASE_BALL(5, "棒球"),
    MATCH_FOOTBALL_ALL(0, "全部"),
    MATCH_FOOTBALL_HOST(1, "主场"),
    MATCH_FOOTBALL_AWAY(2, "客场"),
    MATCH_BASKETBALL_ALL(0, "全部"),
    MATCH_BASKETBALL_HOST(1, "主场"),
    MATCH_BASKETBALL_AWAY(2, "客场");

    public final int code;
    public final String desc;

    MatchEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The e-sports game of a match type code; DOTA when the code is unknown. */
    public static MatchEnum typeOfValue(int code) {
        for (MatchEnum game : new MatchEnum[]{DOTA, CS, LOL, KOG}) {
            if (game.code == code) {
                return game;
            }
        }
        return DOTA;
    }
}

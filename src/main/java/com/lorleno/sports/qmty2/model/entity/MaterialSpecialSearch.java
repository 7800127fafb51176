package com.lorleno.sports.qmty2.model.entity;

/** A searched expert name: a history entry or a hot search. */
public class MaterialSpecialSearch {
    private String nickname;

    public MaterialSpecialSearch(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}

package com.lorleno.sports.qmty2.model.entity;

import res.DrawableRes;

/** The platform badge of an author, by the server's code (1 to 3); other codes are a plain author. */
public enum PlatformLabel {
    OFFICIAL(1, "官方认证"),
    EXPERT(2, "特约专家"),
    SIGNED(3, "签约作者"),
    AUTHOR(0, "认证作者");

    private final int code;
    private final String name;

    PlatformLabel(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static PlatformLabel getPlatform(int code) {
        for (PlatformLabel label : values()) {
            if (label.code == code) {
                return label;
            }
        }
        return AUTHOR;
    }

    public int getIcon() {
        return DrawableRes.ic_auth_passed;
    }

    public String getName() {
        return name;
    }
}

package com.lorleno.sports.baselib.api.data;

/** A bar of a league season's charts: its label (name), its value and the text shown on it (desc). */
public class MatchLibInfoBarStatItem {
    public String name;
    public String value;
    public String desc;

    public String getName() { return name; }
    public String getValue() { return value; }
    public String getDesc() { return desc; }
}

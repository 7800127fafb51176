package com.lorleno.sports.baselib.entity;

/**
 * The main screen's tabs by the role a task points at; the main screen matches a task event's
 * type against the tab names, so these are the tabs themselves. Community posts live under the
 * information tab, live rooms under the anchor tab.
 */
public final class MainTab {

    public static final com.lorleno.sports1.app.entity.MainTab MATCH = com.lorleno.sports1.app.entity.MainTab.match;
    public static final com.lorleno.sports1.app.entity.MainTab INFO = com.lorleno.sports1.app.entity.MainTab.news;
    public static final com.lorleno.sports1.app.entity.MainTab COMMU = com.lorleno.sports1.app.entity.MainTab.news;
    public static final com.lorleno.sports1.app.entity.MainTab LIVE = com.lorleno.sports1.app.entity.MainTab.anchor;

    private MainTab() {
    }
}

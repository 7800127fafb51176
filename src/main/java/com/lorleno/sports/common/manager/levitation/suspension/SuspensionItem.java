package com.lorleno.sports.common.manager.levitation.suspension;

/**
 * A page kept in the floating list: its id (news, topic, match or URL), icon, title, kind (type;
 * see TopDetailActivity.openItem), extra data for URL items, and the time it was added, which
 * orders the list.
 */
public class SuspensionItem {
    public String id;
    public String icon;
    public String title;
    public int type;
    public long sortOrder;
    public String extra;

    public SuspensionItem(String id, String icon, String title, int type, long sortOrder) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.type = type;
        this.sortOrder = sortOrder;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getType() {
        return type;
    }
}

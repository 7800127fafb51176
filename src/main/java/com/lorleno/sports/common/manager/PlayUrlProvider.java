package com.lorleno.sports.common.manager;

import com.lorleno.sports.common.data.bean.RangeL;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stream addresses of a live room by definition ("原画质", "高清", ...). "自动" picks the best
 * definition that the measured download speed (KB/s, see ProgressTimer) carries.
 */
public abstract class PlayUrlProvider {

    public static final String AUTO = "自动";
    public static final String ORIGINAL = "原画质";
    public static final String HIGH = "高清";
    public static final String STANDARD = "标清";

    /** Download speed each definition needs, KB/s: from x up (y is open-ended). */
    private static final Map<String, RangeL> RANGES = new LinkedHashMap<>();

    static {
        RANGES.put(ORIGINAL, new RangeL(400, Long.MAX_VALUE));
        RANGES.put(HIGH, new RangeL(200, Long.MAX_VALUE));
        RANGES.put(STANDARD, new RangeL(0, Long.MAX_VALUE));
    }

    protected final Map<String, String> urls = new LinkedHashMap<>();
    private long speed = -1;

    /** Reads the room's play address into urls. */
    public abstract void setPlayAddr(String playAddr);

    /** The speed a definition needs, or null for "自动" and unknown names. */
    public static RangeL getRange(String definition) {
        return definition == null ? null : RANGES.get(definition);
    }

    public void updateSpeed(long kbPerSecond) {
        speed = kbPerSecond;
    }

    /** A further address (e.g. a high-definition copy), which becomes the default. */
    public void addUrl(String url) {
        urls.put(HIGH, url);
    }

    public String getUrl(String definition) {
        if (!AUTO.equals(definition)) {
            String url = urls.get(definition);
            return url == null ? "" : url;
        }
        for (Map.Entry<String, RangeL> range : RANGES.entrySet()) {
            String url = urls.get(range.getKey());
            if (url != null && (speed < 0 || speed >= range.getValue().x)) {
                return url;
            }
        }
        return getDefaultUrl();
    }

    /** High definition when there is one, else the original, else whatever is known. */
    public String getDefaultUrl() {
        if (urls.containsKey(HIGH)) {
            return urls.get(HIGH);
        }
        if (urls.containsKey(ORIGINAL)) {
            return urls.get(ORIGINAL);
        }
        return urls.isEmpty() ? "" : urls.values().iterator().next();
    }

    public String getDefinitionName(String url) {
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            if (entry.getValue().equals(url)) {
                return entry.getKey();
            }
        }
        return "";
    }

    /** "自动" first when there is a choice, then the known definitions. */
    public List<String> getDefinitionList() {
        List<String> list = new ArrayList<>();
        if (urls.size() > 1) {
            list.add(AUTO);
        }
        list.addAll(urls.keySet());
        return list;
    }
}

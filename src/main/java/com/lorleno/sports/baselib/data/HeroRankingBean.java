package com.lorleno.sports.baselib.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One hero's line of the e-sports hero ranking table: counts, and rates as fractions (0.52 is 52%).
 * The table's left column is the hero (getLeftItem), its header the column titles (getTitleList)
 * and its cells the values (getRowList), in the same column order as the screens sort by.
 */
public class HeroRankingBean implements Serializable {
    public String heroName;
    public String heroImg;
    public int matchCount;
    public float adWR;
    public float useRate;
    public int banCount;
    public float banRate;
    public float kda;
    public float firstBloodRate;
    public float firstTowerRate;
    public float fiveKillRate;
    public float tenKillRate;

    /** One cell: its text, and an image for the hero cell. */
    public static class DataItem implements Serializable {
        public String text;
        public String icon;

        public DataItem(String text, String icon) {
            this.text = text;
            this.icon = icon;
        }
    }

    /** Column titles, the same columns for every game. */
    public static List<DataItem> getTitleList(boolean kog, boolean sortable) {
        List<String> titles = Arrays.asList("场次", "胜率", "出场率", "禁用", "禁用率", "KDA", "一血率",
                "一塔率", "五杀率", "十杀率");
        List<DataItem> items = new ArrayList<>();
        for (String title : titles) {
            items.add(new DataItem(title, null));
        }
        return items;
    }

    public List<DataItem> getRowList(boolean kog, boolean sortable) {
        List<DataItem> row = new ArrayList<>();
        row.add(new DataItem(String.valueOf(matchCount), null));
        row.add(percent(adWR));
        row.add(percent(useRate));
        row.add(new DataItem(String.valueOf(banCount), null));
        row.add(percent(banRate));
        row.add(new DataItem(String.format(Locale.US, "%.1f", kda), null));
        row.add(percent(firstBloodRate));
        row.add(percent(firstTowerRate));
        row.add(percent(fiveKillRate));
        row.add(percent(tenKillRate));
        return row;
    }

    public DataItem getLeftItem() {
        return new DataItem(heroName, heroImg);
    }

    private static DataItem percent(float rate) {
        return new DataItem(String.format(Locale.US, "%.1f%%", rate * 100), null);
    }
}

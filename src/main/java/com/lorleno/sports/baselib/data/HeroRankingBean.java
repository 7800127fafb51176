package com.lorleno.sports.baselib.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One hero's line of the e-sports hero ranking table: counts, and rates as fractions (0.52 is 52%).
 * The table's left column is the hero (getLeftItem), its header the column titles (getTitleList)
 * and its cells the values (getRowList), in the same column order as the screens sort by. The
 * ranking page shows the first ten columns; the team data page also play time and kills, assists
 * and deaths per round.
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
    public float ptime;
    public float kpr;
    public float apr;
    public float dpr;

    /** One cell: its text, and an image for the hero cell. */
    public static class DataItem implements Serializable {
        public String text;
        public String icon;

        public DataItem(String text, String icon) {
            this.text = text;
            this.icon = icon;
        }
    }

    /** Column titles, the same for every game; rankingOnly leaves out the team page's last four. */
    public static List<DataItem> getTitleList(boolean kog, boolean rankingOnly) {
        List<String> titles = new ArrayList<>(Arrays.asList("场次", "胜率", "出场率", "禁用", "禁用率", "KDA", "一血率",
                "一塔率", "五杀率", "十杀率"));
        if (!rankingOnly) {
            titles.addAll(Arrays.asList("时长", "场均击杀", "场均助攻", "场均死亡"));
        }
        List<DataItem> items = new ArrayList<>();
        for (String title : titles) {
            items.add(new DataItem(title, null));
        }
        return items;
    }

    public List<DataItem> getRowList(boolean kog, boolean rankingOnly) {
        List<DataItem> row = new ArrayList<>();
        row.add(new DataItem(String.valueOf(matchCount), null));
        row.add(percent(adWR));
        row.add(percent(useRate));
        row.add(new DataItem(String.valueOf(banCount), null));
        row.add(percent(banRate));
        row.add(decimal(kda));
        row.add(percent(firstBloodRate));
        row.add(percent(firstTowerRate));
        row.add(percent(fiveKillRate));
        row.add(percent(tenKillRate));
        if (!rankingOnly) {
            row.add(decimal(ptime));
            row.add(decimal(kpr));
            row.add(decimal(apr));
            row.add(decimal(dpr));
        }
        return row;
    }

    public DataItem getLeftItem() {
        return new DataItem(heroName, heroImg);
    }

    private static DataItem decimal(float value) {
        return new DataItem(String.format(Locale.US, "%.1f", value), null);
    }

    private static DataItem percent(float rate) {
        return new DataItem(String.format(Locale.US, "%.1f%%", rate * 100), null);
    }
}

package com.lorleno.sports.qmty.ui.j.adapter;

import android.content.Context;

import com.lorleno.sports.qmty.data.MatchIndex;

import java.util.ArrayList;
import java.util.List;

import text.TitleTextItem;

/**
 * Football odds detail: handicap (1) and corners (9) and totals (2) as host or over price, line,
 * guest or under price; 1X2 (3) as home, draw, away prices.
 */
public class FBIndexDetailStrategy extends IndexDetailStrategy {

    public FBIndexDetailStrategy(Context context, String odsType, boolean withTrend, long matchTime) {
        super(context, odsType, withTrend, matchTime);
    }

    @Override
    public List<TitleTextItem> getHeadTitle() {
        switch (type) {
            case 2:
                return titles("大球", "盘口", "小球");
            case 3:
                return titles("主胜", "和局", "客胜");
            case 9:
                return titles("大", "角球", "小");
            default:
                return titles("主队", "盘口", "客队");
        }
    }

    @Override
    public List<String> getValue(MatchIndex item, MatchIndex next) {
        if (type != 3) {
            return lineRow(item, next);
        }
        List<String> texts = new ArrayList<>();
        texts.add(price(item.getValueForType1(), next.getValueForType1()));
        texts.add(price(item.getValueForTypeX(), next.getValueForTypeX()));
        texts.add(price(item.getValueForType2(), next.getValueForType2()));
        return texts;
    }
}

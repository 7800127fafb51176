package com.lorleno.sports.qmty.ui.j.adapter;

import android.content.Context;

import com.lorleno.sports.qmty.data.MatchIndex;

import java.util.ArrayList;
import java.util.List;

import text.TitleTextItem;

/**
 * Basketball odds detail: handicap (1) and total points (3) as host or over price, line, guest or
 * under price; win/lose (2) as home and away prices.
 */
public class BBIndexDetailStrategy extends IndexDetailStrategy {

    public BBIndexDetailStrategy(Context context, String odsType, boolean withTrend, long matchTime) {
        super(context, odsType, withTrend, matchTime);
    }

    @Override
    public List<TitleTextItem> getHeadTitle() {
        switch (type) {
            case 2:
                return titles("主胜", "客胜");
            case 3:
                return titles("大分", "总分", "小分");
            default:
                return titles("主队", "让分", "客队");
        }
    }

    @Override
    public List<String> getValue(MatchIndex item, MatchIndex next) {
        if (type != 2) {
            return lineRow(item, next);
        }
        List<String> texts = new ArrayList<>();
        texts.add(price(item.getValueForType1(), next.getValueForType1()));
        texts.add(price(item.getValueForType2(), next.getValueForType2()));
        return texts;
    }
}

package com.lorleno.sports.qmty.ui.j.adapter;

import android.content.Context;

import com.lorleno.sports.qmty.data.MatchIndex;

import java.util.ArrayList;
import java.util.List;

import odds.OddsTypeUtil;

/**
 * The handicap-style (Asian) odds of a match, one book a row: the book's name, then up to
 * columnCount of: host price, line, guest price now, and the same at opening. Its colours: a value
 * that rose since the opening value is red, one that fell is green, an unchanged or unreadable one
 * keeps the text colour.
 */
public class YPanAdapter extends EuropeanIndexAdpater {

    static final int COLOR_UP = 0xFFE94B4B;
    static final int COLOR_DOWN = 0xFF21B573;
    static final int COLOR_SAME = 0xFF333333;

    private final int columnCount;

    public YPanAdapter(Context context, int indexType, int columnCount) {
        super(context, indexType);
        this.columnCount = columnCount;
    }

    @Override
    protected List<String> texts(MatchIndex index) {
        List<String> values = new ArrayList<>();
        values.add(OddsTypeUtil.formatOdds(index.getValueForType1()));
        values.add(OddsTypeUtil.formatValue(index.getOvalueSlash()));
        values.add(OddsTypeUtil.formatOdds(index.getValueForType2()));
        values.add(OddsTypeUtil.formatOdds(index.getValue0ForType1()));
        values.add(OddsTypeUtil.formatValue(index.getOvalue0Slash()));
        values.add(OddsTypeUtil.formatOdds(index.getValue0ForType2()));
        List<String> texts = new ArrayList<>();
        texts.add(index.getBookName());
        texts.addAll(values.subList(0, Math.max(1, Math.min(columnCount, values.size()))));
        return texts;
    }

    public static int getColor(double opening, double now) {
        if (now > opening) {
            return COLOR_UP;
        }
        return now < opening ? COLOR_DOWN : COLOR_SAME;
    }

    public static int getColor(String opening, String now) {
        try {
            return getColor(Double.parseDouble(opening), Double.parseDouble(now));
        } catch (NumberFormatException | NullPointerException e) {
            return COLOR_SAME;
        }
    }

    /** The handicap line's colour: a line moves up or down like an odds value. */
    public static int getRateColor(double opening, double now) {
        return getColor(opening, now);
    }
}

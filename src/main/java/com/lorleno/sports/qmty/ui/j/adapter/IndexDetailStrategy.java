package com.lorleno.sports.qmty.ui.j.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lorleno.sports.qmty.data.MatchIndex;

import java.util.ArrayList;
import java.util.List;

import odds.OddsTypeUtil;
import text.TitleTextItem;

/**
 * What the odds detail of one book shows for an odds type: the column titles and, per row, the
 * column texts. The odds type is the first id of the odds type string, a half-time id counting as
 * its full-match type. With withTrend, each price is followed by an arrow when it rose or fell
 * against the row below it (the earlier one).
 */
public abstract class IndexDetailStrategy {
    protected final Context context;
    protected final int type;
    protected final boolean withTrend;
    protected final long matchTime;

    public IndexDetailStrategy(Context context, String odsType, boolean withTrend, long matchTime) {
        this.context = context;
        this.type = typeOf(odsType);
        this.withTrend = withTrend;
        this.matchTime = matchTime;
    }

    static int typeOf(String odsType) {
        String first = TextUtils.isEmpty(odsType) ? "1" : odsType.split(",")[0];
        for (int type : new int[]{1, 2, 3, 9}) {
            if (OddsTypeUtil.containsType(first, type)) {
                return type;
            }
        }
        return 1;
    }

    /** The column titles of the type. */
    public abstract List<TitleTextItem> getHeadTitle();

    /** The column texts of one row; next is the row below it (an empty one under the last row). */
    public abstract List<String> getValue(MatchIndex item, MatchIndex next);

    protected static List<TitleTextItem> titles(String... texts) {
        List<TitleTextItem> items = new ArrayList<>();
        for (String text : texts) {
            items.add(new TitleTextItem(text));
        }
        return items;
    }

    /** A price with two decimals, and with withTrend an arrow against the earlier price. */
    protected String price(String now, String earlier) {
        String text = OddsTypeUtil.formatOdds(now);
        if (!withTrend) {
            return text;
        }
        try {
            int change = Double.compare(Double.parseDouble(now), Double.parseDouble(earlier));
            return change > 0 ? text + "\u2191" : change < 0 ? text + "\u2193" : text;
        } catch (NumberFormatException | NullPointerException e) {
            return text;
        }
    }

    /** Host price, line, guest price: the handicap and totals rows. */
    protected List<String> lineRow(MatchIndex item, MatchIndex next) {
        List<String> texts = new ArrayList<>();
        texts.add(price(item.getValueForType1(), next.getValueForType1()));
        texts.add(OddsTypeUtil.formatValue(item.getOvalueSlash()));
        texts.add(price(item.getValueForType2(), next.getValueForType2()));
        return texts;
    }
}

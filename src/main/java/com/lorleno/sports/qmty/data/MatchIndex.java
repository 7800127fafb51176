package com.lorleno.sports.qmty.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One book's odds of a match for one odds type: the line (ovalue, opening ovalue0) and the prices
 * (host, guest, draw; live and opening). Type ids: 1 handicap, 2 totals, 3 1X2, and their
 * half-time ids 121, 128 and 122. The max, average and min rows of a list carry their flags.
 */
public class MatchIndex implements Serializable {
    public String matchId;
    public String bookId;
    public String bookName;
    public String typeId;
    public String ovalue;
    public String ovalue0;
    public String value2;
    public String valueForType1;
    public String valueForType2;
    public String valueForTypeX;
    public String value0ForType1;
    public String value0ForType2;
    public String value0ForTypeX;
    public int homeOdsChange;
    public int drawOdsChange;
    public int awayOdsChange;
    public boolean live;
    public boolean isSelected;
    public boolean showIcon;
    public boolean maxBookId;
    public boolean avgBookId;
    public boolean minBookId;
    /** Set on the row just before the first in-play row of an odds detail list. */
    public boolean fisertJS;
    /** Set while a changed column of the odds list flashes (line, host price, guest price), until startTime. */
    public boolean flashing1, flashing2, flashing3;
    public long startTime;

    public String getMatchId() {
        return matchId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getTypeId() {
        return typeId;
    }

    /** The type id to ask the detail for: the half-time id when half is set. */
    public String getTypeId4Query(boolean half) {
        if (!half) {
            return typeId;
        }
        if ("1".equals(typeId)) {
            return "121";
        } else if ("2".equals(typeId)) {
            return "128";
        } else if ("3".equals(typeId)) {
            return "122";
        }
        return typeId;
    }

    public String getOvalue() {
        return ovalue;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public String getOvalue0() {
        return ovalue0;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public double getOvalueNum() {
        return toNumber(ovalue);
    }

    public double getOvalue0Num() {
        return toNumber(ovalue0);
    }

    /** The line with a quarter shown as its two halves, e.g. 0.25 as "0/0.5", -0.75 as "-0.5/1". */
    public String getOvalueSlash() {
        return slash(ovalue);
    }

    public String getOvalue0Slash() {
        return slash(ovalue0);
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }

    public String getValueForType1ForEurope() {
        return TextUtils.isEmpty(valueForType1) ? value0ForType1 : valueForType1;
    }

    public String getValueForType2ForEurope() {
        return TextUtils.isEmpty(valueForType2) ? value0ForType2 : valueForType2;
    }

    public int getHomeOdsChange() {
        return homeOdsChange;
    }

    public int getDrawOdsChange() {
        return drawOdsChange;
    }

    public int getAwayOdsChange() {
        return awayOdsChange;
    }

    /** Marks each odds as risen (1), fallen (-1) or unchanged (0) since the previous item of this type. */
    public void doJiChange(MatchIndex previous) {
        homeOdsChange = compareOdds(valueForType1, previous.valueForType1);
        drawOdsChange = compareOdds(valueForTypeX, previous.valueForTypeX);
        awayOdsChange = compareOdds(valueForType2, previous.valueForType2);
    }

    private static int compareOdds(String now, String before) {
        try {
            return Integer.signum(Double.compare(Double.parseDouble(now), Double.parseDouble(before)));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public boolean isMaxBookId() {
        return maxBookId;
    }

    public boolean isAvgBookId() {
        return avgBookId;
    }

    public boolean isMinBookId() {
        return minBookId;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setFisertJS(boolean fisertJS) {
        this.fisertJS = fisertJS;
    }

    static double toNumber(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String slash(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        BigDecimal line;
        try {
            line = new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return value;
        }
        BigDecimal quarter = new BigDecimal("0.25");
        BigDecimal abs = line.abs();
        if (abs.remainder(new BigDecimal("0.5")).compareTo(quarter) != 0) {
            return value;
        }
        String sign = line.signum() < 0 ? "-" : "";
        BigDecimal low = abs.subtract(quarter).stripTrailingZeros();
        BigDecimal high = abs.add(quarter).stripTrailingZeros();
        return sign + low.toPlainString() + "/" + high.toPlainString();
    }
}

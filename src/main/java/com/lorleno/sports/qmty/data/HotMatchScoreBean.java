package com.lorleno.sports.qmty.data;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A row of the hot-match and match-search lists. Matches with an animation feed are shown by the
 * animation row (type 11), the others by the score row (type 1). getMatchDate is the day the
 * sticky date headers group by.
 */
public class HotMatchScoreBean implements MultiItemEntity {
    public MatchScheduleListItemBean match;

    public HotMatchScoreBean(MatchScheduleListItemBean match) {
        this.match = match;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    /** The start time (millis), 0 without a match. */
    public long getMatchTime() {
        return match == null ? 0L : match.matchTime;
    }

    /** yyyy-MM-dd of the start time (millis); "" when it is not a number. */
    public String getMatchDate() {
        try {
            long time = Long.parseLong(String.valueOf(match.matchTime).trim());
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    @Override
    public int getItemType() {
        return match != null && !TextUtils.isEmpty(match.animUrl) ? 11 : 1;
    }
}

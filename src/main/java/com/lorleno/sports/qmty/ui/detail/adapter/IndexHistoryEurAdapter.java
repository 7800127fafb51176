/*
 * Fills each list row with one history item: match date, league name, two team names, a host-guest
 * score, three formatted odds values and a striped background. The constructor's type is the only
 * state and steers convert: type 2 shows the guest team on the left, and only type 1 colors the
 * score by result. The private helpers build the score text and its color once per row.
 */
package com.lorleno.sports.qmty.ui.detail.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import odds.OddsTypeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ContextUtils;
import com.lorleno.sports.baselib.utils.DateUtils2;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.qmty.data.IndexHistoryItem;

import java.util.ArrayList;

import skin.ResourceUtils;

import zd.ColorRes2;
import zd.IdRes2;
import zd.LayoutRes2;

public class IndexHistoryEurAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    /**
     * Set once in the constructor; values other than 1 and 2 give the host-left layout with the
     * neutral score color.
     */
    private int adapterType;

    public IndexHistoryEurAdapter(int type) {
        super(LayoutRes2.item_history_r2, new ArrayList<>());
        adapterType = type;
    }

    // Returns the default for empty input, otherwise the value normalized as a float when it parses.
    private String valueOrDefault(String value, String defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // A numeric string is re-printed through Float, so "3" becomes "3.0"; text that fails
            // to parse is returned unchanged.
            value = String.valueOf(Float.parseFloat(value));
        } catch (Exception ignored) {

        }
        return value;
    }

    private SpannableStringBuilder buildScoreText(IndexHistoryItem item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A missing score falls back to "0", so a row with neither score reads "0-0" rather than
        // blank.
        String hostScore = valueOrDefault(item.getHostTeamScore(), "0");
        String guestScore = valueOrDefault(item.getGuestTeamScore(), "0");
        builder.append(hostScore + "-" + guestScore);
        return builder;
    }

    // Only type 1 colors the score by the host's win, loss or draw.
    private int scoreColor(IndexHistoryItem item) {
        if (adapterType == 1) {
            // A score that cannot be parsed becomes -1, fails the check below and keeps the
            // neutral color; for example "2" and "1" give the host-win color, "1" and "1" the draw
            // color.
            int hostScore = NumberUtils.parseInt(item.getHostTeamScore(), -1);
            int guestScore = NumberUtils.parseInt(item.getGuestTeamScore(), -1);
            if (hostScore >= 0 && guestScore >= 0) {
                if (hostScore > guestScore) {
                    return 0xFFFF0505;
                }
                if (hostScore < guestScore) {
                    return 0xFF4185FF;
                }
                return 0xFF009900;
            }
        }
        return 0xFF333333;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        helper.setText(IdRes2.tv_date, DateUtils2.format(NumberUtils.parseLong(item.getMatchTime()), "yy/MM/dd"));
        helper.setText(IdRes2.tv_cup_name, item.getLeagueName());
        // For type 2 the names swap sides, while the score text and its color stay in host-guest
        // order.
        String leftTeam = adapterType == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String rightTeam = adapterType == 2 ? item.getHostTeamName() : item.getGuestTeamName();
        helper.setText(IdRes2.tv_left_team, StringUtils.truncate(leftTeam, 4));
        helper.setText(IdRes2.tv_score, buildScoreText(item));
        helper.setText(IdRes2.tv_right_team, StringUtils.truncate(rightTeam, 4));
        helper.setTextColor(IdRes2.tv_score, scoreColor(item));
        helper.setText(IdRes2.tv_yapan_home, OddsTypeUtil.formatOdds(item.getOvalueForType1()));
        helper.setText(IdRes2.tv_yapan_away, OddsTypeUtil.formatOdds(item.getOvalueForType2()));
        helper.setText(IdRes2.tv_yapan_center, OddsTypeUtil.formatOdds(item.getOvalueForTypeX()));
        // Even positions take one skin color and odd positions the other, so rows 0, 2 and 4 share
        // a background.
        helper.itemView.setBackgroundColor(ResourceUtils.getColor(ContextUtils.getContext(),
                position % 2 == 0 ? ColorRes2.skin_f6f7f9_14ffffff : ColorRes2.skin_white_transparent));
    }
}

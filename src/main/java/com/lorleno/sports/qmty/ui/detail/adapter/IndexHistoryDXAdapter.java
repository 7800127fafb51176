/*
 * Binds a list of past matches showing the date, league, two shortened team names, the score, an
 * odds value and a colored result. displayType, fixed at construction, decides which team's name
 * goes in the left column and whether the score is colored by match outcome. Rows alternate
 * between two skin background colors by position.
 */
package com.lorleno.sports.qmty.ui.detail.adapter;

import app.network.AppConfig;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ContextHolder;
import com.lorleno.sports.baselib.utils.DateUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.qmty.data.IndexHistoryItem;

import java.util.ArrayList;

import odds.OddsTypeUtil;

import skin.SkinResources;

import span.SpanUtils;

import res.Colors;
import res.Ids;
import res.Layouts;

public class IndexHistoryDXAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {
    /**
     * 1 主队，2 客队
     */
    private int displayType;

    public IndexHistoryDXAdapter(int displayType) {
        super(Layouts.match_detail__adapter_index_history_dx, new ArrayList<IndexHistoryItem>());
        this.displayType = displayType;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        // getMatchTime is read as a number through NumberUtils.toLong and shown as yy/MM/dd.
        String matchTime = DateUtils.format(NumberUtils.toLong(item.getMatchTime()), "yy/MM/dd");
        helper.setText(Ids.tv_match_time, matchTime);
        helper.setText(Ids.tv_match_name, item.getLeagueName());

        String hostName;
        String guestName;
        // Only type 2 swaps the names to put the guest team on the left; the score from
        // buildScoreText keeps host-first order. Each name is cut by StringUtils.truncate with a
        // limit of 4.
        if (displayType != 2) {
            hostName = item.getHostTeamName();
            guestName = item.getGuestTeamName();
        } else {
            hostName = item.getGuestTeamName();
            guestName = item.getHostTeamName();
        }

        helper.setText(Ids.tv_host_team_name, StringUtils.truncate(hostName, 4));
        helper.setText(Ids.tv_vs, buildScoreText(item));
        helper.setText(Ids.tv_guest_team_name, StringUtils.truncate(guestName, 4));
        helper.setTextColor(Ids.tv_vs, getScoreColor(item));

        helper.setText(Ids.tv_value, OddsTypeUtil.formatValue(item.getOvalue()));
        helper.setText(Ids.tv_result, buildResultText(item.getResult()));

        helper.itemView.setBackgroundColor(SkinResources.getColor(ContextHolder.getContext(),
                position % 2 == 0 ? Colors.skin_f6f7f9_14ffffff : Colors.skin_white_transparent));
    }

    /**
     * Null and empty both count as empty, so a missing score shows as "0", and "0-0" when both are
     * absent.
     */
    private String defaultIfEmpty(String s, String def) {
        return TextUtils.isEmpty(s) ? def : s;
    }

    private SpannableString buildResultText(String result) {
        SpannableString ss;

        // The checks run in order, so a result containing both 小 and 大 takes the 小 color. An empty
        // result shows "-" in the default skin color.
        if (TextUtils.isEmpty(result)) {
            ss = SpanUtils.colorText("-", SkinResources.getColor(ContextHolder.getContext(), Colors.skin_333333_e6ffffff));
        } else if (result.contains("小")) {
            ss = SpanUtils.colorText(result, 0xFF4185FF);
        } else if (result.contains("大")) {
            ss = SpanUtils.colorText(result, 0xFFFF4343);
        } else if (result.contains(AppConfig.RESULT_DRAW)) {
            ss = SpanUtils.colorText(result, 0xFF009900);
        } else {
            ss = SpanUtils.colorText(result, SkinResources.getColor(ContextHolder.getContext(), Colors.skin_333333_e6ffffff));
        }
        return ss;
    }

    private SpannableStringBuilder buildScoreText(IndexHistoryItem item) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(defaultIfEmpty(item.getHostTeamScore(), "0"))
                .append("-")
                .append(defaultIfEmpty(item.getGuestTeamScore(), "0"));
        return sb;
    }

    private int getScoreColor(IndexHistoryItem item) {
        int color = SkinResources.getColor(ContextHolder.getContext(), Colors.skin_333333_e6ffffff);
        // Only displayType 1 gets outcome colors; other types keep the default skin color. A score
        // that cannot be parsed becomes -1 and returns the default. Otherwise 2-1 takes the first
        // color, 1-2 the second and 1-1 the third.
        if (displayType == 1) {
            int hostScore = NumberUtils.toInt(item.getHostTeamScore(), -1);
            int guestScore = NumberUtils.toInt(item.getGuestTeamScore(), -1);
            if (hostScore < 0 || guestScore < 0) {
                return color;
            }
            if (hostScore > guestScore) {
                color = 0xFFFF0505;
            } else if (hostScore < guestScore) {
                color = 0xFF4185FF;
            } else {
                color = 0xFF009900;
            }
        }
        return color;
    }
}

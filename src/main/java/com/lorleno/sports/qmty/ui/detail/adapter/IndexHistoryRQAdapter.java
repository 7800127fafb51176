/*
 * Fills each list row with one history item for a single odds line: date, league, team names,
 * host-guest score, the raw odds value and a result label colored by its outcome. The
 * constructor's type works as in the sibling list: type 2 moves the guest team to the left and
 * only type 1 colors the score. Skin-dependent colors are looked up through ResourceUtils at bind
 * time, while outcome colors are fixed ARGB values.
 */
package com.lorleno.sports.qmty.ui.detail.adapter;

import app.network.AppConfig;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ContextUtils;
import com.lorleno.sports.baselib.utils.DateUtils2;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.qmty.data.IndexHistoryItem;

import java.util.ArrayList;

import skin.ResourceUtils;

import span.SpanUtils;

import zd.ColorRes2;
import zd.IdRes2;
import zd.LayoutRes2;

public class IndexHistoryRQAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    /**
     * Set once in the constructor; read by scoreColor and by convert to order the team names.
     */
    private int adapterType;

    public IndexHistoryRQAdapter(int type) {
        super(LayoutRes2.item_history_r3, new ArrayList<>());
        adapterType = type;
    }

    /**
     * Unlike the sibling adapter's helper, this one returns non-empty input unchanged, so odds
     * text keeps its original form.
     */
    private String valueOrDefault(String value, String defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value;
    }

    private SpannableString buildResultText(String result) {
        // A missing result shows "-" in the skin's default text color.
        if (TextUtils.isEmpty(result)) {
            return SpanUtils.colorText("-", ResourceUtils.getColor(ContextUtils.getContext(), ColorRes2.skin_333333_e6ffffff));
        }
        // The checks use contains and run lose, win, draw in that order, so text holding more than
        // one marker takes the first match; text with none keeps the default color.
        if (result.contains(AppConfig.RESULT_LOSE)) {
            return SpanUtils.colorText(result, 0xFF4185FF);
        } else if (result.contains(AppConfig.RESULT_WIN)) {
            return SpanUtils.colorText(result, 0xFFFF4343);
        } else if (result.contains(AppConfig.RESULT_DRAW)) {
            return SpanUtils.colorText(result, 0xFF009900);
        }
        return SpanUtils.colorText(result, ResourceUtils.getColor(ContextUtils.getContext(), ColorRes2.skin_333333_e6ffffff));
    }

    private SpannableStringBuilder buildScoreText(IndexHistoryItem item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String hostScore = valueOrDefault(item.getHostTeamScore(), "0");
        String guestScore = valueOrDefault(item.getGuestTeamScore(), "0");
        builder.append(hostScore + "-" + guestScore);
        return builder;
    }

    // Only type 1 colors the score by the host's win, loss or draw.
    private int scoreColor(IndexHistoryItem item) {
        if (adapterType == 1) {
            // Unparseable scores become -1 and skip the outcome colors; the fallback here is a
            // skin color, not a fixed value.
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
        return ResourceUtils.getColor(ContextUtils.getContext(), ColorRes2.skin_333333_e6ffffff);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        helper.setText(IdRes2.tv_date, DateUtils2.format(NumberUtils.parseLong(item.getMatchTime()), "yy/MM/dd"));
        helper.setText(IdRes2.tv_cup_name, item.getLeagueName());
        String leftTeam = adapterType == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String rightTeam = adapterType == 2 ? item.getHostTeamName() : item.getGuestTeamName();
        helper.setText(IdRes2.tv_left_team, StringUtils.truncate(leftTeam, 4));
        helper.setText(IdRes2.tv_score, buildScoreText(item));
        helper.setText(IdRes2.tv_right_team, StringUtils.truncate(rightTeam, 4));
        helper.setTextColor(IdRes2.tv_score, scoreColor(item));
        // An empty odds value is shown as "-".
        helper.setText(IdRes2.tv_yapan_rq, valueOrDefault(item.getOvalue(), "-"));
        helper.setText(IdRes2.tv_h_g, buildResultText(item.getResult()));
        // Rows alternate between two skin colors by position parity.
        helper.itemView.setBackgroundColor(ResourceUtils.getColor(ContextUtils.getContext(),
                position % 2 == 0 ? ColorRes2.skin_f6f7f9_14ffffff : ColorRes2.skin_white_transparent));
    }
}

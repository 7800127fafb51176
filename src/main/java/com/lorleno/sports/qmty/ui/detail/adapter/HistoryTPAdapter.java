/*
 * Binds rows of past matches for one odds type. Each row shows the league and date, the teams with
 * the score, and three odds values, then highlights the one cell that matches the result.
 * indexType picks how the result number is worked out: "1" adds the handicap to the goal
 * difference, "2" uses the goal difference alone, and "3" subtracts the line in getOvalue from the
 * total goals. applyResultColors then colors the three cells by the sign of that number.
 */
package com.lorleno.sports.qmty.ui.detail.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty.data.IndexHistoryItem;
import com.lorleno.sports.baselib.utils.DateFormatter;
import com.lorleno.sports.baselib.utils.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import formatter.TeamNameFormatter;

import text.TextFormatter;

import res.Colors;
import res.Ids;

public class HistoryTPAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {
    /**
     * Compared as a string with "1", "2" and "3". Any other value leaves the middle cell's text
     * and all three cells' colors untouched.
     */
    private String indexType;
    /**
     * When true, the league line is skipped and the first cell shows only the date.
     */
    private boolean useHtmlLeague;

    protected HistoryTPAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        if (item == null) {
            return;
        }
        String matchTime = item.getMatchTime();
        String formatMatchTime = "";
        // matchTime goes through TextFormatter.format and is parsed as epoch milliseconds, then
        // shown as yy/MM/dd. On any failure the date stays empty.
        try {
            long ms = Long.parseLong(TextFormatter.format(matchTime));
            SimpleDateFormat formatter = new SimpleDateFormat("yy/MM/dd", Locale.getDefault());
            formatMatchTime = DateFormatter.format(ms, formatter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tv1 = helper.getView(Ids.tv_matchname);
        // The do/while(false) only gives break a target. A successful HTML set leaves the block,
        // while an exception, or useHtmlLeague being true, falls through to the plain setText
        // below. After an exception the plain text is the league, a newline, then the date.
        do {
            if (!useHtmlLeague)
                try {
                    String s = item.getLeagueName() + "\n<font color='#999999'>" + formatMatchTime + "</font>";
                    CharSequence htmlStr = Html.fromHtml(s);
                    tv1.setText(htmlStr);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    formatMatchTime = item.getLeagueName() + "\n" + formatMatchTime;
                }

            tv1.setText(formatMatchTime);
        } while (false);

        TextView tvMatch = helper.getView(Ids.tv_match);

        String hostName = item.getHostTeamName();
        String guestName = item.getGuestTeamName();

        String hostTeamName = TeamNameFormatter.format(hostName);
        String guestTeamName = TeamNameFormatter.format(guestName);

        tvMatch.setText(new StringBuffer()
                .append(hostTeamName)
                .append(item.getHostTeamScore())
                .append("-")
                .append(item.getGuestTeamScore())
                .append(guestTeamName)
                .toString());

        TextView tv2 = helper.getView(Ids.tv_result_3);
        tv2.setText(item.getOvalueForType1());
        TextView tv3 = helper.getView(Ids.tv_result_1);
        // The middle cell shows getOvalue for types 1 and 3, and getOvalueForTypeX for type 2.
        if ("1".equals(indexType) || "3".equals(indexType)) {
            tv3.setText(item.getOvalue());
        } else if ("2".equals(indexType)) {
            tv3.setText(item.getOvalueForTypeX());
        }
        TextView tv4 = helper.getView(Ids.tv_result_0);
        tv4.setText(item.getOvalueForType2());

        // Example for type 1: a 2-1 score with handicap -1 gives 2 - 1 + (-1) = 0, so the middle
        // cell is highlighted. With handicap -0.5 the result is 0.5, so the first cell is
        // highlighted.
        if ("1".equals(indexType)) {
            try {
                String homeScore = item.getHostTeamScore();
                String guestScore = item.getGuestTeamScore();
                String handicap = item.getOvalue();
                float leftValue = NumberUtils.toFloat(homeScore) - NumberUtils.toFloat(guestScore) + NumberUtils.toFloat(handicap);
                applyResultColors(tv2, tv3, tv4, leftValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("2".equals(indexType)) {
            try {
                String homeScore = item.getHostTeamScore();
                String guestScore = item.getGuestTeamScore();
                float leftValue = NumberUtils.toFloat(homeScore) - NumberUtils.toFloat(guestScore);
                applyResultColors(tv2, tv3, tv4, leftValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("3".equals(indexType)) {
            try {
                String homeScore = item.getHostTeamScore();
                String guestScore = item.getGuestTeamScore();
                String ou = item.getOvalue();
                float leftValue = NumberUtils.toFloat(homeScore) + NumberUtils.toFloat(guestScore) - NumberUtils.toFloat(ou);
                applyResultColors(tv2, tv3, tv4, leftValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        View bottomLine = helper.getView(Ids.v_line_bot);
        // Only the last row shows the bottom line.
        bottomLine.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Every branch sets both colors on all three cells, because recycled views would otherwise
     * keep an earlier row's highlight. A positive value marks home, exactly zero marks draw, and a
     * negative value marks away.
     */
    private void applyResultColors(TextView home, TextView draw, TextView away, float leftValue) {
        int awayTextColor;

        if (leftValue > 0) {
            home.setBackgroundColor(mContext.getResources().getColor(Colors.color_e75959));
            home.setTextColor(mContext.getResources().getColor(Colors.white));
            draw.setBackgroundColor(mContext.getResources().getColor(Colors.white));
            draw.setTextColor(mContext.getResources().getColor(Colors.color_4a4a4a));
            away.setBackgroundColor(mContext.getResources().getColor(Colors.white));
            awayTextColor = mContext.getResources().getColor(Colors.color_4a4a4a);
        } else if (leftValue == 0) {
            home.setBackgroundColor(mContext.getResources().getColor(Colors.white));
            home.setTextColor(mContext.getResources().getColor(Colors.color_4a4a4a));
            draw.setBackgroundColor(mContext.getResources().getColor(Colors.color_559b05));
            draw.setTextColor(mContext.getResources().getColor(Colors.white));
            away.setBackgroundColor(mContext.getResources().getColor(Colors.white));
            awayTextColor = mContext.getResources().getColor(Colors.color_4a4a4a);
        } else {
            home.setBackgroundColor(mContext.getResources().getColor(Colors.white));
            home.setTextColor(mContext.getResources().getColor(Colors.color_4a4a4a));
            draw.setBackgroundColor(mContext.getResources().getColor(Colors.white));
            draw.setTextColor(mContext.getResources().getColor(Colors.color_4a4a4a));
            away.setBackgroundColor(mContext.getResources().getColor(Colors.color_61a0e6));
            awayTextColor = mContext.getResources().getColor(Colors.white);
        }
        away.setTextColor(awayTextColor);
    }


}

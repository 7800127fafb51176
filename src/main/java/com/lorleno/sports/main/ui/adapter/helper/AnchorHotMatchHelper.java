/*
 * Fills a horizontal list of hot-match cards, each showing the league, teams, logos, up to four
 * anchor avatars and either scores or a start-time label with a reservation button. The base
 * helper creates the adapter and layout manager and calls convertItem for every bound card. Before
 * drawing, the item's reservation flag is set from the booked match ids in
 * LeagueUtils.userResources. Taps on a card go to listener.bind, while taps on the reservation
 * button travel through the adapter's child-click listener to listener.onItemClick.
 */
package com.lorleno.sports.main.ui.adapter.helper;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.skin.supportappcompat.widget.SkinCompatTextView;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.StringUtils;

import match.LeagueUtils;

import app.core.prefs.ImageLoader;

import adapter.ItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import res.ColorIds;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutIds;

/**
 * 主播热门赛事列表帮助类
 */
public class AnchorHotMatchHelper extends HorizentalRecycleViewGroupHelper<AnchorHotMatch> {

    public AnchorHotMatchHelper(RecyclerView recyclerView, List<AnchorHotMatch> data, ItemClickListener<AnchorHotMatch> listener) {
        super(recyclerView, data, listener);
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.e6;
    }

    @Override
    public void bindHeaderView(View headerView) {
        // 空
    }

    /**
     * Forwards a reservation-button tap to the caller's listener with the adapter, the clicked
     * view and the adapter position.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        listener.onItemClick(adapter, view, position);
    }

    @Override
    public void convertItem(BaseViewHolder helper, AnchorHotMatch item, int position) {

        // The item is marked booked when its match id equals the decimal text of any booked id.
        // The flag is only ever set to true here, so an item flagged earlier stays booked.
        if (LeagueUtils.userResources != null && LeagueUtils.userResources.getBookMatchIds() != null) {
            int[] matches = LeagueUtils.userResources.getBookMatchIds();
            for (int match : matches) {
                if (("" + match).equals(item.getMatchId())) {
                    item.setUserIsAppointment(true);
                }
            }
        }

        // Each bind installs a new listener that captures this item and its bind-time position.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.bind(item, position);
            }
        });

        // The button is registered as a child-click target. The adapter-wide child listener is set
        // again on every bind, replacing the previous one with the same forwarding lambda.
        helper.addOnClickListener(IdRes2.ie);
        groupAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            onItemChildClick(adapter, view, position1);
        });
        TextView tvScoreH = helper.getView(IdRes2.i5);
        TextView tvScoreV = helper.getView(IdRes2.ia);
        NumberUtils.toInt(item.getHostTeamScore());
        NumberUtils.toInt(item.getGuestTeamScore());

        helper.setText(IdRes2.iy, StringUtils.truncate(item.getHostTeamName(), 7));
        // Scores are shown as the raw strings carried by the item.
        tvScoreH.setText(item.getHostTeamScore());
        helper.setText(IdRes2.i6, StringUtils.truncate(item.getGuestTeamName(), 7));
        tvScoreV.setText(item.getGuestTeamScore());

        ImageView homeLogo = helper.getView(IdRes2.ik);
        ImageLoader.loadTeamLogo(this.context, item.getHostTeamLogo(), homeLogo);
        ImageView visitLogo = helper.getView(IdRes2.ip);
        ImageLoader.loadTeamLogo(this.context, item.getGuestTeamLogo(), visitLogo);

        TextView timeTV = helper.getView(IdRes2.a);
        SkinCompatTextView appointTV = helper.getView(IdRes2.ie);

        helper.setText(IdRes2.il, item.getLeagueName());

        List<AnchorInfo> anchorList = item.getList();
        // setGone shows each head view only when the list is longer than that view's index. With
        // two anchors, the first two heads are visible, the other two are gone, and only those two
        // avatars are loaded. An exception while loading is printed, and the rest of the card
        // still binds.
        if (!anchorList.isEmpty()) {
            try {
                int headImage1 = IdRes2.ir;
                helper.setGone(headImage1, anchorList.size() > 0);
                int headImage2 = IdRes2.i4;
                helper.setGone(headImage2, anchorList.size() > 1);
                int headImage3 = IdRes2.i0;
                helper.setGone(headImage3, anchorList.size() > 2);
                int headImage4 = IdRes2.iw;
                helper.setGone(headImage4, anchorList.size() > 3);

                if (anchorList.size() == 1) {
                    ImageLoader.loadAvatar(this.context, anchorList.get(0).getHeadImageUrl(), helper.getView(headImage1));
                } else if (anchorList.size() == 2) {
                    ImageLoader.loadAvatar(this.context, anchorList.get(0).getHeadImageUrl(), helper.getView(headImage1));
                    ImageLoader.loadAvatar(this.context, anchorList.get(1).getHeadImageUrl(), helper.getView(headImage2));
                } else if (anchorList.size() == 3) {
                    ImageLoader.loadAvatar(this.context, anchorList.get(0).getHeadImageUrl(), helper.getView(headImage1));
                    ImageLoader.loadAvatar(this.context, anchorList.get(1).getHeadImageUrl(), helper.getView(headImage2));
                    ImageLoader.loadAvatar(this.context, anchorList.get(2).getHeadImageUrl(), helper.getView(headImage3));
                } else if (anchorList.size() >= 4) {
                    ImageLoader.loadAvatar(this.context, anchorList.get(0).getHeadImageUrl(), helper.getView(headImage1));
                    ImageLoader.loadAvatar(this.context, anchorList.get(1).getHeadImageUrl(), helper.getView(headImage2));
                    ImageLoader.loadAvatar(this.context, anchorList.get(2).getHeadImageUrl(), helper.getView(headImage3));
                    ImageLoader.loadAvatar(this.context, anchorList.get(3).getHeadImageUrl(), helper.getView(headImage4));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String status = item.getStatus();
        // Status "3" or "2" shows both scores and hides the time and button, and io is visible
        // only when there are anchors. Every other status shows the time label and button and
        // hides io.
        if ("3".equals(status) || "2".equals(status)) {//进行中或完场

            tvScoreH.setVisibility(View.VISIBLE);
            tvScoreV.setVisibility(View.VISIBLE);
            timeTV.setVisibility(View.GONE);
            appointTV.setVisibility(View.GONE);
            helper.setGone(IdRes2.io, !anchorList.isEmpty());
        } else {
            tvScoreH.setVisibility(View.GONE);
            tvScoreV.setVisibility(View.GONE);
            timeTV.setVisibility(View.VISIBLE);
            appointTV.setVisibility(View.VISIBLE);
            helper.setGone(IdRes2.io, false);

            String matchTime = item.getMatchTime();
            try {
                // Days are compared as yyyyMMdd integers in the device's default time zone, with
                // tomorrow taken as now plus 86,400,000 ms (24 hours). The label is "今天", "明天" or
                // the MM-dd date, each followed by a newline and HH:mm. If the match time cannot
                // be parsed, formatTime returns empty text, so the HH:mm part is empty.
                int y_m_sss = NumberUtils.toInt(this.formatTime(matchTime, "yyyyMMdd"));
                int today_m_sss = NumberUtils.toInt(this.formatTime("" + System.currentTimeMillis(), "yyyyMMdd"));
                int today_m_sss_qian = NumberUtils.toInt(this.formatTime("" + (System.currentTimeMillis() + 86400000L), "yyyyMMdd"));
                SpannableStringBuilder strBuilder = new SpannableStringBuilder();
                if (y_m_sss == today_m_sss) {
                    strBuilder.append("今天").append("\n").append(this.formatTime(matchTime, "HH:mm"));
                } else if (y_m_sss == today_m_sss_qian) {
                    strBuilder.append("明天").append("\n").append(this.formatTime(matchTime, "HH:mm"));
                } else {
                    strBuilder.append(this.formatTime(matchTime, "MM-dd")).append("\n").append(this.formatTime(matchTime, "HH:mm"));
                }
                timeTV.setText(strBuilder);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A booked item shows "已预约" in the theme colour on gr. An unbooked item starting at
            // most five whole minutes from now, or already past its start, shows "未开赛" with the
            // same look. Otherwise it shows "预约" in white on g4. The division truncates, so 5 min
            // 59 s ahead is 359000 / 60000 = 5 and counts as within five minutes, while 6 min
            // ahead gives 6 and shows "预约".
            boolean appoint = item.isUserIsAppointment();
            int bg = DrawableRes.g4;
            try {
                if (appoint) {
                    appointTV.setText("已预约");
                    appointTV.setTextColorResource(ColorIds.color_theme_color);
                    bg = DrawableRes.gr;
                } else {
                    long time = NumberUtils.toLong(matchTime);//赛事开始时间
                    long today = (long) (System.currentTimeMillis());
                    if ((time - today) / 60000 <= 5) { // 不超过五分钟
                        appointTV.setText("未开赛");
                        appointTV.setTextColorResource(ColorIds.color_theme_color);
                        bg = DrawableRes.gr;
                    } else {
                        appointTV.setText("预约");
                        appointTV.setTextColorResource(ColorIds.color_FFFFFF);
                        bg = DrawableRes.g4;
                    }
                }
                appointTV.setBackgroundResource(bg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the string as epoch milliseconds and formats it with a new SimpleDateFormat in the
     * default locale and time zone. A null or non-numeric value throws inside the try and makes
     * the method return an empty string.
     */
    private String formatTime(String timeStamp, String format) {
        try {
            Date date = new Date(Long.valueOf(timeStamp));
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            return formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

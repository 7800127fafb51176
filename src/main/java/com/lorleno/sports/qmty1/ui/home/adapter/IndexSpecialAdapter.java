/*
 * Renders match cards for a horizontal list: league, team logos and names, scores, a status line
 * and an optional live marker. Each bind sizes the card from screenWidth so that two cards share
 * the screen width. The scores are coloured by who leads, and the status text and icon are chosen
 * from the match status code. Tapping a card opens that match through LoginHelper using its match
 * and sport ids.
 */
package com.lorleno.sports.qmty1.ui.home.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty1.ui.home.bean.MatchData;

import app.core.prefs.ImageLoader;

import display.DensityUtils;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.StringRes;

import app.util.LoginHelper;

public class IndexSpecialAdapter extends BaseQuickAdapter<MatchData, BaseViewHolder> {
    /**
     * Screen width in pixels, used by convert to work out the card width.
     */
    int screenWidth;

    protected IndexSpecialAdapter() {
        super(0);
    }

    /**
     * Maps null and empty strings to "", so setText always gets a non-null value.
     */
    private String safeText(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    protected void convert(BaseViewHolder holder, MatchData data, int pos) {
        View v = holder.getView(IdRes2.ll_item);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        // Each card is half of the screen minus 32dp. For example, a 1080px screen at density 3
        // gives (1080 − 96) / 2 = 492px. The first card's 12dp left margin and the next card's 8dp
        // margin use 20dp of those 32dp.
        lp.width = (screenWidth - DensityUtils.dp2px(32)) / 2;
        lp.leftMargin = DensityUtils.dp2px(pos == 0 ? 12 : 8);
        v.setLayoutParams(lp);

        TextView liansaiTv = (TextView) holder.getView(IdRes2.tv_league);
        TextView statusTv = (TextView) holder.getView(IdRes2.tv_status);
        ImageView hostIcon = holder.getView(IdRes2.iv_host_logo);
        TextView hostName = (TextView) holder.getView(IdRes2.tv_host_name);
        TextView hostScore = (TextView) holder.getView(IdRes2.tv_host_score);
        ImageView guestIcon = holder.getView(IdRes2.iv_guest_logo);
        TextView guestName = (TextView) holder.getView(IdRes2.tv_guest_name);
        TextView guestScore = (TextView) holder.getView(IdRes2.tv_guest_score);
        ImageView area_time = holder.getView(IdRes2.iv_live);

        final int MATCH_STATE = data.getMatchStatus();//比赛状态，1未开始
        String MATCH_STATE_Chus = data.getMatchStatusDesc();//状态描述
        data.getMatchTime();
        String LIANSAI = data.getLeagueName();//联赛
        String HOME_ICON = data.getHostTeamLogo();//主队图标
        String HOME_NAME = data.getHostTeamName();//主队名称
        int HOME_SCORE = data.getHostTeamScore();//主队得分
        String GUEST_ICON = data.getGuestTeamLogo();//客队图标
        String GUEST_NAME = data.getGuestTeamName();//客队名称
        int GUEST_SCORE = data.getGuestTeamScore();//客队得分

        liansaiTv.setText(safeText(LIANSAI));
        ImageLoader.loadLogo(mContext, HOME_ICON, hostIcon);
        hostName.setText(safeText(HOME_NAME));
        ImageLoader.loadLogo(mContext, GUEST_ICON, guestIcon);
        guestName.setText(safeText(GUEST_NAME));

        Resources res = mContext.getResources();
        // The leading side is dark (1e1e1e) and the trailing side grey (999999); a tie makes both
        // dark. For example, 2–1 shows the host dark and the guest grey.
        if (HOME_SCORE > GUEST_SCORE) {
            hostScore.setTextColor(res.getColor(ColorRes.color_1e1e1e));
            guestScore.setTextColor(mContext.getResources().getColor(ColorRes.color_999999));
        } else if (HOME_SCORE == GUEST_SCORE) {
            hostScore.setTextColor(res.getColor(ColorRes.color_1e1e1e));
            guestScore.setTextColor(mContext.getResources().getColor(ColorRes.color_1e1e1e));
        } else {
            hostScore.setTextColor(res.getColor(ColorRes.color_999999));
            guestScore.setTextColor(mContext.getResources().getColor(ColorRes.color_1e1e1e));
        }
        // Concatenating an int never gives an empty string, so a score of 0 shows as "0".
        hostScore.setText(safeText(HOME_SCORE + ""));
        guestScore.setText(safeText(GUEST_SCORE + ""));

        // Status 1 hides the live icon; 2 shows it when there is a live or lmt marker, with the
        // status description; 3 uses the match_status_3 string; any other value hides the icon
        // and clears the text.
        if (MATCH_STATE == 1) {
            area_time.setVisibility(View.GONE);
            statusTv.setText("未开始");
        } else if (MATCH_STATE == 2) {
            area_time.setVisibility(View.VISIBLE);
            // Inside status 2, hasLive 1 wins, and the lmt icon appears only when hasLive is
            // exactly 0 and lmtMode is non-zero. Any other combination hides the icon that was
            // just made visible.
            if (1 == data.getHasLive()) {//有直播
                area_time.setImageResource(DrawableRes.ic_live);
            } else if (data.getHasLive() == 0 && data.getLmtMode() != 0) {
                area_time.setImageResource(DrawableRes.ic_lmt);
            } else {
                area_time.setVisibility(View.GONE);
            }
            // A null or empty description clears the status text, so a recycled row does not keep
            // its old text.
            statusTv.setText(!TextUtils.isEmpty(MATCH_STATE_Chus) ? MATCH_STATE_Chus : "");
        } else if (MATCH_STATE == 3) {
            area_time.setVisibility(View.GONE);
            statusTv.setText(ResourceUtils.getString(StringRes.match_status_3));
        } else {
            area_time.setVisibility(View.GONE);
            statusTv.setText("");
        }

        // The ids are copied into effectively final locals for the anonymous listener. The
        // listener is replaced on every bind, so a recycled view always opens the match now bound
        // to it.
        int finalMatch_id = data.getMatchId();
        int finalSport_id = data.getSportId();
        holder.getView(IdRes2.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginHelper.openMatch(mContext, finalMatch_id, finalSport_id);

            }
        });

    }
}

/*
 * Binds match rows with the same data as the two-card adapter but without resizing the item. Team
 * logos and names, the league and the status come straight from MatchData. The host score goes to
 * tv_host_score and the guest score to the tv_vs view, each coloured by which side leads. The
 * status code picks the status text and whether a live or lmt icon shows. Tapping the row opens
 * the match by its match and sport ids.
 */
package com.lorleno.sports.qmty1.ui.home.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty1.ui.home.bean.MatchData;

import app.core.prefs.ImageLoader;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.StringRes;

import app.util.LoginHelper;

public class IndexSpecialJustOneAdapter extends BaseQuickAdapter<MatchData, BaseViewHolder> {


    protected IndexSpecialJustOneAdapter() {
        super(0);
    }

    /**
     * Maps null and empty strings to "", so the text views never receive null.
     */
    private String safeText(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchData matchData, int i) {
        TextView liansaiTv = (TextView) helper.getView(IdRes2.tv_league);
        TextView statusTv = (TextView) helper.getView(IdRes2.tv_status);
        ImageView hostIcon = helper.getView(IdRes2.iv_host_logo);
        TextView hostName = (TextView) helper.getView(IdRes2.tv_host_name);
        TextView hostScore = (TextView) helper.getView(IdRes2.tv_host_score);
        // This view shows the guest team's score, not a separator.
        TextView vs = (TextView) helper.getView(IdRes2.tv_vs);
        ImageView guestIcon = helper.getView(IdRes2.iv_guest_logo);
        TextView guestName = (TextView) helper.getView(IdRes2.tv_guest_name);
        ImageView area_time = helper.getView(IdRes2.iv_live);

        final int MATCH_STATE = matchData.getMatchStatus();//比赛状态，1未开始
        String MATCH_STATE_Chus = matchData.getMatchStatusDesc();//状态描述
        matchData.getMatchTime();
        String LIANSAI = matchData.getLeagueName();//联赛
        String HOME_ICON = matchData.getHostTeamLogo();//主队图标
        String HOME_NAME = matchData.getHostTeamName();//主队名称
        int HOME_SCORE = matchData.getHostTeamScore();//主队得分
        String GUEST_ICON = matchData.getGuestTeamLogo();//客队图标
        String GUEST_NAME = matchData.getGuestTeamName();//客队名称
        int GUEST_SCORE = matchData.getGuestTeamScore();//客队得分

        liansaiTv.setText(safeText(LIANSAI));
        ImageLoader.loadLogo(mContext, HOME_ICON, hostIcon);
        ImageLoader.loadLogo(mContext, GUEST_ICON, guestIcon);
        hostName.setText(safeText(HOME_NAME));
        guestName.setText(safeText(GUEST_NAME));

        Resources res = mContext.getResources();
        // The leading score is dark (1e1e1e) and the trailing one grey (999999), and a tie makes
        // both dark. For example, 0–3 shows the host grey and the guest score in tv_vs dark.
        if (HOME_SCORE > GUEST_SCORE) {
            hostScore.setTextColor(res.getColor(ColorRes.color_1e1e1e));
            vs.setTextColor(mContext.getResources().getColor(ColorRes.color_999999));
        } else if (HOME_SCORE == GUEST_SCORE) {
            hostScore.setTextColor(res.getColor(ColorRes.color_1e1e1e));
            vs.setTextColor(mContext.getResources().getColor(ColorRes.color_1e1e1e));
        } else {
            hostScore.setTextColor(res.getColor(ColorRes.color_999999));
            vs.setTextColor(mContext.getResources().getColor(ColorRes.color_1e1e1e));
        }
        // Integer-to-string concatenation is never empty, so safeText passes the digits through
        // unchanged.
        hostScore.setText(safeText(HOME_SCORE + ""));
        vs.setText(safeText(GUEST_SCORE + ""));

        // Status 1 uses the match_not_started string; 2 shows the live or lmt icon, if any, with the
        // status description; 3 uses match_status_3; any other value hides the icon and clears the text.
        if (MATCH_STATE == 1) {
            area_time.setVisibility(View.GONE);
            // Unlike the two-card adapter, status 1 reads its text from a string resource.
            statusTv.setText(ResourceUtils.getString(StringRes.match_not_started));
        } else if (MATCH_STATE == 2) {
            area_time.setVisibility(View.VISIBLE);
            // hasLive 1 takes precedence. The lmt icon needs hasLive exactly 0 and a non-zero
            // lmtMode, and any other pair hides the icon again.
            if (1 == matchData.getHasLive()) {//有直播
                area_time.setImageResource(DrawableRes.ic_live);
            } else if (matchData.getHasLive() == 0 && matchData.getLmtMode() != 0) {
                area_time.setImageResource(DrawableRes.ic_lmt);
            } else {
                area_time.setVisibility(View.GONE);
            }
            // An empty or null description clears the text, so recycled rows show no stale status.
            statusTv.setText(!TextUtils.isEmpty(MATCH_STATE_Chus) ? MATCH_STATE_Chus : "");
        } else if (MATCH_STATE == 3) {
            area_time.setVisibility(View.GONE);
            statusTv.setText(ResourceUtils.getString(StringRes.match_status_3));
        } else {
            area_time.setVisibility(View.GONE);
            statusTv.setText("");
        }


        // The ids are captured as effectively final locals for the click listener. Setting the
        // listener on every bind keeps a recycled row pointing at its current match.
        int finalMatch_id = matchData.getMatchId();
        int finalSport_id = matchData.getSportId();
        helper.getView(IdRes2.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginHelper.openMatch(mContext, finalMatch_id, finalSport_id);

            }
        });
    }
}

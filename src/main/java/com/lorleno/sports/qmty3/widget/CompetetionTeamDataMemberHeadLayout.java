package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.CompetetionDataBean;
import com.lorleno.sports.baselib.data.MatchEnum;

import java.util.List;

import app.core.prefs.ImageLoader;
import oh.TypeNameUtils;

/**
 * The header of a team's data page: the match-count / tournament picker (PlayerExtHeaderLayout)
 * over the team's players, each with avatar, name and position.
 */
public class CompetetionTeamDataMemberHeadLayout extends LinearLayout {
    private final PlayerExtHeaderLayout playerExt;
    private final LinearLayout players;

    public CompetetionTeamDataMemberHeadLayout(Context context) {
        this(context, null);
    }

    public CompetetionTeamDataMemberHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        playerExt = new PlayerExtHeaderLayout(context);
        addView(playerExt, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        players = new LinearLayout(context);
        scroll.addView(players);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public PlayerExtHeaderLayout getPlayerExt() {
        return playerExt;
    }

    /** The tournament names of the picker's tournament mode. */
    public void setTournaments(List<String> names, int sportId) {
        playerExt.setDataList(names);
        playerExt.updateLabels();
    }

    public void setPlayers(int sportId, List<CompetetionDataBean.Player> list) {
        players.removeAllViews();
        if (list == null) return;
        int avatar = dp(40);
        for (CompetetionDataBean.Player player : list) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(dp(8), dp(8), dp(8), dp(8));
            ImageView logo = new ImageView(getContext());
            ImageLoader.loadImage(getContext(), player.logo, logo);
            cell.addView(logo, new LayoutParams(avatar, avatar));
            cell.addView(text(player.playerName, Color.parseColor("#20242D")));
            if (sportId != MatchEnum.CS.code) {
                cell.addView(text(TypeNameUtils.typeOfValue(player.position, sportId == MatchEnum.LOL.code),
                        Color.parseColor("#9BA7BD")));
            }
            players.addView(cell);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView text(String value, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        view.setTextColor(color);
        view.setText(value == null ? "" : value);
        return view;
    }
}

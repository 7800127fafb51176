/*
 * Builds a match description header with two team rows, two player rows, a block of four host and
 * four away description texts, and an optional percent list. Each part is filled by its own setter
 * from a MatchDescTeam or MatchDescRes, and setTeam and setCenter also show or hide their
 * container from a flag on the data. The percent list has no adapter until setPercentAdapter
 * supplies one, which getPercentRcvAdapter then returns.
 */
package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.qmty3.model.MatchDesc;
import com.lorleno.sports.qmty3.model.MatchDescRes;
import com.lorleno.sports.qmty3.model.MatchDescTeam;

import app.core.prefs.ImageLoader;

import res.IdRes2;
import res.LayoutIds;

public class DotaTeamHeaderLayout extends LinearLayout {
    private ConstraintLayout teamContainer;
    private ConstraintLayout centerContainer;

    private ImageView leftTeamLogo;
    private TextView leftTeamName;
    private ImageView rightTeamLogo;
    private TextView rightTeamName;

    private ImageView leftPlayerAvatar;
    private TextView leftPlayerName;
    private ImageView rightPlayerAvatar;
    private TextView rightPlayerName;

    private TextView hostDesc0;
    private TextView hostDesc1;
    private TextView hostDesc2;
    private TextView hostDesc3;

    private TextView awayDesc0;
    private TextView awayDesc1;
    private TextView awayDesc2;
    private TextView awayDesc3;

    private RecyclerView percentRecycler;
    private BaseQuickAdapter percentAdapter;

    public DotaTeamHeaderLayout(Context context) {
        super(context);
        initViews();
    }

    public DotaTeamHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotaTeamHeaderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflated once from every constructor with this as the root, so the lookups search the
     * inflated children.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_dota_team_header, this);
        teamContainer = findViewById(IdRes2.cl_team);
        centerContainer = findViewById(IdRes2.cl_center);

        leftTeamLogo = findViewById(IdRes2.iv_left_team_logo);
        leftTeamName = findViewById(IdRes2.tv_left_team_name);
        rightTeamLogo = findViewById(IdRes2.iv_right_team_logo);
        rightTeamName = findViewById(IdRes2.tv_right_team_name);

        leftPlayerAvatar = findViewById(IdRes2.iv_left_player);
        leftPlayerName = findViewById(IdRes2.tv_left_player_name);
        rightPlayerAvatar = findViewById(IdRes2.iv_right_player);
        rightPlayerName = findViewById(IdRes2.tv_right_player_name);

        TextView shortNameLabel = findViewById(IdRes2.tv_short_name_label);
        TextView fullNameLabel = findViewById(IdRes2.tv_full_name_label);
        TextView regionNameLabel = findViewById(IdRes2.tv_region_label);
        TextView zoneNameLabel = findViewById(IdRes2.tv_zone_label);

        hostDesc0 = findViewById(IdRes2.tv_host_desc0);
        hostDesc1 = findViewById(IdRes2.tv_host_desc1);
        hostDesc2 = findViewById(IdRes2.tv_host_desc2);
        hostDesc3 = findViewById(IdRes2.tv_host_desc3);

        awayDesc0 = findViewById(IdRes2.tv_away_desc0);
        awayDesc1 = findViewById(IdRes2.tv_away_desc1);
        awayDesc2 = findViewById(IdRes2.tv_away_desc2);
        awayDesc3 = findViewById(IdRes2.tv_away_desc3);

        percentRecycler = findViewById(IdRes2.rv_percent);

        // The four caption views get fixed text here and are not kept as fields, so nothing later
        // changes them.
        shortNameLabel.setText("战队简称");
        fullNameLabel.setText("战队全称");
        regionNameLabel.setText("所在地区");
        zoneNameLabel.setText("所在赛区");
    }

    /**
     * Returns null until setPercentAdapter has accepted a non-null adapter.
     */
    public BaseQuickAdapter getPercentRcvAdapter() {
        return percentAdapter;
    }

    /**
     * A null MatchDescRes or a missing container changes nothing. When isShowCenter is false the
     * block is hidden and the method returns before touching the texts, so they keep whatever an
     * earlier call set.
     */
    public void setCenter(MatchDescRes matchDescRes) {
        if (matchDescRes == null || centerContainer == null) return;
        if (matchDescRes.isShowCenter()) {
            centerContainer.setVisibility(VISIBLE);
        } else {
            centerContainer.setVisibility(GONE);
            return;
        }

        MatchDesc hostDesTmp = matchDescRes.getHost();
        MatchDesc awayDesTmp = matchDescRes.getAway();

        // A missing host or away side is replaced by a new empty MatchDesc, so its four texts are
        // filled from that object's getters rather than skipped.
        MatchDesc hostDes = hostDesTmp != null ? hostDesTmp : new MatchDesc();
        MatchDesc awayDes = awayDesTmp != null ? awayDesTmp : new MatchDesc();

        hostDesc0.setText(hostDes.getDesc0());
        hostDesc1.setText(hostDes.getDesc1());
        hostDesc2.setText(hostDes.getDesc2());
        hostDesc3.setText(hostDes.getDesc3());

        awayDesc0.setText(awayDes.getDesc0());
        awayDesc1.setText(awayDes.getDesc1());
        awayDesc2.setText(awayDes.getDesc2());
        awayDesc3.setText(awayDes.getDesc3());
    }

    /**
     * A null adapter or a missing list leaves the list as it was. Otherwise the list is made
     * visible, the adapter is kept for getPercentRcvAdapter, and a new vertical
     * LinearLayoutManager is attached on every call.
     */
    public void setPercentAdapter(BaseQuickAdapter percentAdapter) {
        if (percentRecycler == null || percentAdapter == null) return;
        percentRecycler.setVisibility(VISIBLE);
        this.percentAdapter = percentAdapter;
        percentRecycler.setAdapter(this.percentAdapter);
        percentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Guards only on leftPlayerName, so the other three player views are expected to be present
     * with it. It reads the same left and right url and name getters as setTeam, but it has no
     * visibility flag.
     */
    public void setPlayer(MatchDescTeam matchDescTeam) {
        if (matchDescTeam == null || leftPlayerName == null) return;
        ImageLoader.load(getContext(), matchDescTeam.getLeftUrl(), leftPlayerAvatar);
        leftPlayerName.setText(matchDescTeam.getLeftName());
        ImageLoader.load(getContext(), matchDescTeam.getRightUrl(), rightPlayerAvatar);
        rightPlayerName.setText(matchDescTeam.getRightName());
    }

    /**
     * When isShowTeam is false the row is hidden and the logos and names are left unchanged;
     * otherwise the row is shown and filled.
     */
    public void setTeam(MatchDescTeam matchDescTeam) {
        if (teamContainer == null || matchDescTeam == null) return;
        if (matchDescTeam.isShowTeam()) {
            teamContainer.setVisibility(VISIBLE);
        } else {
            teamContainer.setVisibility(GONE);
            return;
        }

        ImageLoader.load(getContext(), matchDescTeam.getLeftUrl(), leftTeamLogo);
        leftTeamName.setText(matchDescTeam.getLeftName());
        ImageLoader.load(getContext(), matchDescTeam.getRightUrl(), rightTeamLogo);
        rightTeamName.setText(matchDescTeam.getRightName());
    }
}

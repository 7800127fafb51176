/*
 * Shows a curve chart for a match together with both teams' logos and names, inflating its layout
 * once from every constructor. Callers push data in through setCurveData, setMatchInfo and reset.
 * Each of these forwards to the inner CurveView when the layout provided one, and setMatchInfo
 * also hands the team names to that chart.
 */
package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.qmty3.model.dota.EconomicXp;

import app.core.prefs.ImageLoader;

import java.util.List;

import res.IdRes2;
import res.LayoutIds;

public class DotaCurveLayout extends LinearLayout {

    private CurveView curveView;
    private ImageView hostLogoView;
    private TextView hostNameView;
    private ImageView awayLogoView;
    private TextView awayNameView;

    public DotaCurveLayout(Context context) {
        super(context);
        initViews();
    }

    public DotaCurveLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotaCurveLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly, so the findViewById
     * lookups below search them; a field stays null if its id is absent.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_dota_curve, this);
        hostLogoView = findViewById(IdRes2.iv_host_logo);
        hostNameView = findViewById(IdRes2.tv_host_name);
        awayLogoView = findViewById(IdRes2.iv_away_logo);
        awayNameView = findViewById(IdRes2.tv_away_name);

        curveView = findViewById(IdRes2.curve_view);
    }

    public void reset(){
        if (curveView != null) {
            curveView.reset();
        }
    }

    public void setCurveData(List<EconomicXp> dataList) {
        if (curveView != null){
            curveView.setDataList(dataList);
        }
    }

    /**
     * A null MatchInfo leaves every view as it was; otherwise the names go both to the header text
     * and to the curve, so the two stay in step.
     */
    public void setMatchInfo(MatchInfo matchInfo) {
        if (matchInfo == null) return;
        ImageLoader.load(getContext(), matchInfo.getHostLogo(), hostLogoView);
        hostNameView.setText(matchInfo.getHostName());
        ImageLoader.load(getContext(), matchInfo.getAwayLogo(), awayLogoView);
        awayNameView.setText(matchInfo.getAwayName());
        if (curveView != null) {
            curveView.setTeamNames(matchInfo.getHostName(), matchInfo.getAwayName());
        }
    }
}

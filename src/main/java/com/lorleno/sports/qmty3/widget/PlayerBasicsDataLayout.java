/*
 * Fills a player statistics panel in one of two forms: the MatchEnum.CS form or a common form used
 * for every other game code. Each constructor inflates the layout into this FrameLayout, and
 * initViews then looks up every child view once and styles the three ring charts through
 * configurePie. bindData takes a data object and a game code, picks a branch and makes that
 * branch's container visible. It then writes formatted text, percentage bars and ring charts, with
 * bindPie turning a PieInfo into chart entries. The title and stat text views are shared by both
 * forms, so what they show depends on the game code of the latest bind.
 */
package com.lorleno.sports.qmty3.widget;

import app.network.AppConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.baselib.utils.DimenUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty3.model.PieInfo;
import com.lorleno.sports.qmty3.model.PlayerDetailInfoData;
import com.lorleno.sports7.chartlib.view.piechart.PieChart;

import app.core.prefs.SpannableUtils;
import app.core.prefs.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import res.ColorIds;
import res.DimenIds;
import res.IdRes2;
import res.LayoutIds;

import chart.PieEntry;

import skin.ResourceUtils;

/**
 * @Info 选手基础数据组件
 */

public class PlayerBasicsDataLayout extends FrameLayout {

    public PlayerBasicsDataLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public PlayerBasicsDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayerBasicsDataLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private ConstraintLayout commonStatsLayout;

    /**
     * KPR\DPR\APR后3个颜色百分比图控件
     */
    private PercentThreeColorLayout percentThreeColor;
    /**
     * 胜负数百分比图
     */
    private HistoryPercentLayout historyPercent;

    /**
     * kda
     */
    private TextView kdaText;
    /**
     * kpr\dpr\apr
     */
    private TextView kprDprAprText;
    /**
     * 胜场败场
     */
    private TextView winLoseText;
    /**
     * 人均输出回合率
     */
    private TextView adWrText;

    /**
     * 站枪率
     */
    private TextView warRateText;

    /**
     * 站枪率饼图
     */
    private PieChart warRatePie;

    /**
     * 人均输出回合率饼图
     */
    private PieChart adWrPie;

    /**
     * cs地图title
     */
    private TextView mapTitleText;

    /**
     * 回合总数title
     */
    private TextView roundTitleText;

    /**
     * 总击杀数title
     */
    private TextView killTitleText;

    /**
     * 总死亡数title
     */
    private TextView deathTitleText;

    /**
     * 总助攻数
     */
    private TextView assistTitleText;

    /**
     * kast 右下角文案
     */
    private TextView kastLabel;

    /**
     * impact 右下角文案
     */
    private TextView impactLabel;


    /**
     * 左上
     */
    private TextView firstStatText;
    /**
     * 右上
     */
    private TextView secondStatText;

    /**
     * 左下
     */
    private TextView thirdStatText;

    /**
     * 右下
     */
    private TextView fourthStatText;


    /**
     * 中左
     */
    private TextView fifthStatText;

    /**
     * 中右
     */
    private TextView sixthStatText;

    /**
     * 士兵显示，分输出
     */
    private TextView soldierText;

    /**
     * CS统计模块
     */
    private ConstraintLayout csStatsLayout;


    /**
     * 爆头率饼图
     */
    private PieChart headShotPie;

    /**
     * KPR/DPR百分比模块
     */
    private HistoryPercentLayout csPercentLayout;

    /**
     * KD
     */
    private TextView csKdText;

    /**
     * KPR/DPR
     */
    private TextView csKprDprText;

    /**
     * RATING
     */
    private TextView csRatingText;

    /**
     * ADR
     */
    private TextView csAdrText;

    /**
     * 爆头率
     */
    private TextView csHeadShotText;


    /**
     * 初始化
     */
    private void initViews() {
        // The layout is attached to this view, so every findViewById below searches its inflated
        // children; all lookups must come after this call.
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_player_basics_data, this);
        percentThreeColor = findViewById(IdRes2.percent_three_color);
        historyPercent = findViewById(IdRes2.history_percent);
        kdaText = findViewById(IdRes2.tv_kda);
        kprDprAprText = findViewById(IdRes2.tv_kpr_dpr_apr);
        winLoseText = findViewById(IdRes2.tv_win_lose);
        adWrText = findViewById(IdRes2.tv_ad_wr);
        warRateText = findViewById(IdRes2.tv_war_rate);
        warRatePie = findViewById(IdRes2.pie_war_rate);

        commonStatsLayout = findViewById(IdRes2.layout_common_stats);

        adWrPie = findViewById(IdRes2.pie_ad_wr);
        mapTitleText = findViewById(IdRes2.tv_map_title);
        roundTitleText = findViewById(IdRes2.tv_round_title);
        killTitleText = findViewById(IdRes2.tv_kill_title);
        deathTitleText = findViewById(IdRes2.tv_death_title);
        assistTitleText = findViewById(IdRes2.tv_assist_title);
        kastLabel = findViewById(IdRes2.tv_kast_label);
        impactLabel = findViewById(IdRes2.tv_impact_label);

        firstStatText = findViewById(IdRes2.tv_first_stat);
        secondStatText = findViewById(IdRes2.tv_second_stat);
        thirdStatText = findViewById(IdRes2.tv_third_stat);
        fourthStatText = findViewById(IdRes2.tv_fourth_stat);
        fifthStatText = findViewById(IdRes2.tv_fifth_stat);
        sixthStatText = findViewById(IdRes2.tv_sixth_stat);
        soldierText = findViewById(IdRes2.tv_soldier);

        csStatsLayout = findViewById(IdRes2.layout_cs_stats);

        headShotPie = findViewById(IdRes2.pie_head_shot);
        csPercentLayout = findViewById(IdRes2.cs_percent);

        csKdText = findViewById(IdRes2.tv_cs_kd);
        csKprDprText = findViewById(IdRes2.tv_cs_kpr_dpr);
        csRatingText = findViewById(IdRes2.tv_cs_rating);
        csAdrText = findViewById(IdRes2.tv_cs_adr);
        csHeadShotText = findViewById(IdRes2.tv_cs_head_shot);

        // All three rings get the same skinned background color before configurePie applies the
        // shared drawing settings.
        warRatePie.setBackColor(ResourceUtils.getColor(getContext(), ColorIds.skin_ffffff_252326));
        adWrPie.setBackColor(ResourceUtils.getColor(getContext(), ColorIds.skin_ffffff_252326));
        headShotPie.setBackColor(ResourceUtils.getColor(getContext(), ColorIds.skin_ffffff_252326));
        configurePie(warRatePie);
        configurePie(adWrPie);
        configurePie(headShotPie);
        // The rate label text comes from AppConfig, the same value the CS branch of bindData later
        // puts into the map title.
        TextView clLabel = findViewById(IdRes2.tv_rate_label);
        clLabel.setText(AppConfig.RATE_LABEL);
    }

    private void configurePie(PieChart pieChart) {
        pieChart.setLoading(false);
        /**调试*/
        pieChart.setDebug(false);
        /**是否显示0占比*/
        pieChart.setShowZeroPart(true);
        /**指定起始位置*/
        pieChart.setStartAngle(-90);
        // The ring thickness is read from the dp_6 dimension and cast to an int, which drops any
        // fraction of a pixel.
        pieChart.setRingWidth((int) DimenUtils.getDimension(DimenIds.dp_6));

    }

    /**
     * Returns without touching the chart if either the chart or the PieInfo is null.
     */
    private void bindPie(PieChart pie, PieInfo info) {
        if (pie == null || info == null) return;
        // Six RGB triples are handed to the chart: the item's own color first, then white, then
        // light grey and white alternating twice.
        int[] color = new int[]{246, 247, 249};
        int[] gapColor = new int[]{255, 255, 255};
        int[][] arrColor = new int[6][];
        arrColor[0] = info.getColor();
        arrColor[1] = new int[]{255, 255, 255};
        arrColor[2] = color;
        arrColor[3] = gapColor;
        arrColor[4] = color;
        arrColor[5] = gapColor;
        // 饼图数据
        String leftValue = info.getLeftValue();
        String rightValue = info.getRightValue();
        // When both values read as zero the chart would have nothing to draw, so left becomes "1"
        // and right "0", and the ring is filled by the left entry with the right entry at 0.
        if (NumberUtils.toFloat(leftValue) == 0 && NumberUtils.toFloat(rightValue) == 0) {
            leftValue = "1";
            rightValue = "0";
        }
        // When only the left value is zero, it is rebuilt as what remains of 100 after the right
        // value; for right "30" the left becomes "70.0".
        if (NumberUtils.toFloat(leftValue) == 0) {
            if (NumberUtils.toFloat(rightValue) != 0) {
                leftValue = String.valueOf(100 - NumberUtils.toFloat(rightValue));
            }
        }
        List<PieEntry> entries = new ArrayList<>();
        // The gap is 2/360 of the sum, so each gap spans about two degrees of the ring: for 30 and
        // 70 the sum is 100 and GAP is about 0.556.
        float MARGIN = NumberUtils.toFloat(leftValue) + NumberUtils.toFloat(rightValue);
        float GAP = (float) 2 * MARGIN / 360;

        // Entries run right value, gap, left value, gap, and both gaps are added only when the
        // left value is above zero; right 100 gives left 0.0 and therefore only two entries.
        entries.add(new PieEntry(NumberUtils.toFloat(rightValue), ""));
        if (NumberUtils.toFloat(leftValue) > 0) {
            entries.add(new PieEntry(GAP, ""));
        }
        entries.add(new PieEntry(NumberUtils.toFloat(leftValue), ""));
        if (NumberUtils.toFloat(leftValue) > 0) {
            entries.add(new PieEntry(GAP, ""));
        }
        // The color table is set before the data, so it is in place when the chart receives the
        // entries.
        pie.setArrColorRgb(arrColor);
        pie.setChartData(entries, null);
    }

    /**
     * 数据刷新
     */
    public void bindData(PlayerDetailInfoData basicData, int gameType) {


        // A null argument is replaced by an empty data object, so every field read below has an
        // object to read from.
        if (basicData == null) {
            basicData = new PlayerDetailInfoData();
        }

        // Only the container for the chosen form is made visible here; neither branch changes the
        // visibility of the other container.
        if (gameType == MatchEnum.CS.code) {
            csStatsLayout.setVisibility(View.VISIBLE);
            csKdText.setText("KD " + StringUtils2.formatNumber(basicData.kda));

            csKprDprText.setText(StringUtils2.formatNumber(basicData.kpr) + "/" + StringUtils2.formatNumber(basicData.dpr));
            csRatingText.setText(StringUtils2.formatAverage(basicData.rating));
            csAdrText.setText(StringUtils2.formatNumber(basicData.adr));

            csHeadShotText.setText(StringUtils2.formatNumber(basicData.headShotRate) + "%");
            // The head-shot rate goes into a PieInfo together with the ring's RGB triple, and the
            // empty first argument is passed as given.
            PieInfo info = new PieInfo("", basicData.headShotRate, new int[]{56, 183, 173});
            bindPie(headShotPie, info);

            // The KPR/DPR bar shows both sides, unlike the win/loss bar of the other branch, which
            // uses setOnlyShowLeft; invalidate comes after the values and colors so the bar
            // redraws with them.
            csPercentLayout.setShowAll(true);
            csPercentLayout.setLeftValue(StringUtils2.formatCount(basicData.kpr));
            csPercentLayout.setRightValue(StringUtils2.formatCount(basicData.dpr));
            csPercentLayout.setColors(-609491, -609491, -12091688, -12091688);
            csPercentLayout.invalidate();

            // In this branch the shared title and stat views are relabelled: map, round, kill,
            // death and assist totals with their rate or average in full-width brackets, then KAST
            // and IMPACT.
            mapTitleText.setText("地图总数（地图" + AppConfig.RATE_LABEL + "）");
            // buildSpannable receives the main text, the bracketed secondary text and the
            // txt_secondary color id, so each stat reads as a total followed by its bracketed
            // figure.
            firstStatText.setText(SpannableUtils.buildSpannable(StringUtils2.formatCount(basicData.mapCount), "（" + StringUtils2.formatNumber(basicData.mapRate) + "%）", ColorIds.txt_secondary));

            roundTitleText.setText("回合总数（场均回合）");
            secondStatText.setText(SpannableUtils.buildSpannable(StringUtils2.formatCount(basicData.roundCount), "（" + StringUtils2.formatAverage(basicData.pround) + "）", ColorIds.txt_secondary));

            killTitleText.setText("总击杀数（回合平均）");
            thirdStatText.setText(SpannableUtils.buildSpannable(StringUtils2.formatCount(basicData.killCount), "（" + StringUtils2.formatAverage(basicData.killRound) + "）", ColorIds.txt_secondary));

            deathTitleText.setText("总死亡数（回合平均）");
            fourthStatText.setText(SpannableUtils.buildSpannable(StringUtils2.formatCount(basicData.deathCount), "（" + StringUtils2.formatAverage(basicData.deathRound) + "）", ColorIds.txt_secondary));

            assistTitleText.setText("总助攻数（回合平均）");
            fifthStatText.setText(SpannableUtils.buildSpannable(StringUtils2.formatCount(basicData.assistsCount), "（" + StringUtils2.formatAverage(basicData.assistsRound) + "）", ColorIds.txt_secondary));

            kastLabel.setText("KAST");
            sixthStatText.setText(StringUtils2.formatNumber(basicData.kast) + "%");

            impactLabel.setText("IMPACT");
            soldierText.setText(StringUtils2.formatNumber(basicData.impact));

        } else {
            // Non-CS games use the common container: KDA, KPR/DPR/APR, the win and loss counts,
            // the output round rate and the war rate, with ring and bar graphics alongside.
            commonStatsLayout.setVisibility(View.VISIBLE);

            kdaText.setText("KDA " + StringUtils2.formatNumber(basicData.kda));

            kprDprAprText.setText(StringUtils2.formatNumber(basicData.kpr) + "/" + StringUtils2.formatNumber(basicData.dpr) + "/" + StringUtils2.formatNumber(basicData.apr));
            winLoseText.setText(StringUtils2.formatCount(basicData.win) + "胜  " + StringUtils2.formatCount(basicData.lose) + "负");
            adWrText.setText(StringUtils2.formatNumber(basicData.adWR) + "%");
            warRateText.setText(StringUtils2.formatNumber(basicData.warRate) + "%");
            // Each ring gets its own RGB triple, and the war-rate ring reuses the triple of the CS
            // head-shot ring.
            bindPie(adWrPie, new PieInfo("", basicData.adWR, new int[]{71, 126, 216}));
            bindPie(warRatePie, new PieInfo("", basicData.warRate, new int[]{56, 183, 173}));


            // The three-color bar takes the raw kpr, dpr and apr fields without formatting them
            // first.
            percentThreeColor.setValues(basicData.kpr, basicData.dpr, basicData.apr);
            percentThreeColor.invalidate();

            // The win/loss bar shows only its left side, and win and lose are passed through
            // formatNumber here, while the text above uses formatCount.
            historyPercent.setOnlyShowLeft(true);
            historyPercent.setLeftValue(StringUtils2.formatNumber(basicData.win));
            historyPercent.setRightValue(StringUtils2.formatNumber(basicData.lose));
            historyPercent.setColors(-609491, -609491, -591879, -591879);
            historyPercent.invalidate();

            // The six shared stat views hold totals or per-game values with their bracketed rate
            // or per-minute figures: kills, deaths and assists, then gold, damage and damage
            // taken.
            firstStatText.setText(SpannableUtils.buildSpannable(StringUtils2.formatCount(basicData.kills), "（" + StringUtils2.formatNumber(basicData.kpr) + "）", ColorIds.txt_secondary));
            secondStatText.setText(SpannableUtils.buildSpannable(StringUtils2.formatCount(basicData.death), "（" + StringUtils2.formatNumber(basicData.dpr) + "）", ColorIds.txt_secondary));
            thirdStatText.setText(SpannableUtils.buildSpannable(StringUtils2.formatCount(basicData.assists), "（" + StringUtils2.formatNumber(basicData.apr) + "）", ColorIds.txt_secondary));
            fourthStatText.setText(SpannableUtils.buildSpannable(StringUtils2.formatNumber(basicData.goldPerAvg), "（" + StringUtils2.formatNumber(basicData.goldPerMin) + "）", ColorIds.txt_secondary));
            fifthStatText.setText(SpannableUtils.buildSpannable(StringUtils2.formatNumber(basicData.damageAvg), "（" + StringUtils2.formatNumber(basicData.damageMin) + "）", ColorIds.txt_secondary));
            sixthStatText.setText(SpannableUtils.buildSpannable(StringUtils2.formatNumber(basicData.bearDamageAvg), "（" + StringUtils2.formatNumber(basicData.bearDamageMin) + "）", ColorIds.txt_secondary));

            // LOL sets its own label and shows one soldier value per game with its per-minute
            // value in brackets. Other non-CS games keep whatever text impactLabel already has and
            // show soldierAvg and soldierSelfAvg separated by "/", with the per-minute pair in
            // brackets.
            if (gameType == MatchEnum.LOL.code) {
                impactLabel.setText("场均补刀（分均）");
                soldierText.setText(SpannableUtils.buildSpannable(StringUtils2.formatNumber(basicData.soldierAvg), "（" + StringUtils2.formatNumber(basicData.soldierMin) + "）", ColorIds.txt_secondary));
            } else {
                soldierText.setText(SpannableUtils.buildSpannable(StringUtils2.formatNumber(basicData.soldierAvg) + "/" + StringUtils2.formatNumber(basicData.soldierSelfAvg), "（" + StringUtils2.formatNumber(basicData.soldierMin) + "/" + StringUtils2.formatNumber(basicData.soldierSelfMin) + "）", ColorIds.txt_secondary));
            }
        }

    }
}

/*
 * Shows the rules for three expert ranking lists: hit rate, response rate and hit streak. onCreate
 * inflates the layout, centres the window, sets the three list titles from AppConfig and caches
 * six text views. showRules then fills two lines per list from the rule bean. The first line gives
 * how many top experts the list includes. The second gives the minimum number of plans published
 * in the last seven days and the required rate or streak count.
 */
package com.lorleno.sports.qmty2.view.widget;

import app.network.AppConfig;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty2.model.entity.MaterialRankRule;

import res.DialogStyleRes;
import res.IdRes2;
import res.LayoutRes;

public class RankingRuleDialog extends Dialog {
    /**
     * These are assigned in onCreate and stay null before it, so they can only be written once the
     * dialog has been created.
     */
    private TextView rateExpertLabel, rateRequirementLabel, responseExpertLabel, responseRequirementLabel, hitrowExpertLabel, hitrowRequirementLabel;

    /**
     * Falls back to the shared common_dialog style.
     */
    public RankingRuleDialog(@NonNull Context context) {
        this(context, DialogStyleRes.common_dialog);
    }

    public RankingRuleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * The View parameter matches View.OnClickListener, so the close button can take this as a
     * method reference.
     */
    private void closeDialog(View v) {
        dismiss();
    }

    /**
     * show() runs first because, on the first show, it triggers onCreate, which binds the labels;
     * setting text before that would hit null fields. A null rules bean leaves the layout's
     * default text.
     */
    public void showRules(MaterialRankRule rules) {
        show();
        if (rules != null) {
            String wRateListLimit = rules.getWRateListLimit();
            String wRateListLowestWeeklyPublish = rules.getWRateListLowestWeeklyPublish();
            String wRateListLowestHitrate = rules.getWRateListLowestHitrate();

            String responseListLimit = rules.getResponseListLimit();
            String responseListLowestWeeklyPublish = rules.getResponseListLowestWeeklyPublish();
            String responseListLowestResponserate = rules.getResponseListLowestResponserate();

            String hitrowListLimit = rules.getHitrowListLimit();
            String hitrowListLowestWeeklyPublish = rules.getHitrowListLowestWeeklyPublish();
            String hitrowListLowestHitrowTimes = rules.getHitrowListLowestHitrowTimes();

            // Each limit and threshold goes through NumberUtils.format before it is placed in the
            // sentence, and the rate and streak wording comes from AppConfig.
            rateExpertLabel.setText("·有料" + AppConfig.hitRateLabel + "前" + NumberUtils.format(wRateListLimit) + "位的专家");
            rateRequirementLabel.setText("·最近7天发布有效方案≥" + NumberUtils.format(wRateListLowestWeeklyPublish) + "个，且" + AppConfig.hitRateLabel + "≥" + NumberUtils.format(wRateListLowestHitrate) + "%");

            responseExpertLabel.setText("·有料" + AppConfig.responseRateLabel + "前" + NumberUtils.format(responseListLimit) + "位的专家");
            responseRequirementLabel.setText("·最近7天发布有效方案≥" + NumberUtils.format(responseListLowestWeeklyPublish) + "个，且" + AppConfig.responseRateLabel + "≥" + NumberUtils.format(responseListLowestResponserate) + "%");

            hitrowExpertLabel.setText("·有料" + AppConfig.hitStreakLabel + "数前" + NumberUtils.format(hitrowListLimit) + "位专家");
            hitrowRequirementLabel.setText("·最近7天发布有效方案≥" + NumberUtils.format(hitrowListLowestWeeklyPublish) + "个，且" + AppConfig.hitStreakLabel + "数≥" + NumberUtils.format(hitrowListLowestHitrowTimes) + "次");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_ranking_rule);
        Window window = getWindow();
        // Touches outside the dialog don't close it; the close button wired below calls dismiss.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.CENTER;//可设置dialog的位置
        // The width wraps the content, so the layout decides how wide the centred dialog is.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        findViewById(IdRes2.rankRuleClose).setOnClickListener(this::closeDialog);
        rateExpertLabel = findViewById(IdRes2.rateExpertText);
        rateRequirementLabel = findViewById(IdRes2.rateRequirementText);
        responseExpertLabel = findViewById(IdRes2.responseExpertText);
        responseRequirementLabel = findViewById(IdRes2.responseRequirementText);
        hitrowExpertLabel = findViewById(IdRes2.hitrowExpertText);
        hitrowRequirementLabel = findViewById(IdRes2.hitrowRequirementText);

        ((TextView) findViewById(res.IdRes2.rateRankTitle)).setText(AppConfig.rateRankLabel + "榜");
        ((TextView) findViewById(res.IdRes2.hitrowRankTitle)).setText(AppConfig.hitStreakLabel + "榜");
        ((TextView) findViewById(res.IdRes2.responseRankTitle)).setText(AppConfig.responseRankLabel + "榜");
    }

}

package com.lorleno.sports.qmty3.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lorleno.sports.baselib.data.MatchEnum;

import app.common.PushSettings;

/**
 * One game's push choice. The basic one picks which events are pushed (DOTA2 and CS four, LOL and
 * KOG six); the advanced one picks the most pushes shown (up to five, or seven for LOL and KOG).
 */
public class ScoreESportSetPushDialog {

    private static final String[] DOTA_EVENTS = {"一血", "摧毁一塔", "五杀", "十杀"};
    private static final String[] CS_EVENTS = {"起手一枪", "反手一枪", "先赢五回合", "先赢十回合"};
    private static final String[] LOL_EVENTS = {"一血", "摧毁一塔", "五杀", "十杀", "首条小龙", "首条男爵"};
    private static final String[] KOG_EVENTS = {"一血", "摧毁一塔", "五杀", "十杀", "首个暴君", "首个主宰"};

    private final AlertDialog dialog;
    private final PushSettings.GameSetting setting;
    private final boolean advanced;
    private final int total;

    public ScoreESportSetPushDialog(Context context, int game, boolean advanced) {
        this.advanced = advanced;
        String[] events = game == MatchEnum.CS.code ? CS_EVENTS : game == MatchEnum.LOL.code ? LOL_EVENTS
                : game == MatchEnum.KOG.code ? KOG_EVENTS : DOTA_EVENTS;
        setting = game == MatchEnum.CS.code ? PushSettings.getCsSetting(advanced)
                : game == MatchEnum.LOL.code ? PushSettings.getLolSetting(advanced)
                : game == MatchEnum.KOG.code ? PushSettings.getKogSetting(advanced) : PushSettings.getDotaSetting(advanced);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("推送设置");
        if (advanced) {
            total = events.length + 1;
            String[] counts = new String[total + 1];
            for (int i = 0; i <= total; i++) {
                counts[i] = String.valueOf(i);
            }
            builder.setSingleChoiceItems(counts, setting.getMaxCount(), (d, which) -> {
                setting.setMaxCount(which);
                d.dismiss();
            });
        } else {
            total = events.length;
            boolean[] choices = setting.getChoices(total);
            builder.setMultiChoiceItems(events, choices, (d, which, checked) -> {
                choices[which] = checked;
                setting.setChoices(choices);
            }).setPositiveButton("确定", null);
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    /** "picked/total", e.g. "3/4"; the advanced one "most/total". */
    public String getCountText() {
        return (advanced ? setting.getMaxCount() : setting.getSelectedCount()) + "/" + total;
    }
}

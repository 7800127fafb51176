package com.lorleno.sports.common.widget.dialog;

import android.content.Context;

import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.data.bean.MissionBean;
import com.lorleno.sports.common.dialog.CommonDialog;

import java.util.List;

/**
 * The check-in dialog of the first week (MissionActivity): the days checked in so far out of
 * seven, then each mission with its reward, a done one ticked. One button closes it.
 */
public class MissionDialog extends CommonDialog {

    public MissionDialog(Context context, List<MissionBean> missions, String checkInDays) {
        super(context, "已连续签到" + NumberUtils.toInt(checkInDays) + "天", "", true);
        setContent(describeDays(NumberUtils.toInt(checkInDays)) + describeMissions(missions));
    }

    /** 第1天 … 第7天, the days already checked in ticked. */
    protected String describeDays(int checkInDays) {
        StringBuilder days = new StringBuilder();
        for (int day = 1; day <= 7; day++) {
            days.append(day <= checkInDays ? "✓" : "○").append("第").append(day).append("天")
                    .append(day % 4 == 0 ? "\n" : "  ");
        }
        return days.append("\n\n").toString();
    }

    private static String describeMissions(List<MissionBean> missions) {
        StringBuilder text = new StringBuilder();
        for (MissionBean mission : missions) {
            text.append(mission.isDone() ? "✓ " : "○ ").append(mission.getName())
                    .append("  +").append(mission.getAmount()).append(mission.getUnit() == null ? "" : mission.getUnit())
                    .append("\n");
        }
        return text.toString().trim();
    }
}

package com.lorleno.sports.common.widget.dialog;

import android.content.Context;

import com.lorleno.sports.common.data.bean.MissionBean;

import java.util.List;

/**
 * The check-in dialog after the first week (MissionActivity, more than seven days): as
 * MissionDialog, without the row of seven days, which the streak has outgrown.
 */
public class MissionDialog1 extends MissionDialog {

    public MissionDialog1(Context context, List<MissionBean> missions, String checkInDays) {
        super(context, missions, checkInDays);
    }

    @Override
    protected String describeDays(int checkInDays) {
        return "";
    }
}

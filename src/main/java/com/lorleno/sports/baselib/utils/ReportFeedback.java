package com.lorleno.sports.baselib.utils;

import android.app.Activity;
import android.widget.Toast;

import com.lorleno.sports.R;

/**
 * Tells the user a report went through.
 */
public class ReportFeedback {

    /** Type 1: a report was accepted. */
    public static void show(Activity activity, int type) {
        if (activity != null && !activity.isFinishing() && type == 1) {
            Toast.makeText(activity, R.string.report_success, Toast.LENGTH_SHORT).show();
        }
    }
}

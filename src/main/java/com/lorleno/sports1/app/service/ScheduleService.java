/*
 * A scheduled job whose only work is to launch LiveAnchorService through BaseService.launch and
 * then report itself finished.
 */
package com.lorleno.sports1.app.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.lorleno.sports.common.service.BaseService;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScheduleService extends JobService {

    private static final String TAG = ScheduleService.class.getSimpleName();

    @Override
    public boolean onStartJob(JobParameters params) {
        BaseService.launch(getApplicationContext(), LiveAnchorService.class);
        Log.d(TAG, "ScheduleService启动了PushMessageService");
        // The job is marked finished without reschedule, and returning false tells the system no
        // work is still running.
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

}

package startup;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.lorleno.sports.common.baseapp.BaseApplication;
import com.lorleno.sports1.app.service.ScheduleService;

/**
 * Start-up work shared by the splash and the main screen: it schedules ScheduleService, the job
 * that starts the push service again while the app is installed. Scheduling again replaces the
 * pending job, so calling init from both screens keeps one job.
 */
public class StartupHelper {

    static final int PUSH_JOB_ID = 1001;
    static final long PUSH_JOB_PERIOD_MS = 15 * 60 * 1000L;

    private static final StartupHelper INSTANCE = new StartupHelper();

    public static StartupHelper getInstance() {
        return INSTANCE;
    }

    public static void init() {
        Context context = BaseApplication.getContext();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        scheduler.schedule(new JobInfo.Builder(PUSH_JOB_ID, new ComponentName(context, ScheduleService.class))
                .setPeriodic(PUSH_JOB_PERIOD_MS)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build());
    }
}

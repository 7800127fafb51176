package com.lorleno.sports1.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The main screen schedules the periodic push job; when the system runs it, the job starts the IM push service again. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleServiceTest {

    @Test
    public void theScheduledJobStartsThePushService() throws Exception {
        JobSteps.openMainScreen();
        android.app.Application app = RuntimeEnvironment.getApplication();
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(ScheduleService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
        assertTrue(job.isPersisted()); // kept across a reboot
        while (Shadows.shadowOf(app).getNextStartedService() != null) {
            // the services that the start itself started
        }
        Robolectric.buildService(ScheduleService.class).create().get().onStartJob(null);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(LiveAnchorService.class.getName(), started.getComponent().getClassName());
    }
}

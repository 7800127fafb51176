package com.lorleno.sports1.app.entity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lorleno.sports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static launch.JobSteps.tap;

/** A template screen whose helper chain called itself without end (BaseSplashEntity.loopForever and its cycles) now finishes onCreate and retry. */
@RunWith(RobolectricTestRunner.class)
public class HelperChainRecursionTest {
    @Test
    public void screenWhoseHelpersLoopedFinishesOnCreate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtCacheEditActivity.class);
        ExtCacheEditActivity screen = Robolectric.buildActivity(ExtCacheEditActivity.class, intent).setup().get();
        TextView status = screen.findViewById(R.id.tv_status);
        assertEquals("idle", status.getText().toString());
        tap(screen.findViewById(R.id.btn_retry));
        assertEquals("Retry", status.getText().toString());
    }
}

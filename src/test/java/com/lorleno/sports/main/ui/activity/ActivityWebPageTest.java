package com.lorleno.sports.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lorleno.sports1.app.ui.main.SkinMActivity;

import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ComCActivity.start (nothing calls it) opens the activity web page for the signed-in user and the anchor; back closes it while the page has not loaded. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWebPageTest {
    @Test
    public void theActivityPageLoadsWithTheUserAndAnchor() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        long uid = JobSteps.signIn("13900007771").getUid();
        ComCActivity.start(main, "501", "http://127.0.0.1/h5/activity?from=app", false);
        Intent started = shadowOf(main).getNextStartedActivity();
        ComCActivity page = Robolectric.buildActivity(ComCActivity.class, started).setup().get();
        WebView[] web = new WebView[1];
        assertTrue(JobSteps.settleUntil(() -> (web[0] = findWeb(page)) != null && shadowOf(web[0]).getLastLoadedUrl() != null));
        assertEquals("http://127.0.0.1/h5/activity?from=app&chanel=1&userId=" + uid + "&anchorId=501", shadowOf(web[0]).getLastLoadedUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    private static WebView findWeb(ComCActivity page) {
        return page.getSupportFragmentManager().getFragments().stream().map(f -> f.getView()).filter(v -> v instanceof WebView).map(v -> (WebView) v).findFirst().orElse(null);
    }
}

package com.lorleno.sports.qmty1;
import static launch.JobSteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** The information tab's match library opens the first-run guide; each tap shows its next picture, and a tap on the last closes it. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunGuideTest {
    @Test
    public void theGuideShowsItsPicturesAndCloses() throws Exception {
        var main = JobSteps.openMainScreen();
        JobSteps.tab(main, HomeInformationFragment.class);
        Intent[] guide = new Intent[1];
        assertTrue(settleUntil(() -> {
            for (Intent i; (i = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) if (MessageCenterActivity.class.getName().equals(i.getComponent().getClassName())) guide[0] = i;
            return guide[0] != null;
        }));
        assertEquals(1, guide[0].getIntExtra("type", 0)); // the first entry's guide
        MessageCenterActivity screen = Robolectric.buildActivity(MessageCenterActivity.class, guide[0]).setup().get();
        for (int shown = 0; shown < 2; shown++) {
            tap(screen.findViewById(R.id.iv_img));
            assertFalse(screen.isFinishing());
        }
        tap(screen.findViewById(R.id.iv_img)); // on the third and last picture
        assertTrue(screen.isFinishing());
    }
}

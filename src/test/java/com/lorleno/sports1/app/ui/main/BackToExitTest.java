package com.lorleno.sports1.app.ui.main;

import static launch.JobSteps.openMainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The first Back on the main screen only tells how to exit and keeps the screen (a second one within 2 s ends the process). */
@RunWith(RobolectricTestRunner.class)
public class BackToExitTest {

    @Test
    public void theFirstBackTellsHowToExit() throws Exception {
        SkinMActivity main = openMainScreen();
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(main.getString(R.string.y), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}

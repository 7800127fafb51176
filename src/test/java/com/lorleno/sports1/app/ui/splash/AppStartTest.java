package com.lorleno.sports1.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.lorleno.sports.R;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tap;

/** The app's start: the launcher asks for the agreement once, then opens the main screen (in the night skin, when night was chosen). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        stubserver.StubServer.startForTests();
    }

    @Test
    public void agreementThenMainScreen() {
        app.core.prefs.SpUtils.put(app.skin.SkinManager.MODE_KEY, app.skin.SkinMode.NIGHT.getCode());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("the first start asks for the agreement", agreement);

        // confirming without the box ticked keeps the splash waiting
        tap(agreement.findViewById(R.id.ra));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());

        tap(agreement.findViewById(R.id.ry));
        tap(agreement.findViewById(R.id.ra));
        settleUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null); // once the server's switches are in
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opens the main screen", next);
        assertEquals(SkinMActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(main.getSupportFragmentManager().getFragments().size() > 0);
        assertTrue("the night skin is loaded", app.skin.SkinManager.getInstance().isDefaultSkin());
    }

    /** The guide (by its Intent; nothing opens it): its pages fill the screen, and its start button opens the main screen. */
    @Test
    public void theGuidesPagesShowAndStartOpensTheMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("the pages get the screen's height", guide.findViewById(R.id.md).getHeight() > 0);
        guide.<androidx.viewpager.widget.ViewPager>findViewById(R.id.md).setCurrentItem(2); // swiped to the last page, which shows start
        tap(guide.findViewById(R.id.ml));
        assertEquals(SkinMActivity.class.getName(), Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}

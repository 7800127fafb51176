package com.lorleno.sports.qmty1.ui.profile.view;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
import static launch.JobSteps.tap;
/** The player profile, opened as ClearCacheActivity.start opens it (nothing in the app calls it), shows the player's head from the server. */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileTest {
    @Test
    public void aPlayersProfileShowsTheirHead() throws Exception {
        var main = JobSteps.openMainScreen();
        ClearCacheActivity.start(main, "50001", "");
        ClearCacheActivity profile = JobSteps.next(main, ClearCacheActivity.class);
        View page = profile.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "勒布朗·詹姆斯") && shows(page, "206cm") && shows(page, "美国")));
        assertTrue("the tabs' pages get the height below the head", settleUntil(() -> profile.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null && f.getView().getHeight() > 0)));
        tap(((com.lorleno.sports.common.widget.CommonTitleBar) profile.findViewById(com.lorleno.sports.R.id.title_bar)).getLeftImageButton());
        assertTrue("the title bar's back closes the profile", profile.isFinishing());
    }
}

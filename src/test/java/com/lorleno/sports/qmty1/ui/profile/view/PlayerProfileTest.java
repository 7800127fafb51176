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
/** The player profile, opened as ClearCacheActivity.start opens it (nothing in the app calls it), shows the player's head from the server, and its 资料 tab asks the server for that player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileTest {
    private static ClearCacheActivity openProfile() throws Exception {
        var main = JobSteps.openMainScreen();
        ClearCacheActivity.start(main, "50001", "");
        return JobSteps.next(main, ClearCacheActivity.class);
    }

    @Test
    public void aPlayersProfileShowsTheirHead() throws Exception {
        ClearCacheActivity profile = openProfile();
        View page = profile.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "勒布朗·詹姆斯") && shows(page, "206cm") && shows(page, "美国")));
        assertTrue("the tabs' pages get the height below the head", settleUntil(() -> profile.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null && f.getView().getHeight() > 0)));
        tap(((com.lorleno.sports.common.widget.CommonTitleBar) profile.findViewById(com.lorleno.sports.R.id.title_bar)).getLeftImageButton());
        assertTrue("the title bar's back closes the profile", profile.isFinishing());
    }

    @Test
    public void theDatumTabAsksForThatPlayer() throws Exception {
        ClearCacheActivity profile = openProfile();
        View page = profile.getWindow().getDecorView();
        assertTrue(settleUntil(() -> JobSteps.shownText(page, "资料") != null));
        tap(JobSteps.shownText(page, "资料"));
        var datum = (com.lorleno.sports.qmty1.ui.profile.view.fragments.PlayerDatumFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.lorleno.sports.qmty1.ui.profile.view.fragments.PlayerDatumFragment).findFirst().get();
        var answer = new androidx.lifecycle.ViewModelProvider(datum).get(com.lorleno.sports.qmty1.ui.profile.presenter.PlayerDatumVM.class).playerDatumData;
        assertTrue(settleUntil(() -> answer.getValue() != null));
        assertTrue("the 资料 tab loads: " + answer.getValue().getMessage(), answer.getValue().isSuccess() && shows(datum.getView(), "勒布朗·詹姆斯"));
    }
}

package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.view.View;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** A new user opens the wealth level page from the account tab: the first level, and the experience the next one needs. */
@RunWith(RobolectricTestRunner.class)
public class WealthLevelTest {
    @Test
    public void aNewUserSeesTheFirstLevelAndWhatTheNextNeeds() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700001818");
        tap(tab.account.requireView().findViewById(R.id.me_layout));
        Activity wealth = LoggedInAccountTab.next(tab.main, MeActivity.class);
        View page = wealth.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "V1") && shows(page, "还需要1.0财富经验值达到2级")));
        View status = page.findViewById(R.id.iv_wealth_status);
        assertTrue(settleUntil(() -> status.getHeight() > 0)); // its drawable has come
        assertTrue("the wealth items have room", page.findViewById(R.id.rv_wealth_items).getHeight() > 0);
        tap(page.findViewById(R.id.iv_wealth_toggle)); // the level's explanation opens over the page
        assertTrue(page.findViewById(R.id.tv_wealth_detail).isShown());
    }
}

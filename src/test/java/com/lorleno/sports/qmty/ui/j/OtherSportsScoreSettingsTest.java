package com.lorleno.sports.qmty.ui.j;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lorleno.sports.qmty.ui.j.baseball.AnPActivity;
import com.lorleno.sports.qmty.ui.j.basketball.GuardianListActivity;
import com.lorleno.sports.qmty.ui.j.tennis.LiveEndActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.schedule.ScheduleRouter;
import res.IdRes2;
import static launch.JobSteps.tap;

/** Basketball, baseball and tennis score settings open by their schedule type; a followed-match push switched off shows in the screen's count. */
@RunWith(RobolectricTestRunner.class)
public class OtherSportsScoreSettingsTest {
    @Test
    public void pushSwitchedOffCountsInEachSportsSettings() throws Exception {
        SkinMActivity main = openMainScreen();
        Object[][] sports = {{2, GuardianListActivity.class, "篮球比分设置", IdRes2.rmg, IdRes2.rm3, IdRes2.rej},
                {3, AnPActivity.class, "棒球比分设置", IdRes2.rmg, IdRes2.rm3, IdRes2.yf},
                {5, LiveEndActivity.class, "网球比分设置", IdRes2.pushSettingItem, IdRes2.pushCountText, IdRes2.languageText}};
        for (Object[] sport : sports) {
            ScheduleRouter.openByType((Integer) sport[0], main);
            @SuppressWarnings("unchecked")
            Activity settings = next(main, (Class<? extends Activity>) sport[1]);
            View page = settings.getWindow().getDecorView();
            assertTrue(shows(page, (String) sport[2]));
            assertTrue(shows(settings.findViewById((Integer) sport[4]), "3/3"));
            assertTrue(settleUntil(() -> settings.findViewById((Integer) sport[5]).getHeight() > 0)); // a bare tap placeholder took the rest of the page
            tap(settings.findViewById((Integer) sport[3]));
            Dialog push = ShadowDialog.getLatestDialog();
            tap(push.findViewById(IdRes2.push_start));
            push.dismiss();
            assertTrue(settleUntil(() -> shows(settings.findViewById((Integer) sport[4]), "2/3")));
            settings.finish();
        }
    }
}

package com.lorleno.sports.qmty.ui.detail.activity;

import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import display.DensityUtils;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A match opened from the matches tab sizes its player area, where its video and animation play, 16:9 to the screen width. */
@RunWith(RobolectricTestRunner.class)
public class MatchPlayerAreaTest {
    @Test
    public void theDetailSizesItsPlayerAreaSixteenByNine() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        FootballListSteps.tapFirstMatch(FootballListSteps.open(main), zd.IdRes2.match_content);
        RConActivity detail = JobSteps.next(main, RConActivity.class);
        JobSteps.settleUntil(() -> detail.match != null);
        int height = DensityUtils.getScreenWidth(detail) / 16 * 9;
        Assert.assertEquals(height, detail.getPlayerLayout().getLayoutParams().height);
        JobSteps.settleUntil(() -> detail.getPlayerLayout().getHeight() == height);
        Assert.assertEquals(height, detail.findViewById(res.IdRes2.video_container).getHeight());
    }
}

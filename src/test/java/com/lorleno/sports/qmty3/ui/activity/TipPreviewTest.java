package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import android.widget.ImageView;
import android.widget.TextView;
import com.lorleno.sports.qmty.ui.j.football.ScoreSettingsTest;
import com.lorleno.sports.qmty.ui.j.football.WebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** The football score settings' 进球提示 row opens the tip preview of the goal tip (type 1), its 比赛推送 row the push tip's (type 2), each titled at its top, whose back arrow leaves it. */
@RunWith(RobolectricTestRunner.class)
public class TipPreviewTest {
    @Test
    public void theGoalTipRowOpensItsPreview() throws Exception {
        WebViewActivity settings = ScoreSettingsTest.open(openMainScreen());
        tap(settings.findViewById(zd.IdRes2.re1));
        assertEquals("进球提示", next(settings, VHActivity.class).<TextView>findViewById(IdRes2.titleText).getText().toString());
        tap(settings.findViewById(zd.IdRes2.rmq));
        VHActivity push = next(settings, VHActivity.class);
        TextView title = push.findViewById(IdRes2.titleText);
        assertEquals("比赛推送", title.getText().toString());
        assertTrue(settleUntil(() -> title.getHeight() > 0)); // the title bar, over the tip's text
        int[] at = new int[2], text = new int[2];
        title.getLocationInWindow(at);
        push.findViewById(IdRes2.tipContentText).getLocationInWindow(text);
        assertTrue(at[1] + title.getHeight() <= text[1]);
        assertNotNull(push.<ImageView>findViewById(IdRes2.tipGifImage).getDrawable());
        tap(((com.lorleno.sports.common.widget.CommonTitleBar) title.getParent()).getLeftImageButton()); // the bar's back leaves the preview
        assertTrue(push.isFinishing());
    }
}

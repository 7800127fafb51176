package com.lorleno.sports.qmty3.ui.activity;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import mh.IdRes2;
/** The e-sports push settings' goal-tip entry opens the tip preview of the goal tip (type 1), its push entry the push tip's (type 2). */
@RunWith(RobolectricTestRunner.class)
public class TipPreviewTest {
    @Test
    public void theGoalTipEntryOpensItsPreview() throws Exception {
        LiveAnchorActivity settings = Robolectric.buildActivity(LiveAnchorActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveAnchorActivity.class)).setup().get();
        tap(settings.findViewById(IdRes2.vh_type_one_entry));
        assertEquals("进球提示", next(settings, VHActivity.class).<TextView>findViewById(res.IdRes2.titleText).getText().toString());
        tap(settings.findViewById(IdRes2.vh_type_two_entry));
        VHActivity push = next(settings, VHActivity.class);
        assertEquals("比赛推送", push.<TextView>findViewById(res.IdRes2.titleText).getText().toString());
        assertNotNull(push.<ImageView>findViewById(res.IdRes2.tipGifImage).getDrawable());
    }
}

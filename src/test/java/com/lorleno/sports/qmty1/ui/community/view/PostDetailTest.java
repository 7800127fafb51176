package com.lorleno.sports.qmty1.ui.community.view;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;
/** Information tab -> 社区 -> tapping a hot post opens its page, titled 帖子详情, with the post's text. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {
    @Test
    public void aHotPostOpensItsPage() throws Exception {
        SkinMActivity main = openMainScreen();
        RecyclerView list = InformationTabSteps.hotFeed(main).requireView().findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> shows(list, "连续三场防守都很出色。")));
        tap(list.getChildAt(0));
        var started = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(VersionInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("topicId")); // the newest post heads the feed
        VersionInfoActivity detail = Robolectric.buildActivity(VersionInfoActivity.class, started).setup().get();
        assertTrue(settleUntil(() -> shows(detail.getWindow().getDecorView(), "连续三场防守都很出色。"))); // the post arrives from the stand-in server
        assertTrue(detail.findViewById(IdRes2.topicContent).getGlobalVisibleRect(new android.graphics.Rect())); // on the first screen, under its author
        assertTrue(shows(detail.findViewById(IdRes2.title_bar), "帖子详情")); // its title bar says what the page is
    }
}

package com.lorleno.sports.qmty1;
import static launch.JobSteps.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.graphics.RectF;
import android.widget.ImageView;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import com.lorleno.sports.qmty.ui.j.activity.LeagueScheduleFromMatchLibTest;
import launch.JobSteps;
import static launch.JobSteps.tap;
/**
 * The information tab's match library opens the first-run guide; signed in, its 我的关注 tab opens that tab's guide and its
 * edit pencil the editing guide, whose
 * three pictures fill the window's width in turn at each tap, and a tap on the last closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunGuideTest {
    @Test
    public void theGuidesShowTheirPicturesAndClose() throws Exception {
        stubserver.StubServer.startForTests();
        JobSteps.signIn("13900006161");
        var main = JobSteps.openMainScreen();
        var info = JobSteps.tab(main, HomeInformationFragment.class);
        assertEquals(1, guide(main).getIntExtra("type", 0)); // the first entry's guide
        MatchLibFragment[] library = new MatchLibFragment[1];
        assertTrue(settleUntil(() -> info.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MatchLibFragment && (library[0] = (MatchLibFragment) f).getView() != null)));
        tap(LeagueScheduleFromMatchLibTest.find(library[0].requireView(), "我的关注", null)); // the header's tab of the followed grid
        assertEquals(2, guide(main).getIntExtra("type", 0)); // its guide, signed in
        tap(library[0].requireView().findViewById(R.id.edit_button));
        Intent editing = guide(main);
        assertEquals(3, editing.getIntExtra("type", 0));
        MessageCenterActivity screen = Robolectric.buildActivity(MessageCenterActivity.class, editing).setup().get();
        ImageView picture = screen.findViewById(R.id.iv_img);
        for (int shown : new int[]{R.drawable.message_center_icon_type3_1, R.drawable.message_center_icon_type3_2, R.drawable.message_center_icon_type3_3}) {
            assertFalse(screen.isFinishing());
            JobSteps.settle(1);
            assertEquals(shown, Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId());
            RectF drawn = new RectF(picture.getDrawable().getBounds());
            picture.getImageMatrix().mapRect(drawn);
            assertEquals("the picture fills the window's width", screen.getWindow().getDecorView().getWidth(), drawn.width(), 1);
            tap(picture);
        }
        assertTrue(screen.isFinishing());
    }

    private static Intent guide(android.app.Activity main) {
        Intent[] guide = new Intent[1];
        assertTrue(settleUntil(() -> {
            for (Intent i; (i = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) if (MessageCenterActivity.class.getName().equals(i.getComponent().getClassName())) guide[0] = i;
            return guide[0] != null;
        }));
        return guide[0];
    }
}

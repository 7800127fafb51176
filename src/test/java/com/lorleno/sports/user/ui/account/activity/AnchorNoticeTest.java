package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.widget.EditText;
import com.lorleno.sports.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
/** An anchor edits the live room's notice from the profile editor: it is saved and shown on the editor's row. */
@RunWith(RobolectricTestRunner.class)
public class AnchorNoticeTest {
    @Test
    public void aSavedNoticeShowsInTheProfileEditor() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13800000501"); // the stand-in's anchor 501
        tab.account.requireView().findViewById(R.id.nickname_text).performClick();
        Activity home = LoggedInAccountTab.next(tab.main, UMyMesActivity.class);
        assertTrue(settleUntil(() -> home.findViewById(IdRes2.tv_anchor_tag).isShown()));
        android.content.Intent[] asked = new android.content.Intent[1]; // the page knows its user is an anchor once the anchor detail is in
        assertTrue(settleUntil(() -> {
            home.findViewById(IdRes2.tv_edit_intro).performClick();
            asked[0] = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
            return asked[0] != null && asked[0].getBooleanExtra("isAnchor", false);
        }));
        Activity intro = org.robolectric.Robolectric.buildActivity(IntroActivity.class, asked[0]).setup().get();
        assertTrue(settleUntil(() -> intro.findViewById(IdRes2.live_notice_item).isShown()));
        LoggedInAccountTab.tap(intro.findViewById(IdRes2.live_notice_item));
        Activity edit = LoggedInAccountTab.next(intro, RankingListActivity.class);
        ((EditText) edit.findViewById(IdRes2.beh)).setText("今晚八点英超直播");
        edit.findViewById(IdRes2.bej).performClick();
        assertTrue(settleUntil(edit::isFinishing));
        assertTrue(settleUntil(() -> shows(intro.findViewById(IdRes2.live_notice_item), "今晚八点英超直播")));
    }
}

package com.lorleno.sports.main.liveroom.activity;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.main.home.fragment.AnchorHomeFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import static launch.JobSteps.tap;

/** Tapping an anchor card on the anchors tab (the main screen's first) opens that anchor's live room, which shows the anchor's ID. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomFromAnchorsTest {

    /** The first view holding that text: a RecyclerView's row when inRow, else the TextView. */
    public static View find(View v, String text, boolean inRow) {
        if (inRow && v.getParent() instanceof RecyclerView && find(v, text, false) != null) return v;
        if (!inRow && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text, inRow);
            if (found != null) return found;
        }
        return null;
    }

    /** Whether a text view under v that holds the text is shown inside its window, as a result that the user reads. */
    public static boolean seen(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (seen(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps 足球老张's card once the anchors tab lists it and opens the live room that it asks for, once the room names him. */
    public static HSeActivity openRoom(SkinMActivity main) {
        tab(main, AnchorHomeFragment.class);
        settleUntil(() -> find(main.getWindow().getDecorView(), "足球老张", true) != null);
        tap(find(main.getWindow().getDecorView(), "足球老张", true));
        assertEquals(HSeActivity.class.getName(), Shadows.shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        HSeActivity room = next(main, HSeActivity.class);
        settleUntil(() -> find(room.getWindow().getDecorView(), "足球老张", false) != null);
        return room;
    }

    @Test
    public void tappingAnAnchorCardOpensItsLiveRoom() throws Exception {
        View room = openRoom(openMainScreen()).getWindow().getDecorView();
        assertNotNull(find(room, "足球老张", false));
        assertTrue(settleUntil(() -> find(room, "聊天", false) != null));
        assertTrue(settleUntil(() -> find(room, "主播ID:501", false) != null));
        com.flyco.tablayout.SlidingTabLayout tabs = room.findViewById(res.IdRes2.tab_layout);
        assertEquals(tabs.getTextSelectColor(), tabs.getIndicatorColor()); // the underline in the selected title's colour, not white on the page
    }
}

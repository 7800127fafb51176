package com.lorleno.sports.main.home.fragment;

import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settle;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;

/** The recommended page's hot matches: a match's anchors show, and a viewer books a match that has not begun with its 预约 button. */
@RunWith(RobolectricTestRunner.class)
public class HotMatchBookingTest {

    /** The first row of the recommended page's hot matches whose view of that id shows and passes the check. */
    static View rowView(int id, Predicate<View> check) throws Exception {
        StubServer.startForTests();
        signIn("13900000075");
        View feeds = tab(openMainScreen(), AnchorHomeFragment.class).requireView();
        RecyclerView[] hot = new RecyclerView[1];
        assertTrue(settleUntil(() -> (hot[0] = feeds.findViewById(IdRes2.ps)) != null && hot[0].getAdapter().getItemCount() > 0));
        for (int i = 0; i < hot[0].getAdapter().getItemCount(); i++) {
            hot[0].scrollToPosition(i);
            settle(1);
            View row = hot[0].getLayoutManager().findViewByPosition(i);
            View found = row == null ? null : row.findViewById(id);
            if (found != null && found.isShown() && check.test(found)) return found;
        }
        return null;
    }

    @Test
    public void aMatchWithAnAnchorShowsTheAnchorsAvatar() throws Exception {
        View avatar = rowView(IdRes2.ir, v -> true); // shown for a match with anchors
        assertNotNull(avatar);
        assertTrue(avatar.getGlobalVisibleRect(new android.graphics.Rect())); // inside the window
        assertTrue(settleUntil(() -> ((ImageView) avatar).getDrawable() != null));
    }

    @Test
    public void theBookButtonOfAHotMatchBooksIt() throws Exception {
        TextView book = (TextView) rowView(IdRes2.ie, v -> "预约".contentEquals(((TextView) v).getText()));
        assertNotNull(book);
        tap(book);
        TextView booked = book;
        assertTrue(settleUntil(() -> "已预约".contentEquals(booked.getText())));
    }
}

package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import stubserver.StubServer;
/** A new user opens the message centre (nothing in the app starts it: its bare Intent), sees the welcome notice unread and opens its type's list. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    @Test
    public void theMessageCentreListsTheWelcomeNoticeAndOpensIt() throws Exception {
        StubServer.startForTests();
        signIn("13700003131");
        Activity centre = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView rows = centre.findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null));
        assertTrue(shows(rows.getChildAt(0), "欢迎注册，祝您观赛愉快！"));
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(IdRes2.tvUnreadCount)).getText().toString());
        tap(rows.getChildAt(0));
        Activity list = next(centre, PubComActivity.class);
        assertTrue(settleUntil(() -> shows(list.findViewById(IdRes2.ps), "欢迎注册，祝您观赛愉快！")));
        assertTrue(settleUntil(() -> rows.getChildAt(0).findViewById(IdRes2.tvUnreadCount).getVisibility() != android.view.View.VISIBLE));
    }
}

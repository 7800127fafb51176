package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static com.lorleno.sports.user.ui.account.activity.LoggedInAccountTab.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tab;
import android.view.View;
import android.widget.TextView;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty2.view.ui.home.MaterialHomeFragment;
import com.lorleno.sports.user.ui.account.AccountFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
/** A user who follows one account, has one fan and the unread welcome notice logs in: the account tab counts them. */
@RunWith(RobolectricTestRunner.class)
public class AccountCountsTest {
    @Test
    public void theAccountTabCountsFollowsFansAndUnreadMessages() throws Exception {
        String server = StubServer.startForTests();
        var me = register(server, "13700003131");
        call(server + "/api-news/app/post/attention/" + me.get("uid").getAsString(), register(server, "13700003232").get("token").getAsString());
        call(server + "/api-news/app/post/attention/" + register(server, "13700003333").get("uid").getAsString(), me.get("token").getAsString());
        call(server + "/api-news/app/post/attention/" + register(server, "13700003434").get("uid").getAsString(), me.get("token").getAsString());
        LoggedInAccountTab tab = new LoggedInAccountTab("13700003131");
        tab(tab.main, MaterialHomeFragment.class); // the tab counts anew each time it comes back
        tab(tab.main, AccountFragment.class);
        View page = tab.account.requireView();
        assertTrue(settleUntil(() -> "2".contentEquals(((TextView) page.findViewById(R.id.following_count)).getText())
                && "1".contentEquals(((TextView) page.findViewById(R.id.fans_count)).getText()) && page.findViewById(R.id.fans_count).isShown()
                && "1".contentEquals(((TextView) page.findViewById(R.id.message_count)).getText())));
        assertEquals(View.VISIBLE, page.findViewById(R.id.message_badge).getVisibility());
    }
}

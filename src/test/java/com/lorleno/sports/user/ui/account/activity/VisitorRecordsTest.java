package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.*;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorleno.sports.common.widget.CommonTitleBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import app.res.IdRes2;
import router.ArouterHelper;
import stubserver.StubServer;
/** A user whom a friend joined through the invite opens the visitor records from the invite page and finds the friend listed. */
@RunWith(RobolectricTestRunner.class)
public class VisitorRecordsTest {
    @Test
    public void theVisitorRecordsListTheInvitedFriend() throws Exception {
        String server = StubServer.startForTests();
        long me = signIn("13700004141").getUid();
        LoggedInAccountTab.call(server + "/s3Z?phone=13700004242", "");
        LoggedInAccountTab.call(server + "/s3P?userName=13700004242&inviteCode=" + me + "&code=" + StubServer.sentCode("13700004242"), "");
        // as the information tab opens the invite page once the activity rule has come
        ArouterHelper.getInstance().build("/USER/FollowingListActivity").withLong("uid", me).withString("leastMoney", "1000").withString("ruleExplain", "邀请好友注册").navigation();
        Activity invite = Robolectric.buildActivity(FollowingListActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) invite.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(settleUntil(() -> shows(invite.findViewById(res.Ids.tv_invite_count), "1"))); // the friend counted
        tap(((CommonTitleBar) page.getChildAt(0)).getRightImageButton());
        Activity records = next(invite, AuthRealNameActivity.class);
        assertTrue(settleUntil(() -> shows(records.findViewById(IdRes2.recycler_view), "用户4242")));
        assertEquals("1", ((TextView) records.findViewById(IdRes2.tv_visit_count)).getText().toString());
    }
}

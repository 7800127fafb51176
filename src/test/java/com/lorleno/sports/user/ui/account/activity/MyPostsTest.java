package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.view.View;
import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** A logged-in user who has posted opens my published content from the account tab and finds it counted on the posts tab. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {
    @Test
    public void myPublishedContentCountsTheUsersPost() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700001919");
        String content = java.net.URLEncoder.encode("今晚的比赛太精彩了", "UTF-8");
        assertTrue(LoggedInAccountTab.call(tab.server + "/api-news/app/post/posting?title=x&content=" + content, UserManager.getToken()).contains("\"code\":200"));
        tap(tab.account.requireView().findViewById(R.id.account_notice_layout));
        Activity mine = LoggedInAccountTab.next(tab.main, AccNotActivity.class);
        View page = mine.getWindow().getDecorView();
        assertTrue(settleUntil(() -> shows(page, "帖子(1)"))); // the posts tab counts the user's post
    }
}

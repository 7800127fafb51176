package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static com.lorleno.sports.user.ui.account.activity.LoggedInAccountTab.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.view.ViewGroup;
import com.google.gson.JsonParser;
import com.lorleno.sports.R;
import java.net.URLEncoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** Another user likes and answers the user's comment on a headline: my messages show the like and the reply on their tabs. */
@RunWith(RobolectricTestRunner.class)
public class MessageLikesAndCommentsTest {
    @Test
    public void theLikesAndCommentsTabsShowTheOtherUsersLikeAndReply() throws Exception {
        String server = StubServer.startForTests();
        String mine = register(server, "13700003737").get("token").getAsString(), other = register(server, "13700003838").get("token").getAsString();
        String id = JsonParser.parseString(call(server + "/api-news/app/news/savecomment?newsId=1&content=" + URLEncoder.encode("主场必胜", "UTF-8"), mine))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        call(server + "/api-news/app/news/commentlike/" + id, other);
        call(server + "/api-news/app/news/savecomment?newsId=1&replyId=" + id + "&content=" + URLEncoder.encode("未必如此", "UTF-8"), other);
        LoggedInAccountTab tab = new LoggedInAccountTab("13700003737");
        tap(tab.account.requireView().findViewById(R.id.message_count));
        Activity messages = next(tab.main, SBaseBSetActivity.class);
        ViewGroup page = messages.findViewById(IdRes2.z0);
        assertTrue(settleUntil(() -> shows(page, "用户3838")));
        tap(((ViewGroup) ((ViewGroup) messages.findViewById(IdRes2.rsr)).getChildAt(0)).getChildAt(1)); // 评论/回复
        assertTrue(settleUntil(() -> shows(page, "未必如此")));
    }
}

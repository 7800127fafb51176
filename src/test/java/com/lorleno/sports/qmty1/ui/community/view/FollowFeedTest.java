package com.lorleno.sports.qmty1.ui.community.view;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import androidx.viewpager.widget.ViewPager;
import app.news.api.NewsApi;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** Information tab -> 社区 -> 关注: a reader who follows the top post's author sees that author's posts, and only theirs. */
@RunWith(RobolectricTestRunner.class)
public class FollowFeedTest {
    @Test
    public void theFollowFeedListsTheFollowedAuthorsPosts() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000014");
        var hot = InformationTabSteps.hotFeed(main);
        String author = ((CommunityPost) hot.adapter.getItem(0)).userId;
        AtomicBoolean followed = new AtomicBoolean();
        new NewsApi().attendPost(Integer.parseInt(author), new callback.ResultCallback<AttentionResult>() { // as the author's page follows
            @Override public void onSuccess(AttentionResult result) { followed.set(true); }
            @Override public void onFailed(int code, String msg) { throw new AssertionError(msg); }
        });
        assertTrue(settleUntil(followed::get));
        ViewPager pager = hot.getParentFragment().requireView().findViewById(IdRes2.view_pager);
        var follow = InformationTabSteps.page(pager, CommunityFollowFragment.class);
        assertTrue(settleUntil(() -> follow.adapter.getData().size() > 0));
        for (Object post : follow.adapter.getData()) assertEquals(author, ((CommunityPost) post).userId);
    }
}

package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static com.lorleno.sports.user.ui.account.activity.LoggedInAccountTab.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
import static launch.JobSteps.tap;
/** A user who collected a post and a short video and read another post: my collections' post and video tabs and my history's post tab list them. */
@RunWith(RobolectricTestRunner.class)
public class CollectedPostsAndVideosTest {
    @Test
    public void collectionsAndHistoryListThePostsAndVideosCollectedAndRead() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700003838");
        call(tab.server + "/api-news/app/post/favorites/1", UserManager.getToken());
        call(tab.server + "/api-news/app/shortVideo/favorite?id=2&status=1", UserManager.getToken());
        call(tab.server + "/api-news/app/post/reply?postId=2", UserManager.getToken());
        tap(tab.account.requireView().findViewById(R.id.collection_layout));
        Activity collections = next(tab.main, ColActivity.class);
        View page = collections.getWindow().getDecorView();
        collections.<ViewPager>findViewById(IdRes2.view_pager).setCurrentItem(1);
        assertTrue(settleUntil(() -> shows(page, "今晚谁能赢？")));
        collections.<ViewPager>findViewById(IdRes2.view_pager).setCurrentItem(2);
        assertTrue(settleUntil(() -> shows(page, "三分球绝杀瞬间")));
        assertFalse(shows(page, "本周五大进球"));
        tap(tab.account.requireView().findViewById(R.id.collection_second_layout));
        Activity history = next(tab.main, ColActivity.class);
        history.<ViewPager>findViewById(IdRes2.view_pager).setCurrentItem(1);
        assertTrue(settleUntil(() -> shows(history.getWindow().getDecorView(), "湖人最近状态")));
    }
}

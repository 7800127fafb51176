package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static com.lorleno.sports.user.ui.account.activity.LoggedInAccountTab.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import android.app.Activity;
import androidx.viewpager.widget.ViewPager;
import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;
/** A user who collected one headline and read another opens my collections and my history from the account tab: each lists its headline, the collections also after their tab was swiped away and back. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    @Test
    public void collectionsAndHistoryListTheHeadlinesCollectedAndRead() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700003636");
        call(tab.server + "/api-news/app/news/favorites/1", UserManager.getToken());
        call(tab.server + "/api-news/app/news/2", UserManager.getToken());
        tap(tab.account.requireView().findViewById(R.id.collection_layout));
        Activity collections = next(tab.main, ColActivity.class);
        assertTrue(settleUntil(() -> shows(collections.getWindow().getDecorView(), "英超第20轮前瞻：热刺主场迎战曼联")));
        ViewPager tabs = collections.findViewById(app.res.IdRes2.view_pager);
        tabs.setCurrentItem(2, false);
        assertTrue(settleUntil(() -> !shows(collections.getWindow().getDecorView(), "英超第20轮前瞻：热刺主场迎战曼联")));
        tabs.setCurrentItem(0, false);
        assertTrue(settleUntil(() -> shows(collections.getWindow().getDecorView(), "英超第20轮前瞻：热刺主场迎战曼联")));
        tap(tab.account.requireView().findViewById(R.id.collection_second_layout));
        Activity history = next(tab.main, ColActivity.class);
        assertTrue(settleUntil(() -> shows(history.getWindow().getDecorView(), "西甲国家德比今晚开战")));
        assertFalse(shows(history.getWindow().getDecorView(), "英超第20轮前瞻：热刺主场迎战曼联"));
    }
}

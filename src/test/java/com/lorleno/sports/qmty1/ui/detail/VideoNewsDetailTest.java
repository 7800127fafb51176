package com.lorleno.sports.qmty1.ui.detail;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import com.dueeeke.videoplayer.player.DKVideoView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import com.lorleno.sports.R;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MainInformationFragment;
import com.lorleno.sports.qmty1.ui.home.view.InfoVideoListFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import res.IdRes2;
/** Information tab -> 资讯 -> 综合: a video row opens the video news page, which shows its title and plays the video. */
@RunWith(RobolectricTestRunner.class)
public class VideoNewsDetailTest {
    @Test
    public void aVideoRowOpensTheVideoNewsPage() throws Exception {
        SkinMActivity main = openMainScreen();
        HomeInformationFragment info = tab(main, HomeInformationFragment.class);
        MainInformationFragment news = (MainInformationFragment) page(info.requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        InfoVideoListFragment videos = (InfoVideoListFragment) page(news.requireView().findViewById(IdRes2.rs4), InfoVideoListFragment.class);
        RecyclerView list = videos.requireView().findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> list.getChildCount() > 0 && shows(list, "棒球季后赛赛程公布")));
        tap(list.getChildAt(0));
        var started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FriendRequestActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("6", started.getStringExtra("NEWS_ID"));
        FriendRequestActivity detail = org.robolectric.Robolectric.buildActivity(FriendRequestActivity.class, started).setup().get();
        assertTrue(settleUntil(() -> shows(detail.getWindow().getDecorView(), "棒球季后赛赛程公布")));
        assertTrue("the title has room", detail.findViewById(IdRes2.tv_video_title).getHeight() > 0);
        View avatar = detail.findViewById(IdRes2.iv_user_avatar);
        assertTrue(settleUntil(() -> avatar.getHeight() > 0)); // the author's picture has come
        assertTrue("the comments list has room", detail.findViewById(IdRes2.recycler_view).getHeight() > 0);
        DKVideoView<?> player = detail.findViewById(IdRes2.video_view);
        int[] playerAt = new int[2], titleAt = new int[2];
        player.getLocationInWindow(playerAt);
        detail.findViewById(IdRes2.tv_video_title).getLocationInWindow(titleAt);
        assertTrue("the player heads the page, above the title", playerAt[1] + player.getHeight() <= titleAt[1]);
        View play = player.getVideoController().findViewById(IdRes2.thumb); // off Wi-Fi the reader taps the cover to play
        tap(((View) play.getParent()));
        assertTrue(player.isPlaying());
        assertTrue(player.getmUrl().endsWith("/video/news-6.mp4"));
    }
    private static androidx.fragment.app.Fragment page(ViewPager pager, Class<?> type) {
        settleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        for (int i = 0; i < pages.getCount(); i++) if (type.isInstance(pages.getItem(i))) {
            pager.setCurrentItem(i);
            var f = pages.getItem(i);
            settleUntil(() -> f.isResumed() && f.getView() != null);
            return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}

package com.lorleno.sports.micro_video.fragment;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import java.lang.ref.WeakReference;
import cache.VideoListCache;
import androidx.recyclerview.widget.RecyclerView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.lorleno.sports.micro_video.activity.AccSetPhActivityNew;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MainInformationFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** Information tab -> 资讯 -> 短视频: the feed lists the server's short videos, and a tap opens the player on that video. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoFeedTest {
    @Test
    public void aShortVideoOpensInThePlayer() throws Exception {
        SkinMActivity main = openMainScreen();
        HomeInformationFragment info = tab(main, HomeInformationFragment.class);
        MainInformationFragment news = page(info.requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        MicroVideoHomeFragment feed = page(news.requireView().findViewById(IdRes2.rs4), MicroVideoHomeFragment.class);
        RecyclerView grid = feed.requireView().findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> shows(grid, "本周五大进球") && shows(grid, "三分球绝杀瞬间")));
        tap(grid.getChildAt(1));
        WeakReference<Object> collected = new WeakReference<>(new Object());
        for (int i = 0; i < 50 && collected.get() != null; i++) {
            System.gc();
        }
        assertFalse(VideoListCache.getCachedVideos().isEmpty()); // the tapped feed's list outlives a collection before the player reads it
        AccSetPhActivityNew player = next(main, AccSetPhActivityNew.class);
        RecyclerView pages = player.findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> pages.getChildCount() > 0 && shows(pages, "三分球绝杀瞬间"))); // the tapped video's page
        DKVideoView<?> video = pages.getChildAt(0).findViewById(IdRes2.video_view);
        assertTrue(settleUntil(video::isPlaying));
        assertTrue(video.getmUrl().endsWith("/video/2.mp4"));
    }
}

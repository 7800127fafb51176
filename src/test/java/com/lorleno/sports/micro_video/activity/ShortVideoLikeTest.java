package com.lorleno.sports.micro_video.activity;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.micro_video.fragment.MicroVideoHomeFragment;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MainInformationFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
/** Information tab -> 资讯 -> 短视频 -> a video: a signed-in viewer likes it in the player, and the feed then counts the like. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoLikeTest {
    @Test
    public void aViewerLikesAShortVideo() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000031");
        HomeInformationFragment info = tab(main, HomeInformationFragment.class);
        MainInformationFragment news = page(info.requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        MicroVideoHomeFragment feed = page(news.requireView().findViewById(IdRes2.rs4), MicroVideoHomeFragment.class);
        RecyclerView grid = feed.requireView().findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> shows(grid, "本周五大进球")));
        tap(grid.getChildAt(0));
        AccSetPhActivityNew player = next(main, AccSetPhActivityNew.class);
        RecyclerView pages = player.findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> pages.getChildCount() > 0 && shows(pages, "本周五大进球")));
        tap(player.findViewById(com.lorleno.sports.R.id.guide_layout)); // the first visit's guide over the video, tapped away
        View like = pages.getChildAt(0).findViewById(IdRes2.iv_like);
        tap(like);
        assertTrue(settleUntil(like::isSelected));
        assertEquals("1", ((TextView) pages.getChildAt(0).findViewById(IdRes2.tv_like_count)).getText().toString());
        feed.requireView().<SmartRefreshLayout>findViewById(IdRes2.refresh_layout).autoRefresh(); // a pull: the feed as the server now gives it
        assertTrue(settleUntil(() -> "1".equals(((TextView) grid.getChildAt(0).findViewById(IdRes2.tv_video_like_count)).getText().toString())));
    }
}

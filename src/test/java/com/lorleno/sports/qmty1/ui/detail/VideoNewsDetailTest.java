package com.lorleno.sports.qmty1.ui.detail;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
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
/** Information tab -> 资讯 -> 综合: a video row opens the video news page, which shows its title and plays the video, and its comments with when they were written. */
@RunWith(RobolectricTestRunner.class)
public class VideoNewsDetailTest {
    @Test
    public void aVideoRowOpensTheVideoNewsPage() throws Exception {
        SkinMActivity main = openMainScreen();
        HomeInformationFragment info = tab(main, HomeInformationFragment.class);
        MainInformationFragment news = page(info.requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        InfoVideoListFragment videos = page(news.requireView().findViewById(IdRes2.rs4), InfoVideoListFragment.class);
        RecyclerView list = videos.requireView().findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> list.getChildCount() > 0 && shows(list, "棒球季后赛赛程公布")));
        assertTrue(settleUntil(() -> tap(list.getChildAt(0).findViewById(IdRes2.layout_video_content)) // the row's title; a row just bound again opens nothing
                && Shadows.shadowOf(main).peekNextStartedActivity() != null));
        var started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FriendRequestActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("6", started.getStringExtra("NEWS_ID"));
        FriendRequestActivity detail = org.robolectric.Robolectric.buildActivity(FriendRequestActivity.class, started).setup().get();
        assertTrue(settleUntil(() -> shows(detail.getWindow().getDecorView(), "棒球季后赛赛程公布")));
        assertTrue("the title has room", settleUntil(() -> detail.findViewById(IdRes2.tv_video_title).getHeight() > 0)); // the page lays out again once the skeleton gives it back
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
    @Test
    public void aSeededCommentShowsWhenItWasWritten() throws Exception {
        SkinMActivity main = openMainScreen();
        MainInformationFragment news = page(tab(main, HomeInformationFragment.class).requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        RecyclerView list = page(news.requireView().findViewById(IdRes2.rs4), InfoVideoListFragment.class).requireView().findViewById(IdRes2.recycler_view);
        View[] row = new View[1];
        assertTrue(settleUntil(() -> (row[0] = rowShowing(list, "网球年终总决赛抽签结果出炉")) != null && tap(row[0]) // a tap on a row the list has just bound again opens nothing
                && Shadows.shadowOf(main).peekNextStartedActivity() != null));
        FriendRequestActivity detail = next(main, FriendRequestActivity.class);
        assertTrue(settleUntil(() -> detail.findViewById(IdRes2.recycler_view) != null)); // the loading skeleton stands in the list's place until the news is in
        RecyclerView lines = detail.findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> (row[0] = rowShowing(lines, "棒球季后赛赛程公布")) != null && row[0].<android.widget.ImageView>findViewById(IdRes2.iv_cover).getDrawable() != null));
        assertTrue("the related news' cover is a row's size", row[0].findViewById(IdRes2.iv_cover).getHeight() < lines.getRootView().getHeight() / 4);
        View playMark = row[0].findViewById(IdRes2.iv_play);
        assertTrue("a video's cover shows the play mark", playMark.isShown() && playMark.getWidth() > 0 && playMark.getHeight() > 0);
        assertTrue(settleUntil(() -> {
            lines.scrollToPosition(lines.getAdapter().getItemCount() - 1); // the comments come after the related news
            return (row[0] = rowShowing(lines, "小德这个签位不太好走。")) != null;
        }));
        assertEquals(new TimerTextFormatter().format(java.sql.Timestamp.valueOf("2026-12-14 10:30:00").getTime()), // the seeded comment's createdDate
                ((android.widget.TextView) row[0].findViewById(IdRes2.tv_time)).getText().toString());
        View comment = row[0];
        for (int i = 0; i < lines.getChildCount(); i++) if (lines.getChildAt(i).findViewById(IdRes2.tv_root_text) != null) // the comments' foot row
            assertTrue("no 更多 without a comment", lines.getChildAt(i).findViewById(IdRes2.iv_more) == null);
        assertTrue("a line parts the comments", comment.findViewById(IdRes2.divider).getHeight() > 0 || comment.findViewById(IdRes2.divider_last).getHeight() > 0);
        View avatar = comment.findViewById(IdRes2.iv_avatar);
        assertTrue(settleUntil(() -> { // once the next page of comments is in, the list slides back from its 加载 footer
            android.graphics.Rect seen = new android.graphics.Rect();
            return avatar.getGlobalVisibleRect(seen) && seen.height() == avatar.getHeight();
        }));
        tap(avatar); // the writer's picture opens the writer's page
        assertEquals(com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }
}

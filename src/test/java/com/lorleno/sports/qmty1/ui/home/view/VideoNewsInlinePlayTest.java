package com.lorleno.sports.qmty1.ui.home.view;
import static com.lorleno.sports.qmty1.InformationTabSteps.page;
import static launch.JobSteps.settleUntil;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty1.HomeInformationFragment;
import com.lorleno.sports.qmty1.MainInformationFragment;
import com.lorleno.sports.qmty1.data.InfoNews;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launch.JobSteps;
import res.IdRes2;
import com.dueeeke.videoplayer.player.DKVideoView;
import static launch.JobSteps.tap;
/** Information tab -> 资讯 -> the video news list: a tap on a row's player plays that news's video in the list. */
@RunWith(RobolectricTestRunner.class)
public class VideoNewsInlinePlayTest {
    @Test
    public void aTappedRowPlaysItsVideoInline() throws Exception {
        var main = JobSteps.openMainScreen();
        var news = page(JobSteps.tab(main, HomeInformationFragment.class).requireView().findViewById(IdRes2.rs4), MainInformationFragment.class);
        var videos = page(news.requireView().findViewById(IdRes2.rs4), InfoVideoListFragment.class);
        RecyclerView list = videos.requireView().findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> list.getChildCount() > 1));
        View row = list.getChildAt(1);
        String id = ((InfoNews) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(1)).getId();
        tap(row.findViewById(IdRes2.layout_player));
        assertTrue(settleUntil(() -> player(row) != null && player(row).isPlaying()));
        assertTrue(player(row).getmUrl(), player(row).getmUrl().endsWith("/video/news-" + id + ".mp4"));
    }
    private static DKVideoView<?> player(View v) { // the player put into the row, if any
        if (v instanceof DKVideoView) return (DKVideoView<?>) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (player(((ViewGroup) v).getChildAt(i)) != null) return player(((ViewGroup) v).getChildAt(i));
        return null;
    }
}

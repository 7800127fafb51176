package com.lorleno.sports.qmty1.ui.community.view;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.io.File;
import java.io.RandomAccessFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import res.IdRes2;
import static launch.JobSteps.tap;
/** 我的 -> 我的发布 -> 帖子 -> 发帖, then the information tab's 社区 hot feed: a picked 11 MiB video gets its cover, goes up in parts, and the post carries video and cover, which its row in the feed shows (a text post's row shows no play). */
@RunWith(RobolectricTestRunner.class)
public class NewPostVideoTest {
    @Test
    public void aPostWithAPickedVideoIsPublished() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000015");
        var hot = InformationTabSteps.hotFeed(main);
        LMulGuestActivity composer = InformationTabSteps.composer(main);
        tap(composer.findViewById(IdRes2.video_button));
        Intent pick = shadowOf(composer).getNextStartedActivity();
        assertEquals("video/*", pick.getType());
        File video = File.createTempFile("match", ".mp4");
        try (RandomAccessFile bytes = new RandomAccessFile(video, "rw")) { bytes.setLength(11L << 20); } // over 3 MiB: sent in 5 MiB parts
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        shadowOf(composer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        BaseQuickAdapter<?, ?> media = (BaseQuickAdapter<?, ?>) ((RecyclerView) composer.findViewById(IdRes2.media_list)).getAdapter();
        assertTrue(settleUntil(() -> media.getItem(0) instanceof CommunityImageVideoItem && ((CommunityImageVideoItem) media.getItem(0)).faceFile != null));
        CommunityPost top = InformationTabSteps.publish(composer, "终场前的绝杀", hot);
        assertEquals("终场前的绝杀", top.content);
        assertTrue(top.videoUrl, top.videoUrl.endsWith(".mp4")); // the stand-in names only joined parts .mp4
        assertTrue(top.imgUrl != null && !top.imgUrl.isEmpty());
        RecyclerView feed = hot.requireView().findViewById(IdRes2.recycler_view);
        assertTrue(settleUntil(() -> feed.getChildCount() > 1 && launch.JobSteps.shows(feed.getChildAt(0), "终场前的绝杀")));
        assertTrue(feed.getChildAt(0).findViewById(IdRes2.news_prepare_view).getHeight() > 0); // its row shows the video's cover and play
        assertTrue(!feed.getChildAt(1).findViewById(IdRes2.news_prepare_view).isShown()); // a post without a video shows no play
    }
}

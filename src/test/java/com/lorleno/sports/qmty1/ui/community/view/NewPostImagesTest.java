package com.lorleno.sports.qmty1.ui.community.view;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;
/** 我的 -> 我的发布 -> 帖子 -> 发帖, then the information tab's 社区 hot feed: two picked images are uploaded and the published post carries both. */
@RunWith(RobolectricTestRunner.class)
public class NewPostImagesTest {
    @Test
    public void aPostWithTwoPickedImagesIsPublished() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000013");
        var hot = InformationTabSteps.hotFeed(main);
        LMulGuestActivity composer = InformationTabSteps.composer(main);
        tap(composer.findViewById(IdRes2.picture_button));
        assertTrue(settleUntil(() -> shadowOf(composer).peekNextStartedActivity() != null));
        Intent pick = shadowOf(composer).getNextStartedActivity();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image("shot_a")));
        clip.addItem(new ClipData.Item(Uri.fromFile(image("shot_b"))));
        Intent picked = new Intent(); picked.setClipData(clip);
        shadowOf(composer).receiveResult(pick, Activity.RESULT_OK, picked);
        assertTrue(settleUntil(() -> ((androidx.recyclerview.widget.RecyclerView) composer.findViewById(IdRes2.media_list)).getAdapter().getItemCount() == 3)); // two images and the add tile
        CommunityPost top = InformationTabSteps.publish(composer, "赛前热身", hot);
        assertEquals("赛前热身", top.content);
        assertEquals(2, top.postImgLists.size());
    }
    private static File image(String name) throws Exception {
        File f = File.createTempFile(name, ".png");
        Files.write(f.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        return f;
    }
}

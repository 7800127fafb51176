package com.lorleno.sports.qmty1.ui.community.view;
import static launch.JobSteps.openMainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.lorleno.sports.qmty1.InformationTabSteps;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import res.IdRes2;
import static launch.JobSteps.tap;
/** Information tab -> 社区: the share button of the top hot post offers its text and web link to the system's share sheet. */
@RunWith(RobolectricTestRunner.class)
public class SharePostTest {
    @Test
    public void aHotPostIsSharedWithItsLink() throws Exception {
        SkinMActivity main = openMainScreen();
        var hot = InformationTabSteps.hotFeed(main);
        CommunityPost top = (CommunityPost) hot.adapter.getItem(0);
        RecyclerView list = hot.requireView().findViewById(IdRes2.recycler_view);
        tap(list.getChildAt(0).findViewById(IdRes2.share_layout));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, top.webShareUrl != null && text.endsWith(top.webShareUrl) && text.contains(top.content));
    }
}

package com.lorleno.sports.main.ui.activity;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static launch.JobSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.R;
import com.lorleno.sports.micro_video.adapter.MicroVideoReleaseAdapter;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static launch.JobSteps.tap;

/** The account tab's 我的短视频 opens the signed-in anchor's own short videos. */
@RunWith(RobolectricTestRunner.class)
public class MyShortVideosFromAccountTest {

    @Test
    public void myShortVideosListsTheUsersOwnVideos() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13800000501"); // the stand-in's anchor 足球老张, who posted 本周五大进球
        View account = tab(main, AccountFragment.class).requireView();
        settleUntil(() -> account.findViewById(R.id.short_video_layout).isShown());
        tap(account.findViewById(R.id.short_video_layout));
        UFeedActivity page = next(main, UFeedActivity.class);
        RecyclerView videos = page.findViewById(R.id.recycler_view);
        assertTrue(settleUntil(() -> videos.getChildCount() > 0));
        MicroVideoReleaseAdapter shown = (MicroVideoReleaseAdapter) videos.getAdapter();
        assertEquals(1, shown.getData().size());
        assertEquals("本周五大进球", shown.getData().get(0).getTitle());
        assertTrue("the cover is a tile of the grid", videos.getChildAt(0).findViewById(R.id.iv_cover).getHeight() > 100);
        tap(page.getTitleBar().getLeftImageButton()); // the header's back
        assertTrue(page.isFinishing());
    }
}

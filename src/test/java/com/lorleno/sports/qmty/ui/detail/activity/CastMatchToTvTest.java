package com.lorleno.sports.qmty.ui.detail.activity;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;

import android.view.View;
import android.view.ViewGroup;
import com.dueeeke.videocontroller.component.match.MatchTitleView;
import com.lorleno.sports.qmty.ui.c.ui.football.AllFootballFragment;
import com.lorleno.sports.qmty.ui.c.ui.football.FootballListSteps;
import com.lorleno.sports.cast.engine.DeviceListDialog;
import com.lorleno.sports.cast.engine.DlnaCastManager;
import com.lorleno.sports.cast.engine.DlnaService;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import app.argument.DlnaDevice;
import static launch.JobSteps.tap;
/** The live match's cast button lists the stand-in TV, and a tap on it sends the match's stream address to the TV. */
@RunWith(RobolectricTestRunner.class)
public class CastMatchToTvTest {
    @Test
    public void theCastButtonSendsTheLiveStreamToTheTv() throws Exception {
        SkinMActivity main = openMainScreen();
        AllFootballFragment list = FootballListSteps.open(main);
        FootballListSteps.tapFirstMatch(list, zd.IdRes2.match_content);
        RConActivity detail = next(main, RConActivity.class);
        Assert.assertTrue(settleUntil(() -> detail.match != null && detail.match.isHasVideoLive())); // the live match has its stream
        Assert.assertNull(find(detail.getWindow().getDecorView())); // no video plays on opening
        tap(detail.findViewById(res.IdRes2.video_layout)); // 直播 starts the live video
        Assert.assertTrue("the live video plays", detail.videoView() != null && detail.videoView().isPlaying());
        View cast = find(detail.getWindow().getDecorView()).getShareSreenView();
        tap(cast); // the first tap opens the device list
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        DeviceListDialog dialog = (DeviceListDialog) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceListDialog).findFirst().orElseThrow();
        // the system runs the search service that the dialog starts
        Robolectric.buildService(DlnaService.class, Shadows.shadowOf(detail).getNextStartedService()).create().startCommand(0, 1);
        Assert.assertTrue(settleUntil(() -> dialog.getView() != null && shows(dialog.getView(), "Stand-in TV")));
        androidx.recyclerview.widget.RecyclerView rows = dialog.requireView().findViewById(appres.IdRes2.qf);
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        DlnaDevice tv = DlnaCastManager.getInstance().getDevices().get(0);
        Assert.assertTrue(settleUntil(() -> DlnaCastManager.getInstance().isPlaying()));
        Assert.assertEquals(detail.match.getRtmpUrl(), tv.getMediaUrl());
        Assert.assertTrue(tv.getMediaUrl().startsWith(System.getProperty("app.server.url") + "/live/"));
    }
    /** The live player's title bar under v (its back arrow, the cast button), or null while no video plays. */
    private static MatchTitleView find(View v) {
        if (v instanceof MatchTitleView) return (MatchTitleView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            MatchTitleView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}

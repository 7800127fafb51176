package com.lorleno.sports.main.liveroom.activity;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.signIn;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static launch.JobSteps.tap;

/** The live room's more button offers 举报 beside the share: a reason picked from the server's reports the anchor. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomReportTest {

    @Test
    public void theMoreMenuReportsTheAnchor() throws Exception {
        SkinMActivity main = openMainScreen();
        signIn("13900000064");
        HSeActivity room = openRoom(main);
        Field title = HSeActivity.class.getDeclaredField("titleView"); // the player's top bar
        title.setAccessible(true);
        tap(((AnchorTitleView) title.get(room)).getMoreView());
        Dialog menu = ShadowDialog.getLatestDialog();
        Shadows.shadowOf((AlertDialog) menu).clickOnItem(1); // 举报
        assertTrue(settleUntil(() -> ShadowDialog.getLatestDialog() != menu));
        Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // 广告
        assertTrue(settleUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}

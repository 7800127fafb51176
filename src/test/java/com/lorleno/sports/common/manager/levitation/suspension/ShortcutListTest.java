package com.lorleno.sports.common.manager.levitation.suspension;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.shows;

import android.app.Dialog;
import android.view.View;

import com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest;
import com.lorleno.sports.qmty3.ui.activity.ESportsMatchDetailTest;
import com.lorleno.sports.qmty3.ui.activity.FansListActivity;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import static launch.JobSteps.tap;

/** With five matches saved, the e-sports detail's float button opens the floating shortcut list, which lists them; a row's close removes its match. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutListTest {
    @Test
    public void aFullShortcutListOpensFromTheFloatButton() throws Exception {
        FansListActivity detail = ESportsMatchDetailTest.openFirstMatch(openMainScreen());
        for (int i = 1; i <= 5; i++) SuspensionManager.getInstance().saveItem(new SuspensionItem("90" + i, "", "收藏比赛" + i, 0, i)); // saved from five details before
        ShadowSettings.setCanDrawOverlays(true); // the user has allowed the app to draw over others
        Thread.sleep(600); // the button ignores a tap within 500 ms of the e-sports guide's (one static app.core.prefs.DebouncedClickListener clock)
        tap(detail.findViewById(res.IdRes2.iv_float_window));
        Dialog full = ShadowDialog.getLatestDialog(); // "浮窗已满，清理后继续新增"
        tap(LiveRoomFromAnchorsTest.find(full.getWindow().getDecorView(), "确定", false));
        TopDetailActivity list = next(detail, TopDetailActivity.class);
        View screen = list.getWindow().getDecorView();
        for (int i = 1; i <= 5; i++) Assert.assertTrue(shows(screen, "收藏比赛" + i));
        tap(list.findViewById(res.IdRes2.item_close)); // the first row's close
        Assert.assertFalse(SuspensionManager.getInstance().hasItem("901"));
        Assert.assertEquals(4, SuspensionManager.getInstance().size());
    }
}

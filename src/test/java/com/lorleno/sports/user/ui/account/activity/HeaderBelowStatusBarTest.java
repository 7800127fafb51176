package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tap;
import android.app.Activity;
import android.view.View;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.R;
import com.lorleno.sports.common.widget.CommonTitleBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.res.IdRes2;
/**
 * The account screens lay out under the status bar: their headers stand below it, once, and their back closes them. The
 * settings' title bar takes the status bar's room; the profile editor's layout made that room itself and gets none more; the
 * recharge records' own header has its back.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderBelowStatusBarTest {
    @Test
    public void headersStandBelowTheStatusBarOnceAndTheirBackCloses() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700002929");
        int statusBar = ImmersionBar.getStatusBarHeight(tab.main);
        tap(tab.account.requireView().findViewById(R.id.notification_icon)); // 设置
        Activity settings = LoggedInAccountTab.next(tab.main, SystemNotificationActivity.class);
        View back = settings.<CommonTitleBar>findViewById(IdRes2.layout_title_bar).getLeftImageButton();
        assertTrue(settleUntil(() -> top(back) == statusBar));
        tap(back);
        assertTrue(settings.isFinishing());

        Thread.sleep(600); // the tab's rows ignore a tap within 500 ms of the last one
        tap(tab.account.requireView().findViewById(R.id.schedule_live_layout)); // 充值记录
        Activity records = LoggedInAccountTab.next(tab.main, ScheduleLiveActivity.class);
        assertTrue(settleUntil(() -> top(records.findViewById(IdRes2.b90)) >= statusBar));
        tap(records.findViewById(IdRes2.b90));
        assertTrue(records.isFinishing());

        Thread.sleep(600);
        tap(tab.account.requireView().findViewById(R.id.nickname_text));
        Activity home = LoggedInAccountTab.next(tab.main, UMyMesActivity.class);
        assertTrue(settleUntil(() -> home.findViewById(IdRes2.tv_edit_intro).isShown()));
        tap(home.findViewById(IdRes2.tv_edit_intro));
        Activity editor = LoggedInAccountTab.next(home, IntroActivity.class);
        View editorBack = editor.<CommonTitleBar>findViewById(IdRes2.title_bar).getLeftImageButton();
        assertTrue(settleUntil(() -> editorBack.isShown()));
        launch.JobSteps.settle(1);
        assertEquals("no second room", statusBar, top(editorBack));
    }

    public static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }
}

package com.lorleno.sports.qmty.ui.detail.fragment;

import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;

import android.view.View;
import android.widget.GridView;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivity;
import com.lorleno.sports.qmty.ui.detail.activity.RConActivityTest;
import launch.JobSteps;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;
import static launch.JobSteps.tap;

/** A signed-in user sends the live match's chat a special gift from the chat bar's gift panel: its tickets come off the panel and the server is paid for it. */
@RunWith(RobolectricTestRunner.class)
public class MatchChatGiftTest {
    @Test
    public void aGiftFromTheChatBarIsPaidFor() throws Exception {
        StubServer.startForTests();
        UserInfo user = JobSteps.signIn("13800007777");
        StubServer.addTickets(user.getUid(), 100);
        StubServer.topUp(user.getUid(), 500);
        JobSteps.signIn("13800007777"); // signs in again holding 100 tickets and 5 diamonds
        RConActivity detail = RConActivityTest.openMatch(JobSteps.openMainScreen(), 1002); // the live match
        MatchLiveChatFragment chat = RConActivityTest.page(detail, MatchLiveChatFragment.class);
        settleUntil(() -> chat.isResumed() && chat.getView() != null);
        tap(chat.requireView().findViewById(res.IdRes2.iv_gift));
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Assert.assertTrue(settleUntil(() -> shows(panel, "奖杯") && shows(panel, "球票 100")));
        GridView gifts = find(panel, GridView.class);
        gifts.performItemClick(gifts.getChildAt(2), 2, 2); // the trophy, 100 tickets
        Assert.assertTrue(clickText(panel, "赠送"));
        Assert.assertTrue(shows(panel, "球票 0") && shows(panel, "-100球票"));
        var sent = chat.getViewModel(com.lorleno.sports.qmty.ui.detail.vm.MatchLiveChatVM.class).sendGiftResult;
        Assert.assertTrue(settleUntil(() -> "4.0".equals(sent.getValue()))); // the server's balance after the trophy's price
    }
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
    private static boolean clickText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return tap(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}

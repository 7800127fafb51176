package com.lorleno.sports.main.ui.fragment;

import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.find;
import static com.lorleno.sports.main.liveroom.activity.LiveRoomFromAnchorsTest.openRoom;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import com.lorleno.sports.common.dialog.LoadingDialog;
import com.lorleno.sports.main.liveroom.activity.HSeActivity;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import launch.JobSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import static launch.JobSteps.tap;

/** A viewer changes tickets into diamonds from the bet slip: the page shows the server's refusal of too many, then the success, and closes. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTicketsForDiamondsTest {

    /** Whether the page's loading dialog shows the result. */
    private static boolean shows(ExchangeFragment page, String result) {
        LoadingDialog dialog = page.getLoadingDialogRef().get();
        return dialog != null && dialog.getMessageView() != null && result.contentEquals(dialog.getMessageView().getText());
    }

    @Test
    public void theExchangeShowsTheRefusalThenTheSuccess() throws Exception {
        SkinMActivity main = JobSteps.openMainScreen();
        StubServer.addTickets(JobSteps.signIn("13900000023").getUid(), 30);
        HSeActivity room = openRoom(main);
        View decor = room.getWindow().getDecorView();
        assertTrue(JobSteps.settleUntil(() -> find(decor, "GS_TAB_TITLE", false) != null));
        tap(((View) find(decor, "GS_TAB_TITLE", false).getParent()));
        assertTrue(JobSteps.settleUntil(() -> find(room.findViewById(uc.IdRes2.rdt), "1.95", false) != null));
        tap(room.findViewById(uc.IdRes2.rdt));
        assertTrue(JobSteps.settleUntil(() -> room.getSupportFragmentManager().findFragmentByTag("Gs_Bt") != null));
        tap(room.getSupportFragmentManager().findFragmentByTag("Gs_Bt").requireView().findViewById(uc.IdRes2.rdy));
        ExchangeFragment[] exchange = new ExchangeFragment[1];
        assertTrue(JobSteps.settleUntil(() -> room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ExchangeFragment && (exchange[0] = (ExchangeFragment) f).getView() != null)));
        View page = exchange[0].requireView();
        assertTrue(JobSteps.settleUntil(() -> JobSteps.shows(page, "10:1")));
        assertTrue(page.findViewById(res.IdRes2.rzz).getHeight() > 0); // the divider above the amounts left the button no room
        ((EditText) page.findViewById(res.IdRes2.rzv)).setText("200");
        tap(page.findViewById(res.IdRes2.rzz));
        assertTrue(JobSteps.settleUntil(() -> shows(exchange[0], "不满足兑换条件")));
        assertTrue(JobSteps.settleUntil(() -> !exchange[0].getLoadingDialogRef().get().isAdded()));
        ((EditText) page.findViewById(res.IdRes2.rzv)).setText("20");
        tap(page.findViewById(res.IdRes2.rzz));
        assertTrue(JobSteps.settleUntil(() -> shows(exchange[0], "成功")));
        assertTrue(JobSteps.settleUntil(() -> !exchange[0].isAdded()));
    }
}

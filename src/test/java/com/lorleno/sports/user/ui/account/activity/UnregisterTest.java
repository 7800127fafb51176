package com.lorleno.sports.user.ui.account.activity;
import static org.junit.Assert.*;
import static launch.JobSteps.settleUntil;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import app.res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** A logged-in user unregisters the account by SMS code in the profile editor: it is gone and the account tab is logged out. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterTest {
    @Test
    public void anUnregisteredAccountIsGoneAndLoggedOut() throws Exception {
        LoggedInAccountTab tab = new LoggedInAccountTab("13700001616");
        String token = UserManager.getToken();
        tap(tab.account.requireView().findViewById(R.id.nickname_text));
        Activity home = LoggedInAccountTab.next(tab.main, UMyMesActivity.class);
        assertTrue(settleUntil(() -> home.findViewById(IdRes2.tv_edit_intro).isShown()));
        tap(home.findViewById(IdRes2.tv_edit_intro));
        Activity intro = LoggedInAccountTab.next(home, IntroActivity.class);
        assertTrue(settleUntil(() -> intro.findViewById(IdRes2.web_item).isShown()));
        assertTrue(launch.JobSteps.shows(intro.findViewById(IdRes2.web_item), "注销账号") && intro.findViewById(IdRes2.web_item).getGlobalVisibleRect(new android.graphics.Rect())); // its word, inside the window
        tap(intro.findViewById(IdRes2.web_item));
        Activity unregister = LoggedInAccountTab.next(intro, AnAWebActivity.class);
        tap(unregister.findViewById(IdRes2.tv_send_code));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)); // the captcha
        assertTrue(settleUntil(() -> StubServer.sentCode("13700001616") != null));
        ((EditText) unregister.findViewById(IdRes2.et_code)).setText(StubServer.sentCode("13700001616"));
        tap(unregister.findViewById(IdRes2.btn_confirm));
        String confirm = unregister.getString(app.res.StringRes.unregister_confirm_button);
        ArrayList<View> buttons = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(buttons, confirm, View.FIND_VIEWS_WITH_TEXT);
        buttons.removeIf(v -> !confirm.contentEquals(((TextView) v).getText()));
        tap(buttons.get(0));
        TextView nickname = tab.account.requireView().findViewById(R.id.nickname_text);
        assertTrue(settleUntil(() -> tab.main.getString(R.string.not_logged_in).equals(nickname.getText().toString())));
        assertFalse(LoggedInAccountTab.call(tab.server + "/s4l", token).contains("\"code\":200"));
    }
}

package com.lorleno.sports.user.ui.account.activity;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.tab;
import android.app.Activity;
import android.widget.*;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorleno.sports.R;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import app.res.IdRes2;
import stubserver.StubServer;
import static launch.JobSteps.tap;
/** Test helper: the main screen on its account tab, where a number that the stand-in server knows has logged in by SMS code. */
final class LoggedInAccountTab {
    final String server;
    final SkinMActivity main;
    final Fragment account;

    /** Calls the stand-in server as the holder of the token ("" for none) and returns its answer. */
    static String call(String url, String token) throws Exception {
        var c = new java.net.URL(url).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** Signs the number up on the stand-in server by SMS code; returns the account (uid, token, ...). */
    static JsonObject register(String server, String phone) throws Exception {
        call(server + "/s3Z?phone=" + phone, "");
        return JsonParser.parseString(call(server + "/s3P?userName=" + phone + "&code=" + StubServer.sentCode(phone), "")).getAsJsonObject().getAsJsonObject("data");
    }

    LoggedInAccountTab(String phone) throws Exception {
        server = StubServer.startForTests();
        register(server, phone); // an existing account: the log-in needs no new password
        main = openMainScreen();
        account = tab(main, AccountFragment.class);
        TextView nickname = account.requireView().findViewById(R.id.nickname_text);
        tap(nickname); // logged out: the log-in screen opens
        Activity login = next(main, com.lorleno.sports.user.ui.login.InGalActivity.class);
        ((EditText) login.findViewById(IdRes2.phoneInput)).setText(phone);
        tap(login.findViewById(IdRes2.sendCodeButton));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        settleUntil(() -> StubServer.sentCode(phone) != null);
        ((EditText) login.findViewById(IdRes2.verificationCodeInput)).setText(StubServer.sentCode(phone));
        ((CheckBox) login.findViewById(IdRes2.agreementCheckBox)).setChecked(true);
        tap(login.findViewById(IdRes2.loginButton));
        settleUntil(() -> login.isFinishing() && UserManager.getUserInfo() != null && nickname.getText().toString().equals(UserManager.getUserInfo().getNickName()));
        Thread.sleep(600); // the tab's rows ignore a tap within 500 ms of the nickname's (one static app.core.prefs.DebouncedClickListener clock)
    }

    /** JobSteps.next, for the tests that call it here. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return launch.JobSteps.next(from, type);
    }
}

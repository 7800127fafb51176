package com.lorleno.sports.user.ui.account.activity;
import android.app.Activity;
import android.widget.*;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorleno.sports.R;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports.user.ui.account.AccountFragment;
import com.lorleno.sports1.app.ui.main.SkinMActivity;
import org.robolectric.*;
import org.robolectric.shadows.*;
import app.res.IdRes2;
import stubserver.StubServer;
/** Test helper: the main screen on its account tab, where a number that the stand-in server knows has logged in by SMS code. */
final class LoggedInAccountTab {
    final String server;
    final SkinMActivity main;
    final Fragment account;

    static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++, Thread.sleep(250)) ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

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
        app.core.prefs.SpUtils.put("KEY_AGREEMENT_STATE", true);
        main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(4);
        var pages = main.getSupportFragmentManager().getFragments();
        account = pages.stream().filter(AccountFragment.class::isInstance).findFirst().get();
        ((TabSelector) main.findViewById(R.id.w)).setSelectItem(pages.indexOf(account));
        settle(2);
        account.requireView().findViewById(R.id.nickname_text).performClick(); // logged out: the log-in screen opens
        Activity login = Robolectric.buildActivity(com.lorleno.sports.user.ui.login.InGalActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(IdRes2.phoneInput)).setText(phone);
        login.findViewById(IdRes2.sendCodeButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle(2);
        ((EditText) login.findViewById(IdRes2.verificationCodeInput)).setText(StubServer.sentCode(phone));
        ((CheckBox) login.findViewById(IdRes2.agreementCheckBox)).setChecked(true);
        login.findViewById(IdRes2.loginButton).performClick();
        settle(3);
    }

    /** Starts the Activity that the screen asked for last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
    }
}

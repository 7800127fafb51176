package launch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.TabSelector;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.prefs.SpUtils;
import app.network.ApiHelper;
import constants.Constants;
import stubserver.StubServer;
import switches.SwitchManager;

/** Test helper: the steps that the job tests share, from the main screen on the stand-in server. */
public final class JobSteps {

    private JobSteps() {
    }

    /** Starts the stand-in server and opens the main screen as a user who has agreed to the terms. */
    public static SkinMActivity openMainScreen() throws java.io.IOException {
        StubServer.startForTests();
        SpUtils.put("KEY_AGREEMENT_STATE", true);
        // as the splash does: the main screen opens once the switches (its tabs follow them) are fetched; the start's own
        // fetch may have gone out before the stand-in was up
        SwitchManager switches = SwitchManager.getInstance();
        settleUntil(() -> !Integer.valueOf(-1).equals(switches.statusData.getValue()));
        if (!Integer.valueOf(1).equals(switches.statusData.getValue())) {
            switches.refresh();
            settleUntil(() -> Integer.valueOf(1).equals(switches.statusData.getValue()));
        }
        SkinMActivity main = Robolectric.buildActivity(SkinMActivity.class).setup().get();
        settle(2);
        return main;
    }

    /** The server answers on its own threads: idles the main looper while they do. */
    public static void settle(int seconds) {
        for (int i = 0; i < seconds * 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            sleep();
        }
    }

    /** Idles the main looper until the screen shows what the test waits for, a minute at most (a slow machine answers late). */
    public static boolean settleUntil(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; sleep()) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Selects the main screen's page that holds the tab, as a tap on the bottom bar does (the pages come with the server's switches). */
    public static <T extends Fragment> T tab(SkinMActivity main, Class<T> type) {
        settleUntil(() -> page(main, type) >= 0);
        int i = page(main, type);
        if (i < 0) {
            throw new AssertionError("the main screen has no " + type.getSimpleName());
        }
        main.<TabSelector>findViewById(R.id.w).setSelectItem(i);
        T page = type.cast(pages(main).getItem(i));
        settleUntil(() -> page.isResumed() && page.getView() != null);
        return page;
    }

    private static FragmentStatePagerAdapter pages(SkinMActivity main) {
        return (FragmentStatePagerAdapter) main.<ViewPager>findViewById(R.id.r).getAdapter();
    }

    private static int page(SkinMActivity main, Class<? extends Fragment> type) {
        for (int i = 0; pages(main) != null && i < pages(main).getCount(); i++) {
            if (type.isInstance(pages(main).getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Whether a text view under v shows the text. */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Starts the Activity that the screen asked for last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Signs the number in on the stand-in server by SMS code, as the log-in screen does, and keeps the user. */
    public static UserInfo signIn(String phone) {
        Map<String, Object> login = new HashMap<>(Map.of("phone", phone, "userName", phone));
        UserInfo[] user = new UserInfo[1];
        new ApiHelper().queryEntity(false, login, Constants.get("s3Z"), String.class).subscribe(sent -> {
            login.put("code", StubServer.sentCode(phone));
            new ApiHelper().queryEntity(false, login, Constants.get("s3P"), UserInfo.class).subscribe(u -> user[0] = u);
        });
        settleUntil(() -> user[0] != null);
        UserManager.setUserInfo(user[0]);
        return user[0];
    }
}

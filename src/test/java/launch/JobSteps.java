package launch;

import android.app.Activity;
import android.graphics.Rect;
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

    /** Idles the main looper until the screen shows what the test waits for, 600 steps at most (a slow machine takes longer over them). */
    public static boolean settleUntil(BooleanSupplier done) {
        for (int step = 0; step < 600; step++, sleep()) {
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
        if (page instanceof com.lorleno.sports.qmty.ui.home.ui.MatchHomeFragment) { // its league page, once its tabs come, guides a new user
            settleUntil(() -> SpUtils.getBoolean("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", false));
        }
        passGuide(main);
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

    /** Taps through a first-run guide (a layer over the whole screen that a tap moves on, as the matches tab's), as a new user does. */
    public static void passGuide(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        frames(content.getRootView()); // the page's own pages lay out and resume, and their guide comes up
        for (View layer = guide(content); layer != null; layer = guide(content)) {
            tap(layer);
        }
    }

    private static View guide(ViewGroup content) {
        for (int i = content.getChildCount() - 1; i > 0; i--) { // over the screen's own layout
            View c = content.getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && c.hasOnClickListeners() && c.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT
                    && c.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
                return c;
            }
        }
        return null;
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

    /** The view that shows the text, or the clickable view that holds it: one inside the window first (not on a page beside it). */
    public static View shownText(View v, String text) {
        java.util.List<View> found = new java.util.ArrayList<>();
        withText(v, text, found);
        for (View c : found) {
            if (c.getGlobalVisibleRect(new Rect())) {
                return c;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void withText(View v, String text, java.util.List<View> found) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) {
                c = (View) c.getParent();
            }
            found.add(c.isClickable() ? c : v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            withText(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    /**
     * Taps the view as a user does: scrolls it into the window first, and fails unless it is shown there with a size and the
     * touch at its centre goes to it, into it or to a view that holds it (not to a view over it). Returns what performClick returns.
     */
    public static boolean tap(View v) {
        frames(v.getRootView()); // a page that a tap before slid in gets there
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        frames(v.getRootView());
        Rect seen = new Rect();
        if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0 || !v.getGlobalVisibleRect(seen)) {
            throw new AssertionError("tap: " + name(v) + " is not shown inside its window with a size (shown " + v.isShown() + ", "
                    + v.getWidth() + "x" + v.getHeight() + ", visible " + seen.toShortString() + ")");
        }
        View taker = taker(v.getRootView(), seen.exactCenterX(), seen.exactCenterY()); // the visible rect is in the window's coordinates
        if (taker != null && !holds(taker, v) && !holds(v, taker)) {
            StringBuilder under = new StringBuilder(name(taker));
            for (View p = taker; p.getParent() instanceof View; p = (View) p.getParent()) {
                under.append(" in ").append(name((View) p.getParent()));
            }
            throw new AssertionError("tap: " + name(v) + " is under " + under);
        }
        return v.performClick();
    }

    /** Lets layout run and frames draw for a moment: pagers and scrollers move on in computeScroll, which only drawing calls. */
    public static void frames(View root) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    static String name(View v) {
        String id = "(no id)";
        try {
            id = v.getId() == View.NO_ID ? id : v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + Integer.toHexString(v.getId());
        }
        return v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "");
    }

    /** The view that takes a touch at x, y (in v's coordinates), as touches go: the deepest clickable one, topmost first. */
    static View taker(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
            return null;
        }
        java.util.List<View> children = new java.util.ArrayList<>();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            children.add(0, ((ViewGroup) v).getChildAt(i));
        }
        children.sort((a, b) -> Float.compare(b.getZ(), a.getZ())); // stable: drawn last first, higher Z before
        for (View c : children) {
            View t = taker(c, x + v.getScrollX() - c.getX(), y + v.getScrollY() - c.getY());
            if (t != null) {
                return t;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    static boolean holds(View outer, View v) {
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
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

package launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric: {@code mvn -Prun test [-Dscreen=fully.qualified.Activity] [-Dextras=k=v,k2:int=5]}.
 * Starts the stand-in server, opens the launcher Activity (or the named one with the given string extras), lets the main looper settle,
 * prints the visible texts (and those of a dialog on top) and writes a PNG of the window to target/screenshots.
 * {@code -Dtaps=id:ra,text:我的,back} then taps through the screens as a user does (a view by its id's name, or the view that
 * shows the text; {@code back} presses back, {@code guide} taps through a first-run guide), following the screen, dialog or pop-up that each tap opens, with a PNG after each;
 * {@code -Dlogin=phone} signs that number in first, {@code -Dqualifiers=w360dp-h740dp-xhdpi} sets another screen and
 * {@code -Ddump=true} prints every shown view's place and size, marking a view of no size (ZERO), outside the window (OFF)
 * and a clickable one whose centre a touch gives to another view (UNDER).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @BeforeClass
    public static void startServer() throws Exception {
        // the app talks to the stand-in server on this machine (app.server.url)
        stubserver.StubServer.startForTests();
    }

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (!System.getProperty("qualifiers", "").isEmpty()) RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        if (!System.getProperty("login", "").isEmpty()) JobSteps.signIn(System.getProperty("login"));
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, screen);
        }
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            // name:int=5, name:long=5, name:bool=true for the extras that a screen reads as numbers or flags
            String name = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (name.endsWith(":int")) intent.putExtra(name.substring(0, name.length() - 4), Integer.parseInt(value));
            else if (name.endsWith(":long")) intent.putExtra(name.substring(0, name.length() - 5), Long.parseLong(value));
            else if (name.endsWith(":bool")) intent.putExtra(name.substring(0, name.length() - 5), Boolean.parseBoolean(value));
            else intent.putExtra(name, value);
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity shown = controller.get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        runStartedServices(app);
        System.out.println("LAUNCHED " + cls.getName() + " (application " + app.getClass().getName() + ")");
        // follow the screens that a finishing screen opens (the splash opens the main screen)
        for (int hop = 0; hop < 3 && shown.isFinishing(); hop++) {
            Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            controller.pause().stop().destroy();
            controller = Robolectric.buildActivity(cls, next).setup();
            shown = controller.get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            runStartedServices(app);
            System.out.println("LAUNCHED " + cls.getName());
        }
        View root = shown.getWindow().getDecorView();
        show(root, cls.getSimpleName());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        java.util.Deque<org.robolectric.android.controller.ActivityController<? extends Activity>> under = new java.util.ArrayDeque<>();
        int step = 0;
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            step++;
            root = top(shown, dialog, popup);
            System.out.println("STEP " + step + " " + tap);
            if (tap.equals("guide")) {
                JobSteps.passGuide(shown);
            } else if (tap.equals("back")) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                else shown.onBackPressed();
            } else {
                View target = tap.startsWith("id:") ? byId(root, tap.substring(3)) : JobSteps.shownText(root, tap.substring(tap.indexOf(':') + 1));
                if (target == null) {
                    System.out.println("TAP " + tap + ": no such view shown");
                    break;
                }
                try {
                    JobSteps.tap(target);
                } catch (AssertionError e) {
                    System.out.println("TAP FAILED " + e.getMessage());
                    break;
                }
            }
            JobSteps.settle(2);
            runStartedServices(app);
            Intent next = null; // the last screen that the tap started is the one on top
            for (Intent started = Shadows.shadowOf(shown).getNextStartedActivity(); started != null; started = Shadows.shadowOf(shown).getNextStartedActivity()) {
                next = started;
            }
            if (next != null && next.getComponent() != null) {
                if (dialog != null && dialog.isShowing()) dialog.dismiss(); // left with the screen under it
                if (popup != null && popup.isShowing()) popup.dismiss();
                cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if (shown.isFinishing()) controller.pause().stop().destroy(); // a finished screen starts nothing more
                else under.push(controller.pause().stop());
                controller = Robolectric.buildActivity(cls, next).setup();
                shown = controller.get();
                JobSteps.settle(2);
                System.out.println("LAUNCHED " + cls.getName());
            } else if (next != null) {
                System.out.println("INTENT " + next);
            } else if (shown.isFinishing() && !under.isEmpty()) { // back on the screen under it
                controller.pause().stop().destroy();
                controller = under.pop().start().resume();
                shown = controller.get();
                cls = shown.getClass();
                JobSteps.settle(1);
                System.out.println("BACK TO " + cls.getName());
            }
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.PopupWindow p = Shadows.shadowOf(app).getLatestPopupWindow();
            if (d != null && d != dialog && d.isShowing()) {
                dialog = d;
                System.out.println("DIALOG " + d.getClass().getName());
            } else if (p != null && p != popup && p.isShowing()) {
                popup = p;
                System.out.println("POPUP " + p.getContentView().getClass().getName());
            }
            root = top(shown, dialog, popup);
            if (root != shown.getWindow().getDecorView()) show(shown.getWindow().getDecorView(), cls.getSimpleName() + "_" + step + "_screen");
            show(root, cls.getSimpleName() + "_" + step);
        }
        if (step == 0 && dialog != null && dialog.isShowing()) {
            System.out.println("DIALOG " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView());
            if (Boolean.getBoolean("dump")) dump(dialog.getWindow().getDecorView(), dialog.getWindow().getDecorView(), "");
        }
    }

    private static final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();

    /** Runs the services that the app started, as Android does (Robolectric only records them): each made once, then handed each start. */
    private static void runStartedServices(android.app.Application app) throws ClassNotFoundException {
        for (Intent i; (i = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent() == null) continue;
            String name = i.getComponent().getClassName();
            if (!services.containsKey(name)) services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), i).create());
            services.get(name).withIntent(i).startCommand(0, 1);
        }
    }

    /** The window on top: the dialog or pop-up that the screens showed last, while it shows, else the screen. */
    private static View top(Activity shown, android.app.Dialog dialog, android.widget.PopupWindow popup) {
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        if (popup != null && popup.isShowing()) return popup.getContentView().getRootView();
        return shown.getWindow().getDecorView();
    }

    /** Writes the window's PNG and prints its texts (and, with -Ddump=true, its views). */
    private static void show(View root, String name) throws java.io.IOException {
        JobSteps.frames(root);
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("SCREENSHOT " + png.getAbsolutePath());
        }
        printTexts(root);
        if (Boolean.getBoolean("dump")) dump(root, root, "");
    }

    private static View byId(View v, String id) {
        if (v.isShown() && v.getId() != View.NO_ID) {
            try {
                if (v.getResources().getResourceEntryName(v.getId()).equals(id)) return v;
            } catch (android.content.res.Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byId(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static void dump(View root, View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        android.graphics.Rect seen = new android.graphics.Rect();
        StringBuilder line = new StringBuilder("VIEW ").append(indent).append(JobSteps.name(v))
                .append(" [").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getWidth() == 0 || v.getHeight() == 0) line.append(" ZERO");
        else if (!v.getGlobalVisibleRect(seen)) line.append(" OFF");
        else if (v.isClickable()) {
            line.append(" CLICK");
            View taker = JobSteps.taker(root, seen.exactCenterX(), seen.exactCenterY());
            if (taker != null && !JobSteps.holds(taker, v) && !JobSteps.holds(v, taker)) line.append(" UNDER ").append(JobSteps.name(taker));
        }
        System.out.println(line);
        if (line.toString().endsWith(" ZERO") || line.toString().endsWith(" OFF")) return; // its views are no more shown than it is
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) dump(root, ((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) System.out.println("TEXT " + t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}

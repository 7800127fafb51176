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
        Activity shown = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("LAUNCHED " + cls.getName() + " (application " + app.getClass().getName() + ")");
        // follow the screens that a finishing screen opens (the splash opens the main screen)
        for (int hop = 0; hop < 3 && shown.isFinishing(); hop++) {
            Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(cls, next).setup().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            System.out.println("LAUNCHED " + cls.getName());
        }
        View root = shown.getWindow().getDecorView();
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, cls.getSimpleName() + ".png");
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("SCREENSHOT " + png.getAbsolutePath());
        }
        printTexts(root);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("DIALOG " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView());
        }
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

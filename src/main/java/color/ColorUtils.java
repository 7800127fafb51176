package color;

import android.graphics.Color;

/** Colour helpers of the league detail's header. */
public class ColorUtils {

    /** The foreground colour laid over the background colour with the foreground's alpha (source-over). */
    public static int blend(int foreground, int background) {
        float a = Color.alpha(foreground) / 255f;
        int r = Math.round(Color.red(foreground) * a + Color.red(background) * (1 - a));
        int g = Math.round(Color.green(foreground) * a + Color.green(background) * (1 - a));
        int b = Math.round(Color.blue(foreground) * a + Color.blue(background) * (1 - a));
        return Color.rgb(r, g, b);
    }
}

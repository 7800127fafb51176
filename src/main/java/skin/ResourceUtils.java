package skin;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

/**
 * Colours and drawables of the current theme. The "skin_" resources carry a day and a night value
 * (values / values-night), so the night configuration decides which one is returned.
 */
public class ResourceUtils {

    private static final ResourceUtils INSTANCE = new ResourceUtils();

    protected ResourceUtils() {
    }

    public static ResourceUtils getInstance() {
        return INSTANCE;
    }

    private static Context appContext() {
        return com.lorleno.sports.baselib.utils.ResourceUtils.getAppContext();
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(int colorRes) {
        return getColor(appContext(), colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Drawable loadDrawable(int drawableRes) {
        return getDrawable(appContext(), drawableRes);
    }

    /** Applies a text appearance, then the theme's value of the given colour. */
    public static void applyTextStyle(TextView textView, int styleRes, int colorRes) {
        TextViewCompat.setTextAppearance(textView, styleRes);
        textView.setTextColor(getColor(textView.getContext(), colorRes));
    }

    public static boolean isDayMode() {
        int night = appContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night != Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isLightTheme() {
        return isDayMode();
    }

    /** Dark status-bar text goes on the light (day) theme. */
    public static boolean isLightStatusBar() {
        return isDayMode();
    }
}

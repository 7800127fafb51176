package display;

import android.content.Context;
import android.util.DisplayMetrics;

import com.lorleno.sports.baselib.utils.ResourceUtils;

/**
 * dp/sp to pixels and back, with the application's display metrics unless a context is given,
 * plus screen and status bar sizes.
 */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        Context ctx = context != null ? context : ResourceUtils.getAppContext();
        return ctx.getResources().getDisplayMetrics();
    }

    /** Pixels for the dp value, rounded; at least 1 for a positive value. */
    public static int dp2px(Context context, float dp) {
        float px = dp * metrics(context).density;
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** As dp2px, for negative offsets too. */
    public static int dpToPxSigned(float dp) {
        return dp2px(null, dp);
    }

    public static int dip2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(float dp) {
        return dp2px(null, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int spToPx(float sp) {
        return (int) (sp * metrics(null).scaledDensity + 0.5f);
    }

    public static float pxToSp(float px) {
        return px / metrics(null).scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Context ctx = context != null ? context : ResourceUtils.getAppContext();
        int id = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Fixes the font scale at 1 for the screen, so sp texts keep the designed size. */
    public static void initScale(Context context) {
        android.content.res.Configuration config = context.getResources().getConfiguration();
        if (config.fontScale != 1f) {
            config.fontScale = 1f;
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            dm.scaledDensity = dm.density;
            context.getResources().updateConfiguration(config, dm);
        }
    }
}

/*
 * Reads density and screen size from a context's display metrics and converts dp to pixels. Most
 * methods use the resource metrics. getScreenSize instead goes through getDisplayMetrics2, which
 * needs the context to be an Activity or to directly wrap one.
 */
package app.core.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.Display;

public class DisplayUtils {
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp转px
     * @param dp
     * @param context 上下文
     * @return
     */
    public static float dpToPx(Context context, float dp) {
        if (context == null) {
            // -1 marks a missing context. For that case dpToPxRounded computes (int)(-0.5), which
            // is 0.
            return -1;
        }
        return dp * getDensity(context);
    }

    /**
     * dp转px
     * @param context
     * @param dp
     * @return
     */
    public static int dpToPxRounded(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest integer: 10 dp at
        // density 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    /**
     * 获取屏幕显示参数
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        // Only one level of ContextWrapper is unwrapped. If the base context is still not an
        // Activity, the cast below throws ClassCastException.
        if (!(context instanceof Activity)
                && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity localActivity = (Activity) context;
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        // These metrics come from the activity's default display, not from the resources as in
        // getScreenWidth and getScreenHeight.
        Display localDisplay = localActivity.getWindowManager().getDefaultDisplay();

        localDisplay.getMetrics(localDisplayMetrics);
        return localDisplayMetrics;
    }

    /**
     * 获取屏幕的高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕尺寸，返回一个数组
     *
     * @param context 上下文
     * @return 返回数组： <p/> int[0] = widthPixels<br/>
     * int[1] = heightPixels
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = getDisplayMetrics2(context);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 获取屏幕的宽度
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}

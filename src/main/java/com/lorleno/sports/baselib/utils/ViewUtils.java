package com.lorleno.sports.baselib.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lorleno.sports.R;

/**
 * View helpers: dp conversion, visibility, press effects and insets. Callers reach them both
 * statically and through the INSTANCE / Companion / Helper / instance fields (Kotlin-object
 * style); all methods are static.
 */
public class ViewUtils {

    public static final ViewUtils INSTANCE = new ViewUtils();
    public static final ViewUtils Companion = INSTANCE;
    public static final ViewUtils Helper = INSTANCE;
    public static final ViewUtils instance = INSTANCE;

    private static final long FAST_CLICK_MILLIS = 500L;
    private static long lastClickTime;

    public static Context getContext() {
        return ResourceUtils.getAppContext();
    }

    public static int dp(float dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    public static int dp2px(float dp) {
        return dp(dp);
    }

    public static int dpToPx(float dp) {
        return dp(dp);
    }

    public static int toPx(float dp) {
        return dp(dp);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    private static int dimenByName(Context context, String name) {
        Context ctx = context == null ? getContext() : context;
        int id = ctx.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        return dimenByName(context, "navigation_bar_height");
    }

    public static int getBottomBarHeight() {
        return getNavigationBarHeight(null);
    }

    public static int getStatusBarHeight() {
        return dimenByName(null, "status_bar_height");
    }

    /** Whether the top screen lays its content out behind the system bars, as ImmersionBar does. */
    public static boolean isFullScreen() {
        Activity top = ActivityStack.getTopActivity();
        return top != null && (top.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisible(View view, boolean visible) {
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    /** Stops the view's animation and puts it back at rest: no offset, scale, rotation or fade. */
    public static void resetView(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.clearAnimation();
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setRotation(0f);
        view.setAlpha(1f);
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static boolean isShown(View view) {
        return view != null && view.isShown();
    }

    public static boolean isViewVisible(View view) {
        return isVisibleOnScreen(view);
    }

    /** Shown and at least partly inside the window. */
    public static boolean isVisibleOnScreen(View view) {
        return view != null && view.isShown() && view.getLocalVisibleRect(new Rect());
    }

    /** True for a click within 500 ms of the previous one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_MILLIS;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    public static ViewGroup getContainer(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static void initProgress(ProgressBar progressBar, boolean show) {
        if (progressBar != null) {
            progressBar.setMax(100);
            progressBar.setProgress(0);
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static void hideProgress(ProgressBar progressBar) {
        setVisibility(progressBar, View.GONE);
    }

    /** The drawable tinted with the colour that the theme attribute holds. */
    public static Drawable tintDrawable(Context context, int drawableRes, int colorAttr) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(new int[]{colorAttr});
        int color = array.getColor(0, 0);
        array.recycle();
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        if (color != 0) {
            DrawableCompat.setTint(wrapped, color);
        }
        return wrapped;
    }

    /** Dims the view while it is pressed. */
    @SuppressLint("ClickableViewAccessibility")
    public static void applyPressEffect(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.6f);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            return false;
        });
    }

    public static void applyClickEffect(View view) {
        applyPressEffect(view);
    }

    /** Moves the view below the status bar (for screens drawn under it). */
    public static void applyStatusBarInset(View view) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin += getStatusBarHeight();
            view.setLayoutParams(params);
        }
    }

    public static void adjustView(View view) {
        applyStatusBarInset(view);
    }

    public static void applyLabelStyle(TextView label) {
        if (label != null) {
            label.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    public static void setMinuteText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /** Drawables of the three guide pages. */
    public static Integer[] getGuidePages() {
        return new Integer[]{R.drawable.utils_guide_page_1, R.drawable.utils_guide_page_2, R.drawable.utils_guide_page_3};
    }
}

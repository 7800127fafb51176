/*
 * Hosts WebNavFragment2 as a full web page and offers static launchers that pack the URL, title
 * and display options into Intent extras. A launcher given a null context falls back to the
 * application context and adds FLAG_ACTIVITY_NEW_TASK, which Android needs when starting an
 * activity from outside an activity; launch failures are caught and printed. The SPORT_TYPE extra
 * later decides whether the event bus is enabled, and a successful result for request code 100
 * calls a JavaScript function in the hosted page.
 */
package com.lorleno.sports.baselib.web;

import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorleno.sports.baselib.base.activity.BaseNavJavaActivity;
import com.lorleno.sports.baselib.utils.ActivityUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;

public class WebActivity extends BaseNavJavaActivity {
    /**
     * Passes true for isShowProgress and otherwise behaves like launchWebActivity.
     */
    public static void startWebActivity(Context context, String url, String title, boolean isShowBack, int sportType) {
        launchWebActivity(context, url, title, isShowBack, true, sportType);
    }

    /**
     * Same defaults as startWebActivity, plus the right-side text and image extras.
     */
    public static void startWebActivityWithRightText(Context context, String url, String title, boolean isShowBack, int sportType, String content) {
        launchWebActivityWithRightText(context, url, title, isShowBack, true, sportType, content);
    }

    /**
     * 跳转到WebActivity
     */
    public static void launchWebActivity(Context context, String url, String title, boolean isShowBack, boolean isShowProgress, int sportType) {
        // The caller's argument stays in context, so the check below still sees whether a context
        // was supplied after mContext has been replaced.
        Context mContext = context;
        if (mContext == null) {
            mContext = ResourceUtils.getAppContext();
        }
        Intent intent = new Intent(mContext, WebActivity.class);
        if (context == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_WEB_URL", url);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_SHOW_PROGRESS", isShowProgress);
        // Swipe-back is disabled for every page opened through these launchers.
        intent.putExtra("KEY_WEB_SWIPE_BACK", false);
        intent.putExtra("KEY_WEB_SHOW_BACK", isShowBack);
        intent.putExtra("SPORT_TYPE", sportType);
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到WebActivity
     */
    public static void launchWebActivityWithRightText(Context context, String url, String title, boolean isShowBack, boolean isShowProgress, int sportType, String content) {
        Context mContext = context;
        if (mContext == null) {
            mContext = ResourceUtils.getAppContext();
        }
        Intent intent = new Intent(mContext, WebActivity.class);
        if (context == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_WEB_URL", url);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_SHOW_PROGRESS", isShowProgress);
        intent.putExtra("KEY_WEB_SWIPE_BACK", false);
        intent.putExtra("KEY_WEB_SHOW_BACK", isShowBack);
        intent.putExtra("SPORT_TYPE", sportType);
        intent.putExtra("KEY_WEB_RIGHT_TEXT", content);
        // The right image flag is set to true on this path, whatever content holds.
        intent.putExtra("KEY_WEB_Show_Right_Image", true);
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Fragment createFragment() {
        // onActivityResult relies on this type when it casts the base class's fragment field back
        // to WebNavFragment2.
        return new WebNavFragment2();
    }

    @Override
    protected boolean isBareLayout() {
        return false;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        ActivityUtils.setup(this);
    }

    @Override
    protected void initHelper() {
        super.initHelper();
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        // A missing extra reads as 0, so the event bus is enabled only when a launcher passed
        // sport type 1.
        return getIntent().getIntExtra("SPORT_TYPE", 0) == 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // If the cast fails or getWebView returns null, the exception is printed and the page
            // is not notified.
            try {
                ((WebNavFragment2) fragment).getWebView().loadUrl("javascript:shareSuccessFun()");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

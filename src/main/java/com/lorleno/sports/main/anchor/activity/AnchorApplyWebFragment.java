/*
 * Shows a web page for the anchor apply flow with its header visible and the web container lifted
 * above the bottom edge, and relays page titles to the hosting MonthlyRankActivity. Titles go out
 * on an event bus key built from the activity's hash code, so only the activity observing that
 * same key receives them.
 */
package com.lorleno.sports.main.anchor.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebNavFragment2;

import res.DimenRes;
import res.IdRes2;

public class AnchorApplyWebFragment extends WebNavFragment2 {
    @Override
    protected void onContentReady() {
        super.onContentReady();
        // Any failure here, such as getView returning null before the view exists, is caught and
        // printed so content loading carries on.
        try {
            View view = getView().findViewById(IdRes2.web_container);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The margin is applied only when the container sits in a FrameLayout; other parent
            // layouts are left unchanged.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).bottomMargin = (int) ResourceUtils.getDimension(DimenRes.dp_37);
                view.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isHeaderHidden() {
        return false;
    }

    @Override
    protected void setTitle(String title) {
        super.setTitle(title);
        FragmentActivity activity = getActivity();

        if (activity != null) {
            // The key must match the one MonthlyRankActivity observes; for an activity whose
            // hashCode is 12345 the key is KEY_LIVE_APPLY_TITLE__x12345.
            LiveEventBus.get(MonthlyRankActivity.KEY_LIVE_APPLY_TITLE + activity.hashCode(), String.class).post(title);
        }
    }

    public void goBackOrFinish() {
        WebView webView = getWebView();
        // Steps back through web history first, and only finishes the activity once there is no
        // page left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}

package com.lorleno.sports.baselib.web;

import static launch.JobSteps.next;
import static launch.JobSteps.openMainScreen;
import static launch.JobSteps.settleUntil;
import static launch.JobSteps.shows;
import static launch.JobSteps.tab;

import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.main.home.fragment.AnchorHomeFragment;
import com.lorleno.sports.qmty2.widget.CommonBannerView;
import com.lorleno.sports1.app.ui.main.SkinMActivity;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import static launch.JobSteps.tap;

/**
 * The anchors tab's link banner opens its page of the stand-in server in the web screen, under the banner's title, whose header
 * stands below the status bar and whose page fills the window under it; back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageFromBannerTest {
    @Test
    public void aLinkBannerOpensItsWebPage() throws Exception {
        app.core.prefs.MmkvUtils.putBoolean("riskFlag", false); // as the splash keeps it from the stand-in's channel info
        SkinMActivity main = openMainScreen();
        tab(main, AnchorHomeFragment.class);
        CommonBannerView[] banner = new CommonBannerView[1];
        Assert.assertTrue(settleUntil(() -> (banner[0] = main.findViewById(res.IdRes2.bh)) != null && banner[0].getChildCount() > 0 && banner[0].getChildAt(0).getWidth() > 0)); // its pages laid out side by side
        for (int i = 0; i < banner[0].getChildCount(); i++) {
            View page = banner[0].getChildAt(i);
            if (page.getLeft() == banner[0].getScrollX()) tap(page); // the page shown: the first banner, the link one
        }
        WebActivity web = next(main, WebActivity.class);
        Assert.assertTrue(settleUntil(() -> shows(web.getWindow().getDecorView(), "世界杯竞猜活动")));
        WebView view = web.findViewById(res.ViewIds.web_view);
        View window = web.getWindow().getDecorView();
        int statusBar = ImmersionBar.getStatusBarHeight(web);
        window.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, statusBar, 0, 0)).build()); // the device's status bar
        window.requestLayout();
        Assert.assertTrue("the header stands below the status bar", settleUntil(() -> top(web.findViewById(res.IdRes2.iv_back)) == statusBar));
        View page = (View) view.getParent(); // Robolectric's WebView keeps no frame of its own: it is measured to the page's
        Assert.assertEquals("the page fills the window below the header", window.getHeight(), top(page) + page.getHeight());
        Assert.assertEquals(page.getWidth(), view.getMeasuredWidth());
        Assert.assertEquals(page.getHeight(), view.getMeasuredHeight());
        String url = Shadows.shadowOf(view).getLastLoadedUrl();
        Assert.assertTrue(url, url.startsWith(System.getProperty("app.server.url") + "/h5/guess-activity.html"));
        Shadows.shadowOf(view).getWebViewClient().onPageFinished(view, url); // the page has come: the caller's title stays
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Assert.assertTrue(shows(web.getWindow().getDecorView(), "世界杯竞猜活动"));
        tap(web.findViewById(res.IdRes2.iv_back));
        Assert.assertTrue(web.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        app.core.prefs.MmkvUtils.putBoolean("riskFlag", false);
        SkinMActivity main = openMainScreen();
        tab(main, AnchorHomeFragment.class);
        CommonBannerView[] banner = new CommonBannerView[1];
        Assert.assertTrue(settleUntil(() -> (banner[0] = main.findViewById(res.IdRes2.bh)) != null && banner[0].getChildCount() > 0 && banner[0].getChildAt(0).getWidth() > 0));
        for (int i = 0; i < banner[0].getChildCount(); i++) {
            View page = banner[0].getChildAt(i);
            if (page.getLeft() == banner[0].getScrollX()) tap(page);
        }
        WebActivity web = next(main, WebActivity.class);
        WebView view = web.findViewById(res.ViewIds.web_view);
        Assert.assertTrue(settleUntil(() -> Shadows.shadowOf(view).getLastLoadedUrl() != null));
        String page = Shadows.shadowOf(view).getLastLoadedUrl();
        Uri other = Uri.parse("https://example.com/news.html"); // a link on the page to another site
        Assert.assertTrue(Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, linkTo(other)));
        Assert.assertEquals("the page keeps its own address", page, Shadows.shadowOf(view).getLastLoadedUrl());
        Intent browser = Shadows.shadowOf(web).getNextStartedActivity();
        Assert.assertNotNull("the other site opens in the browser", browser);
        Assert.assertEquals(Intent.ACTION_VIEW, browser.getAction());
        Assert.assertEquals(other, browser.getData());
    }

    private static WebResourceRequest linkTo(Uri url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }
}

package com.lorleno.sports.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view laid over a live player to show the match animation page (animUrl) in place of the
 * video: scripts and page storage on, links stay in the view.
 */
public class LiveWebview extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public LiveWebview(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new WebViewClient());
    }
}

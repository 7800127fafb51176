package com.lorleno.sports.main.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorleno.sports.common.base.BaseFragment;

/**
 * An activities page in a WebView: loads KEY_WEB_URL, and tells its host whether the page shown
 * is still on the page's own host (inner), whether a network proxy is set, and whether loading
 * has started, so that back can be handed to the page.
 */
public class RegisterInfoWebFragment extends BaseFragment {

    private WebView webView;
    private String url;
    private boolean startLoad;

    @Override
    protected View createView() {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                startLoad = true;
            }
        });
        return webView;
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            url = getArguments().getString("KEY_WEB_URL");
        }
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    /** Whether the page shown is on the host of the page first loaded. */
    public boolean isInnerUrl() {
        if (webView == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(webView.getUrl())) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(webView.getUrl()).getHost());
    }

    /** Whether the device sends its traffic through a proxy. */
    public boolean isProxy() {
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public boolean isStartLoad() {
        return startLoad;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }
}

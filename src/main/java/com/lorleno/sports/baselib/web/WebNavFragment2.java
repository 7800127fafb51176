/*
 * A web page fragment that binds its views, registers JavaScript bridge objects chosen by numeric
 * codes, routes the page's file requests through a system image picker, and decides which URLs
 * leave the WebView. The base class calls in through its hooks: prepareWebView adds bridges for
 * each code from getJsTypes or, failing that, getJsType; onFileChooserRequested stores the page's
 * callback and starts the picker; onActivityResult hands the picked URIs back. The two callback
 * fields are the state shared between request and result, and each is cleared after it delivers
 * once. handleUrlOverride sends a pay scheme and apk links to other apps, cross-host http links to
 * an external browser, and loads same-host links in place.
 */
package com.lorleno.sports.baselib.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lorleno.sports.baselib.utils.StatusBarUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import jsbridge.CommonJsInterface;
import jsbridge.WebPageJsInterface;

import jsmodule.AnchorApplyJsInterface;
import jsmodule.RegisterActivitiesJsInterface;
import jsmodule.WalletJsInterface;

import res.Layouts;
import res.ViewIds;

import router.ArouterHelper;

public class WebNavFragment2 extends BaseWebFragment {

    private ProgressBar progressBar;
    private WebView webView;
    private PlaceholderView placeholderView;
    private View contentView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Shared by openFileChooser and both result paths; any result arriving with this code is
     * treated as a picker result.
     */
    private final int fileChooserRequestCode = 1001;
    /**
     * Single-URI callback, answered with data.getData() and then cleared.
     */
    private ValueCallback<Uri> filePathCallback = null;
    /**
     * Multi-URI callback set by onFileChooserRequested; while it is non-null, a picker request is
     * pending.
     */
    private ValueCallback<Uri[]> filePathCallbacks = null;
    private void openFileChooser() {
        // GET_CONTENT with CATEGORY_OPENABLE asks for images that can be opened as a stream, and
        // the chooser lets the user pick which app supplies them.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooserIntent = Intent.createChooser(intent, "Image Chooser");
        startActivityForResult(chooserIntent, fileChooserRequestCode);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
            // Returns without clearing anything when the code differs or no request is pending, so
            // a stray result never reaches the page.
            if (requestCode != fileChooserRequestCode || filePathCallbacks == null) {
                return;
            }
            Uri[] results = null;
            // On cancel or missing data, results stays null, which tells the page that nothing was
            // chosen.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                // A data string, when present, replaces the clip list: if ClipData holds 3 items
                // and getDataString is also set, the page receives a one-element array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // 返回选择的文件路径给网页
            filePathCallbacks.onReceiveValue(results);
            // Cleared so a later result is not delivered to a callback that has already been
            // answered.
            filePathCallbacks = null;
    }
    @Override
    protected int getLayoutId() {
        return Layouts.fragment_web_nav2;
    }

    @Override
    protected void initPlaceholder() {
        super.initPlaceholder();
        // Retry shows the loading state before reloading, so the error page is replaced at once.
        placeholderView.setPageErrorRetryListener(v -> {
            showLoading();
            reload();
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        progressBar = (ProgressBar) findView(ViewIds.progress_bar);
        webView = (WebView) findView(ViewIds.web_view);
        placeholderView = (PlaceholderView) findView(ViewIds.placeholder_view);
        contentView = findView(ViewIds.content_view);
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        // Applied only to immersive pages with a transparent status bar; onResume repeats it each
        // time the fragment returns to the foreground.
        if (contentView != null && isImmersive() && isTransparentStatusBar()) {
            contentView.setBackgroundColor(Color.TRANSPARENT);
            StatusBarUtils.INSTANCE.setLightMode(getHostActivity(), true);
        }
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void prepareWebView(Intent intent, WebView webView) {
        // The array of codes takes priority over the single code, where -1 means none. An
        // exception from any bridge is printed and stops later codes from being added, but the
        // page still loads.
        try {
            if (getJsTypes() != null && getJsTypes().length > 0) {
                for (int jsCode : getJsTypes()) {
                    addJsInterface(jsCode, webView, intent);
                }
            } else if (getJsType() != -1) {
                addJsInterface(getJsType(), webView, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("JavascriptInterface")
    void addJsInterface(int jsCode, WebView webView, Intent intent) {
        Object jsImpl = null;
        String jsName = null;
        // Codes 201 and 205 are built directly, while 204, 206 and 207 are fetched by router path
        // and cast to the expected interface. Each bridge is attached to the host activity and
        // WebView and is exposed under its own getName().
        if (jsCode == 201) {
            jsImpl = new WebPageJsInterface();
            ((WebPageJsInterface) jsImpl).attach(activity, webView, this);
            jsName = ((WebPageJsInterface) jsImpl).getName();
        } else if (jsCode == 204) {
            jsImpl = ArouterHelper.getInstance().build("/LIVE/AnchorApplyJsInterface").navigation();
            ((AnchorApplyJsInterface) jsImpl).attach(activity, webView);
            jsName = ((AnchorApplyJsInterface) jsImpl).getName();
        } else if (jsCode == 202) {
        } else if (jsCode == 205) {
            jsImpl = new CommonJsInterface();
            ((CommonJsInterface) jsImpl).attach(activity, webView);
            jsName = ((CommonJsInterface) jsImpl).getName();
        } else if (jsCode == 203) {
        } else if (jsCode == 206) {
            jsImpl = ArouterHelper.getInstance().build("/USER/WalletJsInterface").navigation();
            ((WalletJsInterface) jsImpl).attach(activity, webView);
            jsName = ((WalletJsInterface) jsImpl).getName();
        } else if (jsCode == 207) {
            jsImpl = ArouterHelper.getInstance().build("/LIVE/RegisterActivitiesJsInterface").navigation();
            ((RegisterActivitiesJsInterface) jsImpl).attach(activity, webView);
            jsName = ((RegisterActivitiesJsInterface) jsImpl).getName();
        }
        // Codes 202 and 203 and any unlisted code leave jsImpl null, so nothing is registered for
        // them.
        if (jsImpl != null) {
            webView.addJavascriptInterface(jsImpl, jsName);
        }
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == fileChooserRequestCode) {
            // Acts only while a request is pending. When both callbacks are set, the multi-URI one
            // wins and goes through handleFileChooserResult, which also reads ClipData.
            if (filePathCallback != null || filePathCallbacks != null) {
                Uri result = null;
                if (data != null && resultCode == Activity.RESULT_OK) {
                    result = data.getData();
                }
                if (filePathCallbacks != null) {
                    // 处理选择文件路径
                    handleFileChooserResult(requestCode, resultCode, data);
                } else if (filePathCallback != null) {
                    // Receives null on cancel, so the page sees no selection.
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }
            }
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Same status bar setup as initViews, re-applied on every resume.
        if (contentView != null && isImmersive() && isTransparentStatusBar()) {
            contentView.setBackgroundColor(Color.TRANSPARENT);
            StatusBarUtils.INSTANCE.setLightMode(getHostActivity(), true);
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    protected void onFileChooserRequested(WebView webView, ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallbacks = filePathCallback;
        // 打开文件选择器
        openFileChooser();
    }

    @Override
    protected boolean handleUrlOverride(WebView view, String url) {
        // Returning false tells the caller that the URL was not handled here.
        if (view == null || TextUtils.isEmpty(url))
            return false;
        // This scheme cannot load in a WebView, so it is handed to whichever app handles it.
        if (url.startsWith("weixin://wap/pay?")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            return true;
        } else if (url.endsWith(".apk")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Uri target = Uri.parse(url);
            // Hosts are compared case-insensitively: from a.example.com, a link to A.EXAMPLE.COM/x
            // loads here, while b.example.com/x opens in an external browser.
            Uri current = view.getUrl() == null ? null : Uri.parse(view.getUrl());
            if (current != null && current.getHost() != null
                    && !current.getHost().equalsIgnoreCase(target.getHost())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, target);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
                return true;
            }
            // Reached by same-host links, or by any link when the current page has no URL or host;
            // it loads in this WebView and is reported as handled.
            view.loadUrl(url);
            return true;
        } else {
            // Other schemes are left to the caller's default handling.
            return false;
        }
    }

}

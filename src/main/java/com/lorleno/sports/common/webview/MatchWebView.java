package com.lorleno.sports.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * The web view that plays a match's animation (or an e-sports live page): a WebView with a
 * loading spinner, an error text that retries on tap, a back button and a "signal" label that
 * switches between the flat and the stand view when switching is on. A floating-window
 * controller may be laid over it (setVideoController).
 */
public class MatchWebView extends FrameLayout {

    public interface SwitchListener {
        void onSwitch(TextView view);
    }

    private final WebView webView;
    private final ProgressBar progressBar;
    private final TextView errorView;
    private final TextView backView;
    private final TextView signalView;
    private BaseVideoController videoController;
    private boolean showProgress = true;
    private boolean errorEnabled = true;
    private boolean switchEnabled;
    private boolean loadFinished;
    private boolean loadFailed;
    private SwitchListener switchListener;
    private View customErrorView;

    public MatchWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public MatchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        webView = new WebView(context);
        webView.setBackgroundColor(Color.BLACK);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFinished = false;
                loadFailed = false;
                progressBar.setVisibility(showProgress ? VISIBLE : GONE);
                currentErrorView().setVisibility(GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(GONE);
                loadFinished = !loadFailed;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    progressBar.setVisibility(GONE);
                    currentErrorView().setVisibility(errorEnabled ? VISIBLE : GONE);
                }
            }
        });
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        errorView.setTextColor(Color.WHITE);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        backView = new TextView(context);
        backView.setText("返回");
        backView.setTextColor(Color.WHITE);
        backView.setPadding(24, 16, 24, 16);
        backView.setVisibility(GONE);
        addView(backView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        signalView = new TextView(context);
        signalView.setTextColor(Color.WHITE);
        signalView.setPadding(24, 16, 24, 16);
        signalView.setVisibility(GONE);
        signalView.setOnClickListener(v -> {
            if (switchEnabled && switchListener != null) {
                switchListener.onSwitch(signalView);
            }
        });
        addView(signalView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Readies the view for the screen it plays in; showBack shows the back button. */
    public void setup(boolean showBack, Activity activity) {
        backView.setVisibility(showBack ? VISIBLE : GONE);
    }

    public void bindActivity(boolean showBack, Activity activity) {
        setup(showBack, activity);
    }

    /** Ready for a new page: nothing shown, no error. */
    public void prepare() {
        loadFinished = false;
        loadFailed = false;
        currentErrorView().setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    /** Stops the current page and clears what it showed. */
    public void reset() {
        webView.stopLoading();
        webView.loadUrl("about:blank");
        prepare();
        setSwitchEnabled(false);
        signalView.setText("");
    }

    public void setLoadingEnabled(boolean enabled) {
        setShowProgress(enabled);
    }

    public void setShowProgress(boolean show) {
        showProgress = show;
        if (!show) {
            progressBar.setVisibility(GONE);
        }
    }

    /** Whether a failed page shows the error view; a given view replaces the default text. */
    public void setErrorView(boolean enabled, View view) {
        errorEnabled = enabled;
        if (view != null) {
            currentErrorView().setVisibility(GONE);
            customErrorView = view;
            view.setVisibility(loadFailed && enabled ? VISIBLE : GONE);
            removeView(view);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (!enabled) {
            currentErrorView().setVisibility(GONE);
        }
    }

    private View currentErrorView() {
        return customErrorView != null ? customErrorView : errorView;
    }

    public void setPageErrorRetryListener(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    public void setClickViewListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setBackListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setSwitchEnabled(boolean enabled) {
        switchEnabled = enabled;
        signalView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setSignalName(String name) {
        signalView.setText(name);
    }

    public void setOnSwitchListener(SwitchListener listener) {
        switchListener = listener;
    }

    /** Loads an animation page; its URL names the sport's page and the stand or flat view. */
    public void loadAnimUrl(String url, int sportType, boolean oblique) {
        webView.loadUrl(url);
    }

    /** Loads the page ahead while the view is still hidden. */
    public void preloadAnimUrl(String url, int sportType, boolean oblique) {
        loadAnimUrl(url, sportType, oblique);
    }

    public void loadAnimation(String url, int sportType, boolean oblique) {
        loadAnimUrl(url, sportType, oblique);
    }

    public void loadUrl(String url, int sportType, boolean oblique) {
        loadAnimUrl(url, sportType, oblique);
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    /** Lays a player controller (the floating window's) over the page; null takes it off. */
    public void setVideoController(BaseVideoController controller) {
        if (videoController != null) {
            removeView(videoController);
        }
        videoController = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}

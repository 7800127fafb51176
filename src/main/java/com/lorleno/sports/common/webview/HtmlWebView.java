/*
 * A WebView that shows article HTML and connects it to Java through a JavaScript bridge registered
 * under javascriptInterfaceName. setDocHtml loads the markup and stores the tag URL lists. When a
 * page finishes, HtmlWebViewClient records whether the news template asset is loaded, swaps
 * placeholder images, wires image taps to the bridge and schedules a resize call. Scripts from
 * setBackground and setShowHtml go through runScriptWhenReady, which holds them until the template
 * page has finished loading. Taps on elements come back through JsBridge.onTagClick, which
 * resolves the clicked URL to an index in the stored lists before calling the element click
 * listener.
 */
package com.lorleno.sports.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import html.OnElementClickListener;
import html.OfflineCache;
import html.HtmlParser;
import html.ElementType;

import web.WebViewHolder;

public class HtmlWebView extends LollipopFixedWebView implements WebViewHolder {
    private String htmlContent;
    /**
     * Replaced as a whole by setDocHtml; onTagClick searches these lists to turn a clicked URL
     * into its index.
     */
    private List<String> tagUrlsType2 = new ArrayList<>();
    private List<String> tagUrlsType1 = new ArrayList<>();
    /**
     * Set only in onPageFinished, and true only when the finished URL is the news template asset;
     * a later non-template page sets it false again.
     */
    private boolean isNewsPage = false;
    private OnElementClickListener elementClickListener;
    private String showHtml;
    private OnInitialLoadListener initialLoadListener;
    private View.OnClickListener clickListener;
    private Handler mainHandler = new Handler();
    /**
     * Static, so setPlaceholderImage changes it for every instance. It is read each time a page
     * finishes and the image fix script is built.
     */
    private static String placeholderImageUrl = "file:///android_asset/img/loading_default_image.png";
    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP to decide whether the touch counts as a
     * click.
     */
    private long touchDownTime = 0;

    /**
     * Both the registered bridge name and the name the injected scripts call through, so changing
     * it keeps the two in step.
     */
    public static String javascriptInterfaceName = "HtmlJavascriptInterface";

    public HtmlWebView(Context context) {
        super(context);
        setupWebView();
    }

    public HtmlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    /**
     * Registers a client with no page listener and a JsBridge, so a default view already
     * intercepts requests and receives script callbacks. setOnHtmlWebViewListener later replaces
     * the client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        setDrawingCacheEnabled(false);

        WebSettings webSettings = getSettings();

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(getContext().getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());
        getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        setWebViewClient(new HtmlWebViewClient(null));
        addJavascriptInterface(new JsBridge(), javascriptInterfaceName);

        // A short touch (under 200 ms) is reported as a click
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no click listener set, every event returns false and passes through to the
                // WebView.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (clickListener != null) {
                        // For example, a down at 1000 ms and an up at 1150 ms is 150 ms, which
                        // fires the listener and consumes the up event. An up at 1250 ms is 250 ms
                        // and falls through to the WebView.
                        if (System.currentTimeMillis() - touchDownTime >= 200) {
                            return false;
                        }
                        clickListener.onClick(HtmlWebView.this);
                        return true;
                    }
                }
                return false;
            }
        });

        setBackgroundColor(Color.TRANSPARENT);
    }

    private void evaluateScript(String script) {
        evaluateJavascript(script, null);
    }

    @Override
    public int getLayerType() {
        return super.getLayerType();
    }

    public String[] getImageUrls() {
        return HtmlParser.getImageSrcs(htmlContent);
    }

    // Retries every 100 ms until the news page template has finished loading
    protected void runScriptWhenReady(final String script) {
        // Each retry re-posts on the view's message queue, so queued scripts run in the order they
        // were first requested once the template has loaded.
        if (isNewsPage) {
            evaluateScript(script);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    runScriptWhenReady(script);
                }
            }, 100);
        }
    }

    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, not only this one;
     * onResume restores them.
     */
    @SuppressLint("NewApi")

    @Override
    public void onPause() {
        pauseTimers();
        super.onPause();
    }


    @SuppressLint("NewApi")

    @Override
    public void onResume() {
        super.onResume();
        resumeTimers();
    }


    @Override
    public void clearState() {

    }

    /**
     * PNG is lossless, so the quality value has no effect. NO_WRAP keeps the output on one line so
     * it can sit inside a single-quoted JavaScript string.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is. Any other drawable is drawn into a new
     * ARGB_8888 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as a ColorDrawable that reports -1, get a 1×1
        // bitmap instead of failing in createBitmap.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The url is placed inside a single-quoted script string and a CSS url(), so it must not
     * contain a single quote or a closing parenthesis.
     */
    public void setBackground(final String url) {
        runScriptWhenReady("javascript:News.setBackgroundImage('url(" + url + ")');");
    }

    /**
     * Every scroll request is pinned to the origin, whatever x and y are passed.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, 0);
    }

    @Override
    public void setBackground(final Drawable drawable) {
        final Bitmap bitmap = drawableToBitmap(drawable);
        String image = bitmapToBase64(bitmap);
        // Only a bitmap created by drawableToBitmap is recycled; a BitmapDrawable's bitmap still
        // belongs to the drawable.
        if (!(drawable instanceof BitmapDrawable)) {
            bitmap.recycle();
        }
        runScriptWhenReady("javascript:News.setBackgroundImage('url(data:image/png;base64," + image + ")');");
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        super.setLayerType(layerType, paint);
    }

    /**
     * The listener is kept here and never passed to the superclass, so clicks come only from the
     * short-touch check in the touch listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setOnElementClick(final OnElementClickListener listener) {
        elementClickListener = listener;
    }

    /**
     * Replaces the current client, which also replaces the page listener, and registers the bridge
     * again; the bridge takes effect for pages loaded after this call.
     */
    public void setOnHtmlWebViewListener(OnHtmlPageListener listener) {
        setWebViewClient(new HtmlWebViewClient(listener));
        addJavascriptInterface(new JsBridge(), javascriptInterfaceName);
    }

    public void setOnInitialLoadListener(OnInitialLoadListener listener) {
        initialLoadListener = listener;
    }

    /**
     * Writes the static field, so all instances use the new placeholder from their next page
     * finish.
     */
    public void setPlaceholderImage(String url) {
        placeholderImageUrl = url;
    }

    public String getLoadImgKey() {
        return "default_logo.png?mddImageUrl=";
    }

    public void setShowHtml(String showHtml) {
            if(showHtml==null) showHtml="";
        try {
            // URLEncoder form-encodes the text, turning spaces into '+' and quotes into %27, so
            // the content cannot end the single-quoted script literal.
            runScriptWhenReady("javascript:News.setShowHtml('" + URLEncoder.encode(showHtml, "UTF-8") + "');");
        } catch (UnsupportedEncodingException e) {

        }
        this.showHtml = showHtml;
    }

    /**
     * Detaches clients and disables JavaScript before blanking the page, so no callbacks or bridge
     * calls reach this view while it is torn down.
     */
    public void release() {
        try {
            setWebChromeClient(null);
            setWebViewClient(null);
            getSettings().setJavaScriptEnabled(false);
            clearCache(true);
            loadUrl("about:blank");
            stopLoading();
            // Drops queued callbacks on the view's handler, such as pending runScriptWhenReady
            // retries.
            if (getHandler() != null) {
                getHandler().removeCallbacksAndMessages(null);
            }
            removeAllViewsInLayout();
            removeAllViews();
            // The view is removed from its parent before destroy is called, because a WebView is
            // meant to be detached before it is destroyed.
            ViewGroup parent = (ViewGroup) this.getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            setWebChromeClient(null);
            setWebViewClient(null);
            setTag(null);
            clearHistory();
            // After destroy the view must not be used again. Any exception during teardown is
            // printed and swallowed, so the steps after it are skipped.
            destroy();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * A null doc leaves the current page and lists unchanged.
     */
    public void setDocHtml(ElementType doc) {
        if (doc == null) {
            return;
        }
        this.htmlContent = doc.getHtml();
        tagUrlsType2 = doc.getTagUrlsType2();
        tagUrlsType1 = doc.getTagUrlsType1();
        // With a null base URL, relative links in the markup do not resolve against any site.
        loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }

    /**
     * Holds the page listener given at construction; a null listener is allowed and simply
     * skipped.
     */
    private class HtmlWebViewClient extends WebViewClient {
        private OnHtmlPageListener pageListener;

        public HtmlWebViewClient(OnHtmlPageListener listener) {
            pageListener = listener;
        }

        /**
         * Every navigation is loaded inside this same view and marked handled, so links never open
         * in another app. The request overload below does the same on newer platforms.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        /**
         * URLs that OfflineCache can handle are answered from it. Every other URL falls back to
         * the default, which loads from the network.
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (OfflineCache.canHandle(url)) {
                return OfflineCache.getInstance().getResponse(url);
            } else {
                return super.shouldInterceptRequest(view, url);
            }
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // A request without a URI is treated as an empty URL before it is passed to the cache
            // check.
            String url = request.getUrl() == null ? "" : request.getUrl().toString();

            if (OfflineCache.canHandle(url)) {
                return OfflineCache.getInstance().getResponse(url);
            } else {
                return super.shouldInterceptRequest(view, request);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {


            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setBlockNetworkImage(false);
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(false);
            }
            super.onPageFinished(view, url);
            // Must be set before the initial load listener runs, since that listener receives this
            // flag and runScriptWhenReady waits on it.
            isNewsPage = url.equalsIgnoreCase("file:///android_asset/news-text.html");
            if (initialLoadListener != null) {
                initialLoadListener.onInitialLoad(isNewsPage);
            }

            // The placeholder swap runs before the click handlers are attached, and each handler
            // reads this.src at tap time, so taps report the real image URL.
            injectImageFixScript(view);
            injectImageClickScript(view);
            if (pageListener != null) {
                pageListener.onPageFinish();
            }


            // The delay gives the page time to lay out before its scroll height is read. The
            // checks skip the call once the host Activity is finishing or destroyed, or when the
            // context is not an Activity.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getContext() == null) {
                        return;
                    }
                    if (!(getContext() instanceof Activity)) {
                        return;
                    }
                    if (((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
                        return;
                    }
                    loadUrl("javascript:" + javascriptInterfaceName + ".resize(document.body.scrollHeight)");
                }
            }, 500);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            if (pageListener != null) {
                pageListener.onPageStart();
            }
            super.onPageStarted(view, url, favicon);
        }

        // Replaces placeholder images with the real URL kept in their alt attribute
        private void injectImageFixScript(WebView view) {

            view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\");          window." + javascriptInterfaceName + ".log(objs.length);for(var i=0;i<objs.length;i++)  {     if(objs[i].src.indexOf(\"" + placeholderImageUrl + "\")<0) {     } else {         objs[i].src = objs[i].alt;} } })()");
        }

        /**
         * The inner function captures i as idx, so each image reports its own position instead of
         * the loop's final value.
         */
        private void injectImageClickScript(WebView view) {
            view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=(function(idx){ return function()  {      window." + javascriptInterfaceName + ".onTagClick(this.src, " + ElementType.imageTagType + ", idx);      }; })(i); } })()");
        }
    }

    /**
     * The WebView calls these methods on its own background thread, not the UI thread.
     */
    private class JsBridge {
        @JavascriptInterface
        public void openImage(String imgUrl) {
            String[] urls = getImageUrls();
            for (int i = 0; i < urls.length; i++) {
                imgUrl.equals(urls[i]);
            }
        }

        @JavascriptInterface
        public void log(String id) {
        }

        /**
         * Any type other than 1 or 2 leaves tagUrls null. The listener then gets the script's
         * index unchanged and a null list.
         */
        @JavascriptInterface
        public void onTagClick(String href, int type, int index) {

            String h = href == null ? "" : href;
            if (elementClickListener != null) {
                List<String> tagUrls = null;
                if (type == 2) {
                    tagUrls = tagUrlsType2;
                } else if (type == 1) {
                    tagUrls = tagUrlsType1;
                }

                int clickIndex = index;

                if (tagUrls != null) {
                    for (int i = 0; i < tagUrls.size(); i++) {
                        String imgurl = tagUrls.get(i) == null ? "" : tagUrls.get(i);
                        try {
                            if (h.trim().equals(imgurl.trim()) || Uri.parse(h).getPath().equals(Uri.parse(imgurl).getPath())) {
                                clickIndex = i;
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs on the bridge thread, so a listener that touches views must switch to the
                // UI thread itself.
                elementClickListener.onElementClick(h, type, clickIndex, tagUrls);
            }
        }

        /**
         * Work is moved to the UI thread through the Activity; with a non-Activity context nothing
         * happens.
         */
        @JavascriptInterface
        public void resize(final int height) {
            if (getContext() == null) {
                return;
            }
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        if (((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
                            return;
                        }

                        // Setting the current params again makes the view request a new layout.
                        final ViewGroup.LayoutParams l = getLayoutParams();

                        setLayoutParams(l);
                    }
                });
            }
        }
    }

    /**
     * Called from HtmlWebViewClient at the start and end of every page load, including the
     * about:blank load made during release.
     */
    public interface OnHtmlPageListener {
        void onPageStart();

        void onPageFinish();
    }

    /**
     * Receives whether the page that just finished is the news template; it is called after every
     * page finish, not only the first.
     */
    public interface OnInitialLoadListener {
        void onInitialLoad(boolean isNewsPage);
    }
}

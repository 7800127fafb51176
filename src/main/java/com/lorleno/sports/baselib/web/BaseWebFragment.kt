/*
 * Hosts a web page in a WebView whose URL, title, header, progress and back behaviour all come
 * from string keys in the fragment arguments. onCreate copies the arguments into an Intent before
 * the base class runs. Loading starts in loadContent, while onContentReady configures the WebView
 * and its clients. The WebViewClient and WebChromeClient write to shared fields (load flags,
 * custom view, title), and subclasses hook in through the open methods.
 */
package com.lorleno.sports.baselib.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.skin.SkinManager
import com.gyf.immersionbar.ImmersionBar
import com.lorleno.sports.baselib.base.fragment.BaseNavJavaFragment
import com.lorleno.sports.baselib.utils.ViewUtils
import com.lorleno.sports.baselib.utils.WebSettingsHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.core.prefs.NetworkUtils
import text.TextFormatter
import w8.IdRes
import w8.StringRes2

/**
 * Subclasses supply webView, progressBar and refreshLayout. All three are nullable, and every use
 * here goes through a null-safe call.
 */
abstract class BaseWebFragment : BaseNavJavaFragment() {

    /**
     * Holds the KEY_WEB_URL extra after appendDarkTheme, so getShareUrl and the permission host
     * check see the theme parameter. setUrl replaces it without adding one.
     */
    private var url: String? = null
    /**
     * When equal to "key_dynaic_web_title", onPageFinished takes the title from the loaded
     * document. Any non-empty value also stops onReceivedTitle from overriding it.
     */
    private var webTitle: String? = null
    /**
     * pageLoadOk, loadError and pageFinished together let onReceivedError ignore errors that
     * arrive after a page has finished loading cleanly.
     */
    private var pageLoadOk = false
    private var loadError = false
    private var pageFinished = false
    private var rootView: View? = null
    /**
     * Defaults to empty, which selects the fuller style script in injectPageStyle that also
     * restyles span elements.
     */
    private var rightText: String? = ""
    /**
     * jsTypes and jsType read the same key. A caller that stored an int array gets jsType -1, and
     * one that stored an int gets jsTypes null.
     */
    private var jsTypes: IntArray? = null
    private var jsType = -1
    /**
     * Set by onShowCustomView and added straight to the window manager, so it must be removed
     * before the activity finishes.
     */
    private var customView: View? = null
    private var windowManager: WindowManager? = null
    /**
     * Lateinit, so any read before initIntentExtras throws UninitializedPropertyAccessException.
     */
    private lateinit var intent: Intent

    /**
     * Defaults to true. handleBackKey checks it, so KEY_WEB_BACK false hands the back key to the
     * activity even when the page has history.
     */
    protected open val isBackAllowed: Boolean
        get() = intent?.getBooleanExtra("KEY_WEB_BACK", true)?: true

    /**
     * initIntentExtras runs before super.onCreate so that overrides reached from the base class,
     * such as isHeaderVisible or shouldShowProgress, find intent already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initIntentExtras()
        super.onCreate(savedInstanceState)
    }

    /**
     * KEY_WEB_SHOW_BACK controls the whole header, not only a back button, and missing means
     * visible.
     */
    override fun isHeaderVisible(): Boolean {
        return intent.getBooleanExtra("KEY_WEB_SHOW_BACK", true)
    }

    /**
     * Removes any full-screen custom view from the window manager first, so it is not left
     * attached after the host activity finishes.
     */
    override fun finishActivity() {
        if (customView != null) {
            windowManager?.removeViewImmediate(customView)
            customView = null
        }
        hostActivity.finish()
    }



    override fun getRightText(): String? {
        return rightText
    }

    /**
     * Shares the URL after theme handling, so under the default skin it carries theme=dark.
     */
    override fun getShareUrl(): String? {
        return url
    }

    /**
     * With KEY_WEB_SHOW_BACK false, the top view gets the display effect and status-bar-height top
     * padding, since there is no header above it.
     */
    override fun loadContent() {
        rootView = findView(IdRes.top_view)
        loadUrl(url)
        setTitle(webTitle)
        val hasBack = intent?.getBooleanExtra("KEY_WEB_SHOW_BACK", true)
        if (hasBack != null && !hasBack) {
            applyDisplayEffect(rootView, true)
            adjustTopView(rootView)
        }
    }

    /**
     * Turns off pull-to-refresh and load-more on the refresh layout, so it serves only as a
     * container. The WebView is set up after the progress bar.
     */
    override fun onContentReady() {
        ViewUtils.initProgress(progressBar, shouldShowProgress())
        refreshLayout?.setNoMoreData(false)
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setEnableLoadMore(false)
        initWebView()
    }

    /**
     * Every WebView call in this class is null-safe, so returning null quietly skips loading,
     * settings and lifecycle handling.
     */
    abstract val webView: WebView?

    protected open fun setUrl(url: String) {
        // Only replaces the stored value, without loading it or appending the theme parameter.
        this.url = url
    }

    /**
     * Needs arguments and activity to be available, which onCreate guarantees by calling it first.
     */
    private fun initIntentExtras() {
        val activity = activity
        windowManager = activity?.windowManager
        // Remote WebView debugging is turned on only when the app carries FLAG_DEBUGGABLE. A
        // missing activity counts as flags 0, which leaves it off.
        WebView.setWebContentsDebuggingEnabled(((activity?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        val args = arguments
        // Always produces an Intent, even for null arguments, so the later getXxxExtra calls fall
        // back to their defaults.
        intent = createIntentFromBundle(args)
        url = intent.getStringExtra("KEY_WEB_URL")
        // A missing URL becomes an empty string here, and checkLoadable later rejects it.
        url = appendDarkTheme(url ?: "")
        webTitle = intent.getStringExtra("KEY_WEB_TITLE")
        // The hasExtra check keeps the empty default when the key is absent or holds null.
        if (intent != null && intent.hasExtra("KEY_WEB_RIGHT_TEXT")) {
            val extraRightText =
                intent.getStringExtra("KEY_WEB_RIGHT_TEXT")
            if (extraRightText != null) {
                rightText = extraRightText
            }
        }
        // An int array stored under KEY_WEB_JS_TYPE lands here.
        jsTypes = intent.getIntArrayExtra("KEY_WEB_JS_TYPE")
        jsType = intent.getIntExtra("KEY_WEB_JS_TYPE", -1)
    }

    /**
     * Under the default skin, "page" becomes "page?theme=dark" and "page?id=1" becomes
     * "page?id=1&theme=dark". Empty URLs and other skins pass through unchanged.
     */
    private fun appendDarkTheme(url: String): String {
        var resultUrl = url
        if (SkinManager.getInstance().isDefaultSkin && !TextFormatter.isEmpty(resultUrl)) {
            resultUrl = if (resultUrl.contains("?")) {
                "${resultUrl}&theme=dark"
            } else {
                "${resultUrl}?theme=dark"
            }
        }
        return resultUrl
    }

    /**
     * The arguments Bundle is copied into an extras holder so the rest of the class can read them
     * through Intent getters.
     */
    private fun createIntentFromBundle(args: Bundle?): Intent {
        val intent = Intent()
        if (args != null) {
            intent.putExtras(args)
        }
        return intent
    }

    /**
     * Compares the URL of history entry 0 with the current entry. Pressing back on the first page,
     * or on a page with the same URL as the first, therefore falls through to the activity.
     */
    protected open val isFirstHistoryItem: Boolean
        get() {
            val firstUrl = webView?.copyBackForwardList()?.getItemAtIndex(0)?.url
            val currentUrl = webView?.copyBackForwardList()?.currentItem?.url
            return firstUrl == currentUrl
        }

    /**
     * Takes the WebView out of its parent, stops loading, turns JavaScript off and clears child
     * views before the base detach runs.
     */
    override fun onDetach() {
        val webView = webView
        val parent = webView?.parent
        parent?.let {
            (parent as ViewGroup).removeView(webView)
        }
        webView?.stopLoading()
        val webSettings = webView?.settings
        webSettings?.javaScriptEnabled = false
        webView?.removeAllViews()
        super.onDetach()
    }

    /**
     * pauseTimers and resumeTimers act on every WebView in the process, not only this one.
     */
    @SuppressLint("ObsoleteSdkInt")
    override fun onPause() {
        webView?.pauseTimers()
        super.onPause()
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onResume() {
        super.onResume()
        webView?.resumeTimers()
    }

    /** Without the header (KEY_WEB_SHOW_BACK false) the page runs under a transparent status bar. */
    protected open fun isImmersive(): Boolean = !isHeaderVisible()

    /**
     * Follows header visibility just like isImmersive.
     */
    protected open fun isTransparentStatusBar(): Boolean = !isHeaderVisible()

    /** Keeps the top view clear of the status bar when the page is shown without a header. */
    private fun adjustTopView(view: View?) {
        view?.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
    }

    /**
     * When this returns false, onPageStartedHook shows a loading indicator instead, and
     * injectPageStyle hides it.
     */
    protected open fun shouldShowProgress(): Boolean {
        return intent.getBooleanExtra("KEY_WEB_SHOW_PROGRESS", true)
    }

    /**
     * Does nothing by default, yet onShowFileChooser still returns true, so a subclass must
     * eventually invoke filePathCallback.
     */
    protected open fun onFileChooserRequested(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>) {
    }

    /**
     * Both the stored url field (through checkLoadable) and the argument must be non-empty, and
     * the device must be connected. Otherwise checkLoadable shows a toast and nothing loads.
     */
    open fun loadUrl(url: String?) {
        if (checkLoadable() && !TextFormatter.isEmpty(url)) {
            webView?.loadUrl(url!!)
        }
    }

    /**
     * Sets up the clients, key listener and settings. The fixed settings are applied after
     * prepareWebView, so they win over any subclass change to those same settings.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView?.run {
            isLongClickable = true
            overScrollMode = WebView.OVER_SCROLL_NEVER
            isVerticalScrollBarEnabled = false
            if (SkinManager.getInstance().isDefaultSkin) {
                setBackgroundColor(Color.parseColor("#002D2E30"))
            }
            webViewClient = object : WebViewClient() {
                // A successful finish marks pageLoadOk only if no error arrived since the last
                // finish, then clears loadError for the next load.
                override fun onPageFinished(view: WebView?, url: String?) {
                    if (webTitle == "key_dynaic_web_title") {
                        val webViewTitle = view?.title ?: ""
                        this@BaseWebFragment.setTitle(webViewTitle)
                    }
                    if (!loadError) {
                        pageLoadOk = true
                    }
                    loadError = false
                    pageFinished = true
                    injectPageStyle(view, url)
                }

                // The subclass hook runs first, and pageFinished is reset so errors during this
                // load count again.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    onPageStartedHook(view, url, favicon)
                    pageFinished = false
                }

                // Errors after a finished, successful page are ignored. Otherwise the page is
                // marked failed, and the toast appears only when the device is offline.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    loadError = true
                    if (pageFinished && pageLoadOk) {
                        return
                    }
                    pageLoadOk = false
                    if (!NetworkUtils.isConnected()) {
                        this@BaseWebFragment.showToast(getString(StringRes2.web_load_error))
                    }
                }

                override fun shouldOverrideUrlLoading(
                    webView: WebView?,
                    webResourceRequest: WebResourceRequest?
                ): Boolean {
                    // Schemes tel:, sms: and mailto: open an external app through ACTION_VIEW.
                    // They return true even when no app handles them, so the WebView never tries
                    // to load them.
                    val urlQ = webResourceRequest?.url?.toString()
                    return if (urlQ != null && (urlQ.startsWith("tel:") || urlQ.startsWith("sms:") || urlQ.startsWith(
                            "mailto:"
                        ))
                    ) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(urlQ)
                            activity?.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            return true
                        }
                        true
                    } else {
                        // All other URLs go to the subclass. The default false lets the WebView
                        // load the URL itself.
                        this@BaseWebFragment.handleUrlOverride(webView, webResourceRequest?.url?.toString())
                    }
                }
            }

            webChromeClient = object : WebChromeClient() {
                // Removes the full-screen view that onShowCustomView added to the window.
                override fun onHideCustomView() {
                    if (windowManager != null){
                        windowManager?.removeViewImmediate(customView)
                    }
                    customView = null
                }

                // Grants a page's permission request only when its origin host equals the host of
                // the fragment's URL. For example, a request from another host, or any request
                // while url is empty, is denied.
                override fun onPermissionRequest(request: PermissionRequest) {
                    val allowedHost = this@BaseWebFragment.url?.let { Uri.parse(it).host }
                    if (allowedHost != null && request.origin?.host == allowedHost) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }

                // Progress is mirrored only when the bar is in use, and it is hidden once it
                // reaches 100.
                override fun onProgressChanged(view: WebView?, newProcess: Int) {
                    if (shouldShowProgress()) {
                        val progressBar = progressBar
                        progressBar?.progress = newProcess
                        if (newProcess >= 100)
                            ViewUtils.hideProgress(progressBar)
                    }
                }

                // Applies the document title only when no title was passed in the arguments.
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(webTitle))
                        this@BaseWebFragment.setTitle(title)
                }

                // The custom view is added as an application-type window over the activity and
                // switched to fullscreen flags. On devices with a navigation bar, it gets bottom
                // padding of that bar's height.
                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    super.onShowCustomView(view, callback)
                    if(windowManager!=null){
                        windowManager?.addView(view, WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION))
                    }
                    if (view != null) {
                        setFullscreenUiFlags(view)
                    }
                    this@BaseWebFragment.customView = view
                    if (ImmersionBar.hasNavigationBar(hostActivity)) {
                        val height = ImmersionBar.getNavigationBarHeight(hostActivity)
                        customView?.setPadding(-1, -1, -1, height)
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    this@BaseWebFragment.onFileChooserRequested(webView, filePathCallback)
                    return true
                }
            }
            // Back presses go to handleBackKey, which steps back in page history or lets the key
            // pass on.
            setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
                return@OnKeyListener handleBackKey(this, this@BaseWebFragment, keyCode, event)
            })

            val webSettings = settings
            webSettings.javaScriptEnabled = true
            removeJavascriptInterface("searchBoxJavaBridge_")
            // The load timestamp is stored in the intent before prepareWebView, so subclasses can
            // read it there.
            intent?.putExtra("KEY_WEB_LOAD_URL_TIME", System.currentTimeMillis())
            prepareWebView(intent, this)
            // These settings keep images, DOM storage and databases on, allow zoom, and refuse new
            // windows. Mixed content uses compatibility mode, and cookies are accepted.
            webSettings.allowContentAccess = true
            webSettings.loadsImagesAutomatically = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = false
            webSettings.databaseEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.setSupportZoom(true)
            webSettings.setSupportMultipleWindows(false)
            WebSettingsHelper.configure(webSettings)
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            CookieManager.getInstance().setAcceptCookie(true)
        }
    }

    /**
     * Checks connectivity first, then the stored url field, and shows a toast naming the first
     * failed check.
     */
    protected fun checkLoadable(): Boolean {
        if (!NetworkUtils.isConnected()) {
            showToast(getString(StringRes2.network_unavailable))
            return false
        }
        if (TextUtils.isEmpty(url)) {
            showToast(getString(StringRes2.empty_url))
            return false
        }
        return true
    }

    /**
     * Hides the status and navigation bars while keeping the layout stable, for the full-screen
     * custom view.
     */
    private fun setFullscreenUiFlags(view: View) {
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }


    /**
     * Called during initWebView after JavaScript is on, but before the remaining fixed settings
     * are applied.
     */
    protected open fun prepareWebView(intent: Intent, webView: WebView) {}

    /**
     * Runs after every page finish. It switches the WebView to a hardware layer and hides the
     * loading indicator, and under the default skin it injects styles for transparent backgrounds
     * and white text.
     */
    protected open fun injectPageStyle(view: WebView?, url: String?) {
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        hideLoading()
        if (SkinManager.getInstance().isDefaultSkin) {
            // With no right text, span elements are restyled too. Otherwise only body, h1, h2 and
            // td elements are changed.
            if (TextUtils.isEmpty(rightText)) {
                    if (view != null) view.evaluateJavascript(
                        "javascript:document.body.style.background='transparent';document.body.style.color='#FFFFFF';var spans = document.getElementsByTagName('span');" +
                                "for(var i=0;i<spans.length;i++){ spans[i].style.background='transparent';spans[i].style.color='#FFFFFF';}" +
                                "var h1s = document.getElementsByTagName('h1');for(var i=0;i<h1s.length;i++){ h1s[i].style.background='transparent';h1s[i].style.color='#FFFFFF';}" +
                                "var h2s = document.getElementsByTagName('h2');for(var i=0;i<h2s.length;i++){ h2s[i].style.background='transparent';h2s[i].style.color='#FFFFFF';}" +
                                "var tds = document.getElementsByTagName('td');" +
                                "for(var k=0;k<tds.length;k++){ tds[k].style ='border:solid white 1.0pt;'; }",
                        { ignoreFullStyleResult(it) })
                }
            else {
                if (view != null) view.evaluateJavascript(
                    "javascript:document.body.style.background='transparent';document.body.style.color='#FFFFFF';" +
                            "var h1s = document.getElementsByTagName('h1');for(var i=0;i<h1s.length;i++){ h1s[i].style.background='transparent';h1s[i].style.color='#FFFFFF';}" +
                            "var h2s = document.getElementsByTagName('h2');for(var i=0;i<h2s.length;i++){ h2s[i].style.background='transparent';h2s[i].style.color='#FFFFFF';}" +
                            "var tds = document.getElementsByTagName('td');" +
                            "for(var k=0;k<tds.length;k++){ tds[k].style ='border:solid white 1.0pt;'; }",
                    { ignoreBasicStyleResult(it) })
                }
        }
    }

    protected open fun handleUrlOverride(view: WebView?, url: String?): Boolean {
        return false
    }


    /**
     * When the progress bar is disabled, a loading indicator is shown instead, and injectPageStyle
     * hides it on finish.
     */
    protected open fun onPageStartedHook(view: WebView?, url: String?, favicon: Bitmap?) {
        if (!shouldShowProgress()) {
            showLoading()
        }
    }

    companion object {
        /**
         * Both callbacks discard the script result.
         */
        private fun ignoreBasicStyleResult(value: String?) {
        }

        private fun ignoreFullStyleResult(value: String?) {
        }

        /**
         * Consumes only the key-down of back when the WebView can go back, is not on its first
         * history URL, and back is allowed. The key-up and every other case return false.
         */
        private fun handleBackKey(webView: WebView, fragment: BaseWebFragment, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                    && webView.canGoBack() && !fragment.isFirstHistoryItem && fragment.isBackAllowed) {
                webView.goBack()
                return true
            }
            return false
        }
    }

    /**
     * Returns -1 unless an int was stored under KEY_WEB_JS_TYPE.
     */
    fun getJsType() : Int{
        return jsType
    }

    fun getJsTypes(): IntArray? {
        return jsTypes
    }
    /**
     * Nullable. Progress updates and hiding are skipped when it is null.
     */
    abstract val progressBar: ProgressBar?

    abstract val refreshLayout: SmartRefreshLayout?

}

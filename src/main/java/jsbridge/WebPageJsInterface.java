package jsbridge;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * JS bridge object that the web page fragment adds to its WebView under {@link #getName()}
 * (addJavascriptInterface).
 */
public class WebPageJsInterface {

    private Activity activity;
    private WebView webView;
    private Fragment fragment;

    public void attach(Activity activity, WebView webView, Fragment fragment) {
        this.activity = activity;
        this.webView = webView;
        this.fragment = fragment;
    }

    public String getName() {
        return "webPage";
    }
}

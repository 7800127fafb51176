package jsbridge;

import android.app.Activity;
import android.webkit.WebView;

/**
 * JS bridge object that the web page fragment adds to its WebView under {@link #getName()}
 * (addJavascriptInterface).
 */
public class CommonJsInterface {

    private Activity activity;
    private WebView webView;

    public void attach(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public String getName() {
        return "common";
    }
}

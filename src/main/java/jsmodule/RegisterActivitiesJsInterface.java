package jsmodule;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * JS bridge object that the web page fragment adds to its WebView under {@link #getName()}
 * (addJavascriptInterface); the fragment gets it through the route /LIVE/RegisterActivitiesJsInterface.
 */
@Route(path = "/LIVE/RegisterActivitiesJsInterface")
public class RegisterActivitiesJsInterface implements IProvider {

    private Activity activity;
    private WebView webView;

    @Override
    public void init(Context context) {
    }

    public void attach(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public String getName() {
        return "registerActivities";
    }
}

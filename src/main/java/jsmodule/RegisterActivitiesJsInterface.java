package jsmodule;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * JS bridge object that the web page fragment adds to its WebView under {@link #getName()}
 * (addJavascriptInterface); the fragment gets it through the route /LIVE/RegisterActivitiesJsInterface.
 */
@Route(path = "/LIVE/RegisterActivitiesJsInterface")
public class RegisterActivitiesJsInterface extends AnchorApplyJsInterface {

    @Override
    public String getName() {
        return "registerActivities";
    }
}

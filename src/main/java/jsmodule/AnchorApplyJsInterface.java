package jsmodule;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

import jsbridge.CommonJsInterface;

/**
 * JS bridge object that the web page fragment adds to its WebView under {@link #getName()}
 * (addJavascriptInterface); the fragment gets it through the route /LIVE/AnchorApplyJsInterface.
 */
@Route(path = "/LIVE/AnchorApplyJsInterface")
public class AnchorApplyJsInterface extends CommonJsInterface implements IProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getName() {
        return "anchorApply";
    }
}

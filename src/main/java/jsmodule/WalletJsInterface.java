package jsmodule;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * JS bridge object that the web page fragment adds to its WebView under {@link #getName()}
 * (addJavascriptInterface); the fragment gets it through the route /USER/WalletJsInterface.
 */
@Route(path = "/USER/WalletJsInterface")
public class WalletJsInterface extends AnchorApplyJsInterface {

    @Override
    public String getName() {
        return "wallet";
    }
}

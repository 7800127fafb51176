package match;

import features.CodeConstants;
import features.FeatureSwitch;

/**
 * Gate of the main screen's match tab, like app.feature.FeatureGates: one switch code.
 */
public class BasketFeatureFlags extends FeatureSwitch {

    public static boolean isEnabled() {
        return isFeatureOn(CodeConstants.code1());
    }
}

package news;

import features.CodeConstants;
import features.FeatureSwitch;

/**
 * Gate of the main screen's news tab, like app.feature.FeatureGates: one switch code.
 */
public class NewsFeatureFlags extends FeatureSwitch {

    public static boolean isEnabled() {
        return isFeatureOn(CodeConstants.code3());
    }
}

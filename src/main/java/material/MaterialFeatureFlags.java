package material;

import features.CodeConstants;
import features.FeatureSwitch;

/**
 * Gate of the main screen's material tab, like app.feature.FeatureGates: one switch code.
 */
public class MaterialFeatureFlags extends FeatureSwitch {

    public static boolean isEnabled() {
        return isFeatureOn(CodeConstants.code4());
    }
}

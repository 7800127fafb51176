package feature;

import features.CodeConstants;

/**
 * Gate of the floating-window (overlay permission) prompt on the main screen; reads one switch
 * code through features.FeatureSwitch.
 */
public class FeatureSwitch extends features.FeatureSwitch {

    public static boolean isEnabled() {
        return isFeatureOn(CodeConstants.code5());
    }
}

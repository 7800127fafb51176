/*
 * Four static checks, each passing one CodeConstants code to the inherited isFeatureOn, so callers
 * can test these switches without handling the codes themselves.
 */
package app.feature;

import features.CodeConstants;
import features.FeatureSwitch;

public class ExtraFeatures extends FeatureSwitch {

    public static boolean isExtraFeatureOneEnabled() {
        return isFeatureOn(CodeConstants.code46());
    }
    public static boolean isExtraFeatureTwoEnabled() {
        return isFeatureOn(CodeConstants.code44());
    }
    public static boolean isExtraFeatureThreeEnabled() {
        return isFeatureOn(CodeConstants.code43());
    }
    public static boolean isExtraFeatureFourEnabled() {
        return isFeatureOn(CodeConstants.code45());
    }
}

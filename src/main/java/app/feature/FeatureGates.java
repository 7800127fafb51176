/*
 * Eight static boolean gates, each passing one CodeConstants code to the inherited isFeatureOn and
 * returning its answer unchanged. The class holds no state, and the gates can be called in any
 * order.
 */
package app.feature;

import features.CodeConstants;
import features.FeatureSwitch;

public class FeatureGates extends FeatureSwitch {

    /**
     * The code numbers do not follow the method order (2, 290, 41, 38, 39, 37, 36, 40), so each
     * gate has to be read on its own line.
     */
    public static boolean isFeatureOneEnabled() {
        return isFeatureOn(CodeConstants.code2());
    }

    public static boolean isFeatureTwoEnabled() {
        return isFeatureOn(CodeConstants.code290());
    }

    public static boolean isFeatureThreeEnabled() {
        return isFeatureOn(CodeConstants.code41());
    }

    public static boolean isFeatureFourEnabled() {
        return isFeatureOn(CodeConstants.code38());
    }

    public static boolean isFeatureFiveEnabled() {
        return isFeatureOn(CodeConstants.code39());
    }

    public static boolean isFeatureSixEnabled() {
        return isFeatureOn(CodeConstants.code37());
    }

    public static boolean isFeatureSevenEnabled() {
        return isFeatureOn(CodeConstants.code36());
    }

    public static boolean isFeatureEightEnabled() {
        return isFeatureOn(CodeConstants.code40());
    }
}

/*
 * Returns isFeatureOn's result for the code CodeConstants.code229() supplies.
 */
package support2;

import features.CodeConstants;
import features.FeatureSwitch;

public class ResourceCheck extends FeatureSwitch {

    public static boolean check() {
        return isFeatureOn(CodeConstants.code229());
    }
}

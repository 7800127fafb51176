/*
 * Answers private-chat questions from two sources: feature codes checked through the inherited
 * FeatureSwitch methods, and values read from MmkvUtils under fixed keys, with "" and false passed
 * as fallbacks.
 */
package app.feature;

import features.CodeConstants;
import features.FeatureSwitch;
import app.core.prefs.MmkvUtils;

public class PrivateChatFeatures extends FeatureSwitch {
    public static String getPrivateLink(){
        return MmkvUtils.getString("privateLink","");
    }

    public static boolean isPrivateChatAllowed() {
        // Unlike the other checks here, this one goes through isFeatureOnOrDefault and supplies
        // false explicitly.
        return isFeatureOnOrDefault(CodeConstants.code363(), false);
    }

    public static boolean isPrivateFeatureOneEnabled() {
        return isFeatureOn(CodeConstants.code294());
    }

    public static boolean isShowPrivateChat() {
        return MmkvUtils.getBoolean("show_private_chat", false);
    }

    public static boolean isPrivateFeatureTwoEnabled() {
        return isFeatureOn(CodeConstants.code293());
    }

    public static boolean isPrivateFeatureThreeEnabled() {
        return isFeatureOn(CodeConstants.code238());
    }
}

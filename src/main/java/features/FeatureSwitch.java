/*
 * Answers whether a feature switch is on by asking the SwitchManager singleton, optionally with a
 * fallback.
 */
package features;

import com.lorleno.sports.baselib.utils.ResourceUtils;

import switches.SwitchManager;

public class FeatureSwitch {
    public static boolean isFeatureOn(String code) {
        return SwitchManager.getInstance().isOn(code);
    }

    public static boolean isFeatureOnOrDefault(String code, boolean defaultResult) {
        // On the F0 channel the caller's default is ignored and true is used instead.
        if (ResourceUtils.getChannel().equals("F0")) {
            return SwitchManager.getInstance().isOnOrDefault(code, true);
        }
        return SwitchManager.getInstance().isOnOrDefault(code, defaultResult);
    }
}

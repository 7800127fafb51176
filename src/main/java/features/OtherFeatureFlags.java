package features;

/** Gate of the match home's "其他" (tennis and baseball) tab; no switch code names it: shown. */
public class OtherFeatureFlags {

    public static boolean showOtherTab() {
        return true;
    }
}

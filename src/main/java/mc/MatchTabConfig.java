package mc;

/** Which baseball score tabs exist, and its filter; no switch code names them: all on. */
public class MatchTabConfig {

    public static boolean isAllEnabled() {
        return true;
    }

    public static boolean isGoingEnabled() {
        return true;
    }

    public static boolean isScheduleEnabled() {
        return true;
    }

    public static boolean isResultEnabled() {
        return true;
    }

    public static boolean isAttentionEnabled() {
        return true;
    }

    public static boolean isFilterEnabled() {
        return true;
    }
}

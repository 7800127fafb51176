package review;

/**
 * App-store review mode. While it is on, community lists are shown as the server sends them (no
 * blocked-circle filtering). No switch code or setting for it exists in the app, so it is off:
 * the filters apply and both community tabs (hot, follow) are shown.
 */
public class ReviewSwitch {

    private static final boolean REVIEWING = false;

    public static boolean isReviewing() {
        return REVIEWING;
    }

    public static boolean isEnabled() {
        return REVIEWING;
    }

    public static boolean isOn() {
        return REVIEWING;
    }

    public static boolean isOpen() {
        return REVIEWING;
    }

    public static boolean isHotEnabled() {
        return true;
    }

    public static boolean isFollowEnabled() {
        return true;
    }
}

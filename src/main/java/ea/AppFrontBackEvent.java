package ea;

/**
 * Posted on the bus key "key_app_front_or_back" (AppStateManager) when the app comes to the
 * foreground (front true) or goes to the background.
 */
public class AppFrontBackEvent {
    public static final String KEY = "key_app_front_or_back";

    private final boolean front;

    public AppFrontBackEvent(boolean front) {
        this.front = front;
    }

    public boolean isFront() {
        return front;
    }
}

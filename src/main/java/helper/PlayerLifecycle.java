package helper;

/** Whether the live room's player screen is in the foreground (set by the room on resume/pause). */
public final class PlayerLifecycle {

    public static final PlayerLifecycle INSTANCE = new PlayerLifecycle();

    private volatile boolean foreground;

    private PlayerLifecycle() {
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }
}

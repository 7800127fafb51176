package screen;

/**
 * The screen's state as the screen broadcasts report it
 * (com.lorleno.sports.manager.broadcast.ScreenStatusReceiver): on, off, or unlocked by the user.
 */
public class ScreenManager implements ScreenListener {

    private static final ScreenManager INSTANCE = new ScreenManager();

    private boolean screenOn = true;
    private boolean unlocked = true;

    public static ScreenManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onScreenOn() {
        screenOn = true;
    }

    @Override
    public void onScreenOff() {
        screenOn = false;
        unlocked = false;
    }

    @Override
    public void onUserPresent() {
        screenOn = true;
        unlocked = true;
    }
}

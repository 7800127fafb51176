package statusbar;

/**
 * A screen that styles its own status bar; SystemBarActivity calls setStatusBarColor when it
 * sets the screen up.
 */
public interface StatusBarStyler {

    void setStatusBarColor();
}

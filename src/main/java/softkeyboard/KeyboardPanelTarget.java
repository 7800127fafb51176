package softkeyboard;

/**
 * A panel that takes the soft keyboard's place: told when the keyboard shows or hides, and given
 * the keyboard's height.
 */
public interface KeyboardPanelTarget {

    void onKeyboardStateChanged(boolean visible);

    void setPanelHeight(int height);
}

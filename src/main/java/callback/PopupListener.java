package callback;

/**
 * Told when a popup opens and closes, and asked first when back is pressed while it shows (true keeps it
 * open).
 */
public interface PopupListener {
    void onShow();

    boolean onBackPressed();

    void onDismiss();
}

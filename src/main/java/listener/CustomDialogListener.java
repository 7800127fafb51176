package listener;

/**
 * Told when a row shown inside a dialog-styled screen acts (e.g. opens a match), so that the
 * screen can close; data is the row's item, type the kind of action.
 */
public interface CustomDialogListener {
    void onDialogAction(Object data, int type);
}

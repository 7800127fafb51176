/*
 * Input helpers for EditText: one installs a filter that drops typed spaces and newlines, the
 * other consumes Enter key presses.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class EditTextHelper {

    private static CharSequence filterSpaceOrNewline(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only a source that is exactly one space or one newline is dropped; returning null keeps
        // the input, so pasted text like "a b" passes unchanged.
        if (source.equals(" ") || source.toString().contentEquals("\n")) {
            return "";
        } else {
            return null;
        }
    }

    private static boolean isEnterKeyDown(View v, int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN);
    }

    public static void blockSpacesAndNewlines(EditText editText) {
        try {
            InputFilter filter = (source, start, end, dest, dstart, dend) -> filterSpaceOrNewline(source, start, end, dest, dstart, dend);
            // setFilters replaces the whole filter array, so any filters set earlier, such as a
            // length limit, are removed.
            editText.setFilters(new InputFilter[]{filter});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setEnterKeyHandler(EditText editText) {
        // Returning true for Enter down consumes it so the field never receives that newline;
        // other keys fall through.
        editText.setOnKeyListener((v, keyCode, event) -> isEnterKeyDown(v, keyCode, event));
    }
}

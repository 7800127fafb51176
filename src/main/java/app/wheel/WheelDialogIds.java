/*
 * Noninstantiable holder of integer ID constants for the wheel dialog layout.
 */
package app.wheel;

public final class WheelDialogIds {

    private WheelDialogIds() {
    }

    public static final int wheel_dialog_base = 2131560168;
    public static final int wheel_dialog_title_bar = 2131560169;
}

/*
 * Noninstantiable holder of integer view IDs for the wheel picker's container and its title bar's
 * cancel, OK and title views.
 */
package app.wheel;

/**
 * ID constants.
 */
public final class WheelPickerIds {

    private WheelPickerIds() {
    }

    public static final int wheel_id_picker_container = 2131367340;
    public static final int wheel_id_title_bar_cancel = 2131367341;
    public static final int wheel_id_title_bar_ok = 2131367342;
    public static final int wheel_id_title_bar_title = 2131367343;
}

package cn;

/**
 * An entry of a wheel picker: the text that the wheel shows for it.
 */
public interface WheelItem {
    String getShowText();
}

package listener;

/** Told which entry of a drop-down list the user picked, by position and text. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}

package listener;

/**
 * Told which entry of a list dialog the user picked.
 */
public interface OnItemSelectListener<T> {
    void onItemSelected(T data, int position);
}

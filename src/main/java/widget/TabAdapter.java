package widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the items of a TabSelector and the view that shows each one.
 */
public abstract class TabAdapter<T> {

    private final List<T> data = new ArrayList<>();

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public abstract View createView(ViewGroup parent, int position);

    /**
     * Shows the item's view as selected or not.
     */
    public abstract void setSelected(View view, T item, boolean selected);
}

package tabs;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import widget.TabAdapter;

/** Text tabs for a TabSelector: the selected one bold and blue, the others grey. */
public class TabAdapterImpl extends TabAdapter<String> {

    private static final int SELECTED_COLOR = 0xFF3D7BFF;
    private static final int NORMAL_COLOR = 0xFF8C98B4;

    @Override
    public View createView(ViewGroup parent, int position) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(14);
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setText(getItem(position));
        return view;
    }

    @Override
    public void setSelected(View view, String item, boolean selected) {
        TextView text = (TextView) view;
        text.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        text.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}

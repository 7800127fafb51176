package maintab;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleno.sports1.app.entity.MainTab;

import tabstyle.TabStyleManager;
import widget.TabAdapter;

/**
 * Bottom tab of the main screen: the tab's icon over its name, with the selected icon and colour
 * when selected.
 */
public class MainTabAdapter extends TabAdapter<MainTab> {

    @Override
    public View createView(ViewGroup parent, int position) {
        LinearLayout tab = new LinearLayout(parent.getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, parent.getResources().getDisplayMetrics());
        tab.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        name.setGravity(Gravity.CENTER);
        name.setText(getItem(position).getName());
        tab.addView(name);
        return tab;
    }

    @Override
    public void setSelected(View view, MainTab item, boolean selected) {
        LinearLayout tab = (LinearLayout) view;
        ((ImageView) tab.getChildAt(0)).setImageResource(selected ? item.getSelectImageRes() : item.getNormalImageRes());
        ((TextView) tab.getChildAt(1)).setTextColor(TabStyleManager.getInstance().getTextColor(selected));
        tab.setSelected(selected);
    }
}

/*
 * Builds a horizontal row of tabs from title strings and tracks one selected tab plus a check flag
 * on that tab. setItems inflates one child per title and routes every click through one shared
 * listener, which setCurrentItem also triggers via performClick. The listener keeps currentIndex
 * as the child index of the selected tab. It reports changes to the TabClickListener:
 * onTabSelected for a newly chosen tab, and onTabStateChanged for check flags.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.widget.SelectorTextView;

import java.util.ArrayList;
import java.util.List;

import res.IdRes2;
import res.LayoutRes;
import skin.ResourceUtils;

public class MaterialHomeTab extends LinearLayout {

    private TabClickListener listener;

    /**
     * Child index of the selected tab; it is -1 until the first click, so the first click has no
     * previous tab to clear.
     */
    private int currentIndex = -1;

    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view is one of this layout's children, so its child position is the tab
            // index.
            int index = indexOfChild(v);
            View checkView = v.findViewById(IdRes2.tab_check);
            // Example: currentIndex 0 and tab 2 is tapped. Tab 0 and its check view lose selection
            // and onTabStateChanged(0, false) fires, then onTabSelected(2) and
            // onTabStateChanged(2, true) fire.
            if (currentIndex != index) {
                if (currentIndex > -1) {
                    View oldView = getChildAt(currentIndex);
                    View oldcheckView = oldView.findViewById(IdRes2.tab_check);
                    oldView.setSelected(false);
                    oldcheckView.setSelected(false);
                    if (listener != null) {
                        // The old check view was deselected just above, so this always reports
                        // false.
                        listener.onTabStateChanged(currentIndex, oldcheckView.isSelected());
                    }
                }
                v.setSelected(true);
                checkView.setSelected(true);
                currentIndex = index;

                if (null == listener) {
                    return;
                }
                listener.onTabSelected(index);
            } else {
                checkView.setSelected(!checkView.isSelected());
                if (null == listener) {
                    return;
                }
            }
            listener.onTabStateChanged(index, checkView.isSelected());
        }
    };

    private SelectorTextView textView;
    private List<View> tabViews = new ArrayList<>();

    public MaterialHomeTab(Context context) {
        super(context);
    }

    public MaterialHomeTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialHomeTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * textView is set only by setItems, so this does nothing before any tab exists. If loading the
     * drawable through ResourceUtils throws, the plain resource id is applied instead.
     */
    public void setTabBackground(int resId) {
        if (textView != null) {
            for (int i = 0; i < tabViews.size(); i++) {
                try {
                    tabViews.get(i).findViewById(IdRes2.tab_title)
                            .setBackground(ResourceUtils.getDrawable(getContext(), resId));
                } catch (Exception ignored) {
                    tabViews.get(i).findViewById(IdRes2.tab_title).setBackgroundResource(resId);
                }
            }
        }
    }

    /**
     * Only the first child's check view is reset; currentIndex and the tab's own selected state
     * are left unchanged. On an empty row, getChildAt returns null and the resulting exception is
     * caught and logged.
     */
    public void clearSelection() {
        try {
            getChildAt(0).findViewById(IdRes2.tab_check).setSelected(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCurrentItem() {
        return currentIndex;
    }

    /**
     * Out-of-range indexes are ignored. The call goes through performClick, so the listener is
     * notified just as for a tap, and passing the current index flips that tab's check view.
     */
    public void setCurrentItem(int index) {
        if (index > -1 && index < getChildCount()) {
            View item = getChildAt(index);
            if (item != null) {
                item.performClick();
            }
        }
    }

    /**
     * Each call appends tabs after any existing ones, and textView ends up pointing at the last
     * tab's title view.
     */
    public void setItems(String... titles) {
        setOrientation(HORIZONTAL);

        if (null == titles || titles.length <= 0) {
            return;
        }

        for (int i = 0; i < titles.length; i++) {
            View v = LayoutInflater.from(getContext())
                    .inflate(LayoutRes.item_material_home_tab, this, false);
            v.setOnClickListener(itemClickListener);
            tabViews.add(v);
            textView = (SelectorTextView) v.findViewById(IdRes2.tab_title);
            textView.setText(StringUtils.toDisplayText(titles[i]));
            addView(v);
        }

    }

    /** Lays the tabs out again after setItems/setCurrentItem changed them. */
    public void refreshTabs() {
        requestLayout();
        invalidate();
    }

    public void setTabClickListener(TabClickListener listener) {
        this.listener = listener;
    }

    public interface TabClickListener {

        void onTabSelected(int index);

        void onTabStateChanged(int index, boolean isChecked);

    }

}

/*
 * Overlay that shows filter options in a grid over a translucent dark background and keeps one
 * option selected, tracked by selectedIndex. A tap on the overlay itself reports onToggle(false),
 * and choosing a different option reports onToggle(true). Subclasses supply the column count and
 * the default options. Each constructor calls initView before initListeners, because the listeners
 * need the adapter that initView creates.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.qmty2.model.entity.MaterialFilter;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialFilterAdapter;

import app.common.HapticFeedback;
import app.core.prefs.DisplayUtils;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class BaseFilterView extends FrameLayout {


    protected MaterialFilterAdapter adapter;
    protected ViewGroup container;
    protected RecyclerView recyclerView;

    protected int screenWidth;
    protected float density;
    /**
     * Starts at 0, so a first tap on position 0 counts as reselecting it and is ignored.
     */
    protected int selectedIndex = 0;
    protected FilterListener listener;

    public BaseFilterView(@NonNull Context context) {
        super(context);
        initView(context);
        initListeners();

    }

    public BaseFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListeners();

    }

    public BaseFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListeners();
    }

    protected void initListeners() {
        // This listener is on the overlay itself, so it runs for taps that no child view handles.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggle(false);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The vibration fires on every tap, reselection included, and any exception in the
                // selection logic is printed and swallowed.
                try {
                    HapticFeedback.INSTANCE.vibrate();
                    List<MaterialFilter> data = BaseFilterView.this.adapter.getData();
                    MaterialFilter entity = data.get(position);
                    if (position != selectedIndex) {
                        // The bounds check skips clearing the previous option when the data has
                        // shrunk below the stored index.
                        if (selectedIndex >= 0 && selectedIndex < data.size()) {
                            MaterialFilter lastFiltrate = data.get(selectedIndex);
                            if (lastFiltrate != null) {
                                lastFiltrate.setSelected(false);
                            }
                        }
                        // Flips the new option's state; with the old one cleared, an unselected
                        // option becomes the single selected one.
                        entity.setSelected(!entity.isSelected());
                        BaseFilterView.this.adapter.notifyDataSetChanged();
                        selectedIndex = position;
                        notifyListener();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void hide() {
        setVisibility(GONE);
    }

    protected void initView(Context context) {
        // The color is black at alpha 0x66, about 40% opaque.
        setBackgroundColor(Color.parseColor("#66000000"));
        screenWidth = DisplayUtils.getScreenWidth(context);
        // The pixel size of the dp_1 dimension serves as the scale factor for the 12, 70 and 32
        // unit sizes below.
        density = getResources().getDimension(DimenRes.dp_1);
        // Inflated without attaching, then added explicitly, so the layout params come from the
        // inflated root.
        container = (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes.rn6, this, false);
        addView(container);
        recyclerView = findViewById(IdRes2.mog);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getColumnCount()));
        adapter = new MaterialFilterAdapter(LayoutRes.rvf);
        recyclerView.setAdapter(adapter);

        // With a 1080px screen, a factor of 3 and 4 columns, the columns take 840, plus 96 for
        // padding leaves 144, which gives 48px per gap and 36px top spacing.
        int dpMargin = (int) (density * 12.0F);
        float columnsWidth = getColumnCount() * 70 * density;
        // remaining width after the columns and 32dp of padding, spread over the gaps
        int horizontalMargin = (int) ((screenWidth - (columnsWidth + density * 32.0F)) / (getColumnCount() - 1));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(getColumnCount(), dpMargin, horizontalMargin));
        List<MaterialFilter> data = getDefaultData();
        adapter.setNewData(data);

    }

    protected void notifyListener() {
        if (listener != null) {
            listener.onToggle(true);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    protected int getColumnCount() {
        return 4;
    }

    /**
     * Returns the league id of the first selected option, or an empty string when nothing is
     * selected.
     */
    public String getCurrentSelect() {
        if (adapter != null) {
            List<MaterialFilter> data = adapter.getData();
            if (data != null) {
                for (MaterialFilter filter : data) {
                    if (filter != null && filter.isSelected()) {
                        return filter.getLeagueId();
                    }
                }
            }
        }
        return "";
    }

    public static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;
        private int spanCount;
        private int topSpacing;

        public GridSpaceItemDecoration(int spanCount, int topSpacing, int spacing) {

            this.spanCount = spanCount;
            this.topSpacing = topSpacing;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // With spacing 48 and 4 columns, the left and right offsets are 0/36, 12/24, 24/12 and
            // 36/0, so each inner gap adds up to 48 and the outer edges get none. Only rows after
            // the first get top spacing.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = topSpacing; // item top
            }
        }
    }

    /**
     * The base class has no options, and subclasses override this to fill the grid.
     */
    protected List<MaterialFilter> getDefaultData() {
        List<MaterialFilter> materialFilters = new ArrayList<>();
        return materialFilters;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Receives true after a new option is chosen and false when the overlay itself is tapped.
     */
    public interface FilterListener {
        void onToggle(boolean isToggle);
    }


}

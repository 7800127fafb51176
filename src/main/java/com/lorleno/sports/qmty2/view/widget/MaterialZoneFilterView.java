/*
 * Shows a three-column grid of filter items where one item is selected at a time. initView builds
 * the list, spacing and adapter data. initListeners handles taps and needs that adapter, so it
 * must run second. A tap on a new item deselects the previous one, selects the tapped item,
 * refreshes the grid, stores its index and league id, and calls the OnFilterChangeListener with
 * true. getCurrentSelect returns the stored league id as an int.
 */
package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.prefs.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.qmty2.model.entity.MaterialFilter;
import com.lorleno.sports.qmty2.view.ui.adapter.MaterialFilterAdapter;
import com.lorleno.sports.qmty2.view.widget.BaseFilterView.GridSpaceItemDecoration;

import java.util.List;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * @desc: 赛区筛选控件
 */
public class MaterialZoneFilterView extends FrameLayout {

    protected ViewGroup contentView;
    protected RecyclerView recyclerView;

    protected int screenWidth;
    /**
     * Pixel size of the dp_1 dimension, used as a px-per-dp factor for the spacing below.
     */
    protected float density;
    protected MaterialFilterAdapter adapter;

    /**
     * Starts at 0; selectedLeagueId stays null until the first tap on a different item.
     */
    protected int selectedIndex = 0;
    protected OnFilterChangeListener listener;
    protected String selectedLeagueId;

    public MaterialZoneFilterView(@NonNull Context context) {
        super(context);
        initView(context);
        // Must follow initView, because the adapter it uses is created there.
        initListeners();
    }

    public MaterialZoneFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListeners();
    }

    public MaterialZoneFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListeners();
    }

    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<MaterialFilter> items = MaterialZoneFilterView.this.adapter.getData();
                    MaterialFilter item = items.get(position);
                    // Tapping the item that is already selected does nothing and fires no
                    // callback.
                    if (position != selectedIndex) {
                        // Bounds check so a stale index cannot throw before the new item is
                        // handled.
                        if (selectedIndex >= 0 && selectedIndex < items.size()) {
                            MaterialFilter lastFilter = items.get(selectedIndex);
                            if (lastFilter != null) {
                                lastFilter.setSelected(false);
                            }
                        }

                        // Flips the flag; an item that was unselected becomes selected.
                        item.setSelected(!item.isSelected());
                        MaterialZoneFilterView.this.adapter.notifyDataSetChanged();
                        selectedIndex = position;
                        selectedLeagueId = item.getLeagueId();
                        if (listener != null) {
                            listener.onFilterChanged(true);
                        }
                    }
                } catch (Exception ex) {
                    // Any exception, such as a position outside the data, is printed and the tap
                    // is dropped.
                    ex.printStackTrace();
                }
            }
        });
    }


    protected void initView(Context context) {
        screenWidth = DisplayUtils.getScreenWidth(context);
        density = getResources().getDimension(DimenRes.dp_1);
        // Inflated without attaching, then added by hand, so findViewById below can reach the list
        // inside it.
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes.view_material_zone_filter, this, false);
        addView(contentView);

        recyclerView = findViewById(IdRes2.zone_filter_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new MaterialFilterAdapter(LayoutRes.item_material_filter);
        recyclerView.setAdapter(adapter);
        // 单元之间间隔
        int spacing = (int) (density * 20);
        // 边缘间隔留白
        int edges = (int) ((screenWidth - (density * 24f + density * 336f)) / 2f);
        // Spacing is 20dp. The edges are half of what is left after 360dp (24 + 336) is taken from
        // the screen width; for 1080px at density 2.75, spacing is 55 and edges are (1080 − 990) /
        // 2 = 45. Screens narrower than 360dp give negative edges.
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(3, spacing, edges);
        recyclerView.addItemDecoration(decoration);
        // Initial items come from CommonFilterView.getPlayData(true, false).
        adapter.setNewData(CommonFilterView.getPlayData(true, false));
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Parses the league id of the last tapped item, not selectedIndex.
     */
    public int getCurrentSelect() {
        return NumberUtils.parseInt(selectedLeagueId);
    }

    public void setListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    public interface OnFilterChangeListener {
        void onFilterChanged(boolean start);
    }
}

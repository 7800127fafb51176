package com.lorleno.sports.qmty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorleno.sports.qmty2.model.entity.MaterialFilter;
import com.lorleno.sports.qmty2.model.entity.MaterialFilterGroup;

import java.util.ArrayList;
import java.util.List;

/** The league filter of the material lists: a grid of the leagues that the server offers. */
public class MaterialAllView extends BaseFilterView {

    private boolean loaded;

    public MaterialAllView(@NonNull Context context) {
        super(context);
    }

    public MaterialAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the group's leagues; the one the server marks selected (if any) starts picked. */
    public void setSubFilter(MaterialFilterGroup group) {
        loaded = true;
        List<MaterialFilter> filters = group == null || group.getFilters() == null
                ? new ArrayList<>() : group.getFilters();
        selectedIndex = -1;
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).isSelected()) {
                selectedIndex = i;
                break;
            }
        }
        adapter.setNewData(filters);
    }

    public List<MaterialFilter> getCurrentSelects() {
        List<MaterialFilter> selects = new ArrayList<>();
        for (MaterialFilter filter : adapter.getData()) {
            if (filter.isSelected()) {
                selects.add(filter);
            }
        }
        return selects;
    }

    /** Whether the leagues have been set once (the request is made only the first time). */
    public boolean isLoaded() {
        return loaded;
    }

    public boolean hasFilterData() {
        return !adapter.getData().isEmpty();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}

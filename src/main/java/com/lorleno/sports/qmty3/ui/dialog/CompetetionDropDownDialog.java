/*
 * Shows a dropdown popup with a partial shadow that lists strings and highlights one selected
 * entry. initContentView builds the list and its adapter, so updateData can only be called after
 * the content view exists; it replaces the rows, stores the selection and scrolls to it. A tap
 * records the new selection and reports its index and string to the OnSelectListener. It then
 * closes the popup when autoDismiss is set and redraws the rows so the highlight moves.
 */
package com.lorleno.sports.qmty3.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.xpopup.impl.PartShadowPopupView;

import listener.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

import res.ColorIds;
import res.IdRes2;
import res.LayoutIds;

import skin.SkinResources;

public class CompetetionDropDownDialog extends PartShadowPopupView {
    private EasyAdapter<String> adapter;
    private RecyclerView recyclerView;
    /**
     * Index of the highlighted row. bind reads it, and updateData and item taps change it.
     */
    private int selectedPosition = 0;
    private OnSelectListener selectListener;

    public CompetetionDropDownDialog(@NonNull Context context) {
        super(context);
    }

    public CompetetionDropDownDialog updateData(List data, int selected) {
        selectedPosition = selected;
        adapter.setData(data);
        recyclerView.scrollToPosition(selected);
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // Unless the popup keeps its container style, the container gets the custom background or
        // plain white and its elevation is set to zero.
        if (!popupInfo.keepContainerStyle) {
            if (this.getPopupBackground() == null) {
                contentContainer.setBackgroundColor(Color.WHITE);
            } else {
                contentContainer.setBackgroundDrawable(getPopupBackground());
            }
            contentContainer.setElevation(0);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup group) {
        return inflater.inflate(LayoutIds.o1, group, false);
    }

    @Override
    protected void initContentView(@NonNull View contentView) {
        super.initContentView(contentView);
        recyclerView = contentView.findViewById(IdRes2.ra5);
        adapter = new EasyAdapter<String>(new ArrayList<String>(), LayoutIds.zh) {

            @Override
            protected void bind(@NonNull ViewHolder holder, @NonNull String item, int position) {
                TextView textView = holder.getView(IdRes2.ax);
                textView.setText(item);
                // The selected row uses a fixed highlight colour, while the other rows use the
                // skin-dependent colour. The last row hides its divider.
                textView.setTextColor(selectedPosition == position ? ResourceUtils.getColor(ColorIds.color_67B6FF) : SkinResources.getColor(ColorIds.skin_505B71_CCFFFFFF));
                holder.getView(IdRes2.s).setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectedPosition = position;
                if (selectListener != null) {
                    selectListener.onSelect(position, adapter.getData().get(position));
                }
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
                // Every row is redrawn because both the old and the new selected rows change
                // colour.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public CompetetionDropDownDialog setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }
}

package com.lorleno.sports.common.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorleno.sports.common.widget.picker.wheel.WheelView;

import java.util.List;

/**
 * A one-column option picker: a {@link WheelView} of the options, styled through this view.
 */
public class OptionPickerView<T> extends LinearLayout {

    private final WheelView<T> optionsWv;

    public OptionPickerView(Context context) {
        this(context, null);
    }

    public OptionPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        optionsWv = new WheelView<>(context);
        addView(optionsWv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public WheelView<T> getOptionsWv1() {
        return optionsWv;
    }

    public void setData(List<T> data) {
        optionsWv.setData(data);
    }

    public T getOpt1SelectedData() {
        return optionsWv.getSelectedItemData();
    }

    public void setOpt1SelectedPosition(int position) {
        optionsWv.setSelectedItemPosition(position);
    }

    public void setTextSize(float size, boolean isSp) {
        optionsWv.setTextSize(size, isSp);
    }

    public void setAutoFitTextSize(boolean autoFit) {
        optionsWv.setAutoFitTextSize(autoFit);
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        optionsWv.setSelectedItemTextColorRes(colorRes);
    }

    public void setNormalItemTextColorRes(int colorRes) {
        optionsWv.setNormalItemTextColorRes(colorRes);
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        optionsWv.setLineSpacing(spacing, isDp);
    }

    public void setVisibleItems(int count) {
        optionsWv.setVisibleItems(count);
    }

    public void setShowDivider(boolean show) {
        optionsWv.setShowDivider(show);
    }

    public void setDividerColorRes(int colorRes) {
        optionsWv.setDividerColorRes(colorRes);
    }

    public void setDividerHeight(float height) {
        optionsWv.setDividerHeight(height);
    }
}

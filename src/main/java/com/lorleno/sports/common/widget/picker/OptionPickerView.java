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

    private final WheelView<T> optionsWv1;

    public OptionPickerView(Context context) {
        this(context, null);
    }

    public OptionPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        optionsWv1 = new WheelView<>(context);
        addView(optionsWv1, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public WheelView<T> getOptionsWv1() {
        return optionsWv1;
    }

    public void setData(List<T> data) {
        optionsWv1.setData(data);
    }

    public T getOpt1SelectedData() {
        return optionsWv1.getSelectedItemData();
    }

    public void setOpt1SelectedPosition(int position) {
        optionsWv1.setSelectedItemPosition(position);
    }

    public void setTextSize(float size, boolean isSp) {
        optionsWv1.setTextSize(size, isSp);
    }

    public void setAutoFitTextSize(boolean autoFit) {
        optionsWv1.setAutoFitTextSize(autoFit);
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        optionsWv1.setSelectedItemTextColorRes(colorRes);
    }

    public void setNormalItemTextColorRes(int colorRes) {
        optionsWv1.setNormalItemTextColorRes(colorRes);
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        optionsWv1.setLineSpacing(spacing, isDp);
    }

    public void setVisibleItems(int count) {
        optionsWv1.setVisibleItems(count);
    }

    public void setShowDivider(boolean show) {
        optionsWv1.setShowDivider(show);
    }

    public void setDividerColorRes(int colorRes) {
        optionsWv1.setDividerColorRes(colorRes);
    }

    public void setDividerHeight(float height) {
        optionsWv1.setDividerHeight(height);
    }
}

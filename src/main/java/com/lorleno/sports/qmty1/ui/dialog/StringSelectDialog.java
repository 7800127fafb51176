/*
 * A bottom dialog that shows one wheel column of strings and hands the confirmed string and its
 * list position to a listener. Callers chain setOptions, setTitle and setListener before it is
 * shown; these setters only store values, and setupPicker applies them when initData runs.
 * initView must have bound the views first, because setupPicker and setListeners both use them.
 * Cancel just dismisses, while confirm vibrates, reports the picked item and then dismisses.
 */
package com.lorleno.sports.qmty1.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.skin.SkinManager;

import com.lorleno.sports.common.base.BaseDialogFragment;
import com.lorleno.sports.common.widget.picker.OptionPickerView;

import app.core.prefs.StringUtils;

import java.util.List;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;

import app.common.HapticFeedback;

/**
 * 文本选择器对话框
 * 一列字符串
 */
public class StringSelectDialog extends BaseDialogFragment {
    private OptionPickerView<String> optionPicker;
    private TextView confirmView, cancelView, titleView;

    /**
     * Options, title and selected value are read only in setupPicker, so changing them after
     * initData has run does not refresh the picker.
     */
    private List<String> options;
    /**
     * When selectedValue is non-null, the wheel starts on the first option equal to it. When it is
     * null, the wheel keeps its default position.
     */
    private String title, selectedValue;
    /**
     * Optional; with no listener, confirm still vibrates and dismisses but reports nothing.
     */
    private OptionSelectListener listener;


    @Override
    protected int getLayoutId() {
        return LayoutRes.dialog_string_select;
    }

    @Override
    protected void initView() {
        // The cast to a String picker is unchecked; the option_picker view in dialog_string_select
        // must hold String data.
        optionPicker = (OptionPickerView<String>) findView(IdRes2.option_picker);
        cancelView = (TextView) findView(IdRes2.tv_cancel);
        confirmView = (TextView) findView(IdRes2.tv_confirm);
        titleView = (TextView) findView(IdRes2.tv_title);

        setShowBottom(true);
        setOutCancel(true);
    }

    @Override
    protected void initData() {
        setupPicker();
    }

    @Override
    protected void setListeners() {
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    /**
     * 设置选项
     */
    public StringSelectDialog setOptions(List<String> options) {
        // The same list reference is kept, and onConfirmClick later runs indexOf on it to find the
        // reported position.
        this.options = options;
        return this;
    }

    /**
     * 设置选择回调
     */
    public StringSelectDialog setListener(OptionSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置标题
     */
    public StringSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Fills the wheel, applies the skin colours and spacing, and then moves to the preset value if
     * there is one.
     */
    private void setupPicker() {
        // Null options skip everything below, including the title and styling, so the picker keeps
        // its layout defaults.
        if (options == null) return;

        // A null or empty title leaves whatever text the layout already gives tv_title.
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        optionPicker.setData(options);
        optionPicker.setTextSize(16, true);
        optionPicker.setAutoFitTextSize(true);
        // The default skin uses the ccffffff/66ffffff pair for selected and normal rows; every
        // other skin uses the 505B71/9BA7BD pair.
        if (SkinManager.getInstance().isDefaultSkin()) {
            optionPicker.setSelectedItemTextColorRes(ColorRes.color_ccffffff);
            optionPicker.setNormalItemTextColorRes(ColorRes.color_66ffffff);
        } else {
            optionPicker.setSelectedItemTextColorRes(ColorRes.color_505B71);
            optionPicker.setNormalItemTextColorRes(ColorRes.color_9BA7BD);
        }
        optionPicker.setLineSpacing(16, true);
        optionPicker.setVisibleItems(7);
        optionPicker.setShowDivider(true);
        optionPicker.setDividerColorRes(ColorRes.color_skin_match_line_top);
        optionPicker.setDividerHeight(1);
        // Turns off wrap-around, so scrolling stops at the first and last option.
        optionPicker.getOptionsWv1().setCyclic(false);


        if (selectedValue == null) return;
        // Uses TextUtils.equals, which is null-safe, and stops at the first match. For example,
        // options [A, B, B] with selectedValue B select position 1. If nothing matches, the
        // position is left unchanged.
        for (int i = 0; i < options.size(); i++) {
            if (TextUtils.equals(options.get(i), selectedValue)) {
                optionPicker.setOpt1SelectedPosition(i);
                break;
            }
        }

    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        HapticFeedback.INSTANCE.vibrate();
        if (listener != null) {
            String item = optionPicker.getOpt1SelectedData();
            // The position comes from indexOf rather than the wheel index, so duplicates report
            // their first occurrence. With [A, B, B] and the third row picked, the item is B and
            // the position is 1.
            listener.onItemSelected(item, options.indexOf(item));
        }
        dismiss();
    }


    public interface OptionSelectListener {
        void onItemSelected(String item, int position);
    }
}

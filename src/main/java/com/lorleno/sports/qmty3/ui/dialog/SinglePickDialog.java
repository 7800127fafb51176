/*
 * Shows a full-width dialog with one wheel of strings and reports the chosen string when the user
 * confirms. The caller sets the items, the preselected value and the listener through chained
 * setters before the views are built, because initWheel reads items and selectedItem only once.
 * initView finds the views and configures the wheel. initListener then attaches the two button
 * handlers to the views that initView found. Cancel only dismisses the dialog, while confirm
 * dismisses it and then passes the wheel's current item to the listener.
 */
package com.lorleno.sports.qmty3.ui.dialog;

import android.view.View;
import android.widget.TextView;

import app.skin.SkinManager;

import com.lorleno.sports.common.widget.picker.wheel.WheelView;
import com.lorleno.sports.common.base.BaseDialogFragment;

import java.util.List;

import res.ColorIds;
import res.IdRes2;
import res.LayoutIds;

public class SinglePickDialog extends BaseDialogFragment {

    private WheelView<String> wheelView;
    private TextView cancelView;
    private TextView confirmView;
    private List<String> items;
    /**
     * Used only to choose the starting wheel position. It is matched by equals through indexOf, so
     * a value missing from items leaves the wheel at its default position.
     */
    private String selectedItem;
    private OnPickedListener listener;

    public interface OnPickedListener {
        void onPicked(String selected);
    }

    /**
     * The list reference is passed straight to the wheel in initWheel, so calling this after the
     * view is built does not change the wheel.
     */
    public SinglePickDialog setItems(List<String> items) {
        this.items = items;
        return this;
    }

    public SinglePickDialog setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
        return this;
    }

    public SinglePickDialog setListener(OnPickedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.dialog_single_pick;
    }

    @Override
    protected void initArgs() {

    }

    private void initWheel() {
        // 设置数据源
        wheelView.setData(items);
        wheelView.setTextSize(17f, true);
        wheelView.setAutoFitTextSize(true);
        // One of two text-color pairs is chosen by whether the default skin is active, so the
        // wheel matches the current skin when the dialog opens.
        if (SkinManager.getInstance().isDefaultSkin()) {
            wheelView.setSelectedItemTextColorRes(ColorIds.color_ccffffff);
            wheelView.setNormalItemTextColorRes(ColorIds.color_66ffffff);
        } else {
            wheelView.setSelectedItemTextColorRes(ColorIds.color_505B71);
            wheelView.setNormalItemTextColorRes(ColorIds.color_9BA7BD);
        }
        wheelView.setLineSpacing(15f, true);
        // 可见项数
        wheelView.setVisibleItems(7);
        // 是否循环滚动
        wheelView.setCyclic(false);
        // 显示分隔线
        wheelView.setShowDivider(true);
        // 分隔线颜色
        wheelView.setDividerColor(0xFFE7F0FC);
        // 分隔线粗细
        wheelView.setDividerHeight(0.5f, true);
        // 初始选中
        int idx = items.indexOf(selectedItem);
        if (idx >= 0) {
            wheelView.setSelectedItemPosition(idx);
        }
    }

    @Override
    protected void initView() {
        wheelView = findView(IdRes2.wheel_view);
        cancelView = findView(IdRes2.tv_cancel);
        confirmView = findView(IdRes2.tv_confirm);
        initWheel();
        setFullWidth(true);
    }

    /* -------------------- 取消 -------------------- */
    private void onCancelClick(View view) {
        dismiss();
    }

    /* -------------------- 确定 -------------------- */
    private void onConfirmClick(View view) {
        // The dialog is dismissed first. The wheel is then read through the still-assigned field,
        // and the listener is called only when one was set.
        dismiss();
        if (listener != null && wheelView != null) {
            String selected = wheelView.getSelectedItemData();
            listener.onPicked(selected);
        }
    }

    @Override
    protected void initListener() {
        // Cancel and confirm are bound with method references. Both views must already have been
        // found in initView.
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

}

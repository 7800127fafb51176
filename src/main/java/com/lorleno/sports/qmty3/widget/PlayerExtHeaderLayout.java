/*
 * A header with two controls: a mode switch between by-match-order and by-event selection, and a
 * drop-down listing the options of the current mode. A mode click asks the registered listener
 * first and switches only when the listener allows it. A drop-down pick stores the index, updates
 * the shown text and reports the pick to the same listener. Match-order mode offers a fixed list
 * of five recent-match counts, while event mode offers the list given to setDataList. updateLabels
 * keeps both texts in step with the mode and the selected index.
 */
package com.lorleno.sports.qmty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorleno.sports.common.widget.xpopup.XPopup;
import com.lorleno.sports.common.widget.xpopup.core.BasePopupView;
import com.lorleno.sports.qmty3.ui.dialog.CompetetionDropDownDialog;

import enums.PopupPosition;

import callback.PopupListener;

import java.util.ArrayList;
import java.util.List;

import res.DimenIds;
import res.IdRes2;
import res.LayoutIds;

public class PlayerExtHeaderLayout  extends RelativeLayout {

    public PlayerExtHeaderLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public PlayerExtHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerExtHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * "按赛事"还是"按场次"按钮
     */
    private TextView modeText;
    /**
     * 当前选择的文案
     */
    private TextView selectedText;
    /**
     * 向下箭头的图标
     */
    private ImageView arrowImage;

    /**
     * 展示的下拉菜单
     */
    private CompetetionDropDownDialog dropDownDialog;
    /**
     * Kept so that a second tap on the drop-down area can close the popup it opened.
     */
    private BasePopupView popupView;

    /**
     * 下拉菜单项文案
     */
    private List<String> dataList;
    /**
     * 当前选中下拉菜单项
     */
    private int selectedIndex = 0;

    /**
     * 按场次点击
     */
    private boolean byMatchOrder = true;
    /**
     * 下拉菜单项选中，选择赛事和场次都会走此回调
     */
    private OnSelectListener selectListener;

    /**
     * 初始化UI
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_player_ext_header, this);
        modeText = findViewById(IdRes2.tv_mode);
        selectedText = findViewById(IdRes2.tv_selected);
        arrowImage = findViewById(IdRes2.iv_arrow);
        findViewById(IdRes2.layout_mode).setOnClickListener(v -> onModeClick(v));
        findViewById(IdRes2.layout_drop_down).setOnClickListener(v -> onDropDownClick(v));
        updateLabels();
    }

    /**
     * 按场次按赛事点击
     */
    private void onModeClick(View view) {
        // The listener receives the mode being switched into and position -1; a false return
        // cancels the switch, and with no listener the switch always happens.
        boolean intoGameMode = !byMatchOrder;
        boolean change = true;
        if (selectListener != null) {
            change &= selectListener.onSelect(intoGameMode, -1, "");
        }
        if (change) {
            byMatchOrder = !byMatchOrder;
            // Switching mode resets the selection to the first option, because an index from one
            // option list does not apply to the other.
            selectedIndex = 0;
            updateLabels();
        }
    }

    /**
     * 点击箭头展示下拉菜单项
     */
    private void onDropDownClick(View view) {
        showDropDown();
    }

    /**
     * 获取下拉菜单数据源
     */
    private List<String> getDroDownData() {
        // Event mode returns the caller's list, which is null until setDataList is called;
        // match-order mode builds a new five-item list on every call.
        if (!byMatchOrder) {
            return dataList;
        } else {
            List<String> dataList = new ArrayList<>();
            dataList.add("近 10 场");
            dataList.add("近 20 场");
            dataList.add("近 30 场");
            dataList.add("近 40 场");
            dataList.add("近 50 场");
            return dataList;
        }
    }

    private void onItemSelected(int position, String selectedText) {
        this.selectedIndex = position;
        this.selectedText.setText(selectedText);
        if (selectListener != null) {
            // The listener's return value is ignored here; it only matters for mode switches.
            selectListener.onSelect(byMatchOrder, position, selectedText);
        }
    }

    /**
     * 展示下拉菜单
     */
    private void showDropDown() {
        // With no options there is nothing to show, so the tap is ignored.
        if (getDroDownData() == null || getDroDownData().isEmpty()) return;
        // A tap while the popup is open only closes it, so the area toggles the menu.
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
            return;
        }
        // A fresh dialog is built each time the menu opens, preloaded with the current options and
        // selectedIndex so the present choice is marked.
        dropDownDialog = new CompetetionDropDownDialog(getContext());
        dropDownDialog.updateData(getDroDownData(), selectedIndex);
        dropDownDialog.setOnSelectListener((position, selectedText) -> onItemSelected(position, selectedText));
        // The popup is anchored below the selected-text view, offset 5dp further down, with no
        // shadowed background; the arrow's selected state follows the popup being shown or
        // dismissed.
        popupView = new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .atView(selectedText)
                .offsetY(getContext().getResources().getDimensionPixelOffset(DimenIds.dp_5))
                .popupPosition(PopupPosition.Bottom)
                .setPopupCallback(new PopupListener() {
                    @Override
                    public void onShow() {
                        arrowImage.setSelected(true);
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }

                    @Override
                    public void onDismiss() {
                        arrowImage.setSelected(false);
                    }
                })
                .asCustom(dropDownDialog);
        popupView.show();
    }

    public void updateLabels() {
        modeText.setText(byMatchOrder ? "按场次" : "按赛事");
        List<String> dataList = getDroDownData();
        if (dataList == null) {
            return;
        }
        // An index past the end of the list leaves the selected text unchanged; for example, index
        // 4 with a three-item event list keeps the old text.
        if (dataList.size() > selectedIndex) {
            selectedText.setText(dataList.get(selectedIndex));
        }
    }

    /**
     * 设置下拉菜单项
     */
    public void setDataList(List<String> dataList) {
        // Only stores the list; call updateLabels afterwards so the shown text reflects it.
        this.dataList = dataList;
    }

    /**
     * 设置下拉菜单项选中，选择赛事和场次都会走此回调
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnSelectListener {

        /**
         *  下拉菜单项选中，选择赛事和场次都会走此回调
         * @param byMatchOrder true按场次
         * @param position 下拉框被选中索引，切换模式时为 -1
         * @param selectedText 下拉框文案
         * @return 切换模式时 true 表示允许切换
         */
        boolean onSelect(boolean byMatchOrder, int position, String selectedText);
    }
}
